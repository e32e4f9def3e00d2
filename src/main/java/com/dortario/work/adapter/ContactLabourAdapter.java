/*
 * Fills a list of contacted workers, each row bound through an ItemContactLabourBinding cached in
 * the row's tag. Profile text comes from the item's user_info, the extra tags depend on role_type,
 * and three badges reflect verification and authentication flags. Taps open web pages, place a
 * call, or report a delete to a listener set through setOnDeleteListener. updateList replaces the
 * backing list and addList appends to it, and both refresh the rows afterwards.
 */
package com.dortario.work.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortario.activity.X5WebViewActivity;
import com.dortario.util.NameUtil;
import com.dortario.work.bean.ContactRecordRecruitBean;
import com.dortario.work.utils.AuthDialogUtils;
import com.dortario.work.utils.FindWorkCallPhoneUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ItemContactLabourBinding;
import com.torlanex.library.base.utils.StrUtil;

import java.util.List;

public class ContactLabourAdapter extends BaseAdapter {
    private Activity context;
    private List<ContactRecordRecruitBean.ListBean> list;
    /**
     * Stays null until setOnDeleteListener is called, and while it is null, delete taps do
     * nothing.
     */
    private ContactRecordRecruitAdapter.OnDeleteListener onDeleteListener;

    public ContactLabourAdapter(Activity context, List<ContactRecordRecruitBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is final so the click listeners created below capture the item of this bind,
        // not one from a later bind.
        final ContactRecordRecruitBean.ListBean item = list.get(position);
        ItemContactLabourBinding binding;
        View inflate;
        if (convertView == null) {
            // Inflated without a parent, with the binding kept as the tag so a recycled row can
            // fetch it back in the else branch.
            binding = ItemContactLabourBinding.inflate(context.getLayoutInflater(), null, false);
            inflate = binding.getRoot();
            inflate.setTag(binding);
        } else {
            inflate = convertView;
            binding = (ItemContactLabourBinding) convertView.getTag();
        }

        ContactRecordRecruitBean.ListBean.UserInfoBean userInfoBean = item.getUser_info();
        if (userInfoBean != null) {
            binding.rivHead.setView(userInfoBean.getHead_pic(), userInfoBean.getReal_name(), 0);
            // An age of 0 counts as unknown and hides the field. Otherwise, for example, 30
            // becomes "30岁" and is passed through the str_formate string.
            if (userInfoBean.getAge() != 0) {
                binding.txtWorkYear.setText(String.format(context.getString(R.string.str_formate), userInfoBean.getAge() + "岁"));
                binding.txtWorkYear.setVisibility(View.VISIBLE);
            } else {
                binding.txtWorkYear.setVisibility(View.GONE);
            }
            binding.tvName.setText(NameUtil.setName(userInfoBean.getReal_name()));
            if (!TextUtils.isEmpty(userInfoBean.getNationality())) {
                binding.txtNationality.setText(String.format(context.getString(R.string.str_formate), userInfoBean.getNationality()));
                binding.txtNationality.setVisibility(View.VISIBLE);
            } else {
                binding.txtNationality.setVisibility(View.GONE);
            }
            // Visibility is decided by expect_addr_str, but the shown text is built from
            // expect_addr_arr through StrUtil.jointStingList2.
            if (TextUtils.isEmpty(userInfoBean.getExpect_addr_str())) {
                binding.layoutTag.setVisibility(View.GONE);
            } else {
                binding.layoutTag.setVisibility(View.VISIBLE);
                binding.tvExpectAddress.setText("期望工作地：" + StrUtil.jointStingList2(userInfoBean.getExpect_addr_arr()));
            }
            if (TextUtils.isEmpty(userInfoBean.getIntroduce())) {
                binding.tvIntroduce.setVisibility(View.GONE);
            } else {
                binding.tvIntroduce.setVisibility(View.VISIBLE);
                binding.tvIntroduce.setText("自我介绍：" + userInfoBean.getIntroduce());
            }
            // 0 hides the gender label, 1 shows 男, and any other value shows 女.
            final int sex = userInfoBean.getGender();
            if (sex == 0) {
                binding.tvGender.setVisibility(View.GONE);
            } else {
                binding.tvGender.setVisibility(View.VISIBLE);
                String sexString = "";
                if (sex == 1) sexString = "男";
                else sexString = "女";
                binding.tvGender.setText(sexString);
            }
            binding.tvWorkStatus.setText("[" + userInfoBean.getWork_status() + "]");
        }
        // A missing user_info maps to 0 and lands in default, so cases 1–3 only run when
        // userInfoBean is non-null and can read it directly.
        switch (userInfoBean == null ? 0 : item.getRole_type()) {
            // Role 1 shows work years and the work level name, but no role tag.
            case 1:
                binding.txtRoleTag.setVisibility(View.GONE);
                if (userInfoBean.getWork_year() > 0) {
                    binding.txtWorkAgeTag.setVisibility(View.VISIBLE);
                    binding.txtWorkAgeTag.setText(String.format(context.getString(R.string.str_formate), userInfoBean.getWork_year() + "年工龄"));
                } else {
                    binding.txtWorkAgeTag.setVisibility(View.GONE);
                }
                if (userInfoBean.getWork_level_new() != null && !TextUtils.isEmpty(userInfoBean.getWork_level_new().getName())) {
                    binding.txtWorkLevelTag.setText(userInfoBean.getWork_level_new().getName());
                    binding.txtWorkLevelTag.setVisibility(View.VISIBLE);
                } else {
                    binding.txtWorkLevelTag.setVisibility(View.GONE);
                }
                break;
            // Role 2 shows team size, e.g. a scale of 5 gives "5人班组", and hides the work level
            // tag.
            case 2:
                binding.txtWorkLevelTag.setVisibility(View.GONE);
                if (userInfoBean.getScale() > 0) {
                    binding.txtRoleTag.setVisibility(View.VISIBLE);
                    binding.txtRoleTag.setText(String.format(context.getString(R.string.str_formate), userInfoBean.getScale() + "人班组"));
                } else {
                    binding.txtRoleTag.setVisibility(View.GONE);
                }

                if (userInfoBean.getWork_year() > 0) {
                    binding.txtWorkAgeTag.setVisibility(View.VISIBLE);
                    binding.txtWorkAgeTag.setText(String.format(context.getString(R.string.str_formate), userInfoBean.getWork_year() + "年工龄"));
                } else {
                    binding.txtWorkAgeTag.setVisibility(View.GONE);
                }
                break;
            // Role 3 shows the commando_person count, e.g. 8 gives "8人突击队", in the role tag.
            case 3:
                binding.txtWorkLevelTag.setVisibility(View.GONE);
                if (userInfoBean.getCommando_person() > 0) {
                    binding.txtRoleTag.setVisibility(View.VISIBLE);
                    binding.txtRoleTag.setText(String.format(context.getString(R.string.str_formate), userInfoBean.getCommando_person() + "人突击队"));
                } else {
                    binding.txtRoleTag.setVisibility(View.GONE);
                }
                if (userInfoBean.getWork_year() > 0) {
                    binding.txtWorkAgeTag.setVisibility(View.VISIBLE);
                    binding.txtWorkAgeTag.setText(String.format(context.getString(R.string.str_formate), userInfoBean.getWork_year() + "年工龄"));
                } else {
                    binding.txtWorkAgeTag.setVisibility(View.GONE);
                }
                break;
            // Any role_type other than 1–3 hides all three tags.
            default:
                binding.txtRoleTag.setVisibility(View.GONE);
                binding.txtWorkAgeTag.setVisibility(View.GONE);
                binding.txtWorkLevelTag.setVisibility(View.GONE);
                break;
        }
        binding.tvContactTime.setText("联系时间：" + item.getLast_contact_time());
        //是否实名认证
        binding.ivRealName.setVisibility(item.getIs_verified() == 1 ? View.VISIBLE : View.GONE);
        // With both is_auth and is_company_auth equal to 1, only the company badge shows, so the
        // two authentication badges never appear together.
        binding.ivAuthenticated.setVisibility(item.getIs_auth() == 1 && item.getIs_company_auth()==0? View.VISIBLE : View.GONE);
        binding.ivCompanyAuth.setVisibility(item.getIs_company_auth() == 1 ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind, so a recycled row acts on its current item.
        binding.ivRealName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthDialogUtils.showVerifiedDialog(context);
            }
        });
        binding.ivAuthenticated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthDialogUtils.showAuthDialog(context, 1);
            }
        });

        binding.ivCompanyAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the company info page for the item's uid.
                X5WebViewActivity.actionStart(context,
                        "https://web.app.example/my/comInfo?id=" + item.getUid()
                );
            }
        });


        // A null or empty work_info hides the whole work section. Otherwise a new
        // ExpectAddrTagAdapter is built for this item on each bind.
        if (item.getWork_info() == null || item.getWork_info().isEmpty()) {
            binding.layoutRoler.setVisibility(View.GONE);
        } else {
            binding.layoutRoler.setVisibility(View.VISIBLE);
            ExpectAddrTagAdapter expectaddrtagadapter = new ExpectAddrTagAdapter(context, item.getWork_info());
            binding.workTypeExprect.setAdapter(expectaddrtagadapter);
            binding.workTypeExprect.setVisibility(View.VISIBLE);


        }
        // Reports the item uid together with the position captured when this row was bound.
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteListener != null) {
                    onDeleteListener.ondelete(item.getUid(), position);
                }
            }
        });
        binding.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without user_info there is no uid to call, so the tap is ignored. The call uses
                // the user_info uid and passes along the item's is_collect value.
                if (userInfoBean == null) {
                    return;
                }
                FindWorkCallPhoneUtils.callPhone(context, "", String.valueOf(userInfoBean.getUid()), null, false, null,1,null,null,item.getIs_collect());
            }
        });

        binding.llWorkInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfoBean == null) {
                    return;
                }
                // The profile URL carries both role_type and the user_info uid, e.g.
                // role_type=2&uid=15.
                String url = "https://h5.app.example/job/userinfo?role_type=" +
                        item.getRole_type() + "&uid=" + userInfoBean.getUid();
                X5WebViewActivity.actionStart(context, url);
            }
        });
        return inflate;
    }

    public void setOnDeleteListener(ContactRecordRecruitAdapter.OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Keeps the caller's list object itself, so any later changes the caller makes to it show up
     * after the next refresh.
     */
    public void updateList(List<ContactRecordRecruitBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored. Otherwise the current list must be non-null and support addAll,
     * because the new items are added to it in place.
     */
    public void addList(List<ContactRecordRecruitBean.ListBean> list) {
        if (list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself, so changes made through it need a notifyDataSetChanged call
     * to appear.
     */
    public List<ContactRecordRecruitBean.ListBean> getList() {
        return list;
    }

    /**
     * setOnDeleteListener takes ContactRecordRecruitAdapter.OnDeleteListener, not this nested
     * type.
     */
    public interface OnDeleteListener {
        void ondelete(int uid, int position);
    }
}
