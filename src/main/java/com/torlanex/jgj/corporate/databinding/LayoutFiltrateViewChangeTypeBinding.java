/*
 * Binds the layout_filtrate_view_change_type layout to typed view references. inflate() builds the
 * tree and passes its root to bind(), or a caller gives bind() a root it already has. bind() finds
 * the two radio buttons, their radio group and the title text. Each instance holds only these
 * references.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the layout_filtrate_view_change_type layout that its callers use, each looked up once in bind().
 */
public final class LayoutFiltrateViewChangeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMinus;

  @NonNull
  public final RadioButton rbPlus;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvTitle;

  private LayoutFiltrateViewChangeTypeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbMinus, @NonNull RadioButton rbPlus, @NonNull RadioGroup rgType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbMinus = rbMinus;
    this.rbPlus = rbPlus;
    this.rgType = rgType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFiltrateViewChangeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back unattached, and its layout_ attributes have no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFiltrateViewChangeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view below, so the layout's own root is
    // returned, not the parent; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.layout_filtrate_view_change_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFiltrateViewChangeTypeBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The first view not found ends the block, so only that id is reported even when later ones
    // are missing too.
    missingId: {
      id = R.id.rb_minus;
      RadioButton rbMinus = rootView.findViewById(id);
      if (rbMinus == null) {
        break missingId;
      }

      id = R.id.rb_plus;
      RadioButton rbPlus = rootView.findViewById(id);
      if (rbPlus == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new LayoutFiltrateViewChangeTypeBinding((LinearLayout) rootView, rbMinus, rbPlus, rgType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
