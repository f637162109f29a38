/*
 * Maps one enterprise's supplementary details to table ly_enterprise_other and links them to the
 * enterprise through qyId. Every value, including figures and yes/no flags, is stored as a String.
 * Lombok generates the accessors, and equals and hashCode ignore the BaseEntity fields.
 */
package com.lanvefen.enterpriseother.domain;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lanvefen.core.domain.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 企业信息
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("ly_enterprise_other")
public class EnterpriseOther extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String qyId; //所属企业

    private String payTime; //营业收入(万元)

    private String carNum; //车辆数量

    /**
     * With NOT_EMPTY, the column is written only when the value is non-null and non-empty. An
     * empty string therefore leaves the stored value unchanged on update, while the other fields
     * follow the global strategy.
     */
    @TableField(insertStrategy = FieldStrategy.NOT_EMPTY, updateStrategy = FieldStrategy.NOT_EMPTY)
    private String electricityConsumption; //用电量(千瓦)

    /**
     * This flag and the other is* fields are plain Strings, and nothing in this class restricts
     * their allowed values.
     */
    private String isListed; //是否上市

    private String isFinancing; //是否融资

    private String isHigh; //是否高新企业

    private String isCompetition; //是否参与竞赛

    private String eqNum; //设备数量

    private String isExpired; //保单是否过期

    private String des1; //法人代表

    private String des2; // 三级安全教育电子

    private String des3; // 开展三级安全教育

    private String des4; //事故在现场处理

    private String des5; //企业制定事故防范

    private String des6; //企业定期参加

    private String des7; //企业是否组织隐患

    private String des8; //企业是否组织员工

    private String des9; //安全总监

    private String des10; //安全主任


}
