/*
 * Checks how GlobalVariable derives the current company from a saved group. A company counts as
 * its own company, and a team takes its belonging company id. A belonging id of "0" marks a
 * personal group. GlobalVariable's state is static, so it is reset after each test.
 */
package com.dortario.constance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortario.common.GroupDiscussionInfo;

import org.junit.After;
import org.junit.Test;

public class GlobalVariableTest {

    private static GroupDiscussionInfo group(String classType, String groupId, String companyId) {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setClass_type(classType);
        info.setGroup_id(groupId);
        info.setBelong_company_id(companyId);
        return info;
    }

    @After
    public void tearDown() {
        GlobalVariable.reset();
    }

    @Test
    public void aCompanyIsItsOwnCompany() {
        // The belonging company id is null, yet the current company id is the group's own id "7".
        GlobalVariable.saveProjectCompanyInfo(group("company", "7", null));
        assertTrue(GlobalVariable.isCompany());
        assertEquals("7", GlobalVariable.getCurrCompanyId());
        assertFalse(GlobalVariable.beLongToPersonGroup());
    }

    @Test
    public void aProjectBelongsToItsCompanyOrToNoOne() {
        GlobalVariable.saveProjectCompanyInfo(group("team", "12", "7"));
        assertEquals("7", GlobalVariable.getCurrCompanyId());
        assertFalse(GlobalVariable.beLongToPersonGroup());
        // "7" gives false, "0" gives true.
        GlobalVariable.saveProjectCompanyInfo(group("team", "13", "0"));
        assertTrue(GlobalVariable.beLongToPersonGroup());
    }
}
