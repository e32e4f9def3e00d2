/*
 * Shows company users grouped under a sort letter, with a letter header, a footer line and one row
 * per user. changeUserInfo builds those groups from a flat user list and sorts them, setList
 * copies the groups into the adapter's own list mList, and each bind method reads mList by group
 * and child position. getPositionForSection maps a letter to a group index in that same list.
 * searchKey and showSelectMode are read on every child bind, and a row tap reports its positions
 * and bean through onClickSelect.
 */
package com.jz.workspace.ui.labor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.torlanex.scaffold.databinding.ScaffoldEmptyNoDataBinding
import com.torlanex.scaffold.singleClick
import com.torlanex.scaffold.utils.LetterSortUtils
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceItemFragmentContactGroupFooterBinding
import com.torlanex.workspaceimpl.databinding.WorkspaceItemFragmentContactGroupIndexBinding
import com.torlanex.workspaceimpl.databinding.WorkspaceItemWorkerMemberShowListBinding
import com.jz.basic.tools.CharSequenceTools
import com.jz.basic.tools.DisplayUtils
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.labor.bean.SortLetterBean

import java.util.HashMap

/**
 * describe：公司工人信息展示适配器
 *
 */
class CompanyWorkerUserAdapter(val context: Context, list: MutableList<SortLetterBean<CompanyUserBean>>? =null) :
    GroupedRecyclerViewAdapter(context) {
    /**
     * Set on each child bind as the row's click action; when null, taps do nothing.
     */
    var onClickSelect: ((groupPosition: Int, childPosition: Int, bean: CompanyUserBean) -> Unit)? = null
    //选中
    var showSelectMode = 0
    /**
     * Resolved once from the constructor context and reused for every highlight.
     */
    private val searchColor = ContextCompat.getColor(context, R.color.scaffold_primary)

    /**
     * When a list is passed it is used as the same object, so setList's clear also empties the
     * caller's list.
     */
    private val mList: MutableList<SortLetterBean<CompanyUserBean>> = list ?: mutableListOf<SortLetterBean<CompanyUserBean>>()

    //搜索关键词
    var searchKey = ""


    /**
     * A null or empty argument leaves the adapter empty; notifyDataChanged then refreshes all
     * groups.
     */
    fun setList(list: List<SortLetterBean<CompanyUserBean>>?) {
        this.mList.clear()
        list?.let {
            if (it.isNotEmpty()) {
                this.mList.addAll(it)
            }
        }
        notifyDataChanged()
    }


    override fun getGroupCount(): Int = mList.size

    /**
     * The empty check only covers an empty list; any position outside the list is still indexed
     * directly.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return if (mList.isEmpty()) {
            0
        } else mList[groupPosition].users.size
    }


    override fun getHeaderLayout(viewType: Int): Int {
        // 返回分组头部的layoutId
        return R.layout.workspace_item_fragment_contact_group_index
    }

    override fun getFooterLayout(viewType: Int): Int {
        // 返回分组尾部的layoutId
        return R.layout.workspace_item_fragment_contact_group_footer

    }

    override fun getChildLayout(viewType: Int): Int {
        // 返回每个条目的layoutId
        return R.layout.workspace_item_worker_member_show_list
    }


    //设置空视图
    override fun getEmptyView(parent: ViewGroup): View {
        // The empty view is stretched to full height with 20dp of bottom padding, and its message
        // says no matching people were found.
        val emptyBinding = ScaffoldEmptyNoDataBinding.inflate(LayoutInflater.from(context), parent, false)

        emptyBinding.defaultLayout.apply {
            val params = this.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = params
            setPadding(0, 0, 0, DisplayUtils.dp2px(context, 20))
        }
        emptyBinding.tvTop.text = "没有匹配的人员信息"
        emptyBinding.defaultLayout.isVisible = true
        return emptyBinding.root
    }


    //绑定head
    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val groupBinding = WorkspaceItemFragmentContactGroupIndexBinding.bind(holder.itemView)
        groupBinding.tvTextIndex.text = mList[groupPosition].sortLetters
    }


    override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val footViewBinding = WorkspaceItemFragmentContactGroupFooterBinding.bind(holder.itemView)
        // The top line of the last group's footer is hidden but still takes its space.
        footViewBinding.viewLineTop.isInvisible = groupPosition == (groupCount - 1)

    }

    //绑定ViewHolder
    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        val binding = WorkspaceItemWorkerMemberShowListBinding.bind(holder.itemView)
        val bean = mList[groupPosition].users[childPosition]
        //设置头像
        binding.roundImageHashText.setView(bean.avatar, bean.name,groupPosition * 200 + childPosition)
        //待确认
        if (bean.status == 1) {
            binding.flTagStatus.isVisible = true
            binding.flTagStatus.setBackgroundResource(R.color.scaffold_fourth)
            binding.tvTagStatus.text = "待确认"
        } else {
            binding.flTagStatus.isVisible = false
        }

        // The color is reset first because holders are reused; blocked users then get the low
        // color and the "(已拉黑)" suffix.
        binding.tvMemberName.setTextColor(ContextCompat.getColor(context,R.color.scaffold_text_high_dark))
        val black = if (bean.isLaborBlack) {
            binding.tvMemberName.setTextColor(ContextCompat.getColor(context,R.color.scaffold_text_low_dark))
            "(已拉黑)"
        } else {
            ""
        }
        binding.tvMemberName.text = "${bean.name}$black"
        binding.tvMemberPhone.text = bean.phone

        // A null or empty phone hides the phone view.
        binding.tvMemberPhone.isVisible = !bean.phone.isNullOrEmpty()

        //实现搜索关键词的高亮效果
        if (searchKey.isNotEmpty()) {
            binding.tvMemberName.text =
                CharSequenceTools.tintAllTarget(binding.tvMemberName.text.toString().trim { it <= ' ' }, searchKey, searchColor)

            binding.tvMemberPhone.text =
                CharSequenceTools.tintAllTarget(binding.tvMemberPhone.text.toString().trim { it <= ' ' }, searchKey, searchColor)
        }


        binding.ivCheckbox.apply {
            //设置选中样式
            setSelectStatus(this, bean.isSelect)
        }

        binding.ivCheckbox.isVisible = showSelectMode != 0

        // The listener is replaced on every bind, so it captures the current positions and bean of
        // that row.
        holder.itemView.singleClick {
            onClickSelect?.invoke(groupPosition, childPosition,bean)
        }


    }


    //设置选中状态
    fun setSelectStatus(ivCheckbox: AppCompatImageView, isSelect: Boolean) {
        ivCheckbox.setImageResource(
            if (isSelect) {
                //圆形选中样式
                if (showSelectMode == 1) {
                    R.drawable.scaffold_ic_checkbox_oval_checked_enable_24dp
                    //矩形选中样式
                } else {
                    R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp
                }
            } else {
                if (showSelectMode == 1) {
                    R.drawable.scaffold_ic_checkbox_oval_unchecked_enable_24dp
                } else {
                    R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp
                }
            }
        )
    }


    // 保护一个获取该起始字母，在mlist中的位置
    fun getPositionForSection(s: String?): Int {
        // Searches the adapter's current mList, so the result matches what is on screen.
        return getPositionForSection(s, mList)
    }

    companion object {

        /**
         * 保护一个获取该起始字母，在mlist中的位置
         */
        fun getPositionForSection(s: String?, list: List<SortLetterBean<CompanyUserBean>>): Int {
            // Returns the index of the first group whose letter equals s ignoring case, e.g. "b"
            // finds a "B" group at index 1; a null or empty s, an empty list or no match gives -1.
            if (s.isNullOrEmpty()) {
                return -1
            }
            if (list.isEmpty()) {
                return -1
            }
            list.indices.forEach { i ->
                if (s.equals(list[i].sortLetters, ignoreCase = true)) {
                    return i
                }
            }

            return -1
        }




        //修改人员信息
        fun changeUserInfo(userInfo: List<CompanyUserBean>): MutableList<SortLetterBean<CompanyUserBean>> {
            // Mutates the passed beans: those with an empty pinYin get pinYin from the name's head
            // chars and sortLetters from the first character of the full pinyin, or "#" when that
            // is not an ASCII letter (e.g. a leading digit). Beans that already have pinYin keep
            // their sortLetters unchanged.
            val groupNames: MutableList<SortLetterBean<CompanyUserBean>> = mutableListOf()
            val groupNameHashMap: HashMap<String, SortLetterBean<CompanyUserBean>> = HashMap(32)
            for (bean in userInfo) {
                if (bean.pinYin.isNullOrEmpty()) {

                    val headChar = LetterSortUtils.getPingYin(bean.name)

                    bean.pinYin = LetterSortUtils.getPinYinHeadChar(bean.name)

                    bean.sortLetters = if ("[a-zA-Z]".toRegex().matches(headChar.take(1))) {
                        headChar.substring(0,1)
                    } else {
                        "#"
                    }

                }

                // The map is keyed by the exact letter, so "a" and "A" form separate groups;
                // groupNames keeps one entry per key in first-seen order.
                var groupName = groupNameHashMap[bean.sortLetters]
                if (groupName == null) {

                    groupName = SortLetterBean(bean.sortLetters, mutableListOf())
                    groupNames.add(groupName)
                }
                groupName.users.add(bean)
                groupNameHashMap[bean.sortLetters] = groupName
            }

            // 根据拼音首字母给每组排序
            groupNames.sortWith { o1, o2 ->
                if (o1.sortLetters.isNullOrEmpty() || o2.sortLetters.isNullOrEmpty()) {
                    return@sortWith -1
                }
                o1.sortLetters.compareTo(o2.sortLetters, true)
            }

            // 根据拼拼音给每个人员排序
            for (groupName in groupNames) {
                // Users within a group are ordered by pinYin ignoring case, with the same -1 rule
                // when either pinYin is empty.
                groupName.users.sortWith { s1, s2 ->
                    if (s1.pinYin.isNullOrEmpty() || s2.pinYin.isNullOrEmpty()) {
                        return@sortWith -1
                    }
                    s1.pinYin.compareTo(s2.pinYin, true)
                }
            }
            groupNameHashMap.clear()

            return groupNames
        }
    }

}
