/*
 * Lists the people of a group with their registration details in the order set by the contacts
 * sorting utility, and tapping a row dials that person's phone. One GET fills the list and builds
 * a filter of all labour group names found in the reply. The filter list toggles under the title
 * button. Picking an option narrows the rows to people in that group, and the "全部" option shows
 * everyone again. The request's Disposable is released in onDestroy.
 */
package com.dortario.mvvm.labour_realname.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.common.JgjAddrList;
import com.dortario.mvvm.laborteam.bean.IdentityInfo;
import com.dortario.mvvm.labour_realname.adapter.ChooseTypeAdapter;
import com.dortario.mvvm.labour_realname.adapter.RealNameRegistrationAdapter;
import com.dortario.mvvm.labour_realname.bean.ChooseTypeBean;
import com.dortario.mvvm.labour_realname.bean.RealNameRegistrationBean;
import com.dortario.network.HttpFactory;
import com.dortario.util.Utils;
import com.jz.common.utils.CallPhoneUtil;
import com.torlanex.jgj.corporate.databinding.ActivityRealNameRegistrationBinding;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 实名登记：项目或企业的员工（GET_REGISTRATION_LIST_DATA）按姓名首字母排列，点电话拨打；筛选按所在班组。
 */
@Route(path = "/mvvm/labour_realname/registration_page")
public class RealNameRegistrationActivity extends BaseActivity {
    /**
     * all holds every returned bean that has user_info, in sorted order; groups holds the filter
     * options, always starting with "全部" whose id is empty.
     */
    private final List<RealNameRegistrationBean> all = new ArrayList<>();
    private final List<ChooseTypeBean> groups = new ArrayList<>();
    private RealNameRegistrationAdapter adapter;
    private ChooseTypeAdapter groupAdapter;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRealNameRegistrationBinding binding = ActivityRealNameRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The group name from the intent, when given, goes in front of the title.
        binding.titleLayout.title.setText(getIntent().getStringExtra("group_name") == null ? "实名登记" : getIntent().getStringExtra("group_name") + " 实名登记");
        TextView filter = binding.titleLayout.rightTitle;
        filter.setText("筛选");
        RecyclerView groupList = binding.rvGroups;
        groupList.setLayoutManager(new LinearLayoutManager(this));
        groupAdapter = new ChooseTypeAdapter(groups);
        groupList.setAdapter(groupAdapter);
        filter.setOnClickListener(v -> groupList.setVisibility(groupList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // An empty id, the "全部" option, puts the button text back to "筛选"; any other pick shows
        // the chosen name.
        groupAdapter.setOnClick(bean -> {
            groupList.setVisibility(View.GONE);
            filter.setText(bean.getId().isEmpty() ? "筛选" : bean.getDescribe());
            showGroup(bean.getId());
        });
        RecyclerView list = binding.rvList;
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RealNameRegistrationAdapter(new ArrayList<>(), bean -> CallPhoneUtil.callPhone(this, bean.getUser_info().getTelephone()));
        list.setAdapter(adapter);

        // The Disposable is kept so onDestroy can cancel the request before a reply reaches a
        // destroyed activity.
        disposable = HttpFactory.get().createApi(Api.class)
                .getUserList(getIntent().getStringExtra("group_id"), getIntent().getStringExtra("class_type"))
                .compose(Transformer.schedulersMain())
                .subscribe(response -> showList(response.getResult()), throwable -> {
                    // On error the list is rebuilt as empty, which leaves only the "全部" option,
                    // and a toast reports the failure.
                    showList(null);
                    Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Rebuilds both lists from scratch, so a second call never keeps rows or options from an
     * earlier reply.
     */
    private void showList(List<RealNameRegistrationBean> result) {
        all.clear();
        groups.clear();
        groups.add(group("全部", ""));
        List<JgjAddrList> users = new ArrayList<>();
        for (RealNameRegistrationBean bean : result == null ? new ArrayList<RealNameRegistrationBean>() : result) {
            // Beans without user_info are dropped entirely: they get no row and add no groups.
            if (bean.getUser_info() == null) continue;
            all.add(bean);
            users.add(bean.getUser_info());
            if (bean.getIdentity_info() == null || bean.getIdentity_info().labor_group_list == null) continue;
            for (IdentityInfo.LaborGroupInfo laborGroup : bean.getIdentity_info().labor_group_list) {
                // Each option uses the group name as both label and id, so filtering later matches
                // by name. contains stops the same name from being added twice.
                if (!contains(laborGroup.getGroupName())) groups.add(group(laborGroup.getGroupName(), laborGroup.getGroupName()));
            }
        }
        Utils.setPinYinAndSortContacts(users);
        // Each bean is ranked by where its user sits in users after the call above. Example: if
        // users ends as [Li, Wang, Zhang], Zhang's bean gets 2 and comes last.
        all.sort(Comparator.comparingInt(bean -> users.indexOf(bean.getUser_info())));
        // The selection goes back to the first option, "全部", and all rows are shown, matching the
        // reset filter list.
        groupAdapter.setChoosePosition(0, "");
        showGroup("");
    }

    /**
     * An empty name shows every bean. Otherwise a bean is shown only if one of its labour groups
     * has exactly that name; for "B班", a person in [A班, B班] is shown and one with no group list is
     * not.
     */
    private void showGroup(String groupName) {
        List<RealNameRegistrationBean> shown = new ArrayList<>();
        for (RealNameRegistrationBean bean : all) {
            if (groupName.isEmpty() || (bean.getIdentity_info() != null && bean.getIdentity_info().labor_group_list != null
                    && bean.getIdentity_info().labor_group_list.stream().anyMatch(g -> groupName.equals(g.getGroupName())))) {
                shown.add(bean);
            }
        }
        adapter.setNewData(shown);
    }

    /**
     * Compares against option ids, which are group names. A null name reports true so it is never
     * added, and an empty name matches the "全部" id, so it is never added either.
     */
    private boolean contains(String groupName) {
        for (ChooseTypeBean bean : groups) {
            if (bean.getId().equals(groupName)) return true;
        }
        return groupName == null;
    }

    private static ChooseTypeBean group(String describe, String id) {
        ChooseTypeBean bean = new ChooseTypeBean();
        bean.setDescribe(describe);
        bean.setId(id);
        return bean;
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }

    /**
     * The group id and class type from the intent go out as query parameters.
     */
    interface Api {
        @GET(com.dortario.network.NetWorkRequest.GET_REGISTRATION_LIST_DATA)
        Observable<BaseResponse<List<RealNameRegistrationBean>>> getUserList(@Query("group_id") String groupId, @Query("class_type") String classType);
    }
}
