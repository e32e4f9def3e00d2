/*
 * A drawer panel that shows a paged single-choice list which the host fills. Refresh, load-more
 * and search edits ask the host for data through CommonOptionLoadListener, and each call is tagged
 * with tagStr. The host answers with setData and must then call closeRefresh to end the pull
 * animation. Selection lives in each bean's selected flag, not in the adapter. Row taps and
 * refreshData rewrite those flags, and the confirm button scans them for the first selected bean.
 * setSelectData sets the tag; until it is called, every callback gets a null tag.
 */
package com.dortario.mvvm.invoice.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.dortario.widget.AppSearchEdittextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer panel with a title, a search box, a paged single-choice list and a confirm button. The
 * tag set by setSelectData names the list shown and is handed back with every load and confirm;
 * the data itself is loaded by the host through the load listener.
 */
public class InvoiceFiltrateOptionMoreView extends RelativeLayout implements View.OnClickListener {

    /**
     * Callbacks for the panel's two buttons; the panel does not close itself.
     */
    public interface CommonOptionListener {
        void onClickBack();

        /**
         * commonOptionBean is the first selected row or null, and type is the current tagStr.
         */
        void onClickSure(FiltrateCommonOptionView.CommonOptionBean commonOptionBean, String type);
    }

    public interface CommonOptionLoadListener {
        /**
         * isRefresh is true for a first-page load (pull to refresh or a search change) and false
         * for the next page.
         */
        void onLoad(boolean isRefresh, String type);

        /**
         * @return true when the list must be loaded again for the new key
         */
        boolean onChangeKey(String unitKey, String projectNo);
    }

    private final TextView tvTitle;
    private final AppSearchEdittextView searchLayout;
    private final SmartRefreshLayout smartRefresh;
    private final OptionAdapter adapter = new OptionAdapter();
    /**
     * Null until setSelectData; passed unchanged to every onLoad and onClickSure.
     */
    private String tagStr;
    private CommonOptionListener dataListener;
    /**
     * Either listener may be null; every call site checks before calling.
     */
    private CommonOptionLoadListener loadMoreListener;

