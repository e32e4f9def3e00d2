/*
 * Robolectric tests for SignPhotoZoomActivity. They drive the activity with a picture list from
 * either the static groupsList or the BEAN1 extra, and they send the delete call to
 * SignInPictureHost. Each test sets its inputs, opens the screen through open(), and then checks
 * the pager, the visible views, the recorded request, and whether the screen finishes. Because
 * groupsList is static, tearDown clears it so no test sees another test's groups.
 */
package com.dortario.mvvm.signin.activity;

import static com.dortario.mvvm.signin.activity.SignInPictureHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dortario.common.GroupMemberInfo;
import com.dortario.dialog.CommentDialog;
import com.dortario.mvvm.signin.bean.GroupPictureBean;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.bean.SignBaseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignPhotoZoomActivityTest {
    /**
     * A fresh host per test instance; setUp starts it and tearDown stops it.
     */
    private final SignInPictureHost host = new SignInPictureHost();
    private ActivityController<SignPhotoZoomActivity> controller;

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() throws Exception {
        // Static state outlives the test, so it is reset here before the next test can see it.
        SignPhotoZoomActivity.groupsList = null;
        if (controller != null) {
            // The activity is destroyed before the host stops, so no pending call targets a closed
            // server.
            controller.destroy();
        }
        host.stop();
    }

    /**
     * Builds a group holding one image per name, in argument order.
     */
    private static GroupPictureBean group(String... pictures) {
        GroupPictureBean group = new GroupPictureBean();
        List<GroupPictureBean.ImageBean> list = new ArrayList<>();
        for (String picture : pictures) {
            GroupPictureBean.ImageBean image = new GroupPictureBean.ImageBean();
            image.setSign_pic(picture);
            list.add(image);
        }
        group.setList(list);
        return group;
    }

    /**
     * Extras: position is the initial pager page, delEnable controls the delete button, BEAN
     * carries group 41 and type team, and data is the explicit list (null when groupsList is
     * used).
     */
    private SignPhotoZoomActivity open(int position, boolean delEnable, ArrayList<GroupPictureBean.ImageBean> data) {
        SignBaseBean bean = new SignBaseBean();
        bean.setGroup_id("41");
        bean.setClass_type("team");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignPhotoZoomActivity.class);
        intent.putExtra("int_parameter", position);
        intent.putExtra("BOOLEAN", delEnable);
        intent.putExtra("BEAN", bean);
        intent.putExtra("BEAN1", data);
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        controller = Robolectric.buildActivity(SignPhotoZoomActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void pagesOverTheGroupsJoinedAndDeletesTheShownPictureFromItsGroup() throws Exception {
        // Two groups flatten to 5 pages: a, b and c are pages 0 to 2, so position 3 is d.jpg, the
        // first image of the second group.
        List<GroupPictureBean> groups = new ArrayList<>();
        groups.add(group("a.jpg", "b.jpg", "c.jpg"));
        groups.add(group("d.jpg", "e.jpg"));
        GroupMemberInfo user = new GroupMemberInfo();
        user.setReal_name("李四");
        // Only d.jpg gets a sign user, so the user row is visible on page 3.
        groups.get(1).getList().get(0).setSign_user(user);
        SignPhotoZoomActivity.groupsList = groups;

        SignPhotoZoomActivity activity = open(3, true, null);
        ViewPager pager = activity.findViewById(R.id.frashowimgs_pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_user).getVisibility());
        assertEquals("李四", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        activity.findViewById(R.id.tv_del).performClick();
        ((CommentDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        // The delete runs through the network, so the test pumps the looper until the success
        // toast appears.
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        String delete = host.sent("/sign/delete-sign");
        // sign_pic comes from the shown page, while group_id and class_type come from the BEAN
        // extra.
        assertTrue(delete, delete.contains("sign_pic=d.jpg") && delete.contains("group_id=41") && delete.contains("class_type=team"));
        assertEquals(4, pager.getAdapter().getCount());
        // The shared group list itself loses d.jpg, not just the pager.
        assertEquals(1, groups.get(1).getList().size());
        assertEquals("e.jpg", groups.get(1).getList().get(0).getSign_pic());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Leaving the screen clears the static list.
        assertNull(SignPhotoZoomActivity.groupsList);
    }

    @Test
    public void withoutTheDeleteRightTheListComesFromTheExtraAndDeleteIsHidden() {
        ArrayList<GroupPictureBean.ImageBean> data = new ArrayList<>(group("x.jpg", "y.jpg").getList());
        // groupsList stays null here, so the two pages come from the BEAN1 extra.
        SignPhotoZoomActivity activity = open(1, false, data);

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.frashowimgs_pager)).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_del).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_user).getVisibility());
    }

    @Test
    public void deletingTheLastPictureClosesTheScreen() throws Exception {
        // A single group with one picture, so the delete leaves nothing to show.
        SignPhotoZoomActivity.groupsList = new ArrayList<>();
        SignPhotoZoomActivity.groupsList.add(group("z.jpg"));
        SignPhotoZoomActivity activity = open(0, true, null);

        activity.findViewById(R.id.tv_del).performClick();
        ((CommentDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        waitUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertNull(SignPhotoZoomActivity.groupsList);
    }

    @Test
    public void withNothingToShowItCloses() {
        // An empty BEAN1 list with a null groupsList finishes the screen during setup.
        assertTrue(open(0, true, new ArrayList<>()).isFinishing());
    }
}
