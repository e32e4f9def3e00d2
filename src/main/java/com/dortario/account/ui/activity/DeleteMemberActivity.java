/*
 * Lets the user tick members of a company group and remove them with one request. onCreate loads
 * the members through WorkSpaceRepository into members and, in the same order, into a string
 * adapter, so a checked ListView row index is also an index into members. delete() joins the
 * checked members' plt user ids with commas and posts them with the intent's group id and class
 * type. On success it finishes with result code 1. onDestroy disposes the load subscription held
 * in disposable.
 */
package com.dortario.account.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.dortario.activity.BaseActivity;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.jz.workspace.repo.WorkSpaceRepository;
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.databinding.ActivityTitleCheckListBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * @description 删除成员：勾选企业的成员后删除（DEL_MEMBER），成功后以 1 返回，企业设置页据此刷新成员
 */
public class DeleteMemberActivity extends BaseActivity {
    /**
     * Kept in the same order as the adapter rows. delete() relies on that index match, so both are
     * cleared and refilled together each time a result arrives.
     */
    private final List<CompanyUserBean> members = new ArrayList<>();
    private ListView list;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTitleCheckListBinding binding = ActivityTitleCheckListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("删除成员");
        list = binding.list;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        list.setAdapter(adapter);
        Button delete = binding.btnConfirm;
        delete.setText("删除");
        delete.setOnClickListener(v -> delete());
        // The third argument, true, is passed to the repository unchanged. Results are observed on
        // the main thread because the callback rebuilds the adapter. The subscription is kept so
        // onDestroy can cancel it if the screen closes before the load returns.
        disposable = new WorkSpaceRepository().getCompanyListMember(getIntent().getStringExtra("group_id"), getIntent().getStringExtra("class_type"), true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    members.clear();
                    members.addAll(result);
                    adapter.clear();
                    for (CompanyUserBean member : members) {
                        adapter.add(member.getName() + "  " + (member.getPhone() == null ? "" : member.getPhone()));
                    }
                }, throwable -> {
                    CommonMethod.makeNoticeShort(DeleteMemberActivity.this, "获取成员列表失败", false);
                });
    }

    private void delete() {
        StringBuilder uids = new StringBuilder();
        for (int i = 0; i < members.size(); i++) {
            if (list.isItemChecked(i)) {
                // Builds a comma list with no leading comma: checked rows 0 and 2 give "id0,id2".
                uids.append(uids.length() == 0 ? "" : ",").append(members.get(i).getPlt_user_id());
            }
        }
        // With no row checked, only a notice is shown and no request is sent.
        if (uids.length() == 0) {
            CommonMethod.makeNoticeShort(this, "请选择要删除的成员", false);
            return;
        }
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("group_id", getIntent().getStringExtra("group_id"));
        params.addBodyParameter("class_type", getIntent().getStringExtra("class_type"));
        params.addBodyParameter("uid", uids.toString());
        CommonHttpRequest.commonRequest(this, NetWorkRequest.DEL_MEMBER, Object.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        CommonMethod.makeNoticeShort(DeleteMemberActivity.this, "删除成功", true);
                        // The result is set before finish() so that it reaches the caller. The
                        // activity is finished only from this success callback.
                        setResult(1);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the subscription was never made. Disposing it keeps
        // a late result from touching this activity's views.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }
}
