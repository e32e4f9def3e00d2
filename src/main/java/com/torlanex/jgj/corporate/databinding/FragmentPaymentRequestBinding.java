/*
 * Wraps an inflated fragment_payment_request tree and exposes its RecyclerView and one TextView as
 * final fields. inflate builds the tree and delegates to bind. bind looks up both ids before
 * checking either, so a failure reports the layout name rather than which view was missing.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the fragment_payment_request layout that its callers use, each looked up once in bind().
 */
public final class FragmentPaymentRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPaymentRequest;

  @NonNull
  public final TextView tvPaymentRequestMore;

  /**
   * Private; reached only from bind once both views are non-null.
   */
  private FragmentPaymentRequestBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPaymentRequest, @NonNull TextView tvPaymentRequestMore) {
    this.rootView = rootView;
    this.rvPaymentRequest = rvPaymentRequest;
    this.tvPaymentRequestMore = tvPaymentRequestMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_payment_request, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentRequestBinding bind(@NonNull View rootView) {
    RecyclerView rvPaymentRequest = rootView.findViewById(R.id.rv_payment_request);
    TextView tvPaymentRequestMore = rootView.findViewById(R.id.tv_payment_request_more);
    // Both lookups run first, so even when rv_payment_request is missing, the search for
    // tv_payment_request_more still runs before this throw.
    if (rvPaymentRequest == null || tvPaymentRequestMore == null) {
      throw new NullPointerException("Missing required view in fragment_payment_request");
    }
    // The cast requires a LinearLayout root and is checked only after both views were found.
    return new FragmentPaymentRequestBinding((LinearLayout) rootView, rvPaymentRequest, tvPaymentRequestMore);
  }
}
