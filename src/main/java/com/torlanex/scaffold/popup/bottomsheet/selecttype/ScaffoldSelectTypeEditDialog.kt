/*
 * A bottom sheet that lists the caller's items, with an edit toggle, an add button and optional
 * load-more. customizeUi builds the body and sets selectBinding, and customizeLogic wires the
 * header buttons. Until customizeUi runs, setters only store values, which customizeUi applies
 * later. The caller keeps the list and can change it and then call notifyDataSetChanged, which
 * rereads the same reference. isEdit, hideEdit and maxSize together decide what the header and add
 * button show, each time upBtnSaveStatus runs.
 */
package com.torlanex.scaffold.popup.bottomsheet.selecttype

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanex.scaffold.R
import com.torlanex.scaffold.databinding.ScaffoldDialogSnakeBinding
import com.torlanex.scaffold.databinding.ScaffoldTypeSelectBottomSheetBinding
import com.torlanex.scaffold.popup.bottomsheet.BottomSheetDialogFragmentSnake
import com.torlanex.scaffold.popup.bottomsheet.selecttype.adapter.SelectTypeAdapter
import com.torlanex.scaffold.popup.bottomsheet.selecttype.bean.SelectTypeBean
import com.torlanex.scaffold.setOnItemClickListener
import com.jz.basic.tools.DisplayUtils
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class ScaffoldSelectTypeEditDialog<T : SelectTypeBean>(
        private val title: String,
        var typeName: String,
        private val list: List<T>?,
        private val clickListener: SelectTypeAdapter.ClickListener<T>?
) : BottomSheetDialogFragmentSnake() {

    /**
     * Used by the system to re-create the fragment. The title, list and callbacks are then gone,
     * so onViewCreated closes the dialog.
     */
    constructor() : this("", "", null, null)

    /**
     * Read only in customizeUi, so a listener set after the body is built is never attached.
     */
    private var listener: OnLoadMoreListener? = null
    /**
     * The body's share of screen height: on a 1920-pixel screen, 0.45 gives 864 pixels.
     */
    private var heightFloat = 0.45F

    //是否可编辑
    private var isEdit = false

    //是否隐藏编辑按钮
    private var hideEdit = false

    //数据没有更多
    private var moreData = false

    //最多多少个分类
    private var maxSize = 10

    fun setListener(listener: OnLoadMoreListener?) {
        this.listener = listener
    }

    /**
     * Reloads the adapter from the same list, ends any refresh or load-more in progress and
     * updates the empty state.
     */
    fun notifyDataSetChanged() {
        adapter.addNewDataList(list)
        upBtnSaveStatus()
        selectBinding?.smartRefresh?.finishRefresh()
        selectBinding?.smartRefresh?.finishLoadMore()
        changeViewStatusEmpty()
    }

    private fun changeViewStatusEmpty() {
        if (selectBinding == null) {
            return
        }
        if (list == null || list!!.isEmpty()) {
            selectBinding!!.statusView.showEmpty()
        } else {
            selectBinding!!.statusView.showContent()
        }
        // If the empty layout lacks either view, the !! throws and the exception is only printed.
        try {
            val emptyView = selectBinding!!.statusView.emptyView
            (emptyView.findViewById<View>(R.id.tv_desc) as TextView?)!!.text = "暂无数据~"
            val view = emptyView.findViewById<View>(R.id.defaultBtn)
            view!!.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * true tells the refresh layout that nothing more can load. The value is kept so that
     * customizeUi can apply it to a binding made later.
     */
    fun setNotMoreData(moreData: Boolean) {
        this.moreData = moreData
        if (selectBinding != null && selectBinding!!.smartRefresh != null) {
            selectBinding!!.smartRefresh.setNoMoreData(moreData)
        }
    }


    private var searchShow: View? = null

    /**
     * Before the body exists this only stores the view, and customizeUi adds it later; after that
     * it is added at once.
     */
    fun addSearchShow(searchShow: View) {
        this.searchShow = searchShow
        selectBinding?.llAddHeader?.addView(searchShow)
    }

    private var selectBinding: ScaffoldTypeSelectBottomSheetBinding? = null


    private val adapter by lazy {
        SelectTypeAdapter(false, clickListener)
    }

    override fun customizeUi(rootBinding: ScaffoldDialogSnakeBinding, bodyContainer: FrameLayout, inflater: LayoutInflater) {
        rootBinding.tvTitleInSnake.text = title
        rootBinding.tvStartInSnake.text = "关闭"

        val binding = ScaffoldTypeSelectBottomSheetBinding.inflate(inflater, bodyContainer, false)


        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // The position indexes the list directly, so adapter rows must stay in list order. Taps do
        // nothing while editing.
        binding.recyclerView.setOnItemClickListener { _, position ->
            if (list == null || list.isEmpty()) {
                return@setOnItemClickListener
            }
            if (isEdit) {
                return@setOnItemClickListener
            }
            val bean = list[position]
            clickListener?.onSelect(bean)
        }


        // The scroll mode depends only on whether a load-more listener was set before this point.
        if (listener == null) {
            binding.smartRefresh.setPureScrollMode(1)
        } else {
            binding.smartRefresh.setPureScrollMode(5)
            binding.smartRefresh.setOnLoadMoreListener(listener)
        }

        binding.btnAdd.setButtonText(typeName)

        binding.btnAdd.setOnClickListener {
            clickListener?.onAdd()
        }

        // the new binding must be current before the header view and load state are applied to it
        selectBinding = binding

        if (searchShow != null) {
            addSearchShow(searchShow!!)
        }

        // Applies a no-more-data state that was set before the binding existed.
        setNotMoreData(moreData)

        val layoutParams = binding.root.layoutParams
        layoutParams.height = (DisplayUtils.getScreenHeight(context) * heightFloat).toInt()
        binding.root.layoutParams = layoutParams
        bodyContainer.addView(binding.root)

        adapter.addNewDataList(list)
        // Both this call and the next need selectBinding set above; otherwise upBtnSaveStatus
        // returns without changing buttons.
        upRightStatus()

        changeViewStatusEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A restored fragment comes from the no-argument constructor and has no list or callbacks,
        // so it is closed instead of shown empty.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun customizeLogic(context: Context) {
        mRootBinding.tvStartInSnake.setOnClickListener {
            dismiss()
        }
        mRootBinding.tvEndInSnake.setOnClickListener {
            // With editing hidden, upBtnSaveStatus labels this button as close, so a tap closes
            // the sheet instead of toggling edit mode.
            if (hideEdit) {
                dismiss()
                return@setOnClickListener
            }

            isEdit = !isEdit
            upRightStatus()
        }

    }

    private fun upRightStatus() {

        mRootBinding.tvEndInSnake.text = if (isEdit) "取消" else "编辑"

        upBtnSaveStatus()

        adapter.canEdit = isEdit
        adapter.notifyDataSetChanged()
    }

    private fun upBtnSaveStatus() {
        if (selectBinding == null) {
            return
        }


        // The start button is disabled and hidden, so the end button is the only way to close.
        if (hideEdit) {
            mRootBinding.tvStartInSnake.isEnabled = false
            mRootBinding.tvStartInSnake.visibility = View.GONE
            mRootBinding.tvEndInSnake.visibility = View.VISIBLE
            mRootBinding.tvEndInSnake.text = "关闭"
        } else {
            mRootBinding.tvStartInSnake.isEnabled = true
            mRootBinding.tvStartInSnake.visibility = View.VISIBLE
            mRootBinding.tvEndInSnake.text = if (isEdit) "取消" else "编辑"
        }
        // A null list counts as zero. With maxSize 10, ten items hide the add button. Nine items
        // show it, unless editing or hideEdit is set.
        if (hideAddBtn() || hideEdit) {
            selectBinding?.btnAdd?.visibility = View.GONE
        } else {
            selectBinding?.btnAdd?.visibility = if (isEdit) View.GONE else View.VISIBLE
        }
    }

    /**
     * This only stores the limit; it takes effect the next time upBtnSaveStatus runs.
     */
    fun setMaxSize(maxSize:Int){
        this.maxSize = maxSize
    }

    private fun hideAddBtn(): Boolean {
        return (list?.size ?: 0) >= maxSize
    }

    /**
     * Like showEdit, this only sets the flag. The header and add button change at the next
     * upBtnSaveStatus, from customizeUi, an edit toggle or notifyDataSetChanged.
     */
    fun hideEdit() {
        hideEdit = true
    }

    fun showEdit() {
        hideEdit = false
    }

}
