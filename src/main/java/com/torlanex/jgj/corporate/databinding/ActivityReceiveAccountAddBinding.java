/*
 * Binds the activity_receive_account_add layout. inflate builds the tree, and bind finds four
 * required children: a button, a status view, a list and a refresh wrapper. It stores them with
 * the root in one immutable binding. bind either returns with every field set or throws a
 * NullPointerException naming the first id it failed to find.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.MultipleStatusView;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_receive_account_add layout that its callers use, each looked up once in bind().
 */
public final class ActivityReceiveAccountAddBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It must be a LinearLayout, since bind casts the root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final MultipleStatusView multipleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayoutWrap smartRefresh;

  /**
   * Private, so every instance comes from bind after all four lookups succeed.
   */
  private ActivityReceiveAccountAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull MultipleStatusView multipleView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayoutWrap smartRefresh) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.multipleView = multipleView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind searches from the layout's own root. With attaching on, the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_receive_account_add, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveAccountAddBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // With btn_add and recyclerView both missing, the message names btn_add, since the first
    // failed lookup breaks out and the rest never run.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.multipleView;
      MultipleStatusView multipleView = rootView.findViewById(id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The inferred RecyclerView type makes a differently typed view under this id throw
      // ClassCastException rather than break out.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayoutWrap smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new ActivityReceiveAccountAddBinding((LinearLayout) rootView, btnAdd, multipleView, recyclerView, smartRefresh);
    }
    // id is the lookup that returned null, and getResourceName turns it into the resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
