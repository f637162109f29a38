/*
 * Transfer object for enterprise water records. It is the row type of the mapper's paged query and
 * also carries data for Excel import and export and for request validation. It has the entity's
 * fields plus qyName, which the entity lacks and which only a query result can fill.
 * @ExcelProperty sets the sheet headers. @Query marks how fields filter lists: LIKE on qyId, EQ on
 * the two times and isPay, and BETWEEN on amount. @NotNull requires the first five stored fields.
 * isPay passes through a converter that uses the yes_no dictionary.
 */
package com.lanvefen.enterprisewater.service.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lanvefen.core.excel.annotation.ExcelDictProperty;
import com.lanvefen.core.excel.converter.ExcelDictDTOConverter;
import com.lanvefen.core.query.Query;
import com.lanvefen.core.query.QueryType;
import com.lanvefen.core.service.dto.BaseDTO;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * Lombok generates accessors and the other methods, but it does not generate a toString because
 * one is written out below.
 */
@Data
public class EnterpriseWaterDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 企业
     */
    @ExcelProperty("企业")
    @Query(type = QueryType.LIKE)
    @NotNull(message = "企业不能为空")
    private String qyId;

    /**
     * 企业名称
     */
    private String qyName;

    /**
     * 开始时间
     */
    @ExcelProperty("开始时间")
    @Query(type = QueryType.EQ)
    @NotNull(message = "开始时间不能为空")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private String stime;

    /**
     * 结束时间
     */
    @ExcelProperty("结束时间")
    @Query(type = QueryType.EQ)
    @NotNull(message = "结束时间不能为空")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private String etime;

    /**
     * 金额
     */
    @ExcelProperty("金额")
    @Query(type = QueryType.BETWEEN)
    @NotNull(message = "金额不能为空")
    private String amount;

    /**
     * 是否缴费
     */
    @ExcelProperty(value = "是否缴费", converter = ExcelDictDTOConverter.class)
    @ExcelDictProperty("yes_no")
    @Query(type = QueryType.EQ)
    @NotNull(message = "是否缴费不能为空")
    private String isPay;

    /**
     * 备注1
     */
    @ExcelProperty("备注1")
    private String des1;

    /**
     * 备注2
     */
    @ExcelProperty("备注2")
    private String des2;

    /**
     * 备注3
     */
    @ExcelProperty("备注3")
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

    /**
     * Prints every field declared here through its getter, qyName included. Fields inherited from
     * BaseDTO are left out.
     */
    public String toString() {
        return "EnterpriseWaterDTO(qyId=" + this.getQyId() + ", qyName=" + this.getQyName() + ", stime=" + this.getStime() + ", etime=" + this.getEtime() + ", amount=" + this.getAmount() + ", isPay=" + this.getIsPay() + ", des1=" + this.getDes1() + ", des2=" + this.getDes2() + ", des3=" + this.getDes3() + ", des4=" + this.getDes4() + ", des5=" + this.getDes5() + ", des6=" + this.getDes6() + ", des7=" + this.getDes7() + ", des8=" + this.getDes8() + ", des9=" + this.getDes9() + ", des10=" + this.getDes10() + ")";
    }

    /**
     * A public no-argument constructor lets Jackson and the Excel reader create instances by
     * reflection before they fill the fields.
     */
    public EnterpriseWaterDTO() {
    }
}
