/*
 * Binds department rows for a company-structure list. Each row shows the department name with a
 * count, taken from the first value that CompanyStructureDataUtils.childDepartmentSize returns.
 * The constructor's type picks the mode. In TYPE_MULTI and TYPE_SINGLE the same triple also
 * decides whether the flGroupTemp area shows, rewrites the bean's select flag and may disable the
 * row. Only TYPE_MULTI shows a checkbox, and only then is the name indented.
 */
package com.jz.workspace.ui.companystructure.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torlanex.scaffold.adapter.CommonViewBindingAdapter;
import com.torlanex.workspaceimpl.R;
import com.torlanex.workspaceimpl.databinding.WorkspaceItemDepartmentSelectBinding;
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder;
import com.jz.basic.tools.DisplayUtils;
import com.jz.workspace.ui.company.utils.DepartSelectImgUtils;
import com.jz.workspace.ui.companystructure.CompanyStructureDataUtils;
import com.jz.workspace.ui.companystructure.activity.CompanyStructureActivity;
import com.jz.workspace.ui.companystructure.bean.CompanyStructureBean;

import java.util.List;
import java.util.Objects;

import kotlin.Triple;

public class CompanyStructureDepartmentAdapter extends CommonViewBindingAdapter<CompanyStructureBean, WorkspaceItemDepartmentSelectBinding> {
    /**
     * Mode flag compared against the CompanyStructureActivity type constants; it is set once in
     * the constructor.
     */
    private int type;

    public CompanyStructureDepartmentAdapter(List<CompanyStructureBean> data, int type) {
        super(data);
        this.type = type;
    }

    @NonNull
    @Override
    public ViewBindingHolder<WorkspaceItemDepartmentSelectBinding> onCreateViewBindingHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewBindingHolder<>(WorkspaceItemDepartmentSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void handleViewData(ViewBindingHolder<WorkspaceItemDepartmentSelectBinding> holder, CompanyStructureBean entity) {
        Triple<Integer, Integer, Integer> integerIntegerIntegerTriple = CompanyStructureDataUtils.Companion.childDepartmentSize(entity);
        int first = integerIntegerIntegerTriple.getFirst();
        holder.viewBinding.tvItemDepartName.setText(String.format("%s(%d人)", entity.getName(), first));
        // Only the last row hides its divider; the else branch is needed because holders are
        // reused, so a row that was once last must get its divider back.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            holder.viewBinding.viewBottomDiver.setVisibility(View.INVISIBLE);
        } else {
            holder.viewBinding.viewBottomDiver.setVisibility(View.VISIBLE);
        }
        // This is the default for any other type; TYPE_MULTI and TYPE_SINGLE overwrite it just
        // below and hide the area when the count is 0.
        holder.viewBinding.flGroupTemp.setVisibility(View.VISIBLE);
        boolean isSelectedDisable = false;
        if (type == CompanyStructureActivity.TYPE_MULTI || type == CompanyStructureActivity.TYPE_SINGLE) {
            holder.viewBinding.flGroupTemp.setVisibility(!Objects.equals(first, 0) ? View.VISIBLE : View.GONE);
            int selected_count = integerIntegerIntegerTriple.getSecond();
            int candidate_count = integerIntegerIntegerTriple.getThird();
            // The bean's flag is recomputed on every bind. With first=5, second=3 and third=2, 5
            // equals 3+2 and second is nonzero, so the row is selected. With first=5, second=0 and
            // third=5 it stays unselected.
            entity.setSelect(!Objects.equals(first, 0) && !Objects.equals(selected_count, 0) && Objects.equals(first, selected_count + candidate_count));
            // The row is disabled when the third value equals the count (for example 4 and 4) or
            // when the count is 0.
            isSelectedDisable = candidate_count == first || first == 0;
        }

        ViewGroup.LayoutParams itemDepartNameLayoutParams = holder.viewBinding.tvItemDepartName.getLayoutParams();
        // Only multi mode shows the checkbox, so the name is indented 8dp here and set back to 0
        // otherwise; reused holders would keep the old margin.
        if (type == CompanyStructureActivity.TYPE_MULTI) {
            if (itemDepartNameLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) itemDepartNameLayoutParams).leftMargin = DisplayUtils.dp2px(holder.viewBinding.tvItemDepartName.getContext(), 8);
            }

            holder.viewBinding.ivCheckbox.setVisibility(View.VISIBLE);
            // The disabled image takes precedence over the bean's selection state.
            if (isSelectedDisable) {
                holder.viewBinding.ivCheckbox.setImageResource(R.drawable.scaffold_ic_checkbox_rect_unchecked_disable_24dp);
            } else {
                holder.viewBinding.ivCheckbox.setImageResource(DepartSelectImgUtils.getSelectImg(-1, entity.isSelect()));
            }
        } else {
            if (itemDepartNameLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) itemDepartNameLayoutParams).leftMargin = 0;
            }
            holder.viewBinding.ivCheckbox.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean loadViewType(int itemViewType) {
        return true;
    }
}
