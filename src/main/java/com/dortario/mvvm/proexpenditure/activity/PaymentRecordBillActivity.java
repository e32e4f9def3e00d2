/*
 * Fetches, once on creation, the payment records for the payment id in the extras and lists them
 * under a header row. The list field is shared with PaymentRecordBillAdapter, so the response
 * handler rewrites it in place and notifies the adapter. Group id and class type are added only
 * when the extras hold them, and the subscription is disposed with the activity.
 */
package com.dortario.mvvm.proexpenditure.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.activity.BaseActivity;
import com.dortario.mvvm.proexpenditure.adapter.PaymentRecordBillAdapter;
import com.dortario.mvvm.proexpenditure.bean.GetPaymentRecordByRequestBean;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.jgj.corporate.databinding.ActivityTitleRecyclerBinding;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The payments made against one payment request (extra "id"), under a header row.
 */
public class PaymentRecordBillActivity extends BaseActivity {

    /**
     * Retrofit endpoint for the records of one payment, queried by payment_id.
     */
    interface Api {
        @GET(NetWorkRequest.GET_PAYMENT_RECORD_BY_REQUEST_LIST)
        Observable<BaseResponse<List<GetPaymentRecordByRequestBean>>> getList(@QueryMap ParamHashMap params);
    }

    public static void startAction(Activity activity, Bundle bundle, String id) {
        Intent intent = new Intent(activity, PaymentRecordBillActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Owned here and read by the adapter; it stays empty, with no header, until a response
     * arrives.
     */
    private final List<GetPaymentRecordByRequestBean> list = new ArrayList<>();
    private PaymentRecordBillAdapter adapter;
    /**
     * Kept so onDestroy can cancel the request, so the handler never touches a destroyed screen.
     */
    private Disposable disposable;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTitleRecyclerBinding binding = ActivityTitleRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("付款记录");
        RecyclerView recyclerView = binding.rvList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PaymentRecordBillAdapter(list);
        recyclerView.setAdapter(adapter);
        GroupIdBean groupIdBean = new GroupIdBean();
        groupIdBean.initIntentData(getIntent());
        // payment_id is the record id that was passed to startAction.
        ParamHashMap params = new ParamHashMap().add("payment_id", getIntent().getStringExtra("id"));
        // Null group values are left out of the query rather than added.
        if (groupIdBean.getGroupId() != null) params.add("group_id", groupIdBean.getGroupId());
        if (groupIdBean.getClassType() != null) params.add("class_type", groupIdBean.getClassType());
        // A failed request leaves the list unchanged and shows nothing.
        disposable = HttpFactory.get().createApi(Api.class).getList(params)
                .compose(Transformer.schedulersMain())
                .subscribe(response -> {
                    // Each success rebuilds the list from scratch, header first, even when the
                    // result is null, so the header shows even with no records.
                    list.clear();
                    // the adapter renders index 0 as the header row
                    list.add(new GetPaymentRecordByRequestBean());
                    if (response.getResult() != null) list.addAll(response.getResult());
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                });
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate never reached the subscription.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }
}
