/*
 * Thin transactional service over the enterprise-other mapper. Each of its own methods forwards to
 * the matching mapper query, and findPage first adds a deletion-flag filter. The inherited
 * ServiceImpl supplies generic CRUD through the same mapper.
 */
package com.lanvefen.enterpriseother.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lanvefen.enterpriseother.domain.EnterpriseOther;
import com.lanvefen.enterpriseother.mapper.EnterpriseOtherMapper;
import com.lanvefen.enterpriseother.service.dto.EnterpriseOtherDTO;

import java.util.HashMap;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 企业其他信息Service
 */
@Service
@Transactional
public class EnterpriseOtherService extends ServiceImpl<EnterpriseOtherMapper, EnterpriseOther> {

	/**
	 * 根据id查找
	 */
	public EnterpriseOtherDTO findById(String id) {
		return baseMapper.findById(id);
	}
	
	/**
	 * 分页查询(查询参数DTO)
	 */
	public IPage<EnterpriseOtherDTO> findPage(Page<EnterpriseOtherDTO> page, QueryWrapper queryWrapper) {
		// This mutates the caller's wrapper, so reusing one wrapper adds the condition again. The
		// a. prefix relies on the list query aliasing its main table as a, as the DTO's query
		// columns also do.
		queryWrapper.eq("a.del_flag", 0);
		return baseMapper.findList(page, queryWrapper);
	}

	//获取企业最新的交租信息
	public HashMap<String,Object> getQyLatestInfo(String qyid) {
		return baseMapper.getQyLatestInfo(qyid);
	}


}
