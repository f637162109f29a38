package com.lanvefen.enterpriseother.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.enterpriseother.domain.EnterpriseOther;
import com.lanvefen.enterpriseother.service.dto.EnterpriseOtherDTO;

import java.util.HashMap;

import org.apache.ibatis.annotations.Param;

/**
 * 企业其他信息Mapper接口
 */
public interface EnterpriseOtherMapper extends BaseMapper<EnterpriseOther> {

	/**
	* 根据id查询
	*@param id
	*/
	EnterpriseOtherDTO findById(String id);
	
    /**
	 * 分页查询(查询参数DTO)
	 */
	IPage<EnterpriseOtherDTO> findList(Page<EnterpriseOtherDTO> page, @Param("ew") QueryWrapper queryWrapper);

	//获取企业最新的交租信息
	HashMap<String,Object> getQyLatestInfo(String qyid);
}
