/*
 * A full-screen vertical filter panel for a labor group's member list, built from an inflated
 * binding whose rows display the values held in `selectBean`. Tapping a row opens a picker: bottom
 * sheets for real-name status, entry status and company-join status, and `CompanyWorkTypeDialog`
 * for work types. Each pick writes into `selectBean` and updates that row's text. Two age fields
 * are checked on focus loss and when the keyboard closes. The host wires the buttons with
 * `setSure` and `setClose`, may seed state with `setSelectData`, and should pass the group bundle
 * through `initIntentData` before the work-type picker is used.
 */
package com.jz.workspace.ui.labor.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.torlanex.scaffold.extension.ifNullOrEmpty
import com.torlanex.scaffold.extension.showShortToast
import com.torlanex.scaffold.popup.bottomsheet.ListCloseableTitleBottomSheetDialog
import com.torlanex.scaffold.popup.bottomsheet.SelectShitTitleMarkBottomSheetDialog
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceDialogShitLaborGroupPersonListBinding
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.ui.dialog.CompanyWorkTypeDialog
import com.jz.workspace.ui.labor.bean.LaborGroupDetailFilterBean
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import io.reactivex.disposables.Disposable

class WorkspaceShitLaborGroupPersonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Shared filter state that every picker reads and writes. It is replaced with a new instance
     * on reset and by `setSelectData`, and the lambdas read the property each time, so they always
     * see the current instance.
     */
    var selectBean: LaborGroupDetailFilterBean = LaborGroupDetailFilterBean()

    /**
     * Filled by `initIntentData`. Its `createBundleInner()` result is handed to the work-type
     * dialog each time that dialog opens.
     */
    val groupIdBean = WorkSpaceGroupIdBean()

    /**
     * Inflating with `this` as parent attaches the layout's views directly to this LinearLayout,
     * so no extra `addView` is needed.
     */
    val binding = WorkspaceDialogShitLaborGroupPersonListBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * `setDefaultView` runs before `initView`, so the rows first show whatever a freshly
     * constructed `LaborGroupDetailFilterBean` holds.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setBackgroundResource(R.color.scaffold_surface_bottom_light)
        // Vertical orientation makes the inflated children stack top to bottom.
        orientation = LinearLayout.VERTICAL
        setDefaultView()
        initView()
    }

    private fun initData() {
        selectBean.verified = LaborGroupDetailFilterBean.TypBean()
        selectBean.verified.type = 0
        selectBean.verified.describe = "全部"
        selectBean.enter_status = LaborGroupDetailFilterBean.TypBean()
        selectBean.enter_status.type = 0
        selectBean.enter_status.describe = "全部"
        selectBean.work_type = arrayListOf()
        selectBean.work_type.add(LaborListShitChildBean.createDefault())
        selectBean.joinCompany = LaborGroupDetailFilterBean.TypBean()
        selectBean.joinCompany.type = 0
        selectBean.joinCompany.describe = "全部"
        selectBean.startAge = "0"
        selectBean.endAge = "100"
    }

    private fun initView() {
        binding.run {
            // 是否实名 弹窗
            clFilterRealSituation.singleClick {
                // Type 0 is the "all" choice, and `type` is the value kept in
                // `selectBean.verified`.
                val mList = listOf(
                    LaborGroupDetailFilterBean.TypBean(0, "全部"),
                    LaborGroupDetailFilterBean.TypBean(1, "已实名"),
                    LaborGroupDetailFilterBean.TypBean(2, "未实名"),
                )
                // The builder takes a factory lambda for the dialog. Highlighting compares `type`
                // rather than object identity. For example, if `verified.type` is 1, the "已实名" row
                // gets the selected background and `scaffold_sure_color`, even when `verified` is
                // a different object.
                ListCloseableTitleBottomSheetDialog.Builder {
                    ListCloseableTitleBottomSheetDialog<LaborGroupDetailFilterBean.TypBean>(context)
                }
                    .setList(mList)
                    .setOnItemName { index, script ->
                        script.describe
                    }
                    .setOnItemSelect { i, script -> // 监听item 背景颜色改变
                        script.type == selectBean.verified.type
                    }
                    .setOnItemTextColor { i, script -> // 监听item 名称颜色改变
                        if (script.type == selectBean.verified.type) R.color.scaffold_sure_color else R.color.scaffold_text_color
                    }
                    .setOnClickItem { i, script -> // 选中的item
                        selectBean.verified = script

                        // Stores the chosen item itself and shows its description as the row's
                        // text.
                        clFilterRealSituation.setContentTxt(selectBean.verified.describe)
                    }
                    .build()
                    .show()
            }


            // 是否进场 弹窗
            clFilterGroupJoinStatus.singleClick {
                // Entry-status types are 0, 2, 3 and 4, with no type 1. Highlighting matches
                // `enter_status.type` the same way as the real-name picker.
                val mList = listOf(
                    LaborGroupDetailFilterBean.TypBean(0, "全部"),
                    LaborGroupDetailFilterBean.TypBean(2, "已进场"),
                    LaborGroupDetailFilterBean.TypBean(3, "已退场"),
                    LaborGroupDetailFilterBean.TypBean(4, "待确认"),
                )
                ListCloseableTitleBottomSheetDialog.Builder {
                    ListCloseableTitleBottomSheetDialog<LaborGroupDetailFilterBean.TypBean>(context)
                }
                    .setList(mList)
                    .setOnItemName { index, script ->
                        script.describe
                    }
                    .setOnItemSelect { i, script -> // 监听item 背景颜色改变
                        script.type == selectBean.enter_status.type
                    }
                    .setOnItemTextColor { i, script -> // 监听item 名称颜色改变
                        if (script.type == selectBean.enter_status.type) R.color.scaffold_sure_color else R.color.scaffold_text_color
                    }
                    .setOnClickItem { i, script -> // 选中的item
                        selectBean.enter_status = script
                        clFilterGroupJoinStatus.setContentTxt(selectBean.enter_status.describe)
                    }
                    .build()
                    .show()
            }

            // 工种
            clFilterWorkType.singleClick {
                // Closes the soft keyboard from both age fields before the work-type dialog opens.
                KeyboardUtils.hideKeyboard(etFilterAgeStart)
                KeyboardUtils.hideKeyboard(etFilterAgeEnd)
                val dialog = CompanyWorkTypeDialog(context)
                // A null `work_type` is passed as an empty preselection. On confirm, the dialog's
                // list replaces `work_type` entirely.
                dialog.setSelectData(selectBean.work_type ?: emptyList())
                    .initIntentData(groupIdBean.createBundleInner())
                    .setSureResult { list ->
                        selectBean.work_type = list

                        // The label depends on the list size. With 0 items it uses the default
                        // item's name; with 1 item, that item's name; otherwise a count, so 3
                        // items gives "已选3个工种".
                        val itemName =
                            if (selectBean.work_type?.size == 0) LaborListShitChildBean.createDefault().itemName
                            else if (selectBean.work_type?.size == 1) selectBean.work_type?.get(0)?.itemName
                            else "已选" + selectBean.work_type?.size + "个工种"

                        // A null name falls back to "全部".
                        clFilterWorkType.setContentTxt(itemName ?: "全部")
                    }
                    .show()
            }

            // 是否加入该企业
            clFilterIsJoinCompany.singleClick {
                // Join-company types run from 0 to 3. This picker uses the titled dialog, which
                // can be cancelled by back press or by touching outside.
                val mList = listOf(
                    LaborGroupDetailFilterBean.TypBean(0, "全部"),
                    LaborGroupDetailFilterBean.TypBean(1, "待确认"),
                    LaborGroupDetailFilterBean.TypBean(2, "已确认"),
                    LaborGroupDetailFilterBean.TypBean(3, "已拒绝"),
                )
                SelectShitTitleMarkBottomSheetDialog.Builder {
                    SelectShitTitleMarkBottomSheetDialog<LaborGroupDetailFilterBean.TypBean>(context)
                }
                    .setList(mList)
                    .setOnItemName { index, script ->
                        script.describe
                    }
                    .setOnItemSelect { i, script -> // 监听item 背景颜色改变
                        script.type == selectBean.joinCompany.type
                    }
                    .setOnItemTextColor { i, script -> // 监听item 名称颜色改变
                        if (script.type == selectBean.joinCompany.type) R.color.scaffold_sure_color else R.color.scaffold_text_color
                    }
                    .setOnClickItem { i, script -> // 选中的item
                        selectBean.joinCompany = script
                        binding.clFilterIsJoinCompany.setContentTxt(selectBean.joinCompany.describe)
                    }
                    .setTitleText("是否确认加入企业")
                    .setCancelable(true)
                    .setCancelableOnTouchOutside(true)
                    .setOnDialogViewClickListener { mPopupDialog, _ ->
                        mPopupDialog.dismissPopup()
                    }
                    .build()
                    .show()
            }

            etFilterAgeStart.apply {
                // When the start field loses focus and both fields hold text, a start greater than
                // the end clears the start field and shows a toast. For example, start 60 and end
                // 30 leaves start empty.
                setOnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        val start = binding.etFilterAgeStart.text.toString()
                        val end = binding.etFilterAgeEnd.text.toString()
                        if (start.isNotEmpty() && end.isNotEmpty()) {
                            if (start.toInt() > end.toInt()) {
                                etFilterAgeStart.setText("")
                                this@WorkspaceShitLaborGroupPersonView.context.showShortToast("结束年龄不得小于开始年龄", -3)
                            }
                        }
                    }
                }
            }

            etFilterAgeEnd.apply {
                // Mirrors the start-field check, but clears the end field instead. For example,
                // start 60 and end 30 leaves end empty.
                setOnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        val start = binding.etFilterAgeStart.text.toString()
                        val end = binding.etFilterAgeEnd.text.toString()
                        if (start.isNotEmpty() && end.isNotEmpty()) {
                            if (start.toInt() > end.toInt()) {
                                etFilterAgeEnd.setText("")
                                this@WorkspaceShitLaborGroupPersonView.context.showShortToast("结束年龄不得小于开始年龄", -3)
                            }
                        }
                    }
                }
            }

            (context as? Activity)?.let { activity ->
                KeyboardUtils.setVisibilityEventListener(activity) { isOpen, keyboardHeight ->
                    if (!isOpen) {
                        val start = binding.etFilterAgeStart.text.toString()
                        val end = binding.etFilterAgeEnd.text.toString()
                        if (start.isNotEmpty() && end.isNotEmpty()) {
                            if (start.toInt() > end.toInt()) {
                                etFilterAgeStart.setText("")
                                context.showShortToast("结束年龄不得小于开始年龄", -3)
                            }
                        }
                    }
                    false
                }
            }
        }

    }

    /**
     * Copies `selectBean` into every row and both age fields. It is called at construction, after
     * a reset, and from `setSelectData`.
     */
    private fun setDefaultView() {
        binding.run {
            // 实名  type 0 全部    type 1 已实名   type 2 未实名
            clFilterRealSituation.setContentTxt(selectBean.verified.describe)

            // 是否进场
            clFilterGroupJoinStatus.setContentTxt(selectBean.enter_status.describe)

            // 工种过滤
            val workTypes = selectBean.work_type ?: emptyList()
            // Same labelling rule as the picker callback, except an empty or null list shows the
            // literal "全部".
            val itemName =
                if (workTypes.size == 0) "全部"
                else if (workTypes.size == 1) workTypes.getOrNull(0)?.itemName
                else "已选" + workTypes.size + "个工种"
            clFilterWorkType.setContentTxt(itemName ?: "全部")

            // 是否确认加入该企业
            clFilterIsJoinCompany.setContentTxt(selectBean.joinCompany.describe)

            // 年龄过滤
            etFilterAgeStart.setText(selectBean.startAge.ifNullOrEmpty("0"))
            // Empty or null ages are shown as "0" and "100".
            etFilterAgeEnd.setText(selectBean.endAge.ifNullOrEmpty("100"))
        }

    }

    /**
     * The bottom buttons do nothing until this is called. The left button discards the current
     * filter for a new bean and redraws the panel.
     */
    fun setSure(sure: (LaborGroupDetailFilterBean) -> Unit) {
        binding.bottomLayout.run {
            setLeftOnClickListener {
                selectBean = LaborGroupDetailFilterBean()
                setDefaultView()
            }
            // Only this confirm path writes the typed ages into `selectBean`; the pickers never
            // touch them.
            setRightOnClickListener {
                val startAge = binding.etFilterAgeStart.text.toString()
                val endAge = binding.etFilterAgeEnd.text.toString()
                // Both ages are required, and the start age may not be greater than the end age.
                if (startAge.isEmpty() || endAge.isEmpty()) {
                    this@WorkspaceShitLaborGroupPersonView.context.showShortToast("请输入完整年龄", -3)
                    return@setRightOnClickListener
                }
                // Non-numeric text gives null and skips the order check. "18"/"60" passes, while
                // "60"/"18" shows a toast and stops.
                val startValue = startAge.toIntOrNull()
                val endValue = endAge.toIntOrNull()
                if (startValue != null && endValue != null && startValue > endValue) {
                    this@WorkspaceShitLaborGroupPersonView.context.showShortToast("结束年龄不得小于开始年龄", -3)
                    return@setRightOnClickListener
                }
                selectBean.startAge = startAge
                selectBean.endAge = endAge

                // The callback receives the live `selectBean` instance, so later picks in this
                // view also change the object the caller holds.
                sure(selectBean)
            }
        }

    }

    fun setClose(close: () -> Unit) {
        // Only the navbar's left button is wired, and it simply invokes `close`.
        binding.titleLayout.setOnNavbarLeftClickListener { close() }
    }

    /**
     * 通过数据描述
     */
    fun setSelectData(outer: LaborGroupDetailFilterBean? = null) {
        // A null argument leaves the current selection and display unchanged.
        outer ?: return
        // Adopts the caller's instance instead of copying it, so later picks mutate that same
        // object.
        selectBean = outer
        setDefaultView()
    }

    /**
     * Reads the group ids out of the bundle into `groupIdBean`. This should happen before the
     * work-type dialog opens, since that dialog receives a bundle built from `groupIdBean`.
     */
    fun initIntentData(bundle: Bundle) {
        groupIdBean.initIntentData(bundle)
    }

    //------- 搜索 ---------//
    private var disposableSearch: Disposable? = null
    /**
     * 取消搜索订阅
     */
    private fun disposeView() {
        // Disposes only a live subscription. The reference is then cleared, so repeated calls do
        // nothing.
        if (disposableSearch != null && !disposableSearch!!.isDisposed) {
            disposableSearch?.dispose()
        }
        disposableSearch = null
    }

    //-------  生命周期  --------//

    fun destroy() {
        // Meant to be called by the owner when the view is torn down, so any search subscription
        // is released.
        disposeView()
    }

    fun loadData() {
    }

    private fun loadCommentData() {
    }

}
