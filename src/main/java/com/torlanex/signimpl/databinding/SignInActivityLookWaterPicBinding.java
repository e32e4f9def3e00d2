/*
 * Inflates or wraps the sign_in_activity_look_water_pic layout and returns a binding whose final
 * fields hold its image view and three text views. Both inflate overloads end in bind(). bind()
 * searches the root for each id in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The root itself must be a
 * LinearLayout, since bind() casts it.
 */
package com.torlanex.signimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.signimpl.R;

/**
 * Views of the sign_in_activity_look_water_pic layout that its callers use, each looked up once in bind().
 */
public final class SignInActivityLookWaterPicBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lookWaterPic;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView waterSaveLinear;

  @NonNull
  public final TextView waterShareLinear;

  /**
   * Private, so every instance comes out of bind() with all four views already found and non-null.
   */
  private SignInActivityLookWaterPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView lookWaterPic, @NonNull TextView tvBack, @NonNull TextView waterSaveLinear, @NonNull TextView waterShareLinear) {
    this.rootView = rootView;
    this.lookWaterPic = lookWaterPic;
    this.tvBack = tvBack;
    this.waterSaveLinear = waterSaveLinear;
    this.waterShareLinear = waterShareLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInActivityLookWaterPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without container layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInActivityLookWaterPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so bind() always gets the layout root. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.sign_in_activity_look_water_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInActivityLookWaterPicBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.look_water_pic;
      ImageView lookWaterPic = rootView.findViewById(id);
      if (lookWaterPic == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.water_save_linear;
      TextView waterSaveLinear = rootView.findViewById(id);
      if (waterSaveLinear == null) {
        break missingId;
      }

      id = R.id.water_share_linear;
      TextView waterShareLinear = rootView.findViewById(id);
      if (waterShareLinear == null) {
        break missingId;
      }

      return new SignInActivityLookWaterPicBinding((LinearLayout) rootView, lookWaterPic, tvBack, waterSaveLinear, waterShareLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
