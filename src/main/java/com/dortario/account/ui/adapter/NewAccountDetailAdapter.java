/*
 * Builds the rows of a record detail screen from a list of AccountBean, using each bean's type as
 * the RecyclerView view type. onCreateViewHolder maps TYPE_SALARY and TYPE_LOG to their own
 * holders and every other type to a text-row holder. All holders share the list and bind their own
 * entry by position through bindHolder. The listener is used twice: its SetSalaty is wired to the
 * salary row, and it is also handed to the text rows.
 */
package com.dortario.account.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.JgjWorkDayRecord;
import com.dortario.common.account.AccountBean;
import com.dortario.work.utils.AccountData;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * Rows of one record's detail: read-only text rows, the wage standard row (a tap asks the host to
 * change the standard) and the change-log rows after them. Each bean's type picks its holder.
 */
public class NewAccountDetailAdapter extends RecyclerView.Adapter<AccountRecycleViewHolder> {
    private final Activity activity;
    private final List<AccountBean> list;
    private final JgjWorkDayRecord jgjWorkDayRecord;
    private final ItemClickListener itemClickListener;

    public NewAccountDetailAdapter(Activity activity, List<AccountBean> list, JgjWorkDayRecord jgjWorkDayRecord, ItemClickListener itemClickListener) {
        this.activity = activity;
        this.list = list;
        this.jgjWorkDayRecord = jgjWorkDayRecord;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A type that matches neither case below is shown as a text row.
        return list.get(position).getType();
    }

    @Override
    public AccountRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case AccountData.TYPE_SALARY:
                ViewHolderAccountSalary salary = new ViewHolderAccountSalary(inflater.inflate(R.layout.account_detail_salary_row, parent, false), jgjWorkDayRecord);
                // The click is attached once when the holder is created, not on each bind, because
                // it needs no position.
                salary.itemView.setOnClickListener(v -> itemClickListener.SetSalaty());
                return salary;
            case AccountData.TYPE_LOG:
                // The log holder is given the activity and the whole list.
                return new ViewHolderAccountLog(inflater.inflate(R.layout.item_detail_modify_history, parent, false), activity, list);
            default:
                return new ViewHolderModifyAccountText(activity, inflater.inflate(R.layout.account_detail_text_row, parent, false), jgjWorkDayRecord, itemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(AccountRecycleViewHolder holder, int position) {
        // Each holder reads its own entry from the shared list at this position.
        holder.bindHolder(position, list);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /** The detail screen: asked to open the wage standard popup. */
    public interface ItemClickListener extends NewAccountModifyAdapter.ItemClickListener {
        /**
         * Called only by a tap on the salary row.
         */
        void SetSalaty();
    }
}
