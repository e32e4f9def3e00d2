/*
 * Shows one work-and-account record, picked by the pro_id and record_id intent extras, together
 * with its change history, and lets permitted users modify or delete it. onCreate reads the
 * extras, prepares the list and requests the record. On success initData chooses a title and row
 * template by accounts_type, and setAdapter appends one log row per change entry and binds the
 * list. The privilege role decides whether the modify/delete bar appears. A returning modify
 * screen with request 36 and result 290 triggers a refetch, and the adapter's SetSalaty callback
 * opens a wage dialog under the same role rule as the bar.
 */
package com.dortario.account.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dortario.account.ui.adapter.NewAccountDetailAdapter;
import com.dortario.account.ui.dialog.AccountWageWorkerDialog;
import com.dortario.activity.BaseActivity;
import com.dortario.common.JgjWageTemplate;
import com.dortario.common.JgjWorkDayRecord;
import com.dortario.common.LaborGroupInfo;
import com.dortario.common.account.AccountBean;
import com.dortario.common.account.RecordChange;
import com.dortario.listener.HttpRequestListener;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.BackGroundUtil;
import com.dortario.util.CommonMethod;
import com.dortario.util.HttpUtils;
import com.dortario.util.SetTitleName;
import com.dortario.util.SmoothScrollLayoutManager;
import com.dortario.work.utils.AccountData;
import com.torlanex.jgj.corporate.databinding.ActivityAccountDetailBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.base.dialog.ContentDialog;
import com.torlanex.library.base.listener.DialogClickListener;
import com.torlanex.library.base.utils.LUtils;
import com.jz.mqtt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 记账详情记录
 */
public class AccountDetailActivity extends BaseActivity implements View.OnClickListener, NewAccountDetailAdapter.ItemClickListener {

