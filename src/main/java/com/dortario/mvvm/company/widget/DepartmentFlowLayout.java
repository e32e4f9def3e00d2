/*
 * Shows a horizontal breadcrumb of departments, read from the shared flow list held by
 * CompanyMemberUtil, under a divider. setType must be called first, because it creates the adapter
 * that showDepartmentFlow notifies and that getAdapter returns. The whole view is hidden unless
 * the list holds at least two entries. Types 15, 14, 2 and 16 hide the divider and change the item
 * colours. Tapping any entry but the last hands its position to
 * CompanyMemberUtil.removeDepartmentFlowData.
 */
package com.dortario.mvvm.company.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.dortario.mvvm.company.util.CompanyMemberUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.LayoutDepartmentFlowBinding;
import com.torlanex.library.base.utils.LUtils;

public class DepartmentFlowLayout extends RelativeLayout {
    private LayoutDepartmentFlowBinding binding;
    private AdapterDepartmentFlow adapter;
    /**
     * Index of the last flow entry, recorded when the flow was last shown with two or more
     * entries; removeDepartmentData compares against it.
     */
    private int currentPosition;
    private int type;

    public DepartmentFlowLayout(Context context) {
        super(context);
        initView();
    }

    public DepartmentFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        binding = LayoutDepartmentFlowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    public  void setType(int type) {
        // Each call builds a new adapter and click listener, which replace the earlier ones.
        adapter = new AdapterDepartmentFlow();
        binding.recyclerView.setAdapter(adapter);
        // selection types that hide the divider and grey out the flow text
        boolean isSelectMaterial = type==15
                ||type==14
                ||type==2
                ||type==16;
        // The adapter is given the shared list itself, so showDepartmentFlow can refresh it with
        // notifyDataSetChanged after that list changes.
        adapter.setNewData(CompanyMemberUtil.getFlowList());
        int lineVisibility = isSelectMaterial ? View.GONE : View.VISIBLE;
        binding.viewLine.setVisibility(lineVisibility);
        VdsAgent.onSetViewVisibility(binding.viewLine, lineVisibility);
        showDepartmentFlow();
        adapter.setType(type);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            LUtils.i("CompanyMember部门名称 : 当前流程部门总数：" + CompanyMemberUtil.getFlowList().size());
            // The last entry is the current department, so tapping it does nothing; with a list of
            // size 3, only positions 0 and 1 react.
            if (position < CompanyMemberUtil.getFlowList().size() - 1) {
                CompanyMemberUtil.removeDepartmentFlowData(position);
            }
        });
    }

    public void showDepartmentFlow() {
        // A single department has no path to show, so one or zero entries hide the view.
        if (CompanyMemberUtil.getFlowList().size() > 1) {

            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility((View) this, VISIBLE);
            adapter.notifyDataSetChanged();
            currentPosition = CompanyMemberUtil.getFlowList().size() - 1;
        } else {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility((View) this, GONE);
        }
    }

    public void removeDepartmentData() {
        // Drops the last entry only if the list still ends at the recorded index. For example, a
        // size of 3 when shown gives currentPosition 2, and index 2 is removed only while the size
        // is still 3.
        if (currentPosition == CompanyMemberUtil.getFlowList().size() - 1) {
            CompanyMemberUtil.getFlowList().remove(currentPosition);
        }
    }

    public AdapterDepartmentFlow getAdapter(){
        // Returns null until setType has run.
        return adapter!=null? adapter :null;
    }

    public static class AdapterDepartmentFlow extends BaseQuickAdapter<CompanyMemberBean, BaseViewHolder> {

        private int type;

        public void setType(int type) {
            this.type = type;
        }

        public AdapterDepartmentFlow() {
            super(R.layout.item_department_flow);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CompanyMemberBean item) {
            TextView tv_name = holder.getView(com.jz.common.R.id.tv_name);
            ImageView ivEnter = holder.getView(R.id.iv_enter);
            LUtils.i("CompanyMember部门名称：" + item.getDepartment_name() + "  部门id: " + item.getDepartment_id());
            if (!TextUtils.isEmpty(item.getDepartment_name())) {
                tv_name.setText(item.getDepartment_name());
            } else {
                tv_name.setText("");
            }
            // The tag keeps the text's original colours from its first bind, so a recycled row is
            // reset to them before the grey for the special types is applied.
            if (tv_name.getTag() == null) {
                tv_name.setTag(tv_name.getTextColors());
            }
            tv_name.setTextColor((ColorStateList) tv_name.getTag());
            if(type==15
                    ||type==14
                    ||type==2
                    ||type==16){
                tv_name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),com.hcs.library_base.R.color.color_999999));
            }
            // For the last row the arrow is hidden and the colour is overridden. With type 2 and
            // three rows, rows 0 and 1 are grey with arrows and row 2 is black. With other types,
            // rows 0 and 1 keep their original colour and row 2 uses colour 666666.
            if (holder.getAdapterPosition() == (getItemCount() - 1)) {
                ivEnter.setVisibility(GONE);
                tv_name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), type==15
                        ||type==14
                        ||type==2
                        ||type==16  ? com.torlanex.workerimpl.R.color.color_000000 : com.torlanex.workerimpl.R.color.color_666666));
            } else {
                ivEnter.setVisibility(VISIBLE);
            }
        }
    }


}
