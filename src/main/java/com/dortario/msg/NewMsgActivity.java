package com.dortario.msg;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dortario.activity.BaseActivity;
import com.dortario.common.GroupDiscussionInfo;
import com.torlanex.jgj.corporate.R;

/**
 * The chat of one conversation (a group or a single chat), opened with it as "BEAN".
 */
public class NewMsgActivity extends BaseActivity {
    public static void actionStart(android.app.Activity arg0, com.dortario.common.GroupDiscussionInfo arg1) {
        Intent intent = new Intent(arg0, NewMsgActivity.class);
        intent.putExtra("BEAN", arg1);
        arg0.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupDiscussionInfo info = (GroupDiscussionInfo) getIntent().getSerializableExtra("BEAN");
        setContentView(R.layout.activity_title_text);
        ((TextView) findViewById(R.id.title)).setText(info == null ? "" : info.getGroup_name());
    }
}
