/*
 * Writes a list of entities or DTOs to an xlsx download, and reads an uploaded sheet back into
 * saved entities, with one service and wrapper per instance. On export, each row is first turned
 * into the DTO class whose @ExcelProperty fields define the columns. On import, every parsed row
 * and its sheet row number are buffered first; each row is then validated and saved on its own, so
 * one bad row does not stop the rest. cellText is shared with the column converters to turn a read
 * cell into text.
 */
package com.lanvefen.core.excel;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.exception.ExcelDataConvertException;
import com.alibaba.excel.metadata.data.ReadCellData;
import com.baomidou.mybatisplus.extension.service.IService;
import com.lanvefen.core.mapstruct.EntityWrapper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;
import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.springframework.web.multipart.MultipartFile;

/**
 * Excel导入导出
 */
public class EasyExcelUtils {

    /**
     * Built once and shared by all instances and threads.
     */
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * Raw types let one instance serve any entity. The caller must pass a service and a wrapper
     * for the same entity.
     */
    private final IService service;

    private final EntityWrapper wrapper;

    private EasyExcelUtils(IService service, EntityWrapper wrapper) {
        this.service = service;
        this.wrapper = wrapper;
    }

    public static EasyExcelUtils newInstance(IService<?> service, EntityWrapper<?, ?> wrapper) {
        return new EasyExcelUtils(service, wrapper);
    }

    /**
     * 把实体或DTO列表按DTO的@ExcelProperty列写成xlsx下载；exportFields为空时导出全部列
     */
    public void exportExcel(List<?> list, String sheetName, Class<?> dtoClass, String fileName, List<String> exportFields, HttpServletResponse response) throws IOException {
        List<Object> rows = new ArrayList<>();
        for (Object row : list) {
            // Rows already of the DTO class pass through. Any other row goes through the wrapper's
            // toDTO.
            rows.add(dtoClass.isInstance(row) ? row : wrapper.toDTO(row));
        }
        // A null or empty name becomes export.xlsx, and "report" becomes report.xlsx.
        String name = fileName == null || fileName.isEmpty() ? "export.xlsx" : fileName;
        if (!name.endsWith(".xlsx")) {
            name = name + ".xlsx";
        }
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding("utf-8");
        // Form encoding turns spaces into '+', which a filename* value would show literally, so
        // they are rewritten: "a b.xlsx" becomes a%20b.xlsx.
        response.setHeader("Content-Disposition", "attachment;filename*=utf-8''" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
        // With no requested fields, every @ExcelProperty field of the DTO and its superclasses is
        // exported. The BaseDTO fields carry no such annotation and are left out.
        List<String> fields = exportFields == null || exportFields.isEmpty() ? excelFields(dtoClass) : exportFields;
        // includeColumnFieldNames matches Java field names, not header titles.
        EasyExcel.write(response.getOutputStream(), dtoClass).includeColumnFieldNames(fields)
                .sheet(sheetName == null || sheetName.isEmpty() ? "Sheet1" : sheetName).doWrite(rows);
    }

    /**
     * 读入表格，校验并保存每行；返回导入条数和失败的行及原因
     */
    public String importExcel(MultipartFile file, Class<?> dtoClass) throws IOException {
        List<Object> rows = new ArrayList<>();
        List<Integer> rowNumbers = new ArrayList<>();
        List<String> failures = new ArrayList<>();
        // The listener only buffers rows. Validation and saving start after the whole sheet has
        // been read.
        EasyExcel.read(file.getInputStream(), dtoClass, new AnalysisEventListener<Object>() {
            @Override
            public void invoke(Object data, AnalysisContext context) {
                rows.add(data);
                // getRowIndex is zero-based, so the first data row under a one-line header (index
                // 1) is reported as row 2, the number shown in the sheet.
                rowNumbers.add(context.readRowHolder().getRowIndex() + 1);
            }

            @Override
            public void doAfterAllAnalysed(AnalysisContext context) {
            }

            @Override
            public void onException(Exception exception, AnalysisContext context) {
                // For a conversion error, the cause carries the converter's own message, such as a
                // failed related-object lookup. This override does not rethrow, so the bad row is
                // left out of rows and the read goes on.
                String reason = exception instanceof ExcelDataConvertException && exception.getCause() != null ? exception.getCause().getMessage() : exception.getMessage();
                failures.add("第" + (context.readRowHolder().getRowIndex() + 1) + "行：" + reason);
            }
        }).sheet().doRead();
        int success = 0;
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            // A row's constraint messages are joined with a full-width comma; a missing title
            // gives 标题不能为空.
            String violations = VALIDATOR.validate(row).stream().map(ConstraintViolation::getMessage).collect(Collectors.joining("，"));
            if (!violations.isEmpty()) {
                failures.add("第" + rowNumbers.get(i) + "行：" + violations);
                continue;
            }
            // A failing save is recorded with its message and the loop moves on to the next row.
            try {
                service.save(wrapper.toEntity(row));
                success++;
            } catch (Exception e) {
                failures.add("第" + rowNumbers.get(i) + "行：" + e.getMessage());
            }
        }
        // Three valid rows plus one bad row at sheet row 5 give 成功导入3条，失败1条：第5行：… with the reason.
        String result = "成功导入" + success + "条";
        if (!failures.isEmpty()) {
            result += "，失败" + failures.size() + "条：" + String.join("；", failures);
        }
        return result;
    }

    /** 单元格的文本，数字不带多余的小数位 */
    public static String cellText(ReadCellData<?> cell) {
        // A missing cell, an untyped cell and an empty cell all return null, so the converters
        // treat all three as no value.
        if (cell == null || cell.getType() == null) {
            return null;
        }
        switch (cell.getType()) {
            case NUMBER:
                // A numeric 12.0 gives "12", and 1000 gives "1000" instead of "1E+3", so codes
                // typed as numbers read back as plain text.
                return cell.getNumberValue().stripTrailingZeros().toPlainString();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanValue());
            case EMPTY:
                return null;
            default:
                // Any other cell type returns its stored string value.
                return cell.getStringValue();
        }
    }

    private static List<String> excelFields(Class<?> dtoClass) {
        List<String> fields = new ArrayList<>();
        // The walk stops before Object. Subclass fields come before inherited ones in the list.
        for (Class<?> c = dtoClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(ExcelProperty.class)) {
                    fields.add(field.getName());
                }
            }
        }
        return fields;
    }
}
