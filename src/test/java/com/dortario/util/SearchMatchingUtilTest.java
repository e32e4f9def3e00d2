/*
 * Checks SearchMatchingUtil's text search over JgjAddrList beans, which matches on the real name
 * and the telephone. match filters a list and keeps the matching members in order. matchObject
 * tests a single bean and returns either that bean or null.
 */
package com.dortario.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dortario.common.JgjAddrList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchMatchingUtilTest {

    /**
     * Builds a bean with only the two fields the search is asserted to look at.
     */
    private static JgjAddrList member(String name, String telephone) {
        JgjAddrList member = new JgjAddrList();
        member.setReal_name(name);
        member.setTelephone(telephone);
        return member;
    }

    @Test
    public void matchKeepsMembersWhoseNameOrTelephoneHoldsTheText() {
        JgjAddrList zhang = member("张三", "13800001111");
        JgjAddrList li = member("李四", "13900002222");
        List<JgjAddrList> list = Arrays.asList(zhang, li);

        assertEquals(Arrays.asList(zhang), SearchMatchingUtil.match(JgjAddrList.class, list, "张"));
        // "0002" sits in the middle of the number, so telephone matching finds a substring
        // anywhere, not just a prefix.
        assertEquals(Arrays.asList(li), SearchMatchingUtil.match(JgjAddrList.class, list, "0002"));
        // An empty search text keeps every member, in the original order.
        assertEquals(list, SearchMatchingUtil.match(JgjAddrList.class, list, ""));
        assertEquals(0, SearchMatchingUtil.match(JgjAddrList.class, list, "王").size());
    }

    @Test
    public void matchObjectIsNullWhenTheBeanDoesNotMatch() {
        JgjAddrList foreman = member("王五", "13700003333");
        assertSame(foreman, SearchMatchingUtil.matchObject(JgjAddrList.class, foreman, "3333"));
        // A miss yields null, not an empty list or a new bean.
        assertNull(SearchMatchingUtil.matchObject(JgjAddrList.class, foreman, "赵"));
    }
}
