/*
 * A full-screen popup with a search box and a result list over a labour team's people. Each change
 * to the box reruns search, which refills results (the same list the ArrayAdapter shows) and shows
 * or hides the empty-result text. A tap sends the person to whichever listener the chosen public
 * constructor set, then dismisses the popup.
 */
package com.dortario.mvvm.laborteam.dialog;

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

import com.dortario.common.JgjAddrList;
import com.dortario.mvvm.costbudget.TextChangedWatcher;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches a labour team's people by name or phone number, shown below the title bar; a tap hands
 * the person to the caller and closes the search, also when the caller picks several people
 * (isMultipartPerson): they are then added one search at a time.
 */
public class DialogSearchMember extends PopupWindow {

    /** Gets the person tapped. */
    public interface OnSelectListener {
        void onSelect(JgjAddrList member);
    }

    /** Gets the person tapped, with 1 for a single pick and 0 otherwise. */
    public interface OnItemSearchClickListener {
        void onItemSearch(JgjAddrList search, int type);
    }

    private final Activity activity;
    private final List<JgjAddrList> members;
    /**
     * Backing list of the ArrayAdapter, which keeps this reference. search changes it in place and
     * then notifies the adapter.
     */
    private final List<JgjAddrList> results = new ArrayList<>();
    /**
     * Only decides the type value passed to OnItemSearchClickListener.
     */
    private final boolean isSingle;
    private OnSelectListener selectListener;
    private OnItemSearchClickListener searchClickListener;
    private ArrayAdapter<JgjAddrList> adapter;
    private TextView tvEmpty;

    public DialogSearchMember(Activity activity, List<JgjAddrList> members, boolean isSingle, boolean isMultipartPerson,
                              OnSelectListener listener) {
        this(activity, members, isSingle, isMultipartPerson);
        this.selectListener = listener;
    }

    public DialogSearchMember(Activity activity, List<JgjAddrList> members, boolean isSingle, boolean isMultipartPerson,
                              OnItemSearchClickListener listener) {
        this(activity, members, isSingle, isMultipartPerson);
        this.searchClickListener = listener;
    }

    /**
     * Shared by both public constructors. The popup fills the screen and is focusable so the
     * search box can take keyboard input. A null people list is treated as empty, so search needs
     * no null check.
     */
    private DialogSearchMember(Activity activity, List<JgjAddrList> members, boolean isSingle, boolean isMultipartPerson) {
        super(LayoutInflater.from(activity).inflate(R.layout.dialog_search_company_member, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.activity = activity;
        this.members = members == null ? new ArrayList<>() : members;
        this.isSingle = isSingle;
        initView(getContentView());
    }

    private void initView(View view) {
        EditText etSearch = view.findViewById(R.id.et_search_member);
        ListView listView = view.findViewById(R.id.lv_search_member);
        tvEmpty = view.findViewById(R.id.tv_search_member_empty);
        adapter = new ArrayAdapter<JgjAddrList>(activity, android.R.layout.simple_list_item_1, results) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 is a single TextView, so the row from the base class can be
                // cast and its text replaced.
                TextView textView = (TextView) super.getView(position, convertView, parent);
                JgjAddrList member = getItem(position);
                // Shows the name, two spaces, then the phone number; a null phone is shown as
                // nothing.
                textView.setText(member.getReal_name() + "  " + (member.getTelephone() == null ? "" : member.getTelephone()));
                return textView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // Read from results, the list the adapter shows, so the position matches the row
            // tapped.
            JgjAddrList member = results.get(position);
            if (selectListener != null) {
                selectListener.onSelect(member);
            }
            if (searchClickListener != null) {
                // A single pick sends 1 and any other mode sends 0.
                searchClickListener.onItemSearch(member, isSingle ? 1 : 0);
            }
            dismiss();
        });
        etSearch.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Spaces around the text are dropped, so a box holding only spaces counts as
                // empty.
                search(s.toString().trim());
            }
        });
    }

    /** People whose name or phone number contains the text; nothing for an empty text. */
    private void search(String text) {
        // Cleared first, so an empty text leaves no results from the last search.
        results.clear();
        if (!TextUtils.isEmpty(text)) {
            for (JgjAddrList member : members) {
                // A plain, case-sensitive substring match on either field. Typing 138 matches a
                // phone of 13812345678, and a null name or phone just fails that half of the test.
                if ((member.getReal_name() != null && member.getReal_name().contains(text))
                        || (member.getTelephone() != null && member.getTelephone().contains(text))) {
                    results.add(member);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty text shows only when real text found nobody; an empty box shows neither
        // results nor the empty text.
        tvEmpty.setVisibility(!TextUtils.isEmpty(text) && results.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
