/*
 * Converts the caller's SignBaseBean into a LaborGroupInfo under BEAN1 before the base onCreate
 * runs, unless BEAN1 is already given. It then adds an album button to the bottom bar. The group's
 * attendance id is kept up to date for that album.
 */
package com.torlanex.library.signin.client.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.mvvm.signin.activity.GroupPicturesActivity;
import com.jz.sign.bean.LaborGroupInfo;
import com.jz.sign.ui.activity.SignInTabActivity;
import com.torlanex.library.base.bean.SignBaseBean;

/**
 * 考勤签到（/signin_client/attendance_sign）：即 SignInTabActivity，班组由调用方以 BEAN（SignBaseBean）传入；
 * 底部另有“考勤相册”，打开该组的签到照片（GroupPicturesActivity）。
 */
@Route(path = "/signin_client/attendance_sign")
public class AttendanceSignActivity extends SignInTabActivity {
    private SignBaseBean groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that BEAN1 is already in the intent when the base screen
        // starts.
        groupInfo = (SignBaseBean) getIntent().getSerializableExtra("BEAN");
        if (groupInfo != null && getIntent().getSerializableExtra("BEAN1") == null) {
            getIntent().putExtra("BEAN1", LaborGroupInfo.of(groupInfo));
        }
        super.onCreate(savedInstanceState);
        // No button is added when there is no group or when the base screen finished itself during
        // onCreate.
        if (groupInfo == null || isFinishing()) {
            return;
        }
        TextView pictures = new TextView(this);
        pictures.setText("考勤相册");
        pictures.setGravity(Gravity.CENTER);
        pictures.setOnClickListener(v -> {
            // When the base screen has an attendance group, that group's name replaces groupInfo's
            // name, which stays changed for later clicks.
            if (isHaveAttendance) {
                // the album of the group's attendance group, titled with its name
                groupInfo.setGroup_name(attendanceName);
            }
            GroupPicturesActivity.start(this, groupInfo);
        });
        // The last child of the content root is taken as the bar. The button takes weight 1 and a
        // height of 48 dp, which is 144 px at density 3.
        ViewGroup root = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).addView(pictures,
                new LinearLayout.LayoutParams(0, (int) (48 * getResources().getDisplayMetrics().density), 1f));
    }

    @Override
    public void setAttendanceId(String attendanceId) {
        super.setAttendanceId(attendanceId);
        // Keeps the album's group on the current attendance id.
        if (groupInfo != null) {
            groupInfo.setAttendance_group_id(attendanceId);
        }
    }
}
