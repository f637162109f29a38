/*
 * Carries only a role's id; Lombok generates its accessors.
 */
package com.lanvefen.sys.service.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 角色DTO
 */
@Data
public class RoleDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
}
