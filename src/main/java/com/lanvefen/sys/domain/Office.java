/*
 * Organisation row in sys_office that forms a tree through parentId. OfficeService.insertOffice
 * fills it, and sys_office_middle links an office to a park, building or enterprise.
 */
package com.lanvefen.sys.domain;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lanvefen.core.domain.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 机构 sys_office
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sys_office")
public class Office extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String parentId;
    /** 所有上级id，形如 0,根id,..., */
    private String parentIds;
    private String name;
    /** 机构类型 1：公司 2：部门 */
    private String type;
    /** 机构等级 1至4 */
    private String grade;
    private String useable;
}
