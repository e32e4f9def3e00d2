/*
 * Lets the user edit one person's remark name in a project and save it to the server. The person
 * arrives as a serialized JgjAddrList under the "BEAN" extra, and initView pre-fills the field
 * with its real_name. The right title button calls modifyUserInfo, which posts pro_id, the edited
 * name and uid, then closes the screen on success.
 */
package com.dortario.account.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dortario.activity.BaseActivity;
import com.dortario.common.JgjAddrList;
import com.dortario.listener.HttpRequestListener;
import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.HttpUtils;
import com.dortario.util.RequestParamsToken;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.jgj.corporate.databinding.UpdateRemarkBinding;
import com.lidroid.xutils.http.RequestParams;

/**
 * @description 修改人员备注名称
 */
@Route(path = "/account/manage/person/remarkhome/name")
public class AccountPersonNameActivity extends BaseActivity implements View.OnClickListener {
    private UpdateRemarkBinding viewBinding;
    private NavigationRightTitleBinding binding;
    private AccountPersonNameActivity mActivity;
    private JgjAddrList jgjAddrList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = UpdateRemarkBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        binding = NavigationRightTitleBinding.bind(viewBinding.getRoot());
        getIntentData();
        initView();
    }

    public void getIntentData() {
        jgjAddrList = (JgjAddrList) getIntent().getSerializableExtra("BEAN");
        // A null person or an empty uid only shows a notice; the screen stays open, and saving is
        // refused later only for a null person.
        if (jgjAddrList == null || TextUtils.isEmpty(jgjAddrList.getUid())) {
            CommonMethod.makeNoticeLong(AccountPersonNameActivity.this, "人员信息错误", false);
        }

    }

    /**
     * 初始化页面
     */
    public void initView() {
        mActivity = AccountPersonNameActivity.this;

        binding.title.setText(getString(R.string.people_remark_name));
        binding.rightTitle.setText("保存");
        findViewById(com.torlanex.workerimpl.R.id.right_title).setOnClickListener(this);
        // Limits the name to 8 characters; the filter also applies to the pre-filled text set
        // below.
        viewBinding.remarkEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        viewBinding.remarkEdit.setHint("给他备注一个你熟悉的名字");
        viewBinding.remarkEdit.setText(jgjAddrList != null && !TextUtils.isEmpty(jgjAddrList.getReal_name()) ? jgjAddrList.getReal_name() : "");
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.torlanex.workerimpl.R.id.right_title) {
            modifyUserInfo();
        }
    }

    public void modifyUserInfo() {
        if (jgjAddrList == null) {
            CommonMethod.makeNoticeLong(mActivity, "人员信息错误", false);
            return;
        }
        createCustomDialog();
        RequestParams params = RequestParamsToken.getExpandRequestParams(mActivity);
        // A missing pro_id is sent as an empty string, and real_name is whatever getEditText
        // returns from the field, possibly empty.
        params.addBodyParameter("pro_id", !TextUtils.isEmpty(jgjAddrList.getPro_id()) ? jgjAddrList.getPro_id() : "");
        params.addBodyParameter("real_name", AppTextUtils.getEditText(viewBinding.remarkEdit));
        params.addBodyParameter("uid", jgjAddrList.getUid());
        // Clicks already arrive on the UI thread, so runOnUiThread starts the request immediately.
        runOnUiThread(() -> HttpUtils.initialize().modifyLaborMembersInfo(mActivity, params, new HttpRequestListener() {
            @Override
            public void httpSuccess(Object data) {
                CommonMethod.makeNoticeLong(mActivity, "修改成功", true);
                mActivity.finish();
            }

            // On failure the screen stays open with the typed name, so the user can press save
            // again.
            @Override
            public void httpFail() {
            }
        }));
    }



    /**
     * 销毁页面
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewBinding = null;
        binding = null;
    }


}