    private ActivityAccountDetailBinding viewBinding;
    private NavigationCenterTitleBinding binding;
    private String record_id, pro_id;
    /**
     * Set in initView and used as the context by every request and callback, so initView must run
     * before getAccountDetail.
     */
    private AccountDetailActivity mActivity;
    private NewAccountDetailAdapter accountDetailAdapter;
    /**
     * Built from a template in initData, then extended in setAdapter with one log row per change
     * entry.
     */
    protected List<AccountBean> itemData;
    /**
     * Last record received; it is null until the first fetch succeeds, and SetSalaty and the
     * adapter both read it.
     */
    private JgjWorkDayRecord jgjWorkDayRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityAccountDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        binding = NavigationCenterTitleBinding.bind(viewBinding.getRoot());
        // Order matters: the extras and mActivity must be set before getAccountDetail sends the
        // request.
        getIntentData();
        initView();
        getAccountDetail();
    }

    public void getIntentData() {
        record_id = getIntent().getStringExtra("record_id");
        pro_id = getIntent().getStringExtra("pro_id");

    }

    /**
     * 初始化页面
     */
    public void initView() {
        mActivity = AccountDetailActivity.this;
        binding.title.setText("记工记账");
        binding.bottomLine.setVisibility(View.GONE);
        SmoothScrollLayoutManager mManager = new SmoothScrollLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        viewBinding.listView.setLayoutManager(mManager);
        ((SimpleItemAnimator) viewBinding.listView.getItemAnimator()).setSupportsChangeAnimations(false);
        viewBinding.listView.setItemAnimator(null);
        viewBinding.includeBottom.btnChange.setOnClickListener(this);
        viewBinding.includeBottom.btnDel.setOnClickListener(this);

    }

    /**
     *   获取记账详情
     */
    public void getAccountDetail() {
        // On success the record is stored and the whole screen is rebuilt, which also serves as
        // the reload after a modify or a wage change.
        HttpUtils.initialize().getAccountDetail(mActivity, pro_id, record_id, new HttpRequestListener() {
            @Override
            public void httpSuccess(Object data) {
                jgjWorkDayRecord = (JgjWorkDayRecord) data;
                initData(jgjWorkDayRecord);
            }

            @Override
            public void httpFail() {
                // A failed fetch closes the screen instead of leaving an empty record on show.
                mActivity.finish();
            }
        });
    }

    public void getAccountDelete() {
        // Reached only from the confirmed delete dialog; the screen closes on both success and
        // failure, with a notice only on success.
        HttpUtils.initialize().getAccountDeletel(mActivity, pro_id, record_id, new HttpRequestListener() {
            @Override
            public void httpSuccess(Object data) {
                CommonMethod.makeNoticeLong(mActivity, "删除成功", true);
                mActivity.finish();
            }

            @Override
            public void httpFail() {
                mActivity.finish();
            }
        });
    }

    public void initData(JgjWorkDayRecord jgjWorkDayRecord) {
        // Codes 1 and 5 use getAccountDetailAll, 8 uses getAccounQuantily, and 3 or 4 use
        // getAccounBorrow, which also receives the type. Any other code leaves itemData unchanged,
        // so on a first load nothing is bound.
        if (jgjWorkDayRecord.getAccounts_type() == 1 || jgjWorkDayRecord.getAccounts_type() == 5) {

            SetTitleName.setTitle(findViewById(R.id.title), jgjWorkDayRecord.getAccounts_type() == 1 ? "点工" : "包工");
            itemData = AccountData.getAccountDetailAll(jgjWorkDayRecord.getBill_type());
        } else if (jgjWorkDayRecord.getAccounts_type() == 8) {
            SetTitleName.setTitle(findViewById(R.id.title), "包工");
            itemData = AccountData.getAccounQuantily(jgjWorkDayRecord.getBill_type());
        } else if (jgjWorkDayRecord.getAccounts_type() == 3 || jgjWorkDayRecord.getAccounts_type() == 4) {
            SetTitleName.setTitle(findViewById(R.id.title), jgjWorkDayRecord.getAccounts_type() == 3 ? "借支" : "结算");
            itemData = AccountData.getAccounBorrow(jgjWorkDayRecord.getAccounts_type(), jgjWorkDayRecord.getBill_type());
        }
        setAdapter();

        // The bar shows for roles 2, 3 and 6, except role 6 with accounts_type 4: role 6 with type
        // 1 shows it, role 6 with type 4 hides it, and any other role hides it.
        if (jgjWorkDayRecord.getPrivilege_role() == 2 ||
                jgjWorkDayRecord.getPrivilege_role() == 3 ||
                jgjWorkDayRecord.getPrivilege_role() == 6) {
            if (jgjWorkDayRecord.getAccounts_type() == 4 && jgjWorkDayRecord.getPrivilege_role() == 6) {
                viewBinding.includeBottom.linBottom.setVisibility(View.GONE);
            } else {
                viewBinding.includeBottom.linBottom.setVisibility(View.VISIBLE);
            }
        } else {
            viewBinding.includeBottom.linBottom.setVisibility(View.GONE);
        }
    }

    public void setAdapter() {
        // With a null or empty template nothing is bound, but closeDialog still runs below.
        if (itemData != null && itemData.size() > 0) {
            // A null change log is replaced on the record itself, so both this loop and the
            // adapter see a list.
            if (jgjWorkDayRecord.getChange_log() == null) {
                jgjWorkDayRecord.setChange_log(new ArrayList<>());
            }
            for (RecordChange recordChange : jgjWorkDayRecord.getChange_log()) {
                LUtils.e("---------changelog-------" + recordChange);
                // Each change entry becomes a TYPE_LOG row carrying the change object, appended
                // after the detail rows.
                AccountBean accountBean = new AccountBean("", AccountData.TYPE_LOG);
                accountBean.setRecordChange(recordChange);
                itemData.add(accountBean);
            }
            // Passing this activity as the ItemClickListener is how the adapter reaches SetSalaty.
            accountDetailAdapter = new NewAccountDetailAdapter(mActivity, itemData, jgjWorkDayRecord,this);
            viewBinding.listView.setAdapter(accountDetailAdapter);
        }
        closeDialog();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.torlanex.jgj.corporate.R.id.btn_change) {
            ActionStartUtils.actionStartActForAccountModify(mActivity, record_id, pro_id);
        } else if (id == com.torlanex.jgj.corporate.R.id.btn_del) {
            ContentDialog contentDialog = new ContentDialog(mActivity, new DialogClickListener() {
                @Override
                public void clickRight() {
                    getAccountDelete();
                }
            }, getString(com.torlanex.jgj.corporate.R.string.delete_account_tips));
            contentDialog.setConfirmBtnName(getString(com.torlanex.jgj.corporate.R.string.confirm_delete));
            contentDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request/result pair triggers a refetch; any other return leaves the screen as
        // it is.
        if (requestCode == 36 && resultCode == 290) {
            getAccountDetail();
        }
    }

    @Override
    public void SetSalaty() {
        try {
            // Same role rule as the bottom bar, so the wage dialog opens only when the bar would
            // be visible.
            if (jgjWorkDayRecord.getPrivilege_role() == 2 ||
                    jgjWorkDayRecord.getPrivilege_role() == 3 ||
                    jgjWorkDayRecord.getPrivilege_role() == 6) {
                if (jgjWorkDayRecord.getAccounts_type() == 4 && jgjWorkDayRecord.getPrivilege_role() == 6) {
                    return;
                }
                // The dialog gets the object returned by clone() on the record's template, plus
                // the group and worker ids. A missing tpl_info, group_info or labor_info throws
                // and is caught below, so no dialog appears.
                JgjWageTemplate jgjWageTemplate = (JgjWageTemplate) jgjWorkDayRecord.getTpl_info().clone();
                LaborGroupInfo laborGroup = new LaborGroupInfo();
                laborGroup.setPro_id(jgjWorkDayRecord.getPro_id());
                laborGroup.setGroup_id(jgjWorkDayRecord.getGroup_info().getGroup_id());
                AccountWageWorkerDialog accountWageWorkerDialog = new AccountWageWorkerDialog(mActivity, laborGroup, jgjWageTemplate, jgjWorkDayRecord.getAccounts_type(), jgjWorkDayRecord.getLabor_info().getUid(), new AccountWageWorkerDialog.SelectSalaryListener() {
                    @Override
                    public void onSalarySelected(JgjWageTemplate wageTemplate) {
                        // The returned template replaces the record's own only when it exists and
                        // has a positive work_hours_to_workday; the record is fetched again in
                        // every case.
                        if (wageTemplate != null && wageTemplate.getWork_hours_to_workday() > 0) {
                            jgjWorkDayRecord.setTpl_info(wageTemplate);
                            accountDetailAdapter.notifyDataSetChanged();
                        }
                        getAccountDetail();
                    }
                });
                accountWageWorkerDialog.showAtLocation(AccountDetailActivity.this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The window is dimmed to 0.2 alpha while the dialog is open, and the dismiss
                // listener restores it to 1.
                BackGroundUtil.backgroundAlpha(mActivity, (float) 0.2);
                accountWageWorkerDialog.setLayoutHeight(600);
                accountWageWorkerDialog.setRecord_id(record_id);
                accountWageWorkerDialog.setOnDismissListener(() -> BackGroundUtil.backgroundAlpha(mActivity, (float) 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
