/*
 * Bottom popup that lists two phone numbers. Tapping one closes the popup and dials that number
 * through CallPhoneUtil, while cancel only closes it. Whenever it closes, the activity background
 * alpha is reset to 1, undoing any dimming done before it was shown.
 */
package com.torlanex.telephonebook.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortario.util.BackGroundUtil;
import com.jz.common.utils.CallPhoneUtil;
import com.torlanex.jgj.corporate.R;

/**
 * 成员有两个电话时，从底部选择拨打哪一个
 */
public class CallPhoneDialog extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private String phoneOne;
    private String phoneTwo;

    public CallPhoneDialog(Activity activity, String phoneOne, String phoneTwo) {
        super(activity);
        this.activity = activity;
        this.phoneOne = phoneOne;
        this.phoneTwo = phoneTwo;
        // Inflated without a parent; the popup itself then sets full width and content height.
        View view = LayoutInflater.from(activity).inflate(R.layout.features_pop_two_items, null);
        ((TextView) view.findViewById(R.id.tv_item_one)).setText(phoneOne);
        ((TextView) view.findViewById(R.id.tv_item_two)).setText(phoneTwo);
        view.findViewById(R.id.tv_item_one).setOnClickListener(this);
        view.findViewById(R.id.tv_item_two).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with a transparent background, so that a back press or a touch outside closes
        // the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(() -> BackGroundUtil.backgroundAlpha(activity, 1f));
    }

    @Override
    public void onClick(View view) {
        // Dismissing first lets the dismiss listener restore the background before dialing starts;
        // cancel matches neither branch and does nothing more.
        dismiss();
        int id = view.getId();
        if (id == R.id.tv_item_one) {
            CallPhoneUtil.callPhone(activity, phoneOne);
        } else if (id == R.id.tv_item_two) {
            CallPhoneUtil.callPhone(activity, phoneTwo);
        }
    }
}
