/*
 * Builds a holder for the tag_foreman view tree: a LinearLayout root containing a
 * RoundeImageHashCodeTextLayout, an AppSearchEdittextView, a nested LinearLayout, a ListView and
 * two TextViews. inflate() creates the tree from the layout resource and delegates to bind().
 * bind() resolves each child by id in a fixed order and either returns a complete holder or throws
 * at the first missing id. Callers then reach the views through the public final fields and attach
 * or show the tree through getRoot().
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.AppSearchEdittextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the tag_foreman layout that its callers use, each looked up once in bind().
 */
public final class TagForemanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundeImageHashCodeTextLayout imgForemanHead;

  @NonNull
  public final AppSearchEdittextView inputLayout;

  @NonNull
  public final LinearLayout layoutForemanInfo;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView txtForemanName;

  @NonNull
  public final TextView txtForemanTelephone;

  private TagForemanBinding(@NonNull LinearLayout rootView, @NonNull RoundeImageHashCodeTextLayout imgForemanHead, @NonNull AppSearchEdittextView inputLayout, @NonNull LinearLayout layoutForemanInfo, @NonNull ListView listView, @NonNull TextView txtForemanName, @NonNull TextView txtForemanTelephone) {
    this.rootView = rootView;
    this.imgForemanHead = imgForemanHead;
    this.inputLayout = inputLayout;
    this.layoutForemanInfo = layoutForemanInfo;
    this.listView = listView;
    this.txtForemanName = txtForemanName;
    this.txtForemanTelephone = txtForemanTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagForemanBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root has no parent and no
    // layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagForemanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false keeps the returned view the tag_foreman root, not
    // the parent, which bind() needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.tag_foreman, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, as the parent's last child; parent must be
      // non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagForemanBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.img_foreman_head;
      // The result is cast to RoundeImageHashCodeTextLayout, so a differently typed view under
      // this id fails with ClassCastException rather than being reported as missing.
      RoundeImageHashCodeTextLayout imgForemanHead = rootView.findViewById(id);
      if (imgForemanHead == null) {
        break missingId;
      }

      id = R.id.input_layout;
      AppSearchEdittextView inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.layout_foreman_info;
      LinearLayout layoutForemanInfo = rootView.findViewById(id);
      if (layoutForemanInfo == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txt_foreman_name;
      TextView txtForemanName = rootView.findViewById(id);
      if (txtForemanName == null) {
        break missingId;
      }

      id = R.id.txt_foreman_telephone;
      TextView txtForemanTelephone = rootView.findViewById(id);
      if (txtForemanTelephone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even though all six children were found.
      return new TagForemanBinding((LinearLayout) rootView, imgForemanHead, inputLayout, layoutForemanInfo, listView, txtForemanName, txtForemanTelephone);
    }
    // id still holds the id of the lookup that broke out, so the message names exactly that view.
    // For example, a tree without listView yields a message ending in id/listView, and the two
    // TextView ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
