/*
 * Shows a company's project list inside a PopupWindow, with search, status and type filters,
 * paging, starring and an add-project entry. Construction inflates the layout and wires the
 * listeners, but the view model is only fetched on the first attach that finds a
 * ViewModelStoreOwner, so handlers that go through viewModel do nothing before that. The view
 * model's projectList, tabList, projectTypeList and collectSuccess drive the list, the status
 * label and the open type dialog. Filter changes are written into the view model, followed by
 * refresh. The view also observes its lifecycle and drops the popup and dialog references on
 * destroy.
 */
package com.jz.workspace.ui.project.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.getScreenHeight
import com.torlanex.scaffold.keel.ui.BasicUiHelper
import com.torlanex.scaffold.popup.bottomsheet.ListCloseableTitleMarkTwoBottomSheetDialog
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceViewProjectPopupWindowBinding
import com.jz.basic.keel.publisher.TipsLiveDataPublisher
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.NumberTools
import com.jz.basic.tools.interfimpl.JgjTextWatcher
import com.jz.common.bean.ProjectGoBean
import com.jz.common.global.AppGlobal
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.utils.UserTools
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.ui.dialog.ProjectTypeBottomSheetDialog
import com.jz.workspace.ui.project.adapter.HomeProjectAdapter
import com.jz.workspace.ui.project.bean.TabBean
import com.jz.workspace.ui.project.viewmodel.HomeProjectViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.flow.collectLatest

class ProjectPopupWindowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    DefaultLifecycleObserver {
    private lateinit var uiHelper: BasicUiHelper
    internal var viewModel: HomeProjectViewModel? = null
    /**
     * Stays true until initViewModel finds a store owner, so the lookup, the observers and the
     * first autoRefresh happen once; a detach and re-attach skips them.
     */
    private var isInit = true
    /**
     * The first callback handles row taps and the second toggles the star.
     */
    private val projectAdapter: HomeProjectAdapter by lazy {
        HomeProjectAdapter(null, {
            if (it.id != 0) {
                itemClick?.invoke(
                    it.id.toString(),
                    "team"
                )
            }
            // Runs for every tap, so a row with id 0 still closes the popup even though nothing is
            // reported.
            popupWindow?.dismiss()
        }, {
            if (it.id != 0) {
                // Sends the inverse of marked, so a starred project is unstarred; the row only
                // changes after collectSuccess emits true and the list is reloaded.
                viewModel?.setGroupStar(
                    it.id.toString(),
                    "team",
                    !it.marked
                )
            }
        })
    }

    private val binding: WorkspaceViewProjectPopupWindowBinding
    /**
     * Keeps the group id and class type from the last company switch, so initViewModel can apply a
     * setBaseInfo call made before attach; stays null if setBaseInfo never switched company.
     */
    private var bundle: Bundle? = null
    var popupWindow: PopupWindow? = null
    private var selectTypeDialog: ProjectTypeBottomSheetDialog? = null
    private var itemClick: ((String, String) -> Unit)? = null //返回项目id，类型

    fun getItemClick(): ((String, String) -> Unit)? {
        return itemClick
    }

    fun setItemClick(itemClick: ((String, String) -> Unit)?) {
        this.itemClick = itemClick
    }

    init {
        setBackgroundResource(R.color.scaffold_text_high_light)
        // Passing this as parent puts the layout inside the view; initView needs binding, so this
        // must come first.
        binding = WorkspaceViewProjectPopupWindowBinding.inflate(LayoutInflater.from(context), this)
        initView(context)
    }

