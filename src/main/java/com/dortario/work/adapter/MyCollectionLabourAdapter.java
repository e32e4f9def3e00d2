/*
 * Fills each row of a list of saved worker profiles from MyLayourServiceBean.ListBean items and
 * wires the row's buttons. getView reuses a row through the binding stored in the view's tag. It
 * shows or hides each text and tag depending on whether the user info has a value, and uses the
 * item's role type to pick which role tags appear. Badge taps open dialogs or a web page, and the
 * contact button hands off to the phone-call helper. The cancel button reports uid, role type and
 * position to the listener set through setCancelCollectionListener. updateList replaces the
 * backing list and addList appends to it, and both refresh the list view.
 */
package com.dortario.work.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortario.activity.X5WebViewActivity;
import com.dortario.util.NameUtil;
import com.dortario.work.bean.MyLayourServiceBean;
import com.dortario.work.utils.AuthDialogUtils;
import com.dortario.work.utils.FindWorkCallPhoneUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ItemMyCollectionLabourBinding;
import com.torlanex.library.base.utils.StrUtil;

import java.util.List;

public class MyCollectionLabourAdapter extends BaseAdapter {

    /**
     * Kept as an Activity because rows are inflated through its layout inflater and the badge
     * dialogs and web pages are started from it.
     */
    private Activity context;
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<MyLayourServiceBean.ListBean> list;
    /**
     * Optional; while it is null, tapping cancel does nothing.
     */
    private MyCollectionLabourAdapter.OnCancelCollectionListener cancelCollectionListener;

