/*
 * Supplies ViewPager2 pages for the bottom function area: one page per group, then a final "全部"
 * page holding every group. An empty list gives no pages at all. Each page is a
 * HomeWorkFunctionListFragment that receives its groups and the listeners when it is created. Set
 * the listeners before any pages are created, because each fragment keeps the values held at that
 * moment. getItemId and containsItem tie each page's identity to its group's content, so pages are
 * rebuilt when the groups change.
 */
package com.dortario.fragment.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelGroup;
import com.dortario.common.home.FunctionSpecialModel;
import com.dortario.fragment.home.HomeWorkFunctionListFragment;
import com.dortario.listener.ClickFunctionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 工作台底部的功能分页：每个功能分组一页（只显示该组），最后一页“全部”显示所有分组及其标题。
 * 页面里的功能点击时，通过 InnerHomeBottomListDataListener 取当前的企业/项目信息。
 */
public class HomeBottomFragmentStateAdapter extends FragmentStateAdapter {
    public static final String ALL = "全部";

    /**
     * The adapter's own copy: setList clears and refills it, so later changes to the caller's list
     * do not show here.
     */
    private final List<FunctionModelGroup> groups = new ArrayList<>();
    private final InnerHomeBottomListDataListener innerHomeBottomListDataListener;
    private ClickFunctionListener clickFunctionListener;
    private TitleClickListener titleClickListener;

    public HomeBottomFragmentStateAdapter(@NonNull Fragment fragment, InnerHomeBottomListDataListener innerHomeBottomListDataListener) {
        super(fragment);
        this.innerHomeBottomListDataListener = innerHomeBottomListDataListener;
    }

    /**
     * A null list clears every page.
     */
    public void setList(List<FunctionModelGroup> list) {
        groups.clear();
        if (list != null) {
            groups.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setClickFunctionListener(ClickFunctionListener clickFunctionListener) {
        this.clickFunctionListener = clickFunctionListener;
    }

    public void setTitleClickListener(TitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    /**
     * 页标题：各分组名，最后是“全部”
     */
    public String getTitle(int position) {
        // Example with 3 groups: positions 0 to 2 return the group names, and position 3 returns
        // "全部".
        return position < groups.size() ? groups.get(position).getName() : ALL;
    }

    /**
     * 名称对应的页，没有时为 -1
     */
    public int indexOf(String name) {
        // Returns the first match; a null name always gives -1.
        for (int i = 0; i < groups.size(); i++) {
            if (name != null && name.equals(groups.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        HomeWorkFunctionListFragment fragment = new HomeWorkFunctionListFragment();
        // Example with 3 groups: positions 0, 1 and 2 get a single-group page, and position 3 gets
        // all groups with isAll set to true.
        boolean isAll = position >= groups.size();
        // Copies the groups, so a page's list stays the same after later setList calls.
        fragment.setData(isAll ? new ArrayList<>(groups) : new ArrayList<>(Collections.singletonList(groups.get(position))), isAll,
                innerHomeBottomListDataListener, clickFunctionListener, titleClickListener);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The extra "全部" page is added only when at least one group exists, so an empty list gives
        // no pages instead of a lone "全部" page.
        return groups.isEmpty() ? 0 : groups.size() + 1;
    }

    /**
     * Group pages take their group's hashCode as id. The "全部" id also mixes in the whole list's
     * hash, so it changes whenever any group changes. Two pages share an id only when these hash
     * values collide.
     */
    @Override
    public long getItemId(int position) {
        // 分组变化时（切换企业/项目后）页面重新生成
        return position < groups.size() ? groups.get(position).hashCode() : ALL.hashCode() + groups.hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Checks the id against every current position. FragmentStateAdapter uses this, together
        // with the custom getItemId, to decide which kept fragments still belong to the list.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 功能被点击时要用的当前信息
     */
    public interface InnerHomeBottomListDataListener {
        InnerHomeBottomListDataValue getOtherValue();
    }

    /**
     * “全部”页中分组标题被点击
     */
    public interface TitleClickListener {
        void onTitleClick(String title);
    }

    /**
     * Pairs the current group info with its special model; both fields are set only in the
     * constructor.
     */
    public static class InnerHomeBottomListDataValue {
        private GroupDiscussionInfo groupDiscussionInfo;
        private FunctionSpecialModel functionSpecialModel;

        public InnerHomeBottomListDataValue(GroupDiscussionInfo groupDiscussionInfo, FunctionSpecialModel functionSpecialModel) {
            this.groupDiscussionInfo = groupDiscussionInfo;
            this.functionSpecialModel = functionSpecialModel;
        }

        public GroupDiscussionInfo getGroupDiscussionInfo() {
            return groupDiscussionInfo;
        }

        public FunctionSpecialModel getFunctionSpecialModel() {
            return functionSpecialModel;
        }
    }
}
