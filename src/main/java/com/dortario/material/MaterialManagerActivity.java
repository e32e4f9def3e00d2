package com.dortario.material;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.common.GroupDiscussionInfo;
import com.torlanex.jgj.corporate.R;

/**
 * 材料管理（gn_clgl）：项目的材料名称、材料分类、库存管理和出入库记录四个入口，各页按调用方传来的 group_info 打开。
 */
@Route(path = "/material/manager")
public class MaterialManagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupDiscussionInfo info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(info == null || info.getGroup_name() == null ? "材料管理" : info.getGroup_name() + " 材料管理");
        title.setPadding(32, 32, 32, 32);
        root.addView(title);
        root.addView(entry(R.string.mat_name, new Intent(this, MaterialListActivity.class).putExtra("group_info", info)));
        root.addView(entry(R.string.ma_type, new Intent(this, MaterialTypeListActivity.class).putExtra("group_info", info)));
        root.addView(entry(R.string.stock_manager, new Intent(this, StockRecordActivity.class).putExtra("group_info", info)));
        root.addView(entry(R.string.record, new Intent(this, StockRecordActivity.class).putExtra("group_info", info).putExtra("BOOLEAN", true)));
        setContentView(root);
    }

    private TextView entry(int text, Intent intent) {
        TextView entry = new TextView(this);
        entry.setText(text);
        entry.setPadding(32, 40, 32, 40);
        entry.setOnClickListener(v -> startActivity(intent));
        return entry;
    }
}
