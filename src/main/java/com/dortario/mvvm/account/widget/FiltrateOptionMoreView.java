/*
 * Shows one option list as a second level of the filter drawer, lets the user search it and pick
 * an entry, and reports back and pick through OnPickListener. allList is the caller's own list,
 * while the adapter shows a copy, so filtering changes only what is shown. With a
 * CommonOptionLoadListener set, search keys and the load-more row go to that loader, which refills
 * the caller's list. refreshData and closeRefresh then redraw the rows and the load-more row.
 * Without a loader, the search filters allList by name in place.
 */
package com.dortario.mvvm.account.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Second level of the filter drawer: one list (projects or units, named by its tag) with a search
 * box and, while more pages are to come, a "load more" row. Lists loaded from the backend go
 * through the CommonOptionLoadListener; a list without one is searched in place.
 */
public class FiltrateOptionMoreView extends LinearLayout {

    public interface CommonOptionLoadListener {
        /** A new search key; true when the list is to be loaded again from page 1 for it. */
        boolean onChangeKey(String keyword, String tag);

        /**
         * refresh true asks for page 1, false for the next page.
         */
        void onLoad(boolean refresh, String tag);
    }

    public interface OnPickListener {
        void onBack(FiltrateOptionMoreView view);

        void onPick(FiltrateOptionMoreView view, FiltrateCommonOptionView.CommonOptionBean bean);
    }

    private final String tagStr;
    /**
     * The caller's list itself, so selection flags set here are seen by the drawer.
     */
    private final List<FiltrateCommonOptionView.CommonOptionBean> allList;
    private final BaseQuickAdapter<FiltrateCommonOptionView.CommonOptionBean, BaseViewHolder> adapter;
    private final TextView tvLoadMore;
    private CommonOptionLoadListener loadListener;
    private boolean noMore = true;

    public FiltrateOptionMoreView(@NonNull Context context, String tagStr, String title, List<FiltrateCommonOptionView.CommonOptionBean> list, OnPickListener pickListener) {
        super(context);
        this.tagStr = tagStr;
        this.allList = list;
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        // Clickable, so taps on empty space stop here instead of reaching the rows beneath.
        setClickable(true);
        View.inflate(context, R.layout.layout_filtrate_option_more, this);
        ((TextView) findViewById(R.id.tv_option_more_title)).setText(title);
        findViewById(R.id.tv_option_more_back).setOnClickListener(v -> pickListener.onBack(this));
        // The adapter gets its own copy, so setNewData for a search never alters allList.
        adapter = new BaseQuickAdapter<FiltrateCommonOptionView.CommonOptionBean, BaseViewHolder>(R.layout.item_filtrate_option_more, new ArrayList<>(list)) {
            @Override
            protected void convert(BaseViewHolder helper, FiltrateCommonOptionView.CommonOptionBean item) {
                helper.setText(R.id.tv_option_more_name, nameOf(item));
                helper.setVisible(R.id.iv_option_more_select, item.isSelected());
            }
        };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            FiltrateCommonOptionView.CommonOptionBean bean = adapter.getItem(position);
            // Clears the mark on every other entry by reference, including entries hidden by the
            // search.
            for (FiltrateCommonOptionView.CommonOptionBean other : allList) {
                other.setSelected(other == bean);
            }
            pickListener.onPick(this, bean);
        });
        RecyclerView recyclerView = findViewById(R.id.rv_option_more);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        tvLoadMore = findViewById(R.id.tv_option_more_load);
        tvLoadMore.setOnClickListener(v -> {
            if (loadListener != null) {
                loadListener.onLoad(false, tagStr);
            }
        });
        EditText etSearch = findViewById(R.id.et_option_more_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();
                if (loadListener != null) {
                    // The loader keeps the key; the list reloads from page 1 only when it returns
                    // true.
                    if (loadListener.onChangeKey(key, tagStr)) {
                        loadListener.onLoad(true, tagStr);
                    }
                } else {
                    List<FiltrateCommonOptionView.CommonOptionBean> shown = new ArrayList<>();
                    for (FiltrateCommonOptionView.CommonOptionBean bean : allList) {
                        // Case-sensitive substring match. An empty key shows every entry; for any
                        // other key, a bean with no name is skipped.
                        if (TextUtils.isEmpty(key) || (nameOf(bean) != null && nameOf(bean).contains(key))) {
                            shown.add(bean);
                        }
                    }
                    adapter.setNewData(shown);
                }
            }
        });
        // Hidden at first; it shows after a later closeRefresh(false) once a loader is set.
        closeRefresh(true);
    }

    /** A project shows its name (the group's when it has none), a unit its cooperator name. */
    static String nameOf(FiltrateCommonOptionView.CommonOptionBean bean) {
        // The cooperator name wins whenever present, then the project name, then the group name,
        // which may itself be null.
        if (!TextUtils.isEmpty(bean.getCooper_name())) {
            return bean.getCooper_name();
        }
        return !TextUtils.isEmpty(bean.getPro_name()) ? bean.getPro_name() : bean.getGroup_name();
    }

    public String getTagStr() {
        return tagStr;
    }

    public void setLoadListener(CommonOptionLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /** Shows the list as it now stands. */
    public void refreshData() {
        // Shows all of allList again, whatever the search box holds.
        adapter.setNewData(new ArrayList<>(allList));
    }

    /** Ends a load; noMore hides the "load more" row. */
    public void closeRefresh(boolean noMore) {
        this.noMore = noMore;
        // Shown only while more pages remain and a loader exists to fetch them.
        tvLoadMore.setVisibility(noMore || loadListener == null ? GONE : VISIBLE);
    }
}
