/*
 * Drives the dashboard, home-page and map endpoints over one data set built through the
 * controllers before each test, and checks each figure against sums worked out from that data. The
 * fields fix the periods relative to the current month, and the setup fills the ids the tests
 * filter by. Expectations that include last month switch on whether the current month is January.
 */
package com.lanvefen;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * Park P with buildings B1 (1000) and B2 (800), park P2 with B3 (500, no enterprises);
 * E1 (200, 软件) and E2 (100, 软件+制造) in B1, E3 (300, 制造) in B2; sales (lb 1) and tax (lb 2) rows
 * of this month, last month and this month a year ago; three staff rows.
 */
class DashboardTest extends ApiTest {

    /**
     * Periods are YearMonth strings in yyyy-MM form, the same form the sale rows carry in des1 and
     * des2; each is fixed when the test instance is created.
     */
    private final String month = YearMonth.now().toString();
    private final String lastMonth = YearMonth.now().minusMonths(1).toString();
    private final String monthLastYear = YearMonth.now().minusYears(1).toString();
    /**
     * False only in January, when last month belongs to the previous year; sums over this year
     * then lose last month's rows and sums over last year gain them.
     */
    private final boolean lastMonthThisYear = YearMonth.now().getMonthValue() > 1;
    private String p, p2, b1, b2, b3, e1, e2, e3;

    private void sale(String qy, String lb, String amount, String period) throws Exception {
        save("admin", "/saleinventory/saleInventory/save", Map.of("qiId", qy, "lb", lb, "amount", amount, "des1", period, "des2", period));
    }

    private void staff(String qy, String building, String sex, String partyMember) throws Exception {
        // Every staff row has education 3 and seniority 5 and belongs to park p, so those counts
        // equal the number of staff rows.
        save("admin", "/qyuser/qyUser/save", Map.of("qyId", qy, "name", "员工", "sex", sex, "educational", "3", "isPartyMember", partyMember,
                "seniority", "5", "belongingPark", p, "belongingBuilding", building));
    }

    private JsonNode dp(String path, String... params) throws Exception {
        return getJson("admin", path, params);
    }

    @BeforeEach
    void rows() throws Exception {
        // The industry dictionary the enterprises refer to: value 1 is 软件 and value 2 is 制造;
        // emptyTables removes these rows again.
        jdbc.update("insert into sys_dict_value (id, dict_type_id, value, label, del_flag) values "
                + "('i1', '1852233185762918402', '1', '软件', 0), ('i2', '1852233185762918402', '2', '制造', 0)");
        p = park("海湾园区", "13900000001");
        p2 = park("江滨园区", "13900000009");
        b1 = building(p, "一号楼", "13900000002", "1000");
        b2 = building(p, "二号楼", "13900000004", "800");
        b3 = building(p2, "三号楼", "13900000006", "500");
        e1 = enterprise(b1, "金山科技", "13900000003", "200", "1");
        e2 = enterprise(b1, "银河贸易", "13900000005", "100", "1,2");
        e3 = enterprise(b2, "海天物流", "13900000007", "300", "2");
        sale(e1, "1", "100", month);
        sale(e1, "2", "10", month);
        sale(e1, "1", "50", lastMonth);
        sale(e1, "2", "5", lastMonth);
        sale(e1, "1", "80", monthLastYear);
        sale(e1, "2", "8", monthLastYear);
        sale(e2, "1", "40", month);
        sale(e2, "2", "4", month);
        sale(e3, "1", "60", month);
        sale(e3, "2", "6", month);
        sale(e3, "2", "2", monthLastYear);
        staff(e1, b1, "1", "1");
        staff(e2, b1, "2", "0");
        staff(e3, b2, "1", "1");
    }

    @Test
    void enterpriseFiguresOfThisYearAndLast() throws Exception {
        JsonNode e = dp("/dp/dp/EnterpriseInfoStatistics", "qyid", e1);
        assertThat(e.get("name").asText()).isEqualTo("金山科技");
        // e1's sales this year are 100 this month plus 50 last month; in January the 50 moves to
        // last year, giving 80 + 50 = 130.
        assertThat(e.get("nowYearSale").asDouble()).isEqualTo(lastMonthThisYear ? 150 : 100);
        assertThat(e.get("nowYearIncome").asDouble()).isEqualTo(lastMonthThisYear ? 15 : 10);
        assertThat(e.get("lastYearSale").asDouble()).isEqualTo(lastMonthThisYear ? 80 : 130);
    }

