/*
 * The list shows members of the labor group given by the "group_id" int extra. The title comes
 * from the "title" extra. The users list and the adapter's rows are filled together in the same
 * order, so a tapped position picks the matching user. That user is returned to the caller.
 */
package com.dortario.material;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.StockUser;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityTitleListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择出入库人员：所选班组的成员（STOCK_USER），点一人以 RESULT_OK 带回（BEAN）。
 */
@Route(path = "/material/select_person_from")
public class StockUserActivity extends BaseActivity {
    /**
     * Kept parallel to the adapter's strings. Row position i is users.get(i).
     */
    private final List<StockUser.User> users = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupDiscussionInfo info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        ActivityTitleListBinding binding = ActivityTitleListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText(getIntent().getStringExtra("title"));
        ListView list = binding.list;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_text_row, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Looked up by position, which is valid because users and the adapter are rebuilt
            // together.
            setResult(RESULT_OK, new Intent().putExtra("BEAN", users.get(position)));
            finish();
        });

        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        // info is optional here. Without it, only the token params and labor_group_id are sent.
        if (info != null) {
            params.addBodyParameter("class_type", info.getClass_type());
            params.addBodyParameter("group_id", info.getGroup_id());
        }
        // A missing "group_id" extra is sent as "0".
        params.addBodyParameter("labor_group_id", String.valueOf(getIntent().getIntExtra("group_id", 0)));
        CommonHttpRequest.commonRequest(this, NetWorkRequest.STOCK_USER, StockUser.User.class, CommonHttpRequest.LIST, params, true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // Both lists are cleared and refilled, so a response replaces the rows
                        // instead of adding to them.
                        users.clear();
                        users.addAll((List<StockUser.User>) result);
                        adapter.clear();
                        for (StockUser.User user : users) {
                            // Name and phone are joined by two spaces. A null phone leaves only
                            // the name and the spaces.
                            adapter.add(user.getReal_name() + "  " + (user.getTelephone() == null ? "" : user.getTelephone()));
                        }
                    }
                });
    }
}
