/*
 * Binds the layout used by WorkerRealNameAuthForAuthedDialog, exposing only its confirm text view.
 * That dialog calls the one-argument inflate, which passes a null parent and no attach, and then
 * sets getRoot as its content. bind throws NullPointerException naming tv_confirm when that view
 * is missing.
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
 * Views of the worker_dialog_real_name_auth_for_authed layout that its callers use, each looked up once in bind().
 */
public final class WorkerDialogRealNameAuthForAuthedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  private WorkerDialogRealNameAuthForAuthedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkerDialogRealNameAuthForAuthedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkerDialogRealNameAuthForAuthedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the value handed to bind is the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.worker_dialog_real_name_auth_for_authed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkerDialogRealNameAuthForAuthedBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // With one lookup, leaving the block always means tv_confirm was not found.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The unchecked cast requires the root passed to bind to be a LinearLayout.
      return new WorkerDialogRealNameAuthForAuthedBinding((LinearLayout) rootView, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