    @Test
    void staffCountedBySexEducationPartyAndSeniority() throws Exception {
        JsonNode park = dp("/dp/dp/getSaleStatisticsForOnePark", "parkid", p);
        // Park p holds all three staff: sex 1 for e1 and e3, sex 2 for e2, and only e2 is not a
        // party member.
        assertThat(count(park, "sex", "1")).isEqualTo(2);
        assertThat(count(park, "sex", "2")).isEqualTo(1);
        assertThat(count(park, "educational", "3")).isEqualTo(3);
        assertThat(count(park, "is_party_member", "0")).isEqualTo(1);
        assertThat(count(park, "seniority", "5")).isEqualTo(3);
        JsonNode building = dp("/dp/dp/getSaleStatisticsForOneBuilding", "buildingid", b1);
        assertThat(count(building, "sex", "1")).isEqualTo(1);
        assertThat(count(building, "sex", "2")).isEqualTo(1);
        assertThat(dp("/dp/dp/getSaleStatisticsForPark").size()).isEqualTo(park.size());
        // b1's two staff give six rows (two sexes, two party values, one education, one
        // seniority); b2's single staff adds one row each for sex, education, party and seniority.
        assertThat(dp("/dp/dp/getSaleStatisticsForBuilding").size()).isEqualTo(building.size() + 4);
        assertThat(dp("/dp/dp/getSaleStatisticsForOneBuilding", "buildingid", b3).size()).isZero();
    }

    private static int count(JsonNode rows, String category, String item) {
        for (JsonNode row : rows) {
            if (row.get("category").asText().equals(category) && item.equals(row.path("item").asText())) {
                return row.get("num").asInt();
            }
        }
        return 0;
    }

    @Test
    void monthlyTrendAndMonthComparisons() throws Exception {
        JsonNode year = dp("/dp/dp/getSaleStatisticsForYear", "lyid", "", "qyid", "", "lb", "1");
        // The result lists months in order with January at index 0, so this month sits at its
        // month number minus one.
        JsonNode thisMonth = year.get(YearMonth.now().getMonthValue() - 1);
        // This month's sales are 100 + 40 + 60 = 200 over all enterprises; the same month a year
        // ago holds only e1's 80.
        assertThat(thisMonth.get("jnamount").asDouble()).isEqualTo(200);
        assertThat(thisMonth.get("qnamount").asDouble()).isEqualTo(80);
        assertThat(dp("/dp/dp/getSaleStatisticsForYear", "lyid", b2, "lb", "2").get(YearMonth.now().getMonthValue() - 1)
                .get("qnamount").asDouble()).isEqualTo(2);

        JsonNode park = dp("/dp/dp/getSaleStatisticsForHb", "yqid", p);
        // For park p, this month sums to 200, the same month last year to 80, and last month to
        // 50.
        assertThat(park.get("nowYearSale").asDouble()).isEqualTo(200);
        assertThat(park.get("nowYearLastSale").asDouble()).isEqualTo(80);
        assertThat(park.get("lastYearSale").asDouble()).isEqualTo(50);
        // Against a year earlier, (200 - 80) / 80 = 1.5 is printed as 150.0%; against last month,
        // (200 - 50) / 50 = 3 is printed as 300.0%.
        assertThat(park.get("saleTb").asText()).isEqualTo("150.0%");
        assertThat(park.get("saleHb").asText()).isEqualTo("300.0%");
        JsonNode empty = dp("/dp/dp/getSaleStatisticsForHb", "lyid", b3);
        assertThat(empty.get("nowYearSale").asDouble()).isZero();
        assertThat(empty.get("incomeTb").asText()).isEqualTo("0%");
    }

