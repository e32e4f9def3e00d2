/*
 * Lists a project's work records that have no amount yet and lets the user set one, either for a
 * single record or for every listed record at once. load() fetches the records for proId, refills
 * records and rebuilds the rows container with one clickable row per record. The row click and the
 * batch button both go through askAmount, passing a different endpoint and either one bill id or a
 * comma-joined list of ids. After a successful save the screen sets RESULT_OK and calls load()
 * again, so it refreshes in place and stays open.
 */
package com.dortario.account.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.common.FlowAccountInfo;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.databinding.ActivityUnsetMoneyBinding;
import com.torlanex.library.base.dialog.CommonInputDialog;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 未设置工钱：项目里还没有金额的记工（UNSET_AMOUNTS_LIST），点一条设置它的金额（SET_AMOUNTS_BY_RECORD），
 * 或给全部一起设置（SET_BATCH_AMOUNTS_BY_RECORD）；设置后重新加载，调用方返回时刷新。
 */
@Route(path = "/unset/money")
public class UnSetMoneyActivity extends BaseActivity {
    /**
     * Read once from the "pro_id" extra and sent with every request made on this screen.
     */
    private String proId;
    private LinearLayout rows;
    /**
     * Mirrors the rows currently shown. The batch button reads it, so it is cleared and refilled
     * on every load.
     */
    private final List<FlowAccountInfo.AccountList> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        proId = getIntent().getStringExtra("pro_id");
        ActivityUnsetMoneyBinding binding = ActivityUnsetMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("未设置工钱");
        rows = binding.llRows;
        binding.btnBatch.setOnClickListener(v -> {
            // Before the first load returns, or when no record is unset, the batch button does
            // nothing.
            if (records.isEmpty()) {
                return;
            }
            StringBuilder ids = new StringBuilder();
            for (FlowAccountInfo.AccountList record : records) {
                // For example, records with bill ids 5, 8 and 9 give "5,8,9".
                ids.append(ids.length() == 0 ? "" : ",").append(record.getBill_id());
            }
            askAmount(NetWorkRequest.SET_BATCH_AMOUNTS_BY_RECORD, ids.toString());
        });
        load();
    }

    private void load() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("pro_id", proId);
        CommonHttpRequest.commonRequest(this, NetWorkRequest.UNSET_AMOUNTS_LIST, FlowAccountInfo.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack<FlowAccountInfo>() {
                    @Override
                    public void onSuccess(FlowAccountInfo info) {
                        records.clear();
                        // Old rows are removed first, so the reload after a save does not
                        // duplicate them. A null info or a null list leaves the screen empty.
                        rows.removeAllViews();
                        if (info != null && info.getList() != null) {
                            records.addAll(info.getList());
                        }
                        for (FlowAccountInfo.AccountList record : records) {
                            // The row is inflated without being attached and then added explicitly
                            // below. The layout's root must be a TextView for the cast to succeed.
                            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_text_row, rows, false);
                            row.setText(record.getWork_date() + "  "
                                    + (record.getLabor_info() == null ? "" : record.getLabor_info().getReal_name()));
                            // Each row's lambda holds its own record, so a tap sends only that
                            // bill id to the single-record endpoint.
                            row.setOnClickListener(v -> askAmount(NetWorkRequest.SET_AMOUNTS_BY_RECORD, String.valueOf(record.getBill_id())));
                            rows.addView(row);
                        }
                    }
                });
    }

    /** 输入金额后把它设给 ids 这些记工；没填金额时不提交 */
    private void askAmount(String url, String ids) {
        // One dialog serves both endpoints. Whether ids holds one id or a list, it is sent under
        // record_id.
        new CommonInputDialog(this) {
            @Override
            public String getTitle() {
                return "设置工钱";
            }

            @Override
            public String getHint() {
                return "请输入金额";
            }

            @Override
            public boolean yesClick(EditText editText) {
                // The input is trimmed, so whitespace alone counts as empty. The amount is sent as
                // text and is not parsed as a number here.
                String amounts = editText.getText().toString().trim();
                if (TextUtils.isEmpty(amounts)) {
                    CommonMethod.makeNoticeShort(UnSetMoneyActivity.this, "请输入金额", false);
                    // Returning false here and true below is the only difference the dialog sees
                    // between an empty entry and a request that was sent.
                    return false;
                }
                RequestParams params = RequestParamsToken.getExpandRequestParams(UnSetMoneyActivity.this);
                params.addBodyParameter("pro_id", proId);
                params.addBodyParameter("record_id", ids);
                params.addBodyParameter("amounts", amounts);
                CommonHttpRequest.commonRequest(UnSetMoneyActivity.this, url, Object.class, CommonHttpRequest.OBJECT, params, true,
                        new CommonHttpRequest.CommonRequestCallBack<Object>() {
                            @Override
                            public void onSuccess(Object result) {
                                CommonMethod.makeNoticeShort(UnSetMoneyActivity.this, "设置成功", true);
                                // RESULT_OK stays set while the activity remains open, so the
                                // caller receives it whenever the user later leaves.
                                setResult(RESULT_OK);
                                load();
                            }
                        });
                // Returned without waiting for the request's callback.
                return true;
            }
        }.show();
    }
}
