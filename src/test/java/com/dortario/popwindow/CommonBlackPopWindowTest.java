/*
 * Checks two title-bar menus built on CommonBlackPopWindow. On the telephone book, the first row
 * opens the add-member screen for the book's group and class type. On my published recruitments
 * with a bought stick, the unread count is shown capped as "99+", both in the title badge and in
 * the menu row, and opening that row closes the menu and hides the badge. Each test starts a real
 * activity against the mock server, taps right_title, takes the latest popup from the shadow
 * application, and reads its rows by child index.
 */
package com.dortario.popwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortario.work.ui.activity.MyPublishRecruitActivity;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.MockBackend;
import com.jz.user.i.constance.UserStoreConstance;
import com.torlanex.jgj.corporate.R;
import com.torlanex.telephonebook.activity.AddMemberActivity;
import com.torlanex.telephonebook.activity.TelephoneBookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CommonBlackPopWindowTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Kept in a field so tearDown can shut down whichever activity the test started.
     */
    private ActivityController<? extends android.app.Activity> controller;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the first test's application; this screen's routes start from the activity.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // mContext is private and static, so access is opened first and then set with a null
        // target.
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Pausing, stopping and destroying the activity after each test keeps a leftover screen
        // from reacting during later tests.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** 电话本's title menu: 添加成员 opens the add-member screen for the book's group. */
    @Test
    public void telephoneBookMenuAddMemberOpensAddMemberForTheGroup() {
        // every request of the book gets an empty list: an unanswered one would fail into the next test
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // A success state with an empty list, so every screen request ends without data.
                return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[]}}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TelephoneBookActivity.class);
        // Both extras are expected to be passed on unchanged to the add-member screen opened from
        // the menu.
        intent.putExtra("group_id", "12");
        intent.putExtra("classType", "project");
        controller = Robolectric.buildActivity(TelephoneBookActivity.class, intent).setup();
        TelephoneBookActivity activity = (TelephoneBookActivity) controller.get();
        // Idling runs the queued main-thread work, including the handling of replies that have
        // arrived, before the menu is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.right_title).performClick();
        // The popup is read from the shadow application, since the activity does not expose it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof CommonBlackPopWindow);
        assertTrue(popup.isShowing());
        ViewGroup rows = (ViewGroup) popup.getContentView();
        // The book's menu is expected to hold exactly two rows, with add-member first.
        assertEquals(2, rows.getChildCount());
        View addMember = rows.getChildAt(0);
        assertEquals(activity.getString(R.string.addMember), ((TextView) ((ViewGroup) addMember).getChildAt(0)).getText().toString());

        addMember.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        // The add-member screen is started for a result with request code 1, so the book can react
        // when it returns.
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddMemberActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.requestCode);
        assertEquals("12", next.intent.getStringExtra("group_id"));
        assertEquals("project", next.intent.getStringExtra("classType"));
    }

    /** 我发布的招工 with a bought stick: the title menu shows 谁看过我 with its unread count; opening it clears the badge. */
    @Test
    public void myRecruitMenuWhoViewedMeClearsTheUnreadBadge() throws Exception {
        // The token and user id are written synchronously before the activity starts, so they are
        // already stored when the screen loads.
        DataStoreProxy.instance().putValueSync(UserStoreConstance.TOKEN, "token", "jlongg");
        DataStoreProxy.instance().putValueSync(UserStoreConstance.UID, "1001", "jlongg");
        // is_buy_stick 1 turns on the who-viewed-me entry; red_num 150 is above the badge's cap.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"is_buy_stick\":1,\"red_num\":150,\"project_list\":[]}}"));
        controller = Robolectric.buildActivity(MyPublishRecruitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPublishRecruitActivity.class)).setup();
        MyPublishRecruitActivity activity = (MyPublishRecruitActivity) controller.get();
        // The rows hold a txt_unread of their own; the title bar's badge comes before the list.
        TextView unread = activity.findViewById(R.id.txt_unread);
        // Polls until the badge becomes visible, which only happens after the reply has been
        // handled on the main looper.
        for (int i = 0; i < 200 && unread.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // 150 unread is shown as "99+", not as the number itself.
        assertEquals("99+", unread.getText().toString());

        activity.findViewById(R.id.right_title).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof CommonBlackPopWindow);
        // The first row of the menu is expected to be who-viewed-me, with its label as child 0 and
        // its count as child 1.
        ViewGroup whoViewedMe = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        assertEquals("谁看过我", ((TextView) whoViewedMe.getChildAt(0)).getText().toString());
        assertEquals("99+", ((TextView) whoViewedMe.getChildAt(1)).getText().toString());

        whoViewedMe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        // Opening the row hides the title badge, so the unread count counts as read.
        assertEquals(View.GONE, unread.getVisibility());
    }
}
