/*
 * Read-only list of a unit's bank accounts. Each row shows holder, bank and account number through
 * PersonShowAdapter.setText, which hides any empty value. The caller's list is kept by reference,
 * and a null list shows no rows.
 */
package com.dortario.mvvm.unitinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.unitinfo.bean.UnitBankBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * The bank accounts of a unit, read only: holder, bank and account number.
 */
public class BankShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<UnitBankBean> list;

    public BankShowAdapter(Context context, List<UnitBankBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.unitinfo_item_bank_show, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UnitBankBean bean = list.get(position);
        // A null or empty value hides its TextView, so missing fields leave no blank line.
        PersonShowAdapter.setText(holder.itemView.findViewById(R.id.tv_bank_show_account_name), bean.getAccount_name());
        PersonShowAdapter.setText(holder.itemView.findViewById(R.id.tv_bank_show_bank), bean.getOpen_account_bank());
        PersonShowAdapter.setText(holder.itemView.findViewById(R.id.tv_bank_show_account), bean.getAccount());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }
}
