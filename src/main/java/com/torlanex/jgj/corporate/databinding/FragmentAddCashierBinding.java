/*
 * Turns an inflated fragment_add_cashier tree with a LinearLayout root into a holder for its
 * RecyclerView. Both inflate overloads end in bind(), the sole caller of the private constructor,
 * so every instance has passed the same lookup.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the fragment_add_cashier layout that its callers use, each looked up once in bind().
 */
public final class FragmentAddCashierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCashier;

  private FragmentAddCashierBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCashier) {
    this.rootView = rootView;
    this.rvCashier = rvCashier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from the
    // parent without adding the root to it. attachToParent true with a null parent reaches addView
    // on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCashierBinding bind(@NonNull View rootView) {
    int id = R.id.rv_cashier;
    // A view under rv_cashier that is not a RecyclerView fails the cast on this assignment with
    // ClassCastException rather than arriving as null.
    RecyclerView rvCashier = rootView.findViewById(id);
    if (rvCashier == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast runs after the lookup succeeds, so a non-LinearLayout root throws
    // ClassCastException, not the missing-view error.
    return new FragmentAddCashierBinding((LinearLayout) rootView, rvCashier);
  }
}
