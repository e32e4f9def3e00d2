package com.dortario.msg;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dortario.common.GroupDiscussionInfo;

/**
 * The chat of one conversation (a group or a single chat), opened with it as "BEAN".
 */
public class NewMsgActivity extends androidx.appcompat.app.AppCompatActivity {
    public static void actionStart(android.app.Activity arg0, com.dortario.common.GroupDiscussionInfo arg1) {
        Intent intent = new Intent(arg0, NewMsgActivity.class);
        intent.putExtra("BEAN", arg1);
        arg0.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupDiscussionInfo info = (GroupDiscussionInfo) getIntent().getSerializableExtra("BEAN");
        TextView title = new TextView(this);
        title.setText(info == null ? "" : info.getGroup_name());
        title.setPadding(32, 32, 32, 32);
        setContentView(title);
    }
}
