/*
 * Binds the activity_stock_record hierarchy, which holds two RecyclerViews, a search input, a
 * refresh wrapper, a counter text view and two included layouts for the empty view and the title.
 * The inflate overloads build the hierarchy and hand its root to bind. bind walks ten ids in a
 * fixed order and stops at the first one that findViewById cannot find below the root, so only
 * that id is reported. The included empty_view and title_layout views are each wrapped in their
 * own binding before the instance is built, and the fields stay fixed for the life of the object.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.AppSearchEdittextView;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_stock_record layout that its callers use, each looked up once in bind().
 */
public final class ActivityStockRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSelect;

  /**
   * Typed only as View, so callers that need widget methods must cast it themselves.
   */
  @NonNull
  public final View commit;

  /**
   * Nested binding for the included empty_view layout, not the view itself.
   */
  @NonNull
  public final IncludeEmptyViewBinding emptyView;

  @NonNull
  public final AppSearchEdittextView inputLayout;

  @NonNull
  public final RecyclerView materialList;

  @NonNull
  public final View selectedView;

  @NonNull
  public final SmartRefreshLayoutWrap smartRefresh;

  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView unreadCount;

  private ActivityStockRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSelect, @NonNull View commit, @NonNull IncludeEmptyViewBinding emptyView, @NonNull AppSearchEdittextView inputLayout, @NonNull RecyclerView materialList, @NonNull View selectedView, @NonNull SmartRefreshLayoutWrap smartRefresh, @NonNull NavigationRightTitleBinding titleLayout, @NonNull RecyclerView typeList, @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.bottomSelect = bottomSelect;
    this.commit = commit;
    this.emptyView = emptyView;
    this.inputLayout = inputLayout;
    this.materialList = materialList;
    this.selectedView = selectedView;
    this.smartRefresh = smartRefresh;
    this.titleLayout = titleLayout;
    this.typeList = typeList;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the inflated root. Attaching is then done by
    // hand below if it is asked for, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stock_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockRecordBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bottom_select;
      LinearLayout bottomSelect = rootView.findViewById(id);
      if (bottomSelect == null) {
        break missingId;
      }

      id = R.id.commit;
      View commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The wrapping happens right after the null check, so the nested bind only receives a view
      // that was found. If that nested bind throws, the ids after it are never looked up.
      IncludeEmptyViewBinding binding_emptyView = IncludeEmptyViewBinding.bind(emptyView);

      id = R.id.input_layout;
      AppSearchEdittextView inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.material_list;
      RecyclerView materialList = rootView.findViewById(id);
      if (materialList == null) {
        break missingId;
      }

      id = R.id.selected_view;
      View selectedView = rootView.findViewById(id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayoutWrap smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      id = R.id.type_list;
      RecyclerView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.unread_count;
      TextView unreadCount = rootView.findViewById(id);
      if (unreadCount == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityStockRecordBinding((LinearLayout) rootView, bottomSelect, commit, binding_emptyView, inputLayout, materialList, selectedView, smartRefresh, binding_titleLayout, typeList, unreadCount);
    }
    // Example: with every view present except unread_count, execution reaches here with id still
    // set to R.id.unread_count, and the message ends in id/unread_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
