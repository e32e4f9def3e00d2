/*
 * Shows one phone-book contact loaded from the server and lets the user edit or delete it.
 * onCreate reads the classType, group_id and pro_tel_id extras, and getDetailData posts them so
 * that showUI can fill the read-only widgets while status is 0. Tapping the right title once
 * switches status to 1 and refills the editable widgets; tapping it again opens a delete
 * confirmation that leads to delData. In edit mode the save button validates up to two phone rows,
 * joins the phones and group ids into comma lists and posts them through editInfo, whose success
 * returns the screen to view mode and reloads. Group choices come back from a separate picker
 * route through onActivityResult; phoneList, catListBeanList, personnelBean and status are shared
 * between the click handlers, showUI and the request callbacks.
 */
package com.torlanex.telephonebook.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.BaseActivity;
import com.dortario.util.AppTextUtils;
import com.dortario.util.BackGroundUtil;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.StrUtil;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityPersonnelDetailEditBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.telephonebook.bean.PersonnelDetailBean;
import com.torlanex.telephonebook.bean.SelectGroupBean;
import com.torlanex.telephonebook.dialog.CallPhoneDialog;
import com.torlanex.telephonebook.dialog.DelMemberInfoDialog;
import com.jz.basic.tools.DisplayUtils;
import com.jz.common.utils.CallPhoneUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 通讯录人员详情
 */