    @Test
    void newestPeriodAgainstTheSamePeriodAYearEarlier() throws Exception {
        JsonNode park = dp("/dp/dp/getSaleStatisticsForHb2", "yqid", p);
        assertThat(park.get("smonth").asText()).isEqualTo(month);
        // Tax in p this month is 10 + 4 + 6 = 20, against 8 + 2 = 10 a year earlier, a rise of (20
        // - 10) / 10 printed with two decimals.
        assertThat(park.get("nowYearIncome").asDouble()).isEqualTo(20);
        assertThat(park.get("lastYearIncome").asDouble()).isEqualTo(10);
        assertThat(park.get("incomeHb").asText()).isEqualTo("100.00%");
        assertThat(dp("/dp/dp/getSaleStatisticsForHb2", "qyid", e2).get("nowYearSale").asDouble()).isEqualTo(40);

        JsonNode buildings = dp("/dp/dp/getSaleStatisticsForYear2", "yqid", p);
        assertThat(buildings).hasSize(2);
        for (JsonNode b : buildings) {
            assertThat(b.get("sale").asDouble()).isEqualTo(b.get("id").asText().equals(b1) ? 140 : 60);
        }
        assertThat(dp("/dp/dp/getSaleStatisticsForYear2", "lyid", b1)).hasSize(2);
    }

    @Test
    void parkAndBuildingTablesAndEnterpriseDetails() throws Exception {
        for (JsonNode row : dp("/dp/dp/getStatisticsForPark")) {
            boolean first = row.get("id").asText().equals(p);
            // For p, building area is 1000 + 800, with three enterprises occupying 200 + 100 + 300
            // = 600 and tax this month of 20; p2 has only b3's 500.
            assertThat(row.get("building_area").asDouble()).isEqualTo(first ? 1800 : 500);
            assertThat(row.get("qy_num").asInt()).isEqualTo(first ? 3 : 0);
            assertThat(row.get("qy_area").asDouble()).isEqualTo(first ? 600 : 0);
            assertThat(row.get("income").asDouble()).isEqualTo(first ? 20 : 0);
        }
        JsonNode b = dp("/dp/dp/getStatisticsForBuild", "yqid", p, "lyid", b1).get(0);
        // Occupied area in b1 is 200 + 100 = 300, leaving 1000 - 300 = 700 free; sales this month
        // come to 140.
        assertThat(b.get("RZMJ").asDouble()).isEqualTo(300);
        assertThat(b.get("KYMJ").asDouble()).isEqualTo(700);
        assertThat(b.get("sale").asDouble()).isEqualTo(140);
        JsonNode empty = dp("/dp/dp/getStatisticsForBuild", "lyid", b3).get(0);
        assertThat(empty.get("RZMJ").asDouble()).isZero();
        assertThat(empty.get("KYMJ").asDouble()).isEqualTo(500);

        List<String> names = new ArrayList<>();
        // Industry 2 matches e3's "2" and also e2's "1,2", so the filter finds a code inside a
        // comma list.
        dp("/dp/dp/EnterpriseDetailTab", "yqid", p, "industry", "2").forEach(r -> names.add(r.get("name").asText()));
        assertThat(names).containsExactlyInAnyOrder("银河贸易", "海天物流");
        assertThat(dp("/dp/dp/EnterpriseDetailTab", "lyid", b1, "qyName", "金山").get(0).get("entry_time").asText()).startsWith("2024-03-01");
    }

