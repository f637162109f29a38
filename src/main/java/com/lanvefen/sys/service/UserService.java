/*
 * Reads and writes system users with their company, office and role links, on top of the
 * MyBatis-Plus base service for User. Reading builds a UserDTO from the user row. It resolves
 * company and office through toOfficeDTO and roles through the user mapper. Saving goes the other
 * way and then rewrites the role links. The class-level @Transactional makes each public call one
 * transaction, so role changes commit or roll back with the user row.
 */
package com.lanvefen.sys.service;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lanvefen.sys.domain.Office;
import com.lanvefen.sys.domain.User;
import com.lanvefen.sys.mapper.OfficeMapper;
import com.lanvefen.sys.mapper.UserMapper;
import com.lanvefen.sys.service.dto.OfficeDTO;
import com.lanvefen.sys.service.dto.RoleDTO;
import com.lanvefen.sys.service.dto.UserDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户业务层
 */
@Service
@Transactional
public class UserService extends ServiceImpl<UserMapper, User> {

    @Autowired
    private OfficeMapper officeMapper;

    /**
     * 按登录名取用户记录
     */
    public User getByLoginName(String loginName) {
        // last("limit 1") caps the SQL at one row, so a login name shared by several rows does not
        // make one() fail.
        return lambdaQuery().eq(User::getLoginName, loginName).last("limit 1").one();
    }

    /**
     * 按登录名取用户，带所属机构和角色
     */
    public UserDTO getUserByLoginName(String loginName) {
        User user = getByLoginName(loginName);
        if (user == null) {
            return null;
        }
        UserDTO userDTO = new UserDTO();
        userDTO.setId(user.getId());
        userDTO.setLoginName(user.getLoginName());
        userDTO.setPassword(user.getPassword());
        userDTO.setName(user.getName());
        userDTO.setMobile(user.getMobile());
        userDTO.setNo(user.getNo());
        userDTO.setLoginFlag(user.getLoginFlag());
        userDTO.setCompanyDTO(toOfficeDTO(user.getCompanyId()));
        userDTO.setOfficeDTO(toOfficeDTO(user.getOfficeId()));
        List<String> roleIds = baseMapper.findRoleIds(user.getId());
        userDTO.setRoleDTOList(roleIds.stream().map(roleId -> {
            RoleDTO roleDTO = new RoleDTO();
            roleDTO.setId(roleId);
            return roleDTO;
        }).collect(Collectors.toList()));
        // The same role ids kept as one string; for example, roles r1 and r2 give "r1,r2".
        userDTO.setRoleIds(String.join(",", roleIds));
        return userDTO;
    }

    /**
     * 保存用户及其公司、部门和角色
     */
    public void saveOrUpdate(UserDTO userDTO) {
        User user = new User();
        user.setId(userDTO.getId());
        user.setLoginName(userDTO.getLoginName());
        user.setPassword(userDTO.getPassword());
        user.setName(userDTO.getName());
        user.setMobile(userDTO.getMobile());
        user.setNo(userDTO.getNo());
        user.setLoginFlag(userDTO.getLoginFlag());
        user.setCompanyId(userDTO.getCompanyDTO() == null ? null : userDTO.getCompanyDTO().getId());
        user.setOfficeId(userDTO.getOfficeDTO() == null ? null : userDTO.getOfficeDTO().getId());
        // Calls the inherited entity overload, which inserts or updates depending on the id; the
        // id is then copied back so the caller's DTO names the saved row.
        saveOrUpdate(user);
        userDTO.setId(user.getId());
        // A null role list leaves the existing links as they are; any non-null list, even an empty
        // one, replaces them all.
        if (userDTO.getRoleDTOList() != null) {
            baseMapper.deleteUserRoles(user.getId());
            for (RoleDTO roleDTO : userDTO.getRoleDTOList()) {
                baseMapper.insertUserRole(user.getId(), roleDTO.getId());
            }
        }
    }

    private OfficeDTO toOfficeDTO(String officeId) {
        if (officeId == null) {
            return null;
        }
        OfficeDTO officeDTO = new OfficeDTO();
        officeDTO.setId(officeId);
        Office office = officeMapper.selectById(officeId);
        // When no office row matches, the DTO keeps only the id, with type and grade left null.
        if (office != null) {
            officeDTO.setType(office.getType());
            officeDTO.setGrade(office.getGrade());
        }
        return officeDTO;
    }
}
