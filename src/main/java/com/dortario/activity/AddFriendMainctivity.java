package com.dortario.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 添加好友
 */
public class AddFriendMainctivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("添加好友");
        title.setPadding(32, 32, 32, 32);
        setContentView(title);
    }
}
