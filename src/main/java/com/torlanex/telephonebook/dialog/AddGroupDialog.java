/*
 * Dialog that creates a contact group or renames one, chosen by type: 1 means create and any other
 * value means rename. The constructor sets the title and, for a rename, fills the name field from
 * bean. On confirm, onClick checks the trimmed name against the groups in list and passes it to
 * OnAddModifyListener, then closes. The dialog saves nothing itself; the listener does the work.
 */
package com.torlanex.telephonebook.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.DensityUtils;
import com.torlanex.jgj.corporate.databinding.DialogPhotoCreateFileFolderBinding;
import com.torlanex.telephonebook.bean.SelectGroupBean;
import com.torlanex.workerimpl.R;

import java.util.List;

/**
 * 新建分组（type 1）或修改分组名称（其他 type）
 */
public class AddGroupDialog extends Dialog implements View.OnClickListener {
    private List<SelectGroupBean> list;
    private SelectGroupBean bean;
    private Context context;
    private int type;
    private OnAddModifyListener onAddModifyListener;
    private DialogPhotoCreateFileFolderBinding viewBinding;

    public AddGroupDialog(Context context, int type, SelectGroupBean bean, List<SelectGroupBean> list, OnAddModifyListener listener) {
        super(context, R.style.Custom_Progress);
        this.context = context;
        this.type = type;
        this.bean = bean;
        this.list = list;
        onAddModifyListener = listener;
        viewBinding = DialogPhotoCreateFileFolderBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is fixed at 270 dp, converted to pixels for the screen density; the height follows
        // the content.
        layoutParams.width = DensityUtils.dp2px(getContext(), 270f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        if (type == 1) {
            viewBinding.titleText.setText("新建分组");
        } else {
            viewBinding.titleText.setText("修改分组名称");
            if (bean != null && !TextUtils.isEmpty(bean.getCat_name())) {
                viewBinding.etName.setText(bean.getCat_name());
                // Puts the cursor after the last character, so typing continues the old name.
                viewBinding.etName.setSelection(bean.getCat_name().length());
            }
        }
        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.jz.common.R.id.tv_cancel) {
            dismiss();
        } else if (id == com.jz.common.R.id.tv_confirm) {
            // Empty input only shows a notice and keeps the dialog open.
            if (AppTextUtils.checkInputIsEmpty(viewBinding.etName)) {
                CommonMethod.makeNoticeShort(context, "请输入分组名称", false);
                return;
            }
            String name = viewBinding.etName.getText().toString().trim();
            // A name exactly equal to any existing cat_name (the input is trimmed first) is
            // rejected and the dialog stays open; a null list skips this check.
            if (list != null) {
                for (SelectGroupBean groupBean : list) {
                    if (name.equals(groupBean.getCat_name())) {
                        CommonMethod.makeNoticeShort(context, "已存在此分组", false);
                        return;
                    }
                }
            }
            if (onAddModifyListener != null) {
                if (type == 1) {
                    onAddModifyListener.doAdd(name);
                } else {
                    // A rename passes the group id as text, e.g. id 12 becomes "12", together with
                    // the new name.
                    onAddModifyListener.doModify(String.valueOf(bean.getId()), name);
                }
            }
            // The dialog closes after a valid confirm even when no listener was given.
            dismiss();
        }
    }

    public interface OnAddModifyListener {
        void doAdd(String groupName);

        /**
         * The empty default lets callers that only create groups implement just doAdd.
         */
        default void doModify(String categoryId, String newGroupName) {
        }
    }
}
