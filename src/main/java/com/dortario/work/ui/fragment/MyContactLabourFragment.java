/*
 * Lists the labour contacts the user has reached, paged 20 at a time from a find-helper-record
 * endpoint, with pull-to-refresh, per-row delete and a clear-all header. getFindJobRecord serves
 * pull-down, pull-up and autoRefresh alike. It reads the page number from PageListView and passes
 * the rows to setAdapter, which creates the adapter on the first response and later replaces or
 * appends rows. deleteOrClearData handles both single deletes (type 1) and clearing (type 2): a
 * real position removes that row locally, while position -1 reloads from page 1. The empty layout
 * carries a jump button that closes the host activity with result code 295.
 */
package com.dortario.work.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortario.activity.BaseActivity;
import com.dortario.listener.PullRefreshCallBack;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.widget.PageListView;
import com.dortario.work.adapter.ContactLabourAdapter;
import com.dortario.work.adapter.ContactRecordRecruitAdapter;
import com.dortario.work.bean.ContactRecordRecruitBean;
import com.dortario.work.dialog.DeleteFindJobDialog;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.fragment.BaseFragment;
import com.torlanex.library.base.utils.LUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

/**
 * 我的联系-联系劳务
 */
public class MyContactLabourFragment extends BaseFragment {

    private SwipeRefreshLayout mSwipeLayout;
    private ContactLabourAdapter adapter;
    private PageListView pageListView;
    private LinearLayout layout_default;
    private View headView;
    /**
     * Handed to the clear dialog opened from the header.
     */
    private int uid;
    private TextView tv_jump;
    private TextView tv_default;
    private int click_position = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the contact-record layout, whose empty state includes the tv_jump button.
        View rootView = inflater.inflate(R.layout.fragment_contact_record, container, false);
        layout_default = rootView.findViewById(R.id.layout_default);
        tv_jump = rootView.findViewById(R.id.tv_jump);
        tv_default = rootView.findViewById(com.torlanex.workerimpl.R.id.tv_default);
        mSwipeLayout = rootView.findViewById(R.id.swipeLayout);
        pageListView = rootView.findViewById(R.id.listview);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        autoRefresh();
    }

    private void initView() {
        // Borrows the load-more footer from the host, which must be a BaseActivity for this cast
        // to succeed.
        pageListView.setPullUpToRefreshView(((BaseActivity) getActivity()).loadMoreDataView());
        pageListView.setPullDownToRefreshView(mSwipeLayout);
        pageListView.openlBottomTips();
        pageListView.setPullRefreshCallBack(new PullRefreshCallBack() {
            // Both directions call the same loader and ignore the page argument; getFindJobRecord
            // reads the page from pageListView itself.
            @Override
            public void callBackPullUpToRefresh(int page) {
                getFindJobRecord();
            }

            @Override
            public void callBackPullDownToRefresh(int page) {
                getFindJobRecord();
            }
        });
        tv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets result code 295 and finishes the host activity, so the screen that started
                // it receives that code.
                getActivity().setResult(295);
                getActivity().finish();
            }
        });
    }

    private void initHeadView() {
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_contact_record, null);
        LinearLayout ll_clear = headView.findViewById(R.id.ll_clear);
        ll_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener ignores its type argument and sends a clear with position -1, so on
                // success deleteOrClearData reloads instead of removing a row.
                DeleteFindJobDialog deleteFindJobDialog = new DeleteFindJobDialog(getActivity(), 4, uid, new DeleteFindJobDialog.OnDelClearRecruitListener() {
                    @Override
                    public void onDelClearRecruit(int type, int uid) {
                        deleteOrClearData(2, uid, -1);
                    }
                });
                deleteFindJobDialog.show();
            }
        });
        pageListView.addHeaderView(headView);
    }


    @Override
    public void initFragmentData() {

    }

    /**
     * 我的联系劳务
     */
    private void getFindJobRecord() {
        // Asks for one page of 20 records at the page number PageListView currently holds.
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("pg", "" + pageListView.getPageNum());
        params.addBodyParameter("pagesize", "" + 20);
        params.addBodyParameter("os", "A");
        CommonHttpRequest.commonRequest(getActivity(), "https://napi.jobapp.example/worker/find-helper-record", ContactRecordRecruitBean.class, CommonHttpRequest.OBJECT, params, false, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                ContactRecordRecruitBean info = (ContactRecordRecruitBean) object;
                if (info != null) {
                    setAdapter(info.getList());
                }
                LUtils.e("info---", object);
            }

            @Override
            public void onFailure(HttpException exception, String msg) {
                // Same rule as the first page: the error state appears only when no rows are
                // shown. It also hides tv_jump, so only the network message is visible.
                if ((pageListView.getPageNum() == 1 && adapter == null) || (adapter != null && adapter.getCount() == 0)) {
                    if (pageListView.getHeaderViewsCount() != 0) {
                        pageListView.removeHeaderView(headView);
                    }
                    layout_default.setVisibility(View.VISIBLE);
                    tv_jump.setVisibility(View.GONE);
                    tv_default.setText(getString(R.string.not_net_prompt_text));
                }
                pageListView.loadDataNetError();
            }
        });
    }


    /**
     * Creates the adapter and its delete callback on the first response; later pages replace the
     * rows on page 1 and append them otherwise.
     */
    private void setAdapter(List<ContactRecordRecruitBean.ListBean> list) {
        PageListView listView = pageListView;
        if (adapter == null) {
            adapter = new ContactLabourAdapter(getActivity(), list);
            listView.setEmptyView(layout_default);
            listView.setAdapter(adapter);
            adapter.setOnDeleteListener(new ContactRecordRecruitAdapter.OnDeleteListener() {
                @Override
                public void ondelete(int uid, int position) {
                    // Confirming deletes just this row through deleteOrClearData(1, uid,
                    // position), with the row's uid and adapter index.
                    DeleteFindJobDialog deleteFindJobDialog = new DeleteFindJobDialog(getActivity(), 2, uid, new DeleteFindJobDialog.OnDelClearRecruitListener() {
                        @Override
                        public void onDelClearRecruit(int type, int uid) {
                            deleteOrClearData(1, uid, position);
                        }
                    });
                    deleteFindJobDialog.show();

                }
            });

        } else {
            if (listView.getPageNum() == 1) {
                adapter.updateList(list);
            } else {
                adapter.addList(list);
            }
        }
        // The empty state shows tv_jump again, because the failure path may have hidden it.
        if (adapter.getList().size() == 0) {
            if (pageListView.getHeaderViewsCount() != 0) {
                pageListView.removeHeaderView(headView);
            }
            layout_default.setVisibility(View.VISIBLE);
            tv_default.setText("你还没有联系过劳务");
            tv_jump.setVisibility(View.VISIBLE);
        } else {
            if (pageListView.getHeaderViewsCount() == 0) {
                initHeadView();
            }
            layout_default.setVisibility(View.GONE);
        }
        listView.loadDataFinish(list);
    }

    /**
     * 删除单条数据或者清空记录
     */
    private void deleteOrClearData(int type, int uid, int position) {//type==1删除单条数据，2清空记录
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("type", String.valueOf(type));
        CommonHttpRequest.commonRequest(getActivity(), "https://napi.jobapp.example/user/clear-find-helper-record", Object.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (adapter.getList() != null && adapter.getList().size() > 0 && position != -1) {
                    adapter.getList().remove(position);
                    adapter.notifyDataSetChanged();
                    // Deleting the last row shows the same empty state as setAdapter, jump button
                    // included.
                    if (adapter.getList().size() == 0) {
                        if (pageListView.getHeaderViewsCount() != 0) {
                            pageListView.removeHeaderView(headView);
                        }
                        layout_default.setVisibility(View.VISIBLE);
                        tv_default.setText("你还没有联系过劳务");
                        tv_jump.setVisibility(View.VISIBLE);
                    }
                } else {
                    autoRefresh();
                }
            }

            @Override
            public void onFailure(HttpException exception, String msg) {

            }
        });

    }

    /**
     * Posted to the swipe layout so it runs on the UI thread. It resets to page 1 before loading,
     * so the response replaces the rows.
     */
    public void autoRefresh() {
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                pageListView.setPageNum(1);
                mSwipeLayout.setRefreshing(true);
                getFindJobRecord();
            }
        });
    }

}
