/*
 * A full-screen popup that filters a member list by name or phone as the user types, and shows the
 * matches. The constructor picks one of two modes. With an item listener, each tap goes to the
 * caller. With a refresh listener, a tap toggles the member's selected flag and its place in
 * CompanyMemberUtil's shared selection, and the listener runs when the popup is dismissed. In
 * multi-choice mode, check marks are redrawn from each member's selected flag after every search
 * and tap.
 */
package com.dortario.mvvm.company.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortario.common.GroupMemberInfo;
import com.dortario.mvvm.company.util.CompanyMemberUtil;
import com.dortario.mvvm.costbudget.TextChangedWatcher;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the given members by name or phone number, shown below the title bar. A tap either
 * hands the member to the caller, or (with a refresh listener) toggles the member in the picker's
 * shared selection, the caller redrawing its lists when the search closes.
 */
public class DialogSearchMember extends PopupWindow {

    /** Called when the search closes after members were toggled in the shared selection. */
    public interface OnRefreshListener {
        void refresh();
    }

    /** Gets the member tapped and its position in the results. */
    public interface OnItemClickListener {
        void onItemClick(GroupMemberInfo member, int position);
    }

    /**
     * The list that is searched. It is never null, and it is the caller's own list, so selection
     * changes here are made on the caller's member objects.
     */
    private final List<GroupMemberInfo> members;
    /**
     * The adapter's backing list. search clears and refills this same instance, so the adapter
     * sees each new set of results.
     */
    private final List<GroupMemberInfo> results = new ArrayList<>();
    /**
     * With type 1, members whose role_type is 2 or 3 cannot be toggled. These are creator and
     * manager as CompanyMemberResult sets them.
     */
    private final int type;
    private final boolean isSingle;
    private final boolean isRegister;
    private OnRefreshListener refreshListener;
    private OnItemClickListener itemClickListener;
    private final Activity activity;
    private ArrayAdapter<GroupMemberInfo> adapter;
    private ListView listView;
    private TextView tvEmpty;

    public DialogSearchMember(Activity activity, List<GroupMemberInfo> members, int type, boolean isSingle,
                              boolean isRegister, OnRefreshListener listener) {
        this(activity, members, type, isSingle, isRegister);
        this.refreshListener = listener;
    }

    public DialogSearchMember(Activity activity, List<GroupMemberInfo> members, int type, boolean isSingle,
                              boolean isRegister, OnItemClickListener listener) {
        this(activity, members, type, isSingle, isRegister);
        this.itemClickListener = listener;
    }

    private DialogSearchMember(Activity activity, List<GroupMemberInfo> members, int type, boolean isSingle, boolean isRegister) {
        // The last argument makes the popup focusable, so the search field can take the keyboard.
        super(LayoutInflater.from(activity).inflate(R.layout.dialog_search_company_member, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.activity = activity;
        this.members = members == null ? new ArrayList<>() : members;
        this.type = type;
        this.isSingle = isSingle;
        this.isRegister = isRegister;
        initView(getContentView());
        // Runs on every dismissal, even when nothing was toggled. In item-click mode no refresh
        // listener is set, so nothing happens.
        setOnDismissListener(() -> {
            if (refreshListener != null) {
                refreshListener.refresh();
            }
        });
    }

    private void initView(View view) {
        EditText etSearch = view.findViewById(R.id.et_search_member);
        listView = view.findViewById(R.id.lv_search_member);
        tvEmpty = view.findViewById(R.id.tv_search_member_empty);
        // The row text is replaced with the name and phone. Both platform layouts have a TextView
        // as their root, so the cast holds in either mode.
        adapter = new ArrayAdapter<GroupMemberInfo>(activity,
                isSingle ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_multiple_choice, results) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                GroupMemberInfo member = getItem(position);
                textView.setText(member.getReal_name() + "  " + (member.getTelephone() == null ? "" : member.getTelephone()));
                return textView;
            }
        };
        listView.setAdapter(adapter);
        // In single mode the list keeps no check state, and refreshChecks does nothing.
        if (!isSingle) {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }
        listView.setOnItemClickListener((parent, itemView, position, id) -> onMemberClick(results.get(position), position));
        etSearch.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        // Opens with no results and the empty notice hidden.
        search("");
    }

    /** Members whose name or phone number contains the text; nothing for an empty text. */
    private void search(String text) {
        results.clear();
        // Matching is a case-sensitive substring test. For example, "138" matches any phone number
        // containing 138. A member with neither a name nor a phone never matches.
        if (!TextUtils.isEmpty(text)) {
            for (GroupMemberInfo member : members) {
                if ((member.getReal_name() != null && member.getReal_name().contains(text))
                        || (member.getTelephone() != null && member.getTelephone().contains(text))) {
                    results.add(member);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Checks are tied to row positions, not members, so each row is rechecked from its member
        // after the results change.
        refreshChecks();
        // The empty notice shows only for a non-empty query that has no matches.
        tvEmpty.setVisibility(!TextUtils.isEmpty(text) && results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void refreshChecks() {
        if (!isSingle) {
            for (int i = 0; i < results.size(); i++) {
                listView.setItemChecked(i, results.get(i).isSelected());
            }
        }
    }

    private void onMemberClick(GroupMemberInfo member, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(member, position);
            // The caller's handler may change selection, so the check marks are redrawn
            // afterwards.
            refreshChecks();
            return;
        }
        // The same rules as a tap in the picker's lists.
        if (isRegister && member.getIs_active() == 0) {
            CompanyMemberUtil.showToast(activity);
        } else if (!(type == 1 && (member.getRole_type() == 2 || member.getRole_type() == 3)) && member.isClickable()) {
            if (member.isSelected()) {
                member.setSelected(false);
                CompanyMemberUtil.getSelectedList().remove(member);
            } else {
                member.setSelected(true);
                CompanyMemberUtil.getSelectedList().add(member);
            }
            // After each toggle, the state of the member's departments is recomputed.
            CompanyMemberUtil.changeDepartmentStatus(member.getDepartments());
        }
        refreshChecks();
    }
}
