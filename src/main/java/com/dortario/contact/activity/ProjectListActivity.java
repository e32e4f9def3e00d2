/*
 * Lists the projects of one organisation and opens the member screen of a tapped project. onCreate
 * builds the adapter with a click callback, then subscribes once to ProjectRepository and fills
 * the adapter on the main thread. onDestroy disposes that subscription. The group id and company
 * id come from the intent extras set by start.
 */
package com.dortario.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.activity.BaseActivity;
import com.jz.workspace.repo.ProjectRepository;
import com.jz.workspace.ui.project.activity.ProjectMemberManagerActivity;
import com.jz.workspace.ui.project.adapter.ProjectListAdapter;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer;
import com.torlanex.scaffold.keel.processor.UnaidedTipsProcessor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;

/**
 * 项目成员：组织（group_id、class_type）下的项目，点击一个项目进入它的成员
 */
public class ProjectListActivity extends BaseActivity {
    /**
     * Set in onCreate and disposed in onDestroy, so a reply arriving after the screen is gone
     * never reaches its adapter.
     */
    private Disposable disposable;

    public static void start(Activity activity, String groupId, String classType, String companyId, boolean isSelect) {
        activity.startActivity(new Intent(activity, ProjectListActivity.class)
                .putExtra("group_id", groupId)
                .putExtra("class_type", classType)
                .putExtra("company_id", companyId)
                .putExtra("BOOLEAN", isSelect));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_recycler);
        ((TextView) findViewById(R.id.title)).setText("项目成员");
        String groupId = getIntent().getStringExtra("group_id");
        String companyId = getIntent().getStringExtra("company_id");
        // The callback is a Kotlin function, so it returns Unit.INSTANCE; the project id is passed
        // as a string with the fixed type "project".
        ProjectListAdapter adapter = new ProjectListAdapter(groupId, this, project -> {
            ProjectMemberManagerActivity.start(String.valueOf(project.getId()), "project", companyId);
            return Unit.INSTANCE;
        });
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // One request is made with 1 and Integer.MAX_VALUE, and no further pages are asked for;
        // errors go to the SystemErrorConsumer below.
        disposable = new ProjectRepository(groupId, getIntent().getStringExtra("class_type"))
                .getGroupList(1, Integer.MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                            adapter.addNewDataList(resp.data == null ? null : resp.data.list);
                            // Checked after adding, so the empty view appears only when the
                            // adapter still holds nothing after this reply.
                            if (adapter.getData().isEmpty()) {
                                adapter.setEmptyView(this, R.layout.scaffold_empty_no_data);
                            }
                        },
                        new SystemErrorConsumer(new UnaidedTipsProcessor(this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }
}
