package com.torlanex.library.base.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hcs.library_base.R;

/**
 * Base of the library screens: the title bar (tv_title, tv_right_title) and the screen as the
 * click listener of its views.
 */
public class BaseActivity extends com.dortario.activity.BaseActivity implements View.OnClickListener {

    /** Shows the right title of the title bar only when the screen has one; it clicks through onClick. */
    public void setNavigationInfo(Activity activity, boolean hasRightTitle) {
        View right = activity.findViewById(R.id.tv_right_title);
        if (right != null) {
            right.setVisibility(hasRightTitle ? View.VISIBLE : View.GONE);
            right.setOnClickListener(this);
        }
    }

    @Override
    public void setTextTitle(int resId) {
        TextView title = findViewById(R.id.tv_title);
        if (title != null) {
            title.setText(resId);
        }
    }

    @Override
    public void setTextTitleAndRight(int titleRes, int rightRes) {
        setTextTitle(titleRes);
        TextView right = findViewById(R.id.tv_right_title);
        if (right != null) {
            right.setText(rightRes);
        }
    }

    /** Shows the text in the older title bar's title (title). */
    public void setTextTitleOld(int resId) {
        super.setTextTitle(resId);
    }

    /** Makes this screen the click listener of the views. */
    protected void setOnClick(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }
}
