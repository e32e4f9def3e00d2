/*
 * Checks that ContactRecordRecruitAdapter clears every field when it rebinds a recycled row to a
 * record without user_info. Gson parses two records. The first has a name, work status, expected
 * place and introduction, and the second has only a uid. The first row's view is then handed back
 * as convertView for the second record.
 */
package com.dortario.work.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dortario.work.bean.ContactRecordRecruitBean;
import com.google.gson.Gson;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactRecordRecruitAdapterTest {

    @Test
    public void aReusedRowForAPersonWithoutUserInfoKeepsNothingOfThePreviousPerson() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContactRecordRecruitBean records = new Gson().fromJson("{\"list\":[{\"uid\":7,\"user_info\":{\"real_name\":\"李四\","
                + "\"work_status\":\"正在找工作\",\"expect_addr_str\":\"成都\",\"introduce\":\"木工十年\"}},{\"uid\":8}]}", ContactRecordRecruitBean.class);
        ContactRecordRecruitAdapter adapter = new ContactRecordRecruitAdapter(activity, records.getList());
        FrameLayout parent = new FrameLayout(activity);

        View row = adapter.getView(0, null, parent);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Passing the first row back as convertView makes the adapter bind position 1 into the
        // same views, where the previous person's text could remain.
        row = adapter.getView(1, row, parent);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_find_status)).getText().toString());
        // The head view's second child is a TextView, and its text must be empty too.
        assertEquals("", ((TextView) ((ViewGroup) row.findViewById(R.id.riv_head)).getChildAt(1)).getText().toString());
        // With no user info, the place and introduction views are hidden rather than left showing
        // old text.
        assertEquals(View.GONE, row.findViewById(R.id.tv_expect_addr).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_introduce).getVisibility());
    }
}
