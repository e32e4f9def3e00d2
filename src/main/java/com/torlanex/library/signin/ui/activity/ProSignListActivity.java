/*
 * Shows one month of a group's sign-ins, with that month's head count above the list. changeMonth
 * is the only loader: onCreate calls it with 0, and the arrows call it with -1 or +1. Each call
 * shifts the month Calendar, rebuilds the params with its year-month text, cancels pending
 * requests and starts the count and list requests again. Tapping a row opens that record's detail.
 */
package com.torlanex.library.signin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.activity.BaseActivity;
import com.dortario.util.CommonMethod;
import com.jz.basic.network.ApiManager;
import com.jz.sign.bean.LaborGroupInfo;
import com.jz.sign.net.NApiOfSign;
import com.jz.sign.ui.activity.AttendanceSigninNewDetailActivity;
import com.jz.sign.utils.SignClientUtil;
import com.torlanex.library.base.bean.SignBaseBean;
import com.torlanex.library.signin.bean.ProSignRecordBean;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 签到记录（/signin/pro_sign_list）：项目（GET_SIGN_LIST_BY_PRO）或企业（GET_SIGN_LIST_BY_GROUP）一个月的签到，
 * 上方为当月人数统计（SIGN_STATISTIC），可切换月份，点一条看签到详情。
 */
@Route(path = "/signin/pro_sign_list")
public class ProSignListActivity extends BaseActivity {
    /**
     * Holds the current month's two requests. It is cleared on each month change and disposed in
     * onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts at the current month. Calendar carries the year, so January plus -1 becomes December
     * of the year before.
     */
    private final Calendar month = Calendar.getInstance();
    private SignBaseBean groupInfo;
    private TextView tvMonth, tvStatistic;
    private BaseQuickAdapter<ProSignRecordBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = (SignBaseBean) getIntent().getSerializableExtra("group_info");
        // Without group_info the screen closes at once. Every later method relies on groupInfo.
        if (groupInfo == null) {
            CommonMethod.makeNoticeShort(this, "班组信息不能为空", false);
            finish();
            return;
        }
        setContentView(R.layout.activity_pro_sign_list);
        ((TextView) findViewById(R.id.title)).setText((groupInfo.getGroup_name() == null ? "" : groupInfo.getGroup_name()) + " 签到记录");
        findViewById(R.id.tv_previous).setOnClickListener(v -> changeMonth(-1));
        tvMonth = findViewById(R.id.tv_month);
        findViewById(R.id.tv_next).setOnClickListener(v -> changeMonth(1));
        tvStatistic = findViewById(R.id.tv_statistic);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ProSignRecordBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(BaseViewHolder helper, ProSignRecordBean item) {
                // Any sign_type other than SIGN_END is shown as a start-of-shift sign-in.
                helper.setText(android.R.id.text1, item.real_name + "  " + (item.sign_type == SignClientUtil.SIGN_END ? "下班签到" : "上班签到"));
                helper.setText(android.R.id.text2, SignClientUtil.getDateToString(item.sign_time) + "  " + (item.sign_addr == null ? "" : item.sign_addr));
            }
        };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The detail screen gets the record id and the group converted to LaborGroupInfo.
            startActivity(new Intent(this, AttendanceSigninNewDetailActivity.class)
                    .putExtra("sign_in_id", adapter.getItem(position).id)
                    .putExtra("BEAN1", LaborGroupInfo.of(groupInfo)));
        });
        list.setAdapter(adapter);
        changeMonth(0);
    }

    private void changeMonth(int amount) {
        // An amount of 0 keeps the month, which is used for the first load.
        month.add(Calendar.MONTH, amount);
        // Calendar.MONTH starts at 0, hence the +1. %02d pads it, so the fourth month becomes
        // "-04".
        String monthText = String.format(Locale.CHINA, "%d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        tvMonth.setText(monthText);
        Map<String, Object> params = new HashMap<>();
        params.put("class_type", groupInfo.getClass_type());
        params.put("group_id", groupInfo.getGroup_id());
        params.put("month", monthText);
        NApiOfSign api = ApiManager.getAnnotationApiService(NApiOfSign.class);
        // Disposes the previous month's requests, so a late reply cannot overwrite the month now
        // shown.
        disposables.clear();
        // A refused, empty or failed count reply blanks the count line.
        disposables.add(api.getSignStatistic(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> tvStatistic.setText(resp.success() && resp.data != null
                        ? String.format(Locale.CHINA, "应签 %d 人  已签 %d 人  未签 %d 人", resp.data.getTotal_count(), resp.data.getSign_count(), resp.data.getNot_sign())
                        : ""), throwable -> tvStatistic.setText("")));
        // Groups of class_type "company" use the group endpoint; any other group uses the project
        // endpoint. A refused or failed reply shows an empty list.
        disposables.add(("company".equals(groupInfo.getClass_type()) ? api.getSignListByGroup(params) : api.getSignListByPro(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> adapter.setNewData(resp.success() && resp.data != null ? resp.data : new ArrayList<>()),
                        throwable -> adapter.setNewData(new ArrayList<>())));
    }

    @Override
    protected void onDestroy() {
        // Stops pending requests before the views go away.
        disposables.dispose();
        super.onDestroy();
    }
}
