/*
 * Lists the workers matched to one job post and falls back to recommended workers when there are
 * none. onCreate reads pid, binds the adapter to the workers list and loads the precise-match URL.
 * load posts pid to the given URL. It either fills the list or, when the precise result is empty,
 * changes the title and calls itself once with the recommendation URL.
 */
package com.dortario.work.ui.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.activity.BaseActivity;
import com.dortario.adapter.precise.PreciseFitWorkerAdapter;
import com.dortario.work.bean.FindWokerList;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.work.utils.FindWorkCallPhoneUtils;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 精准匹配工人：与这条招工精准匹配的工人（GET_HELPER_BY_ACCURATE_JOB）；没有匹配的工人时列出推荐工人（RECOMMEND_PERSON）。
 */
public class PreciseFitPersonActivity extends BaseActivity {
    /**
     * Owned by the activity and handed to the adapter. It is cleared and refilled in place so the
     * adapter sees each update after notifyDataSetChanged.
     */
    private final List<FindWokerList> workers = new ArrayList<>();
    private PreciseFitWorkerAdapter adapter;
    private TextView title;
    private String pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pid = getIntent().getStringExtra("pid");
        setContentView(R.layout.activity_title_list);
        title = findViewById(R.id.title);
        title.setText("精准匹配工人");
        ListView list = findViewById(R.id.list);
        // The call and evaluate callbacks are empty, so a completed call or evaluation does not
        // refresh this screen.
        adapter = new PreciseFitWorkerAdapter(this, workers, pid, true, new FindWorkCallPhoneUtils.CallPhoneSuccessListener() {
            @Override
            public void callSuccess(String contactTime) {
            }

            @Override
            public void evaluateSuccess() {
            }
        });
        list.setAdapter(adapter);
        load(NetWorkRequest.GET_HELPER_BY_ACCURATE_JOB);
    }

    private void load(String url) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("pid", pid);
        CommonHttpRequest.commonRequest(this, url, FindWokerList.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // A null result or a null inner list is treated as empty.
                        List<FindWokerList> found = result == null ? null : ((FindWokerList) result).getList();
                        // The fallback runs only for the precise URL, so an empty recommendation
                        // result cannot loop. Example: the precise request returns an empty list,
                        // the title changes and RECOMMEND_PERSON is requested. If that is also
                        // empty, workers is cleared and the list shows nothing.
                        if ((found == null || found.isEmpty()) && NetWorkRequest.GET_HELPER_BY_ACCURATE_JOB.equals(url)) {
                            title.setText("暂无精准匹配的工人，为你推荐");
                            load(NetWorkRequest.RECOMMEND_PERSON);
                            return;
                        }
                        workers.clear();
                        if (found != null) {
                            workers.addAll(found);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
