/*
 * Carries a user's fields, with company and office as OfficeDTOs and roles held both as a list and
 * as a joined id string; Lombok generates the accessors.
 */
package com.lanvefen.sys.service.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 用户DTO
 */
@Data
public class UserDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String loginName;
    private String password;
    private String name;
    private String mobile;
    private String no;
    private String loginFlag;
    private OfficeDTO companyDTO;
    private OfficeDTO officeDTO;
    private List<RoleDTO> roleDTOList;
    /** 角色id，逗号分隔 */
    private String roleIds;
}
