/*
 * Lets the user build one budget entry for the project passed under key_project, then posts it and
 * returns RESULT_OK. The item comes from ItemSelector, fee items are loaded through
 * BaseTypeSubChildViewModel and tapped into the added list, and the unit is tapped from a
 * four-column grid. These choices live in item, addedAdapter and unit until save reads them. save
 * checks item, fee list, each price and unit in that order, stops at the first gap with a notice,
 * and otherwise sends fee_items as JSON.
 */
package com.dortario.mvvm.costbudget.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.mvvm.costbudget.ItemSelector;
import com.dortario.mvvm.costbudget.adapter.FeeItemAdapter;
import com.dortario.mvvm.costbudget.adapter.FeeItemAddedAdapter;
import com.dortario.mvvm.costbudget.adapter.UnitSelectorAdapter;
import com.dortario.mvvm.costbudget.bean.dto.CostBudgetOfProjectSummaryDto;
import com.dortario.mvvm.costbudget.bean.dto.FeeItemInfoForAddedDto;
import com.dortario.mvvm.costbudget.bean.dto.ItemOfProjectDto;
import com.dortario.mvvm.payment_request.viewmodel.BaseTypeSubChildViewModel;
import com.dortario.network.HttpFactory;
import com.dortario.util.CommonMethod;
import com.google.gson.Gson;
import com.torlanex.jgj.corporate.databinding.ActivityAddCostBudgetItemForProjectBinding;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 为项目添加成本预算：选分项（ItemSelector），选费用项（FeeItemAdapter）并填各自单价（FeeItemAddedAdapter），
 * 选单位（UnitSelectorAdapter）后保存；保存成功返回 RESULT_OK，项目预算页据此刷新。
 */
@Route(path = "/mvvm/cost_budget/add_cost_budget_item_for_project")
public class AddCostBudgetItemForProjectActivity extends BaseActivity {
    /**
     * Holds each selector subscription and the save request; onDestroy disposes them so no
     * callback reaches a finished activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CostBudgetOfProjectSummaryDto project;
    private ItemOfProjectDto item;
    /**
     * Null until a unit is tapped; save refuses to send without it.
     */
    private String unit;
    private FeeItemAddedAdapter addedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        project = (CostBudgetOfProjectSummaryDto) getIntent().getSerializableExtra("key_project");
        // Without a project nothing can be saved, so the screen shows a notice and closes; the
        // return keeps the rest of onCreate from running.
        if (project == null) {
            CommonMethod.makeNoticeShort(this, "项目信息不能为空", false);
            finish();
            return;
        }
        ActivityAddCostBudgetItemForProjectBinding binding = ActivityAddCostBudgetItemForProjectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("添加预算  " + project.groupName);
        TextView tvItem = binding.tvItem;
        // The selector works within the project's class type and group id.
        ItemSelector itemSelector = new ItemSelector(this, getSupportFragmentManager(), project.classType, project.groupId);
        ItemSelector.OnEventListener onItem = new ItemSelector.OnEventListener() {
            @Override
            public void onItemSelected(ItemSelector selector, ItemOfProjectDto itemOfProjectDto) {
                item = itemOfProjectDto;
                // A null selection shows the placeholder again.
                tvItem.setText(item == null ? "选择分项" : item.name);
                selector.clearUi();
            }

            @Override
            public void onItemInserted(ItemSelector selector, ItemOfProjectDto itemOfProjectDto) {
                // A newly inserted item becomes the selection at once.
                onItemSelected(selector, itemOfProjectDto);
            }

            // Edits and deletions from the selector leave the current choice as it is.
            @Override
            public void onItemChanged(ItemSelector selector, ItemOfProjectDto itemOfProjectDto) {
            }

            @Override
            public void onItemDeleted(ItemSelector selector, ItemOfProjectDto itemOfProjectDto) {
            }
        };
        // Each tap opens a new selection with the current item and keeps its Disposable for
        // onDestroy.
        tvItem.setOnClickListener(v -> disposables.add(itemSelector.select(ItemSelector.PID_ITEM, false, item, onItem)));

