/*
 * Shows one stock item's inbound and outbound history: a header that sums up the material and a
 * list of its records. Group info and the stock id come from the intent, and `initDataAndEvents`
 * asks the presenter for the flow. The presenter answers through `showFlow`, which fills the
 * header and replaces the whole list. Tapping a record opens `StockDetailActivity` with the
 * record, the group info and an outbound flag.
 */
package com.dortario.material;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.StockFlow;
import com.dortario.common.StockRecordList;
import com.dortario.material.adapter.StockFlowAdapter;
import com.dortario.mvp.base.BaseActivity;
import com.dortario.mvp.contract.OutInFlowContract;
import com.dortario.mvp.presenter.OutInFlowPresenter;
import com.dortario.util.AppTextUtils;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityMaterialOutInFlowBinding;

/**
 * description: 项目管理 出入库记录
 */

@Route(path = "/material/stock_flow")
public class MaterialOutInFlowActivity extends BaseActivity<OutInFlowPresenter, ActivityMaterialOutInFlowBinding> implements OutInFlowContract.View {

    private String group_id;
    private String class_type;
    private GroupDiscussionInfo info;
    private int stock_id;
    private StockFlowAdapter stockFlowAdapter;

    @Override
    protected OutInFlowPresenter createPresenter() {
        return new OutInFlowPresenter();
    }

    @Override
    protected void initDataAndEvents() {
        info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        // A missing id falls back to 0, which is still sent as "0".
        stock_id = getIntent().getIntExtra("id", 0);
        if (info != null) {
            class_type = info.getClass_type();
            group_id = info.getGroup_id();
        }
        viewBinding.titleLayout.title.setText(R.string.stock_record_flow);
        // The request is sent before the adapter is built at the lines below, and `showFlow`
        // writes to that adapter, so the callback must not arrive before this method returns.
        mPresenter.getStockFlow(class_type, group_id, String.valueOf(stock_id), true);

        stockFlowAdapter = new StockFlowAdapter(R.layout.stock_flow_item);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(stockFlowAdapter);
        // A record opens its detail; a row without an added quantity is an outbound record.
        stockFlowAdapter.setOnItemClickListener((adapter, view, position) -> {
            StockRecordList.Detail detail = stockFlowAdapter.getItem(position);
            // The flag is true when the record's added quantity is empty or null.
            startActivity(new Intent(this, StockDetailActivity.class).putExtra("BEAN", detail).putExtra("group_info", info)
                    .putExtra("stock_out_record", TextUtils.isEmpty(detail.getAdd_stock_number())));
        });

    }

    @Override
    public void showFlow(StockFlow flow) {
        //材料名称
        int color = Color.parseColor("#000000");
        String materialName = AppTextUtils.setTextNonNull(flow.getMaterial_name());
        viewBinding.name.setText(Utils.setSelectedFontChangeColor("材料名称：" + materialName, materialName, color));
        //分类
        String catName = AppTextUtils.setTextNonNull(flow.getCat_name());
        viewBinding.type.setText(Utils.setSelectedFontChangeColor("分 类：" + catName, catName, color));
        //规格
        String standard = flow.getStandard();
        String model = flow.getModel();
        // Missing parts show as "-". For example, standard "A1" with no model gives "A1/-", and
        // neither part gives "-/-".
        String modelFormat = (TextUtils.isEmpty(standard) ? "-" : standard) + "/" + (TextUtils.isEmpty(model) ? "-" : model);
        viewBinding.size.setText(modelFormat);
        //出入库 剩余
        String unit = flow.getUnit();
        String reduce_stock_number = flow.getReduce_stock_number();
        String add_stock_number = flow.getAdd_stock_number();
        String surplus_stock_number = flow.getSurplus_stock_number();
        // The quantities are joined as they come with the unit, under a line break after the
        // label.
        viewBinding.outNumber.setText("出库\n" + reduce_stock_number + unit);
        viewBinding.inNumber.setText("入库\n" + add_stock_number + unit);
        viewBinding.surplus.setText("剩余\n" + surplus_stock_number + unit);
        // The whole record list is replaced in one step, with no paging.
        stockFlowAdapter.replaceData(flow.getRecord_list());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_out_in_flow;
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    protected boolean useViewBinding() {
        return true;
    }
}
