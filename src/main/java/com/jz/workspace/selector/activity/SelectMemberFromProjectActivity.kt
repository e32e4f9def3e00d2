/*
 * Lets the user pick a set of members by drilling into projects: a project list, a member list for
 * one expanded project and a search result list all share one selection held in
 * SelectMemberFromProjectViewmodel. Preselected ids arrive as a long array when the view model is
 * created. Clicks only call view model methods, and the LiveData observers push projects, the
 * expanded project, search results and the selection back into the three adapters and the bottom
 * bar. Back first collapses an open project. Confirm returns the selected members and finishes.
 */
package com.jz.workspace.selector.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanex.scaffold.attachOnItemClickListener
import com.torlanex.scaffold.dp
import com.torlanex.scaffold.widget.ScaffoldSearchCancelableCompound
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceActivitySelectMemberFromProjectBinding
import com.jz.basic.recyclerview.decoration.HorizontalDividerDecoration
import com.jz.workspace.base.EnvActivity
import com.jz.workspace.base.EnvViewModel
import com.jz.workspace.selector.adapter.MemberSelectorAdapter
import com.jz.workspace.selector.adapter.ProjectForMemberSelectorAdapter
import com.jz.workspace.selector.bean.MemberBriefBean
import com.jz.workspace.selector.bean.ProjectWithMemberBean
import com.jz.workspace.selector.popup.SelectMemberFromProjectOverviewBottomSheet
import com.jz.workspace.selector.viewmodel.SelectMemberFromProjectViewmodel

/**
 * 通过项目来选择一组人员
 */
