/*
 * Lists the user's projects from getProListOfAuth in a ListView and shows ShareToTeamDialog for a
 * tapped project. The message the dialog returns drives share. share posts the source group and
 * photo from the launching Intent, plus the chosen project's class type and group id, to
 * SHARE_PHOTO_TO_TEAMCHAT. Success shows a notice and finishes with RESULT_OK. The adapter and the
 * request callback share the projects list, and the subscription is disposed in onDestroy.
 */
package com.torlanex.photo.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.photo.adapter.ShareProTeamAdapter;
import com.torlanex.photo.dialog.ShareToTeamDialog;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 分享到项目：列出我的项目（ShareProTeamAdapter），点一个项目确认并附言（ShareToTeamDialog）后，
 * 把相册里选中的图片分享到该项目的工班群（SHARE_PHOTO_TO_TEAMCHAT），成功后返回。
 */
@Route(path = "/share/pro/team")
public class ShareProTeamActivity extends BaseActivity {
    /**
     * Shared with ShareProTeamAdapter; the click listener indexes into it, so it must hold exactly
     * what the list shows.
     */
    private final List<GroupDiscussionInfo> projects = new ArrayList<>();
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        ((TextView) findViewById(R.id.title)).setText("分享到项目");
        ListView list = findViewById(R.id.list);
        ShareProTeamAdapter adapter = new ShareProTeamAdapter(this, projects);
        list.setAdapter(adapter);
        // count defaults to 0; PhotoDetailActivity passes 1.
        list.setOnItemClickListener((parent, view, position, id) -> new ShareToTeamDialog(this, projects.get(position),
                getIntent().getIntExtra("count", 0), message -> share(projects.get(position), message)).show());
        // The list stays empty until this request succeeds; on failure it stays empty and a notice
        // is shown.
        disposable = HttpFactory.get().createApi(ApiService.class)
                .getProListOfAuth("team", 1, 0, 0)
                .compose(Transformer.schedulersMain())
                .subscribe(response -> {
                    // Clearing first keeps the list to exactly this response; a null result leaves
                    // it empty.
                    projects.clear();
                    if (response.getResult() != null) {
                        projects.addAll(response.getResult());
                    }
                    adapter.updateListView(projects);
                }, throwable -> CommonMethod.makeNoticeShort(this, "获取项目失败", false));
    }

    private void share(GroupDiscussionInfo project, String message) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        // The source group and photo come from the Intent, and the target group comes from the
        // tapped project.
        params.addBodyParameter("class_type", getIntent().getStringExtra("classType"));
        params.addBodyParameter("group_id", getIntent().getStringExtra("group_id"));
        params.addBodyParameter("photo_id", getIntent().getStringExtra("photo_id"));
        params.addBodyParameter("share_class_type", project.getClass_type());
        params.addBodyParameter("share_group_id", project.getGroup_id());
        // message is whatever ShareToTeamDialog handed back.
        params.addBodyParameter("msg", message);
        CommonHttpRequest.commonRequest(this, NetWorkRequest.SHARE_PHOTO_TO_TEAMCHAT, Object.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        CommonMethod.makeNoticeShort(ShareProTeamActivity.this, "分享成功", true);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the list callback from touching this activity's adapter or showing
        // notices after it is destroyed.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }
}
