package com.dortario.material.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.MaterialTypeList;
import com.torlanex.jgj.corporate.R;

/**
 * The material categories: the name, a tick on the chosen one, and in edit mode the modify and
 * delete buttons, which click through the item child listener.
 */
public class MaterialTypeAdapter extends BaseQuickAdapter<MaterialTypeList.Detail, BaseViewHolder> {
    private boolean showEdit;

    public MaterialTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialTypeList.Detail item) {
        helper.setText(R.id.cat_name, item.getCat_name())
                .setGone(R.id.select_mark, item.getSelect() && !showEdit)
                .setGone(R.id.modify, showEdit)
                .setGone(R.id.delete, showEdit)
                .addOnClickListener(R.id.modify, R.id.delete);
    }
}
