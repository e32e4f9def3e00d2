/*
 * Holds typed references to the views of an inflated item_telephone_book tree: a head layout, a
 * call image, a tag container and six text views. The inflate overloads create the tree and pass
 * it to bind(). bind() looks up the nine ids in a fixed order and builds the binding only when all
 * were found. Otherwise it throws a NullPointerException naming the first missing id. The root
 * must be a LinearLayout, since bind() casts it.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_telephone_book layout that its callers use, each looked up once in bind().
 */
public final class ItemTelephoneBookBinding implements ViewBinding {
  /**
   * The object bind() received, cast to LinearLayout; getRoot() returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundeImageHashCodeTextLayout head;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTagOne;

  @NonNull
  public final TextView tvTagThree;

  @NonNull
  public final TextView tvTagTwo;

  /**
   * Private; only bind() creates instances, after each of the nine lookups returned non-null.
   */
  private ItemTelephoneBookBinding(@NonNull LinearLayout rootView, @NonNull RoundeImageHashCodeTextLayout head, @NonNull ImageView imgCall, @NonNull LinearLayout layoutTag, @NonNull TextView tvCatalog, @NonNull TextView tvMark, @NonNull TextView tvName, @NonNull TextView tvTagOne, @NonNull TextView tvTagThree, @NonNull TextView tvTagTwo) {
    this.rootView = rootView;
    this.head = head;
    this.imgCall = imgCall;
    this.layoutTag = layoutTag;
    this.tvCatalog = tvCatalog;
    this.tvMark = tvMark;
    this.tvName = tvName;
    this.tvTagOne = tvTagOne;
    this.tvTagThree = tvTagThree;
    this.tvTagTwo = tvTagTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTelephoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no layout params, and the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTelephoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params. addView does the
    // attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_telephone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTelephoneBookBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups follow the field order, with tv_tag_three checked before tv_tag_two. For example, if
    // both tag views are absent, id stops at tv_tag_three and the message names it.
    missingId: {
      id = R.id.head;
      RoundeImageHashCodeTextLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = rootView.findViewById(id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = rootView.findViewById(id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag_one;
      TextView tvTagOne = rootView.findViewById(id);
      if (tvTagOne == null) {
        break missingId;
      }

      id = R.id.tv_tag_three;
      TextView tvTagThree = rootView.findViewById(id);
      if (tvTagThree == null) {
        break missingId;
      }

      id = R.id.tv_tag_two;
      TextView tvTagTwo = rootView.findViewById(id);
      if (tvTagTwo == null) {
        break missingId;
      }

      return new ItemTelephoneBookBinding((LinearLayout) rootView, head, imgCall, layoutTag, tvCatalog, tvMark, tvName, tvTagOne, tvTagThree, tvTagTwo);
    }
    // Resolves the id left by the failing lookup into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
