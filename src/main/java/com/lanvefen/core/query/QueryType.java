/*
 * Condition kinds: equality, substring match and inclusive range.
 */
package com.lanvefen.core.query;

/**
 * 查询条件类型
 */
public enum QueryType {
    EQ, LIKE, BETWEEN
}