    @Test
    void stagedInvoiceRowsAndEnterprisesAreImported() throws Exception {
        // ce22 turns this staged row into three sale rows: xs23 becomes the 10.00 sales row
        // spanning the year, ss23 the 1.00 tax row over the same span, and xs124 plus xs224 (3 +
        // 4) one 7.00 sales row over six months.
        jdbc.update("insert into ly_sale_import (name, xs23, ss23, xs124, xs224) values ('金山科技', '10', '1', '3', '4')");
        assertThat(call("admin", get("/dp/dp/ce22"))).isEqualTo("ok");
        assertThat(jdbc.queryForList("select concat(lb, ':', des1, ':', des2, ':', amount) from ly_sale_inventory where des1 like '2023%' or des2 = '2024-06' order by lb, des2",
                String.class)).containsExactly("1:2023-01:2023-12:10.00", "1:2024-01:2024-06:7.00", "2:2023-01:2023-12:1.00");

        // Inserted directly, bypassing the save endpoint that the other enterprises go through.
        jdbc.update("insert into ly_enterprise_info (id, name, phone, des1, del_flag) values ('e9', '新企业', '13900000019', ?, 0)", b1);
        assertThat(call("admin", get("/dp/dp/ce11"))).isEqualTo("ok");
        // After ce11 the enterprise is linked to an office of grade 4, and its phone works as
        // login and password.
        assertThat(id("select o.grade from sys_office_middle m join sys_office o on o.id = m.office_id where m.qy_id = 'e9'")).isEqualTo("4");
        assertThat(getJson("13900000019", "/enterpriseinfo/enterpriseInfo/list").get("records").get(0).get("name").asText()).isEqualTo("新企业");
    }

    @Test
    void homePageFigures() throws Exception {
        // Two parks; buildings total 1000 + 800 + 500 = 2300 in area, of which 2300 - 600 = 1700
        // is free; three enterprises; saleHb is (200 - 80) / 80.
        JsonNode back = dp("/firstdp/firstdp/BackendFirst");
        assertThat(back.get("yqcount").asInt()).isEqualTo(2);
        assertThat(back.get("louyuzmj").asDouble()).isEqualTo(2300);
        assertThat(back.get("kongzhimj").asDouble()).isEqualTo(1700);
        assertThat(back.get("qiyecount").asInt()).isEqualTo(3);
        assertThat(back.get("saleHb").asDouble()).isEqualTo(1.5);

        JsonNode app = dp("/firstdp/firstdp/AppFirst", "searchid", "");
        assertThat(app.get(0).fieldNames().next()).isEqualTo("一号楼");
        assertThat(app.get(0).get("三号楼").asDouble()).isZero();
        assertThat(app.get(1).get("monthrTax").asDouble()).isEqualTo(20);
        // This month's tax of 20 plus last month's 5 makes 25 for the year; in January last month
        // falls outside the year.
        assertThat(app.get(1).get("yearTax").asDouble()).isEqualTo(lastMonthThisYear ? 25 : 20);
        assertThat(app.get(2).get("二号楼").asDouble()).isEqualTo(800);
        // 软件 is in e1's and e2's industry lists, 2 of 3 enterprises, which gives 66.67 after
        // rounding.
        assertThat(app.get(3).get("软件").asDouble()).isEqualTo(66.67);

        assertThat(dp("/firstdp/firstdp/AppFirstAddNwe", "searchid", p).get(0).get("2024-03").asInt()).isEqualTo(3);
        assertThat(dp("/firstdp/firstdp/AppFirstAddTotle", "searchid", p).get(0).get("一号楼").asInt()).isEqualTo(2);
        JsonNode industries = dp("/firstdp/firstdp/AppFirst32", "searchid", b1);
        assertThat(industries).hasSize(2);
        // In b1, 软件 belongs to both e1 and e2 while 制造 belongs only to e2, so there are two
        // industries, with 软件 first at 2.
        assertThat(industries.get(0).get("industry").asText()).isEqualTo("软件");
        assertThat(industries.get(0).get("num").asInt()).isEqualTo(2);
        assertThat(dp("/firstdp/firstdp/AppFirst3", "searchid", b3)).isEmpty();
        assertThat(dp("/firstdp/firstdp/AppFirst4", "searchid", b1).get(0).get("银河贸易").asDouble()).isEqualTo(100);

        // Only e1 gets these markers, so b1's counts come from e1 alone; syxx adds num2: 2 in b1,
        // and 2 + 4 = 6 over all buildings.
        jdbc.update("update ly_enterprise_info set bz3 = '1', bz5 = '1', bz4 = '2025', num2 = 2, num3 = 1, soft_writing_numbers = 3 where id = ?", e1);
        jdbc.update("update ly_enterprise_info set num2 = 4 where id = ?", e3);
        JsonNode qyfx = dp("/firstdp/firstdp/getQyfx", "searchid", b1, "year", "2025");
        assertThat(qyfx.get("gjgq").asInt()).isEqualTo(1);
        assertThat(qyfx.get("yxsb").asInt()).isEqualTo(1);
        assertThat(qyfx.get("syxx").asInt()).isEqualTo(2);
        assertThat(qyfx.get("rzs").asInt()).isEqualTo(3);
        assertThat(dp("/firstdp/firstdp/getQyfx", "searchid", "", "year", "2025").get("syxx").asInt()).isEqualTo(6);
    }

