/*
 * Carries a dictionary entry's value and label; Lombok generates its accessors.
 */
package com.lanvefen.sys.service.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 字典值DTO
 */
@Data
public class DictValueDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String value;
    private String label;
}
