/*
 * Wraps another RecyclerView adapter and lays out its items between fixed header views and footer
 * views. Positions and view types fall into three ranges. Headers come first with types from
 * 100000, then inner items with their own types at shifted positions, then footers with types from
 * 200000. Only inner items are bound; headers and footers are shown as given.
 */
package com.torlanex.scaffold.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 给列表加头部和尾部View，其余条目交给内层适配器
 */
public class CommonHeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inner adapters must use view types outside 100000 up to 100000 plus the header count and
     * 200000 up to 200000 plus the footer count, or their items are taken for headers or footers.
     */
    private static final int BASE_HEADER = 100000;
    private static final int BASE_FOOTER = 200000;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public CommonHeaderAndFooterWrapper(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    public void addFootView(View view) {
        footers.add(view);
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public int getFootersCount() {
        return footers.size();
    }

    private int getInnerCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return BASE_HEADER + position;
        }
        if (position >= headers.size() + getInnerCount()) {
            // With 2 headers, 5 inner items and 1 footer, position 7 gives 200000 + 7 − 2 − 5 =
            // 200000, which is footer 0.
            return BASE_FOOTER + position - headers.size() - getInnerCount();
        }
        return innerAdapter.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= BASE_HEADER && viewType < BASE_HEADER + headers.size()) {
            // A view can have only one parent, so it is removed from any earlier one before the
            // new holder takes it.
            return new RecyclerView.ViewHolder(detach(headers.get(viewType - BASE_HEADER))) {
            };
        }
        if (viewType >= BASE_FOOTER && viewType < BASE_FOOTER + footers.size()) {
            return new RecyclerView.ViewHolder(detach(footers.get(viewType - BASE_FOOTER))) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < headers.size() || position >= headers.size() + getInnerCount()) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - headers.size());
    }

    @Override
    public int getItemCount() {
        // No observer is registered on the inner adapter, so changes have to be announced on this
        // wrapper.
        return headers.size() + getInnerCount() + footers.size();
    }
}
