/*
 * Holds one enterprise's profile record, mapped by MyBatis-Plus to the ly_enterprise_info table.
 * It covers tenancy details (entry time, office area, annual rent, floor, contract start and end
 * dates), contact data, headcounts split by education level, revenue and tax figures, and answers
 * to training and safety questions. Lombok generates the getters, setters and toString. Because
 * equals and hashCode use callSuper = false, two instances compare equal when the fields declared
 * here match, even if inherited BaseEntity fields differ. Money and area values are kept as
 * strings, and counts as Long, so a missing count stays null rather than zero.
 */
package com.lanvefen.enterpriseinfo.domain;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lanvefen.core.domain.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;

/**
 * @Description: 企业信息
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("ly_enterprise_info")
public class EnterpriseInfo extends BaseEntity {
    /**
     * Fixed serialization version id; changing it makes instances serialized under the old value
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 企业名称
     */
    private String name;
    /**
     * 行业分类
     */
    private String industry;
    /**
     * 进驻时间
     */
    private Date entryTime;
    /**
     * 办公面积
     */
    private String officeArea;
    /**
     * 年租金
     */
    private String annualRent;
    /**
     * 楼层
     */
    private String floor;
    /**
     * 法定代表人/主要负责人/联系人
     */
    private String lxr;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 住所性质
     */
    private String des1;
    /**
     * 资质等级
     */
    private String des2;
    /**
     * 组织结构代码
     */
    private String des3;
    /**
     * 开始时间
     */
    private Date htStime;
    /**
     * 结束时间
     */
    private Date htEtime;
    /**
     * 企业或产品情况介绍
     */
    private String qyDes;
    /**
     * 经营内容
     */
    private  String businessContent;
    /**
     * 总人数
     */
    private Long totalNumber;
    /**
     * 保安人数
     */
    private Long securityNumber;
    /**
     * 本科以下人数
     */
    private Long belowUndergraduate;
    /**
     * 本科人数
     */
    private Long undergraduate;
    /**
     * 研究生人数
     */
    private Long postgraduate;
    /**
     * 博士人数
     */
    private Long doctoralStudent;

    /**
     * 其他学历人数
     */
    private Long num2;

    /**
     * 持续三年情况
     */
    private Long num3;
    /**
     * 软著作数量
     */
    private Long softWritingNumbers;
    /**
     * 本年度营业收入
     */
    private String bz1;
    /**
     * 纳税金额
     */
    private String bz2;
    /**
     * 是否有电商
     */
    private String bz3;
    /**
     * 情况描述
     */
    private String bz4;
    /**
     * 基地
     */
    private String bz5;
    /**
     * 其它园区
     */
    private String bz6;
    /**
     * 情况描述1
     */
    private String des4;
    /**
     * 产品市场前景
     */
    private String des5;
    /**
     * 竞争对手
     */
    private String des6;
    /**
     * 知识产权
     */
    private String des7;
    /**
     * 产品描述1
     */
    private String des8;
    /**
     * 情况描述1
     */
    private String des9;
    /**
     * 是否组织当地统计培训
     */
    private String des10;
    /**
     * 是否积极参与
     */
    private String des11;
    /**
     * 是否建立相关标准制度
     */
    private String des12;
    /**
     * 是否定期开展危化品培训
     */
    private String des13;
    /**
     * 是否定期开展安全生产培训
     */
    private String des14;
    /**
     * 组织协调反应部门
     */
    private String des15;
    /**
     * 是否派出人员学习
     */
    private String des16;
}
