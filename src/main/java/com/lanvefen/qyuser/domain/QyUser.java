/*
 * Maps one row of the ly_qy_user table to an enterprise employee record. Lombok's @Data generates
 * the accessors, and equals and hashCode compare only the fields declared here, not the inherited
 * BaseEntity fields. Every value is held as a String, including age, seniority and the yes/no
 * flags, so callers parse and validate them.
 */
package com.lanvefen.qyuser.domain;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lanvefen.core.domain.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

//企业员工基本信息Entity
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("ly_qy_user")
public class QyUser extends BaseEntity {

	/**
	 * Fixed version number for Java serialization of this entity.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 企业员工ID
	 */
	private String qyId;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 性别
	 */
	private String sex;
	/**
	 * 年龄
	 */
	private String age;
	/**
	 * 身份证号
	 */
	private String idNumber;
	/**
	 * 联系方式
	 */
	private String phone;
	/**
	 * 人员类型
	 */
	private String personnelType;
	/**
	 * 所属园区
	 */
	private String belongingPark;
	/**
	 * 所属楼栋
	 */
	private String belongingBuilding;
	/**
	 * 学历
	 */
	private String educational;
	/**
	 * 工龄
	 */
	private String seniority;
	/**
	 * 是否是党员
	 */
	private String isPartyMember;
	/**
	 * 是否缴纳社保
	 */
	private String isSocialSecurity;
	/**
	 * 备注
	 */
	private String remark;

	/*
	* 以下是预留字段
	* */

	private String des1;
	private String des2;
	private String des3;
	private String des4;
	private String des5;
	private String des6;
	private String des7;
	private String des8;
	private String des9;
	/**
	 * Like des1 to des9, this has no fixed meaning.
	 */
	private String des10;



}
