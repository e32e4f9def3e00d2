/*
 * The screen keeps three pieces of state filled from pickers and requests: the chosen material,
 * the labor group and the project info. Setup prefills the text from an optional "BEAN" record and
 * wires the two pickers. It also asks the server for a default labor group. A picked material
 * triggers a second request that may fill the price field. commit() validates the input and builds
 * its request from params() plus the picked values. Every request shares the class_type and
 * group_id taken from group_info.
 */
package com.dortario.material;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.LaborGroupInfo;
import com.dortario.common.MaterialList;
import com.dortario.common.StockDetail;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.databinding.ActivityMaterialEnterBinding;

/**
 * 入库：选材料（MaterialListActivity），带出该材料上次入库的单价（LAST_IN_MATERIAL）和默认班组（DEFAULT_LABOR_GROUP，可改选），
 * 填数量后入库（MATERIAL_ENTER），成功以 RESULT_OK 返回。从入库详情打开时带着该条记录的材料、数量和单价。
 */
@Route(path = "/material/in_record")
public class MaterialEnterActivity extends BaseActivity {
    /**
     * Request codes that let onActivityResult tell the material picker from the group picker.
     */
    private static final int REQ_MATERIAL = 1;
    private static final int REQ_GROUP = 2;
    private GroupDiscussionInfo info;
    private MaterialList.Detail material;
    private LaborGroupInfo laborGroup;
    private TextView tvMaterial, tvGroup;
    private EditText number, price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // params() and the group picker read info without a null check, so this extra must be
        // present.
        info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        // The record only fills the displayed name, number and price. The material field stays
        // null until the picker returns one.
        StockDetail record = (StockDetail) getIntent().getSerializableExtra("BEAN");
        ActivityMaterialEnterBinding binding = ActivityMaterialEnterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("入库");
        tvMaterial = binding.tvMaterial;
        if (record != null) {
            tvMaterial.setText(record.getMaterial_name());
        }
        // The picker's result comes back with code 296, handled in onActivityResult.
        tvMaterial.setOnClickListener(v -> startActivityForResult(new Intent(this, MaterialListActivity.class)
                .putExtra("group_info", info), REQ_MATERIAL));
        number = binding.editNumber;
        price = binding.editPrice;
        if (record != null) {
            number.setText(record.getNumber());
            price.setText(record.getPrice());
        }
        tvGroup = binding.tvGroup;
        // The currently chosen group, possibly null, goes to the picker under the "0x123" key. The
        // answer comes back with code 291.
        tvGroup.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectGroupActivity.class)
                .putExtra("pro_id", info.getPro_id())
                .putExtra("group_info", info)
                .putExtra("0x123", laborGroup), REQ_GROUP));
        binding.btnCommit.setOnClickListener(v -> commit());
        // The default group is fetched in the background. The check in onSuccess stops a late
        // response from replacing a group the user already picked. A group id of 0 counts as no
        // default.
        CommonHttpRequest.commonRequest(this, NetWorkRequest.DEFAULT_LABOR_GROUP, LaborGroupInfo.class, CommonHttpRequest.OBJECT, params(), false,
                new CommonHttpRequest.CommonRequestCallBack<LaborGroupInfo>() {
                    @Override
                    public void onSuccess(LaborGroupInfo group) {
                        if (laborGroup == null && group != null && group.getGroup_id() != 0) {
                            setGroup(group);
                        }
                    }
                });
    }

    /**
     * A new params object is built on each call, so callers can add their own fields without
     * affecting other requests.
     */
    private RequestParams params() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("class_type", info.getClass_type());
        params.addBodyParameter("group_id", info.getGroup_id());
        return params;
    }

    private void setGroup(LaborGroupInfo group) {
        laborGroup = group;
        tvGroup.setText(group.getGroup_name());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and a non-null BEAN are required. Any other return, such as a back
        // press, leaves the previous material in place.
        if (requestCode == REQ_MATERIAL && resultCode == 296 && data != null && data.getSerializableExtra("BEAN") != null) {
            material = (MaterialList.Detail) data.getSerializableExtra("BEAN");
            // The unit is appended in full-width brackets, so a material "Cement" with unit "bag"
            // shows as "Cement（bag）". A null unit shows the name alone.
            tvMaterial.setText(material.getMaterial_name() + (material.getUnit() == null ? "" : "（" + material.getUnit() + "）"));
            RequestParams params = params();
            params.addBodyParameter("material_id", String.valueOf(material.getId()));
            CommonHttpRequest.commonRequest(this, NetWorkRequest.LAST_IN_MATERIAL, StockDetail.class, CommonHttpRequest.OBJECT, params, false,
                    new CommonHttpRequest.CommonRequestCallBack<StockDetail>() {
                        @Override
                        public void onSuccess(StockDetail last) {
                            // The last entry price replaces the price field only when the server
                            // returns a non-empty one. Otherwise whatever was typed stays.
                            if (last != null && !TextUtils.isEmpty(last.getPrice())) {
                                price.setText(last.getPrice());
                            }
                        }
                    });
        } else if (requestCode == REQ_GROUP && resultCode == 291 && data != null) {
            setGroup((LaborGroupInfo) data.getSerializableExtra("BEAN"));
        }
    }

    /**
     * Validation stops at the first problem: material first, then quantity. Price may be sent
     * empty.
     */
    private void commit() {
        if (material == null) {
            CommonMethod.makeNoticeShort(this, "请选择材料", false);
            return;
        }
        String count = number.getText().toString().trim();
        if (TextUtils.isEmpty(count)) {
            CommonMethod.makeNoticeShort(this, "请输入入库数量", false);
            return;
        }
        RequestParams params = params();
        params.addBodyParameter("material_id", String.valueOf(material.getId()));
        params.addBodyParameter("number", count);
        params.addBodyParameter("price", price.getText().toString().trim());
        // The labor group is optional; labor_group_id is sent only after a default or picked group
        // has been set.
        if (laborGroup != null) {
            params.addBodyParameter("labor_group_id", String.valueOf(laborGroup.getGroup_id()));
        }
        CommonHttpRequest.commonRequest(this, NetWorkRequest.MATERIAL_ENTER, Object.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // RESULT_OK is set only after the server accepts the entry. The caller can
                        // use it to refresh.
                        CommonMethod.makeNoticeShort(MaterialEnterActivity.this, "入库成功", true);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
