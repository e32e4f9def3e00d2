/*
 * Binds company member rows in a RecyclerView list: optional letter-group headers, a role badge,
 * selection checkboxes, and highlighting of a search string in the name and phone. The final type
 * field fixes the selection mode for every row. isShowIndex, isProject and filterValue are read on
 * each bind, so changes to them appear only after a rebind. Group headers depend on
 * getSectionForPosition and getPositionForSection, which scan the list returned by getData().
 */
package com.jz.workspace.ui.companystructure.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter;
import com.torlanex.workspaceimpl.R;
import com.torlanex.workspaceimpl.databinding.WorkspaceItemCommonMemberListBinding;
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder;
import com.jz.workspace.ui.companystructure.activity.CompanyStructureActivity;
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompanyStructureMemberAdapter extends CommonViewBindingAdapter<CompanyUserBean, WorkspaceItemCommonMemberListBinding> {
    public CompanyStructureMemberAdapter(List<CompanyUserBean> data, int type) {
        super(data);
        this.type = type;
    }

    /**
     * Compared against CompanyStructureActivity.TYPE_MULTI and TYPE_SINGLE; any other value leaves
     * the checkbox visibility as the layout sets it.
     */
    private final int type;
    /**
     * Stays false with the two-argument constructor, so that form never shows group headers.
     */
    private boolean isShowIndex;
    private boolean isProject;

    public void setProject(boolean project) {
        isProject = project;
    }

    public CompanyStructureMemberAdapter(List<CompanyUserBean> data, int type, boolean isShowIndex) {
        super(data);
        this.type = type;
        this.isShowIndex = isShowIndex;
    }

    /**
     * A null or empty value turns highlighting off; it is set through setFilterValue.
     */
    private String filterValue;

    @NonNull
    @Override
    public ViewBindingHolder<WorkspaceItemCommonMemberListBinding> onCreateViewBindingHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the item view itself.
        return new ViewBindingHolder<>(WorkspaceItemCommonMemberListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public boolean loadViewType(int viewType) {
        return true;
    }

    @Override
    public void handleViewData(@NonNull ViewBindingHolder<WorkspaceItemCommonMemberListBinding> holder, CompanyUserBean data) {
        if (isShowIndex) {
            // Example: a row at position 3 whose sort letters start with B gives section 66. If
            // the first B entry is at index 2, the two indexes differ and the header stays hidden,
            // while the row at index 2 shows B.
            int section = getSectionForPosition(holder.getAbsoluteAdapterPosition());
            /*如果当前位置等于该分组开始的第一个位置，则显示*/
            if (getItemPosition(data) == getPositionForSection(section)) {
                holder.viewBinding.catalog.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.viewBinding.catalog, View.VISIBLE);
                holder.viewBinding.catalog.setText(data.getSortLetters());
            } else {
                holder.viewBinding.catalog.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.viewBinding.catalog, View.GONE);
            }
        }
        // Reset first because holders are recycled; a row with null labels or no matching role
        // keeps the badge hidden.
        holder.viewBinding.ivRole.setVisibility(View.GONE);
        if (data.getLabels() != null) {
            // Branch order sets precedence. In project mode, manager beats admin, which beats
            // creator; in enterprise mode, creator beats admin. Each row gets at most one badge.
            if (isProject) {
                if (data.isProjectManager()) {
                    holder.viewBinding.ivRole.setVisibility(View.VISIBLE);
                    holder.viewBinding.ivRole.setImageResource(R.drawable.common_ic_pro_manager);
                } else if (data.isProjectAdmin()) {
                    holder.viewBinding.ivRole.setVisibility(View.VISIBLE);
                    holder.viewBinding.ivRole.setImageResource(R.drawable.common_ic_admin);
                } else if (data.isProjectCreator()) {
                    holder.viewBinding.ivRole.setVisibility(View.VISIBLE);
                    holder.viewBinding.ivRole.setImageResource(R.drawable.common_ic_project_creator);
                }
            } else {
                if (data.isEnterpriseCreator()) {
                    holder.viewBinding.ivRole.setVisibility(View.VISIBLE);
                    holder.viewBinding.ivRole.setImageResource(R.drawable.common_ic_creator);
                } else if (data.isEnterpriseAdmin()) {
                    holder.viewBinding.ivRole.setVisibility(View.VISIBLE);
                    holder.viewBinding.ivRole.setImageResource(R.drawable.common_ic_admin);
                }
            }
        }
        // Only status 0 shows the more arrow, and the select-tag block below can hide it again.
        if (data.getStatus() == 0) {
            holder.viewBinding.ivMore.setVisibility(View.VISIBLE);
        } else {
            holder.viewBinding.ivMore.setVisibility(View.GONE);
        }

        holder.viewBinding.roundImageHashText.setView(data.getAvatar(), data.getName(), getItemPosition(data));

        if (type == CompanyStructureActivity.TYPE_MULTI) {
            holder.viewBinding.cbFilePick.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.viewBinding.cbFilePick, View.VISIBLE);
            holder.viewBinding.cbFilePick.setEnabled(data.isEnableSelect());
            holder.viewBinding.cbFilePick.setChecked(data.isSelect());
        } else if (type == CompanyStructureActivity.TYPE_SINGLE) {
            holder.viewBinding.cbFilePick.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.viewBinding.cbFilePick, View.VISIBLE);
            // Single mode swaps the checkbox background for an oval one; because type is final,
            // every row in this adapter gets it.
            holder.viewBinding.cbFilePick.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.scaffold_ics_checkbox_oval_24dp));
            holder.viewBinding.cbFilePick.setEnabled(data.isEnableSelect());
            holder.viewBinding.cbFilePick.setChecked(data.isSelect());
        }
        // Hidden at the start of each bind so a recycled row does not keep a tag from an earlier
        // item.
        holder.viewBinding.ivSelectTag.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.viewBinding.ivSelectTag, View.GONE);
        // The tag shows only in a selection mode, for a member that cannot be selected, in a list
        // that is neither indexed nor in project mode; an empty selectTag falls back to a fixed
        // label.
        if ((type == CompanyStructureActivity.TYPE_SINGLE || type == CompanyStructureActivity.TYPE_MULTI) && !data.isEnableSelect() && !isShowIndex && !isProject) {
            holder.viewBinding.ivMore.setVisibility(View.GONE);
            holder.viewBinding.ivSelectTag.setText(TextUtils.isEmpty(data.getSelectTag()) ? "已添加" : data.getSelectTag());
            holder.viewBinding.ivSelectTag.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.viewBinding.ivSelectTag, View.VISIBLE);
        }


        if (!TextUtils.isEmpty(filterValue)) {
            // 按字面匹配搜索内容，避免正则特殊字符导致异常
            Pattern pattern = Pattern.compile(Pattern.quote(filterValue));
            if (!TextUtils.isEmpty(data.getName())) {
                SpannableStringBuilder builder = new SpannableStringBuilder(data.getName());
                Matcher matcher = pattern.matcher(data.getName());
                // find moves past each match, so every non-overlapping hit is coloured. For
                // example, filter 13 on phone 13813 colours ranges 0 to 2 and 3 to 5, end
                // exclusive.
                while (matcher.find()) {
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.viewBinding.getRoot().getContext(), R.color.scaffold_primary)), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                holder.viewBinding.tvMemberName.setText(builder);
            } else {
                holder.viewBinding.tvMemberName.setText(data.getName());
            }
            if (!TextUtils.isEmpty(data.getPhone())) {
                SpannableStringBuilder builder = new SpannableStringBuilder(data.getPhone());
                Matcher matcher = pattern.matcher(data.getPhone());
                while (matcher.find()) {
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.viewBinding.getRoot().getContext(), R.color.scaffold_primary)), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                holder.viewBinding.tvMemberPhone.setText(builder);
            } else {
                holder.viewBinding.tvMemberPhone.setText(data.getPhone());
            }
        } else {
            holder.viewBinding.tvMemberName.setText(data.getName());
            holder.viewBinding.tvMemberPhone.setText(data.getPhone());
        }
    }

    /**
     * Only stores the value; the list shows the new highlighting when rows are next bound.
     */
    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }


    /**
     * Returns the character code of the first sort letter as is, without upper-casing, or 1 when
     * sortLetters is null. position must be a valid index into getData().
     */
    public int getSectionForPosition(int position) {
        String sortStr = getData().get(position).getSortLetters();

        if (sortStr == null) { // 无首字母时返回 1
            return 1;
        } else {
            return getData().get(position).getSortLetters().charAt(0);
        }
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int sectionIndex) {
        // A linear scan that upper-cases each entry's first letter, skips null sort letters and
        // returns the first matching index. It returns -1 when nothing matches, including for an
        // empty list.
        for (int i = 0; i < getData().size(); i++) {
            String sortStr = getData().get(i).getSortLetters();
            if (sortStr != null) {
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
        }

        return -1;
    }

}
