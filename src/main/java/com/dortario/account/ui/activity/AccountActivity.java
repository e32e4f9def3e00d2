package com.dortario.account.ui.activity;

import android.os.Bundle;

import com.dortario.activity.BaseActivity;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityTitleTextBinding;

import org.joda.time.DateTime;

/**
 * 记工: the day to record work for.
 * extras: BEAN (DateTime, the day), shareToGetPhone (2 when opened from the find-work call limit)
 */
public class AccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTitleTextBinding binding = ActivityTitleTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText(R.string.work_record_account_title);
        DateTime date = (DateTime) getIntent().getSerializableExtra("BEAN");
        if (date == null) {
            date = new DateTime();
        }
        binding.tvContent.setText(date.toString("yyyy年MM月dd日"));
    }
}
