package com.torlanex.scaffold.popup.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jz.basic.tools.DisplayUtils;

/**
 * 底部弹窗的顶栏（左按钮、标题、右按钮），内容追加在root中顶栏下方
 */
public class PrimaryBottomSheetViews implements ViewBinding {

    public final LinearLayout root;
    public final Button btTopStart;
    public final TextView tvTopTitle;
    public final Button btTopEnd;

    public PrimaryBottomSheetViews(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float radius = DisplayUtils.dp2px(context, 12);
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        root.setBackground(background);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        btTopStart = new Button(context);
        btTopStart.setId(View.generateViewId());
        btTopStart.setBackground(null);
        tvTopTitle = new TextView(context);
        tvTopTitle.setGravity(Gravity.CENTER);
        tvTopTitle.setTextColor(Color.parseColor("#FF333333"));
        tvTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        btTopEnd = new Button(context);
        btTopEnd.setId(View.generateViewId());
        btTopEnd.setBackground(null);
        btTopEnd.setTextColor(Color.parseColor("#FF249AF2"));
        topBar.addView(btTopStart, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topBar.addView(tvTopTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(btTopEnd, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 52)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
