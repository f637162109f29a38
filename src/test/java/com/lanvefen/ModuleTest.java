/*
 * Exercises the park system's record modules through MockMvc, mostly as the admin user. The tests
 * check list filters, joined names, reads by id, edits, deletes, audits and validation. Six
 * enterprise-linked modules and the demands module share saveSearchEditDelete, which compares list
 * totals with exact counts. Those counts hold only if each table has no other rows when the test
 * starts. Requests go through the inherited save, getJson and call helpers, and stored values are
 * checked through jdbc and id, so each test checks both the API answer and the database.
 */
package com.lanvefen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class ModuleTest extends ApiTest {

    /**
     * Reads more as alternating keys and values laid over row, with later pairs winning. For
     * example, with({amount=90}, "amount", "1000", "isPay", "0") gives {amount=1000, isPay=0}. An
     * odd-length more throws ArrayIndexOutOfBoundsException on its last key.
     */
    private static Map<String, Object> with(Map<String, Object> row, Object... more) {
        // A copy is required because callers pass Map.of maps, whose put throws
        // UnsupportedOperationException; the caller's map is left as it was.
        Map<String, Object> copy = new HashMap<>(row);
        for (int i = 0; i < more.length; i += 2) {
            copy.put((String) more[i], more[i + 1]);
        }
        return copy;
    }

    /**
     * Saves two rows, finds one by a search, reads it back, edits it and deletes it.
     * searchField/searchValue match only the second row; checkField is read back after the edit.
     */
    private void saveSearchEditDelete(String path, String table, Map<String, Object> first, Map<String, Object> second,
                                      String searchField, String searchValue, String checkField, String editedValue,
                                      String joinedField, String joinedValue) throws Exception {
        // Both rows are saved before the search so the filter has a row to skip; the first row is
        // never touched and must be the only row left at the end.
        save("admin", "/" + path + "/save", first);
        save("admin", "/" + path + "/save", second);
        // The search value is sent exactly as given, so range forms such as "100," or ",60" reach
        // the server unchanged; a page of 10 easily covers two rows.
        JsonNode page = getJson("admin", "/" + path + "/list", searchField, searchValue, "current", "1", "size", "10");
        assertThat(page.get("total").asInt()).as(path).isEqualTo(1);
        String id = page.get("records").get(0).get("id").asText();
        // The camelCase field is turned into its column name: isPay becomes is_pay, and
        // electricityConsumption becomes electricity_consumption. Because the lookup uses second's
        // value, every caller picks a checkField whose value differs between the two rows.
        assertThat(id).isEqualTo(id("select id from " + table + " where " + checkField.replaceAll("([A-Z])", "_$1").toLowerCase() + " = ?",
                second.get(checkField)));
        // A null joinedField skips the join check, as for demands, which carry no enterprise.
        if (joinedField != null) {
            assertThat(page.get("records").get(0).get(joinedField).asText()).as(path).isEqualTo(joinedValue);
        }

        JsonNode one = getJson("admin", "/" + path + "/queryById", "id", id);
        // Values are compared as text, so second's value is turned into a string with toString
        // before the comparison.
        assertThat(one.get(checkField).asText()).as(path).isEqualTo(second.get(checkField).toString());

        // The edit resends the whole second row with its id and one changed field. The total of 1
        // after the delete holds only if this save updates in place rather than adding a third
        // row.
        save("admin", "/" + path + "/save", with(second, "id", id, checkField, editedValue));
        assertThat(getJson("admin", "/" + path + "/queryById", "id", id).get(checkField).asText()).as(path).isEqualTo(editedValue);

        // The delete endpoint takes the id in its ids parameter.
        call("admin", delete("/" + path + "/delete"), "ids", id);
        // With no filter, the list must now hold just the untouched first row.
        JsonNode rest = getJson("admin", "/" + path + "/list", "current", "1", "size", "10");
        assertThat(rest.get("total").asInt()).as(path).isEqualTo(1);
        assertThat(rest.get("records").get(0).get("id").asText()).as(path).isNotEqualTo(id);
    }

    @Test
    void enterpriseRecordModulesSaveSearchEditAndDelete() throws Exception {
        // One park, building and enterprise back every module below; qy is the enterprise id each
        // row links to.
        String building = building(park("海湾园区", "13900000001"), "一号楼", "13900000002", "1000");
        String qy = enterprise(building, "金山科技", "13900000003", "200", "1");

        // amounts, degrees and consumption compare as numbers ("90" is below "100"); a date finds the rows of that day
        Map<String, Object> water = Map.of("qyId", qy, "stime", "2024-01", "etime", "2024-02", "amount", "90", "isPay", "1");
        // "100," keeps the 1000 row and drops the 90 one, as the expected total of 1 shows; the
        // edit then sets isPay back to "1".
        saveSearchEditDelete("enterprisewater/enterpriseWater", "ly_enterprise_water", water, with(water, "amount", "1000", "isPay", "0"),
                "amount", "100,", "isPay", "1", "qyName", "金山科技");

        Map<String, Object> electricity = Map.of("qyId", qy, "stime", "2024-01-01", "etime", "2024-02-01", "amount", "100",
                "degrees", "50", "isPay", "1");
        // "60,100" keeps degrees 80 and drops 50.
        saveSearchEditDelete("enterpriseelectricity/enterpriseElectricity", "ly_enterprise_electricity", electricity,
                with(electricity, "degrees", "80", "isPay", "0"), "degrees", "60,100", "isPay", "1", "qyName", "金山科技");

        Map<String, Object> property = Map.of("qyId", qy, "stime", "2024-01-01", "etime", "2024-02-01", "amount", "100", "isPay", "1");
        // Here the search field is the date, so the second row differs from the first only in
        // stime and isPay.
        saveSearchEditDelete("enterpriseproperty/enterpriseProperty", "ly_enterprise_property", property,
                with(property, "stime", "2024-02-01", "isPay", "0"), "stime", "2024-02-01", "isPay", "1", "qyName", "金山科技");

        Map<String, Object> other = Map.of("qyId", qy, "payTime", "2024-01", "carNum", "3", "electricityConsumption", "");
        // "500,1000" keeps the row with consumption 800 and drops the row whose consumption is an
        // empty string.
        saveSearchEditDelete("enterpriseother/enterpriseOther", "ly_enterprise_other", other,
                with(other, "payTime", "2024-06", "carNum", "5", "electricityConsumption", "800"),
                "electricityConsumption", "500,1000", "carNum", "6", "qyName", "金山科技");

        Map<String, Object> staff = Map.of("qyId", qy, "name", "张一", "sex", "1", "belongingPark", "p", "belongingBuilding", building);
        // The fragment "李" matches 李二 but not 张一, so name search matches part of the name; name is
        // both the search field and the edited field.
        saveSearchEditDelete("qyuser/qyUser", "ly_qy_user", staff, with(staff, "name", "李二", "sex", "2"),
                "name", "李", "name", "李三", "qyName", "金山科技");

        Map<String, Object> sale = Map.of("qiId", qy, "lb", "1", "amount", "100", "des1", "2024-01", "des2", "2024-01");
        // Sale rows link to the enterprise through qiId, not qyId, yet still list qyName; ",60"
        // keeps amount 20 and drops 100.
        saveSearchEditDelete("saleinventory/saleInventory", "ly_sale_inventory", sale, with(sale, "lb", "2", "amount", "20"),
                "amount", ",60", "lb", "1", "qyName", "金山科技");

        Map<String, Object> demand = Map.of("title", "停车位不足", "content", "需要更多车位");
        // Demands carry no enterprise, so no joined name is checked.
        saveSearchEditDelete("enterprisedemands/enterpriseDemands", "ly_enterprise_demands", demand, with(demand, "title", "网络故障"),
                "title", "网络", "title", "网络已修复", null, null);
        // No request sent a state, yet every remaining demand row holds "1".
        assertThat(jdbc.queryForList("select state from ly_enterprise_demands", String.class)).containsOnly("1");
    }

    @Test
    void salesListNarrowsToABuildingAndTheMapListReadsTheSameRows() throws Exception {
        String parkId = park("海湾园区", "13900000001");
        String b1 = building(parkId, "一号楼", "13900000002", "1000");
        String b2 = building(parkId, "二号楼", "13900000004", "800");
        String q1 = enterprise(b1, "金山科技", "13900000003", "200", "1");
        String q2 = enterprise(b2, "银河贸易", "13900000005", "100", "1");
        save("admin", "/saleinventory/saleInventory/save", Map.of("qiId", q1, "lb", "1", "amount", "100", "des1", "2024-01", "des2", "2024-01"));
        save("admin", "/saleinventory/saleInventory/save", Map.of("qiId", q2, "lb", "1", "amount", "200", "des1", "2024-01", "des2", "2024-01"));

        // des10 carries a building id, and only the sale of the enterprise in that building (银河贸易)
        // comes back.
        JsonNode page = getJson("admin", "/saleinventory/saleInventory/list", "des10", b2);
        assertThat(page.get("total").asInt()).isEqualTo(1);
        assertThat(page.get("records").get(0).get("qyName").asText()).isEqualTo("银河贸易");

        // The map list reads the same sale rows: "50,150" keeps 100 and drops 200, and the amount
        // comes back with two decimals.
        JsonNode map = getJson("admin", "/map/mapVisualization/list", "amount", "50,150");
        assertThat(map.get("total").asInt()).isEqualTo(1);
        assertThat(map.get("records").get(0).get("amount").asText()).isEqualTo("100.00");
    }

    @Test
    void parksBuildingsAndEnterprisesSearchReadEditAndDelete() throws Exception {
        String parkId = park("海湾园区", "13900000001");
        String otherPark = park("江滨园区", "13900000009");
        // The park name matches on a fragment, so "江滨" finds one of the two parks.
        JsonNode parks = getJson("admin", "/parkmanagement/parkManagement/list", "parkName", "江滨");
        assertThat(parks.get("total").asInt()).isEqualTo(1);

        String b1 = building(parkId, "一号楼", "13900000002", "1000");
        String b2 = building(parkId, "二号楼", "13900000004", "800");
        // reserve5 carries the park id and is combined with the name fragment, leaving only 二号楼.
        JsonNode buildings = getJson("admin", "/buildinginfo/buildingManagement/list", "buildingName", "二号", "reserve5", parkId);
        assertThat(buildings.get("total").asInt()).isEqualTo(1);
        assertThat(buildings.get("records").get(0).get("parkName").asText()).isEqualTo("海湾园区");
        assertThat(getJson("admin", "/buildinginfo/buildingManagement/list1", "buildingName", "一号").get("total").asInt()).isEqualTo(1);
        // queryById nests the park as a parkManagement object, and reserve2 holds the phone given
        // when the building was made.
        JsonNode building = getJson("admin", "/buildinginfo/buildingManagement/queryById", "id", b2);
        assertThat(building.get("parkManagement").get("parkName").asText()).isEqualTo("海湾园区");
        assertThat(building.get("reserve2").asText()).isEqualTo("13900000004");

        String q1 = enterprise(b1, "金山科技", "13900000003", "200", "1");
        enterprise(b2, "银河贸易", "13900000005", "100", "1");
        JsonNode enterprises = getJson("admin", "/enterpriseinfo/enterpriseInfo/list", "name", "金山");
        assertThat(enterprises.get("total").asInt()).isEqualTo(1);
        // lyname is the name of the enterprise's building.
        assertThat(enterprises.get("records").get(0).get("lyname").asText()).isEqualTo("一号楼");
        // A new enterprise reads des6 "1"; after the edit below it reads "2".
        assertThat(getJson("admin", "/enterpriseinfo/enterpriseInfo/queryById", "id", q1).get("des6").asText()).isEqualTo("1");
        assertThat(getJson("admin", "/buildinginfo/buildingManagement/list", "buildingName", "一号").get("records").get(0)
                .get("reserve3").asText()).isEqualTo("1");

        // The edit resends every field with the id; des1 is the building id.
        save("admin", "/enterpriseinfo/enterpriseInfo/save", Map.of("id", q1, "name", "金山科技", "industry", "1", "entryTime", "2024-03-01",
                "floor", "3", "lxr", "联系人", "phone", "13900000003", "des1", b1, "des5", "2024-12-01"));
        assertThat(getJson("admin", "/enterpriseinfo/enterpriseInfo/queryById", "id", q1).get("des6").asText()).isEqualTo("2");

        // Deleting one enterprise, building and park leaves one of each in the list1 and list
        // views.
        call("admin", delete("/enterpriseinfo/enterpriseInfo/delete"), "ids", q1);
        call("admin", delete("/buildinginfo/buildingManagement/delete"), "ids", b2);
        call("admin", delete("/parkmanagement/parkManagement/delete"), "ids", otherPark);
        assertThat(getJson("admin", "/enterpriseinfo/enterpriseInfo/list").get("total").asInt()).isEqualTo(1);
        assertThat(getJson("admin", "/buildinginfo/buildingManagement/list1").get("total").asInt()).isEqualTo(1);
        assertThat(getJson("admin", "/parkmanagement/parkManagement/list1").get("total").asInt()).isEqualTo(1);
        // DPFirst answers with an array; its third element maps enterprise names to objects whose
        // 经度 entry is null here.
        assertThat(getJson("admin", "/firstdp/firstdp/DPFirst").get(2).get("银河贸易").get("经度").isNull()).isTrue();
        // Deleting the last park leaves its building in place, and the building's parkName comes
        // back null.
        call("admin", delete("/parkmanagement/parkManagement/delete"), "ids", parkId);
        assertThat(getJson("admin", "/buildinginfo/buildingManagement/list").get("records").get(0).get("parkName").isNull()).isTrue();
    }

    @Test
    void saveWithARequiredFieldLeftEmptyIsRefusedWithItsMessage() throws Exception {
        // The body leaves out amount. The 400 carries the amount message on the exception MockMvc
        // resolved, not in the response body.
        mvc.perform(post("/enterprisewater/enterpriseWater/save").with(as("admin")).contentType("application/json")
                        .content("{\"qyId\":\"q\",\"stime\":\"2024-01\",\"etime\":\"2024-02\",\"isPay\":\"1\"}"))
                .andExpect(status().isBadRequest())
                .andExpect(result -> assertThat(result.getResolvedException().getMessage()).contains("金额不能为空"));
    }

    @Test
    void auditMarksEnterprisesAndSalesRows() throws Exception {
        String q1 = enterprise(building(park("海湾园区", "13900000001"), "一号楼", "13900000002", "1000"), "金山科技", "13900000003", "200", "1");
        save("admin", "/saleinventory/saleInventory/save", Map.of("qiId", q1, "lb", "1", "amount", "100", "des1", "2024-01", "des2", "2024-01"));
        // The single sale row lets a query with no where clause return its id.
        String sale = id("select id from ly_sale_inventory");
        // The ko endpoint audits the given ids and answers with plain text.
        mvc.perform(post("/enterpriseinfo/enterpriseInfo/ko").param("ids", q1).with(as("admin"))).andExpect(content().string("审核成功"));
        mvc.perform(post("/saleinventory/saleInventory/ko").param("ids", sale).with(as("admin"))).andExpect(content().string("审核成功"));
        assertThat(id("select des12 from ly_enterprise_info")).isEqualTo("1");
        // The concat checks two columns in one comparison: des4 "1" and des3 "0" give "10".
        assertThat(id("select concat(des4, des3) from ly_sale_inventory")).isEqualTo("10");
        // The enterprise's own user, signed in by its phone, may not audit sales.
        mvc.perform(post("/saleinventory/saleInventory/ko").param("ids", sale).with(as("13900000003"))).andExpect(status().isForbidden());
        // Reading a sale by id still joins the enterprise name through qiId.
        mvc.perform(get("/saleinventory/saleInventory/queryById").param("id", sale).with(as("admin")))
                .andExpect(jsonPath("$.qyName").value("金山科技"));
    }
}
