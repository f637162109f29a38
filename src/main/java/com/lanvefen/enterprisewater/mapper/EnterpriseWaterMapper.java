package com.lanvefen.enterprisewater.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.enterprisewater.domain.EnterpriseWater;
import com.lanvefen.enterprisewater.service.dto.EnterpriseWaterDTO;

import org.apache.ibatis.annotations.Param;

/**
 * 企业用水Mapper接口
 */
public interface EnterpriseWaterMapper extends BaseMapper<EnterpriseWater> {

    /**
     * 分页查询
     *
     * @param page 分页对象
     * @param ew 查询条件
     * @return 分页结果
     */
    IPage<EnterpriseWaterDTO> findList(Page<EnterpriseWaterDTO> page, @Param("ew") QueryWrapper ew);
}
