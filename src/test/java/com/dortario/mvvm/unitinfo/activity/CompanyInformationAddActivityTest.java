/*
 * Tests CompanyInformationAddActivity opened for type 3 in company group "5108". open() queues an
 * empty tag list, builds the activity, and waits for its tag-type request, so the next queued
 * reply answers only the save. One test fills the name and, after expanding the more-info section,
 * the address and account. It then checks the save request body, the success toast and result code
 * 322. The other checks that an empty name is refused with a toast, with no request sent and the
 * activity left open.
 */
package com.dortario.mvvm.unitinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dortario.mvvm.materialpurchase.widget.CommonItemLayout;
import com.dortario.mvvm.unitinfo.bean.UnitTypeBean;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CompanyInformationAddActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Stays null if open() fails before building, which is why tearDown checks it.
     */
    private ActivityController<CompanyInformationAddActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opened as the unit list opens it to add a unit of "我方单位" (type 3, which has no unit tag). */
    private CompanyInformationAddActivity open() throws Exception {
        // Answers the tag-type request the activity sends during setup; it must be consumed before
        // the save reply is queued.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[]}"));
        UnitTypeBean type = new UnitTypeBean();
        type.setId(3);
        type.setType_name("我方单位");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyInformationAddActivity.class)
                .putExtra("BEAN", type).putExtra("class_type", "company").putExtra("group_id", "5108");
        controller = Robolectric.buildActivity(CompanyInformationAddActivity.class, intent).setup();
        // Waiting here ensures the first queued reply was used by the tag request, so the next one
        // lines up with the save.
        RecordedRequest tags = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(tags.getPath(), tags.getPath().startsWith("/jgb/get-cooperation-unit-tag-type"));
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void savesTheUnitWithTheMoreInformationFilledIn() throws Exception {
        CompanyInformationAddActivity activity = open();
        ((CommonItemLayout) activity.findViewById(R.id.ci_company_info_name)).getContentEdit().setText("建工三公司");
        // The address and account rows are filled only after fl_more_info is tapped and the looper
        // has run.
        activity.findViewById(R.id.fl_more_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CommonItemLayout) activity.findViewById(R.id.ci_address)).getContentEdit().setText("成都高新区");
        ((CommonItemLayout) activity.findViewById(R.id.ci_account)).getContentEdit().setText("6222000011112222");
        // Queued before the click so the save request gets it.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{}}"));

        activity.findViewById(R.id.btn_add).performClick();

        RecordedRequest save = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgb/edit-cooperation-unit-new", save.getPath());
        String body = save.getBody().readUtf8();
        assertTrue(body, body.contains("建工三公司"));
        assertTrue(body, body.contains("成都高新区"));
        assertTrue(body, body.contains("6222000011112222"));
        // group_id "5108" comes from the intent and must reach the save body along with the typed
        // fields.
        assertTrue(body, body.contains("5108"));
        // Reuses UnitListActivityTest.idleUntil to wait for the toast, for up to about 4 seconds.
        UnitListActivityTest.idleUntil(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // 322 is the result code the activity is expected to set after saving.
        assertEquals(322, shadowOf(activity).getResultCode());
    }

    @Test
    public void aUnitWithoutANameIsNotSent() throws Exception {
        CompanyInformationAddActivity activity = open();

        activity.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("单位名称不能为空", ShadowToast.getTextOfLatestToast());
        // takeRequest returns null after 300 ms with no request, which proves the empty name
        // stopped the save.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        assertFalse(activity.isFinishing());
    }
}
