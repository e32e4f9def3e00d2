/*
 * Lets the user edit one line of text and submit it through the view model: either their display
 * name inside a company group or the company name. initData reads the mode and any current value
 * from the launching intent, then sets the title, hint and length limit. Tapping the right-hand
 * title runs onClick, which validates the text and sends the matching request. subscribeObserver
 * waits for that request's result, returns result code 4 and closes.
 */
package com.dortario.mvvm.company;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.dortario.mvvm.BaseActivityOfViewModelRetrofit;
import com.dortario.mvvm.company.viewmodel.UpdateCompanyManagerViewMode;
import com.dortario.util.AppUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.KeyBoardUtils;
import com.hcs.library_base.R;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.jgj.corporate.databinding.UpdateRemarkBinding;

public class ModifyCompanyInfoActivity extends BaseActivityOfViewModelRetrofit<UpdateRemarkBinding, UpdateCompanyManagerViewMode> {

    /**
     * 企业群内-修改显示名称
     */
    public final static int UPDATE_IN_GROUP_MY_NAME = 1;

    /**
     * 修改企业名称
     */
    public final static int UPDATE_COMPANY_NAME = 2;

    /**
     * Bound from the page root in initChildViewBind; initView and setViewOnClick both dereference
     * it, so it must be bound before either runs.
     */
    private NavigationRightTitleBinding navigationRightTitleBinding;
    /**
     * Mode taken from the intent extra int_parameter; 1 and 2 match the two constants above, and
     * onClick compares against those raw values.
     */
    private int type;
    /**
     * Read from intent extras and passed unchanged to whichever request onClick sends.
     */
    private String groupId;
    private String classType;

    @Override
    protected void initView() {
        navigationRightTitleBinding.rightTitle.setText(getString(R.string.save));
        KeyBoardUtils.openKeybord(mViewBinding.remarkEdit, this);
    }

    @Override
    protected void setViewOnClick() {
        navigationRightTitleBinding.rightTitle.setOnClickListener(this::onClick);
    }

    @Override
    protected void initChildViewBind() {
        navigationRightTitleBinding = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // -1 is the default when the extra is absent, so a launch without a mode closes the screen
        // at once.
        int intParameter = intent.getIntExtra("int_parameter", -1);
        if (intParameter == -1) {
            finish();
            return;
        }
        this.type = intParameter;
        // Length limit for the input: 10 characters for the display name, 50 for the company name.
        int max = 0;
        switch (type) {
            case UPDATE_IN_GROUP_MY_NAME:
                setTextTitle(com.torlanex.jgj.corporate.R.string.inGroupChatMyName);
                mViewBinding.remarkEdit.setHint(com.torlanex.jgj.corporate.R.string.inGroupChatShow);
                max = 10;
                break;
            case UPDATE_COMPANY_NAME:
                setTextTitle(com.torlanex.jgj.corporate.R.string.update_company_name);
                mViewBinding.remarkEdit.setHint("请输入企业名称");
                max = 50;
                break;
            default:
                break;
        }
        mViewBinding.remarkEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        groupId = intent.getStringExtra("group_id");
        classType = intent.getStringExtra("classType");
        // Optional current value; when present it is put in the field with focus, so the user
        // edits it rather than retyping it.
        String extraString = intent.getStringExtra("STRING");
        if (!TextUtils.isEmpty(extraString)) {
            mViewBinding.remarkEdit.requestFocus();
            mViewBinding.remarkEdit.setFocusable(true);
            mViewBinding.remarkEdit.setFocusableInTouchMode(true);
            mViewBinding.remarkEdit.setText(extraString);
            try {
                // Moves the cursor after the prefilled text, e.g. "abcd" puts it at index 4; any
                // exception here is only logged, so setup continues.
                mViewBinding.remarkEdit.setSelection(mViewBinding.remarkEdit.getText().toString().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void subscribeObserver() {
        // On company-name success, shows a notice, then returns result code 4 and finishes.
        mViewModel.getUpdateCompanyNameData().observe(this, integer -> {
            CommonMethod.makeNoticeLong(getApplicationContext(), "保存成功", true);
            setResult(4);
            finish();
        });
        // On display-name success, returns the same code 4 and finishes without a notice.
        mViewModel.getUpdateNickNameInCompanyData().observe(this, integer -> {
            setResult(4);
            finish();
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.torlanex.workerimpl.R.id.right_title) {
            String name = mViewBinding.remarkEdit.getText().toString().trim();
            // The display name (type 1) may be submitted empty after trimming; for the company
            // name, an empty value shows the field's hint as a toast and stops.
            if (type != 1 && TextUtils.isEmpty(name)) {
                CommonMethod.makeNoticeShort(this, mViewBinding.remarkEdit.getHint().toString(), false);
                return;
            }
            switch (type) {
                case 1:
                    mViewModel.requestUpdateNickNameInCompany(groupId, classType, name);
                    break;
                case 2:
                    // The company name must pass AppUtils.filterAppImportantWord first; when that
                    // returns false, nothing is sent.
                    if (!AppUtils.filterAppImportantWord(getApplicationContext(), name, "企业", true)) {
                        return;
                    }
                    mViewModel.requestUpdateCompanyName(groupId, classType, name);
                    break;

            }

        }
    }

}
