/*
 * Base list fragment for unit settings. It builds a SmartRefreshLayout that wraps a RecyclerView
 * in code and ties them to an AbsUnitClip that the subclass view model returns for the
 * arg_unit_status argument. The clip owns the data. The fragment asks it to load with a tag for
 * the first load, a pull refresh or load-more, passes the clip's current search key and sort, and
 * observes its LiveData for the units, the finished-load flags and whether more pages exist. The
 * view model's add and update signals call reload(). View references exist only between
 * onCreateView and onDestroyView.
 */
package com.jz.workspace.ui.unit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.workspace.bean.vo.UnitVo
import com.jz.workspace.ui.unit.adapter.UnitListAdapter
import com.jz.workspace.viewmodel.unit.AbsUnitMultiStatusViewModel
import com.jz.workspace.viewmodel.unit.clip.AbsUnitClip
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 单位列表页：参数 arg_class_type、arg_group_id、arg_unit_status（全部 0 / 开启 1 / 关闭 -1），
 * 下拉刷新、上拉加载更多，单位有增改时重新加载
 */
abstract class AbsUnitListFragment<T : UnitVo> : Fragment() {

    /**
     * Limits the status to the three clip constants; the annotation is kept in source only, so
     * only lint checks it.
     */
    @IntDef(AbsUnitClip.STATUS_FULL, AbsUnitClip.STATUS_ENABLE, AbsUnitClip.STATUS_DISABLE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status

    /** 列表的视图 */
    class UnitListViews(val root: View, val srlRefresh: SmartRefreshLayout, val rvUnits: RecyclerView)

    /**
     * Null outside the view lifecycle.
     */
    private var mViewBinding: UnitListViews? = null

    /**
     * The adapter outlives the view and is attached to each new RecyclerView in onViewCreated.
     */
    protected val mUnitListAdapter: UnitListAdapter<T> by lazy(LazyThreadSafetyMode.NONE) {
        UnitListAdapter<T> { position, item -> onUnitClick(position, item) }
    }

    abstract fun getMViewModel(): AbsUnitMultiStatusViewModel<T>

    /** 完整名称，如“报销审批类型” */
    abstract fun getFullUnitName(): String

    /** 简称，用于按钮、提示 */
    abstract fun getShortUnitName(): String

    protected open fun onUnitClick(position: Int, item: T) {}

    /**
     * Valid only between onCreateView and onDestroyView; the !! throws at any other time.
     */
    fun getMViewBinding(): UnitListViews = mViewBinding!!

    fun getClassType(): String = arguments?.getString(ARG_CLASS_TYPE).orEmpty()

    fun getGroupId(): String = arguments?.getString(ARG_GROUP_ID).orEmpty()

    @Status
    fun getUnitStatus(): Int = arguments?.getInt(ARG_UNIT_STATUS, AbsUnitClip.STATUS_FULL) ?: AbsUnitClip.STATUS_FULL

    /**
     * Not cached; the clip is fetched from the view model on every call.
     */
    protected fun getUnitClip(): AbsUnitClip<T> = getMViewModel().getUnitClip(getUnitStatus())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val refresh = SmartRefreshLayout(context)
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        refresh.addView(recyclerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        refresh.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The refresh layout serves as both the root view and srlRefresh.
        mViewBinding = UnitListViews(refresh, refresh, recyclerView)
        return refresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getMViewBinding()
        binding.rvUnits.adapter = mUnitListAdapter
        // The listeners below capture this clip, so they keep using it for the life of this view.
        val clip = getUnitClip()
        binding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                clip.loadUnits(getClassType(), getGroupId(), AbsUnitClip.TAG_RELOAD, clip.searchKeyLive.value, clip.unitSortLive.value)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                clip.loadUnits(getClassType(), getGroupId(), AbsUnitClip.TAG_LOAD_MORE, clip.searchKeyLive.value, clip.unitSortLive.value)
            }
        })
        // The list is copied so later changes to the clip's list cannot alter what the adapter
        // diffs against; a null value clears the rows.
        clip.unitsLive.observe(viewLifecycleOwner) {
            mUnitListAdapter.submitList(it?.toList())
        }
        clip.unitsLoadDoneLive.observe(viewLifecycleOwner) {
            // The value is a bit set: 0b10 ends the refresh and 0b100 ends load-more. For example,
            // 6 (0b110) ends both, and 2 ends only the refresh.
            if (it and 0b10 != 0) binding.srlRefresh.finishRefresh()
            if (it and 0b100 != 0) binding.srlRefresh.finishLoadMore()
        }
        clip.unitHasMoreLive.observe(viewLifecycleOwner) {
            // A null value is treated as no more pages.
            binding.srlRefresh.setEnableLoadMore(it == true)
        }
        // LiveData replays its latest value to a new observer, so if these signals already hold a
        // value, a recreated view also reloads immediately.
        getMViewModel().unitAddedLive.observe(viewLifecycleOwner) { reload() }
        getMViewModel().unitUpdatedLive.observe(viewLifecycleOwner) { reload() }
        // The first load uses TAG_REFRESH, while pulling and reload() use TAG_RELOAD.
        clip.loadUnits(getClassType(), getGroupId(), AbsUnitClip.TAG_REFRESH, clip.searchKeyLive.value, clip.unitSortLive.value)
    }

    /** 重新加载当前列表 */
    fun reload() {
        // Reuses the clip's current search key and sort, so a reload keeps the active filter.
        val clip = getUnitClip()
        clip.loadUnits(getClassType(), getGroupId(), AbsUnitClip.TAG_RELOAD, clip.searchKeyLive.value, clip.unitSortLive.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view alive.
        mViewBinding = null
    }

    companion object {
        const val ARG_CLASS_TYPE = "arg_class_type"
        const val ARG_GROUP_ID = "arg_group_id"
        const val ARG_UNIT_STATUS = "arg_unit_status"
    }
}
