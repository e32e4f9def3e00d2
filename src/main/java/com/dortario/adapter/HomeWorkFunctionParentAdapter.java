/*
 * Binds function groups as rows, each with a title, a nested grid and an empty-state panel. The
 * title shows only in "all" mode. Every bind builds a fresh HomeWorkFunctionChildAdapter for the
 * group's list and hands it this adapter's click listener and a kindStr. isAll also picks kindStr
 * and the empty-state text. isAll and the listeners are read during convert, so a change reaches
 * rows only when they rebind.
 */
package com.dortario.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.home.FunctionModelGroup;
import com.dortario.fragment.home.adapter.HomeBottomFragmentStateAdapter;
import com.dortario.listener.ClickFunctionListener;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.HomeWorkItemEmptyBinding;

import java.util.List;

public class HomeWorkFunctionParentAdapter extends BaseQuickAdapter<FunctionModelGroup, BaseViewHolder> {

    private FragmentActivity activity;

    /**
     * Passed to each child adapter at bind time.
     */
    public ClickFunctionListener clickFunctionListener;
    private boolean isAll;

    private HomeBottomFragmentStateAdapter.InnerHomeBottomListDataListener innerHomeBottomListDataListener;

    /**
     * Set through setTitleOnClick; every title tap calls it with the group name.
     */
    private TitleOnClick onClick;

    public HomeWorkFunctionParentAdapter(List<FunctionModelGroup> data, FragmentActivity activity, HomeBottomFragmentStateAdapter.InnerHomeBottomListDataListener innerHomeBottomListDataListener) {
        super(R.layout.home_work_function_parent_item, data);
        this.activity = activity;
        this.innerHomeBottomListDataListener = innerHomeBottomListDataListener;
    }

    public void setClickFunctionListener(ClickFunctionListener clickFunctionListener) {
        this.clickFunctionListener = clickFunctionListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionModelGroup item) {

        TextView titleTv = helper.getView(R.id.home_work_function_title);
        titleTv.setText(item.getName());

        if (isAll) {
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.titleOnClick(item.getName());
            }
        });

        // kindStr is "全部" in all mode and the group's own name otherwise, so child event keys
        // differ per tab.
        String kindStr;
        if (isAll) {
            kindStr = "全部";
        } else {
            kindStr = item.getName();
        }
        // A new child adapter is built on each bind, so the listener and isAll must already be set
        // here when a row binds.
        HomeWorkFunctionChildAdapter myAdapter = new HomeWorkFunctionChildAdapter(item.getFunction_list(), activity, item, innerHomeBottomListDataListener);
        myAdapter.setClickFunctionListener(clickFunctionListener);
        myAdapter.setKindStr(kindStr);
        RecyclerView recyclerView = helper.getView(R.id.home_work_function_parent_recycle);
        View llHomeWorkItemEmpty = helper.getView(R.id.ll_home_work_item_empty);
        recyclerView.setAdapter(myAdapter);
        HomeWorkItemEmptyBinding homeWorkItemEmptyBinding = HomeWorkItemEmptyBinding.bind(llHomeWorkItemEmpty);
        // Hidden on every bind because holders are reused; only the 常用 case below in non-all mode
        // shows it again.
        homeWorkItemEmptyBinding.llTipWorkCustomization.setVisibility(View.GONE);
        // The panel appears only when this is the sole group and it has no functions. With two or
        // more groups, an empty group just hides its grid.
        if (getData().size() == 1 && (item.getFunction_list() == null || item.getFunction_list().size() == 0)) {
            homeWorkItemEmptyBinding.getRoot().setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Text is set only for the group named 常用; any other sole empty group shows whatever
            // text the panel already holds.
            if (item.getName().equals("常用")) {
                if (isAll) {
                    homeWorkItemEmptyBinding.homeWorkFunctionEmpty.setText("暂无开启的功能模块\n请联系 创建者 或者 管理员 开启");
                } else {
                    homeWorkItemEmptyBinding.homeWorkFunctionEmpty.setText("你还没有配置常用功能");
                    homeWorkItemEmptyBinding.llTipWorkCustomization.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (item.getFunction_list() == null || item.getFunction_list().size() < 1) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
            homeWorkItemEmptyBinding.getRoot().setVisibility(View.GONE);
        }
    }

    public void setTitleOnClick(TitleOnClick titleOnClick) {
        this.onClick = titleOnClick;
    }

    public interface TitleOnClick {
        void titleOnClick(String title);
    }

    /**
     * Affects title visibility, kindStr and empty text of rows bound afterwards.
     */
    public void setIsAll(boolean isAll) {
        this.isAll = isAll;
    }
}
