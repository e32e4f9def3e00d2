/*
 * Lets the user pick workers for a training session from three tabbed lists and returns the chosen
 * workers as the activity result. Each page is a SelectWorkerFragment that reports selections back
 * through onSelect. The activity mirrors the shared selection count and list into the opposite
 * tab, and drives the bottom select-all and confirm bar. On confirm, any unverified workers in the
 * selection open NoVerifyDialog instead of finishing. Results from that flow arrive in
 * onActivityResult, and a local broadcast refreshes both mirrored pages.
 */
package com.selrivia.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.library_teach.R;
import com.example.library_teach.databinding.ActivityTeachSelectWorkerBinding;
import com.example.library_teach.databinding.LayoutBottomAllSelectBinding;
import com.torlanex.library.base.activity.BaseActivity;
import com.dortario.common.ChatManagerItem;
import com.dortario.popwindow.CommonBlackPopWindow;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.base.utils.LUtils;
import com.jz.basic.tools.DisplayUtils;
import com.selrivia.adapter.SelectWorkerNewAdapter;
import com.selrivia.bean.TeachSelectWorkerBean;
import com.selrivia.dialog.NoVerifyDialog;
import com.selrivia.ui.fragment.SelectWorkerFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择工人（分类展示）
 */
@Route(path = "/teach/select/worker")
public class SelectWorkerActivity extends BaseActivity implements SelectWorkerFragment.OnSelectListener {
    /**
     * Kept as a field so onActivityResult can update or dismiss the open dialog, and onDestroy can
     * close it.
     */
    private NoVerifyDialog noVerifyDialog;
    private ActivityTeachSelectWorkerBinding viewBinding;
    private LayoutBottomAllSelectBinding bottomBinding;
    /**
     * The order matches the fragment types 1, 2 and 3 created in initView, and its length gives
     * the page count.
     */
    private String[] titles = {"未培训工人", "未完成培训工人", "全部工人"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    /**
     * Read from the launching intent and passed unchanged to the add-worker and create-team
     * routes.
     */
    private String pro_id, group_id, companyId;
    private int currentPosition;             //当前选中的Frgment的位置
    private int selectCount;                 //选中的个数
    private boolean isSelectAll;             //全选状态
    /**
     * Only read in onPageSelected to decide whether the bottom bar appears; it starts false until
     * setShowBottom is called.
     */
    private boolean isShowBottom;
    /**
     * onSelect replaces this reference with the fragment's list, while selectAllOrCancel clears
     * and refills the current list in place.
     */
    private List<TeachSelectWorkerBean.GroupMemberListBean> selectList = new ArrayList<>();        //当前选中的数据
    /**
     * Rebuilt on every confirm click, and shrunk in onActivityResult as workers are verified.
     */
    private List<TeachSelectWorkerBean.GroupMemberListBean> noVerifyList = new ArrayList<>();      //未认证的工人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityTeachSelectWorkerBinding.inflate(getLayoutInflater());
        // The bottom select bar is part of the activity layout, so it is bound from the same root
        // view rather than inflated separately.
        bottomBinding = LayoutBottomAllSelectBinding.bind(viewBinding.getRoot());
        setContentView(viewBinding.getRoot());
        initView();
        setOnClick(bottomBinding.txtSelectAll, bottomBinding.btnConfirm);
        registerReceiver();
    }

    private void initView() {
        setNavigationInfo(this, true);
        setTextTitleAndRight(R.string.select_worker, R.string.add_worker);

        //隐藏右上角标题按钮
        View backView = findViewById(com.hcs.library_base.R.id.tv_right_title);
        if (backView != null) {
            backView.setVisibility(View.GONE);
        }

        pro_id = getIntent().getStringExtra("pro_id");
        group_id = getIntent().getStringExtra("group_id");
        companyId = getIntent().getStringExtra("company_id");

        //已选中绑定的工人记录
        selectList = (List<TeachSelectWorkerBean.GroupMemberListBean>) (getIntent().getSerializableExtra("worker_bean") == null ? new ArrayList<TeachSelectWorkerBean.GroupMemberListBean>() : getIntent().getSerializableExtra("worker_bean"));

        // The first argument is the page type; types 1, 2 and 3 line up with the three titles in
        // order.
        SelectWorkerFragment fragment1 = SelectWorkerFragment.newInstance(1, pro_id);
        SelectWorkerFragment fragment2 = SelectWorkerFragment.newInstance(2, pro_id);
        SelectWorkerFragment fragment3 = SelectWorkerFragment.newInstance(3, pro_id);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragmentList);
        viewBinding.viewpager.setAdapter(pagerAdapter);
        // A limit of 3 with only three pages keeps every fragment alive, so the cross-page updates
        // below find the other page still added.
        viewBinding.viewpager.setOffscreenPageLimit(titles.length);
        viewBinding.tablayout.setViewPager(viewBinding.viewpager);

        viewBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Stored before the early return, so onSelect and onActivityResult target the
                // right page even while it is still loading.
                currentPosition = i;
                SelectWorkerFragment fragment = (SelectWorkerFragment) fragmentList.get(i);
                SelectWorkerNewAdapter adapter = fragment.getAdapter();
                // Until the fragment's first load finishes, the bottom bar keeps whatever state it
                // had.
                if (!fragment.isFirstLoadFinish()) {
                    return;    //首次渲染未结束不进行界面显示变更
                }
                // On the middle page, select-all is hidden and confirm stretches to full width.
                // The other pages show both controls, with confirm at 222dp.
                if (i == 1) {         //未完成培训工人
                    if (isShowBottom) {
                        bottomBinding.reaSelect.setVisibility(View.VISIBLE);
                        bottomBinding.btnConfirm.setVisibility(View.VISIBLE);
                        bottomBinding.txtSelectAll.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomBinding.btnConfirm.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        bottomBinding.btnConfirm.setLayoutParams(params);
                    } else bottomBinding.reaSelect.setVisibility(View.GONE);
                } else {
                    if (isShowBottom) {
                        bottomBinding.reaSelect.setVisibility(View.VISIBLE);
                        bottomBinding.txtSelectAll.setVisibility(View.VISIBLE);
                        bottomBinding.btnConfirm.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomBinding.btnConfirm.getLayoutParams();
                        params.width = dp2px(222);
                        bottomBinding.btnConfirm.setLayoutParams(params);
                    } else bottomBinding.reaSelect.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        //首次进入填充已选中的数据（第一个界面）
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        selectCount = selectList.size();
        // currentPosition is still 0 here, so only the first page receives the preselection, and
        // only if its adapter already holds data.
        SelectWorkerFragment fragment0 = (SelectWorkerFragment) fragmentList.get(currentPosition);
        SelectWorkerNewAdapter adapter0 = fragment0.getAdapter();
        if (adapter0 == null || adapter0.getList() == null) {
            return;
        }
        fragment0.setSelectList(selectList);
    }

    /**
     * 选择数 & 状态 回调
     *
     * @param selectWorkerList 当前选中的数据
     */
    @Override
    public void onSelect(int selectCount, boolean isSelectAll,
                         List<TeachSelectWorkerBean.GroupMemberListBean> selectWorkerList) {
        this.selectCount = selectCount;
        this.isSelectAll = isSelectAll;
        this.selectList = selectWorkerList;
        // The checkbox drawable needs explicit bounds because setCompoundDrawables, unlike the
        // intrinsic-bounds variant, draws nothing without them.
        Drawable drawable = getResources().getDrawable(this.isSelectAll ? R.drawable.square_checkbox_checked : R.drawable.square_checkbox_normal);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        bottomBinding.txtSelectAll.setCompoundDrawables(drawable, null, null, null);
        bottomBinding.txtSelectAll.setText(this.isSelectAll ? "取消全选" : "全选");
        // With 3 selected the label reads "确定(3)"; with 0 it reads just "确定".
        bottomBinding.btnConfirm.setText(this.selectCount == 0 ? "确定" : "确定" + "(" +
                this.selectCount + ")");

        // The opposite page is page 2 when page 0 is showing, otherwise page 0. Pushing the count
        // and list there keeps both pages' selections in step.
        SelectWorkerFragment fragment = (SelectWorkerFragment) fragmentList.get(currentPosition == 0 ? 2 : 0);
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        fragment.setSelectCount(selectCount);
        SelectWorkerNewAdapter adapter0 = fragment.getAdapter();
        if (adapter0 == null || adapter0.getList() == null) {
            return;
        }
        fragment.setSelectList(selectWorkerList);
    }

