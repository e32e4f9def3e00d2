package com.dortario.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 我的好友
 */
public class MyFriendActivity extends AppCompatActivity {

    public static void jumpAction(Activity activity) {
        activity.startActivity(new Intent(activity, MyFriendActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("我的好友");
        title.setPadding(32, 32, 32, 32);
        setContentView(title);
    }
}
