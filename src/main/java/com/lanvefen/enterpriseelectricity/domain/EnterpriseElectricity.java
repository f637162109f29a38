/*
 * Row model for the ly_enterprise_electricity table, mapped by MyBatis-Plus through @TableName.
 * Each row holds one enterprise's electricity record for a period: start and end dates, amount and
 * usage kept as strings, a paid flag, and ten free remark columns. Lombok @Data generates the
 * accessors, and equals/hashCode ignore the inherited BaseEntity fields.
 */
package com.lanvefen.enterpriseelectricity.domain;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lanvefen.core.domain.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
* 企业用电情况表Entity
*/
@Data
@EqualsAndHashCode(callSuper=false)
@TableName("ly_enterprise_electricity")
public class EnterpriseElectricity extends BaseEntity{

	/**
	 * Fixed serialization version; changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;


	/** 企业 */
	private String qyId;
	
	/** 开始时间 */
	private Date stime;
	
	/** 结束时间 */
	private Date etime;
	
	/** 金额 */
	private String amount;
	
	/** 用电量 */
	private String degrees;
	
	/** 是否缴费 */
	private String isPay;
	
	/** 备注1 */
	private String des1;
	
	/** 备注2 */
	private String des2;
	
	/** 备注3 */
	private String des3;
	
	/** 备注4 */
	private String des4;
	
	/** 备注5 */
	private String des5;
	
	/** 备注6 */
	private String des6;
	
	/** 备注7 */
	private String des7;
	
	/** 备注8 */
	private String des8;
	
	/** 备注9 */
	private String des9;
	
	/** 备注10 */
	private String des10;

}
