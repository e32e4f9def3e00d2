/*
 * Binds registration rows, each showing a name, a phone number, a work label, a comma-joined list
 * of group names and an avatar, grouped under alphabet headers. convert gets the row's section
 * value from getSectionForPosition and the first row of that section from getPositionForSection.
 * It shows the header letter only when that first row is the row being bound. Taps on the phone
 * field go to the ItemOnClick passed to the constructor.
 */
package com.dortario.mvvm.labour_realname.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.laborteam.bean.IdentityInfo;
import com.dortario.mvvm.labour_realname.bean.RealNameRegistrationBean;
import com.dortario.util.DensityUtils;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class RealNameRegistrationAdapter extends BaseQuickAdapter<RealNameRegistrationBean, BaseViewHolder> {

    private ItemOnClick onClick;

    public RealNameRegistrationAdapter(List<RealNameRegistrationBean> list, ItemOnClick onClick) {
        super(R.layout.registration_item_layout, list);
        this.onClick = onClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, RealNameRegistrationBean item) {

        //选择项的下标
        int selection = helper.getLayoutPosition();
        // Header example: for rows whose sort letters are A, A and B, rows 0 and 2 show A and B,
        // while row 1 hides its header because the first A row is 0.
        int section = getSectionForPosition(selection);
        TextView sortLetters = helper.getView(R.id.item_alphabet);
        if (selection == getPositionForSection(section)) {
            sortLetters.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(sortLetters, View.VISIBLE);
            sortLetters.setText(item.getUser_info().getSortLetters());
        } else {
            sortLetters.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(sortLetters, View.GONE);
        }


        RoundeImageHashCodeTextLayout textLayout = helper.getView(R.id.item_head);
        TextView name = helper.getView(R.id.item_name);
        name.setText(item.getUser_info().getReal_name());
        helper.setText(R.id.item_phone, item.getUser_info().getTelephone());

        TextView workType = helper.getView(R.id.item_work_type);
        if (item.getIdentity_info() != null) {
            workType.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(workType, View.VISIBLE);
            // Identity "1" labels the row with its position name, and any other identity uses the
            // work type name; a missing info object or an empty name hides the label instead.
            if (item.getIdentity_info().getIdentity().equals("1")) {
                if (item.getIdentity_info().position_info != null) {
                    if (!TextUtils.isEmpty(item.getIdentity_info().position_info.getPosition_name())) {
                        workType.setText(item.getIdentity_info().position_info.getPosition_name());
                    } else {
                        workType.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(workType, View.GONE);
                    }
                } else {
                    workType.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(workType, View.GONE);
                }
            } else {
                if (item.getIdentity_info().work_type_info != null) {
                    if (!TextUtils.isEmpty(item.getIdentity_info().work_type_info.getWork_type_name())) {
                        workType.setText(item.getIdentity_info().work_type_info.getWork_type_name());
                    } else {
                        workType.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(workType, View.GONE);
                    }
                } else {
                    workType.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(workType, View.GONE);
                }
            }
        } else {
            workType.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(workType, View.GONE);
        }

        TextView describe = helper.getView(R.id.item_describe);
        // A missing identity or a missing group list shows the placeholder "无".
        if (item.getIdentity_info() == null || item.getIdentity_info().labor_group_list == null) {
            describe.setText("无");
        } else {
            StringBuilder builder = new StringBuilder();
            for (IdentityInfo.LaborGroupInfo laborGroupInfo : item.getIdentity_info().labor_group_list) {
                builder.append(laborGroupInfo.getGroupName());
                builder.append(",");
            }
            // Each name is followed by a comma, so the last comma is cut: groups X and Y give
            // "X,Y," and then "X,Y". An empty group list leaves an empty string, which also falls
            // back to the placeholder.
            if (builder.toString().endsWith(",")) {
                builder = new StringBuilder(builder.substring(0, builder.length() - 1));
            }
            describe.setText(!TextUtils.isEmpty(builder.toString()) ? builder.toString() : "无");
        }
        helper.getView(R.id.item_phone).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onClick.sendClick(item);
        });



        // Passes the head picture, the real name, the row position and 4dp converted to pixels to
        // the avatar layout.
        textLayout.setView(item.getUser_info().getHead_pic(),item.getUser_info().getReal_name(),helper.getLayoutPosition(), DensityUtils.dp2px(mContext,4.0F));

    }

    /**
     * Returns the character code of the first sort letter exactly as stored, so "B" gives 66; it
     * returns 1 when the item or its sort letters are null.
     */
    public int getSectionForPosition(int position) {
        RealNameRegistrationBean forderInfo = getItem(position);
        if (forderInfo != null && forderInfo.getUser_info().getSortLetters() != null) {
            return forderInfo.getUser_info().getSortLetters().charAt(0);
        }
        return 1;
    }

    /**
     * Scans from the top and returns the first index whose sort letters, upper-cased, start with
     * the character code sectionIndex, or -1 when none match. Each call is linear in the item
     * count, and convert makes one call per bound row.
     */
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getItemCount(); i++) {
            RealNameRegistrationBean item = getItem(i);
            if (item != null && item.getUser_info() != null) {
                String sortStr = item.getUser_info().getSortLetters();
                if (sortStr != null && sortStr.toUpperCase().charAt(0) == sectionIndex) {
                    return i;
                }
            }
        }
        return -1;
    }
    public interface ItemOnClick {
        void sendClick(RealNameRegistrationBean bean);
    }
}
