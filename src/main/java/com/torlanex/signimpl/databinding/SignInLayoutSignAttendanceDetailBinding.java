/*
 * Binds the sign_in_layout_sign_attendance_detail layout: an AMap MapView, a GridView, an
 * ImageView, two RelativeLayouts, a ScaffoldNavbarView and eight TextViews under a LinearLayout
 * root. The inflate overloads create the tree and call bind(). bind() resolves fourteen ids in
 * field order and builds the binding only when all are present. A missing id ends the lookups at
 * once and is reported by resource name in a NullPointerException, so a layout lacking both
 * tv_time and water_image reports tv_time.
 */
package com.torlanex.signimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.amap.api.maps.MapView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.signimpl.R;

/**
 * Views of the sign_in_layout_sign_attendance_detail layout that its callers use, each looked up once in bind().
 */
public final class SignInLayoutSignAttendanceDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds this reference; forwarding the map's lifecycle methods is left to
   * whoever owns the binding.
   */
  @NonNull
  public final MapView amapView;

  @NonNull
  public final TextView helpSignInLinear;

  @NonNull
  public final TextView lookTracks;

  /**
   * Only the GridView itself is held; its contents come from whatever adapter the caller sets.
   */
  @NonNull
  public final GridView nglImages;

  @NonNull
  public final RelativeLayout reaEdmark;

  @NonNull
  public final RelativeLayout reaPhotos;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHelpSignInName;

  @NonNull
  public final TextView tvSignType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final ImageView waterImage;

  @NonNull
  public final TextView waterImageLinear;

  /**
   * Takes fourteen view arguments plus the root, in the same order bind() finds them. Eight of
   * them are TextViews, so swapping two of those arguments would still compile and silently mix up
   * fields.
   */
  private SignInLayoutSignAttendanceDetailBinding(@NonNull LinearLayout rootView, @NonNull MapView amapView, @NonNull TextView helpSignInLinear, @NonNull TextView lookTracks, @NonNull GridView nglImages, @NonNull RelativeLayout reaEdmark, @NonNull RelativeLayout reaPhotos, @NonNull ScaffoldNavbarView titleLayout, @NonNull TextView tvAddress, @NonNull TextView tvHelpSignInName, @NonNull TextView tvSignType, @NonNull TextView tvTime, @NonNull TextView txtRemark, @NonNull ImageView waterImage, @NonNull TextView waterImageLinear) {
    this.rootView = rootView;
    this.amapView = amapView;
    this.helpSignInLinear = helpSignInLinear;
    this.lookTracks = lookTracks;
    this.nglImages = nglImages;
    this.reaEdmark = reaEdmark;
    this.reaPhotos = reaPhotos;
    this.titleLayout = titleLayout;
    this.tvAddress = tvAddress;
    this.tvHelpSignInName = tvHelpSignInName;
    this.tvSignType = tvSignType;
    this.tvTime = tvTime;
    this.txtRemark = txtRemark;
    this.waterImage = waterImage;
    this.waterImageLinear = waterImageLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInLayoutSignAttendanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInLayoutSignAttendanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Every view in the tree, the MapView included, is constructed here before any lookup, so
    // bind() may still throw after all of them exist.
    View root = inflater.inflate(R.layout.sign_in_layout_sign_attendance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInLayoutSignAttendanceDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.amap_view;
      MapView amapView = rootView.findViewById(id);
      if (amapView == null) {
        break missingId;
      }

      id = R.id.help_sign_in_linear;
      TextView helpSignInLinear = rootView.findViewById(id);
      if (helpSignInLinear == null) {
        break missingId;
      }

      id = R.id.look_tracks;
      TextView lookTracks = rootView.findViewById(id);
      if (lookTracks == null) {
        break missingId;
      }

      id = R.id.ngl_images;
      GridView nglImages = rootView.findViewById(id);
      if (nglImages == null) {
        break missingId;
      }

      id = R.id.rea_edmark;
      RelativeLayout reaEdmark = rootView.findViewById(id);
      if (reaEdmark == null) {
        break missingId;
      }

      id = R.id.rea_photos;
      RelativeLayout reaPhotos = rootView.findViewById(id);
      if (reaPhotos == null) {
        break missingId;
      }

      // The same R.id.title_layout constant is used by SignInActivityTabBinding; findViewById only
      // searches under this root, so the two layouts do not interfere.
      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_help_sign_in_name;
      TextView tvHelpSignInName = rootView.findViewById(id);
      if (tvHelpSignInName == null) {
        break missingId;
      }

      id = R.id.tv_sign_type;
      TextView tvSignType = rootView.findViewById(id);
      if (tvSignType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_remark;
      TextView txtRemark = rootView.findViewById(id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.water_image;
      ImageView waterImage = rootView.findViewById(id);
      if (waterImage == null) {
        break missingId;
      }

      id = R.id.water_image_linear;
      TextView waterImageLinear = rootView.findViewById(id);
      if (waterImageLinear == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new SignInLayoutSignAttendanceDetailBinding((LinearLayout) rootView, amapView, helpSignInLinear, lookTracks, nglImages, reaEdmark, reaPhotos, titleLayout, tvAddress, tvHelpSignInName, tvSignType, tvTime, txtRemark, waterImage, waterImageLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name, for example ending in
    // id/tv_time when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
