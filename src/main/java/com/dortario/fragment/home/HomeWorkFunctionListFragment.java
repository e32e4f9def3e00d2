/*
 * Shows one page of work-function groups as a vertical list whose rows are built by
 * HomeWorkFunctionParentAdapter. The owner must call setData before the view is created, because
 * onCreateView hands the stored groups, the all-page flag and the listeners to the adapter at that
 * point. A setData call made after that does not reach an adapter that already exists. If setData
 * is never called, the page shows an empty list.
 */
package com.dortario.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.adapter.HomeWorkFunctionParentAdapter;
import com.dortario.common.home.FunctionModelGroup;
import com.dortario.fragment.home.adapter.HomeBottomFragmentStateAdapter;
import com.dortario.listener.ClickFunctionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台底部的一页功能：分组列表，每组一个功能宫格
 */
public class HomeWorkFunctionListFragment extends Fragment {
    /**
     * Starts empty so onCreateView still works without setData; setData replaces this reference
     * and does not copy the caller's list.
     */
    private List<FunctionModelGroup> groups = new ArrayList<>();
    private boolean isAll;
    private HomeBottomFragmentStateAdapter.InnerHomeBottomListDataListener innerHomeBottomListDataListener;
    private ClickFunctionListener clickFunctionListener;
    private HomeBottomFragmentStateAdapter.TitleClickListener titleClickListener;

    /**
     * Only stores the values and rebuilds nothing, so it takes effect only when called before
     * onCreateView.
     */
    public void setData(List<FunctionModelGroup> groups, boolean isAll, HomeBottomFragmentStateAdapter.InnerHomeBottomListDataListener innerHomeBottomListDataListener,
                        ClickFunctionListener clickFunctionListener, HomeBottomFragmentStateAdapter.TitleClickListener titleClickListener) {
        this.groups = groups;
        this.isAll = isAll;
        this.innerHomeBottomListDataListener = innerHomeBottomListDataListener;
        this.clickFunctionListener = clickFunctionListener;
        this.titleClickListener = titleClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list is built in code, with no layout file, and fills its container in both
        // directions.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // requireActivity throws when the fragment is not attached; that cannot happen while
        // onCreateView runs.
        HomeWorkFunctionParentAdapter adapter = new HomeWorkFunctionParentAdapter(groups, requireActivity(), innerHomeBottomListDataListener);
        adapter.setIsAll(isAll);
        adapter.setClickFunctionListener(clickFunctionListener);
        // The wrapper reads titleClickListener when a title is clicked, so a null listener makes
        // the click do nothing.
        adapter.setTitleOnClick(title -> {
            if (titleClickListener != null) {
                titleClickListener.onTitleClick(title);
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
