package com.dortario.mvvm.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 供应商账款
 */
public class SupplierAccountActivity extends AppCompatActivity {

    /**
     * @param type 1 甲方账款，2 供应商账款
     */
    public static void startAction(Activity activity, String groupId, String classType, int type) {
        Intent intent = new Intent(activity, SupplierAccountActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("class_type", classType);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("供应商账款");
        title.setPadding(32, 32, 32, 32);
        setContentView(title);
    }
}
