/*
 * Feeds a two-level expandable list in which each top row is a Company and its children are the
 * GroupDiscussionInfo entries from that company's getGroups(). getGroupView and getChildView
 * inflate or reuse a row. They then reset every badge, button and highlight from the item's role
 * and auth info and from the adapter's shared state: the editor flag, the filter text and the
 * selected group id. Button taps are not handled here; they go to one DrawerBtnListener together
 * with the Company or GroupDiscussionInfo bound to that row. Only updateList redraws by itself, so
 * after the other setters callers must refresh the list.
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
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.adapter.DrawerProManagerAdapter.DrawerBtnListener;
import com.dortario.application.UclientApplication;
import com.dortario.common.Company;
import com.dortario.common.GroupDiscussionInfo;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrawerProCompanyAdapter extends BaseExpandableListAdapter {

    private Activity activity;
    private ArrayList<Company> list;
    /**
     * When true, rows offer edit actions and hide the selection tick; the change shows only after
     * the next redraw.
     */
    private boolean isEditor;
    /**
     * Text searched for in group names, with each match colored; null or empty turns highlighting
     * off.
     */
    private String filterValue;
    /**
     * Group id that gets the selection tick, compared with the group_id of both company rows and
     * child rows.
     */
    private String selectGroupId;
    private long lastDeleteTime;
    /**
     * Receives every button tap; it may stay null, in which case taps do nothing.
     */
    private DrawerBtnListener drawerBtnListener;

    public DrawerProCompanyAdapter(Activity activity, ArrayList<Company> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as empty, so the view shows no rows before data arrives.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A company whose groups list is null shows no children.
        Company item = getGroup(groupPosition);
        List<GroupDiscussionInfo> groupDiscussionInfos = item.getGroups();
        if (groupDiscussionInfos == null) {
            return 0;
        }
        return groupDiscussionInfos.size();
    }

    @Override
    public Company getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public GroupDiscussionInfo getChild(int groupPosition, int childPosition) {
        List<GroupDiscussionInfo> groupDiscussionInfos = getGroup(groupPosition).getGroups();
        return groupDiscussionInfos.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false: after the list
        // changes, the same id can point at another company.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at zero in each group, so they are unique only together with the group
        // position.
        return childPosition;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Rows are recycled: a view is inflated once and its holder is kept in the tag. Each field
        // below must be set on every bind, or a reused row keeps the previous company's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_company, null, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        Company item = getGroup(groupPosition);
        // The role drives the badges. 0 hides the status text, 2 shows the "created by me" text,
        // and any other non-zero role shows the creator name when one is known. 1 or 6 shows imin,
        // and 3 shows admin.
        int role = item.getReal_role();

        holder.txtGroupStatus.setVisibility(role == 0 ? View.GONE : View.VISIBLE);
        String name = item.getUser_info() != null && !TextUtils.isEmpty(item.getUser_info().getReal_name()) ? "创建者：" + item.getUser_info().getReal_name() : "";
        holder.txtGroupStatus.setText(role == 2 ? "我创建的" : name);
        holder.imin.setVisibility(role == 1 || role == 6 ? View.VISIBLE : View.GONE);
        holder.admin.setVisibility(role == 3 ? View.VISIBLE : View.GONE);
        // The close button appears only for companies with is_example 1 while editing.
        holder.txtClose.setVisibility(item.getIs_example() == 1 && isEditor ? View.VISIBLE : View.GONE);

        // Modify needs role 2 or 3, is_example other than 1, group_state other than 3, and editor
        // mode. For example, role 3 with is_example 0 and group_state 1 shows it in editor mode,
        // and the same row outside editor mode hides it.
        holder.tvModify.setVisibility((role == 2 || role == 3)&& item.getIs_example() != 1 && item.getGroup_state() != 3&&isEditor ? View.VISIBLE : View.GONE);
        // The tick needs a non-empty group id equal to selectGroupId, and it is hidden in editor
        // mode.
        holder.imgSelectState.setVisibility(!TextUtils.isEmpty(item.getGroup_id()) && item.getGroup_id().equals(selectGroupId) && !isEditor ? View.VISIBLE : View.GONE);
        holder.txtCompanyAll.setVisibility("company".equals(item.getClass_type()) ? View.VISIBLE : View.GONE);
        // Auth status 0 shows the trial label with free_day plus the expiry date, and status 2
        // shows the bought label with buy_day plus the expiry date. Any other status, or no auth
        // info at all, hides both.
        if (item.getCompany_auth_info() != null) {
            switch (item.getCompany_auth_info().getStatus()) {
                case 0:
                    holder.payed.setVisibility(View.VISIBLE);
                    // Locale.CHINA fixes how %d prints the day count, whatever the device locale
                    // is.
                    String buyText = String.format(Locale.CHINA, "试用期(%d天)", item.getCompany_auth_info().getFree_day());
                    holder.payed.setText(buyText);

                    holder.effectDate.setVisibility(View.VISIBLE);
                    String expire_time = item.getCompany_auth_info().getExpire_time();
                    String format = String.format("有效期至：%s", DateUtil.convertToYMD2(expire_time));
                    holder.effectDate.setText(format);
                    break;
                case 2:
                    holder.payed.setVisibility(View.VISIBLE);
                    String str = String.format(Locale.CHINA, "已购买(%d天)", item.getCompany_auth_info().getBuy_day());
                    holder.payed.setText(str);

                    holder.effectDate.setVisibility(View.VISIBLE);
                    String date = item.getCompany_auth_info().getExpire_time();
                    String format1 = String.format("有效期至：%s", DateUtil.convertToYMD2(date));
                    holder.effectDate.setText(format1);
                    break;
                case 5:
                case 4:
                case 3:
                case 1:
                default:
                    holder.payed.setVisibility(View.GONE);
                    holder.effectDate.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.payed.setVisibility(View.GONE);
            holder.effectDate.setVisibility(View.GONE);
        }
        // Every occurrence of the filter text gets a colored span, and Pattern.quote makes the
        // filter literal, so "a.b" matches only the text a.b. Example: filter "ab" on the name
        // "xabyab" colors the ranges 1 to 3 and 4 to 6.
        if (!TextUtils.isEmpty(filterValue)) {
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
            holder.txtCompanyName.setText(spannableStringBuilder);
        } else {
            holder.txtCompanyName.setText(item.getGroup_name());
        }
        // Listeners are set again on each bind, so a recycled row reports the company it now shows
        // rather than the one it was built for.
        holder.txtClose.setOnClickListener(v -> {
            if (drawerBtnListener != null) drawerBtnListener.close(item);
        });
        holder.tvModify.setOnClickListener(v -> {
            if (drawerBtnListener != null) drawerBtnListener.modify(item);
        });
        return convertView;
    }

    /**
     * Binds one group row under a company. The logic follows DrawerProManagerAdapter.bindData but
     * adds a move action, also shows imin for role 6, converts the expiry date, and hides the
     * purchase labels for team groups.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_child_drawer_pro_manager, null, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }


        GroupDiscussionInfo item = getChild(groupPosition, childPosition);
        // Ownership compares the current user id with the group's creator id; equals is called on
        // the user id, so that id must be non-null.
        boolean itIsMine = UclientApplication.getUid().equals(item.getCreate_uid());
        int role = item.getReal_role();
        // Edit actions are offered only in editor mode, and only on groups the user created or
        // holds role 3 in.
        boolean showMoreOperation = isEditor && (itIsMine || role == 3);
        //是否有更多操作按钮
        if (showMoreOperation) {

            // One listener serves update, delete and move, and it picks the callback from the
            // tapped view's id.
            View.OnClickListener onClickListener = v -> {
                switch (v.getId()) {
                    case R.id.txt_update:
                        if (drawerBtnListener != null) drawerBtnListener.update(item);
                        break;
                    case R.id.txt_delete:
                        if (drawerBtnListener != null) drawerBtnListener.delete(item);
                        break;
                    case R.id.txt_move:
                        if (drawerBtnListener != null) drawerBtnListener.move(item);
                        break;
                }
            };
            // Only role 2 may delete. INVISIBLE rather than GONE keeps the button's space in the
            // layout, so the row's arrangement does not change with the role.
            holder.txtDelete.setVisibility(role == 2 ? View.VISIBLE : View.INVISIBLE);
            holder.txtUpdate.setVisibility(View.VISIBLE);

            holder.txtDelete.setOnClickListener(onClickListener);
            holder.txtUpdate.setOnClickListener(onClickListener);
            holder.txtMove.setOnClickListener(onClickListener);
            // In editor mode, close and reopen never show.
            holder.txtReOpen.setVisibility(View.GONE);
            holder.txtClose.setVisibility(View.GONE);
            holder.txtMove.setVisibility(View.GONE);
        } else {
            holder.txtUpdate.setVisibility(View.GONE);
            holder.txtDelete.setVisibility(View.GONE);
            holder.txtMove.setVisibility(View.GONE);
            // Outside editor mode, close shows only for role 2 when group_status is not 1. Reopen
            // copies its visibility, so the two buttons appear and hide together.
            holder.txtClose.setVisibility(item.getGroup_status() != 1 && role == 2 ? View.VISIBLE : View.GONE);
            holder.txtReOpen.setVisibility(holder.txtClose.getVisibility());
            holder.txtReOpen.setOnClickListener(v -> {
                if (drawerBtnListener != null) drawerBtnListener.reOpen(item);
            });
        }

        holder.txtGroupStatus.setVisibility(role == 0 ? View.GONE : View.VISIBLE);
        String name = item.getUser_info() != null && !TextUtils.isEmpty(item.getUser_info().getReal_name()) ? "创建者：" + item.getUser_info().getReal_name() : "";
        holder.txtGroupStatus.setText(role == 2 ? "我创建的" : name);
        holder.imin.setVisibility(role == 1 || role == 6 ? View.VISIBLE : View.GONE);
        holder.admin.setVisibility(role == 3 ? View.VISIBLE : View.GONE);
        // The bought label and the expiry date show only for auth status 2, and the expiry also
        // needs a non-empty expire_time; both texts are set even while hidden.
        if (item.getAuth_info() != null) {
            holder.payed.setVisibility(item.getAuth_info().getStatus() == 2 ? View.VISIBLE : View.GONE);
            String str = String.format("已购买(%s天)", item.getAuth_info().getBuy_day());
            holder.payed.setText(str);

            holder.effectDate.setVisibility(!TextUtils.isEmpty(item.getAuth_info().getExpire_time()) && item.getAuth_info().getStatus() == 2 ? View.VISIBLE : View.GONE);
            String date = item.getAuth_info().getExpire_time();
            String format = String.format("有效期至：%s", DateUtil.convertToYMD3(date));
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
            // Applies the same literal, all-occurrence highlighting as the company row, here to
            // the group name.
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

        // This comes after the auth block so that it overrides whatever that block made visible
        // for team groups; placed earlier, the auth info would show the labels again.
        if ("team".equals(item.getClass_type())) {
            holder.payed.setVisibility(View.GONE);
            holder.effectDate.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Swaps in a new list and redraws; the list object is held rather than copied, so later
     * changes by the caller appear on the next redraw.
     */
    public void updateList(ArrayList<Company> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ArrayList<Company> getList() {
        return list;
    }

    /**
     * Unlike updateList this does not notify, so call notifyDataSetChanged afterwards.
     */
    public void setList(ArrayList<Company> list) {
        this.list = list;
    }

    public boolean isEditor() {
        return isEditor;
    }

    /**
     * Setting this flag, the filter or the selected id does not redraw any rows by itself.
     */
    public void setEditor(boolean editor) {
        isEditor = editor;
    }

    public long getLastDeleteTime() {
        return lastDeleteTime;
    }

    public void setLastDeleteTime(long lastDeleteTime) {
        this.lastDeleteTime = lastDeleteTime;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public String getSelectGroupId() {
        return selectGroupId;
    }

    public void setSelectGroupId(String selectGroupId) {
        this.selectGroupId = selectGroupId;
    }

    public DrawerBtnListener getDrawerBtnListener() {
        return drawerBtnListener;
    }

    public void setDrawerBtnListener(DrawerBtnListener drawerBtnListener) {
        this.drawerBtnListener = drawerBtnListener;
    }

    /**
     * Caches the views of one company row, so findViewById runs once per inflated view.
     */
    static class GroupHolder {
        TextView txtCompanyName;
        TextView txtGroupStatus;
        ImageView imgSelectState;
        TextView txtCompanyAll;
        TextView admin, imin;
        TextView txtClose, tvModify;
        TextView payed;
        TextView effectDate;

        public GroupHolder(View view) {
            txtCompanyName = view.findViewById(R.id.txt_company_name);
            txtGroupStatus = view.findViewById(R.id.txt_group_status);
            imgSelectState = view.findViewById(R.id.img_select_state);
            txtCompanyAll = view.findViewById(R.id.txt_company_all);
            admin = view.findViewById(R.id.admin);
            imin = view.findViewById(R.id.imin);
            txtClose = view.findViewById(R.id.txt_close);
            tvModify = view.findViewById(R.id.tv_modify);
            payed = view.findViewById(R.id.payed);
            effectDate = view.findViewById(R.id.effect_date);
        }
    }

    /**
     * Holds the child row views, including the move button that DrawerProManagerAdapter's holder
     * does not have.
     */
    static class ChildViewHolder {
        TextView txtPro;
        TextView txtMove;
        TextView txtClose;
        TextView txtReOpen;
        TextView txtUpdate;
        TextView txtDelete;
        TextView txtGroupStatus;
        ImageView imgSelectState;
        TextView payed, admin, imin;
        TextView effectDate;

        public ChildViewHolder(View view) {
            txtPro = view.findViewById(R.id.txt_pro);
            txtMove = view.findViewById(R.id.txt_move);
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
}
