/*
 * Collects one or more workers, at least one tag and an optional note, then submits them as a
 * blacklist add request through the view model. A worker can arrive in the launch intent; in that
 * case the worker row is locked to that single worker. Otherwise the row opens a selection dialog.
 * The chosen workers live in the view model's selectWorkList, which is shared by changeDataWorker
 * (the row text and icons) and changeFlowViewWorker (one removable chip per worker). Both must be
 * re-run after any change to that list. The screen closes only when the add result reports true.
 */
package com.jz.workspace.ui.labor.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.singleClick
import com.torlanex.scaffold.inputFilter.InputFilterUtils
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityCompanyLaborBlackAddBinding
import com.jz.basic.tools.interfimpl.JgjTextWatcher
import com.jz.common.toastCommon
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.base.WorkSpaceBaseActivity
import com.jz.workspace.constance.BLANK_LIST_REMAKE_MAX_LENGTH
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.dialog.CompanySelectWorkerDialog
import com.jz.workspace.ui.labor.bean.BlankList
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborBlackViewModel
import com.jz.workspace.utils.TagViewUtils

/**
 * 企业劳务-添加黑名单工人
 */
@Route(path = "/workspace_impl/company_labor/black_list/add")
class CompanyLaborBlackAddWorkerActivity: WorkSpaceBaseActivity<CompanyLaborBlackViewModel>() {
    /**
     * Set by initIntent and read by initView to decide whether the add and delete listeners are
     * wired at all, so it must be set before initView runs.
     */
    private var isDefaultSingleWorker = false  //默认单工人
    /**
     * The first access inflates the layout and also calls setContentView.
     * LazyThreadSafetyMode.NONE means it must only be touched from the main thread.
     */
    private val mViewBinding: WorkspaceActivityCompanyLaborBlackAddBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        WorkspaceActivityCompanyLaborBlackAddBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun createViewModel(): CompanyLaborBlackViewModel {
        return ViewModelProvider(this).get(CompanyLaborBlackViewModel::class.java)
    }

    /**
     * initIntent runs before initView so that isDefaultSingleWorker and the seeded worker are
     * already in place when the row is first drawn.
     */
    override fun preActive() {
        initIntent()
        initView()
    }

    private fun initIntent() {
        // The key matches the one written by start(). A null extra or one of another type leaves
        // the list empty and the row selectable.
        val intentSerializable = intent.getSerializableExtra("BEAN_SERIALIZABLE")
        if (intentSerializable is CompanyUserBean) {
            mViewModel.selectWorkList.add(intentSerializable)
            isDefaultSingleWorker = true
        }
    }

    override fun subscribeObserver() {
        val groupId = mViewModel.groupId
        val classType = mViewModel.classType

        mViewModel.tagListLiveData.observe(this) {
            mViewBinding.tagView.setTagList(it)
        }

        // Only a true value shows the success toast and closes the screen; false or null is
        // ignored.
        mViewModel.addLiveData.observe(this) {
            if (it == true) {
                toastCommon("拉黑成功", true)
                finish()
            }
        }

        WorkspacePermissionUtils.initPermissionRead(
            this,
            groupId,
            classType,
            WorkspacePermissionUtils.ENTERPRISE_LABOR_BLACKLIST_READ,
            false
        )

        // When the callback reports true, the user is sent to the app home page.
        WorkspacePermissionUtils.initPermissionRead(
            this,
            groupId,
            classType,
            "enterprise-labor-pool_blacklist_manage",
            true,
        ){
            if (it) WorkspacePermissionUtils.goAppHomePage(this, true)
        }
    }

    override fun dataObserve() {
        mViewModel.loadTagData()
    }

