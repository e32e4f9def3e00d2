/*
 * Binds each special-date entry into a row that shows its date with the weekday, an optional
 * reason and a close icon. Tapping the icon passes the row's current position to
 * onSquaredImageRemoveClick, which does the actual removal. If that callback is null, the tap does
 * nothing.
 */
package com.jz.sign.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.signimpl.databinding.SignInSpecialDateItemBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.sign.bean.SpecialDateBean
import com.jz.sign.interfaceutils.OnSquaredImageRemoveClick

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 特殊日期
 */
class SpecialDateAdapter(val context: Context?, var onSquaredImageRemoveClick: OnSquaredImageRemoveClick?):
    CommonViewBindingAdapter<SpecialDateBean, SignInSpecialDateItemBinding>(){
    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<SignInSpecialDateItemBinding> {
        return ViewBindingHolder(SignInSpecialDateItemBinding.inflate(LayoutInflater.from(context)))
    }

    override fun handleViewData(
        holder: ViewBindingHolder<SignInSpecialDateItemBinding>,
        data: SpecialDateBean
    ) {
        // time is in seconds, and both helpers multiply it by 1000 to get the milliseconds that
        // Date expects.
        holder.viewBinding.signInSpecialDateItemDate.text = "${setDateFormat(data.time)} (${getWeek(data.time)})"
        // A null or empty reason hides the view with GONE, so the row keeps no space for it.
        if (!TextUtils.isEmpty(data.reason)){
            holder.viewBinding.signInSpecialDateItemReason.visibility = View.VISIBLE
            holder.viewBinding.signInSpecialDateItemReason.text = data.reason
        }else{
            holder.viewBinding.signInSpecialDateItemReason.visibility = View.GONE
        }
        holder.viewBinding.signInSpecialDateItemClose.setOnClickListener {
            onSquaredImageRemoveClick?.remove(holder.layoutPosition)
        }
    }


    /**
     *  设置时间格式
     */
    private fun setDateFormat(time:Long):String{
        // The date is formatted in the device's default time zone, so the day shown depends on
        // where the app runs.
        return SimpleDateFormat("yyyy-MM-dd").format(Date(time * 1000))
    }

    /**
     *  获取时间数字取出星期
     */
    private fun getWeek(time:Long):String{
        val date = Date(time * 1000)
        val day = SimpleDateFormat("EEEE").format(date)
        // Turns a weekday formatted with the 星期 prefix into the shorter 周 form and leaves text
        // without that prefix unchanged.
        return day.replace("星期","周")
    }

}
