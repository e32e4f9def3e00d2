/*
 * Receives a person's departments as JSON and a company id in the intent, parses the departments
 * with Gson and lists their names under the fixed title 所在部门. A tap opens the company structure
 * screen at the tapped department. The names list follows the parsed order, so one position
 * indexes both lists.
 */
package com.dortario.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.activity.BaseActivity;
import com.dortario.bean.DepartmentInfoOfPerson;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jz.workspace.ui.companystructure.activity.CompanyStructureActivity;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 所在部门：the departments a person belongs to in one company; a tap opens that department on the
 * company's structure page.
 */
public class DepartmentListActivity extends BaseActivity {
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
        // A missing extra makes fromJson return null, which is replaced by an empty list below;
        // malformed JSON makes it throw.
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
        setContentView(R.layout.activity_title_list);
        ((TextView) findViewById(R.id.title)).setText("所在部门");
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_text_row, names));
        // Read once here and captured by the click listener; it stays null if the starter passed
        // none.
        String companyId = getIntent().getStringExtra(KEY_COMPANY_ID);
        // A final alias, because the lambda needs an effectively final variable and departments
        // was reassigned above.
        List<DepartmentInfoOfPerson> shown = departments;
        // Always passes "company" as the type, together with the tapped department's id.
        list.setOnItemClickListener((parent, view, position, id) ->
                CompanyStructureActivity.startUserInfo(companyId, "company", shown.get(position).departmentId));
    }
}