@Route(path = "/personnel/detail/edit")
public class PersonnelDetailEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Binding for the whole screen; every row, edit field and icon touched below is reached
     * through it.
     */
    private ActivityPersonnelDetailEditBinding viewBinding;
    /**
     * Title bar bound from the same root view, so the title and right-title views must be part of
     * the inflated layout.
     */
    private NavigationRightTitleBinding titleBinding;
    /**
     * Request keys read once from the launch extras and sent unchanged with the detail, edit and
     * delete requests, and passed on to the group picker.
     */
    private String class_type, group_id;
    /**
     * Id of the contact being shown; stays 0 when the extra is absent.
     */
    private int pro_tel_id;
    /**
     * 0 means view mode and 1 means edit mode; it is set to 1 by the right title and set back to 0
     * only after a successful save.
     */
    private int status = 0;

    /**
     * Numbers of the contact: set from the detail response in showUI and rebuilt from the edit
     * rows when saving; the call icon reads it.
     */
    private List<String> phoneList;
    /**
     * Groups of the contact, at most three of which get rows in edit mode; delGroup removes from
     * it and the picker result replaces its contents.
     */
    private List<PersonnelDetailBean.CatListBean> catListBeanList;
    /**
     * Last detail response, null until the first detail request succeeds; showUI ignores a null
     * bean.
     */
    private PersonnelDetailBean personnelBean;

    /**
     * Order matters here: the view is inflated before setContentView, and initView runs before
     * getDetailData because the request uses the extras it reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityPersonnelDetailEditBinding.inflate(LayoutInflater.from(this));
        titleBinding = NavigationRightTitleBinding.bind(viewBinding.getRoot());
        setContentView(viewBinding.getRoot());
        initView();
        getDetailData();
    }

    /**
     * Reads the launch extras and sets the initial view-mode titles and click handlers; when there
     * is no intent, the keys stay null and pro_tel_id stays 0.
     */
    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            class_type = bundle.getString("classType");
            group_id = bundle.getString("group_id");
            // Missing id falls back to 0.
            pro_tel_id = bundle.getInt("pro_tel_id", 0);
        }

        // Starting titles for view mode; the right title text is flipped between edit and delete
        // by onClick and editInfo.
        titleBinding.title.setText("人员详情");
        titleBinding.rightTitle.setText("编辑");

        // Every clickable view is routed to onClick; a view left out of this list gets no handler.
        setOnClick(titleBinding.rightTitle, viewBinding.imgCall, viewBinding.layoutConfirm,
                viewBinding.imgAddPhone, viewBinding.imgPhoneOneDel,
                viewBinding.imgPhoneTwoDel, viewBinding.imgGroupOneDel,
                viewBinding.imgGroupTwoDel, viewBinding.imgGroupThreeDel,
                viewBinding.imgSelectGroup);

    }

    /**
     * Registers this activity as the click listener for each view given.
     */
    private void setOnClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Dispatches on the clicked view's id; ids that match no case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The right title id is taken from a different R class than the other cases, so it has
            // to match the right_title view in the title layout.
            case com.torlanex.workerimpl.R.id.right_title://编辑/删除
                // From view mode: show the edit layout and the save button, set status to 1 before
                // showUI so that it fills the editable widgets, and pass true so the phone rows
                // are refilled from the bean.
                if (status == 0) {
                    viewBinding.layoutEdit.setVisibility(View.VISIBLE);
                    viewBinding.layoutNormal.setVisibility(View.GONE);
                    viewBinding.layoutConfirm.setVisibility(View.VISIBLE);
                    viewBinding.viewEmpty.setVisibility(View.VISIBLE);
                    status = 1;
                    titleBinding.rightTitle.setText("删除");
                    titleBinding.title.setText("编辑人员");
                    showUI(personnelBean, status, true);
                } else {
                    new DelMemberInfoDialog(this, new DelMemberInfoDialog.OnDelListener() {
                        @Override
                        public void doDel() {
                            delData();
                        }
                    }).show();
                }

                break;
            case R.id.img_call://拨打电话
                // One number dials directly and two open a chooser; a null list or any other size
                // does nothing.
                if (phoneList != null) {
                    if (phoneList.size() == 1) {
                        CallPhoneUtil.callPhone(this, phoneList.get(0));
                    } else if (phoneList.size() == 2) {
                        showCallDialog(phoneList);
                    }
                }
                break;
            // Validation order is name, then at least one phone, then the format of each non-empty
            // phone; the first failure shows a short notice and returns without sending anything.
            case R.id.layout_confirm://保存
                if (AppTextUtils.checkInputIsEmpty(viewBinding.etName)) {
                    CommonMethod.makeNoticeShort(this, "请填写姓名", false);
                    return;
                }
                // Both fields empty means no number at all; a row hidden by its delete icon has
                // had its text cleared, so it counts as empty here.
                if (StrUtil.isNull(viewBinding.etPhone.getText().toString().trim())
                        && StrUtil.isNull(viewBinding.etPhoneTwo.getText().toString().trim())) {
                    CommonMethod.makeNoticeShort(this, "请填写电话号码", false);
                    return;
                }

                // Each filled field must pass StrUtil.isMobileNum; an empty field is skipped, so
                // one valid number is enough.
                if (!TextUtils.isEmpty(viewBinding.etPhone.getText().toString().trim())
                        && !StrUtil.isMobileNum(viewBinding.etPhone.getText().toString().trim())) {
                    CommonMethod.makeNoticeShort(this, getString(R.string.input_sure_mobile), false);
                    return;
                }
                if (!TextUtils.isEmpty(viewBinding.etPhoneTwo.getText().toString().trim())
                        && !StrUtil.isMobileNum(viewBinding.etPhoneTwo.getText().toString().trim())) {
                    CommonMethod.makeNoticeShort(this, getString(R.string.input_sure_mobile), false);
                    return;
                }
                // phoneList is rebuilt from the visible, non-empty rows only, so a row removed with
                // its delete icon is left out of the request.
                if (phoneList != null && phoneList.size() > 0) {
                    phoneList.clear();
                }
                if (phoneList == null) {
                    phoneList = new ArrayList<>();
                }
                if (viewBinding.layoutPhoneOne.getVisibility() == View.VISIBLE
                        && !TextUtils.isEmpty(viewBinding.etPhone.getText().toString().trim())) {
                    phoneList.add(viewBinding.etPhone.getText().toString().trim());
                }
                if (viewBinding.layoutPhoneTwo.getVisibility() == View.VISIBLE
                        && !TextUtils.isEmpty(viewBinding.etPhoneTwo.getText().toString().trim())) {
                    phoneList.add(viewBinding.etPhoneTwo.getText().toString().trim());
                }
                // Joins the kept numbers with commas and no trailing comma, for example ["111",
                // "222"] gives "111,222" and a single number gives just that number.
                StringBuffer telephoneBuffer = new StringBuffer();
                for (int i = 0; i < phoneList.size(); i++) {
                    if (i != phoneList.size() - 1) {
                        telephoneBuffer.append(phoneList.get(i) + ",");
                    } else {
                        telephoneBuffer.append(phoneList.get(i));
                    }
                }
                // Group ids are joined the same way, for example ids 5 and 9 give "5,9"; a null or
                // empty list leaves the buffer empty, so category_ids is sent as an empty string.
                StringBuffer catIdBuffer = new StringBuffer();
                if (catListBeanList != null && catListBeanList.size() > 0) {
                    for (int i = 0; i < catListBeanList.size(); i++) {
                        if (i != catListBeanList.size() - 1) {
                            catIdBuffer.append(catListBeanList.get(i).getCat_id() + ",");
                        } else {
                            catIdBuffer.append(catListBeanList.get(i).getCat_id());
                        }
                    }
                }
                editInfo(telephoneBuffer.toString(), catIdBuffer.toString());
                break;
            // Opens the picker with the current groups under the key "STRING" and request code 1;
            // the choice comes back through onActivityResult. The cast to Serializable requires
            // the list object to implement it, and a null list passes the cast.
            case R.id.img_select_group://选择分组
                Bundle bundle = new Bundle();
                bundle.putString("classType", class_type);
                bundle.putString("group_id", group_id);
                bundle.putSerializable("STRING", (Serializable) catListBeanList);
                ARouter.getInstance().build("/select/group").with(bundle).navigation(this, 1);
                break;
            // Reveals the missing phone row (row two if row one is showing, otherwise row one),
            // gives row two a 10dp top margin, shows both delete icons and hides the add icon,
            // since at most two rows exist.
            case R.id.img_add_phone:
                if (viewBinding.layoutPhoneOne.getVisibility() == View.VISIBLE) {
                    viewBinding.layoutPhoneTwo.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params22 = (LinearLayout.LayoutParams) viewBinding.layoutPhoneTwo.getLayoutParams();
                    params22.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                    viewBinding.layoutPhoneTwo.setLayoutParams(params22);
                } else {
                    viewBinding.layoutPhoneOne.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params221 = (LinearLayout.LayoutParams) viewBinding.layoutPhoneTwo.getLayoutParams();
                    params221.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                    viewBinding.layoutPhoneTwo.setLayoutParams(params221);
                }
                viewBinding.imgPhoneOneDel.setVisibility(View.VISIBLE);
                viewBinding.imgPhoneTwoDel.setVisibility(View.VISIBLE);
                viewBinding.imgAddPhone.setVisibility(View.GONE);
                break;
            // Clearing the text keeps the removed number out of validation and the rebuilt
            // phoneList. Hiding row two's delete icon stops the last row from being removed, and
            // row two's margin drops to 0 because it is now the top row.
            case R.id.img_phone_one_del:
                viewBinding.etPhone.setText("");
                viewBinding.layoutPhoneOne.setVisibility(View.GONE);
                viewBinding.imgPhoneTwoDel.setVisibility(View.GONE);
                viewBinding.imgAddPhone.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewBinding.layoutPhoneTwo.getLayoutParams();
                params2.setMargins(0, 0, 0, 0);
                viewBinding.layoutPhoneTwo.setLayoutParams(params2);
                break;
            // Mirrors the row-one case; row one stays on top, so no margin change is needed.
            case R.id.img_phone_two_del:
                viewBinding.etPhoneTwo.setText("");
                viewBinding.layoutPhoneTwo.setVisibility(View.GONE);
                viewBinding.imgPhoneOneDel.setVisibility(View.GONE);
                viewBinding.imgAddPhone.setVisibility(View.VISIBLE);
                break;
            // The three group delete icons share one handler that works out which entry to remove.
            case R.id.img_group_one_del:
            case R.id.img_group_two_del:
            case R.id.img_group_three_del:
                delGroup(v.getId());
                break;
        }
    }

    /**
     * Removes the tapped group from catListBeanList and hides its row. The list compacts after
     * each removal but the rows keep their places, so the index depends on the current size and on
     * which rows are still visible. Trace: with three groups, deleting row two removes index 1,
     * leaving [g0, g2] shown in rows one and three; deleting row three then hits case 2 and
     * removes index 1, leaving [g0].
     */
    private void delGroup(int id) {
        if (catListBeanList != null && catListBeanList.size() > 0) {
            switch (catListBeanList.size()) {//原来分组的数量
                // Only one group is left, so whichever row was tapped holds index 0; the select
                // icon moves up with no margin because no row remains above it.
                case 1:
                    if (id == R.id.img_group_one_del) {//删除第一个分组
                        catListBeanList.remove(0);
                        viewBinding.layoutGroupOne.setVisibility(View.GONE);
                        viewBinding.viewLineOne.setVisibility(View.GONE);
                        viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.imgSelectGroup.getLayoutParams();
                        params.setMargins(0, 0, 0, 0);
                        viewBinding.imgSelectGroup.setLayoutParams(params);
                    } else if (id == R.id.img_group_two_del) {
                        catListBeanList.remove(0);
                        viewBinding.layoutGroupTwo.setVisibility(View.GONE);
                        viewBinding.viewLineTwo.setVisibility(View.GONE);
                        viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.imgSelectGroup.getLayoutParams();
                        params.setMargins(0, 0, 0, 0);
                        viewBinding.imgSelectGroup.setLayoutParams(params);
                    } else if (id == R.id.img_group_three_del) {
                        catListBeanList.remove(0);
                        viewBinding.layoutGroupThree.setVisibility(View.GONE);
                        viewBinding.viewLineThree.setVisibility(View.GONE);
                        viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.imgSelectGroup.getLayoutParams();
                        params.setMargins(0, 0, 0, 0);
                        viewBinding.imgSelectGroup.setLayoutParams(params);
                    }
                    break;
                case 2:
                    // The first entry goes; whichever of rows two and three is still visible
                    // becomes the top row and loses its top margin.
                    if (id == R.id.img_group_one_del) {
                        catListBeanList.remove(0);
                        viewBinding.layoutGroupOne.setVisibility(View.GONE);
                        viewBinding.viewLineOne.setVisibility(View.GONE);
                        viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);

                        if (viewBinding.layoutGroupTwo.getVisibility() == View.VISIBLE) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.layoutGroupTwo.getLayoutParams();
                            params.setMargins(0, 0, 0, 0);
                            viewBinding.layoutGroupTwo.setLayoutParams(params);
                        } else {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.layoutGroupThree.getLayoutParams();
                            params.setMargins(0, 0, 0, 0);
                            viewBinding.layoutGroupThree.setLayoutParams(params);
                        }

                    } else if (id == R.id.img_group_two_del) {
                        // When row one is still shown, row two holds index 1. Otherwise rows two
                        // and three are the only ones left, row two holds index 0, and row three
                        // becomes the top row.
                        if (viewBinding.layoutGroupOne.getVisibility() == View.VISIBLE) {
                            catListBeanList.remove(1);
                            viewBinding.layoutGroupTwo.setVisibility(View.GONE);
                            viewBinding.viewLineTwo.setVisibility(View.GONE);
                            viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                        } else {
                            catListBeanList.remove(0);
                            viewBinding.layoutGroupTwo.setVisibility(View.GONE);
                            viewBinding.viewLineTwo.setVisibility(View.GONE);
                            viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.layoutGroupThree.getLayoutParams();
                            params.setMargins(0, 0, 0, 0);
                            viewBinding.layoutGroupThree.setLayoutParams(params);
                        }


                    } else if (id == R.id.img_group_three_del) {
                        // With two groups, row three is handled as the second entry, index 1.
                        catListBeanList.remove(1);
                        viewBinding.layoutGroupThree.setVisibility(View.GONE);
                        viewBinding.viewLineThree.setVisibility(View.GONE);
                        viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                    }
                    // One group still remains, so the select icon sits below it with a 10dp top
                    // margin; the icon is made visible again because showUI hides it when three
                    // groups are shown.
                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewBinding.imgSelectGroup.getLayoutParams();
                    params2.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                    viewBinding.imgSelectGroup.setLayoutParams(params2);
                    break;
                case 3:
                    // All three rows are visible, so the rows map directly to indexes 0, 1 and 2.
                    if (id == R.id.img_group_one_del) {
                        catListBeanList.remove(0);
                        viewBinding.layoutGroupOne.setVisibility(View.GONE);
                        viewBinding.viewLineOne.setVisibility(View.GONE);
                        viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.layoutGroupTwo.getLayoutParams();
                        params.setMargins(0, 0, 0, 0);
                        viewBinding.layoutGroupTwo.setLayoutParams(params);
                    } else if (id == R.id.img_group_two_del) {
                        catListBeanList.remove(1);
                        viewBinding.layoutGroupTwo.setVisibility(View.GONE);
                        viewBinding.viewLineTwo.setVisibility(View.GONE);
                        viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                    } else if (id == R.id.img_group_three_del) {
                        catListBeanList.remove(2);
                        viewBinding.layoutGroupThree.setVisibility(View.GONE);
                        viewBinding.viewLineThree.setVisibility(View.GONE);
                        viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                    }
                    LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) viewBinding.imgSelectGroup.getLayoutParams();
                    params3.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                    viewBinding.imgSelectGroup.setLayoutParams(params3);
                    break;
            }
        }
    }

    /**
     * Reads the first two entries, so the list must hold at least two numbers. It shows the
     * chooser popup at the bottom centre and dims the window to alpha 0.5.
     */
    private void showCallDialog(List<String> phones) {
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, phones.get(0), phones.get(1));
        callPhoneDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        BackGroundUtil.backgroundAlpha(this, 0.5f);
    }


    /**
     * Posts the three launch keys and, on success, stores the bean and renders it with the current
     * status and with the phone section included. It runs at start and again after each successful
     * save.
     */
    private void getDetailData() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("pro_tel_id", String.valueOf(pro_tel_id));
        CommonHttpRequest.commonRequest(this, "https://napi.example/jgb-pro-telephone/pro-telephone-detail", PersonnelDetailBean.class
                , CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onFailure(HttpException e, String msg) {

                    }

                    @Override
                    public void onSuccess(Object object) {
                        PersonnelDetailBean bean = (PersonnelDetailBean) object;
                        personnelBean = bean;
                        // Uses the status field, so the reload after a save renders view mode,
                        // since editInfo resets status to 0 before calling here.
                        showUI(personnelBean, status, true);
                    }
                });
    }


    /***展示UI
     * @param bean 数据
     * @param status 0：普通状态，1：编辑状态
     * */
    private void showUI(PersonnelDetailBean bean, int status, boolean isShowPhone) {
        if (bean != null) {
            //头像
            if (!TextUtils.isEmpty(bean.getUsername())) {
                if (status == 0) {
                    viewBinding.head.setView(bean.getHeadpic(), bean.getUsername(), 0);
                    viewBinding.tvNormalName.setText(bean.getUsername());
                } else {
                    viewBinding.headEdit.setView(bean.getHeadpic(), bean.getUsername(), 0);
                    viewBinding.etName.setText(bean.getUsername());
                    // Puts the cursor after the prefilled name.
                    viewBinding.etName.setSelection(bean.getUsername().length());
                }
            }

            //备注
            if (!TextUtils.isEmpty(bean.getRemark())) {
                if (status == 0) {
                    viewBinding.layoutMark.setVisibility(View.VISIBLE);
                    viewBinding.tvMark.setText(bean.getRemark());
                } else {
                    viewBinding.etMark.setText(bean.getRemark());
                }
            } else {
                if (status == 0) {
                    viewBinding.layoutMark.setVisibility(View.GONE);
                }
            }

            //一个或者多个电话
            if (isShowPhone) {
                // A null or empty number list leaves phoneList and the phone rows untouched.
                if (bean.getRelation_telephone_data() != null && bean.getRelation_telephone_data().size() > 0) {
                    phoneList = bean.getRelation_telephone_data();
                    // Two or more numbers: only the first two are shown, and in edit mode the add
                    // icon is hidden because both rows are in use.
                    if (phoneList.size() > 1) {//有两个号码
                        if (status == 0) {
                            viewBinding.tvPhoneTwo.setVisibility(View.VISIBLE);
                            viewBinding.tvPhoneOne.setText(phoneList.get(0));
                            viewBinding.tvPhoneTwo.setText(phoneList.get(1));
                        } else {
                            viewBinding.layoutPhoneOne.setVisibility(View.VISIBLE);
                            viewBinding.layoutPhoneTwo.setVisibility(View.VISIBLE);
                            viewBinding.etPhone.setText(phoneList.get(0));
                            viewBinding.etPhoneTwo.setText(phoneList.get(1));
                            viewBinding.imgAddPhone.setVisibility(View.GONE);
                        }
                    } else {
                        // Only one number: view mode hides the second line, and edit mode clears
                        // and hides row two and shows the add icon so a second number can be
                        // entered.
                        if (status == 0) {//只有一个号码
                            viewBinding.tvPhoneOne.setText(phoneList.get(0));
                            viewBinding.imgPhoneOneDel.setVisibility(View.GONE);
                            viewBinding.tvPhoneTwo.setVisibility(View.GONE);
                        } else {
                            viewBinding.etPhoneTwo.setText("");
                            viewBinding.layoutPhoneTwo.setVisibility(View.GONE);
                            viewBinding.layoutPhoneOne.setVisibility(View.VISIBLE);
                            viewBinding.etPhone.setText(phoneList.get(0));
                            viewBinding.imgAddPhone.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }


            //分组
            if (bean.getCat_list() != null && bean.getCat_list().size() > 0) {
                // catListBeanList is taken from the bean, so later removals and picker results
                // work on the list that the bean returns.
                catListBeanList = bean.getCat_list();
                if (status == 0) {
                    viewBinding.layoutGroup.setVisibility(View.VISIBLE);
                    // View mode joins the names with "、" and no trailing separator, for example A,
                    // B and C give "A、B、C".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < catListBeanList.size(); i++) {
                        if (i != catListBeanList.size() - 1) {//非最后一个，后面拼接"、"
                            stringBuffer.append(catListBeanList.get(i).getCat_name() + "、");
                        } else {
                            stringBuffer.append(catListBeanList.get(i).getCat_name());
                        }
                    }
                    viewBinding.tvNormalGroupName.setText(stringBuffer.toString());
                } else {
                    // Edit mode shows one row per group for sizes one to three; a larger size
                    // matches no case and leaves the rows as they were.
                    switch (catListBeanList.size()) {//原来分组的数量
                        // One group: only row one is shown, and the select icon follows it with a
                        // 10dp top margin.
                        case 1:
                            viewBinding.layoutGroupOne.setVisibility(View.VISIBLE);
                            viewBinding.viewLineOne.setVisibility(View.VISIBLE);
                            viewBinding.layoutGroupTwo.setVisibility(View.GONE);
                            viewBinding.viewLineTwo.setVisibility(View.GONE);
                            viewBinding.layoutGroupThree.setVisibility(View.GONE);
                            viewBinding.viewLineThree.setVisibility(View.GONE);
                            viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                            viewBinding.tvGroupOne.setText(catListBeanList.get(0).getCat_name());
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.imgSelectGroup.getLayoutParams();
                            params.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                            viewBinding.imgSelectGroup.setLayoutParams(params);
                            break;
                        // Two groups: rows one and two are shown, row two and the select icon each
                        // get a 10dp top margin, and row three is hidden.
                        case 2:
                            viewBinding.layoutGroupOne.setVisibility(View.VISIBLE);
                            viewBinding.viewLineOne.setVisibility(View.VISIBLE);
                            viewBinding.layoutGroupTwo.setVisibility(View.VISIBLE);
                            viewBinding.viewLineTwo.setVisibility(View.VISIBLE);
                            viewBinding.layoutGroupThree.setVisibility(View.GONE);
                            viewBinding.viewLineThree.setVisibility(View.GONE);
                            viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewBinding.imgSelectGroup.getLayoutParams();
                            params2.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                            viewBinding.imgSelectGroup.setLayoutParams(params2);
                            viewBinding.tvGroupOne.setText(catListBeanList.get(0).getCat_name());
                            viewBinding.tvGroupTwo.setText(catListBeanList.get(1).getCat_name());
                            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) viewBinding.layoutGroupTwo.getLayoutParams();
                            params3.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                            viewBinding.layoutGroupTwo.setLayoutParams(params3);
                            break;
                        // Three groups fill every row, so the select icon is hidden; it comes back
                        // through delGroup once a group is removed.
                        case 3:
                            viewBinding.layoutGroupOne.setVisibility(View.VISIBLE);
                            viewBinding.viewLineOne.setVisibility(View.VISIBLE);
                            viewBinding.layoutGroupTwo.setVisibility(View.VISIBLE);
                            viewBinding.viewLineTwo.setVisibility(View.VISIBLE);
                            viewBinding.layoutGroupThree.setVisibility(View.VISIBLE);
                            viewBinding.viewLineThree.setVisibility(View.VISIBLE);
                            viewBinding.imgSelectGroup.setVisibility(View.GONE);
                            viewBinding.tvGroupOne.setText(catListBeanList.get(0).getCat_name());
                            viewBinding.tvGroupTwo.setText(catListBeanList.get(1).getCat_name());
                            viewBinding.tvGroupThree.setText(catListBeanList.get(2).getCat_name());
                            LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) viewBinding.layoutGroupTwo.getLayoutParams();
                            params4.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                            viewBinding.layoutGroupTwo.setLayoutParams(params4);
                            LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) viewBinding.layoutGroupThree.getLayoutParams();
                            params5.setMargins(0, DisplayUtils.dp2px(this, 10), 0, 0);
                            viewBinding.layoutGroupThree.setLayoutParams(params5);
                            break;
                    }
                }

            } else {
                // No groups: every row is hidden and the select icon sits at the top with no
                // margin; in view mode the whole group section is hidden.
                viewBinding.layoutGroupOne.setVisibility(View.GONE);
                viewBinding.viewLineOne.setVisibility(View.GONE);
                viewBinding.layoutGroupTwo.setVisibility(View.GONE);
                viewBinding.viewLineTwo.setVisibility(View.GONE);
                viewBinding.layoutGroupThree.setVisibility(View.GONE);
                viewBinding.viewLineThree.setVisibility(View.GONE);
                viewBinding.imgSelectGroup.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.imgSelectGroup.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                viewBinding.imgSelectGroup.setLayoutParams(params);
                if (status == 0) {
                    viewBinding.layoutGroup.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends the trimmed name and remark, the comma-joined phones and group ids, and the three
     * keys. On success it switches back to view mode, broadcasts "update_telephone_book_home" to
     * local receivers and reloads the detail.
     */
    private void editInfo(String telephone, String ids) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("username", viewBinding.etName.getText().toString().trim());
        params.addBodyParameter("telephone", telephone);
        params.addBodyParameter("category_ids", ids);
        params.addBodyParameter("remark", viewBinding.etMark.getText().toString().trim());
        params.addBodyParameter("pro_tel_id", String.valueOf(pro_tel_id));
        CommonHttpRequest.commonRequest(this, "https://napi.example/jgb-pro-telephone/edit-pro-telephone", PersonnelDetailBean.class
                , CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onFailure(HttpException e, String msg) {

                    }

                    @Override
                    public void onSuccess(Object object) {
                        viewBinding.layoutNormal.setVisibility(View.VISIBLE);
                        viewBinding.layoutEdit.setVisibility(View.GONE);
                        viewBinding.layoutConfirm.setVisibility(View.GONE);
                        viewBinding.viewEmpty.setVisibility(View.GONE);
                        // status must be 0 before getDetailData, because its callback renders with
                        // the field's value.
                        status = 0;
                        titleBinding.rightTitle.setText("编辑");
                        titleBinding.title.setText("人员详情");
                        LocalBroadcastManager.getInstance(PersonnelDetailEditActivity.this).sendBroadcast(new Intent("update_telephone_book_home"));
                        getDetailData();

                    }
                });
    }

    /**
     * Posts the three keys with the response parsed as a plain Object. On success it broadcasts
     * the same update action and closes the screen.
     */
    private void delData() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("pro_tel_id", String.valueOf(pro_tel_id));
        CommonHttpRequest.commonRequest(this, "https://napi.example/jgb-pro-telephone/del-pro-telephone", Object.class
                , CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onFailure(HttpException e, String msg) {

                    }

                    @Override
                    public void onSuccess(Object object) {
                        LocalBroadcastManager.getInstance(PersonnelDetailEditActivity.this).sendBroadcast(new Intent("update_telephone_book_home"));
                        finish();
                    }
                });
    }

    /**
     * Only result code 304 carrying data is handled, and the request code is not checked. A
     * non-empty selection replaces the groups, while an empty or missing one leaves them
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 304 && data != null) {
            List<SelectGroupBean> catList = (List<SelectGroupBean>) data.getSerializableExtra("select_group_data");
            if (catList != null && catList.size() > 0) {
                // The existing list is cleared and refilled rather than replaced, so any other
                // holder of the same list object sees the new groups.
                if (catListBeanList != null && catListBeanList.size() > 0) {
                    catListBeanList.clear();
                }
                if (catListBeanList == null) {
                    catListBeanList = new ArrayList<>();
                }
                // Copies each picked id and name into a new group entry, keeping the picker's
                // order.
                for (SelectGroupBean bean : catList) {
                    PersonnelDetailBean.CatListBean updateBean = new PersonnelDetailBean.CatListBean();
                    updateBean.setCat_id(bean.getId());
                    updateBean.setCat_name(bean.getCat_name());
                    catListBeanList.add(updateBean);
                }
                // Writes the groups back to personnelBean, which therefore has to be loaded by
                // now. showUI is then called with false so phone rows being edited are not
                // overwritten.
                personnelBean.setCat_list(catListBeanList);
                showUI(personnelBean, status, false);
            }
        }
    }
}
