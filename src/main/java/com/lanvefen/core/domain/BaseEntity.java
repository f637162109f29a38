/*
 * Columns shared by table entities: a string id, creator and updater ids with their times, and a
 * logical delete flag. Because of the flag, MyBatis-Plus deletes become updates and its queries
 * skip deleted rows.
 */
package com.lanvefen.core.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 实体基类：主键、创建者、创建时间、更新者、更新时间、逻辑删除标记
 */
@Data
public abstract class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键，保存时为空则由MyBatis-Plus生成 */
    @TableId(type = IdType.ASSIGN_ID)
    private String id;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;

    /** 逻辑删除标记 0：正常 1：删除 */
    @TableLogic
    private Integer delFlag;
}
