/*
 * Robolectric tests of the lower part of a payment record's detail: the picture grid, the PDF
 * attachment view and the remark. A record with pictures and an attachment fills all three. A
 * record with neither shows the no-picture text, hides the grid and has an empty attachment list.
 */
package com.dortario.mvvm.receive_payment.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dortario.mvvm.receive_payment.activity.ReceivePaymentDetailHistoryActivity;
import com.dortario.mvvm.receive_payment.bean.CollectDetailBean;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.widget.PdfUpLoadView2;
import com.google.gson.Gson;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetailShowMoreFragmentTest {

    /** The fragment on a collection record's page, with the group it belongs to. */
    private View show(String json) {
        // The record is parsed from JSON, so any field the JSON omits keeps Gson's default.
        CollectDetailBean bean = new Gson().fromJson(json, CollectDetailBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivePaymentDetailHistoryActivity.class);
        intent.putExtras(GroupIdBean.createBundle("rp-more-g", "company"));
        intent.putExtra("BEAN", bean);
        // The detail-history activity is opened with the same record and group as the fragment
        // below.
        ActivityController<ReceivePaymentDetailHistoryActivity> controller = Robolectric.buildActivity(ReceivePaymentDetailHistoryActivity.class, intent).setup();
        DetailShowMoreFragment fragment = DetailShowMoreFragment.getInstance(bean, GroupIdBean.createBundle("rp-more-g", "company"));
        // Replaces whatever the container holds, so the view under test is this fragment's.
        // commitNow lets requireView work at once.
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.fl_history_container, fragment).commitNow();
        // Runs the work posted during setup so the grid and attachment views are filled before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    @Test
    public void showsTheRecordsPicturesAttachmentsAndRemark() {
        // Two image paths give two grid cells, a resource file list with one empty object gives
        // one attachment entry, and desc becomes the remark.
        View root = show("{\"collection_id\":\"9\",\"desc\":\"首付款\",\"col_img\":[\"/a.jpg\",\"/b.jpg\"],\"resource_file_list\":[{}]}");

        GridView grid = root.findViewById(R.id.grid_view);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, root.findViewById(R.id.tv_no_pic).getVisibility());
        assertEquals(1, ((PdfUpLoadView2) root.findViewById(R.id.pdf_upload_view)).getPdfList().size());
        assertEquals("首付款", ((TextView) root.findViewById(R.id.et_remark)).getText().toString());
    }

    @Test
    public void aRecordWithoutPicturesShowsTheNoPictureText() {
        // No col_img and no resource_file_list: the no-picture text is shown, the grid is gone,
        // and the attachment list is empty rather than null.
        View root = show("{\"collection_id\":\"10\"}");

        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_no_pic).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.grid_view).getVisibility());
        assertEquals(0, ((PdfUpLoadView2) root.findViewById(R.id.pdf_upload_view)).getPdfList().size());
    }
}
