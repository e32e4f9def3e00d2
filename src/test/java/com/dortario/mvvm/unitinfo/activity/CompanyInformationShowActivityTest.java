/*
 * Tests CompanyInformationShowActivity opened for unit 5 of type 1 in company group "5107". The
 * detail reply is queued before the activity is built, because the activity requests it during
 * setup. The test checks the detail query, the title and the fields shown from the reply. It then
 * confirms a delete through the left button and its dialog, and checks the delete request, the
 * success toast and that the activity finishes.
 */
package com.dortario.mvvm.unitinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.dortario.mvvm.unitinfo.bean.UnitTypeBean;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CompanyInformationShowActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<CompanyInformationShowActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsTheUnitAndDeletesItAfterConfirming() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"id\":5,\"unit_name\":\"建工一公司\","
                + "\"tag_type_name\":\"国企\",\"remark\":\"长期合作\",\"work_address\":\"成都\"}}"));
        UnitTypeBean type = new UnitTypeBean();
        type.setId(1);
        type.setType_name("甲方单位");
        UnitListBean unit = new UnitListBean();
        unit.setId(5);
        // BEAN supplies the type (id 1, name) and BEAN1 the unit whose id 5 becomes the detail
        // query's id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyInformationShowActivity.class)
                .putExtra("BEAN", type).putExtra("BEAN1", unit)
                .putExtra("class_type", "company").putExtra("group_id", "5107");
        controller = Robolectric.buildActivity(CompanyInformationShowActivity.class, intent).setup();
        CompanyInformationShowActivity activity = controller.get();
        // Waits until tv_title_top exists and has text, which means the detail reply has been
        // shown.
        UnitListActivityTest.idleUntil(() -> activity.findViewById(R.id.tv_title_top) != null
                && ((TextView) activity.findViewById(R.id.tv_title_top)).length() > 0);

        RecordedRequest detail = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(detail.getPath(), detail.getPath().startsWith("/jgb/cooperation-unit-detail"));
        assertEquals("5", detail.getRequestUrl().queryParameter("id"));
        assertEquals("5107", detail.getRequestUrl().queryParameter("group_id"));
        // The title is the type name "甲方单位" followed by "信息".
        assertEquals("甲方单位信息", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("建工一公司", ((TextView) activity.findViewById(R.id.tv_title_top)).getText().toString());
        assertEquals("国企", ((TextView) activity.findViewById(R.id.tv_type_top)).getText().toString());
        assertEquals("长期合作", ((TextView) activity.findViewById(R.id.et_remark)).getText().toString());

        ScaffoldBottomTwoButtonLayout buttons = activity.findViewById(R.id.btn_add);
        // The left button only opens a confirm dialog, read back through
        // ShadowDialog.getLatestDialog.
        buttons.getLeftBtn().performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Queued after the detail reply was used and before confirming, so the delete request gets
        // this reply.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{}}"));
        confirm.findViewById(R.id.tv_confirm).performClick();

        RecordedRequest delete = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgb/del-cooperation-unit", delete.getPath());
        // The delete sends the unit id in a form body, as "id=5".
        assertTrue(delete.getBody().readUtf8().contains("id=5"));
        UnitListActivityTest.idleUntil(() -> "删除成功！".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Advances the main looper's clock by 1600 ms, so work posted with a delay up to that
        // runs; the activity must be finishing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(activity.isFinishing());
    }
}
