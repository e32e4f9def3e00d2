/*
 * Keeps the upload container and two attachment name labels of one labor info file row. inflate
 * creates the row and passes it to bind(). bind() finds the three children by id and throws an
 * exception naming the first one missing. Otherwise it returns a holder whose final fields never
 * change.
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
 * Views of the workspace_item_company_labor_info_file_view layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemCompanyLaborInfoFileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child, separate from the root even though both have that type. getRoot()
   * returns the root, not this field.
   */
  @NonNull
  public final LinearLayout llUploadFile;

  @NonNull
  public final TextView tvAttachmentName;

  @NonNull
  public final TextView tvAttachmentName2;

  private WorkspaceItemCompanyLaborInfoFileViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llUploadFile, @NonNull TextView tvAttachmentName, @NonNull TextView tvAttachmentName2) {
    this.rootView = rootView;
    this.llUploadFile = llUploadFile;
    this.tvAttachmentName = tvAttachmentName;
    this.tvAttachmentName2 = tvAttachmentName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemCompanyLaborInfoFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemCompanyLaborInfoFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attaching happens in the step below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.workspace_item_company_labor_info_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemCompanyLaborInfoFileViewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Checked in the order ll_upload_file, tv_attachment_name, tv_attachment_name2. If only the
    // last is absent, id ends as R.id.tv_attachment_name2 and the message names it.
    missingId: {
      id = R.id.ll_upload_file;
      LinearLayout llUploadFile = rootView.findViewById(id);
      if (llUploadFile == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name;
      TextView tvAttachmentName = rootView.findViewById(id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name2;
      TextView tvAttachmentName2 = rootView.findViewById(id);
      if (tvAttachmentName2 == null) {
        break missingId;
      }

      // All three lookups succeeded at this point. The root itself must be a LinearLayout for the
      // cast to work.
      return new WorkspaceItemCompanyLaborInfoFileViewBinding((LinearLayout) rootView, llUploadFile, tvAttachmentName, tvAttachmentName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
