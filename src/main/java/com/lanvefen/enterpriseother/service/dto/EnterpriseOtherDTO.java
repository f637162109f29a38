/*
 * Carries one enterprise-other record between list queries, validation and Excel import or export.
 * @Query maps fields to aliased columns: a. for the record table, b. for the table supplying
 * qyName. @ExcelProperty names the spreadsheet headers, and the yes_no fields pass through a
 * dictionary converter. Every value is held as a String, including counts, times and energy use.
 */
package com.lanvefen.enterpriseother.service.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.lanvefen.core.excel.annotation.ExcelDictProperty;
import com.lanvefen.core.excel.converter.ExcelDictDTOConverter;
import com.lanvefen.core.excel.converter.ExcelUserDTOConverter;
import com.lanvefen.core.query.Query;
import com.lanvefen.core.query.QueryType;
import com.lanvefen.core.service.dto.BaseDTO;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 企业其他信息DTO类
 */
@Data
public class EnterpriseOtherDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;


	/**
	 * A null qyId fails validation. The LIKE type matches by pattern rather than exact equality,
	 * so a partial id can select several enterprises.
	 */
	@NotNull(message = "企业不能为空")
	@Query(tableColumn = "a.qy_id", javaField = "qyId", type = QueryType.LIKE)
	@ExcelProperty(value = "企业", converter = ExcelUserDTOConverter.class)
	private String qyId;	// 企业

	@Query(tableColumn = "b.name", javaField = "qyName")
	private String qyName;	// 企业名称

	/**
	 * BETWEEN filters a.pay_time by a range rather than an exact value, and the electricity field
	 * below is filtered the same way.
	 */
	@Query(tableColumn = "a.pay_time",javaField = "payTime",type = QueryType.BETWEEN)
	@ExcelProperty( "交租时间")
	private String payTime;	// 交租时间

	@ExcelProperty( "车辆数")
	private String carNum;	// 车辆数

	@Query(tableColumn = "a.electricity_consumption",javaField = "electricityConsumption",type = QueryType.BETWEEN)
	@ExcelProperty( "用电能耗(度)")
	private String electricityConsumption;	// 用电能耗

	/**
	 * This holds a dictionary code, which the converter translates using the yes_no dictionary key
	 * named below.
	 */
	@ExcelProperty( value = "是否上市" ,converter = ExcelDictDTOConverter.class)
	@ExcelDictProperty("yes_no")
	private String isListed;	// 是否上市

	@ExcelProperty( value = "是否融资" ,converter = ExcelDictDTOConverter.class)
	@ExcelDictProperty("yes_no")
	private String isFinancing;	// 是否融资

	@ExcelProperty( value = "是否高企" ,converter = ExcelDictDTOConverter.class)
	@ExcelDictProperty("yes_no")
	private String isHigh;	// 是否高企

	@ExcelProperty( value = "是否为省市创业大赛获得者" ,converter = ExcelDictDTOConverter.class)
	@ExcelDictProperty("yes_no")
	private String isCompetition;	// 是否为省市创业大赛获得者

	@ExcelProperty( "消防器材数")
	private String eqNum;	// 消防器材数

	@ExcelProperty( value = "消防器材是否过期" ,converter = ExcelDictDTOConverter.class)
	@ExcelDictProperty("yes_no")
	private String isExpired;	// 消防器材是否过期

	/**
	 * des1 through des10 are spare columns with Excel headers only and no query mapping.
	 */
	@ExcelProperty( "备用1")
	private String des1;	// 备用1

	@ExcelProperty( "备用2")
	private String des2;	// 备用2

	@ExcelProperty( "备用3")
	private String des3;	// 备用3

	@ExcelProperty( "备用4")
	private String des4;	// 备用4

	@ExcelProperty( "备用5")
	private String des5;	// 备用5

	@ExcelProperty( "备用6")
	private String des6;	// 备用6

	@ExcelProperty( "备用7")
	private String des7;	// 备用7

	@ExcelProperty( "备用8")
	private String des8;	// 备用8

	@ExcelProperty( "备用9")
	private String des9;	// 备用9

	@ExcelProperty( "备用10")
	private String des10;	// 备用10


}
