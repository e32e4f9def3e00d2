package com.torlanex.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.userimpl.R;

/**
 * Views of the user_layout_human_resources_view layout that its callers use, each looked up once in bind().
 */
public final class UserLayoutHumanResourcesViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvPermit;

  private UserLayoutHumanResourcesViewBinding(@NonNull View rootView, @NonNull TextView tvLicense, @NonNull TextView tvPermit) {
    this.rootView = rootView;
    this.tvLicense = tvLicense;
    this.tvPermit = tvPermit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are inflated straight into parent, which becomes the root.
   */
  @NonNull
  public static UserLayoutHumanResourcesViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.user_layout_human_resources_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UserLayoutHumanResourcesViewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.tv_license;
      TextView tvLicense = rootView.findViewById(id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_permit;
      TextView tvPermit = rootView.findViewById(id);
      if (tvPermit == null) {
        break missingId;
      }

      return new UserLayoutHumanResourcesViewBinding(rootView, tvLicense, tvPermit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
