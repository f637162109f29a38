/*
 * Service for enterprise water records that inherits MyBatis-Plus CRUD from ServiceImpl over
 * EnterpriseWaterMapper and adds one paged query. The class-level @Transactional wraps every
 * public method in a transaction. findPage narrows the caller's conditions to undeleted rows, then
 * lets the mapper return DTO pages.
 */
package com.lanvefen.enterprisewater.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lanvefen.enterprisewater.domain.EnterpriseWater;
import com.lanvefen.enterprisewater.mapper.EnterpriseWaterMapper;
import com.lanvefen.enterprisewater.service.dto.EnterpriseWaterDTO;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 企业用水Service
 */
@Service
@Transactional
public class EnterpriseWaterService extends ServiceImpl<EnterpriseWaterMapper, EnterpriseWater> {

    /**
     * 分页查询，只查未删除的记录
     *
     * @param page 分页对象
     * @param ew 查询条件
     * @return 分页结果
     */
    public IPage<EnterpriseWaterDTO> findPage(Page<EnterpriseWaterDTO> page, QueryWrapper ew) {
        // This adds to the caller's wrapper itself, so the wrapper is changed after the call. The
        // column uses the alias a, so the mapper's findList SQL must give the table that alias.
        ew.eq("a.del_flag", 0);
        // The wrapper reaches the mapper SQL under the name ew, as set by @Param.
        return baseMapper.findList(page, ew);
    }

   }
