/*
 * Base of the picker's pages. A subclass supplies loadMembers, which hands its people to
 * showMembers; showMembers resets and marks them and gives them to a CommonTeamMemberAdapter. Taps
 * go through onMemberClick to a SelectMemberCallBackListener. The host activity calls
 * checkSameTelList to mirror, by phone number, picks made on the other page. The list field is the
 * same object the adapter shows, so marks set on it appear after a notify.
 */
package com.dortario.mvvm.laborteam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.JgjAddrList;
import com.dortario.listener.SelectMemberCallBackListener;
import com.dortario.mvvm.laborteam.activity.TeamMemberActivity;
import com.dortario.mvvm.laborteam.adapter.CommonTeamMemberAdapter;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the team member picker: a list of people to add. In multi-pick mode a tap picks or
 * unpicks a person and reports it; otherwise a tap returns that person. People already in the
 * team are shown but cannot be picked.
 */
public abstract class BaseTeamMemberChooseFragment extends Fragment {
    /**
     * Set by init, or taken from the activity in onViewCreated when it is still null.
     */
    protected SelectMemberCallBackListener listener;
    protected boolean isMultipartPerson;
    protected int contactsType;
    /**
     * Owned here and handed to the adapter as its data, so it is never replaced, only cleared and
     * refilled.
     */
    protected final ArrayList<JgjAddrList> list = new ArrayList<>();
    protected CommonTeamMemberAdapter adapter;
    private TextView tvEmpty;

    /**
     * Puts the bundle into the arguments and the listener into the field. The field does not
     * survive the fragment being recreated, which is why onViewCreated falls back to the activity.
     */
    protected static <F extends BaseTeamMemberChooseFragment> F init(F fragment, Bundle bundle, SelectMemberCallBackListener listener) {
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_member_choose_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments give false and 0, that is, single-pick mode and contacts type 0.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        isMultipartPerson = args.getBoolean("is_multipart_person");
        contactsType = args.getInt("contacts_type");
        if (listener == null && getActivity() instanceof SelectMemberCallBackListener) {
            listener = (SelectMemberCallBackListener) getActivity();
        }
        tvEmpty = view.findViewById(R.id.tv_team_member_choose_empty);
        RecyclerView recyclerView = view.findViewById(R.id.rv_team_member_choose);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonTeamMemberAdapter();
        // The check box shows only in multi-pick mode; in single mode these two flags together
        // hide it.
        adapter.setShowSelectImageView(isMultipartPerson);
        adapter.setSingle(!isMultipartPerson);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> onMemberClick(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        loadMembers();
    }

    /** Loads this page's people and hands them to showMembers. */
    protected abstract void loadMembers();

    protected void showMembers(List<JgjAddrList> members) {
        list.clear();
        if (members != null) {
            list.addAll(members);
        }
        for (JgjAddrList member : list) {
            // Everyone is made clickable before the activity and subclasses mark people, so a
            // reload does not keep last time's locks.
            member.setIs_clickable(true);
        }
        if (getActivity() instanceof TeamMemberActivity) {
            TeamMemberActivity activity = (TeamMemberActivity) getActivity();
            activity.checkSelectedPerson(list);
            // People picked on the other page stay picked here.
            for (JgjAddrList picked : activity.getSelectList()) {
                markSameTel(picked.getTelephone(), true);
            }
        }
        // Passes the fragment's own list, so the fragment and the adapter share one list.
        adapter.setNewData(list);
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onMemberClick(JgjAddrList member) {
        // Ignores null rows, a missing listener, and people already in the team.
        if (member == null || listener == null || !member.isIs_clickable()) {
            return;
        }
        if (!isMultipartPerson) {
            listener.clickItem(member, contactsType);
        } else if (member.isIs_select()) {
            listener.deleteSingleObject(member);
        } else {
            listener.addSingleObject(member);
        }
    }

    public ArrayList<JgjAddrList> getList() {
        return list;
    }

    /** Marks the people with this phone number as picked or not, as the other page changed them. */
    public void checkSameTelList(String tel, boolean isAdd) {
        markSameTel(tel, isAdd);
        // adapter is null until onViewCreated, so a call from the activity before then only
        // updates list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void markSameTel(String tel, boolean isAdd) {
        // An empty phone number matches nobody, so people without one are never marked this way.
        if (TextUtils.isEmpty(tel)) {
            return;
        }
        for (JgjAddrList member : list) {
            // Every person with the number is marked, so duplicates on the page stay in step.
            if (tel.equals(member.getTelephone())) {
                member.setIs_select(isAdd);
            }
        }
    }
}
