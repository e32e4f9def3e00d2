/*
 * Drives the contacted-me labour list through the shared fragment run. A one-entry reply is served
 * for page one, and the test checks the endpoint path, the pg and type form fields in the request
 * body, and that exactly one row is shown. One row is expected even for an entry that carries no
 * user_info object.
 */
package com.dortario.work.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;

public class ContactedMeLabourFragmentTest extends WorkListFragmentRun {

    @Test
    public void listsTheLabourWhoContactedMeOfPageOne() throws Exception {
        RecordedRequest request = showFirstPage(new ContactedMeLabourFragment(), "{\"state\":1,\"values\":{\"list\":[{\"uid\":7,\"user_info\":{\"real_name\":\"李四\"}}]}}");
        assertEquals("/foreman/helper-for-contact-me", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("pg=1"));
        assertTrue(body, body.contains("type=1"));
        assertEquals(1, rows());
    }

    /** A contact whose user_info is missing is still listed instead of crashing the list. */
    @Test
    public void aContactWithoutUserInfoIsListed() throws Exception {
        showFirstPage(new ContactedMeLabourFragment(), "{\"state\":1,\"values\":{\"list\":[{\"uid\":7,\"role_type\":1}]}}");
        assertEquals(1, rows());
    }
}
