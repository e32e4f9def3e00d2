/*
 * Lists unit types, each as a title and a description, and reports the tapped type to an optional
 * consumer. setList replaces the backing list and redraws every row. The list field is also
 * public, so direct changes to it need their own notify call.
 */
package com.dortario.mvvm.unitinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.unitinfo.bean.UnitTypeBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class UnitTypeAdapter extends RecyclerView.Adapter<UnitTypeAdapter.UnitTypeViewHolder> {

    public List<UnitTypeBean> list;
    private Consumer<UnitTypeBean> itemListener;

    public void setList(List<UnitTypeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public UnitTypeAdapter setItemListener(Consumer<UnitTypeBean> itemListener) {
        this.itemListener = itemListener;
        return this;
    }

    @Override
    public UnitTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unit_type, parent, false);
        return new UnitTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UnitTypeViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getType_name());
        holder.tvDetail.setText(list.get(position).getDesc());
        // Each bind replaces the listener, so a recycled row reports the bean it now shows;
        // without a consumer the tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.accept(list.get(position));
            }

        });

    }


    @Override
    public int getItemCount() {
        // Until setList is called the list is null and no rows are shown.
        return list == null ? 0 : list.size();
    }

    protected static class UnitTypeViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDetail;

        public UnitTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_unit_Type);
            tvDetail = itemView.findViewById(R.id.tv_unit_detail);
        }
    }
}
