/*
 * Shows unsettled wages as plain text rows. loadData posts the host's project and group ids, plus
 * the type from the "STRING" argument, to the unbalance-list service. Each successful response
 * hands the unset count, total money and privilege role to the host UnBalanceListActivity through
 * fillData, and replaces the rows with "name    money" lines. loadData runs once from onCreateView
 * and can be called again to refresh.
 */
package com.dortario.account.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.dortario.account.ui.activity.UnBalanceListActivity;
import com.dortario.fragment.BaseFragment;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.databinding.FragmentUnBalanceBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 未结工资：按班组（STRING 为 laborGroup）或按个人（person）列出未结金额，
 * 并把点工未设工资笔数和总金额交给页面头部
 */
public class UnBalanceFragment extends BaseFragment {
    private ListView listView;
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the ListView from the binding is kept, and it is the view this fragment returns.
        listView = FragmentUnBalanceBinding.inflate(inflater, container, false).list;
        // The adapter starts empty; a non-null adapter tells loadData that the view exists.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        loadData();
        return listView;
    }

    public void loadData() {
        // Before onCreateView, or while the fragment is not added, no request is sent.
        if (!isAdded() || adapter == null) {
            return;
        }
        // The host must be an UnBalanceListActivity; any other host fails on this cast.
        UnBalanceListActivity activity = (UnBalanceListActivity) getActivity();
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("pro_id", activity.getProId());
        params.addBodyParameter("group_id", activity.getGroupId());
        // The arguments must hold "STRING", or getArguments itself is null and this line throws.
        params.addBodyParameter("type", getArguments().getString("STRING"));
        CommonHttpRequest.commonRequest(activity, "https://api.service.example/jlworkstream/unbalance-list", UnBalance.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                UnBalance unBalance = (UnBalance) result;
                // The response can arrive after the fragment was removed; then neither the host
                // nor the list is touched.
                if (unBalance == null || !isAdded()) {
                    return;
                }
                activity.fillData(unBalance.getUn_set_num(), unBalance.getTotal_money(), unBalance.getPrivilege_role());
                List<String> rows = new ArrayList<>();
                // A null list still clears the old rows below, leaving the list empty.
                if (unBalance.getList() != null) {
                    for (UnBalance.Item item : unBalance.getList()) {
                        rows.add(item.getName() + "    " + item.getMoney());
                    }
                }
                // Clearing before adding replaces the rows, so repeated loads never duplicate
                // them; an item named 班组A with money 1200.00 shows as "班组A    1200.00".
                adapter.clear();
                adapter.addAll(rows);
            }

            // A failure leaves the previous rows and header values as they were.
            @Override
            public void onFailure(HttpException e, String msg) {
            }
        });
    }

    /**
     * Response body read through its getters; total_money and each item's money are kept as text
     * and shown as received.
     */
    public static class UnBalance implements Serializable {
        private int un_set_num;
        private String total_money;
        private int privilege_role;
        private List<Item> list;

        public int getUn_set_num() {
            return un_set_num;
        }

        public String getTotal_money() {
            return total_money;
        }

        public int getPrivilege_role() {
            return privilege_role;
        }

        public List<Item> getList() {
            return list;
        }

        public static class Item implements Serializable {
            private String name;
            private String money;

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
