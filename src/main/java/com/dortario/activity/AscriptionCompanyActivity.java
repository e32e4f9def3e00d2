package com.dortario.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.bean.GroupInfoOfPerson;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他企业：the companies a person belongs to (shared with the user), titled by the caller.
 * extras: key_title, key_name (the person), key_company_list (ArrayList of GroupInfoOfPerson)
 */
public class AscriptionCompanyActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<GroupInfoOfPerson> companies = (List<GroupInfoOfPerson>) getIntent().getSerializableExtra("key_company_list");
        List<String> names = new ArrayList<>();
        if (companies != null) {
            for (GroupInfoOfPerson company : companies) {
                names.add(company.groupName);
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("key_title"));
        title.setPadding(32, 32, 32, 16);
        root.addView(title);
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra("key_name"));
        name.setPadding(32, 0, 32, 16);
        root.addView(name);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        root.addView(list);
        setContentView(root);
    }
}
