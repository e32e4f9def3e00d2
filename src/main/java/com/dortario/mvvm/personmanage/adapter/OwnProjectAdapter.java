package com.dortario.mvvm.personmanage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.personmanage.bean.SelfGroupBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * The user's own projects in the project manage drawer; a tap on a row reaches the drawer as a
 * child click on project_linear.
 */
public class OwnProjectAdapter extends BaseQuickAdapter<SelfGroupBean, BaseViewHolder> {

    public OwnProjectAdapter(List<SelfGroupBean> data) {
        super(R.layout.item_own_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfGroupBean item) {
        helper.setText(R.id.tv_pro_name, item.getGroup_name());
        helper.addOnClickListener(R.id.project_linear);
    }
}