    fun setBaseInfo(groupId: String?, classType: String, companyId: String) {
        NumberTools.safeParseInt(groupId).let {
            // The adapter only redraws when the parsed id changes and rows exist.
            if (projectAdapter.groupId != it) {
                projectAdapter.groupId = it
                if (projectAdapter.data.isNotEmpty()) {
                    projectAdapter.notifyDataSetChanged()
                }
            }
        }
        // While viewModel is null its groupId reads as null, so any non-empty companyId passes;
        // only bundle is stored then, and the view-model calls are skipped.
        if (!TextUtils.isEmpty(companyId) && companyId != viewModel?.groupId) {
            bundle = WorkSpaceGroupIdBean.createBundle(companyId, classType)
            viewModel?.initGroupIdClassType(bundle)
            viewModel?.changeCompany()
            viewModel?.refresh()
            //go 获取token
            CommonCallServiceRepository.getJgbTokenForGo(
                companyId,
                classType
            ).subscribe()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The add button depends on the view model's permission, so its visibility is recomputed
        // after the view model may have been set.
        initViewModel()
        showProjectAddStatus()
    }

    override fun onDetachedFromWindow() {
        // Runs on every detach, while the helper's subscription is made only once, in the first
        // initViewModel.
        uiHelper.onDestroy()
        super.onDetachedFromWindow()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // Releasing these lets the popup and dialog be collected once the owning lifecycle ends.
        popupWindow = null
        selectTypeDialog = null
    }

    fun refreshData() {
        viewModel?.refresh()
        // Type results only go to selectTypeDialog, so types are reloaded only after that dialog
        // has been built.
        if (selectTypeDialog != null) {
            viewModel?.refreshType()
        }
    }

    fun clearSearchText() {
        if (binding.etSearch.editText?.text?.isNotEmpty() == true) {
            binding.etSearch.cancelEditText()
        }
        // Stops any running header or footer animation whether or not the text was cleared.
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
    }

    fun showProjectAddStatus() {
        // viewModel is always null during init, so the call from initView always hides the button;
        // the call after initViewModel can show it.
        binding.tvAddProject.visibility =
            if (viewModel != null && viewModel?.showAddProjectPermission == true) View.VISIBLE else View.GONE
    }

    private fun initView(context: Context) {
        // Any context that is not a FragmentActivity throws here.
        val activity = context as FragmentActivity
        uiHelper = BasicUiHelper(activity, activity)
        binding.navTitle.apply {
            setOnNavbarLeftClickListener {
                popupWindow?.dismiss()
            }
        }
        showProjectAddStatus()
        binding.tvAddProject.singleClick {
            UserTools.runIfNotGuestOrAlertIfGuest(context) {
                // Without a view model nothing is opened, but the popup is still dismissed.
                viewModel?.apply {
                    ARouter.getInstance()
                        .build("/mvvm/project/edit_project_basic_info")
                        .withString("group_id", groupId)
                        .withString("class_type", classType)
                        .withBoolean("isEditEnter", false)
                        .withBoolean("isRemain", false)
                        .navigation()
                }
                popupWindow?.dismiss()
            }
        }
        binding.tvProStatus.singleClick {
            selectStatus()
        }
        binding.tvProType.singleClick {
            selectType()
        }
        binding.etSearch.setOnTextChangedListener(object : JgjTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke writes searchKey, and the collector in initViewModel turns each
                // value into a refresh.
                viewModel?.searchKey?.value =
                    s?.toString()
            }
        })
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel?.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel?.loadMode()
            }
        })
        binding.rvProject.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = projectAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Only the last position gets 10dp of bottom space, so the old last row must
                    // be redrawn when rows are appended (see loadProjectFinish).
                    if (parent.getChildLayoutPosition(view) == projectAdapter.itemCount - 1) {
                        outRect.bottom = DisplayUtils.dp2px(this@apply.context, 10)
                    }
                }
            })
        }

    }

    private fun initViewModel() {
        if (isInit) {
            // With no owner found, isInit stays true and the next attach tries again.
            findViewTreeViewModelStoreOwner()?.let {
                viewModel = ViewModelProvider(
                    it, ViewModelProvider.AndroidViewModelFactory.getInstance(
                        AppGlobal.instance.application
                    )
                )[HomeProjectViewModel::class.java]
                // This cast requires HomeProjectViewModel to implement TipsLiveDataPublisher;
                // otherwise it throws.
                uiHelper.subscribeBasicData(viewModel as TipsLiveDataPublisher)
                // A non-null local copy for the lambdas below, shadowing the property.
                val viewModel = checkNotNull(this@ProjectPopupWindowView.viewModel)
                findViewTreeLifecycleOwner()?.apply {
                    lifecycle.addObserver(this@ProjectPopupWindowView)
                    // Collects only while the owner is resumed, and collectLatest drops the
                    // handling of an older key when a newer one arrives.
                    lifecycleScope.launchWhenResumed {
                        // 搜索关键字变化后刷新列表
                        viewModel.searchKey.collectLatest {
                            viewModel.refresh()
                        }
                    }
                    // Clears every observer this owner had on these LiveData, so re-running leaves
                    // one registration each.
                    viewModel.projectList.removeObservers(this)
                    viewModel.collectSuccess.removeObservers(this)
                    viewModel.tabList.removeObservers(this)
                    viewModel.projectTypeList.removeObservers(this)
                    viewModel.projectList.observe(this) {
                        loadProjectFinish(it)
                    }
                    viewModel.collectSuccess.observe(this) {
                        if (it) {
                            this@ProjectPopupWindowView.viewModel?.refresh()
                        }
                    }
                    viewModel.tabList.observe(this) {
                        initProjectStatus(it)
                    }
                    viewModel.projectTypeList.observe(this) {
                        selectTypeDialog?.loadFinish(
                            it,
                            this@ProjectPopupWindowView.viewModel?.typePage == 1
                        )
                    }
                }
                // Applies the stored bundle, which may be null, before autoRefresh fires onRefresh
                // and so viewModel.refresh.
                viewModel.initGroupIdClassType(bundle)
                binding.refreshLayout.autoRefresh()
                isInit = false
            }
        }
    }

    /**
     * 加载完成回调
     *
     */
    private fun loadProjectFinish(projectList: List<ProjectGoBean>?) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // A null emission only stops the indicators and leaves the list untouched.
        if (projectList == null) return
        // The count taken before the update is used below to redraw the previous last row.
        var count = projectAdapter!!.itemCount
        if (!projectList.isNullOrEmpty()) {
            // Twenty rows are treated as a full page: 15 rows disable load more, while 20 keep it
            // enabled.
            binding.refreshLayout.setNoMoreData(projectList.size < 20)
            if (viewModel?.page == 1) {
                projectAdapter!!.addNewDataList(projectList)
            } else {
                projectAdapter!!.addData(projectList)
            }
        } else {
            // An empty first page clears the list, but an empty later page leaves the existing
            // rows.
            if (viewModel?.page == 1) {
                projectAdapter!!.addNewDataList(emptyList())
            }
            binding.refreshLayout.setNoMoreData(true)
        }
        if (projectAdapter!!.data.isEmpty()) {
            projectAdapter!!.setEmptyView(
                context,
                R.layout.scaffold_empty_no_data
            )
        }
        if (count > 0) {
            // For example, with 5 old rows, position 4 is redrawn so it loses the 10dp bottom
            // space it had as the last row.
            projectAdapter!!.notifyItemChanged(count - 1)
        }
    }

    private fun initProjectStatus(tabList: List<TabBean>?) {
        // Picks the tab matching groupTag, or else the first tab. A null or empty list gives the
        // default label, and a found tab shows as name（value）.
        val tabBean = tabList?.firstOrNull {
            it.type == viewModel?.groupTag
        } ?: tabList?.firstOrNull()
        binding.tvProStatus.text =
            if (tabBean == null) "全部项目状态" else "${tabBean.name}（${tabBean.value}）"
    }

    /**
     * 选择项目状态
     */
    private fun selectStatus() {
        val context = context
        val list = viewModel?.tabList?.value
        context?.apply {
            // Returns from selectStatus when the status tabs have not loaded yet, so no dialog
            // opens.
            if (list == null) return
            val dialog = ListCloseableTitleMarkTwoBottomSheetDialog.Builder {
                ListCloseableTitleMarkTwoBottomSheetDialog<TabBean>(context)
            }
                .setList(list)
                .setOnItemName { position ->
                    list[position].let { "${it.name}（${it.value}）" }
                }
                .setOnClickItem { position, item ->
                    if (viewModel?.groupTag == item.type) {
                        return@setOnClickItem
                    }
                    binding.tvProStatus.text = item.name.toString()
                    viewModel?.groupTag = item.type
                    viewModel?.refresh()
                }
                .setOnSelectedItem { position ->
                    list.indexOf(list.firstOrNull {
                        it.type == viewModel?.groupTag
                    }) == position
                }
                .setDialogHeight(((context as Activity).getScreenHeight() * 0.5f).toInt())
                .setTitleText("选择项目状态")
                .setCancelable(true)
                .setCancelableOnTouchOutside(true)
                .build()
                .show()
        }
    }

    /**
     * 选择类型
     */
    private fun selectType() {
        ProjectTypeBottomSheetDialog.Builder {
            // A new dialog is built on each call and stored, so projectTypeList results and
            // refreshData reach the one most recently opened.
            ProjectTypeBottomSheetDialog(context).apply {
                selectTypeDialog = this
            }
        }
            .setOnRefresh {
                viewModel?.refreshType()
            }
            .setOnLordMore {
                viewModel?.loadModeType()
            }
            .setOnConfirm { list, isSelect ->
                binding.tvProType.isSelected = isSelect
                viewModel?.groupTypeIds = list
                viewModel?.refresh()
            }
            .setSelectedIds(viewModel?.groupTypeIds)
            .setTitleText("筛选")
            .setCancelable(true)
            .setCancelableOnTouchOutside(true)
            .build()
            .show()
    }
}
