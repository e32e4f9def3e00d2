/*
 * Shows one budget in a bottom sheet, and lets the page owner edit it only when that owner is a
 * company. On view creation it resets the shared view model's detail and saved values, observes
 * both, and then requests the detail. The detail fills the fields; a true saved value notifies the
 * listener and closes the sheet. Inputs are passed as fields through create, not as a Bundle, so a
 * sheet recreated by the system has none and closes itself.
 */
package com.dortario.mvvm.costbudget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortario.mvvm.costbudget.viewmodel.CostBudgetOfProjectViewModel;
import com.dortario.util.CommonMethod;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torlanex.jgj.corporate.R;

/**
 * One budget of a project's sub-item, loaded by its id. A company (the page owner "company") may
 * change the amount and remark; a saved change is reported so the page reloads.
 */
public class BudgetDetailOfProjectBottomSheet extends BottomSheetDialogFragment {

    public interface OnInfoUpdatedListener {
        void onResult(boolean infoIsUpdated);
    }

    /**
     * Set only by create and not kept in the fragment's arguments, so all of these are lost when
     * the system recreates the sheet.
     */
    private String classType;
    private String groupId;
    private String id;
    private String classTypeOfPageOwner;
    /**
     * Shared with the hosting page, so its LiveData outlive this sheet; that is why they are reset
     * below.
     */
    private CostBudgetOfProjectViewModel viewModel;
    private OnInfoUpdatedListener listener;

    public static BudgetDetailOfProjectBottomSheet create(String classType, String groupId, String id, String classTypeOfPageOwner,
                                                          CostBudgetOfProjectViewModel viewModel, OnInfoUpdatedListener listener) {
        BudgetDetailOfProjectBottomSheet sheet = new BudgetDetailOfProjectBottomSheet();
        sheet.classType = classType;
        sheet.groupId = groupId;
        sheet.id = id;
        sheet.classTypeOfPageOwner = classTypeOfPageOwner;
        sheet.viewModel = viewModel;
        sheet.listener = listener;
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_budget_detail_of_project, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel == null) {
            // Recreated by the system without its view model: nothing to show.
            dismissAllowingStateLoss();
            return;
        }
        TextView tvName = view.findViewById(R.id.tv_budget_detail_name);
        EditText etAmount = view.findViewById(R.id.et_budget_detail_amount);
        EditText etRemark = view.findViewById(R.id.et_budget_detail_remark);
        View btSave = view.findViewById(R.id.bt_budget_detail_save);
        // Only the exact string "company" enables editing; any other owner type, or null, gives a
        // read-only sheet with no save button.
        boolean editable = "company".equals(classTypeOfPageOwner);
        etAmount.setEnabled(editable);
        etRemark.setEnabled(editable);
        btSave.setVisibility(editable ? View.VISIBLE : View.GONE);

        // Clearing first stops values left by an earlier sheet on the same view model from
        // refilling the fields, or from closing this sheet at once when the observers attach.
        viewModel.budgetSavedLive.setValue(null);
        viewModel.budgetDetailLive.setValue(null);
        // Bound to the view's lifecycle, so updates stop once the view is destroyed. Null values,
        // including the reset above, are skipped.
        viewModel.budgetDetailLive.observe(getViewLifecycleOwner(), detail -> {
            if (detail != null) {
                tvName.setText(detail.name);
                etAmount.setText(detail.amount);
                etRemark.setText(detail.remark);
            }
        });
        viewModel.budgetSavedLive.observe(getViewLifecycleOwner(), saved -> {
            // Boolean.TRUE.equals accepts the null from the reset without unboxing.
            if (Boolean.TRUE.equals(saved)) {
                if (listener != null) {
                    listener.onResult(true);
                }
                dismissAllowingStateLoss();
            }
        });
        btSave.setOnClickListener(v -> {
            // Only the amount is required; the remark may be empty. Both are trimmed before
            // sending.
            String amount = etAmount.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                CommonMethod.makeNoticeShort("请输入预算金额", false);
                return;
            }
            viewModel.saveBudget(classType, groupId, id, amount, etRemark.getText().toString().trim());
        });
        // Issued after the reset, so the reset cannot clear the reply.
        viewModel.requestBudgetDetail(classType, groupId, id);
    }
}
