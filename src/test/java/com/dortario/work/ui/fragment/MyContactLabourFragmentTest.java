/*
 * Loads page one of the contacted labour list and checks the request path, the pg and os fields
 * and the row count. It also checks the exact label a row builds from the reply's expected work
 * places.
 */
package com.dortario.work.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.torlanex.jgj.corporate.R;

import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;

public class MyContactLabourFragmentTest extends WorkListFragmentRun {

    @Test
    public void listsTheContactedLabourOfPageOne() throws Exception {
        RecordedRequest request = showFirstPage(new MyContactLabourFragment(), "{\"state\":1,\"values\":{\"list\":[{\"uid\":7,\"user_info\":{\"real_name\":\"李四\",\"expect_addr_str\":\"成都 绵阳\",\"expect_addr_arr\":[\"成都\",\"绵阳\"]}}]}}");
        assertEquals("/worker/find-helper-record", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("pg=1"));
        assertTrue(body, body.contains("os=A"));
        assertEquals(1, rows());
        // Position getHeaderViewsCount() is the first data row, and a null convertView makes the
        // adapter build a fresh row view rather than reuse one.
        View row = listView.getAdapter().getView(listView.getHeaderViewsCount(), null, listView);
        assertEquals("期望工作地：成都、绵阳", ((TextView) row.findViewById(R.id.tv_expect_address)).getText().toString());
    }
}
