/*
 * startAction passes the caller's bundle and the contract id to the form screen. onCreate chooses
 * edit or new mode from that id and binds the three fields to ContractViewModel. The detail
 * LiveData fills the fields, and the save LiveData triggers the event post and finish. A blank
 * name stops the save before any request. The detail is requested only in edit mode, after both
 * observers are registered.
 */
package com.dortario.mvvm.contract.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dortario.activity.BaseActivity;
import com.dortario.mvvm.contract.viewmodel.ContractViewModel;
import com.dortario.util.CommonMethod;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;

/**
 * Form for a new contract of the group in the extras, or for changing the contract with the given
 * id (its detail fills the form): name, amount and sign date. Saving tells the contract screens
 * through "contract_info_change" and closes the form.
 */
public class AddOrEditContractActivity extends BaseActivity {

    /**
     * @param id the contract to change; null or empty for a new contract
     */
    public static void startAction(Context context, Bundle bundle, String id) {
        Intent intent = new Intent(context, AddOrEditContractActivity.class);
        intent.putExtras(bundle);
        // Put after putExtras, so this "id" replaces any "id" the bundle already carries.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_add_or_edit);
        String id = getIntent().getStringExtra("id");
        // Both null and "" mean a new contract, matching the startAction contract.
        boolean isEdit = !TextUtils.isEmpty(id);
        // The first child of the content frame is the root of the layout set above, and the title
        // bar binding is bound to it.
        NavigationCenterTitleBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0))
                .title.setText(isEdit ? "编辑合同" : "新增合同");
        EditText etName = findViewById(R.id.et_contract_edit_name);
        EditText etAmount = findViewById(R.id.et_contract_edit_amount);
        EditText etSignDate = findViewById(R.id.et_contract_edit_sign_date);
        ContractViewModel viewModel = new ViewModelProvider(this).get(ContractViewModel.class);
        // Hands the intent's extras to the view model before any request below is made.
        viewModel.initGroupIdClassType(getIntent());
        viewModel.detailLiveData.observe(this, contract -> {
            // A null detail leaves the fields as they are.
            if (contract == null) {
                return;
            }
            etName.setText(contract.getContractName());
            etAmount.setText(contract.getContractAmount());
            etSignDate.setText(contract.getSignDate());
        });
        viewModel.saveSuccess.observe(this, saved -> {
            // saved is a Boolean, so the null check avoids unboxing a null; false does nothing.
            if (saved != null && saved) {
                // Listeners receive "修改" after an edit and "新增" after a new contract.
                LiveEventBus.get("contract_info_change").post(isEdit ? "修改" : "新增");
                finish();
            }
        });
        findViewById(R.id.tv_contract_edit_save).setOnClickListener(v -> {
            // Only the name is required; amount and sign date are sent trimmed and may be empty.
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                CommonMethod.makeNoticeShort("请输入合同名称", false);
                return;
            }
            // In new mode the id passed is null or empty, and the view model receives it
            // unchanged.
            viewModel.saveContract(id, name, etAmount.getText().toString().trim(), etSignDate.getText().toString().trim());
        });
        // Only an existing contract has a detail to load; a new form starts empty.
        if (isEdit) {
            viewModel.loadContractDetail(id);
        }
    }
}
