/*
 * Loads the workers of a project for one type, shows them in an expandable list with every group
 * open, and keeps the selection in each member bean's select flag. Tapping a worker flips its
 * flag; notifySelect then recounts and reports to the host activity. The host is cast both to
 * SelectWorkerActivity and to OnSelectListener, so it must be both. The host pushes state back in
 * through setSelectList, which re-marks workers by uid, and setChangeVerify, which marks one
 * worker verified. After each load the host's bottom bar and current selection are applied again.
 */
package com.selrivia.ui.fragment;

import com.torlanex.library.base.network.NetWorkRequest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortario.fragment.BaseFragment;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.example.library_teach.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.selrivia.adapter.SelectWorkerNewAdapter;
import com.selrivia.bean.TeachSelectWorkerBean;
import com.selrivia.ui.SelectWorkerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择接受教育的工人，按工组分组
 * type 1 全部工人，2 未完成培训工人，3 按工组
 */
public class SelectWorkerFragment extends BaseFragment {
    /**
     * type and pro_id are read from the arguments in onCreateView, so the fragment must be created
     * through newInstance.
     */
    private int type;
    private String pro_id;
    private SwipeRefreshLayout swipeLayout;
    private ExpandableListView listView;
    private SelectWorkerNewAdapter adapter;
    /**
     * Set true after the first successful load and never reset; failed loads leave it unchanged.
     */
    private boolean firstLoadFinish;
    /**
     * Count of selected workers with partake_status 0, as computed by notifySelect; setSelectCount
     * lets the host overwrite it.
     */
    private int selectCount;

    public static SelectWorkerFragment newInstance(int type, String pro_id) {
        SelectWorkerFragment fragment = new SelectWorkerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("pro_id", pro_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.features_fragment_select_worker, container, false);
        type = getArguments().getInt("type");
        pro_id = getArguments().getString("pro_id");
        swipeLayout = view.findViewById(R.id.swipe_select_worker);
        listView = view.findViewById(R.id.elv_select_worker);
        // Pull-to-refresh calls getData directly, since the layout already shows its own spinner.
        swipeLayout.setOnRefreshListener(this::getData);
        autoRefresh();
        return view;
    }

    public void autoRefresh() {
        // The host may call this before onCreateView has run; it then does nothing, and the first
        // load in onCreateView covers it.
        if (swipeLayout == null) {
            return;
        }
        swipeLayout.setRefreshing(true);
        getData();
    }

    private void getData() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("pro_id", pro_id);
        params.addBodyParameter("type", String.valueOf(type));
        CommonHttpRequest.commonRequest(getActivity(), NetWorkRequest.GET_EDU_USER_LIST, TeachSelectWorkerBean.class, CommonHttpRequest.LIST, params, false, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                swipeLayout.setRefreshing(false);
                // A null result is treated as an empty list, so the adapter and the bottom bar
                // still update.
                List<TeachSelectWorkerBean> list = result == null ? new ArrayList<>() : (List<TeachSelectWorkerBean>) result;
                setAdapter(list);
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                // On failure only the spinner stops; the list keeps what it showed before.
                swipeLayout.setRefreshing(false);
            }
        });
    }

    private void setAdapter(List<TeachSelectWorkerBean> list) {
        SelectWorkerActivity activity = (SelectWorkerActivity) getActivity();
        // The adapter is created once; later loads swap its list, keeping the same listener and
        // ListView binding.
        if (adapter == null) {
            adapter = new SelectWorkerNewAdapter(activity, list);
            adapter.setOnSelectListener((groupPosition, childPosition) -> {
                // The bean is looked up in adapter.getList() at tap time, so after updateList it
                // comes from the latest data.
                TeachSelectWorkerBean.GroupMemberListBean bean = adapter.getList().get(groupPosition).getGroup_member_list().get(childPosition);
                bean.setSelect(!bean.isSelect());
                notifySelect();
            });
            listView.setAdapter(adapter);
        } else {
            adapter.updateList(list);
        }
        // Expands every group index from 0 to size - 1, so members show without a tap.
        for (int i = 0; i < list.size(); i++) {
            listView.expandGroup(i);
        }
        firstLoadFinish = true;
        // setShowBottom records whether this page has data, whether or not the page is in view.
        activity.setShowBottom(!list.isEmpty());
        if (getUserVisibleHint()) {
            // the page in view shows the 全选/确定 bar on its first load; later page changes show or hide it
            activity.getBottomLayout().setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Freshly loaded beans replace the old ones, so the host's selection is marked on them
        // again by uid.
        if (activity.getSelectList() != null) {
            setSelectList(activity.getSelectList());
        }
    }

    /**
     * 选中的工人变化后告诉页面
     */
    private void notifySelect() {
        List<TeachSelectWorkerBean.GroupMemberListBean> selectList = new ArrayList<>();
        boolean isSelectAll = true;
        // Groups with a null member list are skipped, as are members whose partake_status is not
        // 0: those neither count as selected nor block select-all.
        for (TeachSelectWorkerBean group : adapter.getList()) {
            if (group.getGroup_member_list() == null) {
                continue;
            }
            for (TeachSelectWorkerBean.GroupMemberListBean bean : group.getGroup_member_list()) {
                if (bean.getPartake_status() != 0) {
                    continue;
                }
                if (bean.isSelect()) {
                    selectList.add(bean);
                } else {
                    isSelectAll = false;
                }
            }
        }
        selectCount = selectList.size();
        adapter.notifyDataSetChanged();
        ((OnSelectListener) getActivity()).onSelect(selectCount, isSelectAll && selectCount > 0, selectList);
    }

    /**
     * 按 uid 勾选已选中的工人
     */
    public void setSelectList(List<TeachSelectWorkerBean.GroupMemberListBean> selectList) {
        if (adapter == null || adapter.getList() == null) {
            return;
        }
        // The uids are collected first so each member below is matched against the whole list.
        List<Integer> uids = new ArrayList<>();
        for (TeachSelectWorkerBean.GroupMemberListBean bean : selectList) {
            uids.add(bean.getUid());
        }
        for (TeachSelectWorkerBean group : adapter.getList()) {
            if (group.getGroup_member_list() == null) {
                continue;
            }
            for (TeachSelectWorkerBean.GroupMemberListBean bean : group.getGroup_member_list()) {
                // Every member, including those with partake_status other than 0, is set from the
                // uid list, so a worker not in the list is deselected; an empty list clears all
                // selections.
                bean.setSelect(uids.contains(bean.getUid()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 工人完善实名后更新认证状态
     */
    public void setChangeVerify(TeachSelectWorkerBean.GroupMemberListBean verifyBean) {
        if (adapter == null || adapter.getList() == null) {
            return;
        }
        for (TeachSelectWorkerBean group : adapter.getList()) {
            if (group.getGroup_member_list() == null) {
                continue;
            }
            for (TeachSelectWorkerBean.GroupMemberListBean bean : group.getGroup_member_list()) {
                // Every member with a matching uid is updated, so a worker listed in several
                // groups changes in each of them.
                if (bean.getUid() == verifyBean.getUid()) {
                    // The status and name are changed in place and redrawn without a reload.
                    bean.setIs_verify(1);
                    bean.setReal_name(verifyBean.getReal_name());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public SelectWorkerNewAdapter getAdapter() {
        return adapter;
    }

    public boolean isFirstLoadFinish() {
        return firstLoadFinish;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public interface OnSelectListener {
        void onSelect(int selectCount, boolean isSelectAll, List<TeachSelectWorkerBean.GroupMemberListBean> selectWorkerList);
    }
}
