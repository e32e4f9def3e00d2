/*
 * A dialog that either creates a photo folder (type 1) or renames an existing one, building its
 * view as soon as it is constructed. Pressing confirm runs checks in order: the name is not empty,
 * it is longer than one character, it does not duplicate an existing folder name unless duplicates
 * are allowed, and the network is available. Any failed check shows a short notice and keeps the
 * dialog open. When all checks pass, the trimmed name goes to doAdd or doModify and the dialog
 * closes.
 */
package com.torlanex.photo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.DensityUtils;
import com.dortario.util.NetWorkUtil;
import com.torlanex.jgj.corporate.databinding.DialogPhotoCreateFileFolderBinding;
import com.torlanex.photo.bean.PhotoTypeBean;
import com.torlanex.workerimpl.R;

import java.util.List;

public class CreateFileFolderDialog extends Dialog implements View.OnClickListener {
    /**
     * These are the existing folders checked for duplicate names; a null or empty list skips that
     * check.
     */
    private List<PhotoTypeBean> list;
    /**
     * This is the folder being renamed; doModify reads its id, so rename mode needs it to be
     * non-null.
     */
    private PhotoTypeBean photoTypeBean;
    private Context context;
    private int type;
    private OnAddModifyListener onAddModifyListener;
    private DialogPhotoCreateFileFolderBinding viewBinding;
    private boolean canDuplicateName;//允许重复名称

    public CreateFileFolderDialog(Context context, int type, PhotoTypeBean  photoTypeBean, List<PhotoTypeBean> list, boolean canDuplicateName, OnAddModifyListener listener) {
        super(context, R.style.Custom_Progress);
        this.context=context;
        this.type = type;
        this.photoTypeBean = photoTypeBean;
        this.list = list;
        this.canDuplicateName = canDuplicateName;
        onAddModifyListener = listener;
        setDialogView();
    }

    public void setDialogView() {
        viewBinding = DialogPhotoCreateFileFolderBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is a fixed 270dp converted to pixels, and the height follows the content.
        layoutParams.width = DensityUtils.dp2px(getContext(), 270f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        // Touching outside the dialog and pressing back are both disabled, so only the two buttons
        // can close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        //type为1时新建，否则重命名
        if (type == 1) {
            viewBinding.titleText.setText("新建文件夹");
        } else {
            viewBinding.titleText.setText("重命名");
            if (photoTypeBean != null && !TextUtils.isEmpty(photoTypeBean.getName())) {
                viewBinding.etName.setText(photoTypeBean.getName());
                // Placing the cursor at the end of the prefilled name lets the user keep typing
                // after the current name.
                viewBinding.etName.setSelection(photoTypeBean.getName().length());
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
            if (AppTextUtils.checkInputIsEmpty(viewBinding.etName)) {
                CommonMethod.makeNoticeShort(context, "请输入文件夹名称", false);
                return;
            }

            // Only a length of exactly 1 is rejected here, and the length counts the untrimmed
            // text, spaces included.
            if (viewBinding.etName.length() == 1) {
                CommonMethod.makeNoticeShort(context, "请输入最少两个字", false);
                return;
            }

            if (!canDuplicateName) {
                if (list != null && list.size() > 0) {
                    //去重
                    for (PhotoTypeBean photoTypeBean : list) {
                        // The match is exact and case-sensitive against the trimmed input, so
                        // "Site" and "site" count as different names.
                        if (photoTypeBean.getName().equals(viewBinding.etName.getText().toString().trim())) {
                            CommonMethod.makeNoticeShort(context, "已存在此文件夹", false);
                            return;
                        }
                    }

                }
            }

            // The network check comes last, so input errors are reported even when offline.
            if(!NetWorkUtil.isNetworkAvailable(context)){
                CommonMethod.makeNoticeShort(context,context.getApplicationContext().getString(R.string.conn_fail),false);
                return;
            }

            if (onAddModifyListener != null) {
                if (type == 1) {
                    onAddModifyListener.doAdd(viewBinding.etName.getText().toString().trim());
                } else {
                    onAddModifyListener.doModify(photoTypeBean.getId(), viewBinding.etName.getText().toString().trim());
                }
            }
            // The dialog closes after a successful confirm even when no listener is set.
            dismiss();
        }
    }

    /**
     * Both callbacks receive the trimmed name. doModify also receives the id of the folder passed
     * to the constructor.
     */
    public interface OnAddModifyListener {
        void doAdd(String name);

        void doModify(int id, String newName);
    }
}
