/*
 * Lets the user choose the foreman of one labor group in a project. It loads the group's members
 * and moves the first one flagged with group_user 1 into a separate foreman card, listing the rest
 * below. Typing in the search box filters both the card and the list, coloring the typed text.
 * Tapping a member opens a confirm dialog whose right button posts the choice to the server, and a
 * manual-add dialog can add a new person instead. Both server calls set result code 4 and finish
 * on success.
 */
package com.dortario.account.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.account.ui.adapter.CommonAdapterForAddrList;
import com.dortario.activity.BaseActivity;
import com.dortario.activity.ContactsActivity;
import com.dortario.application.UclientApplication;
import com.dortario.common.JgjAddrList;
import com.dortario.dialog.DiaLogAddMember;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.listener.HttpRequestListener;
import com.dortario.util.CommonMethod;
import com.dortario.util.HttpUtils;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.SearchEditextHanlderResult;
import com.dortario.util.SearchMatchingUtil;
import com.dortario.util.ThreadPoolUtils;
import com.dortario.util.Utils;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.widget.AppSearchEdittextView;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.jgj.corporate.databinding.TagForemanBinding;
import com.jz.basic.tools.DisplayUtils;
import com.jz.workspace.bean.BaseNetBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/tag/foreman")
public class TagLaborForemanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Project id and labor group id come from the intent extras pro_id and laborGroupId; loadData,
     * tagForeman and addForeman all send them to the server.
     */
    private String proId;

    // 已有的班组长
    JgjAddrList alreadForeman;
    private String laborGroupId;
    private TextView defaultText;
    private Button defaultRedBtn;
    private LinearLayout defaultLayout;
    /**
     * Latest search text, null until the first edit. The pool task in filterData compares its own
     * copy against this field to drop stale searches, and loadData uses it to color the foreman
     * card.
     */
    private String matchString;
    private TagForemanBinding viewBinding;
    private NavigationRightTitleBinding navigationRightTitleBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = TagForemanBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        // The title bar binding is bound from the same root, so its views belong to the layout
        // inflated just above.
        navigationRightTitleBinding = NavigationRightTitleBinding.bind(viewBinding.getRoot());
        // Intent extras are read before loadData because the member query needs both ids.
        initIntentData();
        initView();
        loadData();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        this.proId = intent.getStringExtra("pro_id");
        this.laborGroupId = intent.getStringExtra("laborGroupId");
    }

    private void initView() {
        setTextTitle(R.string.tag_foreman);

        //右边标题
        TextView rightTitle = navigationRightTitleBinding.rightTitle;
        // Turns the right-hand title into a padded wrap-content label with a 10dp right margin and
        // black text on white. The cast assumes its parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightTitle.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.rightMargin = DisplayUtils.dp2px(this, 10);
        rightTitle.setPadding(DisplayUtils.dp2px(this, 10), DisplayUtils.dp2px(this, 5), DisplayUtils.dp2px(this, 10), DisplayUtils.dp2px(this, 5));
        rightTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), com.torlanex.workerimpl.R.color.color_000000));
        Utils.setBackGround(rightTitle, getResources().getDrawable(com.hcs.library_base.R.drawable.white));
        rightTitle.setText(R.string.manual_add);

        // The empty-state views are found by id from library resources, not through the binding.
        defaultText = findViewById(R.id.defaultDesc);
        defaultRedBtn = findViewById(com.jz.common.R.id.defaultBtn);
        defaultLayout = findViewById(com.torlanex.signimpl.R.id.defaultLayout);

        //设置按钮名称
        defaultRedBtn.setText(R.string.manual_add);
        defaultRedBtn.setVisibility(View.VISIBLE);

        // With a foreman already set, a tap asks to replace them; with none, it asks to mark the
        // tapped member.
        viewBinding.listView.setOnItemClickListener((parent, view, position, id) -> {
            final JgjAddrList jgjAddrList = adapter.getItem(position);
            if (alreadForeman != null) {
                changeForeman(alreadForeman, jgjAddrList);
            } else {
                setForeman(jgjAddrList);
            }
        });

        AppSearchEdittextView inputLayout = viewBinding.inputLayout;
        inputLayout.setHint(getString(R.string.input_tel_name));
        // Caps the query at 20 characters.
        inputLayout.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)
        });
        inputLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change rather than after editing ends.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        defaultText.setText(SearchEditextHanlderResult.getUoEmptyResultString(TagLaborForemanActivity.class.getName()));
    }

    /**
     * 获取班组成员，选出班组长
     */
    private void loadData() {
        HttpUtils.initialize().getLaborMemBerList(TagLaborForemanActivity.this, getProId(),
                getLaborGroupId(), false, false, null, new HttpRequestListener() {
                    @Override
                    public void httpSuccess(Object o) {
                        final List<JgjAddrList> list = (List<JgjAddrList>) o;
                        // The first member with group_user 1 becomes the foreman and is removed by
                        // its index. Breaking right after the remove matters, because going on
                        // with a for-each loop over a list changed this way can throw
                        // ConcurrentModificationException. For [A, B, C] with B flagged,
                        // removeIndex reaches 1 and the list becomes [A, C].
                        int removeIndex = 0;
                        for (final JgjAddrList info : list) {
                            //班组长单独显示，列表中只保留其他成员
                            if (info.getGroup_user() == 1) {
                                alreadForeman = info;
                                // Marked selected so that tagForeman treats a request for this
                                // member as a cancel.
                                alreadForeman.setIs_select(true);
                                list.remove(removeIndex);
                                break;
                            }
                            removeIndex++;
                        }
                        if (alreadForeman != null) {
                            viewBinding.layoutForemanInfo.setVisibility(View.VISIBLE);
                            //设置头像
                            viewBinding.imgForemanHead.setView(alreadForeman.getHead_pic(), alreadForeman.getReal_name(), 0);
                            // matchString is still null on the first load, so the name and phone
                            // show plain. A search typed before the reply arrives is colored
                            // instead.
                            setForemanName(matchString);
                            setForemanTelephone(matchString);
                        } else {
                            viewBinding.layoutForemanInfo.setVisibility(View.GONE);
                        }
                        // Kept as the unfiltered source that filterData searches.
                        TagLaborForemanActivity.this.list = list;
                        setAdapter(list);
                    }

                    @Override
                    public void httpFail() {

                    }
                });
    }

    /**
     * 不是班组长，添加班组长提示窗
     *
     * @param jgjAddrList
     */
    final void setForeman(final JgjAddrList jgjAddrList) {
        String perName = jgjAddrList.getReal_name();
        String content = String.format(getString(R.string.str_formate), "你确定把 " + perName + " 标记为班组长 吗？");
        // The right button confirms and calls tagForeman; the left button only closes the dialog.
        DialogLeftRightBtnConfirm dialogLeftRightBtnConfirm = new DialogLeftRightBtnConfirm(this, null, null, new DialogLeftRightBtnConfirm.LeftRightBtnListener() {

            @Override
            public void clickRightBtnCallBack() {
                tagForeman(jgjAddrList);
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        dialogLeftRightBtnConfirm.setContent(Utils.setSelectedFontChangeColor(content, perName, getResources().getColor(com.torlanex.useri.R.color.scaffold_primary), false), true);
        dialogLeftRightBtnConfirm.goneTitle();
        dialogLeftRightBtnConfirm.show();
    }

    /**
     * 已有班组长，当前用户不是班组长，操作班组长提示窗
     *
     * @param alreadForeman
     * @param changeForeman
     */
    final void changeForeman(final JgjAddrList alreadForeman, final JgjAddrList changeForeman) {
        // Both names are collected so setSelectedFontChangeColor can color each of them in the
        // message.
        List<String> list = new ArrayList<>(2);
        list.add(alreadForeman.getReal_name());
        list.add(changeForeman.getReal_name());
        StringBuilder content = new StringBuilder("你确定把班组长从 ");
        content.append(alreadForeman.getReal_name());
        content.append(" 更改为 ");
        content.append(changeForeman.getReal_name());
        content.append(" 吗？");
        DialogLeftRightBtnConfirm dialogLeftRightBtnConfirm = new DialogLeftRightBtnConfirm(this, null, null, new DialogLeftRightBtnConfirm.LeftRightBtnListener() {

            @Override
            public void clickRightBtnCallBack() {
                // Only the new member's uid is sent to the server.
                tagForeman(changeForeman);
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        dialogLeftRightBtnConfirm.setContent(Utils.setSelectedFontChangeColor(content.toString(), list, getResources().getColor(com.torlanex.useri.R.color.scaffold_primary), true), true);
        dialogLeftRightBtnConfirm.goneTitle();
        dialogLeftRightBtnConfirm.show();
    }

    /**
     * Asks to remove the foreman. tagForeman adds is_active 0 only when the passed member is
     * flagged selected, as alreadForeman is after loadData.
     */
    private void cancelForeman(final JgjAddrList jgjAddrList) {
        String perName = jgjAddrList.getReal_name();
        String content = String.format(getString(R.string.str_formate), "你确定取消班组长 " + perName + " 吗？");
        DialogLeftRightBtnConfirm dialogLeftRightBtnConfirm = new DialogLeftRightBtnConfirm(this, null, null, new DialogLeftRightBtnConfirm.LeftRightBtnListener() {

            @Override
            public void clickRightBtnCallBack() {
                tagForeman(jgjAddrList);
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        dialogLeftRightBtnConfirm.setContent(Utils.setSelectedFontChangeColor(content, perName, getResources().getColor(com.torlanex.useri.R.color.scaffold_primary), true), true);
        dialogLeftRightBtnConfirm.goneTitle();
        dialogLeftRightBtnConfirm.show();

    }

    /**
     * 标记班组长
     *
     * @param jgjAddrList
     */
    private void tagForeman(final JgjAddrList jgjAddrList) {

        // Base params come from RequestParamsToken and are extended with the group, project and
        // target uid.
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);

        params.addBodyParameter("group_id", getLaborGroupId());
        params.addBodyParameter("classType", "laborGroup");
        params.addBodyParameter("pro_id", getProId());
        params.addBodyParameter("uid", jgjAddrList.getUid());
        // The selected flag turns the request into a cancel: only then is is_active 0 added, and
        // isCancel also picks the success message.
        final boolean isCancel = jgjAddrList.isIs_select();
        if (isCancel) {
            params.addBodyParameter("is_active", "0");
        }
        CommonHttpRequest.commonRequest(this,
                "https://api.example/jgbWorkday/set-group-leader",
                BaseNetBean.class, CommonHttpRequest.OBJECT,
                params,
                true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object baseData) {
                        // A uid different from the current foreman's means a replacement. The same
                        // uid, or no foreman at all, falls through to the cancel or mark message.
                        if (alreadForeman != null && !alreadForeman.getUid().equals(jgjAddrList.getUid())) {
                            CommonMethod.makeNoticeLong(getApplicationContext(), "  更换班组长成功！", true);
                        } else {
                            CommonMethod.makeNoticeLong(getApplicationContext(), isCancel ? "取消班组长成功！" : "标记班组长成功！", true);
                        }
                        // Result code 4 is set before finishing, the same code addForeman sets on
                        // success.
                        setResult(4);
                        finish();

                    }

                    @Override
                    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {

                    }
                });
    }

    /**
     * Created on the first setAdapter call and null before that, so filterData skips list updates
     * until members have loaded.
     */
    private CommonAdapterForAddrList adapter;
    List<JgjAddrList> list;

    /**
     * Passes the list to Utils.setPinYinAndSortContacts, then shows the empty state only when
     * there are no members and the foreman card is hidden. In that case the search box and the
     * manual-add title are hidden as well. The adapter is built once, and later calls only swap
     * its list.
     */
    final void setAdapter(List<JgjAddrList> list) {
        Utils.setPinYinAndSortContacts(list);
        if ((list == null || list.isEmpty()) && viewBinding.layoutForemanInfo.getVisibility() == View.GONE) {
            //搜索框
            viewBinding.inputLayout.setVisibility(View.GONE);
            //列表右上角标题
            navigationRightTitleBinding.rightTitle.setVisibility(View.GONE);
            defaultLayout.setVisibility(View.VISIBLE);

        } else {
            viewBinding.inputLayout.setVisibility(View.VISIBLE);
            navigationRightTitleBinding.rightTitle.setVisibility(View.VISIBLE);
            defaultLayout.setVisibility(View.GONE);
        }
        if (adapter == null) {
            adapter = new CommonAdapterForAddrList(list, this);
            viewBinding.listView.setAdapter(adapter);
        } else {
            adapter.updateList(list);
        }
    }

    /**
     * The foreman card is matched at once and hidden when it does not match; the member list is
     * filtered later. The pool task only checks that this query is still the latest and then hops
     * back to the UI thread. So when 'a' is quickly followed by 'ab', the work for 'a' is skipped.
     */
    private void filterData(String matchString) {
        this.matchString = matchString;
        if (alreadForeman != null) {
            JgjAddrList jgjAddrList = SearchMatchingUtil.matchObject(JgjAddrList.class, alreadForeman, matchString);
            if (jgjAddrList != null) {
                setForemanName(matchString);
                setForemanTelephone(matchString);
                viewBinding.layoutForemanInfo.setVisibility(View.VISIBLE);
            } else {
                viewBinding.layoutForemanInfo.setVisibility(View.GONE);
            }
        }
        ThreadPoolUtils.fixedThreadPool.execute(() -> {
            if (!matchString.equals(TagLaborForemanActivity.this.matchString)) {
                return;
            }
            runOnUiThread(() -> {
                // Returns while members are still loading, because only setAdapter assigns
                // adapter.
                if (adapter == null) {
                    return;
                }
                List<JgjAddrList> list = SearchMatchingUtil.match(JgjAddrList.class, this.list, matchString);
                defaultText.setText(list == null || list.size() == 0 ? SearchEditextHanlderResult.getEmptyResultString(ContactsActivity.class.getName()) : SearchEditextHanlderResult.getUoEmptyResultString(ContactsActivity.class.getName()));
                adapter.setFilterValue(matchString);
                adapter.setData(list);
                // The manual-add button shows only while the query is empty.
                defaultRedBtn.setVisibility(TextUtils.isEmpty(TagLaborForemanActivity.this.matchString) ? View.VISIBLE : View.GONE);
                // Same empty-state rule as in setAdapter: hidden card and no matching members.
                if ((list == null || list.isEmpty()) && viewBinding.layoutForemanInfo.getVisibility() == View.GONE) {
                    defaultLayout.setVisibility(View.VISIBLE);
                } else {
                    defaultLayout.setVisibility(View.GONE);
                }
            });
        });
    }

    /**
     * Colors the first occurrence of the keyword in the name. Pattern.quote makes it match
     * literally, so characters such as '+' or '.' are not read as regex. With the name 'Wang Li'
     * and keyword 'Li', characters 5 to 7 (end exclusive) are colored. With no occurrence the
     * plain text is still set, and an empty keyword shows the name and the card.
     */
    private void setForemanName(String keyWorks) {
        String realName = alreadForeman.getReal_name();
        if (!TextUtils.isEmpty(keyWorks)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(realName);
            Pattern pattern = Pattern.compile(Pattern.quote(keyWorks));
            Matcher matcher = pattern.matcher(realName);
            if (matcher.find()) {
                viewBinding.layoutForemanInfo.setVisibility(View.VISIBLE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            viewBinding.txtForemanName.setText(spannableStringBuilder);
        } else {
            viewBinding.layoutForemanInfo.setVisibility(View.VISIBLE);
            viewBinding.txtForemanName.setText(realName);
        }
    }

    /**
     * Same coloring as setForemanName, applied to the phone. The keyword '80' in '13800' colors
     * index 2 up to end 4.
     */
    private void setForemanTelephone(String keyWorks) {
        String telephone = alreadForeman.getTelephone();
        if (!TextUtils.isEmpty(keyWorks)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(telephone);
            Pattern pattern = Pattern.compile(Pattern.quote(keyWorks));
            Matcher matcher = pattern.matcher(telephone);
            if (matcher.find()) {
                viewBinding.layoutForemanInfo.setVisibility(View.VISIBLE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            viewBinding.txtForemanTelephone.setText(spannableStringBuilder);
        } else {
            viewBinding.layoutForemanInfo.setVisibility(View.VISIBLE);
            viewBinding.txtForemanTelephone.setText(telephone);
        }
    }

    public String getProId() {
        return proId;
    }

    public String getLaborGroupId() {
        return laborGroupId;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Both the empty-state button and the right title open the manual-add dialog.
        if (vId == com.jz.common.R.id.defaultBtn || vId == com.torlanex.workerimpl.R.id.right_title) {
            addForeman();
        }
    }


    /**
     * 手动添加班组长
     */
    private void addForeman() {
        DiaLogAddMember diaLogAddMember = new DiaLogAddMember(this, "添加班组长", 2, true);
        // The entered phone, name and uid become a one-member list sent through operatorUser under
        // the laborGroup type.
        diaLogAddMember.setListener((phone, userNam, groupType, uid) -> {
            ArrayList<JgjAddrList> members = new ArrayList<>();
            JgjAddrList jgjAddrList = new JgjAddrList();
            jgjAddrList.setTelephone(phone);
            jgjAddrList.setReal_name(userNam);
            jgjAddrList.setUid(uid);
            members.add(jgjAddrList);
            CommonHttpRequest.operatorUser(this, getProId(),
                    getLaborGroupId(),
                    "laborGroup", members,
                    "0",
                    new CommonHttpRequest.CommonRequestCallBack() {
                        @Override
                        public void onSuccess(Object baseData) {
                            // The dialog is dismissed only on success, so it stays open after a
                            // failure.
                            diaLogAddMember.cancel();
                            setResult(4);
                            finish();
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {

                        }
                    });
        });

        diaLogAddMember.show();
    }
}
