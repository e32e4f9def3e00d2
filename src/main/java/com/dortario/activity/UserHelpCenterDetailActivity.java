package com.dortario.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 帮助中心详情：显示一条帮助的标题（"title"）和内容（"context"，可含html）
 */
public class UserHelpCenterDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("context");
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView back = new TextView(this);
        back.setText("帮助中心");
        back.setOnClickListener(v -> finish());
        root.addView(back);

        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setPadding(0, padding, 0, padding);
        root.addView(titleView);

        TextView contentView = new TextView(this);
        contentView.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(contentView);
        root.addView(scrollView);
        setContentView(root);
    }
}
