/*
 * Carries an office id with its type and grade; Lombok generates the accessors.
 */
package com.lanvefen.sys.service.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 机构DTO
 */
@Data
public class OfficeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String type;
    private String grade;
}
