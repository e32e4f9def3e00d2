/*
 * Lists a labour group's members with a tick box on each row, and sends the ticked ones to the
 * view model to be taken out of the group. preActive reads the group from the intent and wires up
 * the list and the confirm button. dataObserve asks for the members, and subscribeObserver fills
 * memberList from labourMemberLiveData and closes the screen once operateUserLiveData fires.
 * memberList and selectList are shared by the hand-built adapter and the confirm button, and the
 * button's label follows the size of selectList.
 */
package com.dortario.mvvm.laborteam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.JgjAddrList;
import com.dortario.mvvm.laborteam.viewmodel.LaborTeamViewModel;
import com.torlanex.jgj.corporate.databinding.ActivityDeleteTeamMemberBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除班组成员: the team's members, of which the ones ticked are taken out of the team; the caller
 * gets 290 and reloads the group.
 */
public class DeleteTeamMemberActivity extends BaseActivity<ActivityDeleteTeamMemberBinding, LaborTeamViewModel> {
    /** Operation code of taking members out of the team (the add screen sends "0"). */
    private static final String OPERATE_DELETE = "1";

    /**
     * Members as last loaded; the whole list is replaced on each load, and the adapter reads it by
     * position.
     */
    private final List<JgjAddrList> memberList = new ArrayList<>();
    /**
     * Members ticked so far. Tapping a row adds or removes its member, and the list is searched
     * with contains, so matching depends on JgjAddrList equality.
     */
    private final List<JgjAddrList> selectList = new ArrayList<>();

    /**
     * Forwards every extra of the caller's bundle plus the group id, and starts the screen for a
     * result with request code 1.
     */
    public static void startAction(Activity activity, Bundle bundle, String labourGroupId) {
        Intent intent = new Intent(activity, DeleteTeamMemberActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("laborGroupId", labourGroupId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void preActive() {
        // The view model takes the group from the intent first, then takes the labour group id
        // that startAction put in.
        mViewModel.initGroupIdClassType(getIntent());
        mViewModel.setLabourGroupId(getIntent().getStringExtra("laborGroupId"));
        NavigationCenterTitleBinding.bind(mViewBinding.getRoot()).title.setText("删除班组成员");
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(adapter);
        // A tap with nothing ticked does nothing. Otherwise a copy of the ticked members is sent,
        // so later taps cannot change the list already handed over.
        mViewBinding.tvDeleteConfirm.setOnClickListener(v -> {
            if (!selectList.isEmpty()) {
                mViewModel.operateUser(new ArrayList<>(selectList), OPERATE_DELETE);
            }
        });
        showSelectCount();
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.labourMemberLiveData.observe(this, members -> {
            memberList.clear();
            if (members != null) {
                memberList.addAll(members);
            }
            adapter.notifyDataSetChanged();
        });
        // Any delete result, whatever its value, returns 290 with the intent this screen was
        // started with, so the caller gets its own extras back.
        mViewModel.operateUserLiveData.observe(this, deleted -> {
            setResult(290, getIntent());
            finish();
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.loadLabourGroupMember();
    }

    private void showSelectCount() {
        // With nothing ticked the label is plain; with three ticked it reads 确定删除(3).
        mViewBinding.tvDeleteConfirm.setText(selectList.isEmpty() ? "确定删除" : "确定删除(" + selectList.size() + ")");
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckedTextView row = new CheckedTextView(parent.getContext());
            // Converts 15dp to pixels for this screen; at a density of 2 that is 30 pixels on
            // every side.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JgjAddrList member = memberList.get(position);
            CheckedTextView row = (CheckedTextView) holder.itemView;
            row.setText(member.getReal_name());
            // The tick is read from selectList on every bind, so a recycled row never keeps the
            // tick of the member it showed before. The check drawable is swapped by hand to match.
            row.setChecked(selectList.contains(member));
            row.setCheckMarkDrawable(row.isChecked() ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            row.setOnClickListener((View v) -> {
                if (selectList.contains(member)) {
                    selectList.remove(member);
                } else {
                    selectList.add(member);
                }
                // Uses the row's current adapter position rather than the one it was bound at, so
                // the rebind reaches the right row even if the list has moved.
                notifyItemChanged(holder.getAdapterPosition());
                showSelectCount();
            });
        }

        @Override
        public int getItemCount() {
            return memberList.size();
        }
    };
}
