/*
 * Gives typed access to the views of the item_select_worker_parent layout. inflate() builds the
 * layout and hands its root to bind(), which looks up six child views by id in a fixed order and
 * keeps them in final fields. The first id that is not found ends the lookup with a
 * NullPointerException naming that id, so a binding that is returned never holds a null view.
 * getRoot() returns the root that was passed to bind().
 */
package com.example.library_teach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.library_teach.R;

/**
 * Views of the item_select_worker_parent layout that its callers use, each looked up once in bind().
 */
public final class ItemSelectWorkerParentBinding implements ViewBinding {
  /**
   * bind() casts the root to LinearLayout, so the layout's top element must be a LinearLayout or
   * bind() throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final LinearLayout layoutWorker;

  @NonNull
  public final TextView txtForemanName;

  @NonNull
  public final TextView txtSelect;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTeamName;

  /**
   * Private, so instances come only from bind(), after every view has been found.
   */
  private ItemSelectWorkerParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgExpand, @NonNull LinearLayout layoutWorker, @NonNull TextView txtForemanName, @NonNull TextView txtSelect, @NonNull TextView txtStatus, @NonNull TextView txtTeamName) {
    this.rootView = rootView;
    this.imgExpand = imgExpand;
    this.layoutWorker = layoutWorker;
    this.txtForemanName = txtForemanName;
    this.txtSelect = txtSelect;
    this.txtStatus = txtStatus;
    this.txtTeamName = txtTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectWorkerParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectWorkerParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent supplies layout params during inflation
    // while addView below does the attaching; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_select_worker_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectWorkerParentBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Breaking out of this labeled block skips the return below and falls through to the throw.
    missingId: {
      id = R.id.img_expand;
      ImageView imgExpand = rootView.findViewById(id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.layout_worker;
      LinearLayout layoutWorker = rootView.findViewById(id);
      if (layoutWorker == null) {
        break missingId;
      }

      id = R.id.txt_foreman_name;
      TextView txtForemanName = rootView.findViewById(id);
      if (txtForemanName == null) {
        break missingId;
      }

      id = R.id.txt_select;
      TextView txtSelect = rootView.findViewById(id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_team_name;
      TextView txtTeamName = rootView.findViewById(id);
      if (txtTeamName == null) {
        break missingId;
      }

      return new ItemSelectWorkerParentBinding((LinearLayout) rootView, imgExpand, layoutWorker, txtForemanName, txtSelect, txtStatus, txtTeamName);
    }
    // getResourceName gives the full name in the form package:id/entry, for example one ending in
    // id/txt_status when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
