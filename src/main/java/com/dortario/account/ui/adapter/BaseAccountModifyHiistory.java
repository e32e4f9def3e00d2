package com.dortario.account.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.account.RecordChangeList;

import java.util.List;

/**
 * Base holder for the wage-change history list. Subclasses bind the entry at the given position
 * from the full list.
 */
public abstract class BaseAccountModifyHiistory extends RecyclerView.ViewHolder {

    public BaseAccountModifyHiistory(View itemView) {
        super(itemView);
    }

    public abstract void bindHolder(int position, List<RecordChangeList> recordChangeList);
}
