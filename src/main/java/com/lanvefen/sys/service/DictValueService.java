/*
 * Service over sys_dict_value. Its type lookup is run again on every Excel dictionary conversion.
 */
package com.lanvefen.sys.service;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lanvefen.sys.domain.DictValue;
import com.lanvefen.sys.mapper.DictValueMapper;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 字典值业务层
 */
@Service
@Transactional
public class DictValueService extends ServiceImpl<DictValueMapper, DictValue> {

    /** 按字典类型（sys_dict_type.type）查字典值 */
    public List<DictValue> listByType(String type) {
        // {0} is bound as a parameter, not spliced into the SQL. An unknown type makes the
        // subquery null, so the list is empty.
        return lambdaQuery().apply("dict_type_id = (select id from sys_dict_type where type = {0})", type).list();
    }
}
