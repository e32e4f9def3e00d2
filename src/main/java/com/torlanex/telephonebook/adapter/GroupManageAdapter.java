/*
 * Backs a list of groups, giving each row the group's name plus delete and modify buttons that are
 * hidden while status is 0 and shown for any other value. Each row reuses its recycled view by
 * keeping the view binding in the view's tag. A delete tap reports the row's position to the
 * OnDelListener, and a modify tap hands the row's SelectGroupBean to the OnModifyListener; with no
 * listener set, taps do nothing. Callers switch mode through setStatus and replace the data
 * through updateList, which also refreshes the list.
 */
package com.torlanex.telephonebook.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torlanex.jgj.corporate.databinding.ItemTelephoneBookGroupManageBinding;
import com.torlanex.telephonebook.bean.SelectGroupBean;

import java.util.List;

/**
 * Description：分组管理
 */
public class GroupManageAdapter extends BaseAdapter {
    private Activity context;
    private List<SelectGroupBean> list;
    /**
     * 0 hides the delete and modify buttons on every row; any other value shows them. It is read
     * only in getView, and setStatus does not refresh by itself, so rows show the new mode once
     * notifyDataSetChanged or updateList redraws them.
     */
    private int status = 0;
    private OnDelListener onDelListener;
    private OnModifyListener onModifyListener;

    public GroupManageAdapter(Activity context, List<SelectGroupBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemTelephoneBookGroupManageBinding binding;
        View view;
        if (convertView == null) {
            // Inflated without attaching to a parent; the binding is stored as the view's tag so a
            // recycled view can be rebound without looking up its children again.
            binding = ItemTelephoneBookGroupManageBinding.inflate(context.getLayoutInflater(), null, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
            binding = (ItemTelephoneBookGroupManageBinding) view.getTag();
        }
        SelectGroupBean bean = list.get(position);
        binding.tvName.setText(bean.getCat_name());
        if (status == 0) {
            binding.tvDel.setVisibility(View.GONE);
            binding.tvModify.setVisibility(View.GONE);
        } else {
            binding.tvDel.setVisibility(View.VISIBLE);
            binding.tvModify.setVisibility(View.VISIBLE);
        }
        // Handlers are set again on each bind because a recycled view still holds the handlers of
        // the row it showed before; each one captures this call's position and bean.
        binding.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after the rows were
                // drawn still receives taps.
                if (onDelListener != null) {
                    onDelListener.doDel(position);
                }
            }
        });
        binding.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onModifyListener != null) {
                    onModifyListener.onModify(bean);
                }
            }
        });
        return view;
    }

    public void setOnDelListener(OnDelListener onDelListener) {
        this.onDelListener = onDelListener;
    }

    public void setOnModifyListener(OnModifyListener onModifyListener) {
        this.onModifyListener = onModifyListener;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Takes the new list by reference and redraws every visible row.
     */
    public void updateList(List<SelectGroupBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SelectGroupBean> getList() {
        return list;
    }

    public interface OnDelListener {
        void doDel(int position);
    }

    public interface OnModifyListener {
        void onModify(SelectGroupBean bean);
    }
}
