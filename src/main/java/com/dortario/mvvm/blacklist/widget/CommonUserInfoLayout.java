/*
 * Shows one member's profile summary (avatar, name, phone, work status, verification badge,
 * gender, age, ethnicity, work type, role and hometown) from either a blacklist detail result or a
 * company labor detail result. Both showData overloads apply the same rules: a field that is
 * absent hides its own view, and the llInfo strip is hidden when verification, gender, age,
 * nationality and work type are all absent. The binding is inflated in both constructors and
 * attached to this layout, so showData can be called right after construction.
 */
package com.dortario.mvvm.blacklist.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dortario.mvvm.blacklist.bean.BlacklistDetailResult;
import com.dortario.mvvm.laborrecord.bean.CompanyLaborDetailResult;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.torlanex.jgj.corporate.databinding.LayoutCommonUserInfoBinding;

/**
 * 黑名单/名单详情 成员信息
 */
public class CommonUserInfoLayout extends RelativeLayout {


    /**
     * Created in initView by both constructors; both showData overloads write every value through
     * it.
     */
    private LayoutCommonUserInfoBinding binding;

    public CommonUserInfoLayout(Context context) {
        super(context);
        initView();
    }

    public CommonUserInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        // Passing this with attachToParent true adds the inflated rows directly as children of
        // this RelativeLayout.
        binding = LayoutCommonUserInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void showData(BlacklistDetailResult blacklistDetailResult) {
        // Fields come from the nested user_info object; when it is null the method returns and
        // leaves every view as it was.
        BlacklistDetailResult.BlacklistDetailUserInfo userInfo = blacklistDetailResult.getUser_info();
        if (userInfo == null) {
            return;
        }
        binding.ivHead.setView(userInfo.getHead_pic(), userInfo.getReal_name(), 0);
        binding.tvName.setText(userInfo.getReal_name());
        binding.tvTel.setText(userInfo.getTelephone());
        // An empty status leaves tvWorkStatus untouched; otherwise it is wrapped in brackets, so a
        // status X is shown as "[X]".
        if (!TextUtils.isEmpty(userInfo.getWork_status_str())) {
            binding.tvWorkStatus.setText("[" + userInfo.getWork_status_str() + "]");
        }
        // Only the value 1 shows the badge; 0 or any other value hides it.
        binding.ivIsVerified.setVisibility(userInfo.getIs_verified() == 1 ? VISIBLE : GONE);
        // Codes 1 and 2 select the two gender labels; any other code hides the gender view.
        if (userInfo.getGender() == 1) {
            binding.tvGender.setText("男");
        } else if (userInfo.getGender() == 2) {
            binding.tvGender.setText("女");
        } else {
            binding.tvGender.setVisibility(GONE);
        }
        // An age of 0 counts as unknown and hides the view; an age of 28 shows "28岁".
        if (userInfo.getAge() != 0) {
            binding.tvAge.setText(userInfo.getAge() + "岁");
        } else {
            binding.tvAge.setVisibility(GONE);
        }

        // A nationality that is empty, or that contains the character '0', counts as absent and
        // hides the view; otherwise the 族 suffix is appended.
        if (!TextUtils.isEmpty(userInfo.getNationality()) && !userInfo.getNationality().contains("0")) {
            binding.tvNation.setText(userInfo.getNationality() + "族");
        } else {
            binding.tvNation.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getWork_type_str())) {
            binding.tvWorkType.setText(userInfo.getWork_type_str());
        }

        // Repeats the absent tests above, so the strip is hidden only when every one of its fields
        // is absent. Gender is tested for exactly 0 here, so a code such as 3 hides the gender
        // view but keeps the strip.
        if (userInfo.getIs_verified() == 0 &&
                userInfo.getGender() == 0 &&
                userInfo.getAge() == 0 &&
                (TextUtils.isEmpty(userInfo.getNationality()) || userInfo.getNationality().contains("0")) &&
                TextUtils.isEmpty(userInfo.getWork_type_str())) {
            binding.llInfo.setVisibility(GONE);
        }
        String role = "";
        // Role codes 1 to 3 map to three labels; any other code leaves role empty, so tvRoleType
        // is cleared rather than hidden.
        switch (userInfo.getRole_type()) {
            case 1:
                role = "工人";
                break;
            case 2:
                role = "班组长";
                break;
            case 3:
                role = "突击队";
                break;
        }
        binding.tvRoleType.setText(role);

        // The hometown object may be null. Both a null hometown and an empty city name hide the
        // row.
        if (userInfo.getHometown() != null && !TextUtils.isEmpty(userInfo.getHometown().getAll_city_name())) {
            binding.tvHometown.setText("家乡：" + userInfo.getHometown().getAll_city_name());
        } else {
            binding.tvHometown.setVisibility(GONE);
        }
    }

    /**
     * Same rules as the overload above, but the fields are read directly from the result, and the
     * method returns when the result itself is null.
     */
    public void showData(CompanyLaborDetailResult companyLaborDetailResult) {
        if(companyLaborDetailResult == null) {
            return;
        }
        binding.ivHead.setView(companyLaborDetailResult.getHead_pic(), companyLaborDetailResult.getReal_name(), 0);
        binding.tvName.setText(companyLaborDetailResult.getReal_name());
        binding.tvTel.setText(companyLaborDetailResult.getTelephone());
        if (!TextUtils.isEmpty(companyLaborDetailResult.getWork_status_str())) {
            binding.tvWorkStatus.setText("[" + companyLaborDetailResult.getWork_status_str() + "]");
        }
        binding.ivIsVerified.setVisibility(companyLaborDetailResult.getIs_verified() == 1 ? VISIBLE : GONE);
        if (companyLaborDetailResult.getGender() == 1) {
            binding.tvGender.setText("男");
        } else if (companyLaborDetailResult.getGender() == 2) {
            binding.tvGender.setText("女");
        } else {
            binding.tvGender.setVisibility(GONE);
        }
        if (companyLaborDetailResult.getAge() != 0) {
            binding.tvAge.setText(companyLaborDetailResult.getAge() + "岁");
        } else {
            binding.tvAge.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(companyLaborDetailResult.getNationality()) && !companyLaborDetailResult.getNationality().contains("0")) {
            binding.tvNation.setText(companyLaborDetailResult.getNationality() + "族");
        } else {
            binding.tvNation.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(companyLaborDetailResult.getWork_type_str())) {
            binding.tvWorkType.setText(companyLaborDetailResult.getWork_type_str());
        }

        if (companyLaborDetailResult.getIs_verified() == 0 &&
                companyLaborDetailResult.getGender() == 0 &&
                companyLaborDetailResult.getAge() == 0 &&
                (TextUtils.isEmpty(companyLaborDetailResult.getNationality()) || companyLaborDetailResult.getNationality().contains("0")) &&
                TextUtils.isEmpty(companyLaborDetailResult.getWork_type_str())) {
            binding.llInfo.setVisibility(GONE);
        }
        String role = "";
        switch (companyLaborDetailResult.getRole_type()) {
            case 1:
                role = "工人";
                break;
            case 2:
                role = "班组长";
                break;
            case 3:
                role = "突击队";
                break;
        }
        binding.tvRoleType.setText(role);
        if (companyLaborDetailResult.getHometown() != null &&
                !TextUtils.isEmpty(companyLaborDetailResult.getHometown().getAll_city_name())) {
            binding.tvHometown.setText("家乡：" + companyLaborDetailResult.getHometown().getAll_city_name());
        } else {
            binding.tvHometown.setVisibility(GONE);
        }
    }

}
