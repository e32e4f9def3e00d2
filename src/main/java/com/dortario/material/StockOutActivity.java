/*
 * The caller's StockOutParam ("BEAN") drives the screen: one input row is inflated for each stock
 * item, and each row's EditText is kept in numbers. The rows stay in the same order as
 * param.getStock(). The group picker fills laborGroup. commit() pairs each input with the stock id
 * at the same index, serializes the pairs to JSON and sends them with the param's class_type and
 * group_id.
 */
package com.dortario.material;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.LaborGroupInfo;
import com.dortario.common.StockList;
import com.dortario.common.StockOutParam;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityStockOutBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 出库：库存管理里选中的材料各填出库数量（不超过剩余库存由服务器把关），选领用班组（SelectGroupActivity）后提交（STOCK_OUT）。
 */
@Route(path = "/material/stock_out")
public class StockOutActivity extends BaseActivity {
    private static final int REQ_GROUP = 1;
    /**
     * Index i holds the quantity field for param.getStock().get(i). commit() relies on this order.
     */
    private final List<EditText> numbers = new ArrayList<>();
    private GroupDiscussionInfo info;
    private StockOutParam param;
    private LaborGroupInfo laborGroup;
    private TextView tvGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        // Read without a null check by the loop below, so the caller must supply it.
        param = (StockOutParam) getIntent().getSerializableExtra("BEAN");
        ActivityStockOutBinding binding = ActivityStockOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("出库");
        LinearLayout rows = binding.llStock;
        for (StockList.Stock stock : param.getStock()) {
            View row = getLayoutInflater().inflate(R.layout.item_stock_out, rows, false);
            ((TextView) row.findViewById(R.id.tv_stock)).setText(stock.getMaterial_name() + "（剩余 " + stock.getSurplus_stock_number() + (stock.getUnit() == null ? "" : stock.getUnit()) + "）");
            EditText number = row.findViewById(R.id.edit_number);
            // The row starts with any quantity already entered on the previous screen.
            number.setText(stock.getInput_number());
            numbers.add(number);
            rows.addView(row);
        }
        tvGroup = binding.tvGroup;
        // With no info, an empty pro_id is sent. The current group goes under "0x123".
        tvGroup.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectGroupActivity.class)
                .putExtra("pro_id", info == null ? "" : info.getPro_id())
                .putExtra("group_info", info)
                .putExtra("0x123", laborGroup), REQ_GROUP));
        binding.btnCommit.setOnClickListener(v -> commit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 291 with data is taken as a picked group. Any other return keeps the previous
        // choice.
        if (requestCode == REQ_GROUP && resultCode == 291 && data != null) {
            laborGroup = (LaborGroupInfo) data.getSerializableExtra("BEAN");
            tvGroup.setText(laborGroup.getGroup_name());
        }
    }

    /**
     * Any blank quantity aborts the whole submission before the group is checked. Nothing is sent
     * until every row and the group are filled.
     */
    private void commit() {
        List<Map<String, Object>> stock = new ArrayList<>();
        for (int i = 0; i < numbers.size(); i++) {
            String number = numbers.get(i).getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                CommonMethod.makeNoticeShort(this, "请输入出库数量", false);
                return;
            }
            // LinkedHashMap keeps "id" before "number" in the JSON. Two rows yield
            // [{"id":..,"number":"3"},{"id":..,"number":"1"}].
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", param.getStock().get(i).getId());
            row.put("number", number);
            stock.add(row);
        }
        if (laborGroup == null) {
            CommonMethod.makeNoticeShort(this, "请选择领用班组", false);
            return;
        }
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        // Project fields come from the param, not from group_info, so the submission works even
        // when info is null.
        params.addBodyParameter("class_type", param.getClass_type());
        params.addBodyParameter("group_id", param.getGroup_id());
        params.addBodyParameter("labor_group_id", String.valueOf(laborGroup.getGroup_id()));
        params.addBodyParameter("stock", new Gson().toJson(stock));
        CommonHttpRequest.commonRequest(this, NetWorkRequest.STOCK_OUT, Object.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        CommonMethod.makeNoticeShort(StockOutActivity.this, "出库成功", true);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
