/*
 * Shows a project's recent photos as a paged pull-to-refresh list, with a select mode for marking
 * up to nine photos. getData posts the current page number and hands the returned groups to
 * setAdapter, which creates the adapter once or replaces or appends rows. The right title button
 * moves between normal status 1 and edit status 2, which shows the bottom bar and hides the host
 * activity's tab. The bottom bar actions join the selected ids into photo_id and open the mark or
 * share screens. The public methods modifyGroupMark, modifyMultiPhotoMark, autoRefresh and
 * handlerBroadcastData apply the results and trigger reloads.
 */
package com.torlanex.photo.fragment;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.BaseActivity;
import com.dortario.listener.PullRefreshCallBack;
import com.dortario.util.CommonMethod;
import com.dortario.util.HelpCenterUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.FragmentRecentPhotoBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.base.constance.HelpSpKeyConstance;
import com.torlanex.library.base.fragment.BaseFragment;
import com.torlanex.photo.activity.PhotoAlbumActivity;
import com.torlanex.photo.adapter.RecentPhotoAdapter;
import com.torlanex.photo.bean.PhotoListBean;
import com.jz.common.utils.UserTools;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近图片
 */
public class RecentPhotoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The title bar binding on the next field is bound to this same root, so the title views must
     * be part of the fragment's own layout.
     */
    private FragmentRecentPhotoBinding viewBinding;
    private NavigationRightTitleBinding navigationRightTitleBinding;

    // 1为普通状态，2为编辑状态
    private int status = 1;
    private RecentPhotoAdapter adapter;
    /**
     * Read once from the arguments in initView and reused in every request and navigation bundle
     * this fragment sends.
     */
    private String class_type, group_id, group_name, photo_id;

    // 选中的图片
    private List<PhotoListBean.PicBean> selectPhotoList = new ArrayList<>();
    private int selectCount;
    // 1表示增加或修改备注 2表示批量修改备注
    public int type;
    /**
     * The album id and clickPosition are captured when a row's mark button is tapped, and
     * modifyGroupMark later reads them to send and apply the new remark.
     */
    private int album_id;
    private int can_at_all;
    /**
     * The help key is shared by the help-center setup and by the click handler, and mSet1 is the
     * one animator both of those calls drive.
     */
    private String FAQ_CODE = "help_sp_pro_album";
    private AnimatorSet mSet1 = new AnimatorSet();
    
    private int clickPosition;

    public RecentPhotoFragment() {
    }

    /**
     * Callers should create the fragment here, because initView reads all four values from
     * getArguments() and would fail if no arguments bundle had been set.
     */
    public static RecentPhotoFragment newInstance(String classType, String group_id, String group_name,int can_at_all) {
        RecentPhotoFragment fragment = new RecentPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classType", classType);
        bundle.putString("group_id", group_id);
        bundle.putString("group_name", group_name);
        bundle.putInt("can_at_all",can_at_all);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentRecentPhotoBinding.inflate(inflater, container, false);
        // The bind call must come after inflation, since it looks up the title views inside the
        // inflated root.
        navigationRightTitleBinding = NavigationRightTitleBinding.bind(viewBinding.getRoot());
        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // initView must run before the first load, because getData reads class_type and group_id,
        // which initView fills in.
        autoRefresh();
        HelpCenterUtil.initSbHelpCenter(FAQ_CODE,
                mSet1,
                viewBinding.instructionsLayout,
                viewBinding.pop,
                viewBinding.arrowTop);

        HelpCenterUtil.setSbHelpText(getActivity(),
                HelpSpKeyConstance.getId(FAQ_CODE)+"",
                viewBinding.instructions);
    }

    @Override
    public void initFragmentData() {

    }

    private void initView() {
        // getArguments() must be non-null here, so this relies on the fragment having been created
        // through newInstance.
        class_type = getArguments().getString("classType");
        group_id = getArguments().getString("group_id");
        group_name = getArguments().getString("group_name");
        can_at_all = getArguments().getInt("can_at_all");

        navigationRightTitleBinding.title.setText("最近图片");

        // The right title stays hidden until setAdapter finds at least one row to select.
        navigationRightTitleBinding.rightTitle.setVisibility(View.GONE);
        navigationRightTitleBinding.rightTitle.setOnClickListener(this);

        viewBinding.imgAdd.setOnClickListener(this);
        viewBinding.tvJump.setOnClickListener(this);
        viewBinding.tvModifyMark.setOnClickListener(this);
        viewBinding.tvSharePro.setOnClickListener(this);
        viewBinding.instructionsLayout.setOnClickListener(this);

        viewBinding.instructionsLayout.setOnClickListener(this);

        // The cast means the host activity must be a BaseActivity that provides the load-more
        // footer view.
        viewBinding.listview.setPullUpToRefreshView(((BaseActivity) getActivity()).loadMoreDataView());
        viewBinding.listview.setPullDownToRefreshView(viewBinding.swipeLayout);
        // The page size of 10 must match the page_size sent in getData, so that the list can tell
        // a short final page from a full one.
        viewBinding.listview.setPAGE_SIZE(10);

        // Both pull directions just call getData, which sends whatever page number the list
        // currently holds.
        viewBinding.listview.setPullRefreshCallBack(new PullRefreshCallBack() {
            @Override
            public void callBackPullUpToRefresh(int pageNum) {
                getData();
            }

            @Override
            public void callBackPullDownToRefresh(int pageNum) {
                getData();
            }
        });

    }

    private void setAdapter(List<PhotoListBean> list) {
        // On the first response the adapter is created and its three listeners are attached once.
        // Later responses reuse the same adapter and only change its data.
        if (null == adapter) {
            adapter = new RecentPhotoAdapter(getActivity(), list);
            viewBinding.listview.setAdapter(adapter);

            adapter.setListener(new RecentPhotoAdapter.OnPhotoClickListener() {
                @Override
                public void onPhotoClick(PhotoListBean photoBean, int currentIndex) {
                    // The detail screen receives the whole group plus the tapped index, and
                    // auth_type 1 here differs from the 0 sent in getData.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", photoBean);
                    bundle.putString("classType", class_type);
                    bundle.putString("group_id", group_id);
                    bundle.putInt("can_at_all",can_at_all);
                    bundle.putInt("auth_type",1);
                    bundle.putInt("position", currentIndex);

                    ARouter.getInstance()
                            .build("/photo/detail")
                            .with(bundle)
                            .navigation(getActivity(), 1);
                }
            });

            adapter.setMarkListener(new RecentPhotoAdapter.OnMarkListener() {
                @Override
                public void addOrModifyMark(int position) {
                    clickPosition = position;
                    // The album id is read from the row at the tapped position, so a reload
                    // between the tap and the result could shift which row clickPosition points
                    // at.
                    album_id = adapter.getList().get(position).getAlbum_id();
                    Bundle bundle = new Bundle();
                    type = 1;
                    bundle.putInt("type", type);
                    bundle.putString("mark", adapter.getList().get(position).getRemark());
                    ARouter.getInstance()
                            .build("/modify/mark")
                            .with(bundle)
                            .navigation(getActivity(), 1);
                }
            });

            adapter.setOnSelectPhotoListener(new RecentPhotoAdapter.OnSelectPhotoListener() {
                @Override
                public void doSelectPhoto(PhotoListBean.PicBean key, int keyPosition, int childPosition) {
                    // The keyPosition selects the group and childPosition selects the picture
                    // inside that group's pic_arr.
                    PhotoListBean.PicBean picBean = adapter.getList().get(keyPosition).getPic_arr().get(childPosition);

                    // The limit of nine only blocks new picks. For example, with nine already
                    // chosen, tapping an unchosen photo shows the notice, but tapping a chosen one
                    // still reaches the toggle below and deselects it.
                    if (selectCount == 9 && !selectPhotoList.contains(key)) {
                        CommonMethod.makeNoticeLong(getActivity(), "你最多只能选9张图片", false);
                        return;
                    }

                    // The flag on the bean is flipped first, and its new value decides whether the
                    // count and list grow or shrink.
                    picBean.setSelect(!picBean.isSelect());
                    if (picBean.isSelect()) {
                        selectCount++;
                        selectPhotoList.add(picBean);
                    } else {
                        selectCount--;
                        selectPhotoList.remove(picBean);
                    }
                    adapter.notifyDataSetChanged();
                }
            });

            if (adapter.getList() != null && adapter.getList().size() != 0) {
                navigationRightTitleBinding.rightTitle.setVisibility(View.VISIBLE);
                navigationRightTitleBinding.rightTitle.setText("选择");
            }
            
        } else {
            // Any reload drops edit mode, because getData has already cleared the selection that
            // edit mode depends on.
            status = 1;
            viewBinding.layoutBottom.setVisibility(View.GONE);
            viewBinding.imgAdd.setVisibility(View.VISIBLE);
            viewBinding.listview.setMoreData(true);
            viewBinding.swipeLayout.setEnabled(true);

            showOrHiddenTab();

            navigationRightTitleBinding.rightTitle.setVisibility(View.VISIBLE);
            navigationRightTitleBinding.rightTitle.setText("选择");
            adapter.setStatus(status);

            // Page 1 replaces the rows and any later page appends them. autoRefresh and
            // handlerBroadcastData reset the page to 1 before loading.
            if (viewBinding.listview.getPageNum() == 1) {
                adapter.updateList(list);
            } else {
                adapter.addList(list);
            }
        }

        // When the list is empty the explanatory text is shown, and the right title is hidden
        // again, so edit mode cannot be entered with nothing to select.
        if (adapter.getList() == null || adapter.getList().size() == 0) {
            viewBinding.layoutEmpty.setVisibility(View.VISIBLE);
            viewBinding.tvEmpty.setText("相册作为项目管理中，重要的资料管理功能，\n  管理项目中的图片，项目照片永不丢失。");
            navigationRightTitleBinding.rightTitle.setVisibility(View.GONE);
        } else {
            viewBinding.layoutEmpty.setVisibility(View.GONE);
        }

        viewBinding.listview.loadDataFinish(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_add:
            case R.id.tv_jump:
                // Guests get the alert from UserTools and the add screen is not opened.
                if (!UserTools.runIfNotGuestOrAlertIfGuest(getActivity(), null)) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("classType", class_type);
                bundle.putString("group_id", group_id);
                bundle.putString("group_name", group_name);

                ARouter.getInstance()
                        .build("/add/photo")
                        .with(bundle)
                        .navigation(getActivity(), 1);
                break;

            // The right title button toggles between status 1 and 2. It does nothing until the
            // first response has created the adapter.
            case com.torlanex.workerimpl.R.id.right_title:
                if (!UserTools.runIfNotGuestOrAlertIfGuest(getActivity(), null)) {
                    return;
                }

                if (adapter != null) {
                    if (status == 1) { // 普通模式
                        status = 2;
                        viewBinding.layoutBottom.setVisibility(View.VISIBLE);

                        navigationRightTitleBinding.rightTitle.setText("取消");

                        viewBinding.imgAdd.setVisibility(View.GONE);

                        // While selecting, load-more and pull-down are turned off, because a
                        // reload would clear the selection.
                        viewBinding.listview.setMoreData(false);
                        viewBinding.swipeLayout.setEnabled(false);

                    } else { // 编辑模式
                        status = 1;
                        viewBinding.layoutBottom.setVisibility(View.GONE);

                        navigationRightTitleBinding.rightTitle.setText("选择");
                        viewBinding.imgAdd.setVisibility(View.VISIBLE);

                        viewBinding.listview.setMoreData(true);
                        viewBinding.swipeLayout.setEnabled(true);

                        // Leaving edit mode resets the count and list here, and also clears the
                        // select flags held on the beans themselves.
                        selectCount = 0;
                        if (null != selectPhotoList && selectPhotoList.size() > 0) {
                            for (PhotoListBean.PicBean selected : selectPhotoList) {
                                selected.setSelect(false);
                            }
                            selectPhotoList.clear();
                        }
                    }

                    adapter.setStatus(status);
                    showOrHiddenTab();
                }
                break;

            case R.id.instructions_layout:
            case com.jz.mqtt.R.id.title:
                // The help layout and the title share this branch, and both their ids are passed
                // so the helper can tell which view was clicked.
                HelpCenterUtil.clickSbHelpLayout(v,
                        mSet1,
                        FAQ_CODE,
                        viewBinding.instructionsLayout,
                        viewBinding.pop,
                        viewBinding.arrowTop,
                        R.id.instructions_layout,
                        com.jz.mqtt.R.id.title
                );

                HelpCenterUtil.actionStartHelpActivity(requireActivity(),
                        HelpSpKeyConstance.getId(FAQ_CODE));
                break;

            case R.id.tv_modify_mark:
                // The bottom actions need at least one selected photo, so the count is checked
                // before any ids are built.
                if (selectCount == 0) {
                    CommonMethod.makeNoticeShort(getActivity(), "请选择要编辑的图片", false);
                    return;
                }

                // This leaves photo_id holding the selected ids, and modifyMultiPhotoMark later
                // sends it when the mark screen returns its text.
                getPhotoId();
                Bundle bMark = new Bundle();
                type = 2;
                bMark.putInt("type", type);
                ARouter.getInstance()
                        .build("/modify/mark")
                        .with(bMark)
                        .navigation(getActivity(), 1);
                break;

            case R.id.tv_share_pro:
                if (selectCount == 0) {
                    CommonMethod.makeNoticeShort(getActivity(), "请选择要分享的图片", false);
                    return;
                }

                getPhotoId();

                Bundle bundle1 = new Bundle();
                bundle1.putString("group_id", group_id);
                bundle1.putString("classType", class_type);
                bundle1.putString("photo_id", photo_id);
                // The count passed with the share is selectCount, which matches the number of ids
                // in photo_id because both come from selectPhotoList.
                bundle1.putInt("count", selectCount);


                ARouter.getInstance()
                        .build("/share/pro/team")
                        .with(bundle1)
                        .navigation(getActivity(), 1);
                break;
        }
    }

    private void getData() {
        // Each request sends the list's current page number, so the caller must set the page
        // first; autoRefresh and handlerBroadcastData do this.
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("auth_type", "0");
        params.addBodyParameter("pg", viewBinding.listview.getPageNum() + "");
        params.addBodyParameter("page_size", "10");
        CommonHttpRequest.commonRequest(getActivity(),
                "https://napi.service.example/jgbAlbum/get-album-photo",
                PhotoListBean.class,
                CommonHttpRequest.LIST,
                params,
                false,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        viewBinding.swipeLayout.setRefreshing(false);
                        // Any earlier selection is dropped before the new rows are shown, because
                        // setAdapter resets the screen to normal mode.
                        selectCount = 0;
                        if (null != selectPhotoList && selectPhotoList.size() > 0) {
                            selectPhotoList.clear();
                        }
                        setAdapter((List<PhotoListBean>) result);
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        viewBinding.swipeLayout.setRefreshing(false);
                        viewBinding.listview.loadDataNetError();
                    }
                });
    }

    public void autoRefresh() {
        // Posting to swipeLayout delays the reload until the view's message queue runs it, so
        // setRefreshing is called on a view that is already attached.
        viewBinding.swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                viewBinding.listview.setPageNum(0 + 1);//刷新请求下标归位
                viewBinding.swipeLayout.setRefreshing(true);
                getData();
            }
        });
    }

    /**
     * Only the update_photo_album_home action is handled. It reloads page 1 immediately, without
     * the post that autoRefresh uses, and any other action is ignored.
     */
    public void handlerBroadcastData(String action) {
        switch (action) {
            case "update_photo_album_home":
                viewBinding.listview.setPageNum(0 + 1);//刷新请求下标归位
                viewBinding.swipeLayout.setRefreshing(true);
                getData();
                break;
        }
    }

    // 修改项目相册备注
    public void modifyGroupMark(String mark) {
        // The album id sent here is the one captured by the last addOrModifyMark tap.
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("album_id", String.valueOf(album_id));
        params.addBodyParameter("remark", mark);
        CommonHttpRequest.commonRequest(getActivity(),
                "https://napi.service.example/jgbAlbum/update-group-album-remark",
                Object.class,
                CommonHttpRequest.LIST,
                params,
                true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // On success only the row at clickPosition is patched and redrawn, so no
                        // reload is sent.
                        if (null != adapter) {
                            adapter.getList().get(clickPosition).setRemark(mark);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                    }
                });
    }

    // 批量修改图片备注
    public void modifyMultiPhotoMark(String remark) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        // The photo_id is the comma list built by getPhotoId when the bulk mark button was tapped.
        params.addBodyParameter("photo_id", photo_id);
        params.addBodyParameter("remark", remark);
        CommonHttpRequest.commonRequest(getActivity(),
                "https://napi.service.example/jgbAlbum/remark-multi-album-photo",
                Object.class,
                CommonHttpRequest.LIST,
                params,
                true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // After a bulk remark the whole list is reloaded from page 1, which also
                        // clears the selection and leaves edit mode.
                        autoRefresh();
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                    }
                });
    }

    /**
     * Joins the selected ids in selection order with commas, with no comma after the last one. For
     * example, ids 5, 8 and 12 give "5,8,12", and an empty selection gives an empty string.
     */
    private void getPhotoId() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectPhotoList.size(); i++) {
            if (i != (selectPhotoList.size() - 1)) {
                sb.append(selectPhotoList.get(i).getId() + ",");
            } else {
                sb.append(selectPhotoList.get(i).getId());
            }
        }
        photo_id = sb.toString();
    }

    private void showOrHiddenTab() {
        // The cast means this fragment must be hosted by PhotoAlbumActivity. The tab is shown only
        // in status 1 and hidden while selecting.
        View tab = ((PhotoAlbumActivity) getActivity()).getTab();
        if (status == 1) {
            tab.setVisibility(View.VISIBLE);
        } else {
            tab.setVisibility(View.GONE);
        }
    }

}
