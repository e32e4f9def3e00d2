/*
 * The screen reads its mode from the "BOOLEAN" extra, the project from "group_info", and, in edit
 * mode, the material from "BEAN", then fills the four fields. Save checks that a name is present
 * and hands all values to EditMaterialPresenter. The presenter calls back editSuccess through
 * EditMaterialContract.View. There the screen posts its EventBus messages, sets the result and
 * closes. The fields class_type, group_id and id carry the intent data from setup into the save
 * request.
 */
package com.dortario.material;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.MaterialList;
import com.dortario.mvp.base.BaseActivity;
import com.dortario.mvp.contract.EditMaterialContract;
import com.dortario.mvp.presenter.EditMaterialPresenter;
import com.dortario.mvvm.materialpurchase.bean.MaterialDataBean;
import com.dortario.mvvm.materialpurchase.eventbus.EventBusAddMaterialPurchase;
import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.jz.common.bean.BaseEventBusBean;
import com.torlanex.jgj.corporate.R;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 添加/修改材料：名称、规格、型号、单位。保存后以 RESULT_OK 返回（材料列表据此刷新），
 * 并通知选择材料页刷新；修改时一并送出修改后的材料。
 */
public class EditMaterialActivity extends BaseActivity<EditMaterialPresenter, ViewBinding> implements EditMaterialContract.View {
    /**
     * Filled from group_info; stays null when that extra is absent, and null is then passed to the
     * presenter.
     */
    private String class_type;
    private String group_id;
    /** 修改的材料id，添加时为0 */
    private int id;
    private EditText materialName, standard, model, unit;

    @Override
    protected EditMaterialPresenter createPresenter() {
        return new EditMaterialPresenter();
    }

    @Override
    protected void initDataAndEvents() {
        // A missing extra defaults to false, which means add mode.
        boolean isEdit = getIntent().getBooleanExtra("BOOLEAN", false);
        ((TextView) findViewById(R.id.title)).setText(isEdit ? "修改材料" : "添加材料");
        GroupDiscussionInfo info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        if (info != null) {
            class_type = info.getClass_type();
            group_id = info.getGroup_id();
        }
        materialName = findViewById(R.id.edit_material_name);
        standard = findViewById(R.id.edit_material_standard);
        model = findViewById(R.id.edit_material_model);
        unit = findViewById(R.id.edit_material_unit);
        MaterialList.Detail material = (MaterialList.Detail) getIntent().getSerializableExtra("BEAN");
        // The fields are prefilled only when both the edit flag and the bean are present.
        // Otherwise id keeps its default 0 and the save is sent as an add.
        if (isEdit && material != null) {
            id = material.getId();
            materialName.setText(material.getMaterial_name());
            standard.setText(material.getStandard());
            model.setText(material.getModel());
            unit.setText(material.getUnit());
        }
        setOnClick(findViewById(R.id.edit_material_save));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_material_save) {
            String name = AppTextUtils.getEditText(materialName);
            // Only the name is required. Standard, model and unit may be sent empty.
            if (TextUtils.isEmpty(name)) {
                CommonMethod.makeNoticeShort(this, "请填写材料名称", false);
                return;
            }
            // In add mode id is 0, so the presenter receives 0 as the material id.
            mPresenter.editMaterial(class_type, group_id, id, name, AppTextUtils.getEditText(standard),
                    AppTextUtils.getEditText(model), AppTextUtils.getEditText(unit));
        }
    }

    @Override
    public void editSuccess(int id, String material_name, String standard, String model, String unit) {
        // The rebuilt material is posted only when the reported id is nonzero. The refresh message
        // and RESULT_OK below are sent in both modes.
        if (id != 0) {
            MaterialDataBean material = new MaterialDataBean();
            material.setId(id);
            material.setMaterial_name(material_name);
            material.setStandard(standard);
            material.setModel(model);
            material.setUnit(unit);
            EventBus.getDefault().post(new EventBusAddMaterialPurchase(4, material));
        }
        EventBus.getDefault().post(new BaseEventBusBean("refresh_choose_material_list"));
        // The result is set before finish() so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_material;
    }
}
