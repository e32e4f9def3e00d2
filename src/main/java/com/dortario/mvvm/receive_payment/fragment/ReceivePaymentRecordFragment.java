package com.dortario.mvvm.receive_payment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.mvvm.receive_payment.activity.ReceivePaymentDetailHistoryActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.receive_payment.bean.CollectDetailBean;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.receive_payment.viewmodel.ReceivePaymentViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.library.base.utils.MathUtils;
import com.torlanex.scaffold.utils.MoneyTextFormatUtil;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the payment management screen: the group's collection records of one kind (argument
 * "position": 0 project payments, 1 non-project payments), narrowed to one project when the
 * arguments name one. Pages of 20; the next page loads when the list is scrolled to its end.
 */
public class ReceivePaymentRecordFragment extends Fragment {
    private final List<CollectDetailBean> mList = new ArrayList<>();
    private ReceivePaymentViewModel mViewModel;
    private BaseQuickAdapter<CollectDetailBean, BaseViewHolder> adapter;
    private RecyclerView recyclerView;
    private View tvEmpty;
    private int position;
    private String proId;
    private boolean hasMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.receive_payment_fragment_record, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(ReceivePaymentViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mViewModel.initGroupIdClassType(arguments);
            position = arguments.getInt("position");
            proId = arguments.getString(GroupIdBean.KEY_PRO_ID);
        }
        tvEmpty = view.findViewById(R.id.tv_receive_payment_empty);
        recyclerView = view.findViewById(R.id.rv_receive_payment_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<CollectDetailBean, BaseViewHolder>(R.layout.receive_payment_item_record, mList) {
            @Override
            protected void convert(BaseViewHolder helper, CollectDetailBean item) {
                helper.setText(R.id.tv_collect_name, position == 0 ? item.getGroup_name() : item.getCooper_name());
                // prices come in fen, as on the detail page
                helper.setText(R.id.tv_collect_price, MoneyTextFormatUtil.formatAmount(MathUtils.divide(item.getPrice(), "100")));
                helper.setText(R.id.tv_collect_type, item.getCollection_type_name());
                helper.setText(R.id.tv_collect_date, item.getCollect_date());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, row, index) -> ReceivePaymentDetailHistoryActivity.startDetail(
                getContext(), mList.get(index), mViewModel.getGroupIdBean().createBundleInner()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (hasMore && dy > 0 && !view.canScrollVertically(1)) {
                    hasMore = false;
                    mViewModel.setCurrentPage(mViewModel.getCurrentPage() + 1);
                    mViewModel.getCollectList(position, proId);
                }
            }
        });

        mViewModel.collectListData.observe(getViewLifecycleOwner(), list -> {
            // Page 1 replaces the list and later pages append; a short or failed page ends paging.
            if (mViewModel.getCurrentPage() == 1) {
                mList.clear();
            }
            if (list != null) {
                mList.addAll(list);
            }
            hasMore = list != null && list.size() >= ReceivePaymentViewModel.PAGE_SIZE;
            adapter.notifyDataSetChanged();
            tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // A payment changed elsewhere reloads the first page.
        LiveEventBus.get("receive_payment_info_change").observe(getViewLifecycleOwner(), o -> loadFirstPage());
        loadFirstPage();
    }

    private void loadFirstPage() {
        mViewModel.setCurrentPage(1);
        mViewModel.getCollectList(position, proId);
    }
}
