/*
 * Lets the user pin a job post to the top in chosen cities with a chosen package. onCreate starts
 * from the city code and name in the extras, then requests the bean balance and the package list.
 * Tapping a package marks it as the single selected one, and tapping the city line opens a
 * multi-city picker that rewrites the comma-joined codes. stick checks that a city and a package
 * are chosen, posts them with the post's pid to OPERATE_STICK_INFO, and on success returns result
 * code 311.
 */
package com.dortario.work.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.common.CityInfoMode;
import com.dortario.common.StickPackageListBean;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.work.adapter.BuyKaiGongDouAdapter;
import com.dortario.work.dialog.DialogSelectStickCity;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 置顶：招工（pid）的置顶城市（默认为招工所在城市，DialogSelectStickCity 可多选）与套餐（GET_STICK_PACKAGE_LIST，
 * 点选一个），显示开工豆数量（GET_STICK_BEANS）；确认后置顶（OPERATE_STICK_INFO），以 311 返回。
 */
@Route(path = "/sticky/page")
public class StickActivity extends BaseActivity {
    /**
     * Packages from the server. The is_recommend flag doubles as the selection mark, with 1 for
     * the chosen package.
     */
    private final List<StickPackageListBean> packages = new ArrayList<>();
    private BuyKaiGongDouAdapter<StickPackageListBean> adapter;
    /**
     * Comma-separated city codes sent as city_code, e.g. "110100,310100". Starts from the
     * city_code extra, which may be empty or missing.
     */
    private String cityCodes;
    private TextView cityView;
    private TextView beansView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cityCodes = getIntent().getStringExtra("city_code");
        setContentView(R.layout.activity_stick);
        ((TextView) findViewById(R.id.title)).setText("我要置顶");
        beansView = findViewById(R.id.tv_beans);
        cityView = findViewById(R.id.tv_city);
        // Shows the city_name extra, or a choose prompt when it is missing or empty.
        cityView.setText("置顶城市：" + (TextUtils.isEmpty(getIntent().getStringExtra("city_name")) ? "请选择" : getIntent().getStringExtra("city_name")));
        cityView.setOnClickListener(v -> selectCity());
        ListView list = findViewById(R.id.list);
        adapter = new BuyKaiGongDouAdapter<>(this, packages);
        list.setAdapter(adapter);
        // A tap sets 1 on the tapped row and 0 on every other row, so at most one package is
        // marked afterwards. Example: tapping row 2 of 3 gives the flags 0, 0, 1.
        list.setOnItemClickListener((parent, view, position, id) -> {
            for (int i = 0; i < packages.size(); i++) {
                packages.get(i).setIs_recommend(i == position ? 1 : 0);
            }
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> stick());
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        CommonHttpRequest.commonRequest(this, NetWorkRequest.GET_STICK_BEANS, String.class, CommonHttpRequest.OBJECT, params, false,
                new CommonHttpRequest.CommonRequestCallBack<String>() {
                    @Override
                    public void onSuccess(String beans) {
                        // Shows the balance string exactly as the server returned it.
                        beansView.setText("我的开工豆：" + beans);
                    }
                });
        CommonHttpRequest.commonRequest(this, NetWorkRequest.GET_STICK_PACKAGE_LIST, StickPackageListBean.class, CommonHttpRequest.LIST,
                RequestParamsToken.getExpandRequestParams(this), true, new CommonHttpRequest.CommonRequestCallBack<List<StickPackageListBean>>() {
                    @Override
                    public void onSuccess(List<StickPackageListBean> list) {
                        // The list is replaced wholesale. Any package the server sent with
                        // is_recommend 1 arrives already marked as selected.
                        packages.clear();
                        packages.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void selectCity() {
        // The picked cities are joined with commas for the codes and "、" for the names. For
        // example, picking Beijing and Shanghai gives the codes "110100,310100". An empty pick
        // clears cityCodes and shows the prompt again.
        DialogSelectStickCity dialog = new DialogSelectStickCity(this, true, 3, false, false, 2, 2, object -> {
            StringBuilder codes = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (CityInfoMode city : (List<CityInfoMode>) object) {
                codes.append(codes.length() == 0 ? "" : ",").append(city.getCity_code());
                names.append(names.length() == 0 ? "" : "、").append(city.getCity_name());
            }
            cityCodes = codes.toString();
            cityView.setText("置顶城市：" + (names.length() == 0 ? "请选择" : names));
        });
        // The current codes are split back into an array so the picker opens with those cities
        // already chosen.
        if (!TextUtils.isEmpty(cityCodes)) {
            dialog.setDefaultCodes(cityCodes.split(","));
        }
        dialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void stick() {
        // An empty code string, including one left by an empty pick, stops here with a notice.
        if (TextUtils.isEmpty(cityCodes)) {
            CommonMethod.makeNoticeShort(this, "请选择置顶城市", false);
            return;
        }
        StickPackageListBean selected = null;
        // The loop keeps the last package flagged 1. If the server marked several and the user
        // never tapped, the later one is used.
        for (StickPackageListBean bean : packages) {
            if (bean.getIs_recommend() == 1) {
                selected = bean;
            }
        }
        if (selected == null) {
            CommonMethod.makeNoticeShort(this, "请选择置顶套餐", false);
            return;
        }
        // Sends stick type job, the pid extra as object_id, the comma-joined codes and the package
        // name; the package is identified by its name, not its position.
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("stick_type", "job");
        params.addBodyParameter("object_id", getIntent().getStringExtra("pid"));
        params.addBodyParameter("city_code", cityCodes);
        params.addBodyParameter("package_name", selected.getPackage_name());
        CommonHttpRequest.commonRequest(this, NetWorkRequest.OPERATE_STICK_INFO, Object.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        CommonMethod.makeNoticeShort(StickActivity.this, "置顶成功", true);
                        // Result code 311 tells the caller the pin succeeded; no data is attached.
                        setResult(311);
                        finish();
                    }
                });
    }
}
