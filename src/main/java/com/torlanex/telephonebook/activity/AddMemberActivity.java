/*
 * Adds one person to a phone book: a name, up to two phone numbers, up to three groups and a
 * remark are checked and then posted to the server. On create, initView reads classType and
 * group_id from the launching intent, and getTelephoneList then loads the existing people into
 * allMemberList, which is used only to reject a duplicate name on confirm. Groups are picked on
 * another screen. onActivityResult rebuilds catListBeanList from the result, and showGroupUI shows
 * one row per entry. Deleting a group row hides it and removes the matching entry by its shown
 * name, so the list and the visible rows stay in step. On confirm, the phone numbers and the group
 * ids are each joined with commas and sent by addMember.
 */
package com.torlanex.telephonebook.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.BaseActivity;
import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.StrUtil;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityAddMemberBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.telephonebook.bean.AddMemberInfo;
import com.torlanex.telephonebook.bean.PersonnelDetailBean;
import com.torlanex.telephonebook.bean.SelectGroupBean;
import com.torlanex.telephonebook.bean.TelephoneBookBean;
import com.torlanex.telephonebook.bean.TelephoneBookListBean;
import com.jz.basic.tools.DisplayUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * message:新增人员
 */
@Route(path = "/add/member")
public class AddMemberActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Read from the launching intent's extras in initView, then passed on unchanged to both
     * requests and to every screen opened from here.
     */
    private String class_type;
    private String group_id;
    /**
     * Stays null until getTelephoneList succeeds with a non-null list; while it is null or empty,
     * the duplicate-name check on confirm is skipped.
     */
    private List<TelephoneBookBean> allMemberList;
    /**
     * Selected groups in display order: entries 0, 1 and 2 fill group rows one, two and three in
     * showGroupUI. Null until the first selection returns, and sent as-is, even when null, to the
     * group selection screen.
     */
    private List<PersonnelDetailBean.CatListBean> catListBeanList;

    private ActivityAddMemberBinding viewBinding;
    private NavigationCenterTitleBinding titleBinding;

    /**
     * Order matters: the bindings must exist before setContentView, and initView must set
     * class_type and group_id before getTelephoneList puts them into its request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityAddMemberBinding.inflate(getLayoutInflater());
        // The title views sit inside the activity layout, so the title binding is attached to the
        // same root view instead of being inflated separately.
        titleBinding = NavigationCenterTitleBinding.bind(viewBinding.getRoot());
        setContentView(viewBinding.getRoot());
        initView();
        getTelephoneList();
    }

    /**
     * Reads the two ids, sets the title, wires click handling and sets up touch handling for the
     * remark field.
     */
    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            class_type = bundle.getString("classType");
            group_id = bundle.getString("group_id");
        }
        titleBinding.title.setText("添加人员");
        setOnClick(viewBinding.layoutConfirm, viewBinding.imgPhoneOneDel, viewBinding.imgPhoneTwoDel, viewBinding.imgAddPhone, viewBinding.imgGroupOneDel, viewBinding.imgGroupTwoDel, viewBinding.imgGroupThreeDel, viewBinding.imgSelectGroup);
        // While a finger is down or moving on the remark field, the scroll view is asked not to
        // intercept, so the field can scroll its own text. On ACTION_UP the scroll view gets its
        // events back. Returning false lets the field handle every event as usual.
        viewBinding.etMark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    viewBinding.scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    viewBinding.scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    /**
     * Sends clicks from every given view to onClick, which tells them apart by view id.
     */
    private void setOnClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Once row one is removed, the delete icon on row two is hidden, so the last number
            // cannot be removed too. Row two now sits at the top, so its top margin is set to
            // zero. The add button returns so a second number can be entered again.
            case R.id.img_phone_one_del://删除电话一
                viewBinding.etPhoneOne.setText("");
                viewBinding.layoutPhoneOne.setVisibility(View.GONE);
                viewBinding.imgPhoneTwoDel.setVisibility(View.GONE);
                viewBinding.imgAddPhone.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.layoutPhoneTwo.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                viewBinding.layoutPhoneTwo.setLayoutParams(layoutParams);
                break;
            // Row one stays above, so no margin needs changing; its delete icon is hidden for the
            // same reason as in the case above.
            case R.id.img_phone_two_del://删除电话二
                viewBinding.etPhoneTwo.setText("");
                viewBinding.layoutPhoneTwo.setVisibility(View.GONE);
                viewBinding.imgPhoneOneDel.setVisibility(View.GONE);
                viewBinding.imgAddPhone.setVisibility(View.VISIBLE);
                break;
            case R.id.img_group_one_del://删除分组一
                delGroup(R.id.img_group_one_del);
                break;
            case R.id.img_group_two_del://删除分组二
                delGroup(R.id.img_group_two_del);
                break;
            case R.id.img_group_three_del://删除分组三
                delGroup(R.id.img_group_three_del);
                break;
            // Only one row is hidden when this button shows. If row one is visible, row two is
            // revealed; otherwise row one is revealed. Either way both rows are now shown, so row
            // two gets a 10dp gap above it. Both delete icons then appear and the add button
            // hides, which caps the count at two numbers.
            case R.id.img_add_phone:
                //添加电话
                if (viewBinding.layoutPhoneOne.getVisibility() == View.VISIBLE) {
                    viewBinding.layoutPhoneTwo.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) viewBinding.layoutPhoneTwo.getLayoutParams();
                    layoutParams1.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                    viewBinding.layoutPhoneTwo.setLayoutParams(layoutParams1);
                } else {
                    viewBinding.layoutPhoneOne.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) viewBinding.layoutPhoneTwo.getLayoutParams();
                    layoutParams1.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                    viewBinding.layoutPhoneTwo.setLayoutParams(layoutParams1);
                }
                viewBinding.imgPhoneOneDel.setVisibility(View.VISIBLE);
                viewBinding.imgPhoneTwoDel.setVisibility(View.VISIBLE);
                viewBinding.imgAddPhone.setVisibility(View.GONE);
                break;
            // Request code 1. The chosen groups come back through onActivityResult, and only
            // result code 304 is handled there.
            case R.id.img_select_group://点击 + 跳转选择分组
                Bundle bundle = new Bundle();
                bundle.putString("classType", class_type);
                bundle.putString("group_id", group_id);
                bundle.putSerializable("STRING", (Serializable) catListBeanList);
                ARouter.getInstance().build("/select/group").with(bundle).navigation(this, 1);

                break;
            // Checks run in this order: name present, at least one phone, name not already taken,
            // each non-empty phone a valid mobile number. The first failure shows a short notice
            // and returns, so nothing is sent.
            case R.id.layout_confirm://确认
                //验证姓名
                if (AppTextUtils.checkInputIsEmpty(viewBinding.etName)) {
                    CommonMethod.makeNoticeShort(this, "请填写姓名", false);
                    return;
                }

                //验证电话号码
                if (StrUtil.isNull(viewBinding.etPhoneOne.getText().toString().trim()) &&
                        StrUtil.isNull(viewBinding.etPhoneTwo.getText().toString().trim())) {
                    CommonMethod.makeNoticeShort(this, "请填写电话号码", false);
                    return;
                }

                // Exact match against the trimmed name: an entered "Ann " collides with a stored
                // "Ann", but "ann" does not.
                if (allMemberList != null && allMemberList.size() > 0) {
                    for (TelephoneBookBean bean : allMemberList) {
                        if (bean.getUsername() != null && bean.getUsername().equals(viewBinding.etName.getText().toString().trim())) {
                            CommonMethod.makeNoticeShort(this, "已存在该人员，请重新填写姓名", false);
                            return;
                        }
                    }
                }

                if (!TextUtils.isEmpty(viewBinding.etPhoneOne.getText().toString().trim()) &&
                        !StrUtil.isMobileNum(viewBinding.etPhoneOne.getText().toString().trim())) {
                    CommonMethod.makeNoticeShort(this, getString(R.string.input_sure_mobile), false);
                    return;
                }

                if (!TextUtils.isEmpty(viewBinding.etPhoneTwo.getText().toString().trim()) &&
                        !StrUtil.isMobileNum(viewBinding.etPhoneTwo.getText().toString().trim())) {
                    CommonMethod.makeNoticeShort(this, getString(R.string.input_sure_mobile), false);
                    return;
                }

                //电话号码拼接成字符串
                StringBuffer sb = new StringBuffer();
                List<String> phoneList = new ArrayList<>();
                // Only visible, non-empty rows are sent. A deleted row's text was already cleared, so hidden
                // rows hold nothing.
                if (viewBinding.layoutPhoneOne.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(viewBinding.etPhoneOne.getText().toString().trim())) {
                    phoneList.add(viewBinding.etPhoneOne.getText().toString().trim());
                }
                if (viewBinding.layoutPhoneTwo.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(viewBinding.etPhoneTwo.getText().toString().trim())) {
                    phoneList.add(viewBinding.etPhoneTwo.getText().toString().trim());
                }

                for (int i = 0; i < phoneList.size(); i++) {
                    if (i != phoneList.size() - 1) {
                        sb.append(phoneList.get(i) + ",");
                    } else {
                        sb.append(phoneList.get(i));
                    }
                }

                //分组ID拼接成字符串
                StringBuffer sb1 = new StringBuffer();
                if (catListBeanList != null && catListBeanList.size() > 0) {
                    for (int i = 0; i < catListBeanList.size(); i++) {
                        if (i != catListBeanList.size() - 1) {
                            sb1.append(catListBeanList.get(i).getCat_id() + ",");
                        } else {
                            sb1.append(catListBeanList.get(i).getCat_id());
                        }
                    }
                }

                addMember(sb.toString(), sb1.toString());
                break;
        }
    }

    /***
     * 删除选择分组
     * @param resId 删除的资源id
     */
    private void delGroup(int resId) {
        // Hides the chosen row and its divider, and shows the select button again because fewer
        // than three groups remain. It then fixes spacing and drops the matching entry from
        // catListBeanList. The row's text is still set after it is hidden, so removeSelectGroup
        // can still read it.
        switch (resId) {
            case R.id.img_group_one_del:
                viewBinding.layoutGroupOne.setVisibility(View.GONE);
                viewBinding.viewLineOne.setVisibility(View.GONE);
                viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);

                // With row one gone, row two becomes the top row, so its top gap is removed.
                if (viewBinding.layoutGroupTwo.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewBinding.layoutGroupTwo.getLayoutParams();
                    layoutParams2.setMargins(0, 0, 0, 0);
                    viewBinding.layoutGroupTwo.setLayoutParams(layoutParams2);
                }
                removeSelectGroup(R.id.img_group_one_del);
                break;
            case R.id.img_group_two_del:
                viewBinding.layoutGroupTwo.setVisibility(View.GONE);
                viewBinding.viewLineTwo.setVisibility(View.GONE);
                viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                // Row three keeps its 10dp gap here. The count below sets it to zero if row three
                // turns out to be the only row left.
                if (viewBinding.layoutGroupThree.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) viewBinding.layoutGroupThree.getLayoutParams();
                    layoutParams3.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                    viewBinding.layoutGroupThree.setLayoutParams(layoutParams3);
                }
                removeSelectGroup(R.id.img_group_two_del);
                break;
            case R.id.img_group_three_del:
                viewBinding.layoutGroupThree.setVisibility(View.GONE);
                viewBinding.viewLineThree.setVisibility(View.GONE);
                viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                removeSelectGroup(R.id.img_group_three_del);
                break;
        }


        // Counts the rows still visible to set the final spacing. Example: rows one and three are
        // shown and row one is deleted. Only row three counts, so groupNum is 1, row three gets a
        // zero top margin, and the select button keeps its 10dp gap.
        int groupNum = 0;
        if (viewBinding.layoutGroupOne.getVisibility() == View.VISIBLE) {
            groupNum = groupNum + 1;
        }

        if (viewBinding.layoutGroupTwo.getVisibility() == View.VISIBLE) {
            groupNum = groupNum + 1;
        }
        if (viewBinding.layoutGroupThree.getVisibility() == View.VISIBLE) {
            groupNum = groupNum + 1;
            if (groupNum == 1 && viewBinding.layoutGroupThree.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) viewBinding.layoutGroupThree.getLayoutParams();
                layoutParams3.setMargins(0, DisplayUtils.dp2px(this, 0), 0, 0);
                viewBinding.layoutGroupThree.setLayoutParams(layoutParams3);
            } else {
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) viewBinding.layoutGroupThree.getLayoutParams();
                layoutParams3.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                viewBinding.layoutGroupThree.setLayoutParams(layoutParams3);
            }
        }
        // With no group rows left, the select button sits at the top with no gap; otherwise it
        // sits 10dp below the last row.
        if (groupNum == 0) {
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) viewBinding.imgSelectGroup.getLayoutParams();
            layoutParams4.setMargins(0, 0, 0, 0);
            viewBinding.imgSelectGroup.setLayoutParams(layoutParams4);
        } else {
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) viewBinding.imgSelectGroup.getLayoutParams();
            layoutParams4.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
            viewBinding.imgSelectGroup.setLayoutParams(layoutParams4);
        }
    }

    /**
     * Maps a delete icon to its row's label and removes the entry with that name. An empty label
     * removes nothing.
     */
    private void removeSelectGroup(int resId) {
        switch (resId) {
            case R.id.img_group_one_del://删除分组一
                if (!TextUtils.isEmpty(viewBinding.tvGroupOne.getText().toString())) {
                    delGroup(viewBinding.tvGroupOne.getText().toString());
                }
                break;
            case R.id.img_group_two_del://删除分组二
                if (!TextUtils.isEmpty(viewBinding.tvGroupTwo.getText().toString())) {
                    delGroup(viewBinding.tvGroupTwo.getText().toString());
                }
                break;
            case R.id.img_group_three_del://删除分组三
                if (!TextUtils.isEmpty(viewBinding.tvGroupThree.getText().toString())) {
                    delGroup(viewBinding.tvGroupThree.getText().toString());
                }
                break;
        }
    }

    /**
     * Removes only the first entry whose cat_name equals the given name, then returns. If two
     * groups share a name, one of them stays. Iterator.remove is used so the list can change
     * during the walk without a ConcurrentModificationException.
     */
    private void delGroup(String groupName) {
        if (catListBeanList != null && catListBeanList.size() > 0) {
            Iterator<PersonnelDetailBean.CatListBean> beanIterator = catListBeanList.iterator();
            while (beanIterator.hasNext()) {
                PersonnelDetailBean.CatListBean bean = beanIterator.next();
                if (bean.getCat_name().equals(groupName)) {
                    beanIterator.remove();
                    return;
                }
            }
        }
    }

    /**
     * Starts from the token-bearing params and adds the form fields. telephone and category_ids
     * are the comma-joined strings built in onClick.
     */
    private void addMember(String phone_number, String group_ids) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("username", viewBinding.etName.getText().toString().trim());
        params.addBodyParameter("telephone", phone_number);
        params.addBodyParameter("category_ids", group_ids);
        params.addBodyParameter("remark", viewBinding.etMark.getText().toString().trim());

        CommonHttpRequest.commonRequest(this, "https://api.example/pro-telephone/edit-pro-telephone", AddMemberInfo.class,
                CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        AddMemberInfo bean = (AddMemberInfo) data;
                        if (bean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("classType", class_type);
                            bundle.putString("group_id", group_id);
                            bundle.putInt("pro_tel_id", bean.getPro_tel_id());
                            ARouter.getInstance().build("/personnel/detail/edit").with(bundle)
                                    .navigation(AddMemberActivity.this, 1);
                            LocalBroadcastManager.getInstance(AddMemberActivity.this).sendBroadcast(new Intent("update_telephone_book_home"));
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(HttpException e, String errorMsg) {

                    }
                });
    }

    /**
     * The request code is not checked; any result with code 304 and data is treated as a group
     * selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 304 && data != null) {
            //处理选择分组返回的数据
            List<SelectGroupBean> list = (List<SelectGroupBean>) data.getSerializableExtra("select_group_data");
            // A null or empty selection leaves the earlier groups and rows as they were. Otherwise
            // the list is cleared, or created if still null, and refilled in the returned order.
            // Each SelectGroupBean's id becomes a cat_id, and its cat_name is copied across.
            if (list != null && list.size() > 0) {
                if (catListBeanList != null && catListBeanList.size() > 0) {
                    catListBeanList.clear();
                }
                if (catListBeanList == null) {
                    catListBeanList = new ArrayList<>();
                }

                for (SelectGroupBean bean : list) {
                    PersonnelDetailBean.CatListBean catListBean = new PersonnelDetailBean.CatListBean();
                    catListBean.setCat_id(bean.getId());
                    catListBean.setCat_name(bean.getCat_name());
                    catListBeanList.add(catListBean);
                }

                if (catListBeanList != null && catListBeanList.size() > 0) {
                    showGroupUI();
                }
            }

        }

    }

    /**
     * Each handled case sets every row's visibility explicitly, so rows left over from an earlier,
     * larger selection are hidden. A size outside 1 to 3 matches no case and leaves the rows
     * unchanged. Names are filled into rows one to three by list index.
     */
    private void showGroupUI() {
        switch (catListBeanList.size()) {
            case 1:
                viewBinding.layoutGroupOne.setVisibility(View.VISIBLE);
                viewBinding.viewLineOne.setVisibility(View.VISIBLE);
                viewBinding.layoutGroupTwo.setVisibility(View.GONE);
                viewBinding.viewLineTwo.setVisibility(View.GONE);
                viewBinding.layoutGroupThree.setVisibility(View.GONE);
                viewBinding.viewLineThree.setVisibility(View.GONE);
                viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                viewBinding.tvGroupOne.setText(catListBeanList.get(0).getCat_name());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.imgSelectGroup.getLayoutParams();
                layoutParams.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                viewBinding.imgSelectGroup.setLayoutParams(layoutParams);
                break;
            // Row two gets a 10dp gap because it sits under row one; row three is hidden in this
            // case.
            case 2:
                viewBinding.layoutGroupOne.setVisibility(View.VISIBLE);
                viewBinding.viewLineOne.setVisibility(View.VISIBLE);
                viewBinding.layoutGroupTwo.setVisibility(View.VISIBLE);
                viewBinding.viewLineTwo.setVisibility(View.VISIBLE);
                viewBinding.layoutGroupThree.setVisibility(View.GONE);
                viewBinding.viewLineThree.setVisibility(View.GONE);
                viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) viewBinding.imgSelectGroup.getLayoutParams();
                layoutParams1.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                viewBinding.imgSelectGroup.setLayoutParams(layoutParams1);
                viewBinding.tvGroupOne.setText(catListBeanList.get(0).getCat_name());
                viewBinding.tvGroupTwo.setText(catListBeanList.get(1).getCat_name());
                if (viewBinding.layoutGroupTwo.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewBinding.layoutGroupTwo.getLayoutParams();
                    layoutParams2.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                    viewBinding.layoutGroupTwo.setLayoutParams(layoutParams2);
                }
                if (viewBinding.layoutGroupThree.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) viewBinding.layoutGroupThree.getLayoutParams();
                    layoutParams3.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                    viewBinding.layoutGroupThree.setLayoutParams(layoutParams3);
                }
                break;
            // With three groups the limit is reached, so the select button ends up hidden. Rows
            // two and three each get a 10dp gap.
            case 3:
                viewBinding.layoutGroupOne.setVisibility(View.VISIBLE);
                viewBinding.viewLineOne.setVisibility(View.VISIBLE);
                viewBinding.layoutGroupTwo.setVisibility(View.VISIBLE);
                viewBinding.viewLineTwo.setVisibility(View.VISIBLE);
                viewBinding.layoutGroupThree.setVisibility(View.VISIBLE);
                viewBinding.viewLineThree.setVisibility(View.VISIBLE);
                viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                viewBinding.imgSelectGroup.setVisibility(View.GONE);
                viewBinding.tvGroupOne.setText(catListBeanList.get(0).getCat_name());
                viewBinding.tvGroupTwo.setText(catListBeanList.get(1).getCat_name());
                viewBinding.tvGroupThree.setText(catListBeanList.get(2).getCat_name());
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewBinding.layoutGroupTwo.getLayoutParams();
                layoutParams2.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                viewBinding.layoutGroupTwo.setLayoutParams(layoutParams2);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) viewBinding.layoutGroupThree.getLayoutParams();
                layoutParams3.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                viewBinding.layoutGroupThree.setLayoutParams(layoutParams3);
                break;
        }
    }


    /**
     * Asks for the whole list with an empty category_id and keyword. A non-null list replaces
     * allMemberList; a null body or list leaves the field as it was.
     */
    private void getTelephoneList() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("category_id", "");
        params.addBodyParameter("keyword", "");

        CommonHttpRequest.commonRequest(this, "https://api.example/pro-telephone/get-pro-telephone-list", TelephoneBookListBean.class,
                CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        TelephoneBookListBean bean = (TelephoneBookListBean) data;
                        if (bean != null && bean.getList() != null) {
                            allMemberList = bean.getList();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String errorMsg) {
                    }
                });
    }
}
