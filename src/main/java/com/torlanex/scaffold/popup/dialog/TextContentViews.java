package com.torlanex.scaffold.popup.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jz.basic.tools.DisplayUtils;
import com.torlanex.scaffold.R;

/**
 * 文字内容：正文和其下的说明
 */
public class TextContentViews implements ViewBinding {

    public final LinearLayout root;
    public final TextView tvContent;
    public final TextView tvDescribe;

    public TextContentViews(Context context, ViewGroup parent) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        tvContent = new TextView(context);
        tvContent.setId(R.id.tv_content);
        tvContent.setTextColor(Color.parseColor("#FF333333"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        root.addView(tvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvDescribe = new TextView(context);
        tvDescribe.setTextColor(Color.parseColor("#FF999999"));
        tvDescribe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvDescribe.setVisibility(View.GONE);
        LinearLayout.LayoutParams describeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        describeParams.topMargin = DisplayUtils.dp2px(context, 8);
        root.addView(tvDescribe, describeParams);
        parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** 设置正文、说明（为空时隐藏）和正文对齐 */
    void apply(CharSequence content, CharSequence describe, Integer gravity) {
        tvContent.setText(content);
        if (gravity != null) {
            tvContent.setGravity(gravity);
        }
        tvDescribe.setText(describe);
        tvDescribe.setVisibility(describe == null || describe.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
