/*
 * Wraps the popup_contact_serch_result layout under a LinearLayout root, giving typed access to a
 * RecyclerView, an AppSearchEdittextView and a TextView. The inflate overloads create the tree and
 * pass its root to bind, which finds the three views in order. A missing id stops bind with an
 * exception naming it, so a returned binding always has all three fields set.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.AppSearchEdittextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the popup_contact_serch_result layout that its callers use, each looked up once in bind().
 */
public final class PopupContactSerchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * Must be an AppSearchEdittextView or a subclass, since the lookup result is cast to that type.
   */
  @NonNull
  public final AppSearchEdittextView searchLayout;

  @NonNull
  public final TextView tvEmpty;

  private PopupContactSerchResultBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvResult, @NonNull AppSearchEdittextView searchLayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvResult = rvResult;
    this.searchLayout = searchLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContactSerchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, if given, is used to build the root's layout params; the root joins parent only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static PopupContactSerchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_contact_serch_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups: rv_result, search_layout, tv_empty. Example: with rv_result missing, the
   * block breaks immediately with id at R.id.rv_result, and the other two ids are never searched.
   */
  @NonNull
  public static PopupContactSerchResultBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.rv_result;
      RecyclerView rvResult = rootView.findViewById(id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.search_layout;
      AppSearchEdittextView searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast means bind accepts only a root that is a LinearLayout.
      return new PopupContactSerchResultBinding((LinearLayout) rootView, rvResult, searchLayout, tvEmpty);
    }
    // Resolves the failing id to its full resource name so the exception names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
