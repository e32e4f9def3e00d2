/*
 * A full-width popup that filters a given member list by name or phone as the user types and shows
 * the matches in a select adapter. Picking a match sets it as the host activity's result and
 * finishes that activity. The constructor inflates and sizes the popup, then initView wires the
 * list, both click handlers and the text watcher, and runs one empty search so the list starts
 * blank. Each search refills the shared results list in place and hands it, with the text, back to
 * the adapter.
 */
package com.dortario.mvvm.department.dialog;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupMemberInfo;
import com.dortario.mvvm.costbudget.TextChangedWatcher;
import com.dortario.mvvm.department.DepartmentMemberActivity;
import com.dortario.mvvm.department.adapter.DepartmentMemberSelectAdapter;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

import static android.app.Activity.RESULT_OK;

/**
 * Search over all company members of the member picker, dropped below its title bar. A member is
 * picked under the same rules as in the picker's list and returned the same way, under "BEAN1".
 */
public class MemberSearchDialog extends PopupWindow {

    /**
     * Host picker: the click handlers write its result, its userInfo field and its memberAdapter.
     */
    private final DepartmentMemberActivity activity;
    /**
     * Never null after construction, because a null argument becomes an empty list. The caller's
     * list is kept as given, not copied.
     */
    private final List<GroupMemberInfo> members;
    /**
     * Reused by every search: cleared, refilled, then passed to the adapter again.
     */
    private final List<GroupMemberInfo> results = new ArrayList<>();
    private final DepartmentMemberSelectAdapter adapter = new DepartmentMemberSelectAdapter();
    private TextView tvEmpty;

    /**
     * @param headHeight height of the title bar the search drops below; the popup fills the rest
     */
    public MemberSearchDialog(DepartmentMemberActivity activity, int headHeight, List<GroupMemberInfo> members) {
        // Height is the decor view's height minus headHeight, e.g. 1920 - 160 = 1760. When the
        // decor view is not taller than headHeight (for example 0 before layout), it falls back to
        // MATCH_PARENT. The final true makes the popup focusable, so the search field can take
        // input.
        super(LayoutInflater.from(activity).inflate(R.layout.dialog_department_member_search, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getWindow().getDecorView().getHeight() > headHeight
                        ? activity.getWindow().getDecorView().getHeight() - headHeight : ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        this.activity = activity;
        this.members = members == null ? new ArrayList<>() : members;
        // Runs last because initView reads activity, which is assigned just above.
        initView(getContentView());
    }

    private void initView(View view) {
        EditText etSearch = view.findViewById(R.id.et_search_member);
        tvEmpty = view.findViewById(R.id.tv_search_member_empty);
        RecyclerView recyclerView = view.findViewById(R.id.rv_search_member);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setListener(new DepartmentMemberSelectAdapter.DepartmentListener() {
            @Override
            public void onItemClick(GroupMemberInfo info) {
                // Reuses the activity's own launch intent as the result, so its existing extras go
                // back together with the chosen member.
                Intent intent = activity.getIntent();
                intent.putExtra("BEAN1", info);
                activity.setResult(RESULT_OK, intent);
                // dismiss comes before finish, so the popup's window is removed while its host is
                // still alive.
                dismiss();
                activity.finish();
            }

            @Override
            public void onCancelClick(GroupMemberInfo info) {
                // Cancel clears the activity's current selection and redraws the activity's member
                // list, not this dialog's list.
                activity.userInfo = null;
                activity.memberAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text of only spaces counts as empty and clears the results.
                search(s.toString().trim());
            }
        });
        search("");
    }

    /** Members whose name or phone number contains the text; nothing for an empty text. */
    private void search(String text) {
        results.clear();
        if (!TextUtils.isEmpty(text)) {
            for (GroupMemberInfo member : members) {
                // Case-sensitive substring test on either field, skipping null fields. E.g. "138"
                // matches a telephone "13800001111" whatever the name.
                if ((member.getReal_name() != null && member.getReal_name().contains(text))
                        || (member.getTelephone() != null && member.getTelephone().contains(text))) {
                    results.add(member);
                }
            }
        }
        adapter.setFilterValue(text);
        adapter.setList(results);
        // The hint shows only when there is text and no match. An empty text hides it even though
        // the list is empty.
        tvEmpty.setVisibility(!TextUtils.isEmpty(text) && results.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
