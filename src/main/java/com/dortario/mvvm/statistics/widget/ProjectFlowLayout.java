/*
 * Shows the chain of departments as a horizontal breadcrumb bar. The data is the list from
 * CompanyMemberUtil.getFlowList(), shared across the app; this view reads it and does not own it.
 * Tapping any entry except the last calls CompanyMemberUtil.removeDepartmentFlowData with that
 * index. Outside code calls showDepartmentFlow after the list changes to redraw the bar and record
 * the last index. removeDepartmentData drops the last entry only while that recorded index still
 * matches the list.
 */
package com.dortario.mvvm.statistics.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.dortario.mvvm.company.util.CompanyMemberUtil;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.LayoutProjectFlowBinding;
import com.torlanex.library.base.utils.LUtils;

public class ProjectFlowLayout extends RelativeLayout {
    public ProjectFlowLayout(Context context) {
        super(context);
        initView();
    }
    public ProjectFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    private LayoutProjectFlowBinding binding;
    private void initView() {
        // Inflates the breadcrumb layout and attaches it to this view, so the binding must exist
        // before initRecyclerView uses it.
        binding = LayoutProjectFlowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initRecyclerView();
    }
    private ProjectFlowAdapter adapter;
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ProjectFlowAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(CompanyMemberUtil.getFlowList());
        // Sets the bar's starting visibility and currentPosition from whatever list is present
        // when the view is built.
        showDepartmentFlow();
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            LUtils.i("CompanyMember部门名称 : 当前流程部门总数："+CompanyMemberUtil.getFlowList().size());
            // The last entry is the current department, so tapping it does nothing.
            if (i < CompanyMemberUtil.getFlowList().size()-1){
                CompanyMemberUtil.removeDepartmentFlowData(i);
            }
        });
    }

    /**
     * 更新部门部门顶部流程数据
     **/
    public void showDepartmentFlow() {
        // When the list has entries, the bar is shown, redrawn and currentPosition is set to the
        // last index; with 3 entries that is 2.
        if (CompanyMemberUtil.getFlowList().size() > 0) {
            setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            currentPosition = CompanyMemberUtil.getFlowList().size() - 1;
        } else {
            setVisibility(View.GONE);
        }
        // A list holding only the top-level entry named "企业" is hidden as well, because there is
        // no chain to show.
        if (CompanyMemberUtil.getFlowList().size() == 1 &&
                TextUtils.equals(CompanyMemberUtil.getFlowList().get(0).getDepartment_name(), "企业")) {
            setVisibility(View.GONE);
        }

    }
    /** 当前位置 **/
    private int currentPosition;
    private int type;

    public void removeDepartmentData(){
        // The entry is removed only if the list length has not changed since showDepartmentFlow
        // ran. The bar is not redrawn here; showDepartmentFlow does that.
        if (currentPosition==CompanyMemberUtil.getFlowList().size()-1){
            CompanyMemberUtil.getFlowList().remove(currentPosition);
        }
    }

    public static class ProjectFlowAdapter extends BaseQuickAdapter<CompanyMemberBean, BaseViewHolder> {
        public ProjectFlowAdapter() {
            super(R.layout.item_department_flow);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CompanyMemberBean item) {
            TextView mTvFlowName = baseViewHolder.getView(com.jz.common.R.id.tv_name);
            ImageView mIvEnter = baseViewHolder.getView(R.id.iv_enter);
            mTvFlowName.setTextColor(ContextCompat.getColor(baseViewHolder.itemView.getContext(), com.hcs.library_base.R.color.color_999999));
            mIvEnter.setVisibility(VISIBLE);
            LUtils.i("CompanyMember部门名称：" + item.getDepartment_name() + "  部门id: " + item.getDepartment_id());
            if (!TextUtils.isEmpty(item.getDepartment_name())) {
                mTvFlowName.setText(item.getDepartment_name());
            } else {
                mTvFlowName.setText("");
            }
            if (baseViewHolder.getLayoutPosition() == getItemCount() - 1) {
                mIvEnter.setVisibility(GONE);
                mTvFlowName.setTextColor(ContextCompat.getColor(baseViewHolder.itemView.getContext(), com.torlanex.workerimpl.R.color.color_000000));
            }
        }
    }

}
