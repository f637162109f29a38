/*
 * Declares the MyBatis-Plus mapper for the property entity: BaseMapper supplies single-table CRUD,
 * and two extra statements return paged DTO rows and an enterprise's latest pay date.
 */
package com.lanvefen.enterpriseproperty.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.enterpriseproperty.domain.EnterpriseProperty;
import com.lanvefen.enterpriseproperty.service.dto.EnterprisePropertyDTO;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 企业产权证信息Mapper 接口
 * </p>
 *
 */
public interface EnterprisePropertyMapper extends BaseMapper<EnterpriseProperty> {

	/**
	 * 分页查询
	 *
	 * @param page
	 * @param queryWrapper
	 * @return 企业产权证信息
	 */

	public IPage<EnterprisePropertyDTO> findList(Page<EnterprisePropertyDTO> page, @Param("ew") QueryWrapper queryWrapper);

	/**
	 * Returns the value as a String rather than a Date, for the single enterprise id passed in.
	 */
	String getQyLatestPayDate(String qyid);

}
