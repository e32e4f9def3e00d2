/*
 * Lists one day's work records. onCreate reads the day from the BEAN extra, shows it as a caption
 * and binds the still-empty records list to the adapter. loadRecords then posts the day, group,
 * class type and project id to the server, and on success refills that same list. The adapter and
 * the request callback share one list object, so it is only cleared and refilled, never replaced.
 */
package com.dortario.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.adapter.RecordWorkAdapter;
import com.dortario.common.JgjWorkDayRecord;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.R;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * The records of one day of the account calendar, opened from a day that has records.
 * extras: BEAN (the day), pid, group_id, classType, group_name, array, is_admin_or_creator
 */
@Route(path = "/account/weekcalendar")
public class WeekCalendarActivity extends BaseActivity {
    /**
     * Final and handed to the adapter by reference; loadRecords changes it in place, so
     * notifyDataSetChanged shows the new rows.
     */
    private final List<JgjWorkDayRecord> records = new ArrayList<>();
    private RecordWorkAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing BEAN extra leaves date null: the caption is blank and no request is sent.
        DateTime date = (DateTime) getIntent().getSerializableExtra("BEAN");
        setContentView(R.layout.activity_title_caption_list);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("group_name"));
        ((TextView) findViewById(R.id.tv_caption)).setText(date == null ? "" : date.toString("yyyy年MM月dd日"));
        ListView list = findViewById(R.id.list);
        adapter = new RecordWorkAdapter(this, records, false, true);
        list.setAdapter(adapter);
        if (date != null) {
            loadRecords(date);
        }
    }

    private void loadRecords(DateTime date) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        // The server gets the day in the yyyy-MM-dd pattern, separate from the Chinese pattern
        // used for the caption.
        params.addBodyParameter("date", date.toString("yyyy-MM-dd"));
        params.addBodyParameter("group_id", getIntent().getStringExtra("group_id"));
        params.addBodyParameter("class_type", getIntent().getStringExtra("classType"));
        params.addBodyParameter("pro_id", getIntent().getStringExtra("pid"));
        CommonHttpRequest.commonRequest(this, "https://api.example/jgbWorkday/worker-day-record",
                JgjWorkDayRecord.class, CommonHttpRequest.LIST, params, false, new CommonHttpRequest.CommonRequestCallBack<List<JgjWorkDayRecord>>() {
                    @Override
                    public void onSuccess(List<JgjWorkDayRecord> dayRecords) {
                        // Cleared first so that a repeated load replaces the rows instead of
                        // appending to them; a null result leaves the list empty.
                        records.clear();
                        if (dayRecords != null) {
                            records.addAll(dayRecords);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
