/*
 * Shows the projects a unit can see. onCreate resolves the enterprise id for the group and class
 * type. It then asks the office API for that unit's visible projects and appends them to a
 * UnitProjectSelectedDialogAdapter. The requests run on an io thread and report on the main
 * thread. The subscription is kept so onDestroy can dispose it.
 */
package com.dortario.mvvm.unitinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.activity.BaseActivity;
import com.dortario.mvvm.unitinfo.adapter.UnitProjectSelectedDialogAdapter;
import com.jz.basic.network.ApiManager;
import com.jz.common.repo.CommonCallServiceRepository;
import com.jz.workspace.net.HApiOfOffice;
import com.jz.workspace.ui.project.bean.ProjectBean;
import com.torlanex.jgj.corporate.databinding.ActivityTitleRecyclerBinding;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 单位的可见项目：列出企业内这个单位可见的项目
 */
public class VisibleProjectActivity extends BaseActivity {
    /**
     * Disposed in onDestroy so no result touches the adapter or shows a toast after the screen is
     * gone.
     */
    private Disposable disposable;

    /**
     * groupId and classType name the company, unitId the unit, unitGroupId the group the unit was created in.
     */
    public static void start(Activity activity, String groupId, String classType, String unitId, String unitGroupId) {
        activity.startActivity(new Intent(activity, VisibleProjectActivity.class)
                .putExtra("group_id", groupId)
                .putExtra("class_type", classType)
                .putExtra("unit_id", unitId)
                .putExtra("unit_group_id", unitGroupId));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTitleRecyclerBinding binding = ActivityTitleRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("可见项目");
        RecyclerView recyclerView = binding.rvList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list that the response fills; the unit's own group id comes from
        // the "unit_group_id" extra.
        UnitProjectSelectedDialogAdapter adapter = new UnitProjectSelectedDialogAdapter(new ArrayList<>(), false, false,
                getIntent().getStringExtra("unit_group_id"));
        recyclerView.setAdapter(adapter);

        String groupId = getIntent().getStringExtra("group_id");
        String classType = getIntent().getStringExtra("class_type");
        String unitId = getIntent().getStringExtra("unit_id");
        // flatMap starts the project request only after the enterprise id arrives, and an error in
        // either step reaches the single error handler below.
        disposable = CommonCallServiceRepository.getEidForApi(groupId, classType)
                .flatMap(eid -> ApiManager.getAnnotationApiService(HApiOfOffice.class)
                        .getUnitSelectedProjectList(eid, unitId, null, null, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A reply without data or without a list leaves the screen empty and shows no
                    // message.
                    if (resp.data != null && resp.data.getList() != null) {
                        // The rows are copied into a new ArrayList before being handed to the
                        // adapter.
                        adapter.addNewDataList(new ArrayList<ProjectBean>(resp.data.getList()));
                    }
                }, throwable -> {
                    // One message covers a failure of either request.
                    Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onDestroy() {
        // Guards the case where onCreate ended before the subscription was assigned.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
