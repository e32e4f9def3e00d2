/*
 * Workspace page for the current group. onViewCreated sets up the header shortcuts, a paged bottom
 * grid and a hidden company switcher. showCurrentGroup then loads the group's function groups
 * through ConstanceFunction and feeds them to the pager and its tab bar. The pages pull the
 * current group and the special model back through getOtherValue. binding exists only between
 * onCreateView and onDestroyView, so request callbacks check it before touching views.
 */
package com.dortario.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelGroup;
import com.dortario.common.home.FunctionSpecialModel;
import com.dortario.constance.GlobalVariable;
import com.dortario.fragment.home.adapter.HomeBottomFragmentStateAdapter;
import com.dortario.fragment.home.bean.TopListFunctionBean;
import com.dortario.fragment.home.viewmodel.HomeWorkFunctionViewModel;
import com.dortario.fragment.home.weight.CompanyPopWindow;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.ActionStartUtils;
import com.jz.workspace.ui.labor.activity.SlidingTabLayoutViewPager2Kt;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.FragmentHomeWorkFunctionBinding;
import com.torlanex.lib.network.listener.CommonRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台：当前企业或项目的名称（点击切换企业）、顶部固定入口（待办、日程、报表、设置），
 * 底部按分组分页（标签栏切换）的功能宫格；切换企业后重新加载功能。
 */
public class HomeWorkFunctionFragment extends Fragment implements HomeBottomFragmentStateAdapter.InnerHomeBottomListDataListener {
    private FragmentHomeWorkFunctionBinding binding;
    private HomeWorkFunctionViewModel viewModel;
    private HomeBottomFragmentStateAdapter bottomAdapter;
    private CompanyPopWindow companyPopWindow;
    private FunctionSpecialModel specialModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeWorkFunctionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(HomeWorkFunctionViewModel.class);
        binding.headView.setSettingListData(topFunctions());
        // 劳务费支付系统 is used on the web site
        specialModel = new FunctionSpecialModel();
        specialModel.setXs_web_url(NetWorkRequest.WEBURLS);
        binding.headView.setSpecialModel(specialModel);

        bottomAdapter = new HomeBottomFragmentStateAdapter(this, this);
        bottomAdapter.setTitleClickListener(title -> {
            // Titles map to pages through indexOf; a title the adapter does not know gives -1 and
            // is ignored.
            int index = bottomAdapter.indexOf(title);
            if (index >= 0) {
                binding.viewpagerBottom.setCurrentItem(index);
            }
        });
        binding.viewpagerBottom.setAdapter(bottomAdapter);

        companyPopWindow = new CompanyPopWindow(requireContext());
        // The switcher is an overlay added hidden into flDialogParent, not a real popup window.
        companyPopWindow.setVisibility(View.GONE);
        binding.flDialogParent.addView(companyPopWindow);
        companyPopWindow.setOnClickCreateListener(v -> ActionStartUtils.actionStartCreateCompanyGroup(requireActivity()));
        // unchanged is true when the user kept the same group, so only a real switch reloads the
        // name and functions.
        companyPopWindow.setOnOperatingListener((v, unchanged) -> {
            companyPopWindow.setVisibility(View.GONE);
            if (!unchanged) {
                showCurrentGroup();
            }
        });
        binding.llCompany.setOnClickListener(v -> {
            if (companyPopWindow.getVisibility() == View.VISIBLE) {
                companyPopWindow.setVisibility(View.GONE);
                return;
            }
            companyPopWindow.setVisibility(View.VISIBLE);
            // Data is refreshed each time the switcher opens, and a second tap on the company row
            // just hides it.
            companyPopWindow.upData(viewModel, getViewLifecycleOwner());
        });
        showCurrentGroup();
    }

    /**
     * 显示当前企业或项目，并加载它的功能
     */
    private void showCurrentGroup() {
        GroupDiscussionInfo info = GlobalVariable.getCurrentInfo();
        binding.txtCompanyName.setText(info.getGroup_name());
        // An empty group id clears the grid and sends no request.
        if (TextUtils.isEmpty(info.getGroup_id())) {
            bottomAdapter.setList(null);
            return;
        }
        ConstanceFunction.loadFunctionGroups(requireActivity(), info, new CommonRequestCallBack<List<FunctionModelGroup>>() {
            @Override
            public void onSuccess(List<FunctionModelGroup> groups) {
                // The view may have been destroyed while the request ran; binding is null then and
                // the reply is dropped.
                if (binding != null) {
                    bottomAdapter.setList(groups);
                    // Tab titles are read back from the adapter after setList, so they follow
                    // whatever pages the adapter built from the groups.
                    String[] titles = new String[bottomAdapter.getItemCount()];
                    for (int i = 0; i < titles.length; i++) {
                        titles[i] = bottomAdapter.getTitle(i);
                    }
                    // The tab bar is bound only when there is at least one page; an empty reply
                    // skips the binding.
                    if (titles.length > 0) {
                        SlidingTabLayoutViewPager2Kt.setViewPager2(binding.tabLayoutWorkBottom, binding.viewpagerBottom, titles);
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (binding != null) {
                    bottomAdapter.setList(null);
                }
            }
        });
    }

    private List<TopListFunctionBean> topFunctions() {
        // Fixed key and label pairs in display order; all four share one icon, so only the key and
        // text differ.
        String[][] items = {{"qt_gn_db", "待办"}, {"qt_gn_rc", "日程"}, {"qt_gn_bb", "报表"}, {"qt_gn_sz", "设置"}};
        List<TopListFunctionBean> list = new ArrayList<>();
        for (String[] item : items) {
            TopListFunctionBean bean = new TopListFunctionBean();
            bean.key = item[0];
            bean.text = item[1];
            bean.icon = R.drawable.home_function_top_5;
            list.add(bean);
        }
        return list;
    }

    @Override
    public HomeBottomFragmentStateAdapter.InnerHomeBottomListDataValue getOtherValue() {
        // Reads the current group at call time, so a page created after a switch gets the new
        // group.
        return new HomeBottomFragmentStateAdapter.InnerHomeBottomListDataValue(GlobalVariable.getCurrentInfo(), specialModel);
    }

    @Override
    public void onDestroyView() {
        // The header and switcher are released while binding still points at the views; binding is
        // null after that.
        binding.headView.destroy();
        companyPopWindow.destroy();
        binding = null;
        super.onDestroyView();
    }
}
