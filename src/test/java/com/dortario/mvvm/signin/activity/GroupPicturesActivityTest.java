/*
 * Robolectric tests of a group's sign-in pictures screen against SignInPictureHost. The host's
 * page field is the JSON served for the picture list, and its sent method returns the recorded
 * request for a path. The list puts a day header before each day's pictures, so two days with two
 * and one pictures fill five cells. The right title button toggles batch mode, and clicked cells
 * become selected. The delete button, once the dialog is confirmed, sends the selected picture.
 * The tests also cover the empty group and the save limits of none and more than nine.
 */
package com.dortario.mvvm.signin.activity;

import static com.dortario.mvvm.signin.activity.SignInPictureHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.dialog.CommentDialog;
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

@RunWith(RobolectricTestRunner.class)
public class GroupPicturesActivityTest {
    /**
     * Started before and stopped after every test.
     */
    private final SignInPictureHost host = new SignInPictureHost();
    private ActivityController<GroupPicturesActivity> controller;

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() throws Exception {
        // The activity is destroyed before the host stops, and only when a test opened one.
        if (controller != null) {
            controller.destroy();
        }
        host.stop();
    }

    /**
     * Opens the screen for team group 31 and waits until the picture list was requested and at
     * least one cell is bound.
     */
    private GroupPicturesActivity open() throws Exception {
        SignBaseBean bean = new SignBaseBean();
        bean.setGroup_name("三号楼班组");
        bean.setGroup_id("31");
        bean.setClass_type("team");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupPicturesActivity.class);
        intent.putExtra("BEAN", bean);
        controller = Robolectric.buildActivity(GroupPicturesActivity.class, intent).setup();
        RecyclerView grid = controller.get().findViewById(R.id.rv_group);
        waitUntil(() -> host.sent("/jgb/get-water-mark-pic") != null && grid.getAdapter().getItemCount() > 0);
        return controller.get();
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions that are not laid out, so the
     * grid is laid out first. The position must fit in 1080 by 1920.
     */
    private static void click(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void listsTheGroupsPicturesByDayAndDeletesTheCheckedOne() throws Exception {
        // Cells are 0 = 12月01日 header, 1 = a.jpg, 2 = b.jpg, 3 = 12月02日 header, 4 = c.jpg, which
        // is five in all.
        host.page = "{\"is_admin\":1,\"min_id\":7,\"list\":["
                + "{\"date\":\"12月01日\",\"list\":[{\"sign_pic\":\"a.jpg\"},{\"sign_pic\":\"b.jpg\"}]},"
                + "{\"date\":\"12月02日\",\"list\":[{\"sign_pic\":\"c.jpg\"}]}]}";
        GroupPicturesActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_group);
        String load = host.sent("/jgb/get-water-mark-pic");
        // The first load asks with min_id=0, even though the reply carries min_id 7.
        assertTrue(load, load.contains("group_id=31") && load.contains("class_type=team") && load.contains("min_id=0"));
        assertEquals("三号楼班组", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(5, grid.getAdapter().getItemCount());

        TextView batch = activity.findViewById(R.id.right_title);
        // Batch mode relabels the button 取消 and shows the delete bar.
        batch.performClick();
        assertEquals("取消", batch.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_del).getVisibility());
        click(grid, 1);
        // Selecting a.jpg puts its count of 1 into the save label.
        assertEquals("保存到本地(1)", ((TextView) activity.findViewById(R.id.tv_save)).getText().toString());

        // The delete needs the confirming right button of the latest CommentDialog, and the
        // success toast only appears once the request has been answered.
        activity.findViewById(R.id.tv_del).performClick();
        ((CommentDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        String delete = host.sent("/sign/delete-sign");
        assertTrue(delete, delete.contains("sign_pic=a.jpg") && delete.contains("group_id=31"));
        // Four cells remain: a.jpg is gone, and its day keeps b.jpg, so its header stays.
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    @Test
    public void aCancelledSelectionIsNotDeletedLater() throws Exception {
        host.page = "{\"is_admin\":1,\"min_id\":7,\"list\":["
                + "{\"date\":\"12月01日\",\"list\":[{\"sign_pic\":\"a.jpg\"},{\"sign_pic\":\"b.jpg\"}]},"
                + "{\"date\":\"12月02日\",\"list\":[{\"sign_pic\":\"c.jpg\"}]}]}";
        GroupPicturesActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_group);
        TextView batch = activity.findViewById(R.id.right_title);
        // Selects a.jpg, turns batch mode off, then on again, and selects c.jpg at position 4.
        batch.performClick();
        click(grid, 1);
        batch.performClick();
        batch.performClick();
        click(grid, 4);
        // The count of 1 shows that leaving batch mode cleared the earlier selection.
        assertEquals("保存到本地(1)", ((TextView) activity.findViewById(R.id.tv_save)).getText().toString());

        activity.findViewById(R.id.tv_del).performClick();
        ((CommentDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        // Only c.jpg, the picture selected after the batch mode was toggled off and on, is sent
        // for deletion.
        String delete = host.sent("/sign/delete-sign");
        assertTrue(delete, delete.contains("sign_pic=c.jpg") && !delete.contains("a.jpg"));
        // a.jpg and b.jpg stay under their day; c.jpg's day is gone with it
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyGroupShowsTheEmptyViewAndNoBatchButton() throws Exception {
        // An empty list, with a bean that has no class type.
        host.page = "{\"is_admin\":0,\"min_id\":0,\"list\":[]}";
        SignBaseBean bean = new SignBaseBean();
        bean.setGroup_name("空班组");
        bean.setGroup_id("32");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupPicturesActivity.class);
        intent.putExtra("BEAN", bean);
        controller = Robolectric.buildActivity(GroupPicturesActivity.class, intent).setup();
        GroupPicturesActivity activity = controller.get();
        // Polls until the refresh layout is hidden, which happens for an empty result.
        waitUntil(() -> activity.findViewById(R.id.srl_group).getVisibility() == View.INVISIBLE);

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.srl_group).getVisibility());
        // The batch button is hidden and the delete bar stays gone, so batch mode cannot start.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.right_title).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_del).getVisibility());
    }

    @Test
    public void savingRefusesNoneAndMoreThanNinePictures() throws Exception {
        StringBuilder pictures = new StringBuilder();
        // Ten pictures in one day occupy positions 1 to 10 after the header at 0.
        for (int i = 0; i < 10; i++) {
            pictures.append(i == 0 ? "" : ",").append("{\"sign_pic\":\"p").append(i).append(".jpg\"}");
        }
        host.page = "{\"is_admin\":0,\"min_id\":3,\"list\":[{\"date\":\"12月03日\",\"list\":[" + pictures + "]}]}";
        GroupPicturesActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_group);
        activity.findViewById(R.id.right_title).performClick();

        // Saving with nothing selected is refused with 请选择图片.
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // Each click on positions 1 to 10 selects one picture, ten in all.
        for (int position = 1; position <= 10; position++) {
            click(grid, position);
        }
        activity.findViewById(R.id.tv_save).performClick();
        // Ten selected pictures exceed the limit of nine, so saving is refused with 最多只能保存9张图片.
        assertEquals("最多只能保存9张图片", ShadowToast.getTextOfLatestToast());
    }
}
