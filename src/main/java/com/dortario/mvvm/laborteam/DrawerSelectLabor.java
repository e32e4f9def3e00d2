/*
 * A drawer that builds its views only in inflateView, not in its constructors, so setListener and
 * setNotMoreData need inflateView to have run first. The adapter reads laborCompanyList and
 * selectedUnitId each time it binds a row. setLaborCompanyList replaces both values, and
 * notifyDataSetChanged rebinds after the caller grows the same list in place, for example when
 * another page arrives. Tapping a row calls the listener first and then closes the drawers.
 */
package com.dortario.mvvm.laborteam;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.dortario.widget.SmartRefreshLayoutWrap;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Side drawer of the group info screen that lists the labour companies (所属劳务公司) a page at a
 * time; the group's own company is marked, and tapping one hands it to the listener and closes
 * the drawer.
 */
public class DrawerSelectLabor extends LinearLayout {

    public interface OnDrawerOperationListener {
        void selectLaborCompany(UnitListBean item);
    }

    /**
     * Stays null until inflateView runs; the row click checks it.
     */
    private DrawerLayout drawerLayout;
    private SmartRefreshLayoutWrap refreshLayout;
    private OnDrawerOperationListener onDrawerOperationListener;
    /** The caller's list, shown as it changes. */
    private List<UnitListBean> laborCompanyList = new ArrayList<>();
    /**
     * Stays 0 until setLaborCompanyList, so before that a company whose id is 0 would be the one
     * marked.
     */
    private int selectedUnitId;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // 15dp converted to pixels; at a density of 2 it gives 30px of padding on each side.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The position indexes the list directly, so the caller must notify after any change
            // to the list's size.
            UnitListBean item = laborCompanyList.get(position);
            TextView row = (TextView) holder.itemView;
            row.setText(item.getUnit_name());
            // The matching company is drawn in red, and every other row in dark grey.
            row.setTextColor(item.getId() == selectedUnitId ? Color.parseColor("#EB4E4E") : Color.parseColor("#333333"));
            // The click listener is set again on each bind, so a recycled row reports the item it
            // currently shows.
            row.setOnClickListener(v -> {
                if (onDrawerOperationListener != null) {
                    onDrawerOperationListener.selectLaborCompany(item);
                }
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers();
                }
            });
        }

        @Override
        public int getItemCount() {
            return laborCompanyList.size();
        }
    };

    public DrawerSelectLabor(Context context) {
        super(context);
    }

    public DrawerSelectLabor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the drawer's views; must run before the other methods.
     */
    public void inflateView(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        TextView title = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        title.setPadding(padding, padding, padding, padding);
        title.setText("选择所属劳务公司");
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshLayout = new SmartRefreshLayoutWrap(getContext());
        // Pull to refresh is turned off; only load-more paging is used.
        refreshLayout.setEnableRefresh(false);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Zero height with weight 1 gives the list the height left below the title.
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setOnDrawerOperationListener(OnDrawerOperationListener listener) {
        this.onDrawerOperationListener = listener;
    }

    /** Asked for the next page when the list is pulled up at its end. */
    public void setListener(OnLoadMoreListener listener) {
        refreshLayout.setOnLoadMoreListener(listener);
    }

    /** Ends the load in progress; true when the last page has come. */
    public void setNotMoreData(boolean notMoreData) {
        // The load in progress is ended first, then load-more is stopped or allowed again.
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(notMoreData);
    }

    /** Shows the companies with the one of unitId marked. */
    public void setLaborCompanyList(int unitId, List<UnitListBean> laborCompanyList) {
        this.selectedUnitId = unitId;
        // A null list becomes an empty one, so getItemCount returns 0.
        this.laborCompanyList = laborCompanyList == null ? new ArrayList<>() : laborCompanyList;
        adapter.notifyDataSetChanged();
    }

    /**
     * For changes the caller makes to the list it passed to setLaborCompanyList.
     */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
