/*
 * Lists company names as plain rows under a title and caption taken from the key_title and
 * key_name extras. key_company_list must hold a serializable list of GroupInfoOfPerson, and each
 * entry shows its groupName.
 */
package com.dortario.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.bean.GroupInfoOfPerson;
import com.torlanex.jgj.corporate.R;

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
        // A missing extra gives null and an empty list. The cast is unchecked, so a list of
        // another type only fails in the loop below.
        List<GroupInfoOfPerson> companies = (List<GroupInfoOfPerson>) getIntent().getSerializableExtra("key_company_list");
        List<String> names = new ArrayList<>();
        if (companies != null) {
            for (GroupInfoOfPerson company : companies) {
                names.add(company.groupName);
            }
        }
        setContentView(R.layout.activity_title_caption_list);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("key_title"));
        ((TextView) findViewById(R.id.tv_caption)).setText(getIntent().getStringExtra("key_name"));
        ListView list = findViewById(R.id.list);
        // Each name becomes one row of item_text_row, in the order the list was passed.
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_text_row, names));
    }
}
