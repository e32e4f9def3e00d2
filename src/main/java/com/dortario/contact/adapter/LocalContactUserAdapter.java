/*
 * Lists the device's local contacts grouped under index letters, with a header and a footer for
 * each group and one child row per member. Unlike the shared-contact adapter, it keeps the
 * caller's list by reference and has neither a tag label nor profile navigation. Tapping a row
 * passes the member's phone number to the OnClickItemInterface registered through setOnClickItem.
 * setList, setSearchKey and setEmptyFullScreen do not refresh the list, so the caller triggers a
 * refresh after changing them.
 */
package com.dortario.contact.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dortario.common.GroupMemberInfo;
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

import java.util.List;

/**
 * 本地联系人适配器
 */
public class LocalContactUserAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Held by reference. It is null until setList is called, and while it is null the group count
     * is 0.
     */
    private List<ContactUserBean> mList;
    private final int searchColor;
    private FragmentActivity mContext;
    private boolean isEmptyFullScreen;
    private String searchKey;

    public LocalContactUserAdapter(FragmentActivity context) {
        super(context);
        this.mContext = context;
        searchColor = ContextCompat.getColor(mContext, R.color.scaffold_primary);
    }

    public void setList(List<ContactUserBean> list) {
        // The list is not copied, so later changes to the caller's list show at the next refresh.
        mList = list;
    }

    public void setSearchKey(String key) {
        searchKey = key;
    }

    public void setEmptyFullScreen(boolean emptyFullScreen) {
        isEmptyFullScreen = emptyFullScreen;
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
    /**
     * This must be set before any row is tapped, because the click lambda calls it directly.
     */
    private OnClickItemInterface itemInterface;
    public void setOnClickItem(OnClickItemInterface itemInterface) {
        this.itemInterface = itemInterface;
    }

    public interface OnClickItemInterface {
         /**
          * Receives the tapped member's telephone string exactly as stored on GroupMemberInfo.
          */
         void setOnClickItem(String phone);
    }
    @Override
    public View getEmptyView(ViewGroup viewGroup) {
        // In full-screen mode the empty layout matches the parent's height; otherwise it wraps its
        // content. Both modes get 20dp of bottom padding and the no-contacts message.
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
        return true;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        WorkspaceItemFragmentContactGroupIndexBinding headerViewBinding = WorkspaceItemFragmentContactGroupIndexBinding.bind(holder.itemView);
        // Reads the group's letters directly, so groupPosition must fall within mList.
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
        // Only the last group's footer hides its top line, and the line keeps its space. With 4
        // groups, the line shows under groups 0 to 2.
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
        // Group 1, child 3 gives 3 + 1 × 200 = 203. The number stays distinct per row as long as
        // each group holds fewer than 200 members.
        viewBinding.roundImageHashText.setView(item.getHead_pic(), item.getReal_name(), childPosition + groupPosition * 200);
        viewBinding.tvMemberName.setText(item.getReal_name());
        viewBinding.tvMemberPhone.setText(item.getTelephone());
        // A non-empty key replaces the plain texts set just above with the highlighted versions.
        // The color is resolved from each view's context on every bind.
        if (!TextUtils.isEmpty(searchKey)) {
            viewBinding.tvMemberName.setText(Utils.setSelectedFontChangeColor(item.getReal_name(), searchKey, ContextCompat.getColor(viewBinding.tvMemberName.getContext(), R.color.scaffold_primary)));
            viewBinding.tvMemberPhone.setText(Utils.setSelectedFontChangeColor(item.getTelephone(), searchKey, ContextCompat.getColor(viewBinding.tvMemberPhone.getContext(), R.color.scaffold_primary)));
        }

        // The listener captures this row's item, so a recycled row registers again with its new
        // member on each bind.
        viewBinding.getRoot().setOnClickListener(view ->
                itemInterface.setOnClickItem( item.getTelephone()));
    }
}
