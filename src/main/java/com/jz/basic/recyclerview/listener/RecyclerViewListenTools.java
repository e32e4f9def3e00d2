/*
 * Wires item clicks in a RecyclerView to one callback. Each time a child view is attached, one
 * shared click listener is set on the item root and on any of the given child ids found inside it.
 * On click, the listener maps the view back to its holder and reports the holder's adapter
 * position, so a recycled view reports the item it currently shows.
 */
package com.jz.basic.recyclerview.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目及其子View的点击
 */
public class RecyclerViewListenTools {

    /**
     * 点击回调：(列表, 条目位置, 被点的View)，返回是否已处理
     */
    public interface OnItemViewClickListener {
        boolean onItemViewClick(RecyclerView recyclerView, int position, View view);
    }

    private RecyclerViewListenTools() {
    }

    public static void attach(RecyclerView recyclerView, int id, OnItemViewClickListener listener) {
        attach(recyclerView, new int[]{id}, listener);
    }

    /**
     * 条目根View和ids中的子View被点击时回调
     */
    public static void attach(RecyclerView recyclerView, int[] ids, OnItemViewClickListener listener) {
        View.OnClickListener click = v -> {
            RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(v);
            if (holder == null) {
                return;
            }
            // Position is read at click time rather than at attach time because a holder can be
            // rebound or moved; NO_POSITION, as during a pending adapter update, drops the click.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemViewClick(recyclerView, position, v);
            }
        };
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Running this on every attach just replaces the previous listener, since
                // setOnClickListener keeps only one; ids missing from a layout are skipped.
                view.setOnClickListener(click);
                for (int id : ids) {
                    View child = view.findViewById(id);
                    if (child != null) {
                        child.setOnClickListener(click);
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }
}
