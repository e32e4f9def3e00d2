package com.dortario.mvvm.personmanage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * The company's projects on the project management screen. In edit mode each row shows its
 * modify and delete buttons, which reach the screen as child clicks.
 */
public class ProjectManageAdapter extends BaseQuickAdapter<FiltrateCommonOptionView.CommonOptionBean, BaseViewHolder> {
    /** When the last delete succeeded; sent with the next delete request. */
    private long lastDeleteTime;

    public ProjectManageAdapter(List<FiltrateCommonOptionView.CommonOptionBean> data) {
        super(R.layout.item_project_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FiltrateCommonOptionView.CommonOptionBean item) {
        helper.setText(R.id.tv_pro_name, item.getPro_name());
        helper.setGone(R.id.manage_edit, item.isEdit());
        helper.setGone(R.id.manage_delete, item.isEdit());
        helper.addOnClickListener(R.id.manage_edit);
        helper.addOnClickListener(R.id.manage_delete);
    }

    public long getLastDeleteTime() {
        return lastDeleteTime;
    }

    public void setLastDeleteTime(long lastDeleteTime) {
        this.lastDeleteTime = lastDeleteTime;
    }
}
