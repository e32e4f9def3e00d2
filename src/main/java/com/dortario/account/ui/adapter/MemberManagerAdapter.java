/*
 * Lists contact members in a ListView grouped by sort letter, with a letter header on the first
 * row of each letter. getView recycles rows through a ViewHolder, and bindData fills each row:
 * header, a checkbox in multi-select mode, avatar, name and phone with search highlighting,
 * remark, group name and an unverified marker. A row tap goes to SelectMemberCallBackListener. In
 * multi-select mode it flips the member's is_select flag and reports an add or a delete; otherwise
 * it reports a plain click. getPositionForSection and getSectionForPosition map between rows and
 * letters, and the filter and mode setters do not redraw the list themselves.
 */
package com.dortario.account.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.application.UclientApplication;
import com.dortario.common.JgjAddrList;
import com.dortario.listener.SelectMemberCallBackListener;
import com.dortario.util.NameUtil;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.torlanex.jgj.corporate.R;
import com.jz.common.utils.CallPhoneUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通讯录成员列表
 */
public class MemberManagerAdapter extends BaseAdapter {
    private Context context;
    private List<JgjAddrList> list;
    private SelectMemberCallBackListener listener;//点击、选中事件回调
    private boolean isMultipartPerson; //是否为选择多人
    private boolean isShowTelIcon; //是否显示电话按钮
    private boolean isShowRemark; //是否显示备注名

