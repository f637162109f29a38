/*
 * Dictionary entry: a stored value and its display label, grouped by dictTypeId.
 * ExcelDictDTOConverter maps between the two.
 */
package com.lanvefen.sys.domain;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lanvefen.core.domain.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 字典值 sys_dict_value
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sys_dict_value")
public class DictValue extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String dictTypeId;
    private String value;
    private String label;
}
