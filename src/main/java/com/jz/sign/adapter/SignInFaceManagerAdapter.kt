/*
 * Binds each person entry into a face-management list row showing name, phone, avatar and a
 * face-status button. handleViewData shows plain text when searchKey is null or empty. Otherwise
 * it passes the shown name and phone through dealStringToSpannable, which colors every literal
 * match of searchKey. The button's text, color and background follow is_face, and a click on it
 * reaches onClickListener only when is_face is 1. searchKey is read only at bind time, so after
 * changing it the rows must be rebound before the new highlights appear.
 */
package com.jz.sign.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.signimpl.R
import com.torlanex.signimpl.databinding.SignInFaceManagerItemBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.basic.tools.DisplayUtils
import com.jz.sign.bean.PersonManagerBean

import java.util.regex.Pattern

/**
 * 人脸管理
 */
class SignInFaceManagerAdapter(val context: Context):
    CommonViewBindingAdapter<PersonManagerBean.ListDTO,SignInFaceManagerItemBinding>(){

    /**
     * Callback that receives the adapter position of a row whose status button was tapped.
     */
    interface OnClickListener{
        fun setOnClick(position:Int)
    }

    /**
     * When this is null or empty, rows show plain text; otherwise it is the literal text to
     * highlight.
     */
    var searchKey:String?=null

    /**
     * set OnClickListener  重置
     */
    var onClickListener:OnClickListener?=null
    fun setOnClickListener1(onClickListener:OnClickListener){
        this.onClickListener = onClickListener
    }

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<SignInFaceManagerItemBinding> {
        return ViewBindingHolder(SignInFaceManagerItemBinding.inflate(LayoutInflater.from(context)))
    }

    override fun handleViewData(
        holder: ViewBindingHolder<SignInFaceManagerItemBinding>,
        itemData: PersonManagerBean.ListDTO
    ) {
        if (searchKey.isNullOrEmpty()){
            holder.viewBinding.faceManagerItemPhone.text = itemData.telephone
            // Names longer than four characters are cut to four plus an ellipsis, so "ABCDEFG"
            // becomes "ABCD...".
            if (itemData.name.length > 4){
                holder.viewBinding.faceManagerItemName.text = itemData.name.substring(0, 4) + "..."
            }else{
                holder.viewBinding.faceManagerItemName.text = itemData.name
            }
        }else{
            if (itemData.name.isNotEmpty()){
                val dealName = if (itemData.name.length > 4){
                    itemData.name.substring(0, 4) + "..."
                }else{
                    itemData.name
                }
                // Matching runs on the shortened name, so a key that occurs only after the fourth
                // character, or across the cut, gets no highlight.
                holder.viewBinding.faceManagerItemName.text = dealStringToSpannable(dealName)
            }else{
                holder.viewBinding.faceManagerItemName.text = itemData.name
            }
            holder.viewBinding.faceManagerItemPhone.text = dealStringToSpannable(itemData.telephone)
        }
        holder.viewBinding.faceManagerItemHead.setView(itemData.head_pic, itemData.name, 1, DisplayUtils.dp2px(context,5))
        // When is_face is 1, the button shows the first label with blue text on a light
        // background; any other value gives white text on a grey background.
        holder.viewBinding.faceManagerItemDeal.text = if (itemData.is_face == 1) "重置" else "未录入"
        holder.viewBinding.faceManagerItemDeal.setTextColor(if (itemData.is_face == 1) context.resources.getColor(R.color.sign_in_color_349dea) else context.resources.getColor(R.color.scaffold_ffffffff))
        holder.viewBinding.faceManagerItemDeal.setBackgroundResource(if (itemData.is_face == 1) R.drawable.sign_in_draw_bg_1a349dea_4radius else R.drawable.sign_in_draw_bg_dbdbdb_4radius)
        // Clicks on rows whose is_face is not 1 do nothing, and the position is read at click time
        // rather than captured at bind.
        holder.viewBinding.faceManagerItemDeal.setOnClickListener {
            if (itemData.is_face == 1){
                onClickListener?.setOnClick(holder.layoutPosition)
            }
        }
        // The divider is hidden only on the last row.
        holder.viewBinding.faceManagerItemLine.visibility = if (holder.layoutPosition == data.size - 1) View.INVISIBLE else View.VISIBLE
    }

    /**
     *  高亮字符串中与搜索关键字匹配的部分
     */
    private fun dealStringToSpannable(str:String):Spannable{
        // Pattern.quote makes the key match literally, so a key such as "." matches only a dot.
        // The !! relies on this being called only with a non-empty searchKey, as handleViewData
        // does.
        val pattern = Pattern.compile(Pattern.quote(searchKey!!))
        val matcher = pattern.matcher(str)
        val spannable: Spannable = SpannableString.valueOf(str)
        // Each non-overlapping match gets its own span; for example, the key "13" in "13813"
        // colors the ranges 0–2 and 3–5.
        while (matcher.find()){
            val start = matcher.start()
            val end = matcher.end()
            val textColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.scaffold_primary))
            spannable.setSpan(textColorSpan, start,end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }
}
