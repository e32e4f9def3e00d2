/*
 * Collects a job seeker's profile (name, role, work types, expected cities, and either a skill
 * level or a head count) and submits it through CompleteFindJobViewModel. interactive() wires the
 * clicks, registers a local login receiver, subscribes to the view model, and then pre-fills the
 * form from intent extras, saved location or a passed WorkUserInfo. Each multi-choice selection is
 * held twice: as comma-joined codes in a field and as " | "-joined names in a text view. The
 * pickers read both back as their defaults. The role code 1, 2 or 3 decides which extra row is
 * shown, validated and sent.
 */
package com.dortario.mvvm.job;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortario.application.UclientApplication;
import com.dortario.common.BaseNetNewBean;
import com.dortario.common.CityInfoMode;
import com.dortario.db.datacenter.entity.KeyWord;
import com.dortario.db.datacenter.entity.WorkTypeListBean;
import com.dortario.mvvm.job.viewmodel.CompleteFindJobViewModel;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.AppPermissionDialogUtil;
import com.dortario.util.KeyBoardUtils;
import com.dortario.work.bean.SortFilterBean;
import com.dortario.work.bean.WorkUserInfo;
import com.dortario.work.dialog.DialogSelectCity;
import com.dortario.work.dialog.DialogSelectWorkType;
import com.dortario.work.dialog.DialogSingleSelect;
import com.dortario.work.utils.UserStatusUtil;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.PefrectWorkInfoBinding;
import com.torlanex.library.base.activity.BaseActivityOfViewModel;
import com.torlanex.library.base.utils.AppTextUtils;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.base.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Registered under this ARouter path so it can be opened by path string rather than by class.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/work/publish_work")
public class PerfectFindWorkerInfoActivity extends BaseActivityOfViewModel<CompleteFindJobViewModel, PefrectWorkInfoBinding> implements View.OnClickListener {
    /**
     * Created on first use and then reused, with its defaults reset from the current selection
     * before every show.
     */
    private DialogSelectWorkType workTypeDialog;
    private DialogSelectCity cityDialog;
    /**
     * Role code handled as 1, 2 or 3; initRolerLayout turns 0 into 1.
     */
    private int selectRoler;
    /**
     * Level code from the picked SortFilterBean; 0 means nothing picked and fails validation for
     * role 1.
     */
    private int selectWorkLevel;
    /**
     * Comma-joined city codes, e.g. codes 110100 and 310100 give "110100,310100"; null or empty
     * fails validation.
     */
    private String selectCityCodes;
    /**
     * Comma-joined work type codes, built the same way as the city codes; null or empty fails
     * validation.
     */
    private String selectWorkTypeIds;
    /**
     * Built on the first role-dialog open and kept for later opens.
     */
    private ArrayList<SortFilterBean> rolerList;
    /**
     * Profile from the "BEAN" extra; initRolerLayout reloads level, scale and commando count from
     * it whenever the role row is rebuilt.
     */
    private WorkUserInfo mWorkUserInfo;

