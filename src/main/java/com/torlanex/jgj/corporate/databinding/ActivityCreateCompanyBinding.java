/*
 * Exposes the edit text and button of the activity_create_company layout as typed fields. Either
 * inflate overload builds the tree and passes its root to bind. bind finds both views by id in
 * order and builds the binding only if both exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_create_company layout, each looked up once in bind().
 */
public final class ActivityCreateCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCompanyName;

  @NonNull
  public final Button redBtn;

  /**
   * Reached only from bind, after both lookups returned non-null views.
   */
  private ActivityCreateCompanyBinding(@NonNull LinearLayout rootView, @NonNull EditText editCompanyName,
      @NonNull Button redBtn) {
    this.rootView = rootView;
    this.editCompanyName = editCompanyName;
    this.redBtn = redBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so layout params can still come from parent; the view is then
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCompanyBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // If edit_company_name is missing, the block is left at once and red_btn is never looked up.
    missingId: {
      id = R.id.edit_company_name;
      EditText editCompanyName = rootView.findViewById(id);
      if (editCompanyName == null) {
        break missingId;
      }

      id = R.id.red_btn;
      Button redBtn = rootView.findViewById(id);
      if (redBtn == null) {
        break missingId;
      }

      return new ActivityCreateCompanyBinding((LinearLayout) rootView, editCompanyName, redBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
