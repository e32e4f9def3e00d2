/*
 * Binds the fragment_un_balance layout, whose root view is itself the ListView, so no id lookups
 * are needed. inflate passes the inflated root to bind, which casts it once for the root and once
 * for list, so both fields refer to the same object.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the fragment_un_balance layout that its callers use; the list is the root itself.
 */
public final class FragmentUnBalanceBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView list;

  private FragmentUnBalanceBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_un_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnBalanceBinding bind(@NonNull View rootView) {
    // Explicit null check, since no findViewById call runs here that would otherwise fail first;
    // the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the supplied view is not a ListView; no id is checked, so any
    // ListView is accepted as the root.
    ListView list = (ListView) rootView;
    return new FragmentUnBalanceBinding((ListView) rootView, list);
  }
}
