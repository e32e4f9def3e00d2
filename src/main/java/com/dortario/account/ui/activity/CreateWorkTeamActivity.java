/*
 * Creates a labor group. onCreate loads candidate members through a Retrofit call and shows them
 * in a multiple-choice list. save sends the entered name and the checked members' uids through
 * CommonHttpRequest. members and the list adapter are rebuilt together in the same order, so list
 * row i always stands for members element i, and save relies on that. The subscription is disposed
 * in onDestroy, and a successful save finishes with result 1.
 */
package com.dortario.account.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.dortario.activity.BaseActivity;
import com.dortario.common.JgjAddrList;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.databinding.ActivityCreateWorkTeamBinding;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @description 新建班组：填班组名称，从可选人员（LABOR_TEAM_MEMBER_LIST）中勾选成员后保存（OPERATE_LABOR_GROUP），成功后以 1 返回
 */
@Route(path = "/create/work/team")
public class CreateWorkTeamActivity extends BaseActivity {
    /**
     * Backs the rows shown; it is cleared and refilled on each response before the adapter is
     * rebuilt.
     */
    private final List<JgjAddrList> members = new ArrayList<>();
    private EditText groupName;
    private ListView list;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCreateWorkTeamBinding binding = ActivityCreateWorkTeamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("新建班组");
        groupName = binding.editGroupName;
        list = binding.list;
        // Rows are plain strings; the checked state lives in the ListView, not in members.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        list.setAdapter(adapter);
        binding.btnSave.setOnClickListener(v -> save());
        disposable = HttpFactory.get().createApi(Api.class)
                .getMembers(getIntent().getStringExtra("pro_id"), getIntent().getStringExtra("company_id"))
                .compose(Transformer.schedulersMain())
                .subscribe(response -> {
                    members.clear();
                    // A null result leaves the list empty instead of failing.
                    if (response.getResult() != null) {
                        members.addAll(response.getResult());
                    }
                    adapter.clear();
                    for (JgjAddrList member : members) {
                        // Each row shows the name, two spaces, then the phone, or nothing after
                        // the spaces when the phone is null.
                        adapter.add(member.getReal_name() + "  " + (member.getTelephone() == null ? "" : member.getTelephone()));
                    }
                }, throwable -> {
                    CommonMethod.makeNoticeShort(CreateWorkTeamActivity.this, "获取成员列表失败，请稍后重试", false);
                });
    }

    private void save() {
        String name = groupName.getText().toString().trim();
        // The name is trimmed first, so a name made only of spaces is rejected.
        if (TextUtils.isEmpty(name)) {
            CommonMethod.makeNoticeShort(this, "请输入班组名称", false);
            return;
        }
        StringBuilder uids = new StringBuilder();
        for (int i = 0; i < members.size(); i++) {
            // Checked positions map to members by index, e.g. checking rows 0 and 2 sends the uids
            // of members 0 and 2 joined with a comma.
            if (list.isItemChecked(i)) {
                uids.append(uids.length() == 0 ? "" : ",").append(members.get(i).getUid());
            }
        }
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("pro_id", getIntent().getStringExtra("pro_id"));
        params.addBodyParameter("group_name", name);
        // With nothing checked this is an empty string; the name check is the only validation
        // before sending.
        params.addBodyParameter("uids", uids.toString());
        CommonHttpRequest.commonRequest(this, NetWorkRequest.OPERATE_LABOR_GROUP, Object.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        CommonMethod.makeNoticeShort(CreateWorkTeamActivity.this, "创建成功", true);
                        setResult(1);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the member callback from touching the adapter after the screen is gone.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }

    /**
     * Retrofit interface created through HttpFactory; pro_id and company_id are passed straight
     * from the intent extras.
     */
    interface Api {
        @GET(NetWorkRequest.LABOR_TEAM_MEMBER_LIST)
        Observable<BaseResponse<List<JgjAddrList>>> getMembers(@Query("pro_id") String proId, @Query("company_id") String companyId);
    }
}
