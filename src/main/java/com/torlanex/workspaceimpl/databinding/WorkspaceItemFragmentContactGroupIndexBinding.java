/*
 * Wraps the workspace_item_fragment_contact_group_index layout, rooted in a LinearLayout, and
 * gives callers direct access to its one index text view, which bind() looks up once per inflated
 * view.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_fragment_contact_group_index layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemFragmentContactGroupIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed, since bind() throws rather than pass a missing view to the
   * constructor.
   */
  @NonNull
  public final TextView tvTextIndex;

  private WorkspaceItemFragmentContactGroupIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTextIndex) {
    this.rootView = rootView;
    this.tvTextIndex = tvTextIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemFragmentContactGroupIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemFragmentContactGroupIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_item_fragment_contact_group_index, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemFragmentContactGroupIndexBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.tv_text_index;
      TextView tvTextIndex = rootView.findViewById(id);
      if (tvTextIndex == null) {
        break missingId;
      }

      // The cast means bind() only accepts a view that is a LinearLayout; any other type throws
      // ClassCastException.
      return new WorkspaceItemFragmentContactGroupIndexBinding((LinearLayout) rootView, tvTextIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
