/*
 * MyBatis-Plus mapper for QyUser rows that inherits generic CRUD from BaseMapper and declares
 * three extra queries: one DTO by id, a paged DTO list, and a count by qyid.
 */
package com.lanvefen.qyuser.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.qyuser.domain.QyUser;
import com.lanvefen.qyuser.service.dto.QyUserDTO;

import org.apache.ibatis.annotations.Param;

public interface QyUserMapper extends BaseMapper<QyUser> {

    QyUserDTO findById(String id);

    /**
     * The Constants.WRAPPER parameter name lets the statement read the caller's wrapper
     * conditions, and the Page argument carries paging limits and receives the results.
     */
    IPage<QyUserDTO> findList(Page<QyUserDTO> page, @Param(Constants.WRAPPER) QueryWrapper queryWrapper);

    int getQyUserCount(String qyid);
}
