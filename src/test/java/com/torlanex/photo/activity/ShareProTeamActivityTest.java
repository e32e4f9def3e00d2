/*
 * Starts ShareProTeamActivity with photo ids "103,201", source group 12 and a count of 2. It waits
 * for the two groups from get-group-auth-list, picks the second, and confirms the share dialog
 * with a message. The dispatcher records any other request as its path plus the decoded form body,
 * so the one share request can be checked for the photo ids, both group ids and the message. The
 * activity must end with RESULT_OK.
 */
package com.torlanex.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** 分享到项目 (the album's share): my projects, one picked, the photos shared to it with a message. */
@RunWith(RobolectricTestRunner.class)
public class ShareProTeamActivityTest {
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void sharesThePickedPhotosToTheChosenProject() throws Exception {
        // Synchronized because the server thread appends while the test thread reads.
        List<String> shares = Collections.synchronizedList(new ArrayList<>());
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/group/get-group-auth-list")) {
                    // This endpoint returns its array under "result", unlike the state/values
                    // envelope used for the share response.
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[{\"group_id\":\"21\",\"class_type\":\"team\",\"group_name\":\"一号楼\",\"members_num\":12},"
                            + "{\"group_id\":\"22\",\"class_type\":\"team\",\"group_name\":\"二号楼\",\"members_num\":8}]}");
                }
                try {
                    shares.add(request.getPath() + "?" + URLDecoder.decode(request.getBody().readUtf8(), "UTF-8"));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return new MockResponse().setBody("{\"state\":1,\"values\":{}}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareProTeamActivity.class)
                .putExtra("group_id", "12").putExtra("classType", "project").putExtra("photo_id", "103,201").putExtra("count", 2);
        ShareProTeamActivity activity = Robolectric.buildActivity(ShareProTeamActivity.class, intent).setup().get();
        ListView list = activity.findViewById(com.torlanex.jgj.corporate.R.id.list);
        for (int i = 0; i < 200 && list.getAdapter().getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Position 1 is 二号楼 with group id 22, which must come back as share_group_id.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("二号楼", ((android.widget.TextView) dialog.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("[合并转发] 共2张图片", ((android.widget.TextView) dialog.findViewById(R.id.tv_count)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_msg)).setText("二层浇筑");
        dialog.findViewById(com.jz.common.R.id.tv_confirm).performClick();
        // Waiting for the activity to finish means the share response was handled before shares is
        // read; get(0) throws if nothing was recorded.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String share = shares.get(0);
        assertTrue(share, share.startsWith("/jgbAlbum/share-photo-to-teamchat?") && share.contains("photo_id=103,201")
                && share.contains("share_group_id=22") && share.contains("group_id=12") && share.contains("msg=二层浇筑"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
