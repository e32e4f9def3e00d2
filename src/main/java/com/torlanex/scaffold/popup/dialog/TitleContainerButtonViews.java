package com.torlanex.scaffold.popup.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jz.basic.tools.DisplayUtils;
import com.torlanex.scaffold.R;

/**
 * 居中弹窗的布局：标题行（图标、标题、关闭按钮）、内容容器、底部一个按钮（btBottom）或两个按钮（btBottomStart、btBottomEnd）
 */
public class TitleContainerButtonViews implements ViewBinding {

    public final LinearLayout root;
    public final ImageView ivTitleStartIcon;
    public final TextView tvTitle;
    public final ImageButton ibClose;
    public final FrameLayout flContainer;
    public final LinearLayout llBottom;
    public final Button btBottomStart;
    public final Button btBottomEnd;
    public final Button btBottom;

    public TitleContainerButtonViews(Context context, boolean singleButton) {
        int padding = DisplayUtils.dp2px(context, 20);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DisplayUtils.dp2px(context, 8));
        root.setBackground(background);
        root.setMinimumWidth(DisplayUtils.dp2px(context, 280));

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        ivTitleStartIcon = new ImageView(context);
        ivTitleStartIcon.setId(R.id.iv_title_start_icon);
        ivTitleStartIcon.setVisibility(View.GONE);
        titleRow.addView(ivTitleStartIcon, new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 24), DisplayUtils.dp2px(context, 24)));
        tvTitle = new TextView(context);
        tvTitle.setId(R.id.tv_title);
        tvTitle.setTextColor(Color.parseColor("#FF333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleRow.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ibClose = new ImageButton(context);
        ibClose.setId(R.id.ib_close);
        ibClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        ibClose.setBackground(null);
        titleRow.addView(ibClose, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        flContainer = new FrameLayout(context);
        flContainer.setId(R.id.fl_container);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.topMargin = DisplayUtils.dp2px(context, 12);
        containerParams.bottomMargin = DisplayUtils.dp2px(context, 20);
        root.addView(flContainer, containerParams);

        llBottom = new LinearLayout(context);
        btBottomStart = new Button(context);
        btBottomStart.setId(R.id.bt_bottom_start);
        btBottomStart.setText("取消");
        btBottomEnd = new Button(context);
        btBottomEnd.setId(R.id.bt_bottom_end);
        btBottomEnd.setText("确定");
        btBottom = new Button(context);
        btBottom.setId(R.id.bt_bottom);
        btBottom.setText("我知道了");
        if (singleButton) {
            llBottom.addView(btBottom, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        } else {
            llBottom.addView(btBottomStart, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            llBottom.addView(btBottomEnd, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(llBottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
