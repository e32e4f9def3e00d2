/*
 * Follows the home screen's credit-record function into the labour credit record screen and checks
 * that screen's tag list. A logged-in user and a cleared click timer are set up first. A plain
 * AppCompatActivity serves as the host the click listener starts from. The captured intent then
 * builds the target screen, which loads its tags from the mock server.
 */
package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelList;
import com.dortario.listener.HomeProFunctionClickListener;
import com.dortario.widget.FlowTagView;
import com.jz.basic.network.MockBackend;
import com.jz.user.i.bean.LoginStatusBean;
import com.jz.user.utils.LoginUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class LaborCreditRecordActivityTest {
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void theCreditFunctionOpensTheLabourGroupsTagsUnderItsName() throws Exception {
        LoginStatusBean user = new LoginStatusBean();
        user.setUid("1001");
        user.setToken("token-1001");
        // Stores the uid and token through LoginUtils before the click, so the listener sees a
        // logged-in user.
        LoginUtils.INSTANCE.putUserLoginInfo(RuntimeEnvironment.getApplication(), user);
        // Sets Utils' static lastClickTime to 0, so a value left by an earlier test in the same
        // JVM does not carry into this click.
        java.lang.reflect.Field guard = com.dortario.util.Utils.class.getDeclaredField("lastClickTime");
        guard.setAccessible(true);
        guard.setLong(null, 0L);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("100");
        info.setClass_type("team");
        GroupDiscussionInfo.Company_auth_info bought = new GroupDiscussionInfo.Company_auth_info();
        bought.setStatus("2");
        info.setCompany_auth_info(bought);
        FunctionModelList model = new FunctionModelList();
        model.setKey("gn_lwryxydak");
        model.setName("劳务人员信用档案");
        // The function's key and name, together with the group info, decide which screen the
        // listener starts; the name is expected back as that screen's title.
        new HomeProFunctionClickListener(home, info, model, null, 4).onClick(new View(home));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LaborCreditRecordActivity.class.getName(), intent.getComponent().getClassName());

        // Queued after the launch check and before the screen is built, since the tag load is the
        // screen's first request.
        backend.server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"id\":\"1\",\"content\":\"守时\"},{\"id\":\"2\",\"content\":\"手艺好\"}]}"));
        ActivityController<LaborCreditRecordActivity> controller = Robolectric.buildActivity(LaborCreditRecordActivity.class, intent).setup();
        FlowTagView tags = controller.get().findViewById(com.torlanex.jgj.corporate.R.id.tag_view);
        // Waits until both tags from the reply are shown.
        for (int i = 0; i < 200 && tags.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("劳务人员信用档案", ((TextView) controller.get().findViewById(com.torlanex.jgj.corporate.R.id.title)).getText().toString());
        assertEquals("/jgb-company/get-labor-group-tag-info", backend.server.takeRequest().getPath());
        assertEquals(2, tags.getChildCount());
        // The second tag view is expected to carry the second tag's content.
        assertEquals("手艺好", ((TextView) tags.getChildAt(1).findViewById(com.torlanex.jgj.corporate.R.id.txt_tag_name)).getText().toString());
        controller.destroy();
    }
}
