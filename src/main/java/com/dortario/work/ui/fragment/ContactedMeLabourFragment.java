/*
 * Shows a paged list of contact records fetched from a remote endpoint, with pull-down refresh,
 * pull-up loading of more rows, per-row deletion and a clear-all button in a list header. After
 * the activity is created, initView wires the list's refresh callbacks and autoRefresh loads page
 * 1. Each load posts to the server and hands the returned rows to setAdapter, which creates or
 * updates the adapter and switches between the header-plus-list state and the empty layout. Delete
 * and clear both go through a confirmation dialog before posting, then either patch the adapter
 * list in place or reload from page 1. The adapter, header view and empty layout are shared by all
 * these paths, and the header is attached only while the list has rows.
 */
package com.dortario.work.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ContactedMeLabourFragment extends BaseFragment {

    private PageListView pageListView;
    private SwipeRefreshLayout mSwipeLayout;
    private LinearLayout layout_default;
    private TextView tv_jump;

    private int click_position = -1;
    private int uid;
    private View headView;
    private TextView tv_default;

    /**
     * Created on the first successful load and null until then, which onFailure uses to tell a
     * first-page failure apart.
     */
    private ContactLabourAdapter adapter;

    @Override
    public void initFragmentData() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only looks views up here; listeners and the first load wait until onActivityCreated.
        View view = inflater.inflate(R.layout.fragment_contact_record, container, false);
        layout_default = view.findViewById(R.id.layout_default);
        tv_jump = view.findViewById(R.id.tv_jump);
        // The message view is looked up with an ID from a different R class than the other views.
        tv_default = view.findViewById(com.torlanex.workerimpl.R.id.tv_default);
        mSwipeLayout = view.findViewById(R.id.swipeLayout);
        pageListView = view.findViewById(R.id.listview);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before autoRefresh so the refresh callbacks and load-more view are
        // attached when the first page arrives.
        initView();
        autoRefresh();
    }

    private void initView() {
        // The host activity must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        pageListView.setPullUpToRefreshView(((BaseActivity) getActivity()).loadMoreDataView());
        pageListView.setPullDownToRefreshView(mSwipeLayout);
        pageListView.openlBottomTips();
        // Both pull directions call the same loader, and which page it requests comes from the
        // list's current page number, not from loadDataSize.
        pageListView.setPullRefreshCallBack(new PullRefreshCallBack() {
            @Override
            public void callBackPullUpToRefresh(int loadDataSize) {
                getFindJobRecord();
            }

            @Override
            public void callBackPullDownToRefresh(int loadDataSize) {
                getFindJobRecord();
            }
        });
        
        tv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 295 to the caller and closes the host activity; setAdapter
                // shows this button only in the no-records state.
                getActivity().setResult(295);
                getActivity().finish();
            }
        });
    }

    /**
     * Builds a fresh header with a clear-all button on each call; setAdapter calls it only when no
     * header is attached, so repeated loads don't stack headers.
     */
    private void initHeadView() {
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_contact_record, null);
        headView.findViewById(R.id.ll_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteFindJobDialog deleteFindJobDialog = new DeleteFindJobDialog(getActivity(), 4, uid,
                        new DeleteFindJobDialog.OnDelClearRecruitListener() {
                            @Override
                            public void onDelClearRecruit(int type, int uid) {
                                // clearData gets position -1, so its success handler always takes
                                // the reload branch rather than removing a single row.
                                clearData(1, uid, -1);
                            }
                        });
                deleteFindJobDialog.show();
            }
        });
        pageListView.addHeaderView(headView);
    }

    /**
     * 获取招工记录列表
     */
    private void getFindJobRecord() {
        // Each request asks for 20 rows of the list's current page; autoRefresh sets that page to
        // 1 before calling here.
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("pg", pageListView.getPageNum() + "");
        params.addBodyParameter("pagesize", "20");
        params.addBodyParameter("os", "A");
        params.addBodyParameter("type", 1 + "");
        CommonHttpRequest.commonRequest(getActivity(), "https://api.labour-app.example/foreman/helper-for-contact-me", ContactRecordRecruitBean.class,
                CommonHttpRequest.OBJECT, params, false, new CommonHttpRequest.CommonRequestCallBack() {

                    @Override
                    public void onSuccess(Object info) {
                        ContactRecordRecruitBean contactRecordRecruitBean = (ContactRecordRecruitBean) info;
                        // A null response leaves the list untouched and ends the load as an error.
                        if (contactRecordRecruitBean != null) {
                            List<ContactRecordRecruitBean.ListBean> recruitBeanList = contactRecordRecruitBean.getList();
                            setAdapter(recruitBeanList);
                        } else {
                            pageListView.loadDataNetError();
                        }
                        LUtils.e("info---", info);
                    }

                    @Override
                    public void onFailure(HttpException e, String info) {
                        // Shows the network-error empty state only when nothing is on screen: a
                        // first-page failure before any adapter exists, or an adapter holding zero
                        // rows. Failing on page 3 with 40 rows loaded keeps those rows and only
                        // marks the load as failed.
                        if ((pageListView.getPageNum() == 1 && adapter == null) || (adapter != null && adapter.getCount() == 0)) {
                            if (pageListView.getHeaderViewsCount() != 0) {
                                pageListView.removeHeaderView(headView);
                            }
                            layout_default.setVisibility(View.VISIBLE);
                            // The jump button is hidden so the network-error state differs from
                            // the no-records state, where setAdapter shows it.
                            tv_jump.setVisibility(View.GONE);
                            tv_default.setText(getString(R.string.not_net_prompt_text));
                        }
                        pageListView.loadDataNetError();
                    }
                });
    }

    private void setAdapter(List<ContactRecordRecruitBean.ListBean> findJobRecruitList) {
        PageListView pageListView = this.pageListView;
        // The first load creates the adapter, binds the empty layout and hooks row deletion; later
        // loads replace the rows on page 1 and append them on any other page.
        if (adapter == null) {
            adapter = new ContactLabourAdapter(getActivity(), findJobRecruitList);

            pageListView.setEmptyView(layout_default);
            pageListView.setAdapter(adapter);
            adapter.setOnDeleteListener(new ContactRecordRecruitAdapter.OnDeleteListener() {

                @Override
                public void ondelete(int tuid, int position) {
                    // The dialog confirms deleting one record; its callback forwards the row's
                    // tuid and the adapter position captured here.
                    DeleteFindJobDialog deleteFindJobDialog = new DeleteFindJobDialog(getActivity(), 2, tuid,
                            new DeleteFindJobDialog.OnDelClearRecruitListener() {
                                @Override
                                public void onDelClearRecruit(int type, int tuid) {
                                    deleteData(1, tuid, position);
                                }
                            });
                    deleteFindJobDialog.show();
                }
            });
        } else if (pageListView.getPageNum() == 1) {
            adapter.updateList(findJobRecruitList);
        } else {
            adapter.addList(findJobRecruitList);
        }
        // Judged on the adapter's whole list, not this page: an empty later page after earlier
        // rows still keeps the header and hides the empty layout.
        if (adapter.getList().size() == 0) {
            if (pageListView.getHeaderViewsCount() != 0) {
                pageListView.removeHeaderView(headView);
            }
            layout_default.setVisibility(View.VISIBLE);
            tv_default.setText("还没有劳务联系过你");
            tv_jump.setVisibility(View.VISIBLE);
        } else {
            if (pageListView.getHeaderViewsCount() == 0) {
                initHeadView();
            }
            layout_default.setVisibility(View.GONE);
        }
        // Hands this page's rows back to the list to end the current load, whether or not the page
        // is empty.
        pageListView.loadDataFinish(findJobRecruitList);
    }


    /**
     * Removes one record on the server, then mirrors the removal locally instead of reloading,
     * when a usable position is known.
     */
    private void deleteData(int type, int tuid, int position) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("tuid", String.valueOf(tuid));
        params.addBodyParameter("type", String.valueOf(type));

        CommonHttpRequest.commonRequest(getActivity(), "https://api.labour-app.example/foreman/del-helper-for-contact-me", Object.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object info) {
                // In-place removal needs a non-empty list and a position other than -1; otherwise
                // everything is reloaded from page 1. With 3 rows and position 1, that row is
                // dropped and 2 remain, so the empty state stays hidden.
                if (adapter.getList() != null && adapter.getList().size() > 0 && position != -1) {
                    adapter.getList().remove(position);
                    adapter.notifyDataSetChanged();
                    // Removing the last row switches to the same empty state setAdapter uses,
                    // detaching the header first.
                    if (adapter.getList().size() == 0) {
                        if (pageListView.getHeaderViewsCount() != 0) {
                            pageListView.removeHeaderView(headView);
                        }
                        layout_default.setVisibility(View.VISIBLE);
                        tv_default.setText("还没有劳务联系过你");
                        tv_jump.setVisibility(View.VISIBLE);
                    }
                } else {
                    autoRefresh();
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {

            }
        });
    }

    /**
     * Sends only the type to the server; uid is not sent, and position only picks between local
     * removal and a full reload.
     */
    private void clearData(int type, int uid, int position) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("type", String.valueOf(type));
        CommonHttpRequest.commonRequest(getActivity(), "https://api.labour-app.example/foreman/clear-helper-for-contact-me", Object.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object info) {
                // Called from the header with position -1, this always reloads, so the cleared
                // list comes back from the server rather than being emptied locally.
                if (adapter.getList() != null && adapter.getList().size() > 0 && position != -1) {
                    adapter.getList().remove(position);
                    adapter.notifyDataSetChanged();
                    if (adapter.getList().size() == 0) {
                        if (pageListView.getHeaderViewsCount() != 0) {
                            pageListView.removeHeaderView(headView);
                        }
                        layout_default.setVisibility(View.VISIBLE);
                        tv_default.setText("还没有劳务联系过你");
                        tv_jump.setVisibility(View.VISIBLE);
                    }
                } else {
                    autoRefresh();
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {

            }
        });
    }

    public void autoRefresh() {
        // Posting runs the reload on the UI thread through the swipe layout; page 1 is set first
        // so setAdapter replaces the rows instead of appending them.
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
