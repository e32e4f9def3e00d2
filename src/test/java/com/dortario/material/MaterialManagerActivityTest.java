/*
 * Follows the material function from a click on the home project entry to the material manager
 * screen and on to its stock record screen. The single test logs a user in, zeroes the Utils tap
 * guard and points ARouter at the current application, then clicks gn_clgl for a team group and
 * reads the started intent from the application. It opens MaterialManagerActivity from that intent
 * and checks that its title and its stock record entry carry the group.
 */
package com.dortario.material;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelList;
import com.dortario.constance.GlobalVariable;
import com.dortario.listener.HomeProFunctionClickListener;
import com.dortario.util.Utils;
import com.jz.user.i.bean.LoginStatusBean;
import com.jz.user.utils.LoginUtils;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** 材料管理 (gn_clgl): the project's material screens, each opened for the project. */
@RunWith(RobolectricTestRunner.class)
public class MaterialManagerActivityTest {

    @After
    public void tearDown() {
        // Clears the current group that the click stores in GlobalVariable.
        GlobalVariable.reset();
    }

    @Test
    public void theMaterialFunctionOffersTheProjectsMaterialScreens() throws Exception {
        LoginStatusBean user = new LoginStatusBean();
        user.setUid("1001");
        user.setToken("token-1001");
        LoginUtils.INSTANCE.putUserLoginInfo(RuntimeEnvironment.getApplication(), user);
        // The private static lastClickTime guard is zeroed so a tap recorded by an earlier test
        // does not swallow this click.
        Field guard = Utils.class.getDeclaredField("lastClickTime");
        guard.setAccessible(true);
        guard.setLong(null, 0L);
        // ARouter keeps the first test's application; its started screens must land on this one
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("100");
        info.setClass_type("team");
        info.setGroup_name("一号楼");
        GroupDiscussionInfo.Company_auth_info bought = new GroupDiscussionInfo.Company_auth_info();
        // Status "2" lets the function open, as in the listener tests.
        bought.setStatus("2");
        info.setCompany_auth_info(bought);
        FunctionModelList model = new FunctionModelList();
        model.setKey("gn_clgl");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new HomeProFunctionClickListener(home, info, model, null, 4).onClick(new View(home));
        // Started through ARouter on the application context, so the intent is read from the
        // application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MaterialManagerActivity.class.getName(), intent.getComponent().getClassName());

        // The manager is built from the very intent the listener started, so every extra it reads
        // comes from the click.
        MaterialManagerActivity activity = Robolectric.buildActivity(MaterialManagerActivity.class, intent).setup().get();
        // The title joins the group name and the screen label with a space.
        assertEquals("一号楼 材料管理", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        activity.findViewById(R.id.stock_record).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockRecordActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("100", ((GroupDiscussionInfo) started.getSerializableExtra("group_info")).getGroup_id());
        // The stock record screen gets the group as "group_info" and true under "BOOLEAN".
        assertEquals(true, started.getBooleanExtra("BOOLEAN", false));
    }
}