    public InvoiceFiltrateOptionMoreView(@NonNull Context context) {
        super(context);
        View.inflate(context, R.layout.invoice_filtrate_option_more_view, this);
        // The title and back ids come from the workerimpl R class, so the inflated layout must
        // contain views with those ids.
        tvTitle = findViewById(com.torlanex.workerimpl.R.id.tv_title);
        searchLayout = findViewById(R.id.search_layout);
        smartRefresh = findViewById(R.id.smartRefresh);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        // Single choice: the tapped row becomes the only selected one.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Clearing every flag before setting the tapped one keeps at most one row selected
            // through taps.
            for (FiltrateCommonOptionView.CommonOptionBean bean : adapter.getData()) {
                bean.setSelected(false);
            }
            adapter.getData().get(position).setSelected(true);
            // A full rebind is needed because the previously selected row may be anywhere in the
            // list.
            adapter.notifyDataSetChanged();
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (loadMoreListener != null) loadMoreListener.onLoad(true, tagStr);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (loadMoreListener != null) loadMoreListener.onLoad(false, tagStr);
            }
        });
        // A changed key reloads the list from its first page.
        searchLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The typed text is passed as unitKey with a null projectNo, and the host decides
                // whether it needs a reload. This runs on every character, so typing "ab" asks
                // twice.
                if (loadMoreListener != null && loadMoreListener.onChangeKey(s.toString(), null)) {
                    loadMoreListener.onLoad(true, tagStr);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(com.torlanex.workerimpl.R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.invoice_option_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.torlanex.workerimpl.R.id.tv_back) {
            // The keyboard is closed before control passes to the host, which may close the panel.
            searchLayout.closeKeyBoard();
            if (dataListener != null) dataListener.onClickBack();
        } else if (v.getId() == R.id.invoice_option_sure) {
            // The selected row, or null when none is selected.
            FiltrateCommonOptionView.CommonOptionBean selected = null;
            // refreshData can mark several rows that share a group id; in that case the first one
            // in list order is returned.
            for (FiltrateCommonOptionView.CommonOptionBean bean : adapter.getData()) {
                if (bean.isSelected()) {
                    selected = bean;
                    break;
                }
            }
            searchLayout.closeKeyBoard();
            // The host receives null when nothing is selected and must handle it.
            if (dataListener != null) dataListener.onClickSure(selected, tagStr);
        }
    }

    public void setDataListener(CommonOptionListener dataListener) {
        this.dataListener = dataListener;
    }

    public void setLoadMoreListener(CommonOptionLoadListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Names the list this panel shows; the unit list ("UNIT") is titled 选择单位.
     */
    public void setSelectData(String tagStr) {
        this.tagStr = tagStr;
        // Only "UNIT" changes the texts; any other tag keeps the title and hint already shown,
        // including UNIT's if it was set earlier.
        if ("UNIT".equals(tagStr)) {
            tvTitle.setText("选择单位");
            searchLayout.setHint("请输入单位名称查找");
        }
    }

    public String getTagStr() {
        return tagStr;
    }

    /**
     * Shows the given list; the panel keeps the caller's list and its beans.
     */
    public void setData(List<FiltrateCommonOptionView.CommonOptionBean> list) {
        // Rows appear with whatever selected flags the beans already carry.
        adapter.setNewData(list);
    }

    /**
     * Marks the rows whose group id is among the selected beans, and clears every other mark.
     */
    public void refreshData(List<FiltrateCommonOptionView.CommonOptionBean> selected) {
        // Matching is by group id with TextUtils.equals, so two null ids count as equal. For
        // example, with selected [{group_id "7"}] and rows "7" and "8", row "7" is marked and row
        // "8" is cleared. A null selected list clears every mark.
        for (FiltrateCommonOptionView.CommonOptionBean bean : adapter.getData()) {
            boolean isSelected = false;
            if (selected != null) {
                for (FiltrateCommonOptionView.CommonOptionBean item : selected) {
                    if (item != null && TextUtils.equals(item.getGroup_id(), bean.getGroup_id())) {
                        isSelected = true;
                        break;
                    }
                }
            }
            bean.setSelected(isSelected);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends a refresh or load-more; noMoreData stops further load-more.
     */
    public void closeRefresh(boolean noMoreData) {
        // Both finish calls run because the caller does not say which load was in progress.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Passing false after a refresh lets load-more work again once an earlier page set
        // noMoreData.
        smartRefresh.setNoMoreData(noMoreData);
    }

    public void setSmartRefreshMode(boolean enable) {
        // Pull to refresh and load-more are always switched together.
        smartRefresh.setEnableRefresh(enable);
        smartRefresh.setEnableLoadMore(enable);
    }

    public void clearSearchText() {
        // The write is skipped when the box is already empty.
        if (!TextUtils.isEmpty(searchLayout.getEditTextValue())) {
            searchLayout.setEditTextValue("");
        }
    }

    private static final class OptionAdapter extends BaseQuickAdapter<FiltrateCommonOptionView.CommonOptionBean, BaseViewHolder> {

        OptionAdapter() {
            // It starts with an empty list, so the loops over getData work before setData is first
            // called.
            super(R.layout.item_filtrate_level2_option, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FiltrateCommonOptionView.CommonOptionBean item) {
            // The project name is shown when present; when it is null or empty, the group name is
            // shown instead.
            helper.setText(com.jz.common.R.id.tv_name, !TextUtils.isEmpty(item.getPro_name()) ? item.getPro_name() : item.getGroup_name());
            // Each bind reads the bean again, so changing a flag and notifying is enough to
            // repaint the mark.
            helper.setGone(R.id.select_view, item.isSelected());
        }
    }
}
