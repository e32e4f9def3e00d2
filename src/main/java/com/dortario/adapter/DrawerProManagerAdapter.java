/*
 * Feeds a flat list of GroupDiscussionInfo rows, using the same row layout as the child rows of
 * DrawerProCompanyAdapter. getView inflates or reuses a row, and bindData resets every button,
 * badge, tick and highlight. It works from the item's role, creator and auth info and from the
 * adapter's editor flag, filter text and selected group id. Taps on update, delete and reopen go
 * to a DrawerBtnListener with the bound item. DrawerProCompanyAdapter also uses that interface for
 * its company-level close and modify actions.
 */
package com.dortario.adapter;

import android.app.Activity;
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

import androidx.core.content.ContextCompat;

import com.dortario.application.UclientApplication;
import com.dortario.common.Company;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.util.AppTextUtils;
import com.torlanex.jgj.corporate.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrawerProManagerAdapter extends BaseAdapter {
    private Activity context;
    private List<GroupDiscussionInfo> list;
    /**
     * In editor mode, rows show update and delete in place of close, reopen and the selection
     * tick.
     */
    private boolean isEditor;
    private String filterValue;
    private String selectGroupId;
    private long lastDeleteTime;
    /**
     * Optional; while none is set, button taps are ignored.
     */
    private DrawerBtnListener drawerBtnListener;

    public DrawerProManagerAdapter(Activity context, List<GroupDiscussionInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public GroupDiscussionInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions only, so they follow the row slot rather than the group.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in the tag, so bindData must set every view on each
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_drawer_pro_manager, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        bindData(holder, position);
        return convertView;
    }

    /**
     * Binds one row. Unlike the child rows of DrawerProCompanyAdapter, there is no move action and
     * imin shows only for role 1. The expiry text also goes through AppTextUtils.setTextNonNull
     * without date conversion, and team groups get no special case.
     */
    private void bindData(ViewHolder holder, final int position) {
        GroupDiscussionInfo item = getItem(position);
        boolean itIsMine = UclientApplication.getUid().equals(item.getCreate_uid());
        int role = item.getReal_role();
        // Edit actions need editor mode, plus either the current user as creator or role 3; equals
        // is called on getUid, so it must be non-null.
        boolean showMoreOperation = isEditor && (itIsMine || role == 3);
        //是否有更多操作按钮
        if (showMoreOperation) {

            View.OnClickListener onClickListener = v -> {
                switch (v.getId()) {
                    case R.id.txt_update:
                        if (drawerBtnListener != null) drawerBtnListener.update(item);
                        break;
                    case R.id.txt_delete:
                        if (drawerBtnListener != null) drawerBtnListener.delete(item);
                        break;
                }
            };
            // Only role 2 may delete; INVISIBLE keeps the button's space in the layout.
            holder.txtDelete.setVisibility(role == 2 ? View.VISIBLE : View.INVISIBLE);
            holder.txtUpdate.setVisibility(View.VISIBLE);

            holder.txtDelete.setOnClickListener(onClickListener);
            holder.txtUpdate.setOnClickListener(onClickListener);
            holder.txtClose.setVisibility(View.GONE);
            holder.txtReOpen.setVisibility(View.GONE);
        } else {
            holder.txtUpdate.setVisibility(View.GONE);
            holder.txtDelete.setVisibility(View.GONE);
            // Close shows only for role 2 with group_status other than 1. Reopen copies its
            // visibility, so both appear or hide together.
            holder.txtClose.setVisibility(item.getGroup_status() != 1 && role == 2 ? View.VISIBLE : View.GONE);
            holder.txtReOpen.setVisibility(holder.txtClose.getVisibility());
            // Set on every bind so that a recycled row reopens the item it now shows.
            holder.txtReOpen.setOnClickListener(v -> {
                if (drawerBtnListener != null) drawerBtnListener.reOpen(item);
            });
        }

        holder.txtGroupStatus.setVisibility(role == 0 ? View.GONE : View.VISIBLE);
        String name = item.getUser_info() != null && !TextUtils.isEmpty(item.getUser_info().getReal_name()) ? "创建者：" + item.getUser_info().getReal_name() : "";
        holder.txtGroupStatus.setText(role == 2 ? "我创建的" : name);
        holder.imin.setVisibility(role == 1 ? View.VISIBLE : View.GONE);
        holder.admin.setVisibility(role == 3 ? View.VISIBLE : View.GONE);
        if (item.getAuth_info() != null) {
            // The purchase label and expiry show only for status 2, and the expiry also needs a
            // non-empty expire_time; the texts are set even while hidden.
            holder.payed.setVisibility(item.getAuth_info().getStatus() == 2 ? View.VISIBLE : View.GONE);
            String str = String.format("已购买(%s天)", item.getAuth_info().getBuy_day());
            holder.payed.setText(str);

            holder.effectDate.setVisibility(!TextUtils.isEmpty(item.getAuth_info().getExpire_time()) && item.getAuth_info().getStatus() == 2 ? View.VISIBLE : View.GONE);
            String date = item.getAuth_info().getExpire_time();
            String format = String.format("有效期至：%s", AppTextUtils.setTextNonNull(date));
            holder.effectDate.setText(format);
        } else {
            holder.payed.setVisibility(View.GONE);
            holder.effectDate.setVisibility(View.GONE);
        }

        //选择态
        holder.imgSelectState.setVisibility(TextUtils.isEmpty(item.getGroup_id()) ||
                !item.getGroup_id().equals(selectGroupId) ||
                isEditor ? View.GONE : View.VISIBLE);

        //高亮匹配的关键字
        if (!TextUtils.isEmpty(filterValue)) {
            // Colors each literal occurrence of the filter; filter "ab" on "xabyab" colors the
            // ranges 1 to 3 and 4 to 6.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getGroup_name());
            Pattern p = Pattern.compile(Pattern.quote(filterValue));
            Matcher m = p.matcher(item.getGroup_name());
            while (m.find()) {
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)),
                        m.start(),
                        m.end(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.txtPro.setText(spannableStringBuilder);
        } else {
            holder.txtPro.setText(item.getGroup_name());
        }


    }

    /**
     * Replaces the list by reference and redraws.
     */
    public void updateList(List<GroupDiscussionInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list that was passed in, so the caller's list changes too. That list must be
     * non-null and must support add.
     */
    public void add(GroupDiscussionInfo item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public boolean isEditor() {
        return isEditor;
    }

    public void setEditor(boolean editor) {
        isEditor = editor;
    }


    /**
     * Does not redraw, so call updateList or notifyDataSetChanged afterwards; setSelectGroupId, by
     * contrast, redraws at once.
     */
    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public void setSelectGroupId(String selectGroupId) {
        this.selectGroupId = selectGroupId;
        notifyDataSetChanged();
    }

    public String getSelectGroupId() {
        return selectGroupId;
    }

    public void setDrawerBtnListener(DrawerBtnListener drawerBtnListener) {
        this.drawerBtnListener = drawerBtnListener;
    }

    static class ViewHolder {
        TextView txtPro;
        TextView txtClose;
        TextView txtReOpen;
        TextView txtUpdate;
        TextView txtDelete;
        TextView txtGroupStatus;
        ImageView imgSelectState;
        TextView payed;
        TextView admin, imin;
        TextView effectDate;

        public ViewHolder(View view) {
            txtPro = view.findViewById(R.id.txt_pro);
            txtClose = view.findViewById(R.id.txt_close);
            txtReOpen = view.findViewById(R.id.txt_reopen);
            txtUpdate = view.findViewById(R.id.txt_update);
            txtDelete = view.findViewById(R.id.txt_delete);
            txtGroupStatus = view.findViewById(R.id.txt_group_status);
            imgSelectState = view.findViewById(R.id.img_select_state);
            payed = view.findViewById(R.id.payed);
            admin = view.findViewById(R.id.admin);
            imin = view.findViewById(R.id.imin);
            effectDate = view.findViewById(R.id.effect_date);
        }
    }

    public void setLastDeleteTime(long lastDeleteTime) {
        this.lastDeleteTime = lastDeleteTime;
    }

    public long getLastDeleteTime() {
        return lastDeleteTime;
    }

    /**
     * Six callbacks, one per row action: close and modify act on a Company, and the other four act
     * on a GroupDiscussionInfo.
     */
    public interface DrawerBtnListener {
        void update(GroupDiscussionInfo item);

        void delete(GroupDiscussionInfo item);

        void reOpen(GroupDiscussionInfo item);

        void close(Company item);

        void modify(Company item);

        void move(GroupDiscussionInfo item);

    }
}
