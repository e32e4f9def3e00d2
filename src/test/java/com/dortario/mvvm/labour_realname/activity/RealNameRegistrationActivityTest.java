/*
 * Opens the real-name registration page through its router path, so the test uses the intent the
 * route builds, then checks the people list, the dialing phone and the labour group filter. A
 * single queued reply holds two people in different labour groups. The list is measured and laid
 * out by hand after each change so its rows exist before they are read.
 */
package com.dortario.mvvm.labour_realname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** 实名登记 (gn_smdjn): the group's people by initial, a phone number dials, the filter keeps one labour group's people. */
@RunWith(RobolectricTestRunner.class)
public class RealNameRegistrationActivityTest {
    /**
     * Its server answers the user-list request with the one reply queued below.
     */
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void listsThePeopleByInitialDialsAndFiltersByLabourGroup() throws Exception {
        // ARouter keeps the first test's application; its started screens must land on this one
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // mContext is static, so null is passed as the target object.
        context.set(null, RuntimeEnvironment.getApplication());
        backend.server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":["
                + "{\"user_info\":{\"real_name\":\"张三\",\"telephone\":\"13800000001\"},\"identity_info\":{\"identity\":\"2\",\"labor_group_list\":[{\"groupName\":\"木工班\"}]}},"
                + "{\"user_info\":{\"real_name\":\"李四\",\"telephone\":\"13800000002\"},\"identity_info\":{\"identity\":\"2\",\"labor_group_list\":[{\"groupName\":\"钢筋班\"}]}}]}"));
        ARouter.getInstance().build("/mvvm/labour_realname/registration_page")
                .withString("class_type", "team").withString("group_id", "100").withString("group_name", "一号楼").navigation();
        // navigation() only asks the application to start the screen; the recorded intent is taken
        // here and a real activity is built from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RealNameRegistrationActivity activity = Robolectric.buildActivity(RealNameRegistrationActivity.class, intent).setup().get();
        RecyclerView groups = activity.findViewById(R.id.rv_groups);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Waits up to about 4 s for both people to reach the adapter.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest request = backend.server.takeRequest(5, TimeUnit.SECONDS);
        // The list is fetched with a GET whose query carries the group_id passed through the
        // route.
        assertTrue(request.getPath(), request.getPath().startsWith("/jgb-real-verify/get-user-list?") && request.getPath().contains("group_id=100"));
        layout(list);
        // The second person in the reply is the first row, with the initial letter shown above it,
        // so rows are sorted and not in reply order.
        assertEquals("李四", ((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        assertEquals("L", ((TextView) list.getChildAt(0).findViewById(R.id.item_alphabet)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item_phone).performClick();
        // Tapping the phone starts an activity whose data is a tel: URI built from the row's
        // number.
        assertEquals("tel:13800000002", shadowOf(activity).getNextStartedActivity().getData().toString());

        activity.findViewById(R.id.right_title).performClick();
        layout(groups);
        // The filter opened by the title button offers three entries for the two labour groups in
        // the reply.
        assertEquals(3, groups.getAdapter().getItemCount());
        // Choosing the second entry leaves only the person whose labour group comes first in the
        // reply, and the choice list then hides.
        groups.getChildAt(1).findViewById(R.id.choose_root).performClick();
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("张三", ((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        assertEquals(View.GONE, groups.getVisibility());
    }

    /**
     * Fixed 1080x1920 exact sizes so rows are created and bound before getChildAt is used.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