    public MyCollectionLabourAdapter(Activity context, List<MyLayourServiceBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so an adapter built with null shows an empty list
        // instead of failing.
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
        ItemMyCollectionLabourBinding binding;
        // Only a new row is inflated. A recycled row already carries its binding in its tag, so
        // the else branch skips inflation and view lookup.
        if (convertView == null) {
            // Inflated with no parent and attachToParent false; the list view attaches the root
            // itself.
            binding = ItemMyCollectionLabourBinding.inflate(context.getLayoutInflater(),null,false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemMyCollectionLabourBinding) convertView.getTag();
        }
        // A recycled row still shows the previous item's values, so most views below have their
        // visibility set in both directions on every bind.
        MyLayourServiceBean.ListBean listBean = list.get(position);
        MyLayourServiceBean.ListBean.UserInfoBean user_info = listBean.getUser_info();
        if (user_info != null) {
            binding.rivHead.setView(user_info.getHead_pic(), user_info.getReal_name(), 0);
            // An age of 0 is treated as unknown and hides the label. For example, age 28 is passed
            // with its suffix through the str_formate format string.
            if (user_info.getAge() != 0) {
                binding.txtWorkYear.setText(String.format(context.getString(R.string.str_formate), user_info.getAge() + "岁"));
                binding.txtWorkYear.setVisibility(View.VISIBLE);
            } else {
                binding.txtWorkYear.setVisibility(View.GONE);
            }
            binding.tvName.setText(NameUtil.setName(user_info.getReal_name()));
            if (!TextUtils.isEmpty(user_info.getNationality())) {
                binding.txtNationality.setText(String.format(context.getString(R.string.str_formate), user_info.getNationality()));
                binding.txtNationality.setVisibility(View.VISIBLE);
            } else {
                binding.txtNationality.setVisibility(View.GONE);
            }
            // Visibility depends on the expect_addr_str string, but the shown text is built by
            // joining the expect_addr_arr list with StrUtil.jointStingList2.
            if (TextUtils.isEmpty(user_info.getExpect_addr_str())) {
                binding.layoutTag.setVisibility(View.GONE);
            } else {
                binding.layoutTag.setVisibility(View.VISIBLE);
                String address = StrUtil.jointStingList2(user_info.getExpect_addr_arr());
                binding.tvExpectAddress.setText("期望工作地：" + address);
            }
            if (TextUtils.isEmpty(user_info.getIntroduce())) {
                binding.tvIntroduce.setVisibility(View.GONE);
            } else {
                binding.tvIntroduce.setVisibility(View.VISIBLE);
                binding.tvIntroduce.setText("自我介绍：" + user_info.getIntroduce());
            }
            int gender = user_info.getGender();
            // Gender 0 hides the label, 1 shows the first label, and any other value (for example
            // 2) shows the second.
            if (gender == 0) {
                binding.tvGender.setVisibility(View.GONE);
            } else {
                binding.tvGender.setVisibility(View.VISIBLE);
                String genderText;
                if (gender == 1) {
                    genderText = "男";
                } else {
                    genderText = "女";
                }
                binding.tvGender.setText(genderText);
            }
            // The work status is wrapped in square brackets, so a status "x" displays as "[x]".
            binding.tvWorkStatus.setText("[" + user_info.getWork_status() + "]");
        }
        // When user_info is null, the switch runs on 0 and the default branch hides all three
        // tags, so the cases that dereference user_info are never reached. Role types 1, 2 and 3
        // each pick their own tags.
        switch (user_info == null ? 0 : listBean.getRole_type()) {
            // Role 1 shows seniority and the work_level_new name, and never shows the role tag.
            case 1:
                binding.txtRoleTag.setVisibility(View.GONE);
                if (user_info.getWork_year() > 0) {
                    binding.txtWorkAgeTag.setVisibility(View.VISIBLE);
                    binding.txtWorkAgeTag.setText(String.format(context.getString(R.string.str_formate), user_info.getWork_year() + "年工龄"));
                } else {
                    binding.txtWorkAgeTag.setVisibility(View.GONE);
                }
                if (user_info.getWork_level_new() != null) {
                    if (TextUtils.isEmpty(user_info.getWork_level_new().getName())) {
                        binding.txtWorkLevelTag.setVisibility(View.GONE);
                    } else {
                        binding.txtWorkLevelTag.setText(user_info.getWork_level_new().getName());
                        binding.txtWorkLevelTag.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.txtWorkLevelTag.setVisibility(View.GONE);
                }
                break;
            // Role 2 shows team size instead of level; for example, a scale of 5 puts 5 plus the
            // team suffix into the role tag.
            case 2:
                binding.txtWorkLevelTag.setVisibility(View.GONE);
                if (user_info.getScale() > 0) {
                    binding.txtRoleTag.setVisibility(View.VISIBLE);
                    binding.txtRoleTag.setText(String.format(context.getString(R.string.str_formate), user_info.getScale() + "人班组"));
                } else {
                    binding.txtRoleTag.setVisibility(View.GONE);
                }
                if (user_info.getWork_year() > 0) {
                    binding.txtWorkAgeTag.setVisibility(View.VISIBLE);
                    binding.txtWorkAgeTag.setText(String.format(context.getString(R.string.str_formate), user_info.getWork_year() + "年工龄"));
                } else {
                    binding.txtWorkAgeTag.setVisibility(View.GONE);
                }
                break;
            // Role 3 uses commando_person as the head count in the role tag; a count of 0 hides
            // it.
            case 3:
                binding.txtWorkLevelTag.setVisibility(View.GONE);
                if (user_info.getCommando_person() > 0) {
                    binding.txtRoleTag.setVisibility(View.VISIBLE);
                    binding.txtRoleTag.setText(String.format(context.getString(R.string.str_formate), user_info.getCommando_person() + "人突击队"));
                } else {
                    binding.txtRoleTag.setVisibility(View.GONE);
                }
                if (user_info.getWork_year() > 0) {
                    binding.txtWorkAgeTag.setVisibility(View.VISIBLE);
                    binding.txtWorkAgeTag.setText(String.format(context.getString(R.string.str_formate), user_info.getWork_year() + "年工龄"));
                } else {
                    binding.txtWorkAgeTag.setVisibility(View.GONE);
                }
                break;
            default:
                binding.txtRoleTag.setVisibility(View.GONE);
                binding.txtWorkAgeTag.setVisibility(View.GONE);
                binding.txtWorkLevelTag.setVisibility(View.GONE);
                break;
        }
        // The badges come from the list item, not from user_info, so they are set even when
        // user_info is null.
        binding.ivRealName.setVisibility(listBean.getIs_verified() == 1 ? View.VISIBLE : View.GONE);
        // The personal auth badge and the company badge are exclusive. With is_auth 1 and
        // is_company_auth 1, only the company badge shows.
        binding.ivAuthenticated.setVisibility(listBean.getIs_auth() == 1 && listBean.getIs_company_auth() == 0 ? View.VISIBLE : View.GONE);
        binding.ivCompanyAuth.setVisibility(listBean.getIs_company_auth() == 1 ? View.VISIBLE : View.GONE);

        // Captured by the click listeners below, which return early when it is null.
        MyLayourServiceBean.ListBean.UserInfoBean finalUser_info = user_info;
        // Listeners are set again on each bind so a recycled row's handlers capture the current
        // listBean and position instead of the old item's.
        binding.ivRealName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthDialogUtils.showVerifiedDialog(context);
            }
        });
        binding.ivAuthenticated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthDialogUtils.showAuthDialog(context, 1);
            }
        });
        binding.ivCompanyAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the company info page in the in-app web view, using the item's uid as the
                // id query value.
                X5WebViewActivity.actionStart(context, "https://nm.app-host.example/my/comInfo?id=" + listBean.getUid());
            }
        });
        // Builds a fresh ExpectAddrTagAdapter for the work-type tags on each bind; a null or empty
        // work_info hides the whole section.
        if (listBean.getWork_info() != null && !listBean.getWork_info().isEmpty()) {
            binding.layoutRoler.setVisibility(View.VISIBLE);
            ExpectAddrTagAdapter mExpectAddrTagAdapter = new ExpectAddrTagAdapter(context, listBean.getWork_info());
            binding.workTypeExprect.setAdapter(mExpectAddrTagAdapter);
            binding.workTypeExprect.setVisibility(View.VISIBLE);
        } else {
            binding.layoutRoler.setVisibility(View.GONE);
        }
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCollectionListener != null) {
                    // The position is the index captured at bind time, which the listener can use
                    // to remove or update that row.
                    cancelCollectionListener.onCancel(listBean.getUid(), listBean.getRole_type(), position);
                }
            }
        });
        binding.llWorkInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalUser_info == null) {
                    return;
                }
                // The profile page query is built from the item's role type and the user's uid,
                // with search fixed to true.
                X5WebViewActivity.actionStart(context, "https://h5.job-host.example/job/userinfo?role_type="+listBean.getRole_type()+"&search=true&uid="+finalUser_info.getUid());
            }
        });
        binding.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalUser_info == null) {
                    return;
                }
                // Passes an empty first id, the user's uid and the item's is_collect; the
                // remaining arguments are fixed values.
                FindWorkCallPhoneUtils.callPhone(context,"", String.valueOf(finalUser_info.getUid()), null, false, null, 1, null, null,listBean.getIs_collect());
            }
        });

        return convertView;
    }

    /**
     * Replaces any earlier listener; passing null turns cancel taps into no-ops.
     */
    public void setCancelCollectionListener(MyCollectionLabourAdapter.OnCancelCollectionListener cancelCollectionListener) {
        this.cancelCollectionListener = cancelCollectionListener;
    }

    public interface OnCancelCollectionListener {
        /**
         * uid and role come from the list item, and position is the row index at bind time.
         */
        void onCancel(int uid, int role, int position);
    }

    /**
     * Keeps the caller's list object itself, so later addList calls append into that same list.
     */
    public void updateList(List<MyLayourServiceBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the current list. A null argument is ignored and triggers no refresh.
     */
    public void addList(List<MyLayourServiceBean.ListBean> list) {
        if (list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, not a copy; caller changes show only after a refresh.
     */
    public List<MyLayourServiceBean.ListBean> getList() {
        return list;
    }
}
