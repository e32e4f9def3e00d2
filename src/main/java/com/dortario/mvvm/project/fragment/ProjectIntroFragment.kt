/*
 * Shows a project's brief and switches the container between an empty state and content depending
 * on whether a brief exists. Data arrives only through updateData, and the hooks are empty.
 */
package com.dortario.mvvm.project.fragment

import android.os.Bundle

import com.torlanex.jgj.corporate.databinding.FragmentProjectIntroBinding
import com.jz.workspace.bean.resp.ProjectInfo

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProjectIntroFragment: BaseViewModelFragment<ProjectApplyViewModel, FragmentProjectIntroBinding>() {

    companion object {

        private const val KEY_TYPE = "type"

        @JvmStatic
        fun newInstance(type: String) =
                ProjectIntroFragment().apply {
                    arguments = Bundle().apply {
                        putString(KEY_TYPE, type)
                    }
                }
    }

    fun updateData(data: ProjectInfo.All?) {
        data?.let {
            // When the brief is null or empty, only the empty state is shown and tvProIntro keeps
            // whatever text it had.
            if (data.brief.isNullOrEmpty()) {
                mViewBinding.multipleView.showEmpty()
            } else {
                mViewBinding.multipleView.showContent()
                mViewBinding.tvProIntro.text = data.brief
            }
        }
    }

    override fun subscribeObserver() {
    }

    override fun preActive() {

    }

    override fun dataObserve() {

    }
}
