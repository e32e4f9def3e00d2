/*
 * Dialog shown after an account is saved, offering either to close the screen or to jump to the
 * merged table for the month of the recorded dates. Both buttons end by finishing the hosting
 * activity, so the choice here decides how that screen exits.
 */
package com.dortario.account.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlanex.workerimpl.R;

import java.util.List;

import org.joda.time.DateTime;

public class DialogAccountSuccess extends Dialog implements View.OnClickListener {


    private int account_type;
    private Activity activity;
    private List<DateTime> dateTimeList;
    private int pro_id;

    /**
     * 设置属性
     */
    public void commendAttribute(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(true);
    }

    public DialogAccountSuccess(Activity activity, int account_type, List<DateTime> dateTimeList, int pro_id) {
        super(activity, R.style.Custom_Progress);
        this.account_type = account_type;
        this.activity = activity;
        this.dateTimeList = dateTimeList;
        this.pro_id = pro_id;
        createLayout();
        commendAttribute(false);
    }

    public void createLayout() {
        setContentView(com.torlanex.jgj.corporate.R.layout.layout_dialog_account_success);
        findViewById(com.jz.mqtt.R.id.tv_left).setOnClickListener(this);
        findViewById(com.jz.mqtt.R.id.tv_right).setOnClickListener(this);
        // The right button and its divider show only for account_type 1, 5 or 8; for any other
        // type only the left button remains.
        findViewById(com.jz.mqtt.R.id.tv_right).setVisibility(account_type == 1 || account_type == 5 || account_type == 8 ? View.VISIBLE : View.GONE);
        findViewById(com.torlanex.jgj.corporate.R.id.view_line).setVisibility(account_type == 1 || account_type == 5 || account_type == 8 ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns the dialog into a one-button notice by hiding the right button and divider and
     * relabelling the left one; the left button still sets result 290 and finishes the activity.
     */
    public void gongRight() {
        findViewById(com.jz.mqtt.R.id.tv_right).setVisibility(View.GONE);
        ((TextView)findViewById(com.jz.mqtt.R.id.tv_left)).setText("确定");
        findViewById(com.torlanex.jgj.corporate.R.id.view_line).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == com.jz.mqtt.R.id.tv_left) {
            // Result code 290 with an empty Intent goes back to the activity that started this
            // one; the right button finishes without setting any result.
            dismiss();
            activity.setResult(290, new Intent());
            activity.finish();
        } else if (i == com.jz.mqtt.R.id.tv_right) {
            dismiss();
            DateTime dateTime;
            // Year and month come from the last date in dateTimeList, or from the current date
            // when the list is empty; dateTimeList must be non-null.
            if (dateTimeList.size() > 0) {
                dateTime = dateTimeList.get(dateTimeList.size() - 1);
            } else {
                dateTime = new DateTime();
            }
            int year = dateTime.getYear();
            if (dateTimeList.size() > 0) {
                dateTime = dateTimeList.get(dateTimeList.size() - 1);
            } else {
                dateTime = new DateTime();
            }
            int month = dateTime.getMonthOfYear();
            // pro_id is sent as a string while year and month go as ints; the activity finishes
            // right after navigation is started.
            ARouter.getInstance().build("/account/mergetable").withString("pro_id", String.valueOf(pro_id)).withInt("year",year).withInt("month",month).navigation();
            activity.finish();
        }
    }

}
