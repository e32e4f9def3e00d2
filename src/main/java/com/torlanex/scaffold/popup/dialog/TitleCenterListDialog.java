package com.torlanex.scaffold.popup.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;

import com.jz.basic.popup.TaggedPopup;
import com.jz.basic.tools.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 居中的标题和选项列表，点击选项回调（选项序号，弹窗）
 */
public class TitleCenterListDialog extends CenterDialog {

    protected final LinearLayout root;
    protected final TextView tvTitle;
    protected CharSequence mTitleText;
    protected List<String> mList = new ArrayList<>();
    protected Function2<Integer, TaggedPopup, Unit> mClickListener;

    public TitleCenterListDialog(@NonNull Context context) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DisplayUtils.dp2px(context, 8));
        root.setBackground(background);
        root.setMinimumWidth(DisplayUtils.dp2px(context, 280));
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#FF333333"));
        int padding = DisplayUtils.dp2px(context, 16);
        tvTitle.setPadding(padding, padding, padding, padding);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        tvTitle.setText(mTitleText);
        tvTitle.setVisibility(mTitleText == null || mTitleText.length() == 0 ? View.GONE : View.VISIBLE);
        while (root.getChildCount() > 1) {
            root.removeViewAt(1);
        }
        int padding = DisplayUtils.dp2px(getContext(), 14);
        for (int i = 0; i < mList.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(mList.get(i));
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setTextColor(Color.parseColor("#FF333333"));
            item.setPadding(padding, padding, padding, padding);
            int index = i;
            item.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.invoke(index, this);
                } else {
                    dismissPopup();
                }
            });
            root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public static class Builder<D extends TitleCenterListDialog> extends CenterDialog.Builder<D> {

        public Builder(Supplier<D> supplier) {
            super(supplier);
        }

        public Builder<D> setTitleText(CharSequence titleText) {
            mDialog.mTitleText = titleText;
            return this;
        }

        public Builder<D> setList(List<String> list) {
            mDialog.mList = list == null ? new ArrayList<>() : list;
            return this;
        }

        public Builder<D> setClickListener(Function2<Integer, TaggedPopup, Unit> listener) {
            mDialog.mClickListener = listener;
            return this;
        }
    }
}
