/*
 * Transfer object for electricity records, used for request binding, validation, Excel
 * import/export and query building. @NotNull marks the required fields, and @ExcelProperty names
 * each spreadsheet column; isPay goes through the yes_no dictionary converter. @Query sets how a
 * field becomes a search condition: LIKE on qyId, EQ on the dates and isPay, and BETWEEN on amount
 * and degrees. @JsonFormat fixes dates to yyyy-MM-dd. qyName has no column in the entity and
 * carries no annotations.
 */
package com.lanvefen.enterpriseelectricity.service.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lanvefen.core.excel.annotation.ExcelDictProperty;
import com.lanvefen.core.excel.converter.ExcelDictDTOConverter;
import com.lanvefen.core.query.Query;
import com.lanvefen.core.query.QueryType;
import com.lanvefen.core.service.dto.BaseDTO;

import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 企业用电情况表DTO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class EnterpriseElectricityDTO extends BaseDTO{

	private static final long serialVersionUID = 1L;


	/** 企业 */
	@NotNull(message = "企业不能为空")
	@ExcelProperty(value = "企业")
	@Query(type = QueryType.LIKE)
	private String qyId;

	/** 企业名称 */
	private String qyName;

	/** 开始时间 */
	@NotNull(message = "开始时间不能为空")
	@ExcelProperty(value = "开始时间")
	@Query(type = QueryType.EQ)
	@JsonFormat(pattern = "yyyy-MM-dd")
	private Date stime;
	
	/** 结束时间 */
	@NotNull(message = "结束时间不能为空")
	@ExcelProperty(value = "结束时间")
	@Query(type = QueryType.EQ)
	@JsonFormat(pattern = "yyyy-MM-dd")
	private Date etime;
	
	/** 金额 */
	@NotNull(message = "金额不能为空")
	@ExcelProperty(value = "金额")
	@Query(type = QueryType.BETWEEN)
	private String amount;
	
	/** 用电量 */
	@NotNull(message = "用电量不能为空")
	@ExcelProperty(value = "用电量")
	@Query(type = QueryType.BETWEEN)
	private String degrees;
	
	/** 是否缴费 */
	@NotNull(message = "是否缴费不能为空")
	@ExcelProperty(converter = ExcelDictDTOConverter.class, value = "是否缴费")
	@ExcelDictProperty(value = "yes_no")
	@Query(type = QueryType.EQ)
	private String isPay;
	
	/** 备注1 */
	@ExcelProperty(value = "备注1")
	private String des1;
	
	/** 备注2 */
	@ExcelProperty(value = "备注2")
	private String des2;
	
	/** 备注3 */
	@ExcelProperty(value = "备注3")
	private String des3;
	
	/** 备注4 */
	@ExcelProperty(value = "备注4")
	private String des4;
	
	/** 备注5 */
	@ExcelProperty(value = "备注5")
	private String des5;
	
	/** 备注6 */
	@ExcelProperty(value = "备注6")
	private String des6;
	
	/** 备注7 */
	@ExcelProperty(value = "备注7")
	private String des7;
	
	/** 备注8 */
	@ExcelProperty(value = "备注8")
	private String des8;
	
	/** 备注9 */
	@ExcelProperty(value = "备注9")
	private String des9;
	
	/** 备注10 */
	@ExcelProperty(value = "备注10")
	private String des10;

	@JsonFormat(pattern = "yyyy-MM-dd")
	public void setStime(Date stime) {
		this.stime = stime;
	}

	/**
	 * Same handling for the end date. The two dates are parsed independently, and nothing here
	 * checks that etime is not before stime.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd")
	public void setEtime(Date etime) {
		this.etime = etime;
	}
}
