/*
 * Spring service for park records that gets generic CRUD from MyBatis-Plus ServiceImpl and adds
 * one insert. The class-level @Transactional wraps each public method in a transaction.
 */
package com.lanvefen.parkmanagement.service;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lanvefen.parkmanagement.domain.ParkManagement;
import com.lanvefen.parkmanagement.mapper.ParkManagementMapper;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 园区管理业务层
 */
@Service
@Transactional
public class ParkManagementService extends ServiceImpl<ParkManagementMapper, ParkManagement>{

    public int insertParkManagement(ParkManagement parkManagementDTO){
        // baseMapper is the ParkManagementMapper that ServiceImpl holds, so this runs the mapper's
        // own insert statement rather than the inherited one.
        return baseMapper.insertParkManagement(parkManagementDTO);
    }

}
