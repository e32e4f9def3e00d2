/*
 * Binds project rows for a dialog that can pick projects, delete them or both, as set once by the
 * isSelect and isEdit flags passed at construction. Each project name gets literal highlighting of
 * the filter text, followed by a grey, resized note that describes the row's state. A group id of
 * "-1" marks a special row drawn with a stroked name, a smaller note and its own note text. The
 * row matching currentGroupId has its checkbox locked.
 */
package com.dortario.mvvm.unitinfo.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dortario.mvvm.unitinfo.activity.TextCustomSpan;
import com.torlanex.jgj.corporate.databinding.ItemUnitVisibleProjectBinding;
import com.torlanex.scaffold.KteKt;
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter;
import com.torlanex.useri.R;
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder;
import com.jz.workspace.ui.project.bean.ProjectBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnitProjectSelectedDialogAdapter extends CommonViewBindingAdapter<ProjectBean, ItemUnitVisibleProjectBinding> {
    private String filterValue;
    private boolean isSelect;
    private boolean isEdit;
    /**
     * Null unless the four-argument constructor is used; compared with each row's group id to find
     * the row whose checkbox is locked.
     */
    private String currentGroupId;

    public UnitProjectSelectedDialogAdapter(@Nullable List<ProjectBean> data, boolean isSelect, boolean isEdit) {
        super(data);
        this.isSelect = isSelect;
        this.isEdit = isEdit;
    }

    public UnitProjectSelectedDialogAdapter(@Nullable List<ProjectBean> data, boolean isSelect, boolean isEdit, String currentGroupId) {
        super(data);
        this.isSelect = isSelect;
        this.isEdit = isEdit;
        this.currentGroupId = currentGroupId;
    }

    @Override
    public ViewBindingHolder<ItemUnitVisibleProjectBinding> onCreateViewBindingHolder(ViewGroup parent, int viewType) {
        ItemUnitVisibleProjectBinding inflate = ItemUnitVisibleProjectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingHolder<>(inflate);
    }

    @Override
    public void handleViewData(@NonNull ViewBindingHolder<ItemUnitVisibleProjectBinding> itemBindingVBH, ProjectBean data) {
        TextView tvName = itemBindingVBH.viewBinding.tvProjectName;
        TextView tvDelete = itemBindingVBH.viewBinding.tvDelete;
        CheckBox cbFilePick = itemBindingVBH.viewBinding.cbFilePick;
        // isEdit is fixed for the adapter's lifetime, so the delete view is only shown here and
        // otherwise keeps its state from the layout.
        if (isEdit) {
            tvDelete.setVisibility(View.VISIBLE);
        }
        if (isSelect) {
            cbFilePick.setVisibility(View.VISIBLE);
            cbFilePick.setChecked(data.isSelected());
            // The current group's row keeps its checked state but the user cannot toggle it.
            if (TextUtils.equals(currentGroupId, data.getGroup_id())) {
                cbFilePick.setEnabled(false);
            } else {
                cbFilePick.setEnabled(true);
            }
        }
        // Set on both branches so a recycled view does not keep the stroke from a "-1" row.
        if (TextUtils.equals("-1", data.getGroup_id())) {
            KteKt.strokeText(tvName, 0.8f);
        } else {
            KteKt.strokeText(tvName, 0f);
        }
        String name = data.getGroup_name();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
        if (!TextUtils.isEmpty(filterValue)) {
            // the search text is matched literally, not as a regular expression
            Pattern compile = Pattern.compile(Pattern.quote(filterValue));
            Matcher matcher = compile.matcher(name);
            while (matcher.find()) {
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(itemBindingVBH.itemView.getContext(), R.color.scaffold_primary)),
                        matcher.start(),
                        matcher.end(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        // Later assignments win: a deleted project replaces the creation note, and a "-1" row
        // replaces either one with its own note and drops the size from 16 to 12.
        String tips = "";
        if (isSelect && TextUtils.equals(currentGroupId, data.getGroup_id()))
            tips = "(创建项目）";
        if (data.is_deleted())
            tips = "(已删除项目）";
        int size = 16;
        if (TextUtils.equals("-1", data.getGroup_id())) {
            size = 12;
            tips = "(随企业下实际项目实时变更）";
        }
        // The note span starts at the end of the name; for a 5-character name and a 7-character
        // note it covers offsets 5 to 12, so the highlight spans on the name are not touched.
        spannableStringBuilder.append(tips);
        spannableStringBuilder.setSpan(new TextCustomSpan(ContextCompat.getColor(itemBindingVBH.itemView.getContext(), R.color.scaffold_color_999999), size, 0),
                name.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvName.setText(spannableStringBuilder);
    }

    /**
     * Takes effect on rows bound afterwards; an empty or null value turns highlighting off.
     */
    public void setFilterValue(String searchValue) {
        filterValue = searchValue;
    }
}
