/*
 * Fills the CommonInputDialog template with a title for adding or editing, a fixed hint and the
 * prefilled name. It forwards the confirmed text to an OnCreateListener set after construction.
 */
package com.dortario.dialog;

import android.app.Activity;
import android.widget.EditText;

import com.dortario.util.AppTextUtils;
import com.torlanex.library.base.dialog.CommonInputDialog;

/**
 * 添加/修改材料分类弹框：输入分类名称，点"确定"把名称交给 OnCreateListener；
 * 弹框是否关闭由调用方决定（名称为空时留着）。
 */
public class EditMaterialTypeDialog extends CommonInputDialog {
    /** true 修改分类，false 添加分类 */
    private final boolean isEdit;
    /** 预先填好的分类名称，没有时为 null */
    private final String name;
    private OnCreateListener listener;

    public EditMaterialTypeDialog(Activity activity, boolean isEdit, String name) {
        super(activity);
        this.isEdit = isEdit;
        this.name = name;
    }

    public void setOnCreateListener(OnCreateListener listener) {
        this.listener = listener;
    }

    @Override
    public String getTitle() {
        return isEdit ? "修改材料分类" : "添加材料分类";
    }

    @Override
    public String getHint() {
        return "请输入材料分类";
    }

    @Override
    public String getInputDefault() {
        return name;
    }

    @Override
    public boolean yesClick(EditText editText) {
        // Without a listener the confirm tap does nothing here. With one, the listener gets the
        // unvalidated text and must check it and dismiss the dialog itself, since false is
        // returned either way.
        if (listener != null) {
            listener.onCreate(AppTextUtils.getEditText(editText));
        }
        return false;
    }

    public interface OnCreateListener {
        void onCreate(String name);
    }
}
