/*
 * Lets the user mark one member of a labour group as its team leader. On start it passes the
 * intent's group data and laborGroupId to the view model, builds the search bar, add button and
 * single-select member list, then asks the view model to load members. When members arrive, the
 * member with group_user 1 is taken out of the list and shown in a separate panel as the current
 * leader. Tapping a member, or adding a new one through a dialog, opens a confirmation dialog
 * whose right button sends the tag request. A tag status of 1 sets result 4 and closes the screen.
 */
package com.dortario.mvvm.laborteam.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.application.UclientApplication;
import com.dortario.common.JgjAddrList;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.mvvm.laborteam.adapter.CommonTeamMemberAdapter;
import com.dortario.mvvm.laborteam.dialog.DialogAddMember;
import com.dortario.mvvm.laborteam.dialog.DialogSearchMember;
import com.dortario.mvvm.laborteam.viewmodel.LaborTeamViewModel;
import com.dortario.util.CommonMethod;
import com.dortario.util.FastClickUtil;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityTagTeamLeaderBinding;
import com.torlanex.jgj.corporate.databinding.EmptyViewBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.jgj.corporate.databinding.SearchViewLayoutGrayBinding;
import com.torlanex.library.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 标记班组长
 */
@Route(path = "/labour/tag_team_leader")
public class TagTeamLeaderActivity extends BaseActivity<ActivityTagTeamLeaderBinding, LaborTeamViewModel> {
    private NavigationCenterTitleBinding bindingNavigation;
    private SearchViewLayoutGrayBinding bindingSearch;
    private EmptyViewBinding bindingEmptyView;
    /**
     * The current leader from the last load, or null when none was found. It decides whether a
     * pick goes through changeForeman or setForeman.
     */
    JgjAddrList existedForeman;
    CommonTeamMemberAdapter adapter;
    /**
     * The loaded members without the current leader, shared with the search dialog. It stays null
     * until the first non-empty load.
     */
    private List<JgjAddrList> list;
    private DialogSearchMember dialogSearchMember;
    private DialogAddMember diaLogAddMember;

    /**
     * Opens this screen through ARouter with request code 1, adding laborGroupId to the bundle
     * extras so initIntentData can read it back.
     */
    public static void startAction(Activity activity, Bundle bundle,String laborGroupId) {
        ARouter.getInstance().build("/labour/tag_team_leader")
                .with(bundle)
                .withString("laborGroupId",laborGroupId)
                .navigation(activity, 1);
    }

    @Override
    protected void preActive() {

        // The member observer calls adapter.setNewData, so initRecyclerView must have built the
        // adapter before the first member list is delivered.
        initIntentData();
        initView();
        initListener();
        initRecyclerView();
    }

    @Override
    protected void subscribeObserver() {

        mViewModel.labourMemberLiveData.observe(this,list->{
            // A null or empty result leaves the panel, list and adapter as they were.
            if(null == list || list.isEmpty() ){
                return;
            }
            // Removing inside the for-each is followed at once by break, so iteration never
            // resumes on the changed list. For example, [A(0), B(1), C(0)] sets existedForeman to
            // B and leaves [A, C].
            int index = 0;
            for(JgjAddrList addrList : list){
                if(addrList.getGroup_user() == 1){
                    existedForeman = addrList;
                    // tagForeman reads this flag, so the leader is treated as already tagged.
                    addrList.setIs_select(true);
                    list.remove(index);
                    break;
                }
                index ++;
            }

            if(null != existedForeman){
                mViewBinding.layoutForemanInfo.setVisibility(View.VISIBLE);
                mViewBinding.ivAvatar.setView(existedForeman.getHead_pic(),existedForeman.getReal_name(),0);
                setForemanInfo();
            }else{
                mViewBinding.layoutForemanInfo.setVisibility(View.GONE);
            }
            TagTeamLeaderActivity.this.list = list;
            adapter.setNewData(list);
        });

        mViewModel.addMemberLiveData.observe(this,list->{
            // The result is set before the null check, so the caller learns a member was added
            // even when no member object comes back.
            setResult(289);
            if(null != diaLogAddMember){
                diaLogAddMember.dismiss();
            }

            if(null == list){
                return;
            }
            // A newly added member goes straight to the same confirmation flow as a tapped row.
            if(null != existedForeman){
               changeForeman(existedForeman,list);
            }else{
                setForeman(list);
            }
        });

        mViewModel.tagSuccessLiveData.observe(this,status->{
            // Any other status is ignored and the screen stays open.
            if(status == 1){
                CommonMethod.makeNoticeLong(TagTeamLeaderActivity.this,"  更换班组长成功！",true);
                setResult(4);
                finish();
            }
        });

    }

    @Override
    protected void dataObserve() {
        mViewModel.loadLabourGroupMember();

    }

    private void initIntentData() {
        mViewModel.initGroupIdClassType(getIntent());
        // This extra is the one added by startAction.
        String laborGroupId = getIntent().getStringExtra("laborGroupId");
        mViewModel.setLabourGroupId(laborGroupId);
    }

    private void initView() {
        // Both included layouts are bound from the same root view.
        bindingNavigation = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        bindingSearch = SearchViewLayoutGrayBinding.bind(mViewBinding.getRoot());
        bindingNavigation.title.setText(getString(R.string.tag_foreman));
        bindingSearch.tvEdit.setHint("请输入姓名或手机号码查找");
        bindingSearch.tvEdit.setHintTextColor(ContextCompat.getColor(TagTeamLeaderActivity.this,com.hcs.library_base.R.color.color_cccccc));
    }

