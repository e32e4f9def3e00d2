package com.dortario.mvvm.laborteam.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dortario.listener.SelectMemberCallBackListener;
import com.dortario.mvvm.laborteam.viewmodel.LaborTeamViewModel;

/**
 * 常选人员: the people this group often works with, to add to a labour team.
 */
public class TeamMemberListFragment extends BaseTeamMemberChooseFragment {

    public static TeamMemberListFragment newInstance(Bundle bundle, SelectMemberCallBackListener listener) {
        return init(new TeamMemberListFragment(), bundle, listener);
    }

    @Override
    protected void loadMembers() {
        // The screen's view model, which already holds the group and the labour team.
        LaborTeamViewModel viewModel = new ViewModelProvider(requireActivity()).get(LaborTeamViewModel.class);
        viewModel.commonMemberLiveData.observe(getViewLifecycleOwner(), this::showMembers);
        viewModel.loadCommonMember();
    }
}
