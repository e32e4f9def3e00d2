/*
 * Read-only list of a unit's contacts with an optional tap listener. Each row shows name, job and
 * phone, and empty fields are hidden by the shared setText helper that BankShowAdapter also uses.
 * A null list shows no rows.
 */
package com.dortario.mvvm.unitinfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.unitinfo.bean.PersonBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * The contacts of a unit, read only: name, position and phone number.
 */
public class PersonShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<PersonBean> list;
    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private OnItemClickListener listener;

    public PersonShowAdapter(Context context, List<PersonBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.unitinfo_item_person_show, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PersonBean bean = list.get(position);
        setText(holder.itemView.findViewById(R.id.tv_person_show_name), bean.getName());
        setText(holder.itemView.findViewById(R.id.tv_person_show_job), bean.getJob());
        setText(holder.itemView.findViewById(R.id.tv_person_show_phone), bean.getPhone());
        // The listener is looked up at tap time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Position is taken at click time rather than from the bind argument, because rows
                // can move; RecyclerView reports NO_POSITION (-1) while it is changing layout.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Package-private for reuse by BankShowAdapter; GONE rather than INVISIBLE so an empty field
     * takes no space.
     */
    static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }
}
