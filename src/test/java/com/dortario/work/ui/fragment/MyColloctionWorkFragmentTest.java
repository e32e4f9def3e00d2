/*
 * Loads page one of the collected jobs list from a one-entry reply whose job sits under work_info,
 * then checks the request path, the pg and list_type form fields, and the single row.
 */
package com.dortario.work.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;

public class MyColloctionWorkFragmentTest extends WorkListFragmentRun {

    @Test
    public void listsTheCollectedJobsOfPageOne() throws Exception {
        RecordedRequest request = showFirstPage(new MyColloctionWorkFragment(), "{\"state\":1,\"values\":{\"list\":[{\"work_info\":{\"pro_title\":\"招木工\",\"approval_integral\":\"4.5\"},\"user_info\":{\"real_name\":\"李四\"}}]}}");
        assertEquals("/worker/collect-record", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("pg=1"));
        // list_type=2 tells this list apart from the list_type=1 list served by the same
        // collect-record path.
        assertTrue(body, body.contains("list_type=2"));
        assertEquals(1, rows());
    }
}
