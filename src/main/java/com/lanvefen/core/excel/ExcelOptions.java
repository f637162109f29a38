package com.lanvefen.core.excel;

import lombok.Data;

import java.util.List;

/**
 * 导出参数
 */
@Data
public class ExcelOptions {

    /** 文件名 */
    private String filename;
    /** 工作表名 */
    private String sheetName;
    /** current：当前页 selected：选中的数据 其它：全部数据 */
    private String mode;
    /** 选中数据的id */
    private List<String> selectIds;
    /** 导出的字段，为空时导出全部列 */
    private List<String> exportFields;
}
