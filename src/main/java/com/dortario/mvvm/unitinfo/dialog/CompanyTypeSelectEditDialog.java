/*
 * The sheet's content is built only in customizeUi, from the settings the setters stored earlier.
 * So hideEdit, addSearchShow and setHeightFloat only take effect if they are called before
 * customizeUi runs. setTypeName and setNotMoreData also update a sheet that is already built, and
 * setListener, setSearchContent and setMaxSize are read at the moment they are used. After
 * changing the list, the caller calls notifyDataSetChanged, which reapplies the search filter,
 * redraws the rows and updates the empty hint and the edit button.
 */
package com.dortario.mvvm.unitinfo.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dialog.bottom.BottomSheetDialogFragmentSnake;
import com.dortario.mvvm.unitinfo.adapter.SelectEditAdapter;
import com.dortario.util.CommonMethod;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.torlanex.jgj.corporate.databinding.DialogSnakeBinding;
import com.torlanex.jgj.corporate.databinding.LayoutItemOfProjectSelectorForDialogBinding;
import com.torlanex.scaffold.popup.bottomsheet.selecttype.bean.SelectTypeBean;

import java.util.List;

/**
 * Bottom sheet to pick one type from the caller's list, and, unless hideEdit was called, to add,
 * modify and delete types. The list belongs to the caller, who refills it and calls
 * notifyDataSetChanged; every tap goes to the caller's ClickListener.
 */
public class CompanyTypeSelectEditDialog<T extends SelectTypeBean> extends BottomSheetDialogFragmentSnake {

    /** A text worked out by the caller, such as the search text or the empty-list hint. */
    public interface TextProvider {
        /**
         * Every call in this class passes null as current.
         */
        String get(String current);
    }

    private final String title;
    private String typeName;
    /**
     * The add-size check and the empty check both read this same reference, so the caller has to
     * change the list in place rather than replace it.
     */
    private final List<T> list;
    /**
     * Must not be null: the add button and row selection call it without a check.
     */
    private final SelectEditAdapter.ClickListener<T> clickListener;

    private SelectEditAdapter<T> adapter;
    private LayoutItemOfProjectSelectorForDialogBinding binding;
    /**
     * Cleared by hideEdit; read when the sheet is built and again on each updateEmpty.
     */
    private boolean editEnabled = true;
    /**
     * Flipped by the edit button. While it is true, row taps select nothing.
     */
    private boolean editMode;
    private boolean notMoreData;
    /**
     * Unbounded by default, so adding is never refused until setMaxSize is called.
     */
    private int maxSize = Integer.MAX_VALUE;
    /**
     * A value of 0 or less keeps the layout's own height.
     */
    private float heightFloat;
    private OnLoadMoreListener loadMoreListener;
    private View searchView;
    private TextProvider searchContent;
    private TextProvider noDataHint;

    /**
     * @param typeName what one entry is called; the add button reads "添加" + typeName + "类型"
     */
    public CompanyTypeSelectEditDialog(String title, String typeName, List<T> list, SelectEditAdapter.ClickListener<T> clickListener) {
        this.title = title;
        // A null or empty name leaves typeName empty, which hides the add button. For example,
        // typeName X gives the text 添加X类型.
        this.typeName = TextUtils.isEmpty(typeName) ? "" : "添加" + typeName + "类型";
        this.list = list;
        this.clickListener = clickListener;
    }

    /** The add button's text. */
    public void setTypeName(String typeName) {
        // Unlike the constructor, this uses the text exactly as given, without adding the prefix
        // and suffix.
        this.typeName = typeName;
        if (binding != null) {
            binding.tvAddChild.setText(typeName);
        }
    }

    /** Adding is refused once the list holds this many types. */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setNotMoreData(boolean notMoreData) {
        // Stored so that a sheet built later starts in this state.
        this.notMoreData = notMoreData;
        if (binding != null) {
            // Ends any running load-more animation before marking whether more pages exist.
            binding.srl.finishLoadMore();
            binding.srl.setNoMoreData(notMoreData);
        }
    }

    /** Called when the list is pulled up for the next page. */
    public void setListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /** The sheet's height as a share of the screen height. */
    public void setHeightFloat(float heightFloat) {
        this.heightFloat = heightFloat;
    }

    /** Only picking: no edit switch and no add button. */
    public void hideEdit() {
        editEnabled = false;
    }

    /** A search box shown above the list. */
    public void addSearchShow(View searchView) {
        this.searchView = searchView;
    }

