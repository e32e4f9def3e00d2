package com.dortario.material.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.MaterialList;
import com.torlanex.jgj.corporate.R;

/**
 * The materials: name, standard/model and unit, a tick on the chosen one, and in edit mode the
 * modify and delete buttons, which click through the item child listener.
 */
public class MaterialListAdapter extends BaseQuickAdapter<MaterialList.Detail, BaseViewHolder> {
    private boolean showEdit;

    public MaterialListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialList.Detail item) {
        String size = (TextUtils.isEmpty(item.getStandard()) ? "-" : item.getStandard()) + "/"
                + (TextUtils.isEmpty(item.getModel()) ? "-" : item.getModel())
                + (TextUtils.isEmpty(item.getUnit()) ? "" : "  单位：" + item.getUnit());
        helper.setText(R.id.material_name, item.getMaterial_name())
                .setText(R.id.material_size, size)
                .setGone(R.id.select_mark, item.getSelect() && !showEdit)
                .setGone(R.id.modify, showEdit)
                .setGone(R.id.delete, showEdit)
                .addOnClickListener(R.id.modify, R.id.delete);
    }
}
