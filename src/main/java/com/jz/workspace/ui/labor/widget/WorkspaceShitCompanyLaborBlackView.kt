/*
 * Filter panel for a labor blacklist with two tag groups: identity, which has three fixed options,
 * and comment tags fetched from BlackListRepository. The private laborListShitBean holds the
 * current filter. setSelectData copies an outside filter into it and redraws, and the loaders mark
 * each tag selected if that filter contains it. The right bottom button builds a new bean from the
 * tags currently selected and passes it to the sure callback. Call initIntentData and
 * setSelectData before loadData, because the request uses groupIdBean and the marks are applied at
 * load time. Call destroy to dispose a pending request.
 */
package com.jz.workspace.ui.labor.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceDialogShitCompanyLaborBlackListBinding
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.ui.labor.bean.LaborBlackListShitBean
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import com.jz.workspace.ui.labor.bean.copy
import com.jz.workspace.ui.labor.repo.BlackListRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class WorkspaceShitCompanyLaborBlackView : LinearLayout {


    /**
     * Generates the (Context) and (Context, AttributeSet) constructors, so the view can be built
     * from code or from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // The two-argument inflate attaches the layout's children directly to this LinearLayout.
        binding = WorkspaceDialogShitCompanyLaborBlackListBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setBackgroundResource(R.color.scaffold_surface_bottom_light)
        orientation = VERTICAL
        initView()
    }

    private fun initView() {
        binding.tagViewIdentity.setTagName("身份")
        binding.tagViewComment.setTagName("筛选标签")
        binding.tagViewIdentity.setOnSingleClick {

        }
        binding.tagViewComment.setOnSingleClick {

        }
    }

    fun setSure(sure: (LaborBlackListShitBean) -> Unit) {
        // Passes a fresh bean and the held filter to copy, then redraws both tag groups from the
        // held filter without calling sure.
        binding.bottomLayout.setLeftOnClickListener {
            val copy = LaborBlackListShitBean()
            copy(laborListShitBean, copy)
            changeViewStatus()
        }
        binding.bottomLayout.setRightOnClickListener {
            // The result is built from what the tag views currently show, and the held filter is
            // not changed here.
            val copy = LaborBlackListShitBean()
            copy.comment.clear()
            copy.comment += binding.tagViewComment.selectTagList

            copy.identity.clear()
            copy.identity += binding.tagViewIdentity.selectTagList

            sure(copy)
        }
    }

    fun setClose(close: () -> Unit) {
        binding.titleLayout.setOnNavbarLeftClickListener {
            close()
        }
    }

    fun setSelectData(outSideCopyList: LaborBlackListShitBean? = null) {
        // A null argument keeps the current state and view untouched.
        outSideCopyList ?: return
        copy(laborListShitBean, outSideCopyList)
        changeViewStatus()
    }

    private fun changeViewStatus() {
        binding.tagViewIdentity.resetData(laborListShitBean.identity)
        binding.tagViewComment.resetData(laborListShitBean.comment)
    }

    val groupIdBean = WorkSpaceGroupIdBean()
    fun initIntentData(bundle: Bundle) {
        groupIdBean.initIntentData(bundle)
    }

    /**
     * Property initializers run before the constructor body, so this bean already exists when the
     * constructor calls initView.
     */
    private val laborListShitBean = LaborBlackListShitBean()
    val binding: WorkspaceDialogShitCompanyLaborBlackListBinding

    /**
     * Only the comment tags are refreshed here, and identity tags are set directly by
     * loadIdentityData.
     */
    fun finishRefresh(list: List<LaborListShitChildBean>) {
        binding.tagViewComment.setTagList(list)
    }

    fun loadData() {
        loadCommentData()
        loadIdentityData()
    }

    private fun loadIdentityData() {
        // A default option plus two roles with codes 2 and 1.
        val list = listOf(
            LaborListShitChildBean.createDefault(),
            LaborListShitChildBean("班组长",2),
            LaborListShitChildBean("工人",1)
        )
        // Selection depends on LaborListShitChildBean equality with the entries held in the
        // filter.
        list.forEach { it.select = laborListShitBean.identity.contains(it) }
        binding.tagViewIdentity.setTagList(list)
    }

    private fun loadCommentData() {
        // Cancels any earlier tag request so that its result cannot overwrite a newer one.
        disposeView()

        disposableSearch = BlackListRepository().getBlackListTag(
            groupIdBean.groupId, groupIdBean.classType
        )
            .map { result ->
                result.data.list?.map {
                    // A missing name becomes an empty string and a missing id becomes 0. A null
                    // list becomes an empty list, so the default tag is always present.
                    LaborListShitChildBean(
                        it.name ?: "",
                        it.id?.toInt() ?: 0
                    )
                }
                    ?.toMutableList() ?: mutableListOf()
            }
            .map {
                // 默认标签放在首位
                it.add(0, LaborListShitChildBean.createDefault())
                it.forEach { bean -> bean.select = laborListShitBean.comment.contains(bean) }
                it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                finishRefresh(it)
            }, {
                // On failure only a default tag, created with true, is shown.
                finishRefresh(mutableListOf(LaborListShitChildBean.createDefault(true)))
            })
    }

    private var disposableSearch: Disposable? = null
    private fun disposeView() {
        disposableSearch?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        disposableSearch = null
    }

    /**
     * Disposes the tag request so it does not call back into this view after teardown.
     */
    fun destroy(){
        disposeView()
    }
}
