/*
 * Binds rows for a choose-material list, deciding for each row whether it is already added,
 * selected or shown in edit mode. The flags set before binding are read in convert, which also
 * writes the add and selected state back onto each item. Clicks on the row, modify and delete are
 * registered for the adapter's child click listener.
 */
package com.dortario.mvvm.materialpurchase.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.materialpurchase.bean.MaterialDataBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * Materials to choose from. A row whose id is among the materials chosen before is marked as
 * added and cannot be chosen again; with filterExists a material that already has an early
 * warning is marked the same way. In edit mode each row shows modify and delete instead of the
 * select box.
 */
public class AdapterChooseMaterial extends BaseQuickAdapter<MaterialDataBean, BaseViewHolder> {
    private boolean filterExists;
    /**
     * Ids matched with contains; when null, no row is added through this list.
     */
    private List<Integer> materialIdList;
    /**
     * Matched by id in isSelected; when null, nothing counts as selected.
     */
    private List<MaterialDataBean> selectedList;
    private boolean single;
    private boolean edit;

    public AdapterChooseMaterial() {
        super(R.layout.material_item_choose_material);
    }

    public void setFilterExists(boolean filterExists) {
        this.filterExists = filterExists;
    }

    public void setMaterialIdList(List<Integer> materialIdList) {
        this.materialIdList = materialIdList;
    }

    public void setSelectedList(List<MaterialDataBean> selectedList) {
        this.selectedList = selectedList;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Linear scan by id, run once for each bound row.
     */
    private boolean isSelected(MaterialDataBean item) {
        if (selectedList != null) {
            for (MaterialDataBean selected : selectedList) {
                if (selected.getId() == item.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialDataBean item) {
        // A row counts as added when filterExists is on and its early-warning flag is 1, or when
        // its id is in materialIdList. The result is stored on the item at every bind.
        boolean exists = filterExists && item.getIs_exists_early_warning() == 1;
        item.setAdd(exists || (materialIdList != null && materialIdList.contains(item.getId())));
        item.setSelected(isSelected(item));
        helper.setText(R.id.tv_choose_material_name, item.getMaterial_name());
        StringBuilder spec = new StringBuilder();
        // Joins the non-empty parts among standard, model and unit with "/": "10mm", "" and "kg"
        // give "10mm/kg".
        for (String part : new String[]{item.getStandard(), item.getModel(), item.getUnit()}) {
            if (!TextUtils.isEmpty(part)) {
                if (spec.length() > 0) {
                    spec.append("/");
                }
                spec.append(part);
            }
        }
        helper.setText(R.id.tv_choose_material_spec, spec.toString());
        // setGone's second argument is true to show, so the spec line is hidden when nothing was
        // joined.
        helper.setGone(R.id.tv_choose_material_spec, spec.length() > 0);
        helper.setText(R.id.tv_choose_material_state, exists ? "已设置预警" : "已添加");
        // The state label shows only outside edit mode and only for added rows; exists already
        // implies added.
        helper.setGone(R.id.tv_choose_material_state, !edit && (item.isAdd() || exists));
        CheckBox checkBox = helper.getView(R.id.cb_choose_material);
        // Added rows show as checked even when they are not in selectedList.
        checkBox.setChecked(item.isSelected() || item.isAdd());
        // The box shows only in multi-select mode outside edit mode, and modify and delete show
        // only in edit mode.
        helper.setGone(R.id.cb_choose_material, !edit && !single);
        helper.setGone(R.id.tv_modify, edit);
        helper.setGone(R.id.tv_delete, edit);
        helper.addOnClickListener(R.id.ll_parent, R.id.tv_modify, R.id.tv_delete);
    }
}
