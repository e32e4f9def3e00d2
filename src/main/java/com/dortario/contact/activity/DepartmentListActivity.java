package com.dortario.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.bean.DepartmentInfoOfPerson;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jz.workspace.ui.companystructure.activity.CompanyStructureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 所在部门：the departments a person belongs to in one company; a tap opens that department on the
 * company's structure page.
 */
public class DepartmentListActivity extends AppCompatActivity {
    private static final String KEY_DEPARTMENTS = "key_departments";
    private static final String KEY_COMPANY_ID = "key_company_id";

    /**
     * @param departments the person's departments as JSON
     * @param companyId   the company they belong to
     */
    public static void start(Activity activity, String departments, String companyId) {
        Intent intent = new Intent(activity, DepartmentListActivity.class);
        intent.putExtra(KEY_DEPARTMENTS, departments);
        intent.putExtra(KEY_COMPANY_ID, companyId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<DepartmentInfoOfPerson> departments = new Gson().fromJson(getIntent().getStringExtra(KEY_DEPARTMENTS),
                new TypeToken<List<DepartmentInfoOfPerson>>() {
                }.getType());
        if (departments == null) {
            departments = new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        for (DepartmentInfoOfPerson department : departments) {
            names.add(department.departmentName);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("所在部门");
        title.setPadding(32, 32, 32, 32);
        root.addView(title);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        String companyId = getIntent().getStringExtra(KEY_COMPANY_ID);
        List<DepartmentInfoOfPerson> shown = departments;
        list.setOnItemClickListener((parent, view, position, id) ->
                CompanyStructureActivity.startUserInfo(companyId, "company", shown.get(position).departmentId));
        root.addView(list);
        setContentView(root);
    }
}
