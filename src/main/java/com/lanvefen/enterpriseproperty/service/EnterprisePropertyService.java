/*
 * Spring service over the property mapper; ServiceImpl supplies generic CRUD through baseMapper,
 * and the two methods here delegate to the custom statements. Class-level @Transactional wraps
 * each public method in a transaction.
 */
package com.lanvefen.enterpriseproperty.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lanvefen.enterpriseproperty.domain.EnterpriseProperty;
import com.lanvefen.enterpriseproperty.mapper.EnterprisePropertyMapper;
import com.lanvefen.enterpriseproperty.service.dto.EnterprisePropertyDTO;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 企业产权证信息 服务实现类
 * </p>
 *
 */
@Service
@Transactional
public class EnterprisePropertyService extends ServiceImpl<EnterprisePropertyMapper, EnterpriseProperty>  {


	public IPage<EnterprisePropertyDTO> findPage(Page<EnterprisePropertyDTO> page, QueryWrapper queryWrapper) {
		// Keeps only rows whose a.del_flag is 0, so the statement must alias its table as a; the
		// caller's wrapper is changed in place, and reusing it adds the condition again.
		queryWrapper.eq("a.del_flag", 0);
		return baseMapper.findList(page, queryWrapper);
	}

	/**
	 * Passes the id straight through with no check or default for null.
	 */
	public String getQyLatestPayDate(String qyid) {
		return baseMapper.getQyLatestPayDate(qyid);
	}
}
