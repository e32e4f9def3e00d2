/*
 * Base for the activity message rows: subclasses bind a MessageBean, and this class records each
 * row's exposure as a key in a set the caller owns.
 */
package com.dortario.mvvm.work_msg.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.MessageBean;

import java.util.Set;

/**
 * 工作消息里的活动消息：展示、曝光打点、点击打点
 */
public abstract class BaseActivityViewHolder extends RecyclerView.ViewHolder {

    public BaseActivityViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindHolder(FragmentActivity context, int position, MessageBean bean);

    /**
     * 曝光打点：同一条活动消息在 pointSet 里只记一次
     */
    public void visitPointHolder(FragmentActivity context, int position, MessageBean bean, Set<String> pointSet) {
        if (bean == null) {
            return;
        }
        // pointSet must be non-null. Because the key includes the position, the same message shown
        // in another row adds a new key; for example, activity_sale sent at 100 in row 3 gives
        // activity_sale_100_3.
        pointSet.add(pointKey(bean, position));
    }

    /**
     * 点击打点（统计服务不接入）
     */
    public void clickPointHolder(FragmentActivity context, int position, MessageBean bean) {
    }

    protected static String pointKey(MessageBean bean, int position) {
        return bean.getMsg_type() + "_" + bean.getSend_time() + "_" + position;
    }
}
