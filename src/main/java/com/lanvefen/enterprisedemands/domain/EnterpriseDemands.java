/*
 * Entity for ly_enterprise_demands: title, content, state, processing result and the text columns
 * des1 to des8. The id, audit and logical-delete columns come from BaseEntity.
 */
package com.lanvefen.enterprisedemands.domain;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lanvefen.core.domain.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 平台-企业需求信息表 ly_enterprise_demands
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("ly_enterprise_demands")
public class EnterpriseDemands extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 标题 */
    private String title;
    /** 内容 */
    private String content;
    /** 状态 */
    private String state;
    /** 处理结果 */
    private String result;
    private String des1;
    private String des2;
    private String des3;
    private String des4;
    private String des5;
    private String des6;
    private String des7;
    private String des8;
}
