/*
 * Gives static code the signed-in user as a UserDTO, read from the database through UserService.
 * Spring stores the service in a static field through the instance setter, so getCurrentUserDTO
 * works only once this component exists.
 */
package com.lanvefen.sys.utils;

import com.lanvefen.sys.service.UserService;
import com.lanvefen.sys.service.dto.UserDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

/**
 * 当前登录用户
 */
@Component
public class UserUtils {

    private static UserService userService;

    @Autowired
    public void setUserService(UserService userService) {
        UserUtils.userService = userService;
    }

    /**
     * 当前登录用户，角色和机构取自数据库
     */
    public static UserDTO getCurrentUserDTO() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication == null) {
            return null;
        }
        // Also returns null when no user has the authentication's name.
        return userService.getUserByLoginName(authentication.getName());
    }
}
