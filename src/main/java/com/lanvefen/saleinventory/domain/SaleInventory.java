package com.lanvefen.saleinventory.domain;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lanvefen.core.domain.BaseEntity;
import lombok.Data;

/**
 * 销售存货登记Entity
 */
@Data
@TableName("ly_sale_inventory")
public class SaleInventory extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * All fields are strings. num and amount hold decimal text such as "3.14", not numeric
     * columns.
     */
    private String qiId;//		企业ID
    private String lb;//		类别
    private String num;//		数量
    private String amount;//		金额
    private String pic;//		图片
    private String remark;//		备注
    /**
     * The service writes a start month, an end month and a "0" or "1" marker into des1, des2 and
     * des3.
     */
    private String des1;//		输入字段1
    private String des2;//		输入字段2
    private String des3;//		输入字段3
    private String des4;//		输入字段4
    private String des5;//		输入字段5
    private String des6;//		输入字段6
    private String des7;//		输入字段7
    private String des8;//		输入字段8
    private String des9;//		输入字段9
    private String des10;//		输入字段10

}
