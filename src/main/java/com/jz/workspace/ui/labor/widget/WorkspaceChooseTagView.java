/*
 * Shows a title and a vertical list of checkable tags built from LaborListShitChildBean items,
 * keeping the selection in each bean's own select flag. setTagList and resetData change the beans
 * and then redraw every row through render(). A click runs onTagClick, which applies the exclusion
 * rules, redraws, and then calls the single-click callback if one is set. getSelectTagList reads
 * the selection back in list order.
 */
package com.jz.workspace.ui.labor.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jz.workspace.ui.labor.bean.LaborListShitChildBean;
import com.torlanex.workspaceimpl.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 标签选择：标题 + 可多选的标签列表；“全部”（默认项）与其它标签互斥
 */
public class WorkspaceChooseTagView extends LinearLayout {

    private final TextView tvTitle;
    private final LinearLayout tagLayout;
    /**
     * Holds the same bean objects the caller passed in, so selection changes here are visible
     * through the caller's beans.
     */
    private final List<LaborListShitChildBean> tags = new ArrayList<>();
    /**
     * Set to true only by setOnSingleClick and never reset to false, even when that setter
     * receives a null callback.
     */
    private boolean single;
    @Nullable
    private Function0<Unit> onSingleClick;

    public WorkspaceChooseTagView(Context context) {
        this(context, null);
    }

    public WorkspaceChooseTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkspaceChooseTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Gives 16dp horizontal and 8dp vertical padding, converted to pixels by screen density.
        // For example, density 3 gives 48 px and 24 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.scaffold_text_high_dark));
        addView(tvTitle);
        tagLayout = new LinearLayout(context);
        tagLayout.setOrientation(VERTICAL);
        addView(tagLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTagName(@Nullable String name) {
        tvTitle.setText(name);
    }

    /**
     * 标题样式：1 普通，2 加粗
     */
    public void showTagTitleStyle(int style) {
        // Any style other than 2 is treated as normal 14sp text.
        tvTitle.setTypeface(null, style == 2 ? Typeface.BOLD : Typeface.NORMAL);
        tvTitle.setTextSize(style == 2 ? 16 : 14);
    }

    /**
     * 只能选一个标签，点击后回调
     */
    public void setOnSingleClick(@Nullable Function0<Unit> onSingleClick) {
        this.single = true;
        this.onSingleClick = onSingleClick;
    }

    public void setTagList(@Nullable List<LaborListShitChildBean> list) {
        tags.clear();
        if (list != null) {
            tags.addAll(list);
        }
        render();
    }

    /**
     * 按 [selected] 重设选中状态
     */
    public void resetData(@Nullable List<LaborListShitChildBean> selected) {
        for (LaborListShitChildBean tag : tags) {
            // Uses contains, so a tag is selected only if an equal bean is in the list. A null
            // list deselects every tag.
            tag.setSelect(selected != null && selected.contains(tag));
        }
        render();
    }

    @NonNull
    public List<LaborListShitChildBean> getSelectTagList() {
        List<LaborListShitChildBean> result = new ArrayList<>();
        for (LaborListShitChildBean tag : tags) {
            if (tag.isSelect()) {
                result.add(tag);
            }
        }
        return result;
    }

    private void onTagClick(LaborListShitChildBean tag) {
        boolean select = !tag.isSelect();
        // In single mode, or when the clicked tag is the default one, every tag is cleared first.
        // Otherwise only default tags are cleared, so the default tag and ordinary tags are never
        // selected together.
        if (single || tag.isDefault()) {
            for (LaborListShitChildBean t : tags) {
                t.setSelect(false);
            }
        } else {
            for (LaborListShitChildBean t : tags) {
                if (t.isDefault()) {
                    t.setSelect(false);
                }
            }
        }
        // In single mode the clicked tag always ends up selected, even if it was selected before.
        // In multi mode, clicking a selected tag deselects it.
        tag.setSelect(select || single);
        render();
        // A non-null callback can only come from setOnSingleClick, which also turns single mode
        // on. It runs after the redraw.
        if (onSingleClick != null) {
            onSingleClick.invoke();
        }
    }

    private void render() {
        // Every row is rebuilt from scratch, and each click listener captures its own bean.
        tagLayout.removeAllViews();
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (LaborListShitChildBean tag : tags) {
            TextView tvTag = new TextView(getContext());
            tvTag.setText(tag.getName());
            tvTag.setPadding(0, padding, 0, padding);
            tvTag.setTextColor(ContextCompat.getColor(getContext(),
                    tag.isSelect() ? R.color.scaffold_primary : R.color.scaffold_text_high_dark));
            tvTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, tag.isSelect()
                    ? R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp
                    : R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp, 0);
            tvTag.setOnClickListener(v -> onTagClick(tag));
            tagLayout.addView(tvTag, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
