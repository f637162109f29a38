/*
 * Maps one row of the yl_building_management table to a MyBatis-Plus entity, with Lombok @Data
 * generating accessors, equals, hashCode and toString. It extends BaseEntity, so it inherits
 * whatever common fields that class defines. Most fields use MyBatis-Plus default column naming.
 * Two fields name their columns explicitly: parkManagementId is stored in park_management, and
 * reserve2 is stored in building_phone.
 */
package com.lanvefen.buildinginfo.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lanvefen.core.domain.BaseEntity;
import lombok.Data;

/**
 * 楼宇管理Entity
 */
@TableName("yl_building_management")
@Data
public class BuildingManagement extends BaseEntity {

    /**
     * Fixes the serialization version, so Java does not derive one from the class shape. Changing
     * this value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 园区ID
     */
    @TableField(value = "park_management")
    private String parkManagementId;

    /**
     * Marked as not a column, so MyBatis-Plus generated SQL never reads or writes it. It holds a
     * value only when other code or a custom query sets it.
     */
    @TableField(exist = false)
    private String parkName;

    /**
     * 楼宇名称
     */
    private String buildingName;

    /**
     * 楼宇经度
     */

    private String buildingLongitude;

    /**
     * 楼宇纬度
     */

    private String buildingLatitude;

    /**
     * 楼宇联系人
     */

    private String buildingContacts;

    /**
     * 楼宇描述
     */

    private String buildingDescribe;

    /**
     * 楼宇账号
     */

    private String buildingNum;

    /**
     * 楼宇面积
     */

    private String buildingArea;

    /**
     * 楼宇行业
     */

    private String buildingIndustry;

    /**
     * 园区名称
     */

    private String placeSelectName;

    /**
     * 省
     */

    private String place;

    /**
     * 街道
     */
    private String street;

    /**
     * 详细地址
     */

    private String placeDetailed;

    /**
     * 楼宇标签
     */

    private String placeSelectType3;

    /**
     * 场地运行状态
     */

    private String placeSelectType4;

    /**
     * 营业状态
     */

    private String placeSelectType5;

    /**
     * 租赁状态
     */

    private String placeSelectType6;

    /**
     * 图片
     */

    private String picture;

    /**
     * 备注
     */

    private String notes;

    /**
     * 负责人电话
     */
    @TableField(value = "building_phone")
    private String reserve2;


    /**
     * 保留3
     */

    private String reserve3;

    /**
     * 保留4
     */

    private String reserve4;

    /**
     * 保留5
     */

    private String reserve5;

    /**
     * 保留6
     */

    private String reserve6;

    /**
     * 保留7
     */

    private String reserve7;

    /**
     * 保留8
     */

    private String reserve8;

    /**
     * 保留9
     */

    private String reserve9;


}
