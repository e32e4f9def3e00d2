/*
 * Holds typed references to the views of the company-list popup layout, so callers can reach them
 * without repeated lookups. inflate adds the layout into a parent the caller supplies and then
 * passes that same parent to bind. bind looks up six required views by ID, builds the binding from
 * them, and throws if any is absent. The parent therefore becomes the binding's root, and every
 * field is final, set once in the private constructor.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dortario.widget.AppSearchEdittextView;
import com.dortario.widget.MultipleStatusView;
import com.dortario.widget.SmartRefreshLayoutWrap;
import com.torlanex.jgj.corporate.R;
import com.jz.basic.widget.MaxHeightRecyclerView;

public final class HomeFunctionCompanyListPopwindowBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout llCreateItem;

    @NonNull
    public final MultipleStatusView multipleView;

    @NonNull
    public final MaxHeightRecyclerView recyclerViewV;

    @NonNull
    public final AppSearchEdittextView searchLayout;

    @NonNull
    public final SmartRefreshLayoutWrap smartRefresh;

    @NonNull
    public final View vCreateDivider;

    private HomeFunctionCompanyListPopwindowBinding(@NonNull View rootView,
                                                    @NonNull LinearLayout llCreateItem, @NonNull MultipleStatusView multipleView,
                                                    @NonNull MaxHeightRecyclerView recyclerViewV,
                                                    @NonNull AppSearchEdittextView searchLayout,
                                                    @NonNull SmartRefreshLayoutWrap smartRefresh, @NonNull View vCreateDivider) {
        this.rootView = rootView;
        this.llCreateItem = llCreateItem;
        this.multipleView = multipleView;
        this.recyclerViewV = recyclerViewV;
        this.searchLayout = searchLayout;
        this.smartRefresh = smartRefresh;
        this.vCreateDivider = vCreateDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFunctionCompanyListPopwindowBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @NonNull ViewGroup parent) {
        // A null parent stops here with a NullPointerException naming the argument. The parent is
        // both where the layout is inflated and the view that bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated content to parent,
        // so the views that bind needs are found under parent afterwards.
        inflater.inflate(R.layout.home_function_company_list_popwindow, parent);
        return bind(parent);
    }

    @NonNull
    public static HomeFunctionCompanyListPopwindowBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out while id still holds the ID just
        // tried, so the code after the block reports the first missing view. Reaching the return
        // inside means all six lookups succeeded.
        missingId:
        {
            id = R.id.ll_create_item;
            LinearLayout llCreateItem = rootView.findViewById(id);
            if (llCreateItem == null) {
                break missingId;
            }

            id = R.id.multipleView;
            MultipleStatusView multipleView = rootView.findViewById(id);
            if (multipleView == null) {
                break missingId;
            }

            id = R.id.recyclerViewV;
            MaxHeightRecyclerView recyclerViewV = rootView.findViewById(id);
            if (recyclerViewV == null) {
                break missingId;
            }

            id = R.id.search_layout;
            AppSearchEdittextView searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayoutWrap smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.v_create_divider;
            View vCreateDivider = rootView.findViewById(id);
            if (vCreateDivider == null) {
                break missingId;
            }

            return new HomeFunctionCompanyListPopwindowBinding(rootView, llCreateItem, multipleView,
                    recyclerViewV, searchLayout, smartRefresh, vCreateDivider);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name. For example,
        // a missing search layout yields a message ending in id/search_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
