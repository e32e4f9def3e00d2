/*
 * Resolves the views of the activity_group_pictures layout into final fields, with the included
 * empty view wrapped in its own EmptyViewBinding. inflate builds the tree and gives its root to
 * bind. bind walks the ids in order, starting with empty_view, and throws naming the first id it
 * cannot find instead of returning a partly filled object.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_group_pictures layout that its callers use, each looked up once in bind().
 */
public final class ActivityGroupPicturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the include found under id empty_view; its fields, not this one, reach the views
   * inside it.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final SmartRefreshLayoutWrap srlGroup;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSave;

  /**
   * Called only by bind after all seven lookups succeed, so every field is non-null.
   */
  private ActivityGroupPicturesBinding(@NonNull LinearLayout rootView, @NonNull EmptyViewBinding emptyView, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDel, @NonNull RecyclerView rvGroup, @NonNull SmartRefreshLayoutWrap srlGroup, @NonNull TextView tvDel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llBottom = llBottom;
    this.llDel = llDel;
    this.rvGroup = rvGroup;
    this.srlGroup = srlGroup;
    this.tvDel = tvDel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the layout root comes back; when attachToParent is true
    // it is added to parent here, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_group_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id; rootView must also be a LinearLayout
   * because it is cast on success.
   */
  @NonNull
  public static ActivityGroupPicturesBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so the nested binding's own checks run before
      // ll_bottom and the later ids are searched.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = rootView.findViewById(id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = rootView.findViewById(id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.srl_group;
      SmartRefreshLayoutWrap srlGroup = rootView.findViewById(id);
      if (srlGroup == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityGroupPicturesBinding((LinearLayout) rootView, binding_emptyView, llBottom, llDel, rvGroup, srlGroup, tvDel, tvSave);
    }
    // Example: if empty_view and ll_bottom are found but ll_del is absent, id holds R.id.ll_del
    // and the message ends with a name of the form package:id/ll_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
