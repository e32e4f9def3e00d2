package com.dortario.account.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dortario.activity.BaseActivity;
import com.torlanex.jgj.corporate.R;

import org.joda.time.DateTime;

/**
 * 记工: the day to record work for.
 * extras: BEAN (DateTime, the day), shareToGetPhone (2 when opened from the find-work call limit)
 */
public class AccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_record_day);
        setTextTitle(R.string.work_record_account_title);
        DateTime date = (DateTime) getIntent().getSerializableExtra("BEAN");
        if (date == null) {
            date = new DateTime();
        }
        ((TextView) findViewById(R.id.txt_record_date)).setText(date.toString("yyyy年MM月dd日"));
    }
}
