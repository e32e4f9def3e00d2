/*
 * Holds the head image and the title and content text views of an inflated
 * item_shaky_show_head_picture tree, whose root is a LinearLayout. The inflate overloads build the
 * tree and pass it to bind(), which collects the three views into the private constructor.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_shaky_show_head_picture layout that its callers use, each looked up once in bind().
 */
public final class ItemShakyShowHeadPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  private ItemShakyShowHeadPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead, @NonNull TextView tvTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShakyShowHeadPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShakyShowHeadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent supplies only layout params. addView attaches the view
    // afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shaky_show_head_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShakyShowHeadPictureBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any lookup or cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // None of the three lookups is checked; each result is stored as returned, so this method
    // raises no missing-id exception.
    ImageView imgHead = rootView.findViewById(R.id.img_head);
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    TextView tvContent = rootView.findViewById(R.id.tv_content);
    // The cast makes a root that is not a LinearLayout fail with ClassCastException.
    return new ItemShakyShowHeadPictureBinding((LinearLayout) rootView, imgHead, tvTitle, tvContent);
  }
}