    /**
     * isShowTelIcon is also read each time a ViewHolder is built, to put the call icon on the
     * phone view.
     */
    public MemberManagerAdapter(Context context, List<JgjAddrList> list, SelectMemberCallBackListener listener, boolean isMultipartPerson, boolean isShowTelIcon, boolean isShowRemark) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.isMultipartPerson = isMultipartPerson;
        this.isShowTelIcon = isShowTelIcon;
        this.isShowRemark = isShowRemark;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public JgjAddrList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_member_manager, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindData(holder, position, convertView);
        return convertView;
    }

    private void bindData(ViewHolder holder, int position, View convertView) {
        JgjAddrList jgjAddrList = getItem(position);
        // The section is the char code of the row's first sort letter. Example with letters A, A,
        // B: row 0 has section 65 and getPositionForSection(65) is 0, so it shows the A header.
        // Row 1 also maps to 0 and hides the header, and row 2 maps to 2 and shows the B header.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            // The header and the plain background are shown one at a time, so a recycled row never
            // shows both.
            holder.catalog.setVisibility(View.VISIBLE);
            holder.background.setVisibility(View.GONE);
            //设置分类首字母
            holder.catalog.setText(jgjAddrList.getSortLetters());
        } else {
            holder.background.setVisibility(View.VISIBLE);
            holder.catalog.setVisibility(View.GONE);
        }

        //选择多人
        if(isMultipartPerson){
            holder.imgEditorIcon.setVisibility(View.VISIBLE);
            // A member that is not clickable always shows the disabled checked box, whatever its
            // is_select value.
            if(!jgjAddrList.isIs_clickable()){
                holder.imgEditorIcon.setImageResource(com.jz.common.R.drawable.scaffold_ic_checkbox_rect_checked_disable_24dp);
            }else {
                holder.imgEditorIcon.setImageResource(jgjAddrList.isIs_select() ? com.jz.common.R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp : com.jz.common.R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp);
            }
        }else {
            holder.imgEditorIcon.setVisibility(View.GONE);
        }

        holder.head.setView(jgjAddrList.getHead_pic(), jgjAddrList.getReal_name(), position);

        setName(NameUtil.setName(jgjAddrList.getReal_name()), holder);

        // setTelephone must run before the call check further down, because that check reads the
        // phone view's visibility that this call sets.
        setTelephone(jgjAddrList.getTelephone(), jgjAddrList.getUid(), holder);
        // The click listener is reset on each bind so it acts on this row's member.
        convertView.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if(isMultipartPerson){
                if(!jgjAddrList.isIs_clickable()){
                    return;
                }
                // The selected flag is stored on the member object itself, so it stays with the
                // member when rows are recycled. The listener is told after the flip: add when the
                // member is now selected, delete when it is now cleared.
                jgjAddrList.setIs_select(!jgjAddrList.isIs_select());
                if(jgjAddrList.isIs_select()){
                    listener.addSingleObject(jgjAddrList);
                }else {
                    listener.deleteSingleObject(jgjAddrList);
                }
            }else {
                // Single-select mode reports the member together with its row position.
                listener.clickItem(jgjAddrList, position);
            }
        });

        if(isShowRemark && !TextUtils.isEmpty(jgjAddrList.getComment())){ //备注名
            holder.tv_remark.setVisibility(View.VISIBLE);
            holder.tv_remark.setText(jgjAddrList.getComment());
        }else {
            holder.tv_remark.setVisibility(View.GONE);
        }

        //拨打电话
        if (isShowTelIcon && holder.txtTelephone.getVisibility() == View.VISIBLE && !isMultipartPerson) {
            holder.txtTelephone.setClickable(true);
            holder.txtTelephone.setOnClickListener(v -> CallPhoneUtil.callPhone(context, jgjAddrList.getTelephone()));
        } else {
            holder.txtTelephone.setClickable(false);
        }
        if(!TextUtils.isEmpty(jgjAddrList.getGroup_name())){
            holder.txtGroupDesc.setVisibility(View.VISIBLE);
            holder.txtGroupDesc.setText(jgjAddrList.getGroup_name());
        }else {
            holder.txtGroupDesc.setVisibility(View.GONE);
        }

        // The unverified marker shows only when getIs_verify() is exactly 0; any other value hides
        // it.
        if(jgjAddrList.getIs_verify() == 0){
            holder.txtNoUploadIdCard.setVisibility(View.VISIBLE);
        }else {
            holder.txtNoUploadIdCard.setVisibility(View.GONE);
        }
    }

    //设置员工名字
    private void setName(String name, ViewHolder holder) {
        // The name arrives through NameUtil.setName, and an empty result hides the name view.
        if (TextUtils.isEmpty(name)) {
            holder.txtName.setVisibility(View.GONE);
        } else {
            holder.txtName.setVisibility(View.VISIBLE);
            //需要搜索高亮显示
            if (!TextUtils.isEmpty(filterValue)) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder(name);
                String regionStr = filterValue;
                String sourceValueStr = name;
                // Pattern.quote makes the filter literal text, so characters such as '+' or '.'
                // match themselves, and each match is colored separately.
                Pattern pattern = Pattern.compile(Pattern.quote(regionStr));
                Matcher matcher = pattern.matcher(sourceValueStr);
                while (matcher.find()) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                holder.txtName.setText(spannableString);
            } else {
                holder.txtName.setText(name);
            }
        }
    }

    //设置手机号码
    private void setTelephone(String telephone, String uid, ViewHolder holder) {
        // A phone equal to the uid is treated as no phone and hidden.
        if (TextUtils.isEmpty(telephone) || telephone.equals(uid)) {
            holder.txtTelephone.setVisibility(View.GONE);
        } else {
            holder.txtTelephone.setVisibility(View.VISIBLE);
            //需要搜索高亮显示
            if (!TextUtils.isEmpty(filterValue)) {
                // Example: the filter 13 on 13813 colors 0..2 and 3..5, because find continues
                // after each match.
                SpannableStringBuilder spannableString = new SpannableStringBuilder(telephone);
                String regionStr = filterValue;
                String sourceValueStr = telephone;
                Pattern pattern = Pattern.compile(Pattern.quote(regionStr));
                Matcher matcher = pattern.matcher(sourceValueStr);
                while (matcher.find()) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                holder.txtTelephone.setText(spannableString);
            } else {
                holder.txtTelephone.setText(telephone);
            }
        }
    }

    public void updateList(List<JgjAddrList> list, boolean isAddMember) {
        // Appending adds into the list object already held, which may be the one given to the
        // constructor; otherwise the reference is replaced.
        if (isAddMember) {
            this.list.addAll(list);
        } else
            this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 获取首字母在ListView中位置
     */
    public int getPositionForSection(int section) {
        // Linear scan that returns the first row whose upper-cased sort letter starts with the
        // given char code. Rows with null letters are skipped, and -1 means no row matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            if (sortStr == null) {
                continue;
            }
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Null sort letters map to section 1, so such rows show no header unless some sort letter
        // begins with char code 1. The char is taken as stored, without the upper-casing
        // getPositionForSection applies.
        if (list.get(position).getSortLetters() == null) {
            return 1;
        }
        return list.get(position).getSortLetters().charAt(0);
    }

    class ViewHolder {
        TextView catalog;
        View background;
        ImageView imgEditorIcon;
        RoundeImageHashCodeTextLayout head;
        TextView txtName, txtTelephone;
        TextView tv_remark;
        TextView txtGroupDesc;
        TextView txtNoUploadIdCard;

        public ViewHolder(View view) {
            catalog = view.findViewById(R.id.catalog);
            background = view.findViewById(R.id.background);
            imgEditorIcon = view.findViewById(R.id.img_editor_icon);
            head = view.findViewById(R.id.head);
            txtName = view.findViewById(R.id.txt_name);
            txtTelephone = view.findViewById(R.id.txt_telephone);
            tv_remark=view.findViewById(R.id.txt_remark);
            txtGroupDesc = view.findViewById(R.id.txt_group_desc);
            tv_remark = view.findViewById(R.id.txt_remark);
            txtNoUploadIdCard = view.findViewById(R.id.txt_no_upload_id_card);

            // The call icon is attached once per inflated view, on the right side at its intrinsic
            // size; setBounds is needed because setCompoundDrawables does not size the drawable.
            if (isShowTelIcon) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.call_phone_icon_s);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                txtTelephone.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    private String filterValue;

    /**
     * Null or empty turns highlighting off. The new value shows only after the next redraw, which
     * this setter does not trigger.
     */
    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    /**
     * Checkboxes appear or disappear only after a redraw, which this setter does not trigger.
     */
    public void setMultipartPerson(boolean multipartPerson) {
        isMultipartPerson = multipartPerson;
    }
}
