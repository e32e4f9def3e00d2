/*
 * Converts the group_info extra into a LaborGroupInfo under BEAN1 before RepairSignActivity's
 * onCreate runs. An existing BEAN1 is left as is. Without group_info, the intent passes on
 * unchanged.
 */
package com.torlanex.library.signin.client.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.sign.bean.LaborGroupInfo;
import com.jz.sign.ui.activity.RepairSignActivity;
import com.torlanex.library.base.bean.SignBaseBean;

/**
 * 申请补签（/signin_client/new_repair）：即 RepairSignActivity，班组信息由调用方以 group_info（SignBaseBean）传入。
 */
@Route(path = "/signin_client/new_repair")
public class NewRepairSignActivity extends RepairSignActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SignBaseBean groupInfo = (SignBaseBean) getIntent().getSerializableExtra("group_info");
        if (groupInfo != null && getIntent().getSerializableExtra("BEAN1") == null) {
            getIntent().putExtra("BEAN1", LaborGroupInfo.of(groupInfo));
        }
        super.onCreate(savedInstanceState);
    }
}
