package com.lanvefen.sys.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lanvefen.sys.domain.DictValue;

/**
 * 字典值数据层
 */
public interface DictValueMapper extends BaseMapper<DictValue> {
}
