/*
 * Binds the functions of one group as cells in a BaseQuickAdapter, showing the name, an icon
 * resolved through CommonImageLoader and a red badge when the count is positive. Each function key
 * together with kindStr is reported once as shown. A tap that finds group discussion info through
 * the host listener logs a click, opens the function through HomeProFunctionClickListener and then
 * tells ClickFunctionListener. HomeWorkFunctionParentAdapter creates one of these per group row
 * and sets kindStr before any cell binds.
 */
package com.dortario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.home.FunctionModelGroup;
import com.dortario.common.home.FunctionModelList;
import com.dortario.constance.GlobalVariable;
import com.dortario.event.AppWorkEventUtils;
import com.dortario.fragment.home.adapter.HomeBottomFragmentStateAdapter;
import com.dortario.listener.ClickFunctionListener;
import com.dortario.listener.HomeProFunctionClickListener;
import com.torlanex.jgj.corporate.R;
import com.jz.common.utils.CommonImageLoader;

import java.util.List;

public class HomeWorkFunctionChildAdapter extends BaseQuickAdapter<FunctionModelList, BaseViewHolder> {

    private FragmentActivity activity;

    /**
     * Optional; a null listener is skipped on click.
     */
    public ClickFunctionListener clickFunctionListener;
    private FunctionModelGroup functionModelGroup;
    private HomeBottomFragmentStateAdapter.InnerHomeBottomListDataListener innerHomeBottomListDataListener;
    /**
     * Category label appended to item keys for event tracking. If it is null, concatenation gives
     * keys ending in "null".
     */
    private String kindStr;

    public HomeWorkFunctionChildAdapter(List<FunctionModelList> data, FragmentActivity activity, FunctionModelGroup functionModelGroup, HomeBottomFragmentStateAdapter.InnerHomeBottomListDataListener innerHomeBottomListDataListener) {
        super(R.layout.home_work_function_child_item, data);
        this.activity = activity;
        this.functionModelGroup = functionModelGroup;
        this.innerHomeBottomListDataListener = innerHomeBottomListDataListener;
    }

    public void setClickFunctionListener(ClickFunctionListener clickFunctionListener) {
        this.clickFunctionListener = clickFunctionListener;
    }

    public void setKindStr(String str) {
        this.kindStr = str;
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionModelList item) {
        ImageView imgMenuIcon = helper.getView(R.id.img_menu_icon);
        helper.setText(R.id.txt_menu_name, item.getName());
        Glide.with(activity).load(CommonImageLoader.transformRes(item.getPic())).placeholder(com.torlanex.workerimpl.R.drawable.icon_message_fail_default).error(com.torlanex.workerimpl.R.drawable.icon_message_fail_default).into(imgMenuIcon);
        helper.getView(R.id.view_menu_redcircle).setVisibility(item.getRed_num() > 0 ? View.VISIBLE : View.GONE);

        RelativeLayout layout_root = helper.getView(R.id.layout_root);

        // The key includes kindStr, so a function shown under two tabs is reported once per tab.
        if (!AppWorkEventUtils.homeWorkKey.contains(item.getKey() + kindStr)) {
            AppWorkEventUtils.showWorkSpaceTitleButton(GlobalVariable.isCompany() ? "/workspace/function/company" : "/workspace/function/project", item.getName(), item.getId(), kindStr);
            AppWorkEventUtils.homeWorkKey.add(item.getKey() + kindStr);
        }

        layout_root.setOnClickListener(v -> {
            // Read at tap time rather than bind time, so data that arrives after binding is still
            // used. Without discussion info the tap does nothing, not even the click event.
            HomeBottomFragmentStateAdapter.InnerHomeBottomListDataValue otherValue = innerHomeBottomListDataListener.getOtherValue();
            if (otherValue == null || otherValue.getGroupDiscussionInfo() == null) {
                return;
            }
            AppWorkEventUtils.clickWorkSpaceTitleButton(GlobalVariable.isCompany() ? "/workspace/function/company" : "/workspace/function/project", item.getName(), item.getId(), kindStr);
            new HomeProFunctionClickListener(activity, otherValue.getGroupDiscussionInfo(), item, otherValue.getFunctionSpecialModel(), functionModelGroup.getId())
                    .onClick(helper.getView(R.id.layout_root));
            // The host is told after the function has been opened.
            if (clickFunctionListener != null) {
                clickFunctionListener.onFunctionClick(item.getKey());
            }
        });
    }
}
