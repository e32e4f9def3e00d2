/*
 * Feeds a grouped RecyclerView: each ContactUserBean in the list becomes one group, with a header
 * showing its sort letters, one child row per member from getUsers(), and a footer divider.
 * setList replaces the backing data and refreshes the whole list. setSearchKey, setEmptyFullScreen
 * and setShowTag only store fields that are read at bind or empty-view time, so their effect
 * appears on the next bind. Child rows choose a display name, load the avatar, set the tags,
 * highlight search matches and open a user profile route when tapped.
 */
package com.dortario.contact.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.torlanex.scaffold.widget.ScaffoldAvatarView;
import com.torlanex.useri.R;
import com.torlanex.workspaceimpl.databinding.WorkspaceItemCommonProjectMemberListBinding;
import com.torlanex.workspaceimpl.databinding.WorkspaceItemFragmentContactGroupFooterBinding;
import com.torlanex.workspaceimpl.databinding.WorkspaceItemFragmentContactGroupIndexBinding;
import com.jz.basic.tools.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectPersonAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Resolved once in the constructor from the primary color and used to color text that matches
     * searchKey.
     */
    private final int searchColor;
    /**
     * Holds the adapter's own list of entries, so adding to or removing from the caller's list
     * does not reach the adapter until setList is called again.
     */
    private final List<ContactUserBean> mList = new ArrayList<>();
    private FragmentActivity mContext;
    private String searchKey;
    private boolean isEmptyFullScreen;
    private boolean showTag = false;//是否显示小标签，当前显示未注册

    public ProjectPersonAdapter(FragmentActivity mContext, boolean isBusinessFeature) {
        super(mContext);
        this.mContext = mContext;
        this.isBusinessFeature = isBusinessFeature;
        searchColor = ContextCompat.getColor(mContext, R.color.scaffold_primary);
    }

    /**
     * When true, the real name is always shown and the profile route gets name feature 2;
     * otherwise a non-empty commentName wins and the feature is 1.
     */
    private final boolean isBusinessFeature;

    /**
     * Clears first, so a null or empty list leaves zero groups rather than keeping stale rows.
     */
    public void setList(List<ContactUserBean> list) {
        mList.clear();
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
        notifyDataChanged();
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setEmptyFullScreen(boolean emptyFullScreen) {
        isEmptyFullScreen = emptyFullScreen;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    @Override
    public int getGroupCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (mList == null || mList.isEmpty()) {
            return 0;
        }
        // Requires getUsers() to be non-null for every group, because its size is read directly.
        return mList.get(groupPosition).getUsers().size();
    }

    @Nullable
    @Override
    public View getEmptyView(@NonNull ViewGroup parent) {
        EmptyViewWorkBinding emptyViewWorkBinding = EmptyViewWorkBinding.inflate(LayoutInflater.from(mContext), parent, false);
        ViewGroup.LayoutParams layoutParams = emptyViewWorkBinding.defaultLayout.getLayoutParams();
        // Full-screen mode stretches the placeholder to the parent's height; otherwise it only
        // takes the height of its content.
        if (isEmptyFullScreen) {
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        emptyViewWorkBinding.defaultLayout.setLayoutParams(layoutParams);
        // Adds a 20dp bottom gap below the placeholder in both modes.
        emptyViewWorkBinding.defaultLayout.setPadding(0, 0, 0, DisplayUtils.dp2px(mContext, 20));
        emptyViewWorkBinding.defaultDesc.setText("暂无联系人");
        emptyViewWorkBinding.defaultLayout.setVisibility(View.VISIBLE);
        return emptyViewWorkBinding.getRoot();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        WorkspaceItemFragmentContactGroupIndexBinding indexBinding = WorkspaceItemFragmentContactGroupIndexBinding.bind(holder.itemView);
        indexBinding.tvTextIndex.setText(mList.get(groupPosition).getSortLetters());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        WorkspaceItemFragmentContactGroupFooterBinding footerBinding = WorkspaceItemFragmentContactGroupFooterBinding.bind(holder.itemView);
        // Hides the top line only in the last group's footer. For example, with 3 groups, group
        // 2's line is hidden and groups 0 and 1 show it. INVISIBLE keeps the footer's height, so
        // spacing stays even.
        footerBinding.viewLineTop.setVisibility(groupPosition == getGroupCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        WorkspaceItemCommonProjectMemberListBinding projectMemberListBinding = WorkspaceItemCommonProjectMemberListBinding.bind(holder.itemView);
        GroupMemberInfo memberInfo = mList.get(groupPosition).getUsers().get(childPosition);

        String targetName = memberInfo.getReal_name();
        // Example: if isBusinessFeature is false and commentName is "Lao Wang", that name replaces
        // the real name for the avatar, the name text and the search highlight. If the feature is
        // true, the real name is kept.
        if (!isBusinessFeature && !TextUtils.isEmpty(memberInfo.commentName)) {
            targetName = memberInfo.commentName;
        }

        projectMemberListBinding.roundImageHashText.loadSingleAvatar(new ScaffoldAvatarView.AvatarInfo(memberInfo.getHead_pic(), targetName));
        // The tag shows only when showTag is on and the member's is_active value is 0. Every other
        // case sets it to GONE, so a recycled row never keeps an old tag.
        if(showTag && memberInfo.getIs_active() == 0){
            //可能是未注册
            projectMemberListBinding.tvUserTag.setText("未注册");
            projectMemberListBinding.tvUserTag.setBackgroundResource(com.jz.common.R.color.scaffold_table_a10);
            projectMemberListBinding.tvUserTag.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.jz.common.R.color.scaffold_table));
            projectMemberListBinding.tvUserTag.setVisibility(View.VISIBLE);
        }else{
            projectMemberListBinding.tvUserTag.setVisibility(View.GONE);
        }
        // The project tag appears only when project_manager equals 1.
        projectMemberListBinding.tvProjectTag.setVisibility(memberInfo.getProject_manager() == 1 ? View.VISIBLE : View.GONE);
        projectMemberListBinding.tvMemberName.setText(targetName);
        projectMemberListBinding.tvMemberPhone.setText(memberInfo.getTelephone());
        // With a non-empty key, the plain texts set just above are replaced by highlighted
        // versions of the same name and phone.
        if (!TextUtils.isEmpty(searchKey)) {
            projectMemberListBinding.tvMemberName.setText(Utils.setSelectedFontChangeColor(targetName, searchKey, searchColor));
            projectMemberListBinding.tvMemberPhone.setText(Utils.setSelectedFontChangeColor(memberInfo.getTelephone(), searchKey, searchColor));
        }

        // The current class type, group and company ids are read from GlobalVariable when the row
        // is tapped, not when it is bound. The uid comes from the member captured at bind time.
        projectMemberListBinding.getRoot().setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/mvvm/user/user_profile")
                    .withString("key_uid", memberInfo.getUid())
                    .withString("key_class_type", GlobalVariable.getCurrentInfo().getClass_type())
                    .withString("key_group_id", GlobalVariable.getCurrentInfo().getGroup_id())
                    .withString("key_company_id", GlobalVariable.getCurrentInfo().getBelong_company_id())
                    .withBoolean("key_jump_msg", true)
                    .withInt("arg_name_feature", isBusinessFeature ? 2 : 1)
                    .navigation(mContext);
        });

    }

    /**
     * Every group has a header and a footer, so each group takes children plus two rows.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    /**
     * The same layout is returned whatever the viewType, so all headers share one layout.
     */
    @Override
    public int getHeaderLayout(int viewType) {
        return com.torlanex.jgj.corporate.R.layout.workspace_item_fragment_contact_group_index;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return com.torlanex.jgj.corporate.R.layout.workspace_item_fragment_contact_group_footer;
    }

    /**
     * All child rows share one layout, which onBindChildViewHolder binds with
     * WorkspaceItemCommonProjectMemberListBinding.
     */
    @Override
    public int getChildLayout(int viewType) {
        return com.torlanex.jgj.corporate.R.layout.workspace_item_common_project_member_list;
    }
}
