/*
 * A confirmation dialog shown before forwarding a batch of images to a group. The constructor
 * builds the view at once: the group's name and member avatars when they are available, plus a
 * line stating how many images will be sent. Cancel only closes the dialog. Confirm passes the
 * typed message to the listener and then closes the dialog.
 */
package com.torlanex.photo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.util.DensityUtils;
import com.torlanex.jgj.corporate.databinding.DialogShareToTeamBinding;
import com.torlanex.workerimpl.R;

public class ShareToTeamDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private DialogShareToTeamBinding viewBinding;
    private GroupDiscussionInfo groupDiscussionInfo;
    private OnSendMsgListener onSendMsgListener;

    /**
     * The number of images shown in the summary line; the dialog itself sends nothing.
     */
    private int count;
    private int type;

    public ShareToTeamDialog(Context context, GroupDiscussionInfo groupDiscussionInfo,int count, OnSendMsgListener onSendMsgListener) {
        super(context, R.style.Custom_Progress);
        this.context=context;
        this.groupDiscussionInfo = groupDiscussionInfo;
        this.count = count;
        this.onSendMsgListener = onSendMsgListener;
        setDialogView();
    }

    public void setDialogView() {
        viewBinding = DialogShareToTeamBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is a fixed 270dp converted to pixels; outside taps and back are disabled, so
        // only the buttons can dismiss it.
        layoutParams.width = DensityUtils.dp2px(getContext(), 270f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);

        // With a null group, the name and avatar views keep whatever the layout defines.
        if (groupDiscussionInfo != null) {
            if (!TextUtils.isEmpty(groupDiscussionInfo.getGroup_name())) {
                viewBinding.tvGroupName.setText(groupDiscussionInfo.getGroup_name());
            }

            // Avatars load only when the class type is non-empty and there is at least one head
            // picture, matching the rule the group list rows use.
            if (!TextUtils.isEmpty(groupDiscussionInfo.getClass_type()) && groupDiscussionInfo.getMembers_head_pic() != null && groupDiscussionInfo.getMembers_head_pic().size() > 0) {
                viewBinding.teamHeads.setImagesData(groupDiscussionInfo.getMembers_head_pic());
            }
        }

        // A count of 4 produces "[合并转发] 共4张图片".
        viewBinding.tvCount.setText("[合并转发] 共"+count+"张图片");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.jz.common.R.id.tv_cancel) {
            dismiss();
        } else if (id == com.jz.common.R.id.tv_confirm) {
            if(onSendMsgListener != null) {
                // The message is passed untrimmed and may be empty; the listener decides what to
                // do with it.
                onSendMsgListener.doSend(viewBinding.etMsg.getText().toString());
            }
            // The dialog closes whether or not a listener was set.
            dismiss();
        }
    }

    public interface OnSendMsgListener {
        void doSend(String message);
    }
}
