package com.dortario.mvvm.unitinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 合作单位
 */
public class UnitInformationActivity extends AppCompatActivity {

    public static void start(Context context, String classType, String groupId) {
        context.startActivity(new Intent(context, UnitInformationActivity.class)
                .putExtra("class_type", classType)
                .putExtra("group_id", groupId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("合作单位");
        title.setPadding(32, 32, 32, 32);
        setContentView(title);
    }
}
