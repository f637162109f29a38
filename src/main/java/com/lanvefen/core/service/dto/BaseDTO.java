/*
 * Common DTO fields that mirror BaseEntity, with creator and updater held as UserDTO objects.
 * @ExcelIgnore keeps all of them out of sheet columns.
 */
package com.lanvefen.core.service.dto;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.lanvefen.sys.service.dto.UserDTO;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * DTO基类
 */
@Data
public abstract class BaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ExcelIgnore
    private String id;

    @ExcelIgnore
    private UserDTO createBy;

    @ExcelIgnore
    private Date createDate;

    @ExcelIgnore
    private UserDTO updateBy;

    @ExcelIgnore
    private Date updateDate;

    @ExcelIgnore
    private Integer delFlag;
}
