/*
 * Base for a selection list panel. It inflates a title bar, search box, list, empty text and
 * confirm button into itself, and leaves the title, adapter, loading and search to subclasses. On
 * first attach it builds the list once and loads once; subclasses hand results to finishRefresh,
 * which copies them into mList and shows the empty text when mList is empty. Clicks go through
 * clickCallback or clickCallbackMutuallyExclusive. Confirming passes a copy of selectNewData to
 * sureOuter and sureOuterOther, and every edit in the search box is forwarded to search.
 */
package com.jz.workspace.ui.labor.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.workspace.bean.WorkSpaceGroupIdBean;
import com.jz.workspace.ui.labor.bean.ListShitBean;
import com.torlanex.workspaceimpl.R;
import com.torlanex.workspaceimpl.databinding.WorkspaceDialogShitListBaseBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 右侧选择弹窗里的列表：标题栏、搜索框、列表（子类填充）、空数据提示、底部“确定”。
 * 已选项放在 {@link #getSelectNewData()}，确定时交给 {@link #setSure} 设置的回调。
 */
public abstract class WorkspaceShitListBaseView<T extends ListShitBean> extends LinearLayout {

    public final WorkspaceDialogShitListBaseBinding binding;
    /** 当前显示的数据 */
    protected final List<T> mList = new ArrayList<>();

    /** 当前页码 */
    protected int page = 1;
    /**
     * Filled here only by single-mode clicks. getSelectNewData returns this same mutable list, so
     * subclasses can add to it before confirming.
     */
    private final List<T> selectNewData = new ArrayList<>();
    private final WorkSpaceGroupIdBean groupIdBean = new WorkSpaceGroupIdBean();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** 确定时回传已选项 */
    @Nullable
    public Function1<? super List<T>, Unit> sureOuter;
    /** 确定时回传已选项，第二个参数表示是否由单选直接确定 */
    @Nullable
    public Function2<? super List<T>, ? super Boolean, Unit> sureOuterOther;

    @Nullable
    private Function0<Unit> close;
    @Nullable
    private Function0<Unit> onSelectChanged;
    @Nullable
    private Function1<? super T, Unit> onItemSelectChanged;
    private String noDataTxt;
    /**
     * Together with recyclerViewInitialized, this keeps attach-time setup to once per view
     * instance, even if the view is detached and attached again.
     */
    private boolean loaded;
    private boolean recyclerViewInitialized;

    public WorkspaceShitListBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.scaffold_surface_bottom_light));
        binding = WorkspaceDialogShitListBaseBinding.inflate(LayoutInflater.from(context), this);

        // getTitle is called from the constructor, before subclass fields are initialised, so an
        // override must not depend on those fields.
        binding.titleLayout.setNavbarTitleText(getTitle());
        binding.titleLayout.setOnNavbarLeftClickListener(v -> {
            if (close != null) close.invoke();
        });
        // The bottom button confirms with fromSingle false.
        binding.btnSure.setOnClickListener(v -> sure(false));
        // The watcher is added only when the search layout has an edit text. Every change,
        // including clearing the text, calls search with the full text.
        if (binding.searchLayout.getEditText() != null) {
            binding.searchLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    search(s == null ? null : s.toString());
                }
            });
        }
    }

    /** 标题 */
    public abstract String getTitle();

    /** 加载数据，完成后调用 {@link #finishRefresh} */
    public abstract void loadData();

    /** 设置列表的适配器 */
    public abstract void initRecyclerView();

    /** 按关键字筛选 */
    public abstract void search(@Nullable String search);

    /** 是否分页加载 */
    public boolean enableLoad() {
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 子类的字段在父类构造之后才初始化，所以列表在显示时才建立
        if (!recyclerViewInitialized) {
            recyclerViewInitialized = true;
            // initRecyclerView runs before loadData, so a finishRefresh that happens during
            // loadData already finds the adapter. Without that order, notifyDataSetChanged would
            // be skipped.
            initRecyclerView();
        }
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    public void initIntentData(@Nullable Bundle bundle) {
        groupIdBean.initIntentData(bundle);
    }

    @NonNull
    public WorkSpaceGroupIdBean getGroupIdBean() {
        return groupIdBean;
    }

    @NonNull
    public List<T> getSelectNewData() {
        return selectNewData;
    }

    /**
     * 显示新数据；为空时显示提示文字
     */
    public void finishRefresh(@NonNull List<T> list) {
        // The copy is skipped when the subclass passes mList itself. Clearing first in that case
        // would also empty the source list.
        if (list != mList) {
            mList.clear();
            mList.addAll(list);
        }
        RecyclerView.Adapter<?> adapter = binding.recyclerView.getAdapter();
        if (adapter != null) {
            // Without an adapter, only the empty text is updated.
            adapter.notifyDataSetChanged();
        }
        binding.tvEmpty.setText(getNoDataTxt());
        // For example, an empty result shows the custom or default "暂无数据" text, and any item hides
        // it.
        binding.tvEmpty.setVisibility(mList.isEmpty() ? VISIBLE : GONE);
    }

    /**
     * @param onSelectChanged 已选项变化后
     * @param onItemSelectChanged 某一项的选中状态变化后
     */
    public void setExtend(@Nullable Function0<Unit> onSelectChanged, @Nullable Function1<? super T, Unit> onItemSelectChanged) {
        this.onSelectChanged = onSelectChanged;
        this.onItemSelectChanged = onItemSelectChanged;
    }

    /**
     * 点击一项：单选时直接确定，多选时切换选中
     */
    public void clickCallback(@NonNull T item, boolean single) {
        // Single mode replaces the whole selection with just this item and confirms at once with
        // fromSingle true. The item's own select flag is not changed.
        if (single) {
            selectNewData.clear();
            selectNewData.add(item);
            sure(true);
            return;
        }
        // Multi mode only flips the item's flag and notifies, calling the item callback before the
        // list callback. selectNewData is not touched here.
        item.changeSelect(!item.isSelect());
        if (onItemSelectChanged != null) onItemSelectChanged.invoke(item);
        if (onSelectChanged != null) onSelectChanged.invoke();
    }

    /**
     * 列表的第一项是“全部”（isDefault）时，它与其它项互斥：选第一项时清空其它，选其它项时取消第一项；
     * 没有“全部”项的列表逐项选择
     */
    public void clickCallbackMutuallyExclusive(@NonNull T item, boolean single) {
        // Uses plain clickCallback in single mode, on an empty list, or when the first item is not
        // the default.
        if (single || mList.isEmpty() || !mList.get(0).isDefault()) {
            clickCallback(item, single);
            return;
        }
        T first = mList.get(0);
        // Compares by identity, so an equal object at another position is handled as an ordinary
        // item.
        if (item == first) {
            boolean select = !first.isSelect();
            for (T t : mList) {
                // Only the first item can end up selected. For example, clicking an unselected
                // first item while items 2 and 3 are selected selects item 1 and clears 2 and 3.
                // The item callback fires three times, then onSelectChanged fires once.
                boolean target = t == first && select;
                if (t.isSelect() != target) {
                    t.changeSelect(target);
                    if (onItemSelectChanged != null) onItemSelectChanged.invoke(t);
                }
            }
            if (onSelectChanged != null) onSelectChanged.invoke();
        } else {
            // Clicking any other item first clears the default item, then toggles the clicked item
            // through clickCallback, which fires onSelectChanged once.
            if (first.isSelect()) {
                first.changeSelect(false);
                if (onItemSelectChanged != null) onItemSelectChanged.invoke(first);
            }
            clickCallback(item, false);
        }
    }

    private void sure(boolean fromSingle) {
        // A copy is handed out, so callbacks can keep or change it without affecting
        // selectNewData. When both callbacks are set, they receive the same copy.
        List<T> result = new ArrayList<>(selectNewData);
        if (sureOuter != null) sureOuter.invoke(result);
        if (sureOuterOther != null) sureOuterOther.invoke(result, fromSingle);
    }

    public void setSure(@Nullable Function1<? super List<T>, Unit> sure) {
        this.sureOuter = sure;
    }

    /**
     * The one- and two-argument setters fill separate fields, so both callbacks can be active at
     * once.
     */
    public void setSure(@Nullable Function2<? super List<T>, ? super Boolean, Unit> sure) {
        this.sureOuterOther = sure;
    }

    public void setSureText(@Nullable String text) {
        binding.btnSure.setText(text);
    }

    /** 隐藏底部的确定（单选时不需要） */
    public void bottomViewStatus(boolean hide) {
        binding.btnSure.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setClose(@Nullable Function0<Unit> close) {
        this.close = close;
    }

    public void setTitleText(@Nullable String title) {
        binding.titleLayout.setNavbarTitleText(title);
    }

    public void setNavbarLeftLayout(@LayoutRes int layoutResId) {
        binding.titleLayout.setNavbarLeftLayout(layoutResId);
        // The click listener is set again after the left layout is replaced, and still leads to
        // the close callback.
        binding.titleLayout.setOnNavbarLeftClickListener(v -> {
            if (close != null) close.invoke();
        });
    }

    /** 标题栏右侧的文字按钮；text 为 null 时隐藏 */
    public void setRightTextAndListener(@Nullable String text, @Nullable Function1<? super View, Unit> listener) {
        binding.titleLayout.setNavbarRightText(text);
        // Visibility depends only on whether text is null, so an empty string still shows. A null
        // listener clears the right click listener.
        binding.titleLayout.setNavbarRightTextVisible(text != null);
        binding.titleLayout.setOnNavbarRightClickListener(listener == null ? null : listener::invoke);
    }

    public void setRightTextAndListener(@Nullable String text) {
        setRightTextAndListener(text, null);
    }

    public void setRightVisible(boolean visible) {
        binding.titleLayout.setNavbarRightTextVisible(visible);
    }

    public String getDefaultEmptyTxt() {
        return "暂无数据";
    }

    public String getNoDataTxt() {
        // A null custom text falls back to getDefaultEmptyTxt, which subclasses may override.
        return noDataTxt == null ? getDefaultEmptyTxt() : noDataTxt;
    }

    public void setNoDataTxt(@Nullable String noDataTxt) {
        this.noDataTxt = noDataTxt;
        // Updates the empty text at once without changing its visibility.
        binding.tvEmpty.setText(getNoDataTxt());
    }

    public void addDisposable(@Nullable Disposable disposable) {
        if (disposable != null) disposables.add(disposable);
    }

    public void destroy() {
        // clear disposes the added subscriptions but keeps the container usable, so later
        // addDisposable calls still take effect.
        disposables.clear();
    }
}
