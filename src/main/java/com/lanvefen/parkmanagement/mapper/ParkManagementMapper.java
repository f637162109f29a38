/*
 * Park-record data access: inherits MyBatis-Plus generic CRUD and declares one custom insert
 * statement.
 */
package com.lanvefen.parkmanagement.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lanvefen.parkmanagement.domain.ParkManagement;

/**
 * 园区管理数据层
 */
public interface ParkManagementMapper extends BaseMapper<ParkManagement> {

    int insertParkManagement(ParkManagement parkManagement);
}