    @Override
    public void onClick(View v) {
        // Shows a popup with two entries. Entry 1 opens the worker route with no request code.
        // Entry 2 opens the team route for a result with request code 5.
        if (v.getId() == R.id.tv_right_title) {           //添加工人 | 创建工组
            Resources res = getResources();
            ArrayList<ChatManagerItem> list = new ArrayList<>();
            list.add(new ChatManagerItem(SelectWorkerActivity.this.getString(R.string.add_worker), 1,
                    res.getDrawable(R.drawable.img_add_worker_new)));
            list.add(new ChatManagerItem(SelectWorkerActivity.this.getString(R.string.create_work_team), 2,
                    res.getDrawable(R.drawable.img_add_work_team)));
            CommonBlackPopWindow addPop = new CommonBlackPopWindow(this, list, new CommonBlackPopWindow.ClickPopWindowListener() {
                @Override
                public void clickView(int type) {
                    switch (type) {
                        case 1:         //添加工人
                            ARouter.getInstance().build("/labor/group").withString("pro_id", pro_id).withString("group_id", group_id).withString("company_id", companyId).
                                    withBoolean("is_admin_or_creator", false).withBoolean("BOOLEAN", true).navigation();
                            break;
                        case 2:         //创建工组
                            ARouter.getInstance().build("/create/work/team").withString("pro_id", pro_id).withString("group_id", group_id).withString("company_id", companyId).navigation(SelectWorkerActivity.this, 5);
                            break;
                    }
                }
            });
            // The popup's pointer arrow sits 30dp from its right edge, and the popup drops 10px
            // right of the title view.
            addPop.setImgSanJiaoMarginRight(DisplayUtils.dp2px(this, 30));
            //以这个View作为参照，偏移指定X,Y坐标
            addPop.showAsDropDown(findViewById(com.hcs.library_base.R.id.tv_right_title), 10, 0);
        } else if (v.getId() == R.id.txt_select_all) {                  //全选
            // The bar's toggle flips the stored state first, so selectAllOrCancel receives the new
            // value.
            isSelectAll = !isSelectAll;
            selectAllOrCancel(isSelectAll);
        } else if (v.getId() == R.id.btn_confirm) {                  //确认
            // selectCount, not selectList, gates confirmation, so a zero count blocks even if the
            // list is non-empty.
            if (selectCount == 0) {
                CommonMethod.makeNoticeLong(this, "请选择接受教育的工人", false);
                return;
            }

            // Both passes keep only the first entry per uid. For example, uids [5,7,5] with 5
            // unverified give noVerifyList [5] and list_duplicate [5,7].
            List<TeachSelectWorkerBean.GroupMemberListBean> list_duplicate = new ArrayList<>();
            if (!selectList.isEmpty()) {
                if (!noVerifyList.isEmpty()) {
                    noVerifyList.clear();
                }
                //按uid去重
                List<String> list_id_temp = new ArrayList<>();
                List<String> list_duplicate_id_temp = new ArrayList<>();
                for (TeachSelectWorkerBean.GroupMemberListBean selectBean : selectList) {
                    // Only workers whose is_verify is 0 are collected for the verification dialog.
                    if (selectBean.getIs_verify() == 0) {
                        if (!list_id_temp.contains(String.valueOf(selectBean.getUid())))
                            noVerifyList.add(selectBean);
                        list_id_temp.add(String.valueOf(selectBean.getUid()));
                    }

                    if (!list_duplicate_id_temp.contains(String.valueOf(selectBean.getUid())))
                        list_duplicate.add(selectBean);
                    list_duplicate_id_temp.add(String.valueOf(selectBean.getUid()));
                }
            }

            // Any unverified worker stops the confirm, and the dialog lists them instead of
            // returning a result.
            if (!noVerifyList.isEmpty()) {
                noVerifyDialog = new NoVerifyDialog(this, noVerifyList, pro_id);
                noVerifyDialog.show();
                return;
            }
            Intent intent = new Intent();
            // Returns the full selection (with any repeats) under "worker_bean" and the
            // uid-deduplicated list under "worker_duplicate_bean", with result code 278.
            intent.putExtra("worker_bean", (Serializable) selectList);
            intent.putExtra("worker_duplicate_bean", (Serializable) list_duplicate);
            setResult(278, intent);
            finish();
        }
    }

    /**
     * 全选 | 取消全选
     *
     * @param isSelectAll true 全选，false 取消全选
     */
    private void selectAllOrCancel(boolean isSelectAll) {
        // The same drawable and label logic as onSelect, applied for the new toggle state.
        Drawable drawable = getResources().getDrawable(isSelectAll ? R.drawable.square_checkbox_checked : R.drawable.square_checkbox_normal);
        int minimumWidth = drawable.getIntrinsicWidth();
        int minimumHeight = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, minimumWidth, minimumHeight);
        bottomBinding.txtSelectAll.setCompoundDrawables(drawable, null, null, null);
        bottomBinding.txtSelectAll.setText(isSelectAll ? "取消全选" : "全选");

