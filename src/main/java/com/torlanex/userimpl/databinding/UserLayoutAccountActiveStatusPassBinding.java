/*
 * Keeps direct references to the root and five text views of one layout. inflate builds the view
 * tree and hands the root to bind. bind resolves the five ids in a fixed order and creates the
 * binding only if all exist; otherwise it throws with the first missing id's name.
 */
package com.torlanex.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.userimpl.R;

/**
 * Views of the user_layout_account_active_status_pass layout that its callers use, each looked up once in bind().
 */
public final class UserLayoutAccountActiveStatusPassBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it must be a LinearLayout, or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotPassReason;

  @NonNull
  public final TextView tvNotPassTitle;

  @NonNull
  public final TextView tvProcessTitle;

  @NonNull
  public final TextView tvReapply;

  @NonNull
  public final TextView tvUse;

  /**
   * Private, so every instance comes from bind, after all five lookups have succeeded.
   */
  private UserLayoutAccountActiveStatusPassBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotPassReason, @NonNull TextView tvNotPassTitle, @NonNull TextView tvProcessTitle, @NonNull TextView tvReapply, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.tvNotPassReason = tvNotPassReason;
    this.tvNotPassTitle = tvNotPassTitle;
    this.tvProcessTitle = tvProcessTitle;
    this.tvReapply = tvReapply;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutAccountActiveStatusPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLayoutAccountActiveStatusPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply, then adds the root
    // only when attachToParent is true; a null parent is allowed only when that flag is false.
    View root = inflater.inflate(R.layout.user_layout_account_active_status_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLayoutAccountActiveStatusPassBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.tv_not_pass_reason;
      // Each null lookup breaks out with id still holding the failed id; a missing
      // tv_not_pass_title, for example, skips the three lookups after it.
      TextView tvNotPassReason = rootView.findViewById(id);
      if (tvNotPassReason == null) {
        break missingId;
      }

      id = R.id.tv_not_pass_title;
      TextView tvNotPassTitle = rootView.findViewById(id);
      if (tvNotPassTitle == null) {
        break missingId;
      }

      id = R.id.tv_process_title;
      TextView tvProcessTitle = rootView.findViewById(id);
      if (tvProcessTitle == null) {
        break missingId;
      }

      id = R.id.tv_reapply;
      TextView tvReapply = rootView.findViewById(id);
      if (tvReapply == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new UserLayoutAccountActiveStatusPassBinding((LinearLayout) rootView, tvNotPassReason, tvNotPassTitle, tvProcessTitle, tvReapply, tvUse);
    }
    // Reached only through a break; converts the failed id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
