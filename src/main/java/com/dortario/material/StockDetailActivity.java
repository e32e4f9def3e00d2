/*
 * Shows one stock record in detail, in either an outbound or an inbound form, and lets the user
 * open the record editor from it. initDataAndEvents reads the record, group info and direction
 * flag from the Intent and asks the presenter for the full record. The presenter answers through
 * showDetail, which fills the screen and keeps the record for the modify button. When the editor
 * returns RESULT_OK, onActivityResult repeats the same presenter request so the screen shows the
 * edited data.
 */
package com.dortario.material;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.StockDetail;
import com.dortario.common.StockRecordList;
import com.dortario.constance.GlobalVariable;
import com.dortario.material.adapter.StockLogAdapter;
import com.dortario.mvp.base.BaseActivity;
import com.dortario.mvp.contract.StockDetailContract;
import com.dortario.mvp.presenter.StockDetailPresenter;
import com.dortario.util.Utils;
import com.hitomi.tilibrary.transfer.Transferee;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityStockDetailBinding;
import com.torlanex.library.base.adapter.CheckHistoryImageAdapter;
import com.torlanex.library.base.utils.LoadImageUtil;
import com.jz.basic.tools.DisplayUtils;

import java.util.List;

import static com.dortario.util.AppTextUtils.setTextNonNull;
import static com.dortario.util.DateUtil.convertTime;
import static com.dortario.util.TextTools.transformNullOrEmptyToPlaceholder;
import static com.dortario.util.Utils.m2;
import static com.dortario.util.Utils.setSelectedFontChangeColor;

public class StockDetailActivity extends BaseActivity<StockDetailPresenter, ActivityStockDetailBinding> implements StockDetailContract.View {

    /**
     * Record passed in under "BEAN"; only its id is used here, to request the full detail on start
     * and again after an edit.
     */
    private StockRecordList.Detail detail;
    /**
     * Group info passed in under "group_info"; it is also handed on unchanged to the editor.
     */
    private GroupDiscussionInfo info;
    private String class_type;
    private String group_id;
    private StockDetail stockDetail;
    /**
     * Chosen once from the Intent (default false, meaning inbound); it picks the title, labels,
     * hidden sections and person block in showDetail.
     */
    private boolean stock_out_record;

    @Override
    protected StockDetailPresenter createPresenter() {
        return new StockDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_detail;
    }

    @Override
    protected void initDataAndEvents() {
        detail = (StockRecordList.Detail) getIntent().getSerializableExtra("BEAN");
        info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        stock_out_record = getIntent().getBooleanExtra("stock_out_record", false);
        // Without "group_info", class_type and group_id stay null and are passed to the presenter
        // as null.
        if (info != null) {
            class_type = info.getClass_type();
            group_id = info.getGroup_id();
        }
        viewBinding.titleLayout.title.setText(stock_out_record ? "出库详情" : "入库详情");
        setOnClick(viewBinding.modify);
        // The same call with the same arguments runs in onActivityResult, so both the first load
        // and each reload go through showDetail.
        mPresenter.stockDetail(class_type, group_id, detail.getId(), 1);
        // The image grid's click handler in showDetail passes transferee to the image viewer, so
        // it is set here at startup.
        transferee = Transferee.getDefault(this);

    }

