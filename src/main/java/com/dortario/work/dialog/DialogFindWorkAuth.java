/*
 * Shows an explanation of an authentication badge and, when the viewer has not verified their real
 * name, offers a way to do so. The constructor works out the viewer's verification state from the
 * passed user status, fills the dialog_auth layout with the badge text, hides the tip lines it
 * does not use and sets up one or two buttons. onClick dismisses the dialog and, only for the
 * right button of an unverified viewer, opens the real-name page.
 */
package com.dortario.work.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.common.bean.NewUserStatusBeanGo;
import com.torlanex.jgj.corporate.R;

/**
 * 认证标识说明弹窗：type 1 认证劳务，type 2 突击队。
 * 自己还没实名时，右边按钮去实名认证。
 */
public class DialogFindWorkAuth extends Dialog implements View.OnClickListener {
    /**
     * Used as the navigation source, so the real-name page returns its result to this activity
     * with request code 1.
     */
    private Activity activity;
    /**
     * True only when user_info holds a verified value above 0; a null status, user_info or
     * verified value all count as unverified.
     */
    private boolean myVerified;

    public DialogFindWorkAuth(Activity activity, NewUserStatusBeanGo userStatus, int type) {
        super(activity, R.style.Custom_Progress);
        this.activity = activity;
        myVerified = userStatus != null && userStatus.getUser_info() != null
                && userStatus.getUser_info().getVerified() != null && userStatus.getUser_info().getVerified() > 0;
        setContentView(R.layout.dialog_auth);
        TextView radiobtnLeft = findViewById(R.id.radiobtn_left);
        TextView radiobtnRight = findViewById(R.id.radiobtn_right);
        ((TextView) findViewById(R.id.txt_tips1)).setText(type == 2 ? "该班组为认证突击队" : "该用户为认证劳务");
        ((TextView) findViewById(R.id.txt_tips2)).setText("平台已审核其资质");
        // Only the first two tip lines are used here, so tips 3 to 8 of the layout are hidden.
        findViewById(R.id.txt_tips3).setVisibility(View.GONE);
        findViewById(R.id.txt_tips4).setVisibility(View.GONE);
        findViewById(R.id.txt_tips5).setVisibility(View.GONE);
        findViewById(R.id.txt_tips6).setVisibility(View.GONE);
        findViewById(R.id.txt_tips7).setVisibility(View.GONE);
        findViewById(R.id.txt_tips8).setVisibility(View.GONE);
        // A verified viewer gets a single acknowledgement button. The left button and both
        // dividers are hidden so the right button stands alone.
        if (myVerified) {
            radiobtnLeft.setVisibility(View.GONE);
            findViewById(R.id.line_left).setVisibility(View.GONE);
            findViewById(R.id.line_right).setVisibility(View.GONE);
            radiobtnRight.setText("我知道了");
        } else {
            radiobtnLeft.setText("我知道了");
            radiobtnRight.setText("我也去实名");
        }
        radiobtnLeft.setOnClickListener(this);
        radiobtnRight.setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Every button dismisses the dialog first, including close. Navigation needs both the
        // right button and an unverified viewer, because for a verified viewer the right button
        // only acknowledges.
        if (v.getId() == R.id.radiobtn_right && !myVerified) {
            ARouter.getInstance().build("/real/name/auth").navigation(activity, 1);
        }
    }
}
