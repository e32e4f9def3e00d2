/*
 * Shows every bean of the list as a read-only text row. There is one view type, and each holder
 * reads its entry from the shared list by position through bindHolder. The fields are protected,
 * so a subclass can reach the activity, the list and the record.
 */
package com.dortario.account.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.JgjWorkDayRecord;
import com.dortario.common.account.AccountBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * Rows of a record being modified: each bean is a read-only text row of the record.
 */
public class NewAccountModifyAdapter extends RecyclerView.Adapter<AccountRecycleViewHolder> {
    protected final Activity activity;
    protected final List<AccountBean> list;
    protected final JgjWorkDayRecord jgjWorkDayRecord;

    public NewAccountModifyAdapter(Activity activity, List<AccountBean> list, JgjWorkDayRecord jgjWorkDayRecord) {
        this.activity = activity;
        this.list = list;
        this.jgjWorkDayRecord = jgjWorkDayRecord;
    }

    @Override
    public AccountRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The text rows get a null listener here, unlike in NewAccountDetailAdapter.
        return new ViewHolderModifyAccountText(activity, LayoutInflater.from(activity).inflate(R.layout.account_detail_text_row, parent, false),
                jgjWorkDayRecord, null);
    }

    @Override
    public void onBindViewHolder(AccountRecycleViewHolder holder, int position) {
        holder.bindHolder(position, list);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return list == null ? 0 : list.size();
    }

    /** The screen hosting the rows. */
    public interface ItemClickListener {
    }
}
