/*
 * Screen titled 黑名单, showing only that title on the shared title-and-text layout.
 */
package com.dortario.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.torlanex.jgj.corporate.R;

/**
 * 黑名单
 */
public class BlackListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_text);
        ((TextView) findViewById(R.id.title)).setText("黑名单");
    }
}
