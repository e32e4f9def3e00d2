/*
 * A bottom sheet in one of two modes. Add mode starts from a fresh account holding only the unit
 * name. Edit mode wraps the given account and shows delete. customizeUi sets the title, cancel,
 * the three fields and both buttons. Save builds a new account from the trimmed fields and the
 * original id, while delete passes the original account. With no listener set, both save and
 * delete simply close the sheet.
 */
package com.dortario.mvvm.payment_request.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dialog.bottom.BottomSheetDialogFragmentSnake;
import com.dortario.mvvm.payment_request.bean.ReceiveAccountBean;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.DialogSnakeBinding;

/**
 * Sheet for adding a receiving bank account (prefilled with the unit's name as the holder) or
 * editing or deleting one. The listener's answer decides whether the sheet closes at once.
 */
public class AddReceiveAccountDialog extends BottomSheetDialogFragmentSnake {
    private final ReceiveAccountBean bean;
    private final boolean isEdit;
    private AddAccountListener addAccountListener;

    /** Adds an account; the holder name starts as the unit's name. */
    public AddReceiveAccountDialog(String unitName) {
        // A new account has a null id, and the save copy keeps it null.
        bean = new ReceiveAccountBean();
        bean.setAccount_name(unitName);
        isEdit = false;
    }

    /** Edits or deletes this account. */
    public AddReceiveAccountDialog(ReceiveAccountBean account) {
        // The caller's object is held, not copied. Save sends a fresh bean, so this one's fields
        // stay as they were.
        bean = account;
        isEdit = true;
    }

    public void setAddAccountListener(AddAccountListener addAccountListener) {
        this.addAccountListener = addAccountListener;
    }

    @Override
    protected void customizeUi(DialogSnakeBinding rootBinding, @NonNull FrameLayout rootInflateView, LayoutInflater rootInflater) {
        rootBinding.tvTitleInSnake.setText(isEdit ? "编辑收款账户" : "添加收款账户");
        rootBinding.tvStartInSnake.setText("取消");
        // Cancel closes without calling the listener.
        rootBinding.tvStartInSnake.setOnClickListener(v -> dismiss());
        View content = rootInflater.inflate(R.layout.dialog_receive_account_add, rootInflateView, true);
        EditText etName = content.findViewById(R.id.et_receive_account_name);
        EditText etBank = content.findViewById(R.id.et_receive_account_bank);
        EditText etCard = content.findViewById(R.id.et_receive_account_card);
        // In add mode bank and card are null, which leaves those fields empty.
        etName.setText(bean.getAccount_name());
        etBank.setText(bean.getOpen_account_bank());
        etCard.setText(bean.getCard_num());
        View delete = content.findViewById(R.id.tv_receive_account_delete);
        delete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            if (addAccountListener == null || addAccountListener.onDelInfo(bean)) {
                dismiss();
            }
        });
        content.findViewById(R.id.tv_receive_account_save).setOnClickListener(v -> {
            // A fresh bean means a rejected save leaves the held account untouched for another
            // try.
            ReceiveAccountBean edited = new ReceiveAccountBean();
            // A set id marks an edit and a null id an add.
            edited.id = bean.id;
            // Each field is trimmed, so " Bank " is sent as "Bank". Empty fields go out as empty
            // strings, unchecked here.
            edited.setAccount_name(etName.getText().toString().trim());
            edited.setOpen_account_bank(etBank.getText().toString().trim());
            edited.setCard_num(etCard.getText().toString().trim());
            if (addAccountListener == null || addAccountListener.onAddInfo(edited)) {
                dismiss();
            }
        });
    }

    /**
     * Nothing to set up beyond customizeUi.
     */
    @Override
    protected void customizeLogic(Context context) {
    }

    public interface AddAccountListener {
        /** @return true to close the sheet at once */
        boolean onAddInfo(ReceiveAccountBean bean);

        /** @return true to close the sheet at once */
        boolean onDelInfo(ReceiveAccountBean bean);
    }
}
