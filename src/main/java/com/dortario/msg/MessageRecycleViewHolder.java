package com.dortario.msg;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.MessageBean;
import com.dortario.util.NewMessageUtils;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * Base of the chat rows: each row has a left side (messages of others) and a right side (the
 * user's own messages), and a mark to resend a message that failed.
 */
public abstract class MessageRecycleViewHolder extends RecyclerView.ViewHolder {
    protected Activity activity;
    protected boolean isSignChat;
    protected MessageBroadCastListener messageBroadCastListener;
    /** the list position the row shows now */
    protected int position;
    protected View layout_left;
    protected View layout_right;
    protected View img_sendfail;
    /** set by the chat screen; runs when the failed-send mark is tapped */
    protected View.OnClickListener onClickListener;

    public MessageRecycleViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindHolder(int position, List<MessageBean> list);

    /** Looks up the views every chat row shares. */
    public void initAlickItemView() {
        img_sendfail = itemView.findViewById(R.id.img_sendfail);
    }

    /** Shows the side of the row that the message belongs to. */
    public void setItemAlickData(MessageBean bean) {
        boolean mine = NewMessageUtils.isMySendMessage(bean);
        if (layout_left != null) {
            layout_left.setVisibility(mine ? View.GONE : View.VISIBLE);
        }
        if (layout_right != null) {
            layout_right.setVisibility(mine ? View.VISIBLE : View.GONE);
        }
    }
}
