/*
 * Renders each JgjAddrList row of a member-picker list: name, avatar, a check mark and orange name
 * for selected members, and extra badges that depend on accounts_type. handleViewData sets every
 * view state from the item and the constructor fields alone, so a recycled holder never keeps the
 * previous row's badges. Taps and long presses are passed to ClickPersonListener, and
 * onCreateViewBindingHolder builds each row's binding.
 */
package com.dortario.account.ui.adapter

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dortario.common.JgjAddrList
import com.dortario.common.JgjWageTemplate
import com.dortario.util.NameUtil
import com.hcs.library_base.R
import com.torlanex.jgj.corporate.databinding.ItemAccountGroupMemberHeadInfoBinding
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.widget.ScaffoldAvatarView
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder

class AccountChoosePersonAdapter(
    var activity: FragmentActivity,
    var accounts_type: Int,
    var clickPersonListener: ClickPersonListener
) : CommonViewBindingAdapter<JgjAddrList, ItemAccountGroupMemberHeadInfoBinding>() {
    override fun handleViewData(
        holder: ViewBindingHolder<ItemAccountGroupMemberHeadInfoBinding>,
        itemData: JgjAddrList
    ) {
        // imgMy needs group_user equal to 1 and an unselected row, so a selected row never shows
        // imgMy and imgGou together.
        holder.viewBinding.apply { imgMy.visibility = if (itemData.group_user == 1 && !itemData.isAccount_select) View.VISIBLE else View.GONE
            tvName.text = NameUtil.setName(itemData.real_name)
            roundImageHashText.loadSingleAvatar(
                ScaffoldAvatarView.AvatarInfo(
                    itemData.head_pic,
                    itemData.real_name
                )
            )
            imgGou.visibility = if (itemData.isAccount_select) View.VISIBLE else View.GONE
            tvName.setTextColor(
                ContextCompat.getColor(
                    activity,
                    if (itemData.isAccount_select) R.color.color_ff6600 else com.torlanex.workerimpl.R.color.color_333333
                )
            )
            // On API 16 and above the background is set as a Drawable; below that the same
            // resource id goes through setBackgroundResource. Unselected rows get the translucent
            // color in both branches.
            if (Build.VERSION.SDK_INT >= 16) imgGou.background =
                ContextCompat.getDrawable(
                    activity,
                    if (itemData.isAccount_select) com.torlanex.jgj.corporate.R.drawable.icon_account_select_menber else R.color.translucent
                ) else imgGou.setBackgroundResource(
                if (itemData.isAccount_select) com.torlanex.jgj.corporate.R.drawable.icon_account_select_menber else R.color.translucent
            )
            // Type 1 checks tpl_info_first and type 5 checks tpl_info_two. imgUnmode shows when
            // that template is null or its work_hours_to_workday is not above zero, so 8f hides it
            // and 0f shows it. Every other type hides it.
            if (accounts_type == 1 || accounts_type == 5) {
                var jgjWageTemplate: JgjWageTemplate?
                if (accounts_type == 1) {
                    jgjWageTemplate = itemData.tpl_info_first
                } else {
                    jgjWageTemplate = itemData.tpl_info_two
                }
                imgUnmode.visibility =
                    if (jgjWageTemplate != null && jgjWageTemplate.work_hours_to_workday > 0f) View.GONE
                    else View.VISIBLE
            } else {
                imgUnmode.visibility = View.GONE
            }
            // imgTodayAccount only appears on unselected rows with a non-empty has_record. Types
            // 1, 5 and 8 match on any of "1", "5" or "8", and type 3 matches only on "3". contains
            // is a substring test, so with type 5 a has_record of "15" shows the badge and "3"
            // hides it.
            if (!TextUtils.isEmpty(itemData.has_record) && !itemData.isAccount_select
                && (accounts_type == 1 || accounts_type == 5 || accounts_type == 8)
            ) imgTodayAccount.visibility =
                if ((itemData.has_record.contains("1") || itemData.has_record.contains("5") || itemData.has_record.contains("8"))) View.VISIBLE
                else View.GONE
            else if (!TextUtils.isEmpty(itemData.has_record) && !itemData.isAccount_select
                && accounts_type == 3
            ) imgTodayAccount.visibility =
                if (itemData.has_record.contains("3")) View.VISIBLE
                else View.GONE
            else imgTodayAccount.visibility = View.GONE
            linMember.setOnLongClickListener {
                clickPersonListener.longCLickPerson(itemData)
                // Returning false leaves the long press unconsumed, so Android also delivers the
                // click on release, and clickPerson may run after longCLickPerson.
                return@setOnLongClickListener false
            }
            linMember.setOnClickListener { clickPersonListener.clickPerson(itemData) }
        }

    }

    /**
     * The static inflate method is looked up and invoked by reflection with attachToParent false,
     * since RecyclerView attaches the row itself. A missing method or a wrong return type fails
     * here with an exception.
     */
    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemAccountGroupMemberHeadInfoBinding> {
        // Inflates the binding through its static inflate(LayoutInflater, ViewGroup, boolean) method
        val binding = ItemAccountGroupMemberHeadInfoBinding::class.java
            .getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(
                ItemAccountGroupMemberHeadInfoBinding::class.java,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as ItemAccountGroupMemberHeadInfoBinding
        return ViewBindingHolder(binding)
    }

    /**
     * Implemented by the owner of the adapter, which gets the bound JgjAddrList item for each
     * click and long click.
     */
    interface ClickPersonListener {
        fun longCLickPerson(itemData: JgjAddrList)
        fun clickPerson(itemData: JgjAddrList)
    }
}
