/*
 * Shows a single-choice list of label types, marking the one that matches the current label and
 * making a tapped row the new current one. setList supplies both the list and the starting choice
 * and redraws every row. On a tap the item listener hears of it before the mark moves.
 */
package com.dortario.mvvm.unitinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.unitinfo.bean.UnitLabelTypeBean;
import com.torlanex.workerimpl.R;

import java.util.List;

public class UnitLabelTypeAdapter extends RecyclerView.Adapter<UnitLabelTypeAdapter.UnitTypeViewHolder> {

    private List<UnitLabelTypeBean> list;
    private Consumer<UnitLabelTypeBean> itemListener;
    /**
     * Compared by reference, so only the instance that sits in the list is marked; an equal but
     * separate object, or null, marks no row.
     */
    private UnitLabelTypeBean currentLabel;

    public void setList(List<UnitLabelTypeBean> list, UnitLabelTypeBean currentLabel) {
        this.list = list;
        this.currentLabel = currentLabel;
        notifyDataSetChanged();
    }

    public UnitLabelTypeAdapter setItemListener(Consumer<UnitLabelTypeBean> itemListener) {
        this.itemListener = itemListener;
        return this;
    }

    @Override
    public UnitTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_pick, parent, false);
        return new UnitTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UnitTypeViewHolder holder, int position) {
        holder.tvFunction.setText(list.get(position).getTag_type_name());
        holder.ivSelect.setVisibility(list.get(position) == currentLabel ? View.VISIBLE : View.GONE);
        // A tap first notifies the listener, then stores the tapped bean and redraws all rows so
        // the old mark clears and the new one appears.
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.accept(list.get(position));
            }
            currentLabel = list.get(position);
            notifyDataSetChanged();
        });

    }


    @Override
    public int getItemCount() {
        // Until setList is called the list is null and no rows are shown.
        return list == null ? 0 : list.size();
    }

    protected static class UnitTypeViewHolder extends RecyclerView.ViewHolder {
        TextView tvFunction;
        View ivSelect;

        public UnitTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFunction = itemView.findViewById(com.jz.common.R.id.tv_function);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }
    }
}
