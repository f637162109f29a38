/*
 * Carries one property certificate record between web requests, queries and Excel sheets. @NotNull
 * marks the fields required on validation, @Query gives each field's match type (LIKE on qyId, EQ
 * on dates and isPay, BETWEEN on amount), and @ExcelProperty names its column header. isPay is
 * written and read through the yes_no dictionary converter, and both dates serialize to JSON as
 * yyyy-MM-dd, dropping time of day. qyName carries none of these annotations, so it is not
 * validated, queried or exported.
 */
package com.lanvefen.enterpriseproperty.service.dto;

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

/**
 * <p>
 * 企业产权证信息
 * </p>
 *
 */
@Data
public class EnterprisePropertyDTO extends BaseDTO {

	/**
	 * Set separately from the entity's own serialVersionUID; changing it breaks deserializing
	 * earlier DTO instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 企业id
	 */
	@NotNull(message = "企业不能为空")
	@Query(type = QueryType.LIKE)
	@ExcelProperty("企业")
	private String qyId;

	/**
	 * 企业名称
	 */
	private String qyName;

	/**
	 * 开始时间
	 */
	@JsonFormat(pattern = "yyyy-MM-dd")
	@NotNull(message = "开始时间不能为空")
	@Query(type = QueryType.EQ)
	@ExcelProperty("开始时间")
	private Date stime;
	/**
	 * 结束时间
	 */
	@JsonFormat(pattern = "yyyy-MM-dd")
	@NotNull(message = "结束时间不能为空")
	@Query(type = QueryType.EQ)
	@ExcelProperty("结束时间")
	private Date etime;
	/**
	 * 金额
	 */
	@NotNull(message = "金额不能为空")
	@Query(type = QueryType.BETWEEN)
	@ExcelProperty("金额")
	private String amount;
	/**
	 * 是否缴费
	 */
	@NotNull(message = "是否缴费不能为空")
	@Query(type = QueryType.EQ)
	@ExcelProperty(value = "是否缴费", converter = ExcelDictDTOConverter.class)
	@ExcelDictProperty("yes_no")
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


}
