package com.dortario.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 项目成员：组织（group_id、class_type）下的项目
 */
public class ProjectListActivity extends AppCompatActivity {

    public static void start(Activity activity, String groupId, String classType, String companyId, boolean isSelect) {
        activity.startActivity(new Intent(activity, ProjectListActivity.class)
                .putExtra("group_id", groupId)
                .putExtra("class_type", classType)
                .putExtra("company_id", companyId)
                .putExtra("BOOLEAN", isSelect));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("项目成员");
        title.setPadding(32, 32, 32, 32);
        setContentView(title);
    }
}
