/*
 * Opens a screen that only sets the shared title-and-text layout and the title 我的好友. jumpAction
 * starts it with no extras, and onCreate reads none.
 */
package com.dortario.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dortario.activity.BaseActivity;
import com.torlanex.jgj.corporate.R;

/**
 * 我的好友
 */
public class MyFriendActivity extends BaseActivity {

    /**
     * Needs a live Activity, since it starts the screen from it.
     */
    public static void jumpAction(Activity activity) {
        activity.startActivity(new Intent(activity, MyFriendActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_text);
        ((TextView) findViewById(R.id.title)).setText("我的好友");
    }
}
