/*
 * Wraps the fragment_detail_show_more tree, a LinearLayout root with an EditText, a GridView, a
 * PdfUpLoadView2 and a TextView, in one object. The inflate overloads build the tree and call
 * bind(). bind() checks the four ids in order and either builds the binding or throws a
 * NullPointerException naming the first one missing.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.PdfUpLoadView2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the fragment_detail_show_more layout that its callers use, each looked up once in bind().
 */
public final class FragmentDetailShowMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final GridView gridView;

  /**
   * The view under pdf_upload_view must be a PdfUpLoadView2 or a subclass, or the assignment in
   * bind() throws ClassCastException.
   */
  @NonNull
  public final PdfUpLoadView2 pdfUploadView;

  @NonNull
  public final TextView tvNoPic;

  /**
   * Private, so instances come only from bind() with all four views present.
   */
  private FragmentDetailShowMoreBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark, @NonNull GridView gridView, @NonNull PdfUpLoadView2 pdfUploadView, @NonNull TextView tvNoPic) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.gridView = gridView;
    this.pdfUploadView = pdfUploadView;
    this.tvNoPic = tvNoPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the root is attached below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailShowMoreBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // For example, if grid_view is absent, et_remark passes, id becomes R.id.grid_view, and the
    // two later lookups are skipped.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.pdf_upload_view;
      PdfUpLoadView2 pdfUploadView = rootView.findViewById(id);
      if (pdfUploadView == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = rootView.findViewById(id);
      if (tvNoPic == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed.
      return new FragmentDetailShowMoreBinding((LinearLayout) rootView, etRemark, gridView, pdfUploadView, tvNoPic);
    }
    // The resource name is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
