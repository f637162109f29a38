/*
 * Tests the Excel template, import and export endpoints by writing and reading sheets in memory
 * with EasyExcel. rows and xlsx convert between bytes and rows of column-indexed cells. download
 * checks the spreadsheet content type on a GET, and upload posts a workbook as the multipart part
 * named file; both act as the admin.
 */
package com.lanvefen;

import com.alibaba.excel.EasyExcel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class ExcelTest extends ApiTest {

    /** every row of the first sheet, the header row first */
    static List<Map<Integer, String>> rows(byte[] xlsx) {
        // headRowNumber(0) treats no row as a header, so the header comes back as row 0, keyed by
        // column index from 0.
        return EasyExcel.read(new ByteArrayInputStream(xlsx)).headRowNumber(0).sheet().doReadSync();
    }

    static byte[] xlsx(List<List<String>> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Written without a head, so the first list given becomes the sheet's first row.
        EasyExcel.write(out).sheet("数据").doWrite(rows);
        return out.toByteArray();
    }

    private byte[] download(String url, String... params) throws Exception {
        var request = get(url).with(as("admin"));
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request).andExpect(status().isOk())
                .andExpect(header().string("Content-Type", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8"))
                .andReturn().getResponse().getContentAsByteArray();
    }

    private String upload(String url, byte[] xlsx) throws Exception {
        // The part name must be file; the content type is left null.
        return call("admin", multipart(url).file(new MockMultipartFile("file", "in.xlsx", null, xlsx)));
    }

    @Test
    void everyModuleDownloadsATemplateWithItsColumns() throws Exception {
        Map<String, String> firstColumns = Map.of("parkmanagement/parkManagement", "园区名称", "buildinginfo/buildingManagement", "所属园区",
                "enterpriseinfo/enterpriseInfo", "企业名称", "qyuser/qyUser", "企业", "saleinventory/saleInventory", "企业",
                "enterprisewater/enterpriseWater", "企业", "enterpriseelectricity/enterpriseElectricity", "企业",
                "enterpriseproperty/enterpriseProperty", "企业", "enterpriseother/enterpriseOther", "企业", "enterprisedemands/enterpriseDemands", "标题");
        for (var module : firstColumns.entrySet()) {
            List<Map<Integer, String>> rows = rows(download("/" + module.getKey() + "/import/template"));
            // A template holds only its header row.
            assertThat(rows).as(module.getKey()).hasSize(1);
            assertThat(rows.get(0).get(0)).as(module.getKey()).isEqualTo(module.getValue());
        }
        // The water template's header in column order, with ten numbered remarks after the five
        // data columns.
        assertThat(rows(download("/enterprisewater/enterpriseWater/import/template")).get(0).values())
                .containsExactly("企业", "开始时间", "结束时间", "金额", "是否缴费", "备注1", "备注2", "备注3", "备注4", "备注5",
                        "备注6", "备注7", "备注8", "备注9", "备注10");
    }

    @Test
    void waterImportsLabelledRowsReportsBadOnesAndExportsByMode() throws Exception {
        List<String> head = Arrays.asList("企业", "开始时间", "结束时间", "金额", "是否缴费");
        // Arrays.asList is used because the third row holds a null cell, which List.of rejects.
        String result = upload("/enterprisewater/enterpriseWater/import", xlsx(List.of(head,
                Arrays.asList("q1", "2024-01", "2024-02", "100", "是"),
                Arrays.asList("q1", "2024-02", "2024-03", "200", "否"),
                Arrays.asList("q1", "2024-03", null, "300", "是"))));
        // Row numbers count the header as row 1, so the third data row is row 4; the valid rows
        // still import.
        assertThat(result).isEqualTo("成功导入2条，失败1条：第4行：结束时间不能为空");
        // 是 is stored as 1 and 否 as 0, and amounts are stored with two decimals.
        assertThat(jdbc.queryForList("select concat(amount, ':', is_pay) from ly_enterprise_water order by amount", String.class))
                .containsExactly("100.00:1", "200.00:0");

        String second = id("select id from ly_enterprise_water where amount = 200");
        // Exporting by id gives the header plus the one selected row, with 0 written back as 否.
        List<Map<Integer, String>> selected = rows(download("/enterprisewater/enterpriseWater/export", "mode", "selected", "selectIds", second));
        assertThat(selected).hasSize(2);
        assertThat(selected.get(1)).containsEntry(0, "q1").containsEntry(3, "200.00").containsEntry(4, "否");

        // Mode current exports only the requested page, one row for size 1, plus the header; mode
        // all exports both rows despite size 1.
        assertThat(rows(download("/enterprisewater/enterpriseWater/export", "mode", "current", "current", "1", "size", "1"))).hasSize(2);
        assertThat(rows(download("/enterprisewater/enterpriseWater/export", "mode", "all", "size", "1"))).hasSize(3);
        // exportFields limits the sheet to the named property, headed 金额.
        assertThat(rows(download("/enterprisewater/enterpriseWater/export", "mode", "all", "exportFields", "amount")).get(0))
                .containsExactly(Map.entry(0, "金额"));
    }

    @Test
    void buildingImportFindsTheParkByNameAndExportWritesIt() throws Exception {
        String parkId = park("海湾园区", "13900000001");
        // The template's header lists the columns; each cell is placed at its header's index, and
        // the rest stay null.
        List<String> head = rows(download("/buildinginfo/buildingManagement/import/template")).get(0).values().stream().toList();
        String[] good = new String[head.size()];
        good[head.indexOf("所属园区")] = "海湾园区";
        good[head.indexOf("楼宇名称")] = "二号楼";
        good[head.indexOf("楼宇总面积")] = "800";
        good[head.indexOf("楼宇联系人电话")] = "13900000012";
        String[] bad = good.clone();
        bad[head.indexOf("所属园区")] = "不存在园区";
        bad[head.indexOf("楼宇名称")] = "三号楼";

        assertThat(upload("/buildinginfo/buildingManagement/import", xlsx(List.of(head, Arrays.asList(good), Arrays.asList(bad)))))
                .isEqualTo("成功导入1条，失败1条：第3行：未找到：不存在园区");
        assertThat(jdbc.queryForMap("select building_name, park_management from yl_building_management"))
                .containsEntry("building_name", "二号楼").containsEntry("park_management", parkId);

        List<Map<Integer, String>> exported = rows(download("/buildinginfo/buildingManagement/export", "mode", "all"));
        assertThat(exported).hasSize(2);
        // Export turns the stored park id back into the park name in column 0.
        assertThat(exported.get(1)).containsEntry(0, "海湾园区").containsEntry(1, "二号楼");
    }
}
