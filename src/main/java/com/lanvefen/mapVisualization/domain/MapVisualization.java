/*
 * Maps a sale and inventory row from the ly_sale_inventory table through MyBatis-Plus, extending
 * BaseEntity. Lombok @Data supplies the accessors, equals, hashCode and toString. Every column,
 * including the quantity and amount, is held as a String, so any arithmetic or ordering on them
 * must parse the values first.
 */
package com.lanvefen.mapVisualization.domain;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lanvefen.core.domain.BaseEntity;
import lombok.Data;

/**
 * MapVisualization Entity
 */
@Data
@TableName("ly_sale_inventory")
public class MapVisualization extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 企业id
     */
    private String qiId;
    /**
     * 类别
     */
    private String lb;
    /**
     * 数量
     */
    private String num;
    /**
     * 金额
     */
    private String amount;
    /**
     * 图片
     */
    private String pic;
    /**
     * 备注
     */
    private String remark;
    /**
     * 自定义字段1
     */
    private String des1;
    /**
     * 自定义字段2
     */
    private String des2;
    /**
     * 自定义字段3
     */
    private String des3;
    /**
     * 自定义字段4
     */
    private String des4;
    /**
     * 自定义字段5
     */
    private String des5;
    /**
     * 自定义字段6
     */
    private String des6;
    /**
     * 自定义字段7
     */
    private String des7;
    /**
     * 自定义字段8
     */
    private String des8;
    /**
     * 自定义字段9
     */
    private String des9;
    /**
     * 自定义字段10
     */
    private String des10;
}
