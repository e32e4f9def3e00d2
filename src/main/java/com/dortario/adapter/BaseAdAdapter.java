package com.dortario.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter of the find-work lists: one row layout (getResLayoutId), a holder made once per
 * row (createViewHolder) and bound on every show (bindData). The lists may hold mixed items, so
 * bindData gets each item untyped. The ad slots that adType and isItem name are not filled: no ad
 * service runs in this app.
 */
public abstract class BaseAdAdapter<T extends BaseAdAdapter.AdViewHolder> extends BaseAdapter {
    private List<Object> list;
    private final Activity activity;
    /** Told which row's voice introduction was tapped. */
    protected PlayVoiceListener playVoiceListener;

    public BaseAdAdapter(List<Object> list, Activity activity, int adType, boolean isItem) {
        this.list = list == null ? new ArrayList<>() : list;
        this.activity = activity;
    }

    public abstract int getResLayoutId();

    public abstract T createViewHolder(View view);

    public abstract void bindData(T holder, Object item, int position);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        T holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(getResLayoutId(), parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (T) convertView.getTag();
        }
        bindData(holder, getItem(position), position);
        return convertView;
    }

    public List getData() {
        return list;
    }

    /** Replaces the rows (page 1 / refresh). */
    public void updateList(List list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /** Appends a further page. */
    public void addList(List list) {
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setPlayVoiceListener(PlayVoiceListener playVoiceListener) {
        this.playVoiceListener = playVoiceListener;
    }

    public interface PlayVoiceListener {
        void playVoice(int position);
    }

    public static class AdViewHolder {
        public final View itemView;

        public AdViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
