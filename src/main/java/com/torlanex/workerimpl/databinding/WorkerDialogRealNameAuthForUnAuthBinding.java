/*
 * Binds the layout used by WorkerRealNameAuthForUnAuthDialog, exposing its auth and cancel text
 * views, and that dialog sets a click listener on each. bind looks up tv_auth first and tv_cancel
 * second. It returns an instance only when both exist and otherwise throws NullPointerException
 * naming the missing id.
 */
package com.torlanex.workerimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workerimpl.R;

/**
 * Views of the worker_dialog_real_name_auth_for_un_auth layout that its callers use, each looked up once in bind().
 */
public final class WorkerDialogRealNameAuthForUnAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCancel;

  private WorkerDialogRealNameAuthForUnAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAuth, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvAuth = tvAuth;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkerDialogRealNameAuthForUnAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkerDialogRealNameAuthForUnAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.worker_dialog_real_name_auth_for_un_auth, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkerDialogRealNameAuthForUnAuthBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // If both views are missing, only tv_auth is reported, because the block breaks at the first
    // failed lookup.
    missingId: {
      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      // Reached only after tv_auth was found, so a failure here names tv_cancel.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked. The tvAuth view returned here carries
      // R.id.tv_auth, which the dialog exposes as authBtId.
      return new WorkerDialogRealNameAuthForUnAuthBinding((LinearLayout) rootView, tvAuth, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
