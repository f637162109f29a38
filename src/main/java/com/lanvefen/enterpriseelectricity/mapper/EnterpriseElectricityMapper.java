/*
 * MyBatis-Plus mapper for the electricity entity. The inherited BaseMapper gives single-table
 * CRUD, and findList returns a paged list of DTO rows built from caller-supplied conditions.
 */
package com.lanvefen.enterpriseelectricity.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.enterpriseelectricity.domain.EnterpriseElectricity;
import com.lanvefen.enterpriseelectricity.service.dto.EnterpriseElectricityDTO;

import org.apache.ibatis.annotations.Param;

/**
* 企业用电情况表MAPPER接口
*/
public interface EnterpriseElectricityMapper extends BaseMapper<EnterpriseElectricity> {

	/**
	 * The wrapper is bound under Constants.WRAPPER so the mapper SQL can splice in its conditions,
	 * and the page argument carries the paging. Results are DTOs, which can carry fields the
	 * entity lacks, such as qyName.
	 */
	IPage<EnterpriseElectricityDTO> findList(Page<EnterpriseElectricityDTO> page, @Param(value = Constants.WRAPPER) QueryWrapper queryWrapper);

}