class SelectMemberFromProjectActivity
    : EnvActivity<SelectMemberFromProjectViewmodel>() {

    // ARG_SELECTED is read as a long array of ids on entry, but written back as a Parcelable array
    // list of members on exit, so callers must use a different type for each direction.
    companion object {
        const val ARG_SELECTED = "arg_selected"
        const val ARG_TITLE = "arg_title"
    }

    // Inflated on first access, which is setContentView in onCreate, so every later use sees the
    // same views.
    private val mViewBinding: WorkspaceActivitySelectMemberFromProjectBinding by lazy {
        WorkspaceActivitySelectMemberFromProjectBinding.inflate(layoutInflater)
    }
    private val mProjectAdapter: ProjectForMemberSelectorAdapter = ProjectForMemberSelectorAdapter()
    private val mMemberAdapter: MemberSelectorAdapter = MemberSelectorAdapter()
    // A second MemberSelectorAdapter instance kept apart from mMemberAdapter, so search results
    // never replace the expanded project's member list; both still receive the same selection.
    private val mSearchResultAdapter: MemberSelectorAdapter = MemberSelectorAdapter()
    // One sheet instance is created lazily and reused for every show from btExpand.
    private val mOverviewBottomSheet: SelectMemberFromProjectOverviewBottomSheet by lazy {
        SelectMemberFromProjectOverviewBottomSheet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        initializeUi()
        subscribeBusinessData()
        setViewListener()
    }

    // Mirrors the top bar's left button: with a project expanded, back returns to the project list
    // instead of closing the screen.
    override fun onBackPressed() {
        if (mViewModel.expandedProject.value != null) {
            mViewModel.expandProject(null)
        } else {
            super.onBackPressed()
        }
    }

    // The factory gets the env unpacked from the intent, or emptyEnv() when there is none.
    override fun createViewModel(): SelectMemberFromProjectViewmodel =
        ViewModelProvider(this, EnvViewModel.Factory(application, intent.unpackEnv() ?: emptyEnv()))
            .get(SelectMemberFromProjectViewmodel::class.java).also {
                // The also block runs on every createViewModel call, even when the provider
                // returns an existing instance; a missing extra yields an empty list.
                it.initializeSelected(
                    this@SelectMemberFromProjectActivity.intent?.getLongArrayExtra(ARG_SELECTED)?.toList().orEmpty())
            }

    private fun initializeUi() {
        intent?.getStringExtra(ARG_TITLE)?.let {
            mViewBinding.topBar.setNavbarTitleText(it)
        }
        mViewBinding.rvProject.layoutManager = LinearLayoutManager(this@SelectMemberFromProjectActivity)
        // All three lists get the same divider built from 8.dp, 1.dp and the weak divider color.
        mViewBinding.rvProject.addItemDecoration(HorizontalDividerDecoration(
            8.dp, 1.dp, ContextCompat.getColor(this@SelectMemberFromProjectActivity, R.color.scaffold_divider_weak_dark)))
        mViewBinding.rvProject.adapter = mProjectAdapter
        mViewBinding.rvMember.layoutManager = LinearLayoutManager(this@SelectMemberFromProjectActivity)
        mViewBinding.rvMember.addItemDecoration(HorizontalDividerDecoration(
            8.dp, 1.dp, ContextCompat.getColor(this@SelectMemberFromProjectActivity, R.color.scaffold_divider_weak_dark)))
        mViewBinding.rvMember.adapter = mMemberAdapter
        mViewBinding.rvSearchResult.layoutManager = LinearLayoutManager(this@SelectMemberFromProjectActivity)
        mViewBinding.rvSearchResult.addItemDecoration(HorizontalDividerDecoration(
            8.dp, 1.dp, ContextCompat.getColor(this@SelectMemberFromProjectActivity, R.color.scaffold_divider_weak_dark)))
        mViewBinding.rvSearchResult.adapter = mSearchResultAdapter
        mViewBinding.rvSearchResult.layoutManager = LinearLayoutManager(this@SelectMemberFromProjectActivity)
    }

    private fun subscribeBusinessData() {
        // Each observer that changes either the project list or the expanded project calls
        // updateMainListStatus with both current values, because the empty view depends on both.
        mViewModel.projectListLive.observe(this) { projects ->
            mProjectAdapter.submitList(projects)
            updateMainListStatus(projects, mViewModel.expandedProject.value)
        }
        mViewModel.expandedProject.observe(this) { project ->
            if (project == null) {
                // The animations are attached before the visibility change, so each list plays its
                // enter or exit animation as the two lists swap.
                mViewBinding.rvProject.animation =
                    AnimationUtils.loadAnimation(this, R.anim.scaffold_anim_alpha_in)
                mViewBinding.rlMembers.animation =
                    AnimationUtils.loadAnimation(this, R.anim.scaffold_anim_right_out)
                mViewBinding.rvProject.visibility = View.VISIBLE
                mViewBinding.rlMembers.visibility = View.INVISIBLE
                mViewBinding.btNavigationProject.text = ""
            } else {
                mViewBinding.rvProject.animation =
                    AnimationUtils.loadAnimation(this, R.anim.scaffold_anim_alpha_out)
                mViewBinding.rlMembers.animation =
                    AnimationUtils.loadAnimation(this, R.anim.scaffold_anim_right_in)
                mViewBinding.rvProject.visibility = View.INVISIBLE
                mViewBinding.rlMembers.visibility = View.VISIBLE
                mViewBinding.btNavigationProject.text = project.name
            }
            // Collapsing (null) clears the member list through orEmpty().
            mMemberAdapter.submitList(project?.members.orEmpty())
            updateMainListStatus(mViewModel.projectListLive.value, project)
        }
        // One selection is fanned out to all three adapters, so a check made in search also shows
        // in the project and member rows; null counts as nothing selected.
        mViewModel.selectedMemberListLive.observe(this) { selectedMembers ->
            mProjectAdapter.updateSelectedMembers(selectedMembers.orEmpty())
            mMemberAdapter.updateSelectedMembers(selectedMembers.orEmpty())
            mSearchResultAdapter.updateSelectedMembers(selectedMembers.orEmpty())
        }
        mViewModel.searchResultLive.observe(this) { result ->
            mSearchResultAdapter.submitList(result.orEmpty())
            // The empty view shows only for a non-null, empty result; a null result hides it as
            // well as a non-empty one.
            mViewBinding.svSearch.isVisible = result != null && result.isEmpty()
        }
        mViewModel.selectionRatioLive.observe(this) {
            // A null ratio becomes selected 0 and total null, which setBottomBar treats as the
            // empty state.
            setBottomBar(it?.first ?: 0, it?.second)
        }
    }

    private fun setViewListener() {
        mViewBinding.topBar.navbarLeftLayoutView?.setOnClickListener {
            if (mViewModel.expandedProject.value != null) {
                mViewModel.expandProject(null)
            } else {
                finish()
            }
        }
        // The string template turns the keyword into a String; focus gain shows the search mask
        // and focus loss hides it.
        mViewBinding.searchView.eventProcessor = ScaffoldSearchCancelableCompound.DefaultEventProcessor(
            { _, keyword -> mViewModel.search("$keyword") },
            { _, hasFocus -> if (hasFocus) attachSearch() else detachSearch() }
        )
        // Tapping the dimmed mask cancels the search.
        mViewBinding.flSearchMask.setOnClickListener { mViewBinding.searchView.cancelSearch() }
        // Collapses to the project list, the same as the back paths.
        mViewBinding.btNavigationCompany.setOnClickListener {
            mViewModel.expandProject(null)
        }
        mViewBinding.rvProject.attachOnItemClickListener(R.id.bt_children) { _, pos, v ->
            val project = mProjectAdapter.currentList[pos] as ProjectWithMemberBean
            // v is the clicked view: the bt_children child opens the project, while any other view
            // toggles the whole project's membership.
            if (v.id == R.id.bt_children) {
                mViewModel.expandProject(project.id)
            } else {
                // selection states 0 and 1 select the whole project, any other state clears it
                val selection = mProjectAdapter.checkSelection(project)
                if (selection != 0 && selection != 1) {
                    mViewModel.deselectAllMemberOfProject(project.id)
                } else {
                    mViewModel.selectAllMemberOfProject(project.id)
                }
            }
            true
        }
        // Clicks in the member list and the search list both toggle one member, so the same member
        // can be flipped from either list.
        mViewBinding.rvMember.attachOnItemClickListener { _, pos, _ ->
            val member = mMemberAdapter.currentList[pos] as MemberBriefBean
            mViewModel.flipMemberSelect(member)
            true
        }
        mViewBinding.rvSearchResult.attachOnItemClickListener { _, pos, _ ->
            val member = mSearchResultAdapter.currentList[pos] as MemberBriefBean
            mViewModel.flipMemberSelect(member)
            true
        }
        mViewBinding.btSelectAll.setOnClickListener {
            val ratio = mViewModel.selectionRatioLive.value
            // Acts as a toggle: with 5 of 5 selected it clears all; with 3 of 5, or 0 selected, it
            // selects all.
            if (ratio?.first != null && ratio.first != 0 && ratio.first >= ratio.second) {
                mViewModel.deselectAllMember()
            } else {
                mViewModel.selectAllMember()
            }
        }
        // btExpand is only visible while at least one member is selected, as set in setBottomBar.
        mViewBinding.btExpand.setOnClickListener {
            mOverviewBottomSheet.show(
                this@SelectMemberFromProjectActivity.supportFragmentManager,
                SelectMemberFromProjectOverviewBottomSheet::class.java.name
            )
        }
        mViewBinding.btConfirm.setOnClickListener {
            resultSelected()
        }
    }

    // The mask animation is set before the visibility change so the fade plays on show and hide.
    private fun attachSearch() {
        mViewBinding.flSearchMask.animation =
            AnimationUtils.loadAnimation(this, R.anim.scaffold_anim_mask_in)
        mViewBinding.flSearchMask.isVisible = true
    }

    private fun detachSearch() {
        mViewBinding.flSearchMask.animation =
            AnimationUtils.loadAnimation(this, R.anim.scaffold_anim_mask_out)
        mViewBinding.flSearchMask.isVisible = false
    }

    // svMainList is the empty view for the main area: with no project open it shows only once the
    // project list has loaded (non-null) and is empty; with a project open it shows when that
    // project has no members.
    private fun updateMainListStatus(projects: List<*>?, project: ProjectWithMemberBean?) {
        if (project == null) {
            mViewBinding.svMainList.isVisible = projects != null && projects.isEmpty()
        } else {
            mViewBinding.svMainList.isVisible = project.members.isNullOrEmpty()
        }
    }

    // Three states: nothing selected or unknown total gives an unchecked box and a disabled
    // confirm; selected below total, for example 3/5, gives a partial box and "确定(3/5)";
    // otherwise, including selected above total, a checked box and "取消全选".
    private fun setBottomBar(selected: Int, total: Int?) {
        if (total == null || selected == 0) {
            // Only the start drawable is replaced; indexes 1 to 3 are passed back so the other
            // compound drawables stay.
            mViewBinding.btSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this@SelectMemberFromProjectActivity, R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp),
                mViewBinding.btSelectAll.compoundDrawables[1],
                mViewBinding.btSelectAll.compoundDrawables[2],
                mViewBinding.btSelectAll.compoundDrawables[3]
            )
            mViewBinding.btSelectAll.text = "全选"
            mViewBinding.btExpand.isVisible = false
            mViewBinding.btConfirm.text = "确定"
            mViewBinding.btConfirm.isEnabled = false
        } else {
            if (selected < total) {
                mViewBinding.btSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this@SelectMemberFromProjectActivity, R.drawable.scaffold_ic_checkbox_rect_part_enable_24dp),
                    mViewBinding.btSelectAll.compoundDrawables[1],
                    mViewBinding.btSelectAll.compoundDrawables[2],
                    mViewBinding.btSelectAll.compoundDrawables[3]
                )
                mViewBinding.btSelectAll.text = "全选"
                mViewBinding.btExpand.isVisible = true
                mViewBinding.btConfirm.text = "确定($selected/$total)"
                mViewBinding.btConfirm.isEnabled = true
            } else {
                mViewBinding.btSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this@SelectMemberFromProjectActivity, R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp),
                    mViewBinding.btSelectAll.compoundDrawables[1],
                    mViewBinding.btSelectAll.compoundDrawables[2],
                    mViewBinding.btSelectAll.compoundDrawables[3]
                )
                mViewBinding.btSelectAll.text = "取消全选"
                mViewBinding.btExpand.isVisible = true
                mViewBinding.btConfirm.text = "确定($selected/$total)"
                mViewBinding.btConfirm.isEnabled = true
            }
        }
    }

    // Returns RESULT_OK with the current selection copied into an ArrayList; a null value returns
    // an empty list.
    private fun resultSelected() {
        setResult(
            RESULT_OK,
            Intent().apply {
                putParcelableArrayListExtra(ARG_SELECTED, ArrayList(mViewModel.selectedMemberListLive.value.orEmpty()))
            }
        )
        finish()
    }
}
