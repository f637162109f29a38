/*
 * User mapper with added statements on the user-role and role-permission join tables.
 */
package com.lanvefen.sys.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lanvefen.sys.domain.User;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

/**
 * 用户数据层
 */
public interface UserMapper extends BaseMapper<User> {

    @Select("select role_id from sys_user_role where user_id = #{userId}")
    List<String> findRoleIds(String userId);

    /**
     * To replace a user's roles, delete them first, then insert one row per role id.
     */
    @Delete("delete from sys_user_role where user_id = #{userId}")
    int deleteUserRoles(String userId);

    /**
     * Nothing here skips a role id that is already linked.
     */
    @Insert("insert into sys_user_role(user_id, role_id) values(#{userId}, #{roleId})")
    int insertUserRole(String userId, String roleId);

    /** 用户各角色所授的权限字符串 */
    @Select("select distinct p.permission from sys_role_permission p join sys_user_role ur on ur.role_id = p.role_id where ur.user_id = #{userId}")
    List<String> findPermissions(String userId);
}
