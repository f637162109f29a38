/*
 * Converts a column that holds a related object's DTO. On export it writes one property of that
 * object; on import it looks up the related entity by that property and returns it as a DTO. Both
 * directions read the field's @ExcelFieldProperty, whose value gives the property path and whose
 * service and wrapper give the bean classes used for the lookup. The application context is kept
 * in a static field, so any instance of this class can reach beans once Spring has initialised the
 * component.
 */
package com.lanvefen.core.excel;

import com.alibaba.excel.converters.Converter;
import com.alibaba.excel.converters.ReadConverterContext;
import com.alibaba.excel.converters.WriteConverterContext;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.service.IService;
import com.lanvefen.core.excel.annotation.ExcelFieldProperty;
import com.lanvefen.core.mapstruct.EntityWrapper;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 关联对象列：导出关联对象的属性，导入时按该属性查找关联对象
 */
@Component
public class ExcelFieldDTOConverter implements Converter<Object>, ApplicationContextAware {

    /**
     * Set when Spring initialises this component. Imports through this converter need it to be set
     * already.
     */
    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        ExcelFieldDTOConverter.applicationContext = context;
    }

    @Override
    public Object convertToJavaData(ReadConverterContext<?> context) throws Exception {
        String text = EasyExcelUtils.cellText(context.getReadCellData());
        if (text == null) {
            return null;
        }
        // The field being converted must carry @ExcelFieldProperty.
        ExcelFieldProperty property = context.getContentProperty().getField().getAnnotation(ExcelFieldProperty.class);
        // service() and wrapper() are fully qualified class names, resolved with Class.forName and
        // fetched as beans by type.
        IService service = (IService) applicationContext.getBean(Class.forName(property.service()));
        EntityWrapper wrapper = (EntityWrapper) applicationContext.getBean(Class.forName(property.wrapper()));
        QueryWrapper queryWrapper = new QueryWrapper();
        // Only the part after the first dot is queried, as a column name: parkManagement.parkName
        // with cell text X gives park_name = 'X'.
        queryWrapper.eq(StringUtils.camelToUnderline(nestedPath(property)), text);
        // With false, getOne returns one match instead of throwing when several rows share the
        // text.
        Object entity = service.getOne(queryWrapper, false);
        if (entity == null) {
            // This message reaches the import's failure list as the cause of the conversion
            // exception.
            throw new IllegalArgumentException("未找到：" + text);
        }
        return wrapper.toDTO(entity);
    }

    @Override
    public WriteCellData<?> convertToExcelData(WriteConverterContext<Object> context) {
        Object value = context.getValue();
        if (value == null) {
            // A missing related object exports as an empty cell.
            return new WriteCellData<>("");
        }
        ExcelFieldProperty property = context.getContentProperty().getField().getAnnotation(ExcelFieldProperty.class);
        BeanWrapper beanWrapper = PropertyAccessorFactory.forBeanPropertyAccess(value);
        // Reads the same nested path from the related DTO, for example parkName.
        Object text = beanWrapper.getPropertyValue(nestedPath(property));
        return new WriteCellData<>(text == null ? "" : text.toString());
    }

    /** parkManagement.parkName 中字段之后的部分 */
    private static String nestedPath(ExcelFieldProperty property) {
        // "a.b.c" gives "b.c". With no dot, indexOf is -1 and the whole value is used.
        return property.value().substring(property.value().indexOf('.') + 1);
    }
}
