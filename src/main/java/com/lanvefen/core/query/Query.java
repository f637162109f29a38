/*
 * Marks a DTO field for QueryWrapperGenerator, which turns a non-blank value into a where
 * condition of the given type, equality by default.
 */
package com.lanvefen.core.query;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注DTO字段为查询条件
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Query {

    /** 数据库列名，为空时取字段名的下划线形式 */
    String tableColumn() default "";

    /** Java字段名 */
    String javaField() default "";

    QueryType type() default QueryType.EQ;
}
