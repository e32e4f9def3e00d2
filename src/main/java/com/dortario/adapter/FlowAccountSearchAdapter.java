/*
 * A ListView adapter for search results that can hold contacts (JgjAddrList) or groups
 * (LaborGroupInfo), dispatching on each item's runtime type. getView reuses rows through a tagged
 * ViewHolder and bindData fills them. Contacts get avatar, name, phone, checkbox and a letter
 * header on the first row of each letter. Groups get a name plus either a tick or a checkbox. The
 * stored filterValue colours every literal match in names and phone numbers, the singleSelect and
 * textRead flags decide how group rows look, and taps are reported by position to one optional
 * listener.
 */
package com.dortario.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.dortario.application.UclientApplication;
import com.dortario.common.JgjAddrList;
import com.dortario.common.LaborGroupInfo;
import com.dortario.util.StrUtil;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.widget.ScaffoldAvatarView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlowAccountSearchAdapter<T> extends BaseAdapter {
    private List<T> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private boolean textRead;
    private boolean singleSelect;
    private String filterValue;
    private OnItemClickListener onItemClickListener;


    public FlowAccountSearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the adapter's own list reference, so changes the caller makes to it appear once the
     * adapter is next redrawn.
     */
    public List<T> getData() {
        return list;
    }

    /**
     * Replaces the list reference and redraws; a null list is tolerated by getCount, which then
     * reports 0.
     */
    public void setData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Only stores the term; highlighting changes when rows are next drawn, for example after
     * setData.
     */
    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        T entity = list.get(position);
        // Rows are inflated without a parent and the holder is kept in the view's tag, so a
        // recycled convertView skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.flow_item_search_people, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindData(position, convertView, entity, holder);
        return convertView;
    }

    /**
     * Entities of any other type get no field updates, only the click listener.
     */
    private void bindData(final int position, View convertView, T entity, ViewHolder holder) {
        if (entity instanceof JgjAddrList) {
            bindPerson(position, (JgjAddrList) entity, holder);
        } else if (entity instanceof LaborGroupInfo) {
            LaborGroupInfo groupItem = (LaborGroupInfo) entity;
            holder.img_head.setVisibility(View.GONE);
            holder.catalog.setVisibility(View.GONE);
            // With textRead on, a selected group's name turns primary and an unselected one dark
            // grey; with it off the name colour is left as it was.
            if (isTextRead()) {
                holder.name.setTextColor(groupItem.isSelect() ? ContextCompat.getColor(context, com.torlanex.useri.R.color.scaffold_primary) : ContextCompat.getColor(context, com.torlanex.workerimpl.R.color.color_333333));
            }
            // Single-select shows a tick for the chosen group and hides the checkbox. Multi-select
            // shows the checkbox state plus a leader line built from the group's user info.
            if (isSingleSelect()) {
                holder.img_gou.setVisibility(groupItem.isSelect() ? View.VISIBLE : View.GONE);
                holder.check.setVisibility(View.GONE);
                setName(groupItem.getGroup_name(), holder);
            } else {
                holder.img_gou.setVisibility(View.GONE);
                holder.check.setVisibility(View.VISIBLE);
                if (groupItem.isSelect()) {
                    holder.check.setImageResource(com.jz.common.R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp);
                } else {
                    holder.check.setImageResource(com.jz.common.R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp);
                }
                setName(groupItem.getGroup_name(), holder);
                // The leader line is hidden when the user info or its real name is missing.
                if (groupItem.getUser_info() != null && !TextUtils.isEmpty(groupItem.getUser_info().getReal_name())) {
                    holder.telephone.setVisibility(View.VISIBLE);
                    holder.telephone.setText("班组长：" + groupItem.getUser_info().getReal_name());
                } else {
                    holder.telephone.setVisibility(View.GONE);
                }

            }
        }
        // The listener is replaced on each bind so a recycled row reports its current position,
        // not the one it was first made for.
        convertView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(position);
            }
        });
    }

    private void bindPerson(final int position, JgjAddrList jgjAddrList, ViewHolder holder) {
        setName(jgjAddrList.getReal_name(), holder);
        setTelephone(jgjAddrList, holder);
        holder.img_head.setVisibility(View.VISIBLE);
        holder.img_head.loadSingleAvatar(new ScaffoldAvatarView.AvatarInfo(jgjAddrList.getHead_pic(), jgjAddrList.getReal_name()));

        if (jgjAddrList.isIs_select()) {
            holder.check.setImageResource(com.jz.common.R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp);
        } else {
            holder.check.setImageResource(com.jz.common.R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp);
        }
        // A contact row shows its letter header only if it is the first row whose sort letters
        // start with the same character; contacts sorted A, A, B get headers on rows 0 and 2.
        int section = getSectionForPosition(jgjAddrList);
        int position1 = getPositionForSection(section, (List) list);
        if (position == position1) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(jgjAddrList.getSortLetters());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
    }

    private void setName(String nick_name, ViewHolder holder) {
        // Empty names hide the field. Otherwise every occurrence of filterValue is coloured
        // primary; Pattern.quote makes characters such as . or + match literally, and matching is
        // case-sensitive.
        if (TextUtils.isEmpty(nick_name)) {
            holder.name.setVisibility(View.GONE);
        } else {
            holder.name.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(filterValue)) {
                SpannableStringBuilder builder = new SpannableStringBuilder(nick_name);
                Pattern p = Pattern.compile(Pattern.quote(filterValue));
                Matcher m = p.matcher(nick_name);
                while (m.find()) {
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)),
                            m.start(),
                            m.end(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                holder.name.setText(builder);
            } else {
                holder.name.setText(nick_name);
            }
        }
    }

    private void setTelephone(JgjAddrList jgjAddrList, ViewHolder holder) {
        String telephone = jgjAddrList.getTelephone();
        String jdkUid = jgjAddrList.getUid();
        // The phone is hidden when it is empty, equals the uid, or is not a mobile number
        // according to StrUtil.isMobileNum; otherwise it gets the same highlighting as names.
        if (TextUtils.isEmpty(telephone) || !TextUtils.isEmpty(telephone) && telephone.equals(jdkUid)
                || !TextUtils.isEmpty(telephone) && !StrUtil.isMobileNum(telephone)) {
            holder.telephone.setVisibility(View.GONE);
        } else {
            holder.telephone.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(filterValue)) {
                SpannableStringBuilder builder = new SpannableStringBuilder(telephone);
                Pattern p = Pattern.compile(Pattern.quote(filterValue));
                Matcher m = p.matcher(telephone);
                while (m.find()) {
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)),
                            m.start(),
                            m.end(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                holder.telephone.setText(builder);
            } else {
                holder.telephone.setText(telephone);
            }
        }
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public boolean isTextRead() {
        return textRead;
    }

    public void setTextRead(boolean textRead) {
        this.textRead = textRead;
    }

    /**
     * Scans from the start and returns the first index whose upper-cased first sort letter equals
     * section, or -1 when none does. Entries without sort letters are skipped. The loop is bounded
     * by getCount, so the passed list must be at least as long as the adapter's data.
     */
    public int getPositionForSection(int section, List<JgjAddrList> selectedContacts) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = selectedContacts.get(i).getSortLetters();
            if (sortStr == null) continue;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }


    /**
     * Returns the character code of the first sort letter, e.g. 'B' gives 66, or 1 when there are
     * none. 1 equals no upper-cased letter in getPositionForSection, so such rows show no header.
     */
    public int getSectionForPosition(JgjAddrList jgjAddrList) {
        if (jgjAddrList.getSortLetters() == null) return 1;
        return jgjAddrList.getSortLetters().charAt(0);
    }


    /**
     * Holds one row's views, stored in the row's tag by getView.
     */
    static class ViewHolder {
        AppCompatImageView check;
        ImageView img_gou;
        TextView name;
        ScaffoldAvatarView img_head;
        View background;
        TextView telephone;
        TextView catalog;

        public ViewHolder(View convertView) {
            name = convertView.findViewById(com.jz.common.R.id.name);
            check = convertView.findViewById(R.id.check);
            img_gou = convertView.findViewById(R.id.img_gou);
            img_head = convertView.findViewById(R.id.img_head);
            background = convertView.findViewById(R.id.background);
            catalog = convertView.findViewById(R.id.catalog);
            telephone = convertView.findViewById(R.id.telephone);

        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the position of the tapped row in the data list.
         */
        void OnItemClick(int Pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

}
