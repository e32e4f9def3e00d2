/*
 * Lets the user pick members of one group. ActorViewModel loads the members through Retrofit into
 * a LiveData, and the observer copies them into the adapter's backing list. Checked state is kept
 * apart from the list as a set of uids, seeded from the comma-joined "uid" extra. The set is
 * updated by item taps and read both when binding rows and when building the result.
 */
package com.dortario.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.GroupMemberInfo;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Picks members of the group "group_id": the members whose uids are in "uid" (comma-joined) start
 * checked, the title is "title", and confirming returns the checked members as an ArrayList of
 * GroupMemberInfo under "BEAN" with RESULT_OK.
 */
public class SelecteActorActivity extends BaseActivity {
    private final List<GroupMemberInfo> members = new ArrayList<>();
    /**
     * Keyed by uid, so a uid from the extra that is not among the loaded members stays in the set
     * but is never returned.
     */
    private final Set<String> checkedUids = new HashSet<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selecte_actor_activity);
        // Child 0 of the content frame is the root of selecte_actor_activity; bind looks up the
        // title view inside it.
        NavigationCenterTitleBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0))
                .title.setText(getIntent().getStringExtra("title"));
        String uids = getIntent().getStringExtra("uid");
        if (!TextUtils.isEmpty(uids)) {
            // "a,b" gives {"a", "b"}. Parts are not trimmed, so "a, b" stores " b", which matches
            // no member.
            checkedUids.addAll(Arrays.asList(uids.split(",")));
        }

        BaseQuickAdapter<GroupMemberInfo, BaseViewHolder> adapter = new BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(R.layout.selecte_actor_item, members) {
            @Override
            protected void convert(BaseViewHolder helper, GroupMemberInfo item) {
                CheckedTextView name = helper.getView(R.id.ctv_selecte_actor_name);
                name.setText(item.getReal_name());
                name.setChecked(checkedUids.contains(item.getUid()));
            }
        };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            String uid = members.get(position).getUid();
            // remove returns false when the uid was not checked, so one tap toggles: unchecked
            // becomes checked and checked becomes unchecked.
            if (!checkedUids.remove(uid)) {
                checkedUids.add(uid);
            }
            // Rebinding that row runs convert, which reads the checked state from the set again.
            quickAdapter.notifyItemChanged(position);
        });
        RecyclerView recyclerView = findViewById(R.id.rv_selecte_actor);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The result follows the loaded list's order, not the order of taps.
        findViewById(R.id.tv_selecte_actor_confirm).setOnClickListener(v -> {
            ArrayList<GroupMemberInfo> selected = new ArrayList<>();
            for (GroupMemberInfo member : members) {
                if (checkedUids.contains(member.getUid())) {
                    selected.add(member);
                }
            }
            Intent intent = new Intent();
            intent.putExtra("BEAN", selected);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        // The view model survives recreation, but onCreate loads the members again each time and
        // reseeds the checked set from the extra.
        ActorViewModel viewModel = new ViewModelProvider(this).get(ActorViewModel.class);
        // A null list, which means a failed request, clears the rows.
        viewModel.membersLiveData.observe(this, list -> {
            members.clear();
            if (list != null) {
                members.addAll(list);
            }
            adapter.notifyDataSetChanged();
        });
        viewModel.loadMembers(getIntent().getStringExtra("group_id"));
    }

    /** The members of a group. */
    public static class ActorViewModel extends BaseViewModel {
        interface Api {
            @GET(NetWorkRequest.SUB_PERSON)
            Observable<BaseResponse<List<GroupMemberInfo>>> getMembers(@Query("group_id") String groupId);
        }

        /** the members; null when the request failed */
        final MutableLiveData<List<GroupMemberInfo>> membersLiveData = new MutableLiveData<>();

        public ActorViewModel(@NonNull Application application) {
            super(application);
        }

        /**
         * setValue, unlike postValue, must run on the main thread; the schedulersMain transformer
         * is applied before subscribing.
         */
        void loadMembers(String groupId) {
            HttpFactory.get().createApi(Api.class).getMembers(groupId)
                    .compose(Transformer.schedulersMain())
                    .subscribe(new DataObserver<List<GroupMemberInfo>>(this, true) {
                        @Override
                        protected void onSuccess(BaseResponse<List<GroupMemberInfo>> response) {
                            membersLiveData.setValue(response.getResult());
                        }

                        @Override
                        protected void onFailure(Throwable t) {
                            membersLiveData.setValue(null);
                        }
                    });
        }
    }
}