    protected void subscribeObserver() {
        // Every level-list result opens a new single-select dialog with the current level
        // preselected; a null or empty list opens nothing.
        mViewModel.getWorkLevelData().observe(this, (List<SortFilterBean> data) -> {
            if (data != null && !data.isEmpty()) {
                DialogSingleSelect dialog = new DialogSingleSelect(this, data, "选择熟练度", selectWorkLevel, (Object obj) -> {
                    SortFilterBean sortFilterBean = (SortFilterBean) obj;
                    // A null pick leaves the previous level and label untouched.
                    if (sortFilterBean != null) {
                        selectWorkLevel = sortFilterBean.getCode();
                        mViewBinding.txtWorkLevel.setText(sortFilterBean.getName());
                    }

                });
                dialog.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Any non-null response counts as a successful publish.
        mViewModel.getData().observe(this, (BaseNetNewBean data) -> {
            if (data != null) {
                // The result code is set before finish() so the caller receives 297. Then a local
                // "broad_perfect_info" broadcast goes out, the card screen opens, and an empty
                // string is written under the cache key formed by the constant followed by the
                // text "false".
                setResult(297);
                finish();
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("broad_perfect_info"));
                ActionStartUtils.actionStartToMyCard(this);
                SPUtils.put(getApplicationContext(),PublishWorkerOrJobActivity.CACHE_RECRUITTYPE_DETAIL + false, "", "find_worker_cache");
            }
        });

    }

    /**
     * Fills the form in order, and later sources overwrite earlier ones: cities come from "array",
     * else from the saved location; work types come from "array1"; then a "BEAN" profile's work
     * types and expected addresses replace both when non-empty.
     */
    protected void dataObserve() {
        Intent intent = getIntent();
        WorkUserInfo bean = (WorkUserInfo) intent.getSerializableExtra("BEAN");
        ArrayList<KeyWord> cityList = (ArrayList<KeyWord>) intent.getSerializableExtra("array");
        ArrayList<KeyWord> workTypeList = (ArrayList<KeyWord>) intent.getSerializableExtra("array1");
        StringBuilder cityNameBuilder = new StringBuilder();
        StringBuilder cityCodeBuilder = new StringBuilder();
        if (cityList != null && !cityList.isEmpty()) {
            int index = 0;
            for (KeyWord mode : cityList) {
                // The index check avoids a leading separator: cities A (code 1) and B (code 2)
                // give label "A | B" and codes "1,2".
                cityNameBuilder.append(index == 0 ? mode.getName() : " | " + mode.getName());
                cityCodeBuilder.append(index == 0 ? mode.getCode() : "," + mode.getCode());
                index++;
            }
            selectCityCodes = cityCodeBuilder.toString();
            mViewBinding.txtWorkCity.setText(cityNameBuilder.toString());
        } else {
            // Used only when both the saved city name and adcode are non-empty; otherwise the city
            // stays unset and validation will ask for it.
            String loc_city_name = SPUtils.get(getApplicationContext(), "loc_city_name", "", "jlongg").toString();
            String adCode = SPUtils.get(getApplicationContext(), "adcode", "", "jlongg").toString();
            if (!TextUtils.isEmpty(loc_city_name) && !TextUtils.isEmpty(adCode)) {
                selectCityCodes = adCode;
                mViewBinding.txtWorkCity.setText(loc_city_name);
            }
        }
        StringBuilder codeBuilder = new StringBuilder();
        StringBuilder nameBuilder = new StringBuilder();
        if (workTypeList != null && !workTypeList.isEmpty()) {
            int index = 0;
            for (KeyWord bean1 : workTypeList) {
                nameBuilder.append(index == 0 ? bean1.getName() : " | " + bean1.getName());
                codeBuilder.append(index == 0 ? bean1.getCode() : "," + bean1.getCode());
                index++;
            }
            selectWorkTypeIds = codeBuilder.toString();
            mViewBinding.txtWorkType.setText(nameBuilder.toString());

        }
        if (bean != null) {
            mWorkUserInfo = bean;
            // A name is shown only if it is non-empty and lacks that fixed text. The field stays
            // editable only while verified is 0 or less.
            if (!TextUtils.isEmpty(bean.getReal_name()) && !bean.getReal_name().contains("吉工用户")) {
                mViewBinding.inputName.setText(bean.getReal_name());
                mViewBinding.inputName.setFocusable(bean.getVerified() <= 0);
            }

            // Codes outside 1–3 leave the label as it was, but the code is still stored below.
            switch (bean.getRole_type()) {
                case 1:
                    mViewBinding.txtRole.setText(R.string.workers);
                    break;
                case 2:
                    mViewBinding.txtRole.setText(R.string.foremans);
                    break;
                case 3:
                    mViewBinding.txtRole.setText(R.string.commando);
                    break;
            }
            selectRoler = bean.getRole_type();
            List<WorkTypeListBean> list = bean.getWork_type();
            if (list != null && !list.isEmpty()) {
                StringBuilder codeBuilder2 = new StringBuilder();
                StringBuilder nameBuilder2 = new StringBuilder();
                int index = 0;
                for (WorkTypeListBean bean1 : list) {
                    nameBuilder2.append(index == 0 ? bean1.getName() : " | " + bean1.getName());
                    codeBuilder2.append(index == 0 ? bean1.getCode() : "," + bean1.getCode());
                    index++;
                }
                selectWorkTypeIds = codeBuilder2.toString();
                mViewBinding.txtWorkType.setText(nameBuilder2.toString());
            }
            // Expected addresses from the profile take priority over the "array" extra and the
            // saved location.
            List<CityInfoMode> expectList = bean.getExpect_addr();
            if (expectList != null && !expectList.isEmpty()) {
                StringBuilder expectNameBuilder = new StringBuilder();
                StringBuilder expectCodeBuilder = new StringBuilder();
                int index = 0;
                for (CityInfoMode mode : expectList) {
                    expectNameBuilder.append(index == 0 ? mode.getCity_name() : " | " + mode.getCity_name());
                    expectCodeBuilder.append(index == 0 ? mode.getCity_code() : "," + mode.getCity_code());
                    index++;
                }
                selectCityCodes = expectCodeBuilder.toString();
                mViewBinding.txtWorkCity.setText(expectNameBuilder.toString());
            }
        } else {
            // With no profile, the role defaults to 1. A logged-in, verified user gets the
            // application's real name in a non-focusable field.
            selectRoler = 1;
            mViewBinding.txtRole.setText(R.string.workers);
            if (UclientApplication.isLogin()) {
                boolean flag = UserStatusUtil.getVerified() <= 0;
                mViewBinding.inputName.setFocusable(flag);
                if (!flag) {
                    mViewBinding.inputName.setText(UclientApplication.getRealName());
                }
            }
        }
        // Runs last, after selectRoler is final, so the right role-specific row is shown.
        initRolerLayout();

    }

    /**
     * 检查用户信息是否填充完整
     */
    private boolean checkPublishParameter() {
        // Checks run in order and the first failure shows a short notice and returns false. The
        // name must be 2–8 characters, all in U+4E00–U+9FA5, so a three-character Chinese name
        // passes while "Tom" fails.
        String name = AppTextUtils.getEditText(mViewBinding.inputName);
        if (TextUtils.isEmpty(name) || name.length() < 2 || name.length() > 8 || !Pattern.matches("(([\u4e00-\u9fa5]{2,8}))", name)) {
            CommonMethod.makeNoticeShort(getApplicationContext(), getString(R.string.name_null), false);
            return false;
        } else if (TextUtils.isEmpty(selectWorkTypeIds)) {
            CommonMethod.makeNoticeShort(getApplicationContext(), "请选择你的工种", false);
            return false;
        } else if (TextUtils.isEmpty(selectCityCodes)) {
            CommonMethod.makeNoticeShort(getApplicationContext(), "请选择你的期望工作地", false);
            return false;
        }
        // Role 1 needs a non-zero level. Roles 2 and 3 read the same count input and reject empty
        // text or exactly "0". Other role codes add no check.
        switch (selectRoler) {
            case 1:
                if (selectWorkLevel == 0) {
                    CommonMethod.makeNoticeShort(getApplicationContext(), "请选择你的熟练度", false);
                    return false;
                }
                break;
            case 2:
                String num = AppTextUtils.getEditText(mViewBinding.inputGroupNumber);
                if (TextUtils.isEmpty(num) || "0".equals(num)) {
                    CommonMethod.makeNoticeShort(getApplicationContext(), "请输入你的班组人数", false);
                    return false;
                }
                break;
            case 3:
                String num1 = AppTextUtils.getEditText(mViewBinding.inputGroupNumber);
                if (TextUtils.isEmpty(num1) || "0".equals(num1)) {
                    CommonMethod.makeNoticeShort(getApplicationContext(), "请输入你的队伍人数", false);
                    return false;
                }
                break;
        }
        // Submission goes ahead only if accessLogin with code 3 returns true.
        if (!AppPermissionDialogUtil.accessLogin(PerfectFindWorkerInfoActivity.this, 3)) {
            return false;
        }
        return true;
    }

    private void initWorkTypeString(List<WorkTypeListBean> list) {
        if (list != null && !list.isEmpty()) {
            int index = 0;
            StringBuilder nameBuilder = new StringBuilder();
            StringBuilder idBuilder = new StringBuilder();
            for (WorkTypeListBean bean : list) {
                // A code of 0 falls back to class_id, e.g. code 0 with class_id 12 contributes
                // "12".
                int code = bean.getCode() == 0 ? bean.getClass_id() : bean.getCode();
                nameBuilder.append(index == 0 ? bean.getName() : " | " + bean.getName());
                idBuilder.append(index == 0 ? code : "," + code);
                index++;
            }
            mViewBinding.txtWorkType.setText(nameBuilder.toString());
            selectWorkTypeIds = idBuilder.toString();
        } else {
            // A null or empty list clears both the label and the ids, so validation will ask for a
            // work type again.
            mViewBinding.txtWorkType.setText("");
            selectWorkTypeIds = null;
        }
    }

    /**
     * Unlike the work-type version, a null or empty list leaves the previous cities in place.
     */
    private void initCityString(List<CityInfoMode> list) {
        if (list != null && !list.isEmpty()) {
            int index = 0;
            StringBuilder nameBuilder = new StringBuilder();
            StringBuilder codeBuilder = new StringBuilder();
            for (CityInfoMode mode : list) {
                nameBuilder.append(index == 0 ? mode.getCity_name() : " | " + mode.getCity_name());
                codeBuilder.append(index == 0 ? mode.getCity_code() : "," + mode.getCity_code());
                index++;
            }
            mViewBinding.txtWorkCity.setText(nameBuilder.toString());
            selectCityCodes = codeBuilder.toString();

        }
    }

    private void showWorkTypeDialog() {
        if (workTypeDialog == null) {
            workTypeDialog = new DialogSelectWorkType(this, true, 3, (Object obj) -> {
                if (obj instanceof List) {
                    List<WorkTypeListBean> list = (List<WorkTypeListBean>) obj;
                    if (list.size() > 0) {
                        initWorkTypeString(list);
                    } else {
                        mViewBinding.txtWorkType.setText("");
                        selectWorkTypeIds = null;
                    }
                }
            });
        }
        // The label split pattern matches space, bar, space, which is the separator used when
        // joining names, so names line up by position with the split codes.
        workTypeDialog.setDefaultCodes(!TextUtils.isEmpty(selectWorkTypeIds) ? selectWorkTypeIds.split(",") : null, !TextUtils.isEmpty(mViewBinding.txtWorkType.getText().toString()) ? mViewBinding.txtWorkType.getText().toString().split(" \\|\\ ") : null, 3);
        workTypeDialog.setAlpha(true);
        workTypeDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private void showCityDialog() {
        if (cityDialog == null) {
            // The callback dismisses the dialog first. A non-list result changes nothing, and an
            // empty list clears the cities.
            cityDialog = new DialogSelectCity(this, true, 2,false, false,false, null,(Object obj) -> {
                cityDialog.dismiss();
                if (obj instanceof List) {
                    List<CityInfoMode> list = (List<CityInfoMode>) obj;
                    if (list.size() > 0) {
                        initCityString(list);
                    } else {
                        mViewBinding.txtWorkCity.setText("");
                        selectCityCodes = null;
                    }
                }

            });
        }
        cityDialog.setDefaultCodes(!TextUtils.isEmpty(selectCityCodes) ? selectCityCodes.split(",") : null, 2);
        cityDialog.setAlpha(true);
        cityDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Both inputs lose the keyboard on every click before any dialog opens.
        KeyBoardUtils.closeKeyboard(mViewBinding.inputGroupNumber, getApplicationContext());
        KeyBoardUtils.closeKeyboard(mViewBinding.inputName, getApplicationContext());
        switch (v.getId()) {
            case R.id.txt_work_type://选择工种
                showWorkTypeDialog();
                break;
            case R.id.btn_publish://提交
                if (checkPublishParameter()) {
                    // The role is sent as text and the "STRING" extra is passed through. Only one
                    // of level, group count or team count is non-null, chosen by role: role 2 with
                    // input "5" sends null, "5", null.
                    mViewModel.requestPublishWorker(AppTextUtils.getEditText(mViewBinding.inputName), selectRoler + "", selectWorkTypeIds, selectCityCodes, getIntent().getStringExtra("STRING"),
                            selectRoler == 1 ? selectWorkLevel + "" : null,
                            selectRoler == 2 ? AppTextUtils.getEditText(mViewBinding.inputGroupNumber) : null,
                            selectRoler == 3 ? AppTextUtils.getEditText(mViewBinding.inputGroupNumber) : null);
                }
                break;
            case R.id.txt_role:
                showRolerDialog();
                break;
            case R.id.txt_work_city:
                showCityDialog();
                break;
            case R.id.txt_work_level:
                // This only requests the list; the dialog opens from the observer in
                // subscribeObserver.
                mViewModel.requestWorkLevel();
                break;

        }
    }

    private void showRolerDialog() {
        boolean all = false;
        // After the first build, the list is reused with the checked flags set at that time, while
        // the dialog is also handed the current selectRoler.
        if (rolerList != null && rolerList.size() > 0) {
            DialogSingleSelect dialog = new DialogSingleSelect(this, rolerList, "选择身份", selectRoler, (Object obj) -> {
                if (obj != null) {
                    SortFilterBean sortFilterBean = (SortFilterBean) obj;

                    // Re-picking the current role returns early, so the role row is not rebuilt
                    // and typed counts survive.
                    if (sortFilterBean.getCode() == selectRoler) {
                        return;
                    }
                    selectRoler = sortFilterBean.getCode();
                    mViewBinding.txtRole.setText(sortFilterBean.getName());
                    initRolerLayout();
                }
            });
            dialog.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            rolerList = new ArrayList<>();
            rolerList.add(new SortFilterBean(getApplicationContext().getString(R.string.workers), selectRoler != 0 && selectRoler == 1, 1));
            rolerList.add(new SortFilterBean(getApplicationContext().getString(R.string.foremans), selectRoler != 0 && selectRoler == 2, 2));
            rolerList.add(new SortFilterBean(getApplicationContext().getString(R.string.commando), selectRoler != 0 && selectRoler == 3 ? true : all, 3));
            // Called again now that the list is filled, so it takes the branch above and shows the
            // dialog.
            showRolerDialog();
        }

    }

    private void initRolerLayout() {
        // Turns an unset role into 1 before choosing the layout, which also fixes selectRoler for
        // later validation and submission.
        if (selectRoler == 0) {
            selectRoler = 1;
        }
        switch (selectRoler) {
            case 1:
                mViewBinding.txtRolerTips4.setText("熟练度");
                mViewBinding.inputGroupNumber.setVisibility(View.GONE);
                mViewBinding.inputGroupNumberUnit.setVisibility(View.GONE);
                mViewBinding.txtWorkLevel.setVisibility(View.VISIBLE);
                // Rebuilding role 1 resets selectWorkLevel to the profile's level, replacing any
                // level picked earlier in this session.
                if (mWorkUserInfo != null && mWorkUserInfo.getWork_level() != null) {
                    mViewBinding.txtWorkLevel.setText(mWorkUserInfo.getWork_level().getName());
                    selectWorkLevel = mWorkUserInfo.getWork_level().getCode();
                }
                break;
            case 2:
                mViewBinding.txtRolerTips4.setText("班组人数");
                mViewBinding.inputGroupNumber.setVisibility(View.VISIBLE);
                mViewBinding.inputGroupNumberUnit.setVisibility(View.VISIBLE);
                mViewBinding.inputGroupNumber.setHint("请输入班组人数");
                mViewBinding.txtWorkLevel.setVisibility(View.GONE);
                if (mWorkUserInfo != null) {
                    // Roles 2 and 3 share one input. A profile value of 0 shows as empty, and
                    // without a profile the typed text carries over when the role changes.
                    mViewBinding.inputGroupNumber.setText(mWorkUserInfo.getScale() != 0 ? mWorkUserInfo.getScale() + "" : "");
                }
                break;
            case 3:
                mViewBinding.txtRolerTips4.setText("队伍人数");
                mViewBinding.inputGroupNumber.setVisibility(View.VISIBLE);
                mViewBinding.inputGroupNumberUnit.setVisibility(View.VISIBLE);
                mViewBinding.inputGroupNumber.setHint("请输入队伍人数");
                mViewBinding.txtWorkLevel.setVisibility(View.GONE);
                if (mWorkUserInfo != null) {
                    mViewBinding.inputGroupNumber.setText(mWorkUserInfo.getCommando_person() != 0 ? mWorkUserInfo.getCommando_person() + "" : "");
                }
                break;
        }
    }


    @Override
    protected void interactive() {
        setTextTitleOld(R.string.perfect_info);

        // The publish button is looked up by id, while the other clickable views come from the
        // binding.
        setOnClick(findViewById(R.id.btn_publish), mViewBinding.txtRole, mViewBinding.txtWorkType, mViewBinding.txtWorkLevel, mViewBinding.txtWorkCity);
        // The receiver and observers are set up before dataObserve fills the form.
        registerReceiver();
        subscribeObserver();
        dataObserve();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("POST_LOGIN_SUCCESS");
        // Stored in the inherited receiver field and registered through the base class's
        // registerLocal.
        receiver = new MessageBroadcast();
        registerLocal(receiver, filter);
    }

    class MessageBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Applies the same name rule as dataObserve's no-profile branch once a login succeeds:
            // a verified user gets the real name in a locked field.
            if ("POST_LOGIN_SUCCESS".equals(action)) {
                boolean flag = UserStatusUtil.getVerified() <= 0;
                mViewBinding.inputName.setFocusable(flag);
                if (!flag) {
                    mViewBinding.inputName.setText(UclientApplication.getRealName());
                }
            }
        }
    }
}
