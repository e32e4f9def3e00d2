package com.torlanex.library.base.widget;

public class MaxHeightRecyclerView {
    public void setMaxHeight(int arg0) {
    }
    public void setLayoutManager(androidx.recyclerview.widget.LinearLayoutManager arg0) {
    }
    public void setAdapter(com.dortario.fragment.home.adapter.CompanySelectListAdapter arg0) {
    }
    public void addItemDecoration(androidx.recyclerview.widget.RecyclerView.ItemDecoration arg0) {
    }
}
