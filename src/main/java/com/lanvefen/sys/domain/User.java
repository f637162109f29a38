/*
 * Login account in sys_user, read by SecurityConfig. loginName identifies the user, password holds
 * the BCrypt hash, and roles and permissions come from join tables through UserMapper.
 */
package com.lanvefen.sys.domain;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lanvefen.core.domain.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户 sys_user
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sys_user")
public class User extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 所属公司 */
    private String companyId;
    /** 所属部门 */
    private String officeId;
    private String loginName;
    private String password;
    private String no;
    private String name;
    private String mobile;
    /** 是否可登录 1：可登录 */
    private String loginFlag;
}
