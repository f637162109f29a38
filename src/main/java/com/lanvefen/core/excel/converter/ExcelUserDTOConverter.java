/*
 * Passes a string column through unchanged in both directions. Reading goes through cellText, so a
 * numeric cell becomes plain text such as 1001, and null is written as an empty cell.
 */
package com.lanvefen.core.excel.converter;

import com.alibaba.excel.converters.Converter;
import com.alibaba.excel.converters.ReadConverterContext;
import com.alibaba.excel.converters.WriteConverterContext;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.lanvefen.core.excel.EasyExcelUtils;

/**
 * 关联id列（企业等）：按文本导出和导入
 */
public class ExcelUserDTOConverter implements Converter<String> {

    @Override
    public Class<?> supportJavaTypeKey() {
        return String.class;
    }

    @Override
    public String convertToJavaData(ReadConverterContext<?> context) {
        return EasyExcelUtils.cellText(context.getReadCellData());
    }

    @Override
    public WriteCellData<?> convertToExcelData(WriteConverterContext<String> context) {
        return new WriteCellData<>(context.getValue() == null ? "" : context.getValue());
    }
}