        //更新当前Fragment的显示
        SelectWorkerFragment fragment = (SelectWorkerFragment) fragmentList.get(viewBinding.viewpager.getCurrentItem());
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        SelectWorkerNewAdapter adapter = fragment.getAdapter();
        // The count and list are rebuilt from scratch from the visible page's adapter data.
        selectCount = 0;
        if (selectList != null && !selectList.isEmpty()) {
            selectList.clear();
        }
        if (adapter != null) {
            for (TeachSelectWorkerBean bean : adapter.getList()) {
                List<TeachSelectWorkerBean.GroupMemberListBean> numbersList = bean.getGroup_member_list();
                // Groups with no members are skipped.
                if (numbersList.isEmpty()) {
                    continue;
                }
                for (TeachSelectWorkerBean.GroupMemberListBean worker : numbersList) {
                    // Only workers with partake_status 0 are toggled and counted. For example,
                    // statuses 0,1,0 under select-all give selectCount 2 and "确定(2)".
                    if (worker.getPartake_status() == 0) {
                        worker.setSelect(isSelectAll);
                        if (isSelectAll) {
                            selectCount++;
                            selectList.add(worker);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // The label only changes when an adapter exists; otherwise it keeps its earlier text.
            bottomBinding.btnConfirm.setText(selectCount == 0 ? "确定" : "确定" + "(" + selectCount + ")");
        }

        //更新另一个Fragment的显示
        SelectWorkerFragment fragment2 = (SelectWorkerFragment) fragmentList.get(currentPosition == 0 ? 2 : 0);
        if (fragment2 == null || !fragment2.isAdded()) {
            return;
        }
        fragment2.setSelectCount(selectCount);
        SelectWorkerNewAdapter adapter1 = fragment2.getAdapter();
        if (adapter1 == null || adapter1.getList() == null) {
            return;
        }
        fragment2.setSelectList(selectList);
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public List<TeachSelectWorkerBean.GroupMemberListBean> getSelectList() {
        return selectList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //未认证工人信息更新后返回
        if (resultCode == 289 && data != null) {
            LUtils.e("no_verify_worker---  SelectWorkerActivity");
            // Result code 289 carries the worker that was just verified. Both the current and
            // opposite pages are told about the change.
            TeachSelectWorkerBean.GroupMemberListBean teachWorkerBean = (TeachSelectWorkerBean.GroupMemberListBean) data.getSerializableExtra("no_verify_worker");
            if (teachWorkerBean != null) {
                //更新当前页面的数据
                ((SelectWorkerFragment) fragmentList.get(currentPosition)).setChangeVerify(teachWorkerBean);
                //更新另一个页面的的数据
                ((SelectWorkerFragment) fragmentList.get(currentPosition == 0 ? 2 : 0)).setChangeVerify(teachWorkerBean);

                if (!noVerifyList.isEmpty()) {
                    // The loop breaks right after removal, so the list is never advanced after
                    // being modified during iteration. Entries are matched with equals.
                    for (TeachSelectWorkerBean.GroupMemberListBean tmpBean : noVerifyList) {
                        if (tmpBean.equals(teachWorkerBean)) {
                            noVerifyList.remove(tmpBean);
                            break;
                        }
                    }
                }
                if (noVerifyDialog != null) {
                    // The dialog closes once every listed worker is verified; otherwise it is
                    // shown the shrunken list.
                    if (noVerifyList.size() == 0) {
                        noVerifyDialog.dismiss();
                    } else noVerifyDialog.updateAdapter(noVerifyList);
                }
            }
        } else if (resultCode == 1) {
            //当前界面刷新
            ((SelectWorkerFragment) fragmentList.get(currentPosition)).autoRefresh();

            //另一个界面刷新
            ((SelectWorkerFragment) fragmentList.get(currentPosition == 0 ? 2 : 0)).autoRefresh();
        }
    }

    public View getBottomLayout() {
        return bottomBinding.reaSelect;
    }

    //dp转px
    private int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 222dp at density 1.5 gives (int)(333 + 0.5) =
        // 333.
        return (int) (dp * scale + 0.5f);
    }

    public boolean isShowBottom() {
        return isShowBottom;
    }

    public void setShowBottom(boolean showBottom) {
        isShowBottom = showBottom;
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_teach_select_worker");
        receiver = new MessageBroadcast();
        // registerLocal comes from BaseActivity; this receiver listens only for the refresh
        // action.
        registerLocal(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (noVerifyDialog != null && noVerifyDialog.isShowing()) {
            noVerifyDialog.dismiss();
            noVerifyDialog = null;
        }
        super.onDestroy();
    }

    class PagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            // The count comes from titles rather than the fragment list; both hold three entries.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    class MessageBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // An intent with no action is ignored.
                if (TextUtils.isEmpty(action)) return;
                switch (action) {
                    case "refresh_teach_select_worker":        //认证后刷新界面
                        //当前界面刷新
                        ((SelectWorkerFragment) fragmentList.get(currentPosition)).autoRefresh();

                        //另一个界面刷新
                        ((SelectWorkerFragment) fragmentList.get(currentPosition == 0 ? 2 : 0)).autoRefresh();
                        // The refreshed pages are the current one and its opposite, chosen the
                        // same way as in onSelect.
                        break;
                }
            } catch (Exception e) {
                // Any exception while refreshing is printed and swallowed, so the broadcast never
                // crashes the activity.
                e.printStackTrace();
            }
        }
    }
}
