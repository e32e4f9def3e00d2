package com.jz.workspace.utils

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.SlidingTabLayout

/**
 * 让[SlidingTabLayout]跟随[ViewPager2]：标题为[titles]，点击标签切换页面，翻页时标签跟着选中。
 * SlidingTabLayout只认ViewPager，这里用一个与ViewPager2同步页码的ViewPager（不显示）承接
 */
fun SlidingTabLayout.setViewPager2(viewPager2: ViewPager2, titles: Array<String>) {
    val mirror = ViewPager(context)
    mirror.adapter = object : PagerAdapter() {
        override fun getCount(): Int = titles.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            View(container.context).also { container.addView(it) }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }
    mirror.currentItem = viewPager2.currentItem
    setViewPager(mirror, titles)
    mirror.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (viewPager2.currentItem != position) viewPager2.currentItem = position
        }
    })
    viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (mirror.currentItem != position) mirror.currentItem = position
        }
    })
}
