/*
 * Binds a list of change-history entries to a RecyclerView. Each entry's modify_type selects the
 * view type, and each holder is built with the activity and the flow listener. Binding passes the
 * position and the whole list to the holder, which picks out its own entry.
 */
package com.dortario.account.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.account.RecordChangeList;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class AccountModiftHistoryAdapter extends RecyclerView.Adapter<BaseAccountModifyHiistory> {
    private List<RecordChangeList> recordChangeList;
    private LayoutInflater mInflater;
    private Activity activity;
    private ToFLowListener toFLowListener;

    public AccountModiftHistoryAdapter(Activity activity, List<RecordChangeList> recordChangeList, ToFLowListener toFLowListener) {
        this.mInflater = LayoutInflater.from(activity);
        this.recordChangeList = recordChangeList;
        this.activity=activity;
        this.toFLowListener = toFLowListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return recordChangeList == null ? 0 : recordChangeList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * The view type is each entry's modify_type. onCreateViewHolder handles only 0, so any other
     * value throws IllegalStateException when a holder is created.
     */
    @Override
    public int getItemViewType(int position) {
        //这里是按照取出对象里面的type值，根据不同的type值来确定显示和刷新哪种类型；
        return recordChangeList.get(position).getModify_type();
    }


    @Override
    public BaseAccountModifyHiistory onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseAccountModifyHiistory holder;
        switch (viewType) {
            case 0:
                holder = new ViewHolderModifyAccount(mInflater.inflate(R.layout.item_account_modify_history, parent, false), activity, toFLowListener);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseAccountModifyHiistory holder, int position) {
        // The holder gets the full list plus the position rather than a single entry.
        holder.bindHolder(position, recordChangeList);
    }


    public interface ToFLowListener {
        public void clickToFlow(int position);
    }
}
