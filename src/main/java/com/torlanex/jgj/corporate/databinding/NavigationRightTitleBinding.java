/*
 * Gives typed access to the seven named views of the navigation_right_title layout under a
 * LinearLayout root. Either inflate overload inflates the layout and hands the root to bind, which
 * looks the views up one after another. The first id that finds nothing stops the lookups and is
 * reported in the exception, and only a complete set produces an instance.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the navigation_right_title layout that its callers use, each looked up once in bind().
 */
public final class NavigationRightTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found inside the root by id, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final TextView navigationBottomLine;

  @NonNull
  public final TextView returnText;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView txtEditor;

  private NavigationRightTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutHead, @NonNull TextView navigationBottomLine, @NonNull TextView returnText, @NonNull TextView rightTitle, @NonNull TextView title, @NonNull TextView tvLeft, @NonNull TextView txtEditor) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.navigationBottomLine = navigationBottomLine;
    this.returnText = returnText;
    this.rightTitle = rightTitle;
    this.title = title;
    this.tvLeft = tvLeft;
    this.txtEditor = txtEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationRightTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done here, not by the inflater, so bind always receives the inflated root
   * itself; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static NavigationRightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_right_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order layout_head, navigation_bottom_line, return_text, right_title, title,
   * tv_left, txt_editor, and the first missing one wins. Example: if return_text and tv_left are
   * both absent, the break happens at return_text and only that name appears in the message.
   */
  @NonNull
  public static NavigationRightTitleBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, reaching the throw
    // with id still set.
    missingId: {
      id = R.id.layout_head;
      LinearLayout layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.navigation_bottom_line;
      TextView navigationBottomLine = rootView.findViewById(id);
      if (navigationBottomLine == null) {
        break missingId;
      }

      id = R.id.return_text;
      TextView returnText = rootView.findViewById(id);
      if (returnText == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.txt_editor;
      TextView txtEditor = rootView.findViewById(id);
      if (txtEditor == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new NavigationRightTitleBinding((LinearLayout) rootView, layoutHead, navigationBottomLine, returnText, rightTitle, title, tvLeft, txtEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
