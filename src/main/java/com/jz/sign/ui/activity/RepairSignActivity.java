/*
 * Collects a make-up sign-in request for one organisation and submits it through
 * SignInManageModel. onCreate reads a LaborGroupInfo from the "BEAN1" extra and closes at once if
 * it or its class_type is missing; otherwise it builds one radio button per type and wires the
 * picker and the submit button. commit edits when a positive "id" extra exists and applies
 * otherwise. A success result posts "success" on the DataBus channel "SignDetailStatisticsBean"
 * and closes the screen.
 */
package com.jz.sign.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.basic.databus.DataBus;
import com.jz.sign.bean.LaborGroupInfo;
import com.jz.sign.ui.bean.SelectRepairSignTypeBean;
import com.jz.sign.utils.SignClientUtil;
import com.jz.sign.viewmodel.SignInManageModel;
import com.torlanex.scaffold.keel.ui.activity.ArchActivity;
import com.torlanex.scaffold.popup.toast.PowerfulToast;
import com.torlanex.signimpl.R;
import com.torlanex.signimpl.databinding.ActivityRepairSignBinding;

import java.util.Calendar;
import java.util.List;

/**
 * 申请补签：选补签上班或下班、补签时间，填原因后提交；带补签申请 id 时为修改后重新申请。
 */
@Route(path = "/sign_impl/new_repair_detail")
public class RepairSignActivity extends ArchActivity<SignInManageModel> {

    private LaborGroupInfo laborGroupInfo;
    /**
     * Starts at the moment the screen opens, so submitting without picking sends the current time.
     */
    private final Calendar signTime = Calendar.getInstance();
    private int signType = SignClientUtil.SIGN_START;
    private TextView tvTime;
    private EditText etRemark;

    @Override
    protected SignInManageModel createViewModel() {
        return new ViewModelProvider(this).get(SignInManageModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        laborGroupInfo = (LaborGroupInfo) getIntent().getSerializableExtra("BEAN1");
        // The check runs before the layout is inflated, so finish runs with no content set; the
        // early return keeps later code from reading the missing group.
        if (laborGroupInfo == null || TextUtils.isEmpty(laborGroupInfo.class_type)) {
            PowerfulToast.instance().showShortToast(this, "班组信息不能为空", -2);
            finish();
            return;
        }
        ActivityRepairSignBinding binding = ActivityRepairSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.setOnNavbarLeftClickListener(v -> finish());
        RadioGroup typeGroup = binding.rgSignType;
        List<SelectRepairSignTypeBean> types = SignClientUtil.getSignBean();
        for (SelectRepairSignTypeBean type : types) {
            RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.item_repair_sign_type, typeGroup, false);
            button.setText(type.getName());
            button.setChecked(type.getType() == signType);
            // The click handler, not a RadioGroup listener, keeps signType in step with the tapped
            // button.
            button.setOnClickListener(v -> signType = type.getType());
            typeGroup.addView(button);
        }
        tvTime = binding.tvTime;
        tvTime.setOnClickListener(v -> pickTime());
        showTime();
        etRemark = binding.etRemark;
        binding.btnCommit.setOnClickListener(v -> commit());
        // Any value the view model posts counts as success; the value itself is not read.
        mViewModel.getRepairSignStatus().observe(this, o -> {
            PowerfulToast.instance().showShortToast(this, "提交成功", 1);
            DataBus.instance().with("SignDetailStatisticsBean").postData("success");
            finish();
        });
    }

    private void showTime() {
        // Divides by 1000 because the formatter is given seconds, the same unit commit sends.
        tvTime.setText("补签时间：" + SignClientUtil.getDateToString(signTime.getTimeInMillis() / 1000));
    }

    private void pickTime() {
        new DatePickerDialog(this, (view, year, month, day) -> {
            // The date is stored before the time dialog opens; the label updates only after a time
            // is chosen.
            signTime.set(year, month, day);
            new TimePickerDialog(this, (timeView, hour, minute) -> {
                // Seconds and milliseconds keep the values from when the screen opened; commit's
                // division by 1000 drops only the milliseconds.
                signTime.set(Calendar.HOUR_OF_DAY, hour);
                signTime.set(Calendar.MINUTE, minute);
                showTime();
            }, signTime.get(Calendar.HOUR_OF_DAY), signTime.get(Calendar.MINUTE), true).show();
        }, signTime.get(Calendar.YEAR), signTime.get(Calendar.MONTH), signTime.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void commit() {
        String remark = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            PowerfulToast.instance().showShortToast(this, "请输入补签原因", -2);
            return;
        }
        long time = signTime.getTimeInMillis() / 1000;
        // A missing "id" extra gives 0, which sends a new application; any positive id edits that
        // application.
        int id = getIntent().getIntExtra("id", 0);
        // A null attendance group id is sent as an empty string.
        String attendanceGroupId = laborGroupInfo.getAttendance_group_id() == null ? "" : laborGroupInfo.getAttendance_group_id();
        if (id > 0) {
            mViewModel.editRepairSign(laborGroupInfo.getClass_type(), laborGroupInfo.getGroup_id(), attendanceGroupId, signType, remark, time, "", id);
        } else {
            mViewModel.applyRepairSign(laborGroupInfo.getClass_type(), laborGroupInfo.getGroup_id(), attendanceGroupId, signType, remark, time, "");
        }
    }
}
