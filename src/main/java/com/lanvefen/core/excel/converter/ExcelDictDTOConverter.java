/*
 * Translates dictionary-coded string columns between stored values and display labels. The
 * dictionary type comes from the field's @ExcelDictProperty. Each conversion loads that type's
 * entries through DictValueService and takes the first match; fields without the annotation pass
 * through unchanged.
 */
package com.lanvefen.core.excel.converter;

import com.alibaba.excel.converters.Converter;
import com.alibaba.excel.converters.ReadConverterContext;
import com.alibaba.excel.converters.WriteConverterContext;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.lanvefen.core.excel.EasyExcelUtils;
import com.lanvefen.core.excel.annotation.ExcelDictProperty;
import com.lanvefen.sys.domain.DictValue;
import com.lanvefen.sys.service.DictValueService;

import java.lang.reflect.Field;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 字典列：导出时值转标签，导入时标签转值；查不到的原样保留
 */
@Component
public class ExcelDictDTOConverter implements Converter<String> {

    /**
     * Static, so converter instances not built by Spring share the service injected into the
     * Spring bean.
     */
    private static DictValueService dictValueService;

    @Autowired
    public void setDictValueService(DictValueService dictValueService) {
        ExcelDictDTOConverter.dictValueService = dictValueService;
    }

    @Override
    public Class<?> supportJavaTypeKey() {
        return String.class;
    }

    @Override
    public String convertToJavaData(ReadConverterContext<?> context) {
        String label = EasyExcelUtils.cellText(context.getReadCellData());
        String type = dictType(context.getContentProperty().getField());
        // Empty cells and unannotated fields skip the database lookup.
        if (label == null || type.isEmpty()) {
            return label;
        }
        // With an entry of value 1 and label Active, the cell Active imports as 1. A label with no
        // entry is kept as typed.
        return dictValueService.listByType(type).stream().filter(d -> label.equals(d.getLabel()))
                .map(DictValue::getValue).findFirst().orElse(label);
    }

    @Override
    public WriteCellData<?> convertToExcelData(WriteConverterContext<String> context) {
        String value = context.getValue();
        String type = dictType(context.getContentProperty().getField());
        if (value == null || type.isEmpty()) {
            // Null exports as an empty cell.
            return new WriteCellData<>(value == null ? "" : value);
        }
        return new WriteCellData<>(dictValueService.listByType(type).stream().filter(d -> value.equals(d.getValue()))
                .map(DictValue::getLabel).findFirst().orElse(value));
    }

    private static String dictType(Field field) {
        ExcelDictProperty property = field.getAnnotation(ExcelDictProperty.class);
        // An empty string stands for no dictionary in both callers' checks.
        return property == null ? "" : property.value();
    }
}
