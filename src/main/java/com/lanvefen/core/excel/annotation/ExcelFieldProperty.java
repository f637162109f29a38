package com.lanvefen.core.excel.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Excel列对应关联对象的属性
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcelFieldProperty {

    /** 导出的属性路径，如 parkManagement.parkName */
    String value();

    /** 导入时按该属性查找关联对象的Service类名 */
    String service();

    /** 关联对象的Wrapper类名 */
    String wrapper();
}
