/*
 * Opens the chat screen for one conversation: actionStart puts the conversation into the intent
 * under the key "BEAN", and onCreate reads it back under that same key to set the screen's title
 * to the group name.
 */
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
    public static void actionStart(android.app.Activity activity, com.dortario.common.GroupDiscussionInfo info) {
        Intent intent = new Intent(activity, NewMsgActivity.class);
        intent.putExtra("BEAN", info);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing this is null, and the title is left empty instead of the screen
        // failing.
        GroupDiscussionInfo info = (GroupDiscussionInfo) getIntent().getSerializableExtra("BEAN");
        setContentView(R.layout.activity_title_text);
        ((TextView) findViewById(R.id.title)).setText(info == null ? "" : info.getGroup_name());
    }
}
