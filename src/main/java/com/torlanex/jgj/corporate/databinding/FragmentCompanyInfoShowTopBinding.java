/*
 * Wraps the fragment_company_info_show_top tree, a LinearLayout root with two TextViews, in one
 * object. inflate() builds the tree and hands it to bind(). bind() checks tv_title_top, then
 * tv_type_top, and throws NullPointerException naming the first one absent.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the fragment_company_info_show_top layout that its callers use, each looked up once in bind().
 */
public final class FragmentCompanyInfoShowTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final TextView tvTypeTop;

  /**
   * Private, so bind() is the only source of instances, and both TextViews are known to be
   * present.
   */
  private FragmentCompanyInfoShowTopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleTop, @NonNull TextView tvTypeTop) {
    this.rootView = rootView;
    this.tvTitleTop = tvTitleTop;
    this.tvTypeTop = tvTypeTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyInfoShowTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyInfoShowTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_company_info_show_top, parent, false);
    // addView precedes bind(), so the root stays in parent if a lookup fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyInfoShowTopBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // For example, if only tv_type_top is missing, the first check passes, id becomes
    // R.id.tv_type_top, and that name ends up in the message.
    missingId: {
      id = R.id.tv_title_top;
      TextView tvTitleTop = rootView.findViewById(id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_type_top;
      TextView tvTypeTop = rootView.findViewById(id);
      if (tvTypeTop == null) {
        break missingId;
      }

      // The root cast is reached only after both lookups succeed.
      return new FragmentCompanyInfoShowTopBinding((LinearLayout) rootView, tvTitleTop, tvTypeTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
