/*
 * Browses standard documents. The class request fills a row of tabs, headed by an "all" tab.
 * Tapping a tab or pressing the keyboard action calls loadList with the chosen class and typed
 * keyword. classId is shared state: tabs write it and loadList reads it, with "" meaning no class
 * filter.
 */
package com.dortario.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.adapter.StandardInformationAdapter;
import com.dortario.common.StandardInformation;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标准资料：资料分类（STANDARD_CLASS_LIST）与资料列表（STANDARD_LIST），可按分类和文件名查找，点一份资料预览或打开已下载的文件。
 */
@Route(path = "/standard/infomation/model")
public class StandardInformationActivity extends BaseActivity {
    private StandardInformationAdapter adapter;
    private EditText search;
    private String classId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_information);
        ((TextView) findViewById(R.id.title)).setText("标准资料");
        search = findViewById(R.id.edit_search);
        // Any editor action reloads; returning true consumes the event.
        search.setOnEditorActionListener((view, actionId, event) -> {
            loadList();
            return true;
        });
        LinearLayout classes = findViewById(R.id.ll_classes);
        ListView list = findViewById(R.id.list);
        adapter = new StandardInformationAdapter(this, new ArrayList<>());
        list.setAdapter(adapter);

        CommonHttpRequest.commonRequest(this, NetWorkRequest.STANDARD_CLASS_LIST, StandardInformation.class, CommonHttpRequest.LIST,
                RequestParamsToken.getExpandRequestParams(this), false, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        List<StandardInformation> all = new ArrayList<>();
                        // A blank entry with a null class_name becomes the leading "全部" tab. Its
                        // tap sets classId to "".
                        all.add(new StandardInformation());
                        all.addAll((List<StandardInformation>) result);
                        for (StandardInformation standardClass : all) {
                            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_standard_class, classes, false);
                            tab.setText(standardClass.getClass_name() == null ? "全部" : standardClass.getClass_name());
                            // Each listener captures its own entry. A real class with a null name
                            // would also clear the filter.
                            tab.setOnClickListener(v -> {
                                classId = standardClass.getClass_name() == null ? "" : String.valueOf(standardClass.getId());
                                loadList();
                            });
                            classes.addView(tab);
                        }
                    }
                });
        // The first load runs right away with classId "" and an empty keyword, without waiting for
        // the tabs.
        loadList();
    }

    private void loadList() {
        // The keyword is read when the request is built and used again in the response. That way
        // the adapter's filter matches what was actually queried, even if the field changed in the
        // meantime.
        String keyword = search.getText().toString().trim();
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        // Always page 1; no further pages are requested here.
        params.addBodyParameter("pg", "1");
        params.addBodyParameter("class_id", classId);
        params.addBodyParameter("keyword", keyword);
        CommonHttpRequest.commonRequest(this, NetWorkRequest.STANDARD_LIST, StandardInformation.class, CommonHttpRequest.LIST, params, false,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        adapter.setFilterValue(keyword);
                        adapter.updateList((List<StandardInformation>) result);
                    }
                });
    }
}
