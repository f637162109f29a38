/*
 * Enterprise demand DTO read three ways: by Bean Validation during import, by
 * QueryWrapperGenerator for list filters, and by EasyExcel for its headed columns. The title must
 * be present and is searched by substring; the state is matched exactly.
 */
package com.lanvefen.enterprisedemands.service.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.lanvefen.core.query.Query;
import com.lanvefen.core.query.QueryType;
import com.lanvefen.core.service.dto.BaseDTO;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 企业诉求DTO
 */
@Data
public class EnterpriseDemandsDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /** 标题 */
    @NotNull(message = "标题不能为空")
    @Query(type = QueryType.LIKE)
    @ExcelProperty("标题")
    private String title;

    /** 内容 */
    @ExcelProperty("内容")
    private String content;

    /** 状态 */
    @Query(type = QueryType.EQ)
    @ExcelProperty("状态")
    private String state;

    /** 处理结果 */
    @ExcelProperty("处理结果")
    private String result;

    /**
     * des1 to des8 map to the columns headed 备注1 to 备注8.
     */
    @ExcelProperty("备注1")
    private String des1;

    @ExcelProperty("备注2")
    private String des2;

    @ExcelProperty("备注3")
    private String des3;

    @ExcelProperty("备注4")
    private String des4;

    @ExcelProperty("备注5")
    private String des5;

    @ExcelProperty("备注6")
    private String des6;

    @ExcelProperty("备注7")
    private String des7;

    @ExcelProperty("备注8")
    private String des8;
}
