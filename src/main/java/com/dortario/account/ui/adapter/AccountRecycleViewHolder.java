/*
 * Base for RecyclerView holders that bind one row by taking its position together with the whole
 * AccountBean list.
 */
package com.dortario.account.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.account.AccountBean;

import java.util.List;

public abstract class AccountRecycleViewHolder extends RecyclerView.ViewHolder {

    public AccountRecycleViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindHolder(int position, List<AccountBean> accountBeanList);


}
