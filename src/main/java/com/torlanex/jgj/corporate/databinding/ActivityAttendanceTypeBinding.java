/*
 * Wraps the activity_attendance_type view tree in one object that exposes its save button and list
 * as fields, so callers do not have to look them up again. Both inflate overloads build the tree
 * and pass its root to bind. bind finds each required child in a fixed order and stops at the
 * first one that is absent. bind can also be called on a tree inflated elsewhere.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_attendance_type layout that its callers use, each looked up once in bind().
 */
public final class ActivityAttendanceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind after both children were found non-null.
   */
  private ActivityAttendanceTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout's own root, which bind
    // needs. The parent still supplies layout params, and attaching is done in the next step
    // instead.
    View root = inflater.inflate(R.layout.activity_attendance_type, parent, false);
    // Passing true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceTypeBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAttendanceTypeBinding((LinearLayout) rootView, btnSave, recyclerView);
    }
    // Example: if btn_save is found but recyclerView is not, the second check breaks with id equal
    // to R.id.recyclerView, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
