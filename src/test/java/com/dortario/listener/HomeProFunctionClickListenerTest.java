/*
 * Drives HomeProFunctionClickListener directly for a project group and checks which screen each
 * function key opens, with which extras, and which toast stops it instead. setUp logs a user in
 * and zeroes the static tap guards in Utils by reflection, because a recent tap left in them would
 * make the next click do nothing. project() builds a team group whose company auth status lets
 * functions through, function(key) builds a model with that key, and click() wires both into a new
 * listener and fires it once. A disabled module, an expired company, a missing group or an unknown
 * key each end in a toast with no screen started. Some keys start through ARouter, so those tests
 * read the application's started activities rather than the activity's.
 */
package com.dortario.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.activity.WeatherTablelActivity;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelList;
import com.dortario.constance.GlobalVariable;
import com.dortario.util.Utils;
import com.jz.user.i.bean.LoginStatusBean;
import com.jz.user.utils.LoginUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HomeProFunctionClickListenerTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        LoginStatusBean user = new LoginStatusBean();
        user.setUid("1001");
        user.setToken("token-1001");
        // Every test clicks as this logged-in user.
        LoginUtils.INSTANCE.putUserLoginInfo(RuntimeEnvironment.getApplication(), user);
        // the double-tap guards are static: an earlier test's tap must not swallow this one
        resetGuard("lastClickTime");
        resetGuard("lastClickTimeForNoCompany");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void resetGuard(String name) throws Exception {
        // The guards are private static longs, so each is looked up by name, opened with
        // setAccessible and written with a null target; 0 puts the last tap far in the past.
        Field field = Utils.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setLong(null, 0L);
    }

    @After
    public void tearDown() {
        GlobalVariable.reset();
    }

    private static GroupDiscussionInfo project() {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("100");
        info.setClass_type("team");
        info.setGroup_name("一号楼");
        info.setAll_pro_name("城南项目一号楼");
        GroupDiscussionInfo.Company_auth_info bought = new GroupDiscussionInfo.Company_auth_info();
        // Status "2" is the value under which the tests expect functions to open; the expiry test
        // swaps in "3" to stop them.
        bought.setStatus("2");
        info.setCompany_auth_info(bought);
        return info;
    }

    private static FunctionModelList function(String key) {
        FunctionModelList model = new FunctionModelList();
        model.setKey(key);
        // Id 31 comes back as the model_id extra of the opened screen.
        model.setId(31);
        return model;
    }

    private void click(GroupDiscussionInfo info, FunctionModelList model) {
        // A fresh View serves only as the click source; the null and 4 arguments are passed the
        // same way in every test.
        new HomeProFunctionClickListener(activity, info, model, null, 4).onClick(new View(activity));
    }

    @Test
    public void aFunctionOpensItsScreenForTheGroupAndMakesTheGroupCurrent() {
        click(project(), function("gn_qyb"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeatherTablelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("100", started.getStringExtra("group_id"));
        assertEquals("team", started.getStringExtra("class_type"));
        assertEquals("城南项目一号楼", started.getStringExtra("all_pro_name"));
        assertEquals(31, started.getIntExtra("model_id", 0));
        // Besides opening the screen, the click makes the tapped group the current one in
        // GlobalVariable, which tearDown resets.
        assertEquals("100", GlobalVariable.getGroupId());
    }

    @Test
    public void theScheduleFunctionOpensTheScheduleList() {
        click(project(), function("gn_jdgl"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.dortario.mvvm.plan_schedule.activity.PlanScheduleActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void thePaymentRequestFunctionOpensTheGroupsPaymentRequests() {
        click(project(), function("gn_fksq"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.dortario.mvvm.payment_request.activity.PaymentRequestActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("100", started.getStringExtra("group_id"));
    }

    @Test
    public void aModuleTheServerSwitchedOffShowsItsMessageAndOpensNothing() {
        FunctionModelList model = function("gn_qyb");
        model.setEnable("0");
        model.setMsg("该功能已停用");

        click(project(), model);

        assertEquals("该功能已停用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aCompanyWhoseServiceRanOutIsStoppedBeforeTheModule() {
        GroupDiscussionInfo info = project();
        GroupDiscussionInfo.Company_auth_info authInfo = new GroupDiscussionInfo.Company_auth_info();
        // With status "3" the listener toasts the expiry notice before it looks at the module key,
        // so no screen starts.
        authInfo.setStatus("3");
        info.setCompany_auth_info(authInfo);

        click(info, function("gn_qyb"));

        assertEquals("企业使用时间已到期，请联系企业创建者或管理员购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutAGroupTheUserIsAskedToCreateACompanyOnceForQuickTaps() throws Exception {
        // An empty GroupDiscussionInfo carries no group, so the listener only toasts the
        // create-a-company notice.
        click(new GroupDiscussionInfo(), function("gn_qyb"));
        assertEquals("请先创建企业", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // past the general tap guard, the notice keeps its own
        resetGuard("lastClickTime");
        // Only lastClickTime was reset, so lastClickTimeForNoCompany still holds the first tap's
        // time and this click adds no toast; the count stays at 1.
        click(new GroupDiscussionInfo(), function("gn_qyb"));
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aKeyThisBuildDoesNotKnowOnlySaysItIsUnavailable() {
        // A key the listener has no mapping for falls back to a generic unavailable toast rather
        // than opening anything.
        click(project(), function("gn_unknown"));

        assertEquals("当前功能暂时无法使用～", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theRealNameStatisticsFunctionOpensTheStatisticsScreenForTheGroup() throws Exception {
        // ARouter keeps the first test's application; its started screens must land on this one
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());

        click(project(), function("gn_smtjn"));

        // This screen is started through ARouter on the application context, so the intent is read
        // from the application's shadow, not the activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.dortario.mvvm.labour_realname.activity.RealNameStatisticsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("100", started.getStringExtra("group_id"));
        assertEquals("team", started.getStringExtra("class_type"));
    }

    @Test
    public void theStandardsFunctionOpensTheStandardDocuments() {
        click(project(), function("gn_gfjzl"));

        // This screen is started for a result, so it sits in the for-result queue where
        // getNextStartedActivity would not find it.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.dortario.activity.StandardInformationActivity.class.getName(), started.getComponent().getClassName());
    }
}