    @Override
    protected boolean useViewBinding() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify:
                // Sends stockDetail, the full record from the last showDetail call, not the
                // Intent's detail; it is null until the presenter has answered. Request code 1 is
                // not checked when the result comes back.
                ARouter.getInstance().build("/material/in_record").withSerializable("group_info", info)
                        .withSerializable("BEAN", stockDetail)
                        .withBoolean("stock_out_record", stock_out_record)
                        .navigation(this, 1);
            default:
        }
    }

    @Override
    public void showDetail(StockDetail stockDetail) {
        // Kept so the modify button can hand the editor the latest loaded record.
        this.stockDetail = stockDetail;
        viewBinding.divider2.setVisibility(View.VISIBLE);
        viewBinding.date.setText((stock_out_record ? "出库日期：" : "入库日期：") + convertTime(setTextNonNull(stockDetail.getStock_change_date())));
        int blackColor = Color.parseColor("#000000");
        String name = setTextNonNull(stockDetail.getMaterial_name());
        viewBinding.name.setText(setSelectedFontChangeColor("材料名称：" + name, name, blackColor));
        String spec = stockDetail.getStandard();
        String model = stockDetail.getModel();
        // An empty spec or model becomes "-" on its own side; for example, spec "" and model "M20"
        // give "-/M20".
        String specs = (TextUtils.isEmpty(spec) ? "-" : spec) + "/" + (TextUtils.isEmpty(model) ? "-" : model);
        viewBinding.size.setText(specs);
        String price = setTextNonNull(stockDetail.getPrice()) + "元/" + setTextNonNull(stockDetail.getUnit());
        // Each labelled line passes the full text, the value part and black, so only the value
        // part gets the colour.
        viewBinding.price.setText(setSelectedFontChangeColor("单价：" + price, price, blackColor));

        String category = setTextNonNull(stockDetail.getCat_name());
        viewBinding.type.setText(setSelectedFontChangeColor("分类：" + category, category, blackColor));

        // The quantity string is used as it is and followed by the unit, for example "12" and "kg"
        // give "12kg".
        String count = stockDetail.getNumber() + setTextNonNull(stockDetail.getUnit());
        viewBinding.number.setText(setSelectedFontChangeColor((stock_out_record ? "出库：" : "入库：") + count, count, blackColor));
        // Outbound records hide price, total, source and supplier; the quantity line is then given
        // 10dp left and 12dp bottom padding.
        if (stock_out_record) {
            viewBinding.price.setVisibility(View.GONE);
            viewBinding.totalPrice.setVisibility(View.GONE);
            viewBinding.number.setPadding(DisplayUtils.dp2px(this, 10), 0, 0, DisplayUtils.dp2px(this, 12));
            viewBinding.tvMaterialOrigin.setVisibility(View.GONE);
            viewBinding.llSupplier.setVisibility(View.GONE);
        } else {
            viewBinding.price.setVisibility(View.VISIBLE);
            viewBinding.totalPrice.setVisibility(View.VISIBLE);
            // Quantity and price strings are parsed as doubles and multiplied before m2 and "元"
            // are applied; for example, "3" × "2.5" = 7.5.
            String totalPrice = m2(Double.parseDouble(stockDetail.getNumber()) * Double.parseDouble(stockDetail.getPrice())) + "元";
            viewBinding.totalPrice.setText(setSelectedFontChangeColor("总价：" + totalPrice, totalPrice, blackColor));
            viewBinding.tvMaterialOrigin.setVisibility(View.VISIBLE);
            viewBinding.llSupplier.setVisibility(View.VISIBLE);
            viewBinding.tvMaterialOrigin.setText(setSelectedFontChangeColor(String.format("材料来源: %s",
                    stockDetail.getSource_type_name()), stockDetail.getSource_type_name(), blackColor));
            // An empty supplier name is shown as the "无" placeholder.
            viewBinding.tvSupplier.setText(transformNullOrEmptyToPlaceholder(stockDetail.getSupplier_name(), "无"));
        }
        // The item layout depends only on the global group type, not on the record direction.
        if (GlobalVariable.beLongToPersonGroup()) {
            // 个人版不显示该布局
            viewBinding.llItemLayout.setVisibility(View.GONE);
        } else {
            viewBinding.llItemLayout.setVisibility(View.VISIBLE);
        }
        // Outbound shows the owner group, receiver, stock manager and the two item names, each
        // with "无" when empty. Inbound shows the stock manager, buyer and acceptance person
        // instead.
        if (stock_out_record) {
            viewBinding.clManForIn.setVisibility(View.GONE);
            viewBinding.llManForOut.setVisibility(View.VISIBLE);
            viewBinding.tvOwnerGroupForOut.setText(setSelectedFontChangeColor(String.format("所属班组：%s", stockDetail.getOwner_group()),
                    stockDetail.getOwner_group(), blackColor));
            viewBinding.tvReceiverForOut.setText(stockDetail.getTake_material_user_name());
            viewBinding.tvManagerForOut.setText(stockDetail.getStockman_user_name());
            viewBinding.tvOwnerItemForOut.setText(TextUtils.isEmpty(stockDetail.getType_name()) ? "无" : stockDetail.getType_name());
            viewBinding.tvOwnerChildItemForOut.setText(TextUtils.isEmpty(stockDetail.getChild_type_name()) ? "无" : stockDetail.getChild_type_name());
        } else {
            viewBinding.clManForIn.setVisibility(View.VISIBLE);
            viewBinding.llManForOut.setVisibility(View.GONE);
            viewBinding.tvManagerForIn.setText(stockDetail.getStockman_user_name());
            viewBinding.tvBuyerForIn.setText(stockDetail.getPurchase_user_name());
            viewBinding.tvAcceptanceForIn.setText(Utils.setSelectedFontChangeColor(String.format("验收人员：%s",
                    stockDetail.getApproved_user_name()), stockDetail.getApproved_user_name(), blackColor));
        }

        viewBinding.divider3.setVisibility(View.VISIBLE);
        viewBinding.re.setVisibility(View.VISIBLE);
        // An empty or null remark shows "无".
        if (TextUtils.isEmpty(stockDetail.getRemark()) || stockDetail.getRemark().equals("")) {
            viewBinding.remark.setText("无");
        } else {
            viewBinding.remark.setText(stockDetail.getRemark());
        }
        //图片展示
        viewBinding.image.setAdapter(new CheckHistoryImageAdapter(this, stockDetail.getImage_list()));
        // The listener uses the stockDetail passed to this call, and rebuilds the network image
        // list on each tap before opening the viewer at the tapped position.
        viewBinding.image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                List<String> imageNetWorkList = LoadImageUtil.initialize().getImageNetWorkList(stockDetail.getImage_list());
                LoadImageUtil.initialize().loadGridViewImage(StockDetailActivity.this, transferee, position,
                        imageNetWorkList, viewBinding.image, com.jz.mqtt.R.id.image, true);

            }
        });
        //更改记录
        if (stockDetail.getLog_list() != null && !stockDetail.getLog_list().isEmpty()) {
            // The log section is only made visible here. When the list is null or empty, the
            // visibility it already had is left as it is, for example after a reload.
            viewBinding.recordLayout.setVisibility(View.VISIBLE);
            StockLogAdapter stockLogAdapter = new StockLogAdapter(R.layout.modify_record_item);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            viewBinding.recyclerLog.setLayoutManager(linearLayoutManager);
            viewBinding.recyclerLog.setAdapter(stockLogAdapter);
            stockLogAdapter.replaceData(stockDetail.getLog_list());
        }
        // Only the value 1 shows the block l; any other value hides it.
        if (stockDetail.getIs_allow_edit() == 1) {
            viewBinding.l.setVisibility(View.VISIBLE);
        } else {
            viewBinding.l.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code reloads as long as the result is RESULT_OK; a cancelled edit leaves the
        // screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.stockDetail(class_type, group_id, detail.getId(), 1);
        }
    }
}