    /** The search text whose matches are highlighted. */
    public void setSearchContent(TextProvider searchContent) {
        this.searchContent = searchContent;
    }

    /** The text shown when the list is empty. */
    public void setNoDataHint(TextProvider noDataHint) {
        this.noDataHint = noDataHint;
    }

    public void notifyDataSetChanged() {
        // Until customizeUi has built the adapter there is nothing to refresh.
        if (adapter == null) {
            return;
        }
        // The provider is asked again on every refresh, so the highlight follows the current
        // search text. Without a provider, the filter is set to null.
        adapter.setFilterValue(searchContent == null ? null : searchContent.get(null));
        adapter.notifyDataSetChanged();
        updateEmpty();
    }

    private void updateEmpty() {
        // A null list counts as empty.
        boolean empty = list == null || list.isEmpty();
        binding.llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.defaultDesc.setText(noDataHint == null ? "暂无数据~" : noDataHint.get(null));
        // The edit switch is hidden when editing is off or there is nothing to edit.
        mRootBinding.tvEndInSnake.setVisibility(editEnabled && !empty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void customizeUi(DialogSnakeBinding rootBinding, @NonNull FrameLayout rootInflateView, LayoutInflater rootInflater) {
        setCanceledOnTouchOutside(true);
        rootBinding.tvTitleInSnake.setText(title);
        rootBinding.tvStartInSnake.setText("关闭");
        rootBinding.tvStartInSnake.setOnClickListener(v -> dismiss());
        rootBinding.tvEndInSnake.setText("编辑");
        rootBinding.tvEndInSnake.setOnClickListener(v -> {
            // Toggling redraws every row in the new mode, and the label switches between 编辑 and
            // 完成.
            editMode = !editMode;
            rootBinding.tvEndInSnake.setText(editMode ? "完成" : "编辑");
            adapter.setStatusEdit(editMode);
            adapter.notifyDataSetChanged();
        });
        if (searchView != null) {
            // A view can only have one parent, so the search view is first detached from any
            // parent it already has.
            if (searchView.getParent() instanceof ViewGroup) {
                ((ViewGroup) searchView.getParent()).removeView(searchView);
            }
            // The vertical column stacks the search view above the list layout.
            LinearLayout column = new LinearLayout(rootInflater.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(searchView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootInflateView.addView(column);
            binding = LayoutItemOfProjectSelectorForDialogBinding.inflate(rootInflater, column, true);
        } else {
            binding = LayoutItemOfProjectSelectorForDialogBinding.inflate(rootInflater, rootInflateView, true);
        }
        if (heightFloat > 0) {
            // Example: on a screen 2000 px tall, a heightFloat of 0.6 gives the list layout a
            // height of 1200 px.
            int height = (int) (rootInflater.getContext().getResources().getDisplayMetrics().heightPixels * heightFloat);
            ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height;
            binding.getRoot().setLayoutParams(params);
        }
        binding.tvAddChild.setText(typeName);
        // Shown only when editing is enabled and there is a button text.
        binding.btCreateItem.setVisibility(editEnabled && !TextUtils.isEmpty(typeName) ? View.VISIBLE : View.GONE);
        binding.btCreateItem.setOnClickListener(v -> {
            // Example: with maxSize 5 and 5 entries, the tap only shows a toast. A null list never
            // blocks adding.
            if (list != null && list.size() >= maxSize) {
                CommonMethod.makeNoticeShort(v.getContext(), "最多添加" + maxSize + "个", false);
                return;
            }
            clickListener.onAdd();
        });
        adapter = new SelectEditAdapter<>(list);
        adapter.setLickListener(clickListener);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // In edit mode a row tap is ignored, so picking and editing don't mix.
            if (editMode) {
                return;
            }
            T item = adapter.getItem(position);
            // A null item from getItem is not passed on to the listener.
            if (item != null) {
                clickListener.onSelect(item);
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(rootInflater.getContext(), RecyclerView.VERTICAL, false));
        binding.rv.setAdapter(adapter);
        // Only pull-up loading is used; pull-down refresh is turned off.
        binding.srl.setEnableRefresh(false);
        binding.srl.setNoMoreData(notMoreData);
        binding.srl.setOnLoadMoreListener(layout -> {
            // The listener is read on each pull, so setListener works at any time.
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(layout);
            }
        });
    }

    @Override
    protected void customizeLogic(Context context) {
        // Applies the filter and the empty state from the list as it is now.
        notifyDataSetChanged();
    }
}
