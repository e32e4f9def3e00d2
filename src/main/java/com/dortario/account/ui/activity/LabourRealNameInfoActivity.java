/*
 * Displays one person's real-name details within a project. The "pro_id" and "uid" extras are
 * posted along with the token parameters. The returned JgjAddrList fills three labelled text views
 * with the name, telephone and ID card number. The screen is opened through the ARouter path in
 * its annotation, so callers must supply both extras.
 */
package com.dortario.account.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.common.JgjAddrList;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.databinding.ActivityLabourRealNameInfoBinding;

/**
 * 查看实名信息：项目成员的实名资料（GET_VERITY_DETAIL）——姓名、电话、身份证号。
 */
@Route(path = "/labour/real/name/info")
public class LabourRealNameInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLabourRealNameInfoBinding binding = ActivityLabourRealNameInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("实名信息");
        TextView name = binding.tvName;
        TextView telephone = binding.tvTelephone;
        TextView idCard = binding.tvIdCard;
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("pro_id", getIntent().getStringExtra("pro_id"));
        params.addBodyParameter("uid", getIntent().getStringExtra("uid"));
        // The OBJECT mode with JgjAddrList.class matches the single-object callback. The three
        // views are held as locals captured by the callback, so they are filled directly when the
        // response comes back.
        CommonHttpRequest.commonRequest(this, NetWorkRequest.IP_ADDRESS_NEW + NetWorkRequest.GET_VERITY_DETAIL, JgjAddrList.class,
                CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack<JgjAddrList>() {
                    @Override
                    public void onSuccess(JgjAddrList person) {
                        // Plain string concatenation is used, so a null field appears as the text
                        // "null" after its label.
                        name.setText("姓名：" + person.getReal_name());
                        telephone.setText("电话：" + person.getTelephone());
                        idCard.setText("身份证号：" + person.getIdCardNum());
                    }
                });
    }
}
