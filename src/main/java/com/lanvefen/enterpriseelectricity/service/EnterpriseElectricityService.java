/*
 * Spring service over the mapper; MyBatis-Plus ServiceImpl supplies generic CRUD on the entity.
 * The class-level @Transactional makes every public method run in a transaction. findPage adds a
 * del_flag filter and then delegates to the mapper's paged query.
 */
package com.lanvefen.enterpriseelectricity.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lanvefen.enterpriseelectricity.domain.EnterpriseElectricity;
import com.lanvefen.enterpriseelectricity.mapper.EnterpriseElectricityMapper;
import com.lanvefen.enterpriseelectricity.service.dto.EnterpriseElectricityDTO;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* 企业用电情况表Service
*/
@Service
@Transactional
public class EnterpriseElectricityService extends ServiceImpl<EnterpriseElectricityMapper, EnterpriseElectricity> {

	/**
	 * The caller's wrapper is modified in place, so a wrapper reused across calls keeps the added
	 * condition.
	 */
	public IPage<EnterpriseElectricityDTO> findPage(Page<EnterpriseElectricityDTO> page, QueryWrapper queryWrapper) {
		// Keeps only rows whose del_flag is 0; the a. prefix must match the table alias in the
		// mapper's SQL, or the query fails.
		queryWrapper.eq("a.del_flag", 0);

		return baseMapper.findList(page, queryWrapper);
	}

}
