package com.dortario.mvvm.statistics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.mvvm.receive_payment.bean.GroupIdBean;

/**
 * 记工统计
 */
public class JGRecordStatisticsActivity extends AppCompatActivity {

    public static void start(Context context, String classType, String groupId) {
        context.startActivity(new Intent(context, JGRecordStatisticsActivity.class).putExtras(GroupIdBean.createBundle(groupId, classType)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("记工统计");
        title.setPadding(32, 32, 32, 32);
        setContentView(title);
    }
}
