/*
 * Each of the four entries opens its screen with the same group_info passed in. The two stock
 * entries open the same StockRecordActivity and differ only by the "BOOLEAN" extra.
 */
package com.dortario.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.common.GroupDiscussionInfo;
import com.torlanex.jgj.corporate.databinding.ActivityMaterialManagerBinding;

/**
 * 材料管理（gn_clgl）：项目的材料名称、材料分类、库存管理和出入库记录四个入口，各页按调用方传来的 group_info 打开。
 */
@Route(path = "/material/manager")
public class MaterialManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMaterialManagerBinding binding = ActivityMaterialManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        GroupDiscussionInfo info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        // A missing info or group name gives the plain title; a project named "A" shows "A 材料管理".
        binding.titleLayout.title.setText(info == null || info.getGroup_name() == null ? "材料管理" : info.getGroup_name() + " 材料管理");
        open(binding.materialName, new Intent(this, MaterialListActivity.class).putExtra("group_info", info));
        open(binding.materialType, new Intent(this, MaterialTypeListActivity.class).putExtra("group_info", info));
        open(binding.stockManage, new Intent(this, StockRecordActivity.class).putExtra("group_info", info));
        // Setting "BOOLEAN" to true is what makes StockRecordActivity open as the record list
        // instead of stock management.
        open(binding.stockRecord, new Intent(this, StockRecordActivity.class).putExtra("group_info", info).putExtra("BOOLEAN", true));
    }

    /**
     * Each intent is built once, here, and reused on every tap of its entry.
     */
    private void open(View entry, Intent intent) {
        entry.setOnClickListener(v -> startActivity(intent));
    }
}
