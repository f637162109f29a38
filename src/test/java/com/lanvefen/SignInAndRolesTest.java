/*
 * Checks the accounts built when parks, buildings and enterprises are saved. Saving creates
 * offices linked through sys_office_middle and users whose login name is the saved phone. Edits
 * rename those offices or move the user to a new phone. Other tests sign in as these users and
 * check that lists and exports narrow to their own park, building or enterprise, and that other
 * modules answer 403, or 401 once a login is gone. Direct jdbc writes set up permissions,
 * dictionary values and office moves that the HTTP calls then read.
 */
package com.lanvefen;

import com.fasterxml.jackson.databind.JsonNode;
import com.lanvefen.sys.service.UserService;
import com.lanvefen.sys.service.dto.OfficeDTO;
import com.lanvefen.sys.service.dto.RoleDTO;
import com.lanvefen.sys.service.dto.UserDTO;
import com.lanvefen.security.util.SecurityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class SignInAndRolesTest extends ApiTest {

    /**
     * Used here only to create a park user, which the park, building and enterprise saves in these
     * tests do not create.
     */
    @Autowired
    private UserService userService;

    /**
     * Collects one field as text from each record, in list order; a response without records
     * throws NullPointerException.
     */
    private static List<String> names(JsonNode page, String field) {
        List<String> names = new ArrayList<>();
        page.get("records").forEach(r -> names.add(r.get(field).asText()));
        return names;
    }

    @Test
    void savingParkBuildingAndEnterpriseCreatesTheirOfficesAndUsers() throws Exception {
        String parkId = park("海湾园区", "13900000001");
        String buildingId = building(parkId, "一号楼", "13900000002", "1000");
        String enterpriseId = enterprise(buildingId, "金山科技", "13900000003", "200", "1");

        // Type '1' links a park, '2' a building and '3' an enterprise to its office; the first two
        // link through ly_id and the enterprise through qy_id.
        String parkOffice = id("select office_id from sys_office_middle where ly_id = ? and type = '1'", parkId);
        String buildingOffice = id("select office_id from sys_office_middle where ly_id = ? and type = '2'", buildingId);
        String enterpriseOffice = id("select office_id from sys_office_middle where qy_id = ? and type = '3'", enterpriseId);
        // The enterprise office sits at grade 4, and parent_ids lists its ancestors, each followed
        // by a comma: the fixed root ids, then the park office, then the building office.
        assertThat(jdbc.queryForMap("select name, grade, parent_ids from sys_office where id = ?", enterpriseOffice))
                .containsEntry("name", "金山科技").containsEntry("grade", "4")
                .containsEntry("parent_ids", "0,1852255263109984258," + parkOffice + "," + buildingOffice + ",");
        assertThat(id("select office_id from sys_user where login_name = '13900000002'")).isEqualTo(buildingOffice);
        // The enterprise user gets this role; a later test grants the same role the export
        // permission.
        assertThat(id("select role_id from sys_user_role r join sys_user u on u.id = r.user_id where u.login_name = '13900000003'"))
                .isEqualTo("38a14f1f42ed424eab4cb5d489596b0d");
    }

    @Test
    void parkSaveRefusesAUsedPhoneAndAUsedNameAndEditRenamesTheOffice() throws Exception {
        String parkId = park("海湾园区", "13900000001");
        building(parkId, "一号楼", "13900000002", "1000");
        // This building shares the park's name, so one grade 3 office is also called 海湾园区.
        building(parkId, "海湾园区", "13900000004", "10");
        // The phone already belongs to the building user made above, so the new park is refused.
        mvc.perform(post("/parkmanagement/parkManagement/save").with(as("admin")).contentType("application/json")
                .content("{\"parkName\":\"新园区\",\"propertyPhone\":\"13900000002\"}")).andExpect(status().isBadRequest());
        // The name is already taken, so this save is refused too; the count below confirms neither
        // refused save stored a row.
        mvc.perform(post("/parkmanagement/parkManagement/save").with(as("admin")).contentType("application/json")
                .content("{\"parkName\":\"海湾园区\",\"propertyPhone\":\"13900000009\"}")).andExpect(status().isBadRequest());
        assertThat(jdbc.queryForObject("select count(*) from ly_park_management", Integer.class)).isEqualTo(1);

        // Renaming the park renames only the grade 2 office; the grade 3 building office with the
        // old name keeps it.
        save("admin", "/parkmanagement/parkManagement/save", Map.of("id", parkId, "parkName", "海湾新园区", "propertyPhone", "13900000001"));
        assertThat(id("select name from sys_office where grade = '2'")).isEqualTo("海湾新园区");
        assertThat(id("select name from sys_office where grade = '3' and name like '海湾%'")).isEqualTo("海湾园区");
    }

    @Test
    void buildingSaveRefusesAUsedNameAndANewPhoneMovesTheUser() throws Exception {
        String parkId = park("海湾园区", "13900000001");
        // An extra office row exists before the building save; the next checks confirm the
        // building user still lands in the office linked through sys_office_middle.
        jdbc.update("insert into sys_office (id, name, type, grade, del_flag) values ('0', '一号楼物业', '2', '4', 0)");
        String buildingId = building(parkId, "一号楼", "13900000002", "1000");
        String office = id("select office_id from sys_office_middle where ly_id = ? and type = '2'", buildingId);
        assertThat(id("select office_id from sys_user where login_name = '13900000002'")).isEqualTo(office);
        // A second 一号楼 in the same park is refused with 400.
        mvc.perform(post("/buildinginfo/buildingManagement/save").with(as("admin")).contentType("application/json")
                .content("{\"buildingName\":\"一号楼\",\"buildingArea\":\"1\",\"reserve2\":\"139\",\"parkManagement\":{\"id\":\"" + parkId + "\"}}"))
                .andExpect(status().isBadRequest());

        // Renaming the building renames its linked office.
        save("admin", "/buildinginfo/buildingManagement/save", Map.of("id", buildingId, "buildingName", "一号楼B", "reserve2", "13900000002",
                "buildingArea", "1000", "parkManagement", Map.of("id", parkId)));
        assertThat(id("select name from sys_office where id = ?", office)).isEqualTo("一号楼B");
        // Changing the phone moves the user: the old login gets 401, and the new login sees the
        // building, whose office keeps the same name.
        save("admin", "/buildinginfo/buildingManagement/save", Map.of("id", buildingId, "buildingName", "一号楼B", "reserve2", "13900000022",
                "buildingArea", "1000", "parkManagement", Map.of("id", parkId)));
        mvc.perform(get("/buildinginfo/buildingManagement/list").with(as("13900000002"))).andExpect(status().isUnauthorized());
        assertThat(names(getJson("13900000022", "/buildinginfo/buildingManagement/list"), "buildingName")).containsExactly("一号楼B");
        assertThat(id("select name from sys_office where id = ?", office)).isEqualTo("一号楼B");
    }

    @Test
    void listsNarrowToTheSignedInBuildingEnterpriseAndPark() throws Exception {
        String parkId = park("海湾园区", "13900000001");
        String otherPark = park("江滨园区", "13900000009");
        String b1 = building(parkId, "一号楼", "13900000002", "1000");
        String b2 = building(otherPark, "二号楼", "13900000004", "800");
        String e1 = enterprise(b1, "金山科技", "13900000003", "200", "1");
        String e2 = enterprise(b2, "银河贸易", "13900000005", "100", "2");
        save("admin", "/saleinventory/saleInventory/save", Map.of("qiId", e1, "lb", "1", "amount", "100", "des1", "2024-01", "des2", "2024-01"));
        save("admin", "/saleinventory/saleInventory/save", Map.of("qiId", e2, "lb", "1", "amount", "200", "des1", "2024-01", "des2", "2024-01"));

        // Admin sees both buildings, while each signed-in user below sees only rows under its own
        // building or enterprise.
        assertThat(names(getJson("admin", "/buildinginfo/buildingManagement/list"), "buildingName")).hasSize(2);
        assertThat(names(getJson("13900000002", "/buildinginfo/buildingManagement/list"), "buildingName")).containsExactly("一号楼");
        assertThat(names(getJson("13900000002", "/enterpriseinfo/enterpriseInfo/list"), "name")).containsExactly("金山科技");
        assertThat(names(getJson("13900000005", "/enterpriseinfo/enterpriseInfo/list"), "name")).containsExactly("银河贸易");
        // Sales narrow the same way, and amounts come back with two decimals.
        assertThat(names(getJson("13900000005", "/saleinventory/saleInventory/list"), "amount")).containsExactly("200.00");
        // The enterprise role gets export permission only around this call; the delete afterwards
        // takes it away again.
        jdbc.update("insert into sys_role_permission values ('38a14f1f42ed424eab4cb5d489596b0d', 'saleinventory:saleInventory:export')");
        byte[] xlsx = mvc.perform(get("/saleinventory/saleInventory/export").param("mode", "all").with(as("13900000005")))
                .andReturn().getResponse().getContentAsByteArray();
        jdbc.update("delete from sys_role_permission where role_id = '38a14f1f42ed424eab4cb5d489596b0d' and permission like '%saleInventory:export'");
        // The export holds two rows, one of which contains this enterprise's own amount, 200.00.
        assertThat(ExcelTest.rows(xlsx)).hasSize(2).anySatisfy(row -> assertThat(row).containsValue("200.00"));

        // a park user: the park's office with the park role
        UserDTO parkUser = new UserDTO();
        parkUser.setLoginName("13900000007");
        // The password is the login name, encoded with the same helper the application uses.
        parkUser.setPassword(SecurityUtils.encryptPassword("13900000007"));
        parkUser.setLoginFlag("1");
        OfficeDTO office = new OfficeDTO();
        // The user is placed in the office of 江滨园区, and its list below shows only that park.
        office.setId(id("select office_id from sys_office_middle where ly_id = ? and type = '1'", otherPark));
        parkUser.setOfficeDTO(office);
        RoleDTO role = new RoleDTO();
        role.setId("1861216543360913410");
        parkUser.setRoleDTOList(List.of(role));
        userService.saveOrUpdate(parkUser);
        assertThat(names(getJson("13900000007", "/parkmanagement/parkManagement/list"), "parkName")).containsExactly("江滨园区");
        // Moving the same user to the root office empties its park list, so park narrowing follows
        // the user's office, not only its role.
        jdbc.update("update sys_user set office_id = '1852255263109984258' where login_name = '13900000007'");
        assertThat(names(getJson("13900000007", "/parkmanagement/parkManagement/list"), "parkName")).isEmpty();

        // A building user may not open the park or sales lists at all.
        mvc.perform(get("/parkmanagement/parkManagement/list").with(as("13900000002"))).andExpect(status().isForbidden());
        mvc.perform(get("/saleinventory/saleInventory/list").with(as("13900000002"))).andExpect(status().isForbidden());
    }

    @Test
    void enterpriseExportNarrowsAndEditMovesTheUserToTheNewPhone() throws Exception {
        String parkId = park("海湾园区", "13900000001");
        String b1 = building(parkId, "一号楼", "13900000002", "1000");
        String e1 = enterprise(b1, "金山科技", "13900000003", "200", "1");
        enterprise(b1, "银河贸易", "13900000005", "100", "2");
        // In mode all, the enterprise user's export still leaves out the other enterprise in the
        // same building.
        byte[] xlsx = mvc.perform(get("/enterpriseinfo/enterpriseInfo/export").param("mode", "all").with(as("13900000003")))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        assertThat(ExcelTest.rows(xlsx)).hasSize(2).anySatisfy(row -> assertThat(row).containsValue("金山科技"))
                .noneSatisfy(row -> assertThat(row).containsValue("银河贸易"));

        // The user's password is changed so the next sign-in can show whether the edit below
        // resets it.
        jdbc.update("update sys_user set password = ? where login_name = '13900000003'", SecurityUtils.encryptPassword("own"));
        save("admin", "/enterpriseinfo/enterpriseInfo/save", Map.of("id", e1, "name", "金山科技", "industry", "1", "entryTime", "2024-03-01",
                "floor", "4", "lxr", "联系人", "phone", "13900000003", "des1", b1));
        // An edit that keeps the phone leaves the user's password alone.
        mvc.perform(get("/enterpriseinfo/enterpriseInfo/list").with(httpBasic("13900000003", "own"))).andExpect(status().isOk());
        // A new phone retires the old login with 401 and moves the enterprise to a user named by
        // the new phone.
        save("admin", "/enterpriseinfo/enterpriseInfo/save", Map.of("id", e1, "name", "金山科技", "industry", "1", "entryTime", "2024-03-01",
                "floor", "3", "lxr", "联系人", "phone", "13900000033", "des1", b1));
        mvc.perform(get("/enterpriseinfo/enterpriseInfo/list").with(as("13900000003"))).andExpect(status().isUnauthorized());
        assertThat(names(getJson("13900000033", "/enterpriseinfo/enterpriseInfo/list"), "name")).containsExactly("金山科技");
    }

    @Test
    void queryQyByIdDescribesTheUsersBuildingOrEnterprise() throws Exception {
        String parkId = park("海湾园区", "13900000001");
        String b1 = building(parkId, "一号楼", "13900000002", "1000");
        enterprise(b1, "金山科技", "13900000003", "200", "1");
        String buildingUser = id("select id from sys_user where login_name = '13900000002'");
        String enterpriseUser = id("select id from sys_user where login_name = '13900000003'");
        // For a building user the text is building, 联系人 and phone joined by hyphens; for an
        // enterprise user it is building, enterprise name and 3.
        assertThat(call("13900000002", get("/enterprisedemands/enterpriseDemands/queryQyById"), "userid", buildingUser))
                .isEqualTo("一号楼-联系人-13900000002");
        assertThat(call("13900000003", get("/enterprisedemands/enterpriseDemands/queryQyById"), "userid", enterpriseUser))
                .isEqualTo("一号楼-金山科技-3");
    }

    @Test
    void enterpriseListNamesTheIndustriesFromTheDictionary() throws Exception {
        // Both values belong to the dictionary type the enterprise list uses for industry labels.
        jdbc.update("insert into sys_dict_value (id, dict_type_id, value, label, del_flag) values "
                + "('i1', '1852233185762918402', '1', '软件', 0), ('i2', '1852233185762918402', '2', '制造', 0)");
        String b1 = building(park("海湾园区", "13900000001"), "一号楼", "13900000002", "1000");
        enterprise(b1, "金山科技", "13900000003", "200", "1,2");
        enterprise(b1, "银河贸易", "13900000005", "100", "2");
        // Filtering on industry "1" keeps the enterprise coded "1,2" and drops the one coded "2";
        // its codes come back as labels joined by a comma.
        JsonNode page = getJson("admin", "/enterpriseinfo/enterpriseInfo/list", "industry", "1");
        assertThat(names(page, "industryName")).containsExactly("软件,制造");
        assertThat(names(page, "lyname")).containsExactly("一号楼");
    }
}
