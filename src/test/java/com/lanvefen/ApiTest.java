/*
 * Base for the API tests: each subclass boots the whole application with MockMvc and a
 * JdbcTemplate, and every test starts from emptied tables. Requests go through call, which adds
 * name-value parameters and HTTP Basic credentials and requires status 200. save posts a JSON body
 * the same way. park, building and enterprise create rows through the admin's controllers and read
 * the new id back by the unique name just used.
 */
package com.lanvefen;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.RequestPostProcessor;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Starts the whole application against MariaDB (database lanvefen_test) and empties its tables before each test.
 */
@SpringBootTest(properties = "DB_NAME=lanvefen_test")
@AutoConfigureMockMvc
public abstract class ApiTest {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * Builds request bodies with writeValueAsString and parses responses with readTree.
     */
    protected final ObjectMapper json = new ObjectMapper();

    @BeforeEach
    void emptyTables() {
        for (String table : List.of("ly_park_management", "yl_building_management", "ly_enterprise_info", "ly_enterprise_water",
                "ly_enterprise_electricity", "ly_enterprise_property", "ly_enterprise_other", "ly_qy_user", "ly_sale_inventory",
                "ly_enterprise_demands", "sys_office_middle", "ly_sale_import")) {
            jdbc.update("delete from " + table);
        }
        // Only rows with these fixed ids are kept, plus dictionary values of other types;
        // everything else tests add to these tables is removed.
        jdbc.update("delete from sys_user where id <> '1'");
        jdbc.update("delete from sys_user_role where user_id <> '1'");
        jdbc.update("delete from sys_office where id <> '1852255263109984258'");
        jdbc.update("delete from sys_dict_value where dict_type_id = '1852233185762918402'");
    }

    /** admin signs in with admin; the users the application creates use their phone as password */
    protected static RequestPostProcessor as(String login) {
        return httpBasic(login, "admin".equals(login) ? "admin" : login);
    }

    protected JsonNode getJson(String login, String url, String... params) throws Exception {
        return json.readTree(call(login, get(url), params));
    }

    /**
     * params are name-value pairs, so an odd count throws on the missing value; the body is read
     * as UTF-8 so Chinese text compares correctly.
     */
    protected String call(String login, MockHttpServletRequestBuilder request, String... params) throws Exception {
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request.with(as(login))).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    protected String save(String login, String url, Map<String, ?> body) throws Exception {
        return call(login, post(url).contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body)));
    }

    /**
     * queryForObject throws unless the query returns exactly one row, so the helpers below rely on
     * names being unique within a test.
     */
    protected String id(String sql, Object... args) {
        return jdbc.queryForObject(sql, String.class, args);
    }

    /** a park, saved through its controller; returns its id */
    protected String park(String name, String phone) throws Exception {
        // Map.of accepts no null values, so every field given here must be set.
        save("admin", "/parkmanagement/parkManagement/save", Map.of("parkName", name, "propertyPhone", phone));
        return id("select id from ly_park_management where park_name = ?", name);
    }

    /** a building in a park with its user (login and password = phone); returns its id */
    protected String building(String parkId, String name, String phone, String area) throws Exception {
        // The park is given as a nested object holding only its id.
        save("admin", "/buildinginfo/buildingManagement/save", Map.of("buildingName", name, "reserve2", phone,
                "buildingArea", area, "buildingContacts", "联系人", "parkManagement", Map.of("id", parkId)));
        return id("select id from yl_building_management where building_name = ?", name);
    }

    /** a settled enterprise in a building with its user (login and password = phone); returns its id */
    protected String enterprise(String buildingId, String name, String phone, String area, String industry) throws Exception {
        // des1 carries the building id; entryTime 2024-03-01 is what DashboardTest's monthly count
        // of new enterprises expects under 2024-03.
        save("admin", "/enterpriseinfo/enterpriseInfo/save", Map.of("name", name, "industry", industry, "entryTime", "2024-03-01",
                "floor", "3", "lxr", "联系人", "phone", phone, "des1", buildingId, "officeArea", area));
        return id("select id from ly_enterprise_info where name = ?", name);
    }
}
