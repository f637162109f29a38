/*
 * Carries one enterprise record between layers and defines how each field is handled. It marks
 * which fields are required on validation and which are tagged with a query type. It also sets the
 * spreadsheet column header each field maps to and the JSON date formats. Lombok's @Data generates
 * accessors, equals, hashCode and toString over all declared fields.
 */
package com.lanvefen.enterpriseinfo.service.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lanvefen.core.query.Query;
import com.lanvefen.core.query.QueryType;
import com.lanvefen.core.service.dto.BaseDTO;
import lombok.Data;

import java.util.Date;

import javax.validation.constraints.NotNull;

@Data
public class EnterpriseInfoDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
	
	@NotNull(message = "企业名称不能为空")
	@Query(type = QueryType.LIKE)
	@ExcelProperty("企业名称")
	private String name;		// 企业名称
	@NotNull(message = "企业类型不能为空")
	@ExcelProperty("企业类型")
	private String industry;		// 企业类型
	private String industryName;		// 企业类型中文名称
	/**
	 * Serialized as date only, so a value at 14:30 on some day is written as just that day and the
	 * time of day is lost in JSON; BETWEEN tags it for range queries.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd")
	@NotNull(message = "入驻时间不能为空")
	@Query(type = QueryType.BETWEEN)
	@ExcelProperty("入驻时间")
	private Date entryTime;		// 入驻时间
	/**
	 * Area and rent are Strings, so neither JSON nor Excel input is checked to be numeric.
	 */
	@ExcelProperty("办公面积（平）")
	private String officeArea;		// 办公面积（平）
	@ExcelProperty("年租金")
	private String annualRent;		// 年租金
	@NotNull(message = "楼层不能为空")
	@Query(type = QueryType.EQ)
	@ExcelProperty("楼层（F）")
	private String floor;		// 楼层（F）
	@NotNull(message = "联系人不能为空")
	@Query(type = QueryType.LIKE)
	@ExcelProperty("联系人")
	private String lxr;		// 联系人
	@NotNull(message = "联系人手机不能为空")
	@Query(type = QueryType.LIKE)
	@ExcelProperty("联系人手机")
	private String phone;		// 联系人手机
	/**
	 * The only remark field tagged for queries, and with the EQ type.
	 */
	@ExcelProperty("备注1")
	@Query(type = QueryType.EQ)
	private String des1;		// 备注1
	/**
	 * Like industryName, it maps to no spreadsheet column and is not validated.
	 */
	private String lyname;
	@ExcelProperty("备注2")
	private String des2;		// 备注2
	@ExcelProperty("备注3")
	private String des3;		// 备注3
	/**
	 * The contract times keep hours, minutes and seconds in JSON, unlike entryTime.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ExcelProperty("合约起始时间")
	private Date htStime;		// 合约起始时间
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ExcelProperty("合约到期时间")
	private Date htEtime;		// 合约到期时间
	@ExcelProperty("企业简介")
	private String qyDes;		// 企业简介
	@ExcelProperty("主营内容")
	private String businessContent;		// 主营内容
	/**
	 * Counts are boxed Long, so an absent value can stay null instead of defaulting to 0.
	 */
	@ExcelProperty("用工总数")
	private Long totalNumber;			// 用工总数
	@ExcelProperty("社保人数")
	private Long securityNumber;			// 社保人数
	@ExcelProperty("本科以下")
	private Long belowUndergraduate;			// 本科以下
	@ExcelProperty("本科")
	private Long undergraduate;			// 本科
	@ExcelProperty("研究生")
	private Long postgraduate;			// 研究生
	@ExcelProperty("博士生")
	private Long doctoralStudent;			// 博士生
	@ExcelProperty("实用新型专利授权数")
	private Long num2;			// 实用新型专利授权数
	@ExcelProperty("发明专利授权数")
	private Long num3;			// 发明专利授权数
	@ExcelProperty("软著数")
	private Long softWritingNumbers;			// 软著数
	@ExcelProperty("今年准备申报项目明细")
	private String bz1;		// 今年准备申报项目明细
	@ExcelProperty("今年项目认定明细")
	private String bz2;		// 今年项目认定明细
	@ExcelProperty("是否是国家高企")
	private String bz3;		// 是否是国家高企
	@ExcelProperty("意向哪年申报国家高企")
	private String bz4;		// 意向哪年申报国家高企
	@ExcelProperty("是否是规上企业")
	private String bz5;		// 是否是规上企业
	@ExcelProperty("什么时候能达到规上企业标准")
	private String bz6;		// 什么时候能达到规上企业标准
	@ExcelProperty("备注4")
	private String des4;		// 备注4
	@ExcelProperty("备注5")
	private String des5;		// 备注5
	/**
	 * Despite the des naming, this field maps to the 企业状态 (enterprise status) header, so no column
	 * is headed 备注6.
	 */
	@ExcelProperty("企业状态")
	private String des6;		// 企业状态
	@ExcelProperty("备注7")
	private String des7;		// 备注7
	@ExcelProperty("备注8")
	private String des8;		// 备注8
	@ExcelProperty("备注9")
	private String des9;		// 备注9
	@ExcelProperty("备注10")
	private String des10;		// 备注10
	@ExcelProperty("备注11")
	private String des11;		// 备注11
	@ExcelProperty("备注12")
	private String des12;		// 备注12
	@ExcelProperty("备注13")
	private String des13;		// 备注13
	@ExcelProperty("备注14")
	private String des14;		// 备注14
	@ExcelProperty("备注15")
	private String des15;		// 备注15
	@ExcelProperty("备注16")
	private String des16;		// 备注16

}
