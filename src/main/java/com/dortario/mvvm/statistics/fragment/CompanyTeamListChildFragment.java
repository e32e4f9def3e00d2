/*
 * Hosts one sign-in statistics screen inside a bare container. onCreateView returns an empty
 * FrameLayout with a generated id. On first creation, onViewCreated reads the group ids and the
 * tab position from the same arguments and adds a SignInStatisticsFragment into that container
 * through the child fragment manager.
 */
package com.dortario.mvvm.statistics.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dortario.mvvm.receive_payment.bean.GroupIdBean;

/**
 * One tab of the project sign-in management screen: the sign-in statistics of the day (position
 * 0), the week (1) or the month (2) for the group ids in the arguments.
 */
public class CompanyTeamListChildFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        // The child transaction below targets the container by this id, and a view without an id
        // could not be used as the target.
        frameLayout.setId(View.generateViewId());
        return frameLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a restore, the child fragment manager brings back the child it already held, so
        // adding another here would stack a second statistics fragment.
        if (savedInstanceState != null) {
            return;
        }
        GroupIdBean groupIdBean = new GroupIdBean();
        groupIdBean.initIntentData(getArguments());
        // Missing arguments count as position 0, so the type is TYPE_TODAY plus the offset; for
        // example, position 2 gives TYPE_TODAY + 2.
        int position = getArguments() == null ? 0 : getArguments().getInt("position");
        getChildFragmentManager().beginTransaction()
                .add(view.getId(), SignInStatisticsFragment.newInstance(SignInStatisticsFragment.TYPE_TODAY + position,
                        groupIdBean.getClassType(), groupIdBean.getGroupId(), groupIdBean.getProId()))
                .commit();
    }
}
