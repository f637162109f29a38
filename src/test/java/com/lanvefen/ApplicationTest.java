/*
 * Checks against the full application that a park saved by the admin shows up in the paged list,
 * and that the list answers 401 without credentials or with a wrong password.
 */
package com.lanvefen;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class ApplicationTest extends ApiTest {

    @Test
    void seededAdministratorGetsAPageOfParks() throws Exception {
        park("海湾园区", "13900000001");
        var page = getJson("admin", "/parkmanagement/parkManagement/list1", "current", "1", "size", "10");
        // Only one park exists after emptyTables, so a page of size 10 holds exactly that park.
        assertThat(page.get("total").asInt()).isEqualTo(1);
        assertThat(page.get("records").get(0).get("parkName").asText()).isEqualTo("海湾园区");
    }

    @Test
    void signInIsRequiredAndChecked() throws Exception {
        mvc.perform(get("/parkmanagement/parkManagement/list1")).andExpect(status().isUnauthorized());
        // The right name with a wrong password is rejected the same way as no credentials.
        mvc.perform(get("/parkmanagement/parkManagement/list1").with(httpBasic("admin", "wrong"))).andExpect(status().isUnauthorized());
    }
}
