/*
 * Renders a list of units, each with its name, an optional type tag and a contact block of person,
 * duty and phone. Missing contact fields are replaced by grey placeholder texts, and the whole
 * contact block collapses when all three fields are empty. Taps on a row and on the call view go
 * to two separate consumers; the fluent setters return this so they can be chained.
 */
package com.dortario.mvvm.unitinfo.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.application.UclientApplication;
import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class UnitListAdapter extends RecyclerView.Adapter<UnitListAdapter.UnitListViewHolder> {

    private List<UnitListBean> list;
    private Consumer<UnitListBean> itemListener;
    private Consumer<UnitListBean> phoneListener;

    /**
     * The list is kept by reference, so later changes to it show only after the caller notifies
     * the adapter.
     */
    public UnitListAdapter(List<UnitListBean> beans) {
        super();
        list = beans;
    }

    public UnitListAdapter setItemListener(Consumer<UnitListBean> itemListener) {
        this.itemListener = itemListener;
        return this;
    }

    public UnitListAdapter setPhoneListener(Consumer<UnitListBean> itemListener) {
        this.phoneListener = itemListener;
        return this;
    }

    @NonNull
    @Override
    public UnitListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unit_label_type, parent, false);
        return new UnitListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UnitListViewHolder holder, int position) {
        UnitListBean item = list.get(position);
        holder.tvUnit.setText(item.getUnit_name());
        holder.tvUnitType.setText(item.getTag_type_name());
        // The type tag is hidden for an empty name, so rows without a tag leave no blank label.
        holder.tvUnitType.setVisibility(TextUtils.isEmpty(item.getTag_type_name()) ? View.GONE : View.VISIBLE);
        String linkman_name = item.getLinkman_name();
        String duty = item.getDuty();
        String linkman_telephone = item.getLinkman_telephone();
        // The contact block disappears only when name, phone and duty are all empty; one filled
        // field is enough to show all three texts, with placeholders for the rest.
        if (TextUtils.isEmpty(linkman_name) &&
                TextUtils.isEmpty(linkman_telephone) &&
                TextUtils.isEmpty(duty)
        ) {
            holder.tvName.setVisibility(View.GONE);
            holder.tvOffice.setVisibility(View.GONE);
            holder.tvPhone.setVisibility(View.GONE);
            holder.tvCallPhone.setVisibility(View.GONE);
        } else {
            // Visibility is set on every path because rows are recycled and may still carry the
            // state of an earlier item.
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvOffice.setVisibility(View.VISIBLE);
            holder.tvPhone.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(linkman_name)) {
                holder.tvName.setText("无联系人");
                // Colours are resolved through the application context, as the adapter keeps no
                // context of its own.
                holder.tvName.setTextColor(ContextCompat.getColor(UclientApplication.getContext(), com.hcs.library_base.R.color.color_999999));
            } else {
                holder.tvName.setTextColor(ContextCompat.getColor(UclientApplication.getContext(), com.torlanex.workerimpl.R.color.color_333333));
                holder.tvName.setText(linkman_name);
            }
            if (TextUtils.isEmpty(duty)) {
                holder.tvOffice.setText("(无职务)");
            } else {
                // A duty of, say, Manager is shown as (Manager); an empty duty gets a bracketed
                // placeholder instead.
                holder.tvOffice.setText("(" + duty + ")");
            }
            // Without a number the call view is hidden, so the phone consumer can only be reached
            // from rows that show a number.
            if (TextUtils.isEmpty(linkman_telephone)) {
                holder.tvPhone.setText("无电话号码");
                holder.tvCallPhone.setVisibility(View.GONE);
                holder.tvPhone.setTextColor(ContextCompat.getColor(UclientApplication.getContext(), com.hcs.library_base.R.color.color_999999));
            } else {
                holder.tvPhone.setText(linkman_telephone);
                holder.tvCallPhone.setVisibility(View.VISIBLE);
                holder.tvPhone.setTextColor(ContextCompat.getColor(UclientApplication.getContext(), com.torlanex.workerimpl.R.color.color_666666));
            }
        }
        // Both listeners capture the bound item and are replaced on each bind; with no consumer
        // set, taps do nothing.
        holder.tvCallPhone.setOnClickListener(v -> {
            if (phoneListener != null) phoneListener.accept(item);
        });
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) itemListener.accept(item);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    protected static class UnitListViewHolder extends RecyclerView.ViewHolder {
        TextView tvUnit;
        TextView tvUnitType;
        TextView tvName;
        TextView tvOffice;
        TextView tvPhone;
        TextView tvCallPhone;

        public UnitListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            tvUnitType = itemView.findViewById(R.id.tv_unit_type);
            tvName = itemView.findViewById(com.jz.common.R.id.tv_name);
            tvOffice = itemView.findViewById(R.id.tv_office);
            tvPhone = itemView.findViewById(com.torlanex.signimpl.R.id.tv_phone);
            tvCallPhone = itemView.findViewById(R.id.tv_call_phone);
        }
    }
}
