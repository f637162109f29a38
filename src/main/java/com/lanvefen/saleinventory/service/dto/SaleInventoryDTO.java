/*
 * Carries one sale-inventory record between the service layer and its callers. Its annotations
 * drive three things: bean validation requires qiId, lb and amount; @Query marks which fields
 * become filters on the "a" table alias, and with what match type; @ExcelProperty defines the
 * spreadsheet columns. Excel reads and writes qiId through the user converter and lb through the
 * dictionary converter keyed by s_lb. Lombok generates the accessors, and the id, creator,
 * updater, dates and delete flag come from BaseDTO.
 */
package com.lanvefen.saleinventory.service.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.lanvefen.core.excel.annotation.ExcelDictProperty;
import com.lanvefen.core.excel.converter.ExcelDictDTOConverter;
import com.lanvefen.core.excel.converter.ExcelUserDTOConverter;
import com.lanvefen.core.query.Query;
import com.lanvefen.core.query.QueryType;
import com.lanvefen.core.service.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotNull;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here. Two DTOs
 * with different inherited ids but identical fields therefore count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SaleInventoryDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 企业
     */
    @NotNull(message = "企业不能为空")
    @Query(tableColumn = "a.qi_id", javaField = "qiId", type = QueryType.LIKE)
    @ExcelProperty(value = "企业", converter = ExcelUserDTOConverter.class)
    private String qiId;

    /**
     * qyName has no validation, query or Excel annotation. The wrapper never copies it in either
     * direction, so it is only populated if something else sets it.
     */
    private String qyName;

    /**
     * 类别
     */
    @NotNull(message = "类别不能为空")
    @Query(tableColumn = "a.lb", javaField = "lb", type = QueryType.EQ)
    @ExcelProperty(value = "类别", converter = ExcelDictDTOConverter.class)
    @ExcelDictProperty("s_lb")
    private String lb;

    /**
     * 发票号
     */
    @Query(tableColumn = "a.num", javaField = "num", type = QueryType.LIKE)
    @ExcelProperty("发票号")
    private String num;

    /**
     * 金额
     */
    @NotNull(message = "金额不能为空")
    @Query(tableColumn = "a.amount", javaField = "amount", type = QueryType.BETWEEN)
    @ExcelProperty("金额")
    private String amount;

    /**
     * 图片
     */
    @ExcelProperty("图片")
    private String pic;

    /**
     * 备注
     */
    @ExcelProperty("备注")
    private String remark;

    /**
     * 备注1
     */
    @ExcelProperty("备注1")
    @Query(tableColumn = "a.des1", javaField = "des1", type = QueryType.EQ)
    private String des1;

    /**
     * 备注2
     */
    @ExcelProperty("备注2")
    @Query(tableColumn = "a.des2", javaField = "des2", type = QueryType.EQ)
    private String des2;

    /**
     * 备注3
     */
    @ExcelProperty("备注3")
    @Query(tableColumn = "a.des3", javaField = "des3", type = QueryType.EQ)
    private String des3;

    /**
     * 备注4
     */
    @ExcelProperty("备注4")
    private String des4;

    /**
     * 备注5
     */
    @ExcelProperty("备注5")
    private String des5;

    /**
     * 备注6
     */
    @ExcelProperty("备注6")
    private String des6;

    /**
     * 备注7
     */
    @ExcelProperty("备注7")
    private String des7;

    /**
     * 备注8
     */
    @ExcelProperty("备注8")
    private String des8;

    /**
     * 备注9
     */
    @ExcelProperty("备注9")
    private String des9;

    /**
     * 备注10
     */
    @ExcelProperty("备注10")
    private String des10;


}
