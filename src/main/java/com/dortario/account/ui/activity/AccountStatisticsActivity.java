/*
 * Shows work-record totals for the range chosen in the flow filter. One total row comes from
 * RECORD_STATISTICS and one row per month from RECORD_STATISTICS_BY_MONTH, with both requests sent
 * using the same parameters. Each row is a TextView listing the amount of every record type
 * present, and tapping it opens DialogStatisticalNew for that row's data and date range. The two
 * requests run independently, so rows appear as each response arrives.
 */
package com.dortario.account.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortario.account.ui.dialog.DialogStatisticalNew;
import com.dortario.activity.BaseActivity;
import com.dortario.common.FlowOption;
import com.dortario.common.StatisticsWorkDayRecordInfo;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.DateUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityAccountStatisticsBinding;

import java.util.List;

/**
 * 记工统计：流水所选时间段（及其记工类型）的合计（RECORD_STATISTICS）与按月统计（RECORD_STATISTICS_BY_MONTH），
 * 点一行以 DialogStatisticalNew 看各类明细。
 */
public class AccountStatisticsActivity extends BaseActivity {
    /**
     * Row container; the total row is inserted at index 0 so it stays first even when the monthly
     * list arrives earlier.
     */
    private LinearLayout root;
    private String start, end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlowOption option = (FlowOption) getIntent().getSerializableExtra("BEAN");
        // The BEAN extra is required; the range bounds are taken from elements 0 and 2 of its
        // times array.
        String[] times = option.getTimes();
        start = times[0];
        end = times[2];
        ActivityAccountStatisticsBinding binding = ActivityAccountStatisticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("记工统计");
        binding.tvRange.setText(start + " ~ " + end);
        root = binding.llRows;
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("pro_id", getIntent().getStringExtra("pro_id"));
        params.addBodyParameter("group_id", getIntent().getStringExtra("group_id"));
        params.addBodyParameter("start_time", start);
        params.addBodyParameter("end_time", end);
        if (option.getAccountType() != null) {
            // Selected record types go as one comma-joined list; the parameter is omitted when the
            // option has none.
            params.addBodyParameter("accounts_type", TextUtils.join(",", option.getAccountType()));
        }
        CommonHttpRequest.commonRequest(this, NetWorkRequest.RECORD_STATISTICS, StatisticsWorkDayRecordInfo.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack<StatisticsWorkDayRecordInfo>() {
                    @Override
                    public void onSuccess(StatisticsWorkDayRecordInfo info) {
                        root.addView(row("合计", info, start, end), 0);
                    }
                });
        CommonHttpRequest.commonRequest(this, NetWorkRequest.RECORD_STATISTICS_BY_MONTH, StatisticsWorkDayRecordInfo.class, CommonHttpRequest.LIST, params, false,
                new CommonHttpRequest.CommonRequestCallBack<List<StatisticsWorkDayRecordInfo>>() {
                    @Override
                    public void onSuccess(List<StatisticsWorkDayRecordInfo> months) {
                        for (StatisticsWorkDayRecordInfo month : months) {
                            // month is read as yyyy-MM: characters 0–3 give the year and 5–6 the
                            // month, and the resulting day count becomes the last day of that
                            // row's range.
                            int days = DateUtil.getMonthDays(Integer.parseInt(month.getMonth().substring(0, 4)), Integer.parseInt(month.getMonth().substring(5, 7)));
                            // Month rows are appended after the total in the order the server
                            // returns them.
                            root.addView(row(month.getMonth(), month, month.getMonth() + "-01", month.getMonth() + "-" + days));
                        }
                    }
                });
    }

    private TextView row(String name, StatisticsWorkDayRecordInfo info, String from, String to) {
        StringBuilder text = new StringBuilder(name);
        amount(text, "点工", info.getWork_type());
        amount(text, "考勤点工", info.getAttendance_type());
        amount(text, "包工", info.getContract_type());
        amount(text, "借支", info.getExpend_type());
        amount(text, "结算", info.getBalance_type());
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_text_row, root, false);
        row.setText(text.toString());
        // The dialog receives the same range as the row: the whole selection for the total, and
        // one calendar month for a monthly row.
        row.setOnClickListener(v -> new DialogStatisticalNew(this, info, from, to).show());
        return row;
    }

    private static void amount(StringBuilder text, String name, StatisticsWorkDayRecordInfo type) {
        if (type != null) {
            // Types missing from the response are skipped, so a row lists only the present ones,
            // each preceded by two spaces.
            text.append("  ").append(name).append(" ").append(type.getAmounts());
        }
    }
}
