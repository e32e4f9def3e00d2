/*
 * Shows one help-centre entry: the title extra is set on the heading view as plain text, and the
 * body is parsed as HTML before display.
 */
package com.dortario.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.torlanex.jgj.corporate.R;

/**
 * 帮助中心详情：显示一条帮助的标题（"title"）和内容（"context"，可含html）
 */
public class UserHelpCenterDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // The body is read from the "context" key, not "content"; when it is null or empty, the
        // content view gets an empty string and nothing is parsed.
        String content = getIntent().getStringExtra("context");
        setContentView(R.layout.activity_user_help_center_detail);
        ((TextView) findViewById(R.id.title)).setText("帮助中心");
        ((TextView) findViewById(R.id.tv_help_title)).setText(title);
        ((TextView) findViewById(R.id.tv_help_content)).setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
    }
}
