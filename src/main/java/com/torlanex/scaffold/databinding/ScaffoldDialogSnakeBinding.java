/*
 * Binds the three text views of the scaffold_dialog_snake layout to final fields of one holder
 * whose root is a LinearLayout. Inflating through either overload ends in bind, which searches the
 * tree for each id in turn and either builds the holder or throws naming the id it could not find.
 * Fields are fixed at construction, so a holder stays tied to the tree it was bound from.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_dialog_snake layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldDialogSnakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEndInSnake;

  @NonNull
  public final TextView tvStartInSnake;

  @NonNull
  public final TextView tvTitleInSnake;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ScaffoldDialogSnakeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEndInSnake, @NonNull TextView tvStartInSnake, @NonNull TextView tvTitleInSnake) {
    this.rootView = rootView;
    this.tvEndInSnake = tvEndInSnake;
    this.tvStartInSnake = tvStartInSnake;
    this.tvTitleInSnake = tvTitleInSnake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldDialogSnakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldDialogSnakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater, so passing
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.scaffold_dialog_snake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldDialogSnakeBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // With tv_start_in_snake and tv_title_in_snake both missing, tv_end_in_snake is found, the
    // second lookup breaks out, and the message names tv_start_in_snake.
    missingId: {
      id = R.id.tv_end_in_snake;
      TextView tvEndInSnake = rootView.findViewById(id);
      if (tvEndInSnake == null) {
        break missingId;
      }

      id = R.id.tv_start_in_snake;
      TextView tvStartInSnake = rootView.findViewById(id);
      if (tvStartInSnake == null) {
        break missingId;
      }

      id = R.id.tv_title_in_snake;
      TextView tvTitleInSnake = rootView.findViewById(id);
      if (tvTitleInSnake == null) {
        break missingId;
      }

      return new ScaffoldDialogSnakeBinding((LinearLayout) rootView, tvEndInSnake, tvStartInSnake, tvTitleInSnake);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points at
    // one specific id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