    private void initListener() {

        bindingSearch.tvEdit.setOnClickListener(v->{
            // The dialog receives the list field as it is at click time, so it is null if members
            // have not loaded yet.
            dialogSearchMember = new DialogSearchMember(TagTeamLeaderActivity.this, list, true,true, new DialogSearchMember.OnItemSearchClickListener() {
                @Override
                public void onItemSearch(JgjAddrList search, int type) {

                }
            });
            dialogSearchMember.showAsDropDown(bindingNavigation.layoutHead);
        });

        mViewBinding.btnAdd.setOnClickListener(v->{
            addForeman();
        });
    }

    private void initRecyclerView() {
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonTeamMemberAdapter();
        // Single selection means only one row shows the selected mark at a time.
        adapter.setSingle(true);
        adapter.setShowSelectImageView(true);//选中标识
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated quick taps are filtered out, so one tap opens only one confirmation
                // dialog.
                if(FastClickUtil.isSafeFastDoubleClick(view)){
                    JgjAddrList jgjAddrList = TagTeamLeaderActivity.this.adapter.getItem(position);
                    if(null == jgjAddrList){
                        return;
                    }
                    if(null != existedForeman){
                        changeForeman(existedForeman,jgjAddrList);
                    }else{
                        setForeman(jgjAddrList);
                    }
                }
            }
        });
        mViewBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * 添加班组长弹框
     */
    private void addForeman() {
        diaLogAddMember = new DialogAddMember(this, "添加班组长", 2, true);
        diaLogAddMember.setListener(new DialogAddMember.AddGroupMemberListener() {
            @Override
            public void add(String name, String phone, String worktype, String scrip) {
                // Only phone and name reach the view model. The outcome arrives through
                // addMemberLiveData, which dismisses this dialog.
                mViewModel.addUser(phone,name);
            }
        });

        diaLogAddMember.show();
    }

    /**
     * 改变班组长
     */
    final void changeForeman(JgjAddrList oldForeman,JgjAddrList newForeman){
        // Both names are passed so Utils.setSelectedFontChangeColor can colour them inside the
        // message.
        List<String> filterContentStr = new ArrayList<>(2);
        filterContentStr.add(oldForeman.getReal_name());
        filterContentStr.add(newForeman.getReal_name());
        String formateContent = "你确定把班组长" +
                "从 " + oldForeman.getReal_name() + " 改成为 " +
                newForeman.getReal_name() + " 吗？";
        // The right button confirms the change and the left button does nothing.
        DialogLeftRightBtnConfirm dialogLeftRightBtnConfirm = new DialogLeftRightBtnConfirm(this, "温馨提示", null, new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                tagForeman(newForeman);
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        int color = getResources().getColor(com.torlanex.workerimpl.R.color.color_000000);
        dialogLeftRightBtnConfirm.setContent(Utils.setSelectedFontChangeColor(formateContent, filterContentStr, color, true), false);
        dialogLeftRightBtnConfirm.setSomeFixedParam0425();
        dialogLeftRightBtnConfirm.show();
    }

    /**
     * 设置班组长
     */
    final void  setForeman(JgjAddrList foreman){

        // The question is inserted into the str_formate resource before the name is highlighted.
        String formateContent = String.format(getString(R.string.str_formate), "你确定把 " + foreman.getReal_name() + " 标记为班组长 吗？");

        DialogLeftRightBtnConfirm dialogLeftRightBtnConfirm = new DialogLeftRightBtnConfirm(this, null, null, new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                tagForeman(foreman);
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        int color = getResources().getColor(com.torlanex.useri.R.color.scaffold_primary);
        // Only the new leader's name is coloured with the primary colour.
        dialogLeftRightBtnConfirm.setContent(Utils.setSelectedFontChangeColor(formateContent, foreman.getReal_name(), color, false), true);
        dialogLeftRightBtnConfirm.goneTitle();
        dialogLeftRightBtnConfirm.show();
    }


    /**
     * 标记班组长
     */
    private void tagForeman(JgjAddrList jgjAddrList){

        // Status 1 is sent for an unselected member and 0 for one whose is_select is true. For
        // example, the current leader, flagged in the member observer, would send 0.
        int status = jgjAddrList.isIs_select() ? 0 : 1;

        // The outcome is reported through tagSuccessLiveData.
        mViewModel.tagForeman(status,jgjAddrList.getUid());
    }

    /**
     * 设置班组长信息
     */
    private void setForemanInfo(){
        // This reads existedForeman, so callers must ensure it is non-null.
        mViewBinding.tvForemanName.setText(existedForeman.getReal_name());
        mViewBinding.tvForemanPhone.setText(existedForeman.getTelephone());
    }

    /**
     * Colours the first literal occurrence of keyword in the leader's phone number. With phone
     * 13800001234 and keyword 0001, the match spans start 3 to end 7. It needs existedForeman to
     * be non-null.
     */
    private void setForemanTelephone(String keyword) {
        String telephone = existedForeman.getTelephone();
        // An empty keyword returns before the text is touched, so the phone keeps whatever text it
        // had.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        //将电话号码中的搜索关键字高亮
        SpannableStringBuilder builder = new SpannableStringBuilder(telephone);
        // Pattern.quote makes characters such as + or . in the keyword match literally instead of
        // as regex syntax.
        Pattern p = Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(telephone);
        if (m.find()) {
            mViewBinding.layoutForemanInfo.setVisibility(View.VISIBLE);
            int currentColor = ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary);
            ForegroundColorSpan span = new ForegroundColorSpan(currentColor);
            builder.setSpan(span, m.start(), m.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // When nothing matches, the phone is set again as plain text with no span.
        mViewBinding.tvForemanPhone.setText(builder);
    }
}
