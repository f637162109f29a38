/*
 * Transactional Spring service over QyUserMapper: ServiceImpl supplies generic CRUD through
 * baseMapper, and the methods here pass straight to the mapper's custom queries, with paging
 * adding a soft-delete filter first.
 */
package com.lanvefen.qyuser.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lanvefen.qyuser.domain.QyUser;
import com.lanvefen.qyuser.mapper.QyUserMapper;
import com.lanvefen.qyuser.service.dto.QyUserDTO;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class QyUserService extends ServiceImpl<QyUserMapper, QyUser> {

    public QyUserDTO findById(String id){

        return this.baseMapper.findById(id);
    }

    public IPage<QyUserDTO> findPage(Page<QyUserDTO> page, QueryWrapper queryWrapper) {
        // This changes the caller's wrapper, so only rows with del_flag 0 are listed; the a. alias
        // has to resolve in findList's query.
        queryWrapper.eq("a.del_flag", 0);
        return this.baseMapper.findList(page, queryWrapper);
    }
    public int getQyUserCount(String qyid){

        return this.baseMapper.getQyUserCount(qyid);
    }

}