        FeeItemAdapter feeItemAdapter = new FeeItemAdapter();
        addedAdapter = new FeeItemAddedAdapter();
        feeItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            FeeItemInfoForAddedDto fee = feeItemAdapter.getItem(position);
            // contains compares with equals, so tapping the same fee again does not add it twice.
            if (fee != null && !addedAdapter.getData().contains(fee)) {
                addedAdapter.addData(fee);
            }
            // The highlight moves to the tapped fee even when it was already added.
            feeItemAdapter.setSelectedId(fee == null ? null : fee.typeId);
            feeItemAdapter.notifyForSelectedChanged();
        });
        list(binding.rvFee, feeItemAdapter, new LinearLayoutManager(this));
        list(binding.rvAdded, addedAdapter, new LinearLayoutManager(this));
        UnitSelectorAdapter unitAdapter = new UnitSelectorAdapter();
        unitAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a unit both stores it for save and marks it selected in the grid.
            unit = unitAdapter.getItem(position);
            unitAdapter.setDefaultSelected(unit);
        });
        list(binding.rvUnit, unitAdapter, new GridLayoutManager(this, 4));
        binding.btnSave.setOnClickListener(v -> save());

        BaseTypeSubChildViewModel feeItems = new ViewModelProvider(this).get(BaseTypeSubChildViewModel.class);
        // The fee list uses the page owner's class type and group id from the intent extras, not
        // the project's.
        feeItems.initIntentData(new Intent()
                .putExtra("class_type", getIntent().getStringExtra("key_class_type_of_page_owner"))
                .putExtra("group_id", getIntent().getStringExtra("key_group_id_of_page_owner")));
        feeItems.typeListLiveData.observe(this, feeItemAdapter::setNewData);
        feeItems.getFeeItem("");
    }

    private static void list(RecyclerView list, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    private void save() {
        if (item == null) {
            CommonMethod.makeNoticeShort(this, "请选择分项", false);
            return;
        }
        if (addedAdapter.getData().isEmpty()) {
            CommonMethod.makeNoticeShort(this, "请选择费用项", false);
            return;
        }
        List<Map<String, Object>> fees = new ArrayList<>();
        for (FeeItemInfoForAddedDto fee : addedAdapter.getData()) {
            // One fee without a price stops the whole save at that fee and names it in the notice.
            if (fee.price == null) {
                CommonMethod.makeNoticeShort(this, "请输入" + fee.typeName + "的单价", false);
                return;
            }
            // A LinkedHashMap keeps type_id before price, so two fees serialize as a JSON array of
            // two objects, each with type_id first and then price.
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type_id", fee.typeId);
            row.put("price", fee.price);
            fees.add(row);
        }
        if (unit == null) {
            CommonMethod.makeNoticeShort(this, "请选择单位", false);
            return;
        }
        disposables.add(HttpFactory.get().createApi(Api.class)
                .saveBudget(project.classType, project.groupId, item.id, unit, new Gson().toJson(fees))
                .compose(Transformer.schedulersMain())
                .subscribe(response -> {
                    // A non-zero code shows the server's message and keeps the screen open for
                    // another try.
                    if (response.getCode() != 0) {
                        CommonMethod.makeNoticeShort(this, response.getMsg(), false);
                        return;
                    }
                    CommonMethod.makeNoticeShort(this, "保存成功", true);
                    // Reached only with code 0.
                    setResult(RESULT_OK);
                    finish();
                }, throwable -> CommonMethod.makeNoticeShort(this, "保存失败", false)));
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending callbacks before the activity is torn down.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * fee_items carries the JSON array built in save, and item_id is the chosen item's id.
     */
    interface Api {
        @FormUrlEncoded
        @POST("cost/budget-save")
        Observable<BaseResponse<Object>> saveBudget(@Field("class_type") String classType, @Field("group_id") String groupId,
                                                   @Field("item_id") Integer itemId, @Field("unit") String unit,
                                                   @Field("fee_items") String feeItems);
    }
}