    @Test
    void bigScreenBuildingFigures() throws Exception {
        // The qyid parameter here takes a building id; b1 has two enterprises and two staff, 140
        // in sales this month and 50 last month.
        JsonNode b = dp("/firstdp/firstdp/DPLYxx", "qyid", b1);
        assertThat(b.get("yqsl").asInt()).isEqualTo(2);
        assertThat(b.get("perNum").asInt()).isEqualTo(2);
        assertThat(b.get("nowYearSale").asDouble()).isEqualTo(140);
        assertThat(b.get("lastYearSale").asDouble()).isEqualTo(50);
        JsonNode empty = dp("/firstdp/firstdp/DPLYxx", "qyid", b3);
        assertThat(empty.get("yqsl").asInt()).isZero();
        assertThat(empty.get("nowYearIncome").asDouble()).isZero();
        sale(e3, "2", "0.1", lastMonth);
        sale(e3, "2", "0.2", lastMonth);
        // The two tax rows must total exactly 0.30 as text, which binary floating point would not
        // give.
        assertThat(dp("/firstdp/firstdp/DPLYxx", "qyid", b2).get("lastYearIncome").asText()).isEqualTo("0.30");

        JsonNode area = dp("/firstdp/firstdp/DPFirst1", "lyid", b1).get(0);
        // b1 has two enterprises in 1000 area with 300 occupied; without a filter the free area is
        // 2300 - 600 = 1700.
        assertThat(area.get("rzqys").asInt()).isEqualTo(2);
        assertThat(area.get("sumArea").asDouble()).isEqualTo(1000);
        assertThat(area.get("KYMJ").asDouble()).isEqualTo(700);
        assertThat(dp("/firstdp/firstdp/DPFirst1").get(0).get("KYMJ").asDouble()).isEqualTo(1700);
        assertThat(dp("/firstdp/firstdp/getBuild").size()).isEqualTo(3);
        jdbc.update("update ly_park_management set longitude = '119.10', latitude = '33.10' where id = ?", p);
        assertThat(dp("/firstdp/firstdp/DPFirst")).hasSize(3);
        JsonNode park = dp("/firstdp/firstdp/DPFirst").get(0).get("海湾园区");
        assertThat(park.get("经度").asText()).isEqualTo("119.10");
        assertThat(park.get("纬度").asText()).isEqualTo("33.10");
    }

    @Test
    void mapListsBuildingsAndGroupsCompaniesByPinyinInitial() throws Exception {
        assertThat(dp("/map/mapVisualization/getBuildingList")).hasSize(3);
        JsonNode groups = dp("/map/mapVisualization/getCompanyList", "buildingId", "", "companyName", "");
        List<String> initials = new ArrayList<>();
        groups.forEach(g -> initials.add(g.get("name").asText()));
        // Groups are ordered by the pinyin initial of the names: 海天物流 H, 金山科技 J, 银河贸易 Y.
        assertThat(initials).containsExactly("H", "J", "Y");
        assertThat(groups.get(1).get("companyList").get(0).get("companyName").asText()).isEqualTo("金山科技");
        assertThat(dp("/map/mapVisualization/getCompanyList", "buildingId", b1, "companyName", "银河")).hasSize(1);
        // The count comes back as a bare number in the body: 2 for b1 and 0 for b3.
        assertThat(call("admin", get("/map/mapVisualization/getCompanyNum"), "buildingId", b1)).isEqualTo("2");
        assertThat(call("admin", get("/map/mapVisualization/getCompanyNum"), "buildingId", b3)).isEqualTo("0");
    }
}
