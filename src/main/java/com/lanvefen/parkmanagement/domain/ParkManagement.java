package com.lanvefen.parkmanagement.domain;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lanvefen.core.domain.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 停车场管理对象 ly_park_management
 *
 */
@Data
@TableName("ly_park_management")
@ToString
@EqualsAndHashCode(callSuper=false)
public class ParkManagement extends BaseEntity {

	/**
	 * Fixed serialization version, so adding or removing fields keeps older serialized instances
	 * readable. Changing this value makes Java deserialization reject instances written with the
	 * old value (InvalidClassException).
	 */
	private static final long serialVersionUID = 1L;

    /**停车场名称*/
	private  String parkName;
    /**省区域*/
	private  String placeSelectName;
    /**市区域*/
	private  String place;
    /**地址*/
	private  String street;
    /**区域*/
	private  String placeDetailed;
    /**乡区域*/
	private  String placeSelectType3;
    /**镇区域*/
	private  String placeSelectType4;
    /**村区域*/
	private  String placeSelectType5;
    /**小组*/
	private  String placeSelectType6;
    /**物业公司*/
	private  String propertyName;
    /**物业公司联系人*/
	private  String propertyPerson;
    /**物业公司联系电话*/
	private  String propertyPhone;
    /**经度*/
	private  String longitude;
	/**纬度*/
	private  String latitude;
    /**保留*/
	private  String reserve;
    /**车位总数*/
	private  String reserve1;
	/**空余车位*/
	private  String reserve2;
	/**短时停车位*/
	private  String reserve3;
	/**剩余短时*/
	private  String reserve4;
	/**长时停车位*/
	private  String reserve5;
	/**剩余长时*/
	private  String reserve6;
	/**保留7*/
	private  String reserve7;
	/**保留8*/
	private  String reserve8;
	/**保留9*/
	private  String reserve9;
	/**保留10*/
	private  String reserve10;



	}
