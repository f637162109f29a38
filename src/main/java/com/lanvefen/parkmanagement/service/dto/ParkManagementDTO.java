/*
 * Carries park records between layers, and declares through annotations how each field is
 * validated, filtered and mapped to Excel columns. Bean validation rejects a null park name or
 * property phone, but @NotNull still accepts empty strings. The park name, street, property name,
 * contact and phone fields are marked for LIKE-type queries. On Excel import and export, the
 * street value passes through ExcelDictDTOConverter against the "region_management" dictionary,
 * while every other column maps as plain text. Location is kept as a combined id string, a
 * combined name string and separate level 3–6 ids. Lombok @Data generates accessors, and its
 * equals and hashCode cover only the fields declared here.
 */
package com.lanvefen.parkmanagement.service.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.lanvefen.core.excel.annotation.ExcelDictProperty;
import com.lanvefen.core.excel.converter.ExcelDictDTOConverter;
import com.lanvefen.core.query.Query;
import com.lanvefen.core.query.QueryType;
import com.lanvefen.core.service.dto.BaseDTO;

import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 园区管理实体DTO
 */
@Data
public class ParkManagementDTO extends BaseDTO {

    /**
     * A fixed serialVersionUID keeps the serialized form compatible when fields are added or
     * removed. Without it, Java would derive the ID from the class shape, so any such change would
     * make earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 园区名称 */
    @NotNull(message = "园区名称不能为空")
    @Query(type = QueryType.LIKE)
    @ExcelProperty(value = "园区名称")
    private String parkName;

    /** 地点选择name组合 */
    @ExcelProperty(value = "地点-选择-name组合")
    private String placeSelectName;

    /** 地点id组合 */
    @ExcelProperty(value = "地点-选择-id组合")
    private String place;

    /** 街道 */
    @Query(type = QueryType.LIKE)
    @ExcelProperty(value = "街道", converter = ExcelDictDTOConverter.class)
    @ExcelDictProperty("region_management")
    private String street;

    /** 详细地址 */
    @ExcelProperty(value = "详细地址")
    private String placeDetailed;

    /** 地点id3 */
    @ExcelProperty(value = "地点id-3级")
    private String placeSelectType3;

    /** 地点id4 */
    @ExcelProperty(value = "地点id-4级")
    private String placeSelectType4;

    /** 地点id5 */
    @ExcelProperty(value = "地点id-5级")
    private String placeSelectType5;

    /** 地点id6 */
    @ExcelProperty(value = "地点id-6级")
    private String placeSelectType6;

    /** 物业名称 */
    @Query(type = QueryType.LIKE)
    @ExcelProperty(value = "物业名称")
    private String propertyName;

    /** 物业联系人 */
    @Query(type = QueryType.LIKE)
    @ExcelProperty(value = "物业联系人")
    private String propertyPerson;

    /** 物业联系电话 */
    @NotNull(message = "物业联系电话不能为空")
    @Query(type = QueryType.LIKE)
    @ExcelProperty(value = "物业联系电话")
    private String propertyPhone;

    /** 经度 */
    @ExcelProperty(value = "经度")
    private String longitude;

    /** 纬度 */
    @ExcelProperty(value = "纬度")
    private String latitude;

    /** 预留 */
    @ExcelProperty(value = "预留")
    private String reserve;

    /** 预留1 */
    @ExcelProperty(value = "预留1")
    private String reserve1;

    /** 预留2 */
    @ExcelProperty(value = "预留2")
    private String reserve2;

    /** 预留3 */
    @ExcelProperty(value = "预留3")
    private String reserve3;

    /** 预留4 */
    @ExcelProperty(value = "预留4")
    private String reserve4;

    /** 预留5 */
    @ExcelProperty(value = "预留5")
    private String reserve5;

    /** 预留6 */
    @ExcelProperty(value = "预留6")
    private String reserve6;

    /** 预留7 */
    @ExcelProperty(value = "预留7")
    private String reserve7;

    /** 预留8 */
    @ExcelProperty(value = "预留8")
    private String reserve8;

    /** 预留9 */
    @ExcelProperty(value = "预留9")
    private String reserve9;

    /** 预留10 */
    @ExcelProperty(value = "预留10")
    private String reserve10;

}