    private fun initView() {
        mViewBinding.titleBar.setOnNavbarLeftClickListener {
            finish()
        }

        //添加工人
        if (!isDefaultSingleWorker) {
            mViewBinding.rowAddWorker.singleClick {
                val dialog = CompanySelectWorkerDialog(this)
                dialog.setExcludeBlankList(1)
                    .setSelectData(mViewModel.selectWorkList)
                    .initIntentData(mViewModel.groupIdBean.createBundleInner())
                    .setSureResult {
                        // The dialog result replaces the shared list with a new mutable copy. The
                        // row and the chips are then both redrawn from it.
                        mViewModel.selectWorkList = it.toMutableList()
                        dialog.cancel()
                        changeDataWorker()
                        changeFlowViewWorker()
                    }
                    .show()
            }
            // Clears every selected worker at once, not just the one shown.
            mViewBinding.rowAddWorker.setDelClickListener {
                mViewModel.selectWorkList.clear()
                changeDataWorker()
                changeFlowViewWorker()
            }
        }

        //底部按钮
        mViewBinding.bottomLayout.setLeftOnClickListener {
            finish()
        }

        mViewBinding.bottomLayout.setRightOnClickListener {
            //提交
            val tagName = mViewBinding.tagView.getSelectTagList()

            // Worker ids and the ids of the selected tags are converted to Long. The note is sent
            // as typed, and may be empty.
            val body = BlankList.AddRequest().apply {
                this.uids = mViewModel.selectWorkList.map { it.id.toLong() }
                this.tagIds = tagName.map { it.id.toLong() }
                this.desc = mViewBinding.etContent.text.toString()
            }

            // Submission stops here if verify fails; verify shows its own toast.
            if (!verify(body)) return@setRightOnClickListener

            mViewModel.addBlankListUser(body)
        }

        mViewBinding.tagView.showTagTitleStyle(2)
        mViewBinding.tagView.setTagName("选择标签")
        //输入框
        InputFilterUtils.addContentFilter(mViewBinding.etContent, InputFilter.LengthFilter(BLANK_LIST_REMAKE_MAX_LENGTH))
        mViewBinding.etContent.addTextChangedListener(object : JgjTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                changeInputLength()
            }
        })
        changeInputLength()

        // Draws the row once at start-up so that a worker seeded from the intent shows
        // immediately.
        changeDataWorker()
    }

    private fun changeDataWorker() {
        val selectWorkList = mViewModel.selectWorkList

        // With 0 workers the row is blank and has no delete icon. With 1 worker it reads
        // "name(phone)" and has a delete icon. With 3 it reads "已选3名工人" with no delete icon,
        // because those workers are removed through their chips.
        if (selectWorkList.isEmpty()) {
            mViewBinding.rowAddWorker.getContentView().text = ""
            mViewBinding.rowAddWorker.setShowDelIcon(false)
        }else if (selectWorkList.size == 1) {
            mViewBinding.rowAddWorker.getContentView().text = showWorkerName(selectWorkList.getOrNull(0))
            mViewBinding.rowAddWorker.setShowDelIcon(true)
        }else {
            mViewBinding.rowAddWorker.getContentView().text = "已选${selectWorkList.size}名工人"
            mViewBinding.rowAddWorker.setShowDelIcon(false)
        }

        // In seeded mode the row is no longer marked required and hides its delete and end icons,
        // whatever the branch above chose.
        if (isDefaultSingleWorker) {
            mViewBinding.rowAddWorker.setRequired(false)
            mViewBinding.rowAddWorker.setShowDelIcon(false)
            mViewBinding.rowAddWorker.setShowEndIcon(false)
        }
    }

    private fun changeFlowViewWorker() {
        mViewBinding.flowLayout.removeAllViews()
        val selectWorkList = mViewModel.selectWorkList

        // Chips appear only for two or more workers; a single worker is shown in the row text
        // instead.
        if (selectWorkList.isEmpty() || selectWorkList.size == 1) return

        selectWorkList.forEach { item ->
            val view = TagViewUtils.createTagViewWork(this)
            view.text = showWorkerName(item)

            // 添加到布局中
            mViewBinding.flowLayout.addView(view)

            // Removes this worker from the shared list and drops its chip. When the count falls to
            // 1 or 0, the chips are rebuilt, which clears them all. For example, removing one
            // worker from 3 leaves 2 chips; removing another leaves 1, and the flow layout is
            // emptied.
            view.singleClick {
                // 移除 TextView 并修改对应的数据
                selectWorkList.remove(item)
                mViewBinding.flowLayout.removeView(view)
                changeDataWorker()

                if (selectWorkList.isEmpty() || selectWorkList.size == 1) {
                    changeFlowViewWorker()
                }
            }
        }
    }

    private fun showWorkerName(item: CompanyUserBean?) = "${item?.name}(${item?.phone})"


    private fun changeInputLength() {
        // The counter reads, for example, "12/60" for a 12-character note.
        val length = mViewBinding.etContent.text.toString().length
        // The "/60" text must stay in step with BLANK_LIST_REMAKE_MAX_LENGTH above.
        mViewBinding.tvContentMaxLength.text = "$length/60"
    }

    private fun verify(body: BlankList.AddRequest): Boolean {
        // Workers are checked before tags, so only the first missing field is reported.
        if (body.uids == null || body.uids?.isEmpty() == true) {
            toastCommon("请选择工人", false)
            return false
        }

        if (body.tagIds == null || body.tagIds?.isEmpty() == true) {
            toastCommon("请选择标签", false)
            return false
        }

        return true
    }

    companion object {
        @JvmStatic
        fun start(bundle: Bundle?, workerBean: CompanyUserBean?) {
            // Opens this screen with the extras from bundle plus the worker bean. A null
            // workerBean leaves the screen in normal multi-worker selection mode.
            ARouter.getInstance()
                .build("/workspace_impl/company_labor/black_list/add")
                .with(bundle)
                .withSerializable("BEAN_SERIALIZABLE", workerBean)
                .navigation()
        }
    }
}
