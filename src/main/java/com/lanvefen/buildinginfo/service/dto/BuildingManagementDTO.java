/*
 * Carries one building record between layers and spreadsheets, holding its park, name, location,
 * area, contact and spare fields as plain strings, apart from the nested park DTO. Each field's
 * header is set for Excel import and export through EasyExcel's ExcelProperty. Fields marked with
 * Query act as search filters: name, contacts and area by LIKE, and reserve4 by exact match. The
 * park column is rendered through ExcelFieldDTOConverter from the parkManagement.parkName path,
 * with the named service and wrapper classes given to it. NotNull on name, area and reserve2
 * rejects only null, so an empty string still passes validation.
 */
package com.lanvefen.buildinginfo.service.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.lanvefen.core.excel.ExcelFieldDTOConverter;
import com.lanvefen.core.excel.annotation.ExcelDictProperty;
import com.lanvefen.core.excel.annotation.ExcelFieldProperty;
import com.lanvefen.core.excel.converter.ExcelDictDTOConverter;
import com.lanvefen.core.query.Query;
import com.lanvefen.core.query.QueryType;
import com.lanvefen.core.service.dto.BaseDTO;
import com.lanvefen.parkmanagement.service.dto.ParkManagementDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotNull;

/**
 * Lombok generates the accessors, toString, equals and hashCode here; with callSuper false, equals
 * and hashCode ignore every field inherited from BaseDTO, so two instances that differ only in
 * those fields compare equal and hash alike.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BuildingManagementDTO extends BaseDTO {

	/**
	 * Fixed Java serialization version; changing it makes instances serialized under the old value
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	// 所属园区
	@ExcelProperty(value = "所属园区",converter = ExcelFieldDTOConverter.class)
	@ExcelFieldProperty(value = "parkManagement.parkName",
			service = "com.lanvefen.parkmanagement.service.ParkManagementService",
			wrapper = "com.lanvefen.parkmanagement.service.mapstruct.ParkManagementWrapper")
	private ParkManagementDTO parkManagement;

	// 楼宇名称
	@NotNull(message = "楼宇名称不能为空")
	@Query(tableColumn = "building_name", javaField = "buildingName", type = QueryType.LIKE)
	@ExcelProperty("楼宇名称")
	private String buildingName;

	// 楼宇经度
	@ExcelProperty("楼宇经度")
	private String buildingLongitude;

	// 楼宇纬度
	@ExcelProperty("楼宇纬度")
	private String buildingLatitude;

	// 楼宇联系人
	@Query(tableColumn = "building_contacts", javaField = "buildingContacts", type = QueryType.LIKE)
	@ExcelProperty("楼宇联系人")
	private String buildingContacts;

	// 楼宇描述
	@ExcelProperty("楼宇描述")
	private String buildingDescribe;

	// 楼宇层数
	@ExcelProperty("楼宇层数")
	private String buildingNum;

	// 楼宇总面积
	@Query(tableColumn = "building_area", javaField = "buildingArea", type = QueryType.LIKE)
	@ExcelProperty("楼宇总面积")
	@NotNull(message = "楼宇总面积不能为空")
	private String buildingArea;

	// 楼宇产业定位
	@ExcelProperty("楼宇产业定位")
	private String buildingIndustry;

	// 地点
	@ExcelProperty("地点")
	private String placeSelectName;

	// 地点
	@ExcelProperty("地点")
	private String place;

	// 街道
	@ExcelProperty("街道")
	private String street;

	// 楼宇详细地址
	@ExcelProperty(value = "楼宇详细地址",converter = ExcelDictDTOConverter.class)
	@ExcelDictProperty("")
	private String placeDetailed;

	// 地点等级3
	@ExcelProperty("地点id-3级")
	private String placeSelectType3;

	// 地点等级4
	@ExcelProperty("地点id-4级")
	private String placeSelectType4;

	// 地点等级5
	@ExcelProperty("地点id-5级")
	private String placeSelectType5;

	// 地点等级6
	@ExcelProperty("地点id-6级")
	private String placeSelectType6;

	// 图片
	@ExcelProperty("图片")
	private String picture;

	// 备注
	@ExcelProperty("备注")
	private String notes;

	// 楼宇联系人电话
	@ExcelProperty("楼宇联系人电话")
	@NotNull(message = "楼宇联系人电话不能为空")
	private String reserve2;

	// 预留3
	@ExcelProperty("预留3")
	private String reserve3;

	// 预留4
	@Query(tableColumn = "reserve4", javaField = "reserve4", type = QueryType.EQ)
	@ExcelProperty("预留4")
	private String reserve4;

	// 预留5
	@ExcelProperty("预留5")
	private String reserve5;

	// 预留6
	@ExcelProperty("预留6")
	private String reserve6;

	// 预留7
	@ExcelProperty("预留7")
	private String reserve7;

	// 预留8
	@ExcelProperty("预留8")
	private String reserve8;

	// 预留9
	@ExcelProperty("预留9")
	private String reserve9;


}
