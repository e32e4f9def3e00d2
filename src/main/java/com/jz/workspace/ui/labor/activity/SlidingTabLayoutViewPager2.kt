/*
 * Links a SlidingTabLayout to a ViewPager2. It gives the tab bar a title-only ViewPager of blank
 * views, then keeps the two in step with listeners: tapping a tab sets the ViewPager2 page, and a
 * page change sets the current tab.
 */
package com.jz.workspace.ui.labor.activity

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 标签栏与ViewPager2联动：点击标签切换页面，页面切换时选中对应标签。
 * SlidingTabLayout只认ViewPager，所以由一个只带标题的ViewPager承载标签。
 */
fun SlidingTabLayout.setViewPager2(viewPager2: ViewPager2, titles: Array<String>) {
    val titlePager = ViewPager(context)
    // Each page is a blank View added to the container; the pager exists only so that setViewPager
    // can read the count and titles.
    titlePager.adapter = object : PagerAdapter() {
        override fun getCount(): Int = titles.size

        override fun getPageTitle(position: Int): CharSequence = titles[position]

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            View(container.context).also { container.addView(it) }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
    setViewPager(titlePager, titles)
    setOnTabSelectListener(object : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            viewPager2.currentItem = position
        }

        override fun onTabReselect(position: Int) {}
    })
    viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The check skips reassigning the tab when it already matches, for example after a tap
            // has selected this page.
            if (currentTab != position) {
                currentTab = position
            }
        }
    })
}
