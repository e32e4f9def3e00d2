/*
 * Renders contacts grouped under index letters in a sectioned list. Each ContactUserBean is one
 * group: its getSortLetters fills the header, its users become child rows, and a footer follows
 * it. setList copies the data and refreshes the list. The search key, the tag flag and the
 * empty-view mode are read only while binding, so set them before setList or refresh afterwards.
 * Tapping a member opens the user-profile route for a result, passing the member's uid and the
 * current group context.
 */
package com.dortario.contact.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.common.GroupMemberInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.contact.bean.ContactUserBean;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.torlanex.jgj.corporate.databinding.EmptyViewWorkBinding;
import com.torlanex.library.base.utils.Utils;
import com.torlanex.useri.R;
import com.torlanex.workspaceimpl.databinding.WorkspaceItemCommonMemberShowListBinding;
import com.torlanex.workspaceimpl.databinding.WorkspaceItemFragmentContactGroupFooterBinding;
import com.torlanex.workspaceimpl.databinding.WorkspaceItemFragmentContactGroupIndexBinding;
import com.jz.basic.tools.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactUserAdapter extends GroupedRecyclerViewAdapter {

    /**
     * This list belongs to the adapter: setList clears and refills it, so later edits to the
     * caller's list do not show here.
     */
    private final List<ContactUserBean> mList = new ArrayList<>();
    /**
     * Resolved once in the constructor and reused for every highlighted row.
     */
    private final int searchColor;
    private FragmentActivity mContext;
    private boolean isEmptyFullScreen;
    private String searchKey;
    /**
     * When true, members whose is_active is 0 get a tag label on their row.
     */
    private boolean showTag = false;

    public ContactUserAdapter(FragmentActivity context) {
        super(context);
        this.mContext = context;
        searchColor = ContextCompat.getColor(mContext, R.color.scaffold_primary);
    }

    public void setList(List<ContactUserBean> list) {
        mList.clear();
        // A null or empty input leaves the list empty, and the adapter then has no groups.
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
        notifyDataChanged();
    }

    public void setSearchKey(String key) {
        searchKey = key;
    }

    public void setEmptyFullScreen(boolean emptyFullScreen) {
        isEmptyFullScreen = emptyFullScreen;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (mList == null || mList.isEmpty()) {
            return 0;
        } else {
            // Assumes that every group's users list is non-null.
            return mList.get(groupPosition).getUsers().size();
        }
    }

    @Override
    public View getEmptyView(ViewGroup viewGroup) {
        // In full-screen mode the empty layout matches the parent's height; otherwise it wraps its
        // content. Either way it gets 20dp of bottom padding and the no-contacts message.
        EmptyViewWorkBinding defaultViewBinding = EmptyViewWorkBinding.inflate(LayoutInflater.from(mContext), viewGroup, false);
        ViewGroup.LayoutParams params = defaultViewBinding.defaultLayout.getLayoutParams();
        if (isEmptyFullScreen) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        defaultViewBinding.defaultLayout.setLayoutParams(params);
        defaultViewBinding.defaultLayout.setPadding(0, 0, 0, DisplayUtils.dp2px(mContext, 20));
        defaultViewBinding.defaultDesc.setText("暂无联系人");
        defaultViewBinding.defaultLayout.setVisibility(View.VISIBLE);
        return defaultViewBinding.getRoot();
    }


    @Override
    public int getHeaderLayout(int viewType) {
        return com.torlanex.jgj.corporate.R.layout.workspace_item_fragment_contact_group_index;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a letter header, so the number of headers always equals the number of
        // groups.
        return true;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        WorkspaceItemFragmentContactGroupIndexBinding headerViewBinding = WorkspaceItemFragmentContactGroupIndexBinding.bind(holder.itemView);
        // An out-of-range position returns before any text is set, so the recycled header keeps
        // its previous letter.
        if (groupPosition < 0 || groupPosition >= mList.size()) {
            return;
        }
        headerViewBinding.tvTextIndex.setText(mList.get(groupPosition).getSortLetters());
    }

    @Override
    public int getFooterLayout(int viewType) {
        return com.torlanex.jgj.corporate.R.layout.workspace_item_fragment_contact_group_footer;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        WorkspaceItemFragmentContactGroupFooterBinding footerView = WorkspaceItemFragmentContactGroupFooterBinding.bind(holder.itemView);
        // Only the last group hides its top line, and INVISIBLE keeps the line's space. With 3
        // groups, the footers of groups 0 and 1 show the line and the footer of group 2 does not.
        footerView.viewLineTop.setVisibility(groupPosition == getGroupCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getChildLayout(int viewType) {
        return com.torlanex.jgj.corporate.R.layout.workspace_item_common_member_show_list;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        WorkspaceItemCommonMemberShowListBinding viewBinding = WorkspaceItemCommonMemberShowListBinding.bind(holder.itemView);
        final GroupMemberInfo item = mList.get(groupPosition).getUsers().get(childPosition);
        // Combines both positions into one number: group 2, child 5 gives 5 + 2 × 200 = 405. The
        // number stays distinct per row as long as each group holds fewer than 200 children.
        viewBinding.roundImageHashText.setView(item.getHead_pic(), item.getReal_name(), childPosition + groupPosition * 200);
        // Both branches set the visibility, so a recycled row never keeps the tag of its previous
        // member.
        if(showTag && item.getIs_active() == 0){
            viewBinding.tvUserTag.setText("未注册");
            viewBinding.tvUserTag.setBackgroundResource(com.jz.common.R.color.scaffold_table_a10);
            viewBinding.tvUserTag.setTextColor(ContextCompat.getColor(holder.itemView.getContext() ,com.jz.common.R.color.scaffold_table));
            viewBinding.tvUserTag.setVisibility(View.VISIBLE);
        }else {
            viewBinding.tvUserTag.setVisibility(View.GONE);
        }

        viewBinding.tvMemberName.setText(item.getReal_name());
        viewBinding.tvMemberPhone.setText(item.getTelephone());
        // A non-empty key replaces the plain texts set just above with the highlighted versions,
        // built on fresh values each time.
        if (!TextUtils.isEmpty(searchKey)) {
            viewBinding.tvMemberName.setText(Utils.setSelectedFontChangeColor(item.getReal_name(), searchKey, searchColor));
            viewBinding.tvMemberPhone.setText(Utils.setSelectedFontChangeColor(item.getTelephone(), searchKey, searchColor));
        }

        // The current group info is read when the row is tapped, not when it is bound. Navigating
        // with request code 1 lets the hosting activity receive a result.
        viewBinding.getRoot().setOnClickListener(view -> ARouter.getInstance().build("/mvvm/user/user_profile")
                .withString("key_uid", item.getUid())
                .withString("key_class_type", GlobalVariable.getCurrentInfo().getClass_type())
                .withString("key_group_id", GlobalVariable.getCurrentInfo().getGroup_id())
                .withString("key_company_id", GlobalVariable.getCurrentInfo().getBelong_company_id())
                .withBoolean("key_jump_msg", true)
                .withInt("arg_name_feature", 1)
                .navigation(mContext, 1));
    }
}
