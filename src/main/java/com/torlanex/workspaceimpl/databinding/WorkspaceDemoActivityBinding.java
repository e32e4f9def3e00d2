/*
 * Binds the demo activity layout: a LinearLayout root holding a button, three TextViews and a
 * navbar. Either inflate overload inflates the tree and gives its root to bind. bind looks up the
 * five ids one after another and creates the binding only when all of them resolve, so an instance
 * always carries every view. Otherwise it throws with the first unresolved id's name.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_demo_activity layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceDemoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJumpUrl;

  @NonNull
  public final TextView infoDialogTip;

  @NonNull
  public final TextView scaffoldRow2;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  @NonNull
  public final TextView urlTxt;

  /**
   * Parameters follow field order. Three are TextViews, so bind must pass infoDialogTip,
   * scaffoldRow2 and urlTxt in exactly this order to avoid mixing them up.
   */
  private WorkspaceDemoActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnJumpUrl, @NonNull TextView infoDialogTip, @NonNull TextView scaffoldRow2, @NonNull ScaffoldNavbarView titleLayout, @NonNull TextView urlTxt) {
    this.rootView = rootView;
    this.btnJumpUrl = btnJumpUrl;
    this.infoDialogTip = infoDialogTip;
    this.scaffoldRow2 = scaffoldRow2;
    this.titleLayout = titleLayout;
    this.urlTxt = urlTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceDemoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceDemoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the layout's own root, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.workspace_demo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceDemoActivityBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A break from any check skips the rest of the block, including the return.
    missingId: {
      id = R.id.btn_jump_url;
      Button btnJumpUrl = rootView.findViewById(id);
      if (btnJumpUrl == null) {
        break missingId;
      }

      id = R.id.info_dialog_tip;
      TextView infoDialogTip = rootView.findViewById(id);
      if (infoDialogTip == null) {
        break missingId;
      }

      id = R.id.scaffold_row2;
      TextView scaffoldRow2 = rootView.findViewById(id);
      if (scaffoldRow2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // This is the last check. If url_txt is absent, the four earlier views were found but
      // discarded, and the exception names url_txt.
      id = R.id.url_txt;
      TextView urlTxt = rootView.findViewById(id);
      if (urlTxt == null) {
        break missingId;
      }

      return new WorkspaceDemoActivityBinding((LinearLayout) rootView, btnJumpUrl, infoDialogTip, scaffoldRow2, titleLayout, urlTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
