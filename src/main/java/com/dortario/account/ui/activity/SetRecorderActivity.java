/*
 * Lets the user mark any number of members of a labour group as recorders and saves the choice
 * with one request. onCreate loads the group's members through HttpUtils into members and, in the
 * same order, into a string adapter, so a checked row position is also an index into members. The
 * save button calls setRecorders, which joins the checked uids with commas and posts them with the
 * project and group ids. On success it finishes with result code 1.
 */
package com.dortario.account.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.dortario.activity.BaseActivity;
import com.dortario.common.JgjAddrList;
import com.dortario.listener.HttpRequestListener;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.HttpUtils;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.databinding.ActivityTitleCheckListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 设置记工员（可多选）：勾选班组成员后保存（SET_LABOR_RECORDER），成功后以 1 返回，班组页据此刷新
 */
@Route(path = "/set/recorder")
public class SetRecorderActivity extends BaseActivity {
    /**
     * Same order as the adapter rows. setRecorders uses the ListView's checked positions as
     * indices into this list.
     */
    private final List<JgjAddrList> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTitleCheckListBinding binding = ActivityTitleCheckListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("设置记工员");
        ListView list = binding.list;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        list.setAdapter(adapter);
        Button save = binding.btnConfirm;
        save.setText("保存");
        save.setOnClickListener(v -> setRecorders(list));
        // The project and labour group ids come from the "pro_id" and "laborGroupId" extras. The
        // two true flags and the null are passed through to getLaborMemBerList unchanged.
        HttpUtils.initialize().getLaborMemBerList(this, getIntent().getStringExtra("pro_id"), getIntent().getStringExtra("laborGroupId"),
                true, true, null, new HttpRequestListener() {
                    @Override
                    public void httpSuccess(Object data) {
                        members.clear();
                        // The data is cast to a list of JgjAddrList without a check. The members
                        // list is cleared first, so a repeated callback does not duplicate rows.
                        members.addAll((List<JgjAddrList>) data);
                        adapter.clear();
                        for (JgjAddrList member : members) {
                            adapter.add(member.getReal_name() + "  " + (member.getTelephone() == null ? "" : member.getTelephone()));
                        }
                    }

                    @Override
                    public void httpFail() {
                    }
                });
    }

    private void setRecorders(ListView list) {
        StringBuilder uids = new StringBuilder();
        for (int i = 0; i < members.size(); i++) {
            if (list.isItemChecked(i)) {
                // Comma-joined with no leading comma: checked rows 1 and 3 give "uid1,uid3".
                uids.append(uids.length() == 0 ? "" : ",").append(members.get(i).getUid());
            }
        }
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("pro_id", getIntent().getStringExtra("pro_id"));
        // The laborGroupId extra is sent under the group_id key.
        params.addBodyParameter("group_id", getIntent().getStringExtra("laborGroupId"));
        params.addBodyParameter("uid", uids.toString());
        CommonHttpRequest.commonRequest(this, NetWorkRequest.SET_LABOR_RECORDER, Object.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        CommonMethod.makeNoticeShort(SetRecorderActivity.this, "设置成功", true);
                        // Result 1 and finish happen only in this success callback.
                        setResult(1);
                        finish();
                    }
                });
    }
}
