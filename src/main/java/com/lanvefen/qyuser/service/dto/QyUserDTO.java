/*
 * Carries one enterprise user's data and serves three roles at once. The @NotNull constraints mark
 * required fields. The @Query annotations map filter fields to a.* columns, matched by equality or
 * LIKE. The @ExcelProperty headers drive spreadsheet import and export, where dictionary-coded
 * values pass through ExcelDictDTOConverter using the dictionary key named in @ExcelDictProperty.
 * Lombok @Data generates the accessors.
 */
package com.lanvefen.qyuser.service.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.lanvefen.core.excel.annotation.ExcelDictProperty;
import com.lanvefen.core.excel.converter.ExcelDictDTOConverter;
import com.lanvefen.core.excel.converter.ExcelUserDTOConverter;
import com.lanvefen.core.query.Query;
import com.lanvefen.core.query.QueryType;
import com.lanvefen.core.service.dto.BaseDTO;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class QyUserDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;


	/**
	 * Filtered by exact match, and its Excel cell goes through ExcelUserDTOConverter rather than
	 * the dictionary converter.
	 */
	@NotNull(message = "企业不能为空")
    @Query(tableColumn = "a.qy_id", javaField = "qyId", type = QueryType.EQ)
	@ExcelProperty(value = "企业", converter = ExcelUserDTOConverter.class)
	private String qyId;

	private String qyName;

	@NotNull(message = "姓名不能为空")
    @Query(tableColumn = "a.name", javaField = "name", type = QueryType.LIKE)
	@ExcelProperty("姓名")
	private String name;

	@NotNull(message = "性别不能为空")
    @Query(tableColumn = "a.sex", javaField = "sex", type = QueryType.EQ)
	@ExcelProperty(value = "性别", converter = ExcelDictDTOConverter.class)
	@ExcelDictProperty("sex")
	private String sex;

	/**
	 * Kept as a String with no filter, so age cannot be range-queried here.
	 */
	@ExcelProperty("年龄")
	private String age;

	@Query(tableColumn = "a.id_number", javaField = "idNumber", type = QueryType.LIKE)
	@ExcelProperty("身份证号码")
	private String idNumber;


    @Query(tableColumn = "a.phone", javaField = "phone", type = QueryType.LIKE)
	@ExcelProperty("手机号码")
	private String phone;


    /**
     * Decoded through the user_lb dictionary.
     */
    @Query(tableColumn = "a.personnel_type", javaField = "personnelType", type = QueryType.EQ)
	@ExcelProperty(value = "人员类型", converter = ExcelDictDTOConverter.class)
	@ExcelDictProperty("user_lb")
	private String personnelType;

	@NotNull(message = "所属园区不能为空")
	@ExcelProperty("所属园区")
	private String belongingPark;

	@NotNull(message = "所属楼宇不能为空")
	@ExcelProperty("所属楼宇")
	private String belongingBuilding;


    @Query(tableColumn = "a.educational", javaField = "educational", type = QueryType.EQ)
	@ExcelProperty(value = "学历", converter = ExcelDictDTOConverter.class)
	@ExcelDictProperty("user_edu")
	private String educational;

	@ExcelProperty("工龄")
	private String seniority;

    /**
     * Shares the yes_no dictionary with isSocialSecurity below.
     */
    @Query(tableColumn = "a.is_party_member", javaField = "isPartyMember", type = QueryType.EQ)
	@ExcelProperty(value = "是否党员", converter = ExcelDictDTOConverter.class)
	@ExcelDictProperty("yes_no")
	private String isPartyMember;

    @Query(tableColumn = "a.is_social_security", javaField = "isSocialSecurity", type = QueryType.EQ)
	@ExcelProperty(value = "有无社保", converter = ExcelDictDTOConverter.class)
	@ExcelDictProperty("yes_no")
	private String isSocialSecurity;

	@ExcelProperty("备注")
	private String remark;

	/**
	 * des1 to des10 are free-text columns with no validation or filter.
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

	@ExcelProperty("备注9")
	private String des9;

	@ExcelProperty("备注10")
	private String des10;


}
