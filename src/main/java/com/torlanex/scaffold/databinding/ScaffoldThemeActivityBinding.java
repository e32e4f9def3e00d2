/*
 * Binds sixteen children of the scaffold_theme_activity tree, twelve Buttons and four widgets from
 * the scaffold widget package, to final fields of one holder whose root is a LinearLayout. Either
 * inflate overload inflates that layout and passes it to bind, which searches for each id in
 * alphabetical order and builds the holder only when all sixteen are found. The first missing id
 * ends bind with a NullPointerException carrying its resource name, so no partly bound holder is
 * ever returned.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.torlanex.scaffold.widget.ScaffoldAvatarView;
import com.torlanex.scaffold.widget.ScaffoldHorizontalBubbleProgressBar;
import com.torlanex.scaffold.widget.ScaffoldRangeBar;
import com.torlanex.scaffold.widget.ScaffoldIndexerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_theme_activity layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldThemeActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind after the LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom widget types are taken from findViewById as they stand; a view with this id of another
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ScaffoldAvatarView avatarView;

  @NonNull
  public final Button btContained;

  @NonNull
  public final Button btCrash;

  @NonNull
  public final Button btDatePicker;

  @NonNull
  public final Button btError;

  @NonNull
  public final Button btLaunchWorkTypeSelector;

  @NonNull
  public final Button btNormal;

  @NonNull
  public final Button btPrint;

  @NonNull
  public final Button btShowCardToast;

  @NonNull
  public final Button btShowDialog;

  @NonNull
  public final Button btSingleContainedButtonJustMessage;

  @NonNull
  public final Button btSuccess;

  @NonNull
  public final Button btWarn;

  @NonNull
  public final ScaffoldHorizontalBubbleProgressBar bubbleProgressBar;

  @NonNull
  public final ScaffoldIndexerView indexerView;

  @NonNull
  public final ScaffoldRangeBar rangeBar;

  /**
   * Private; bind is its only caller and passes the sixteen views in the same alphabetical order
   * as its lookups.
   */
  private ScaffoldThemeActivityBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldAvatarView avatarView, @NonNull Button btContained, @NonNull Button btCrash, @NonNull Button btDatePicker, @NonNull Button btError, @NonNull Button btLaunchWorkTypeSelector, @NonNull Button btNormal, @NonNull Button btPrint, @NonNull Button btShowCardToast, @NonNull Button btShowDialog, @NonNull Button btSingleContainedButtonJustMessage, @NonNull Button btSuccess, @NonNull Button btWarn, @NonNull ScaffoldHorizontalBubbleProgressBar bubbleProgressBar, @NonNull ScaffoldIndexerView indexerView, @NonNull ScaffoldRangeBar rangeBar) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btContained = btContained;
    this.btCrash = btCrash;
    this.btDatePicker = btDatePicker;
    this.btError = btError;
    this.btLaunchWorkTypeSelector = btLaunchWorkTypeSelector;
    this.btNormal = btNormal;
    this.btPrint = btPrint;
    this.btShowCardToast = btShowCardToast;
    this.btShowDialog = btShowDialog;
    this.btSingleContainedButtonJustMessage = btSingleContainedButtonJustMessage;
    this.btSuccess = btSuccess;
    this.btWarn = btWarn;
    this.bubbleProgressBar = bubbleProgressBar;
    this.indexerView = indexerView;
    this.rangeBar = rangeBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldThemeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-derived layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldThemeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching happens only on the next
    // line, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.scaffold_theme_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldThemeActivityBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Up to sixteen searches of the tree run in this block; the first null breaks out, so later
    // ids are neither searched nor reported.
    missingId: {
      id = R.id.avatar_view;
      ScaffoldAvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bt_contained;
      Button btContained = rootView.findViewById(id);
      if (btContained == null) {
        break missingId;
      }

      id = R.id.bt_crash;
      Button btCrash = rootView.findViewById(id);
      if (btCrash == null) {
        break missingId;
      }

      id = R.id.bt_date_picker;
      Button btDatePicker = rootView.findViewById(id);
      if (btDatePicker == null) {
        break missingId;
      }

      id = R.id.bt_error;
      Button btError = rootView.findViewById(id);
      if (btError == null) {
        break missingId;
      }

      // Example: if bt_launch_work_type_selector and bt_print are both missing, five lookups
      // succeed, this one breaks out, and the message names bt_launch_work_type_selector.
      id = R.id.bt_launch_work_type_selector;
      Button btLaunchWorkTypeSelector = rootView.findViewById(id);
      if (btLaunchWorkTypeSelector == null) {
        break missingId;
      }

      id = R.id.bt_normal;
      Button btNormal = rootView.findViewById(id);
      if (btNormal == null) {
        break missingId;
      }

      id = R.id.bt_print;
      Button btPrint = rootView.findViewById(id);
      if (btPrint == null) {
        break missingId;
      }

      id = R.id.bt_show_card_toast;
      Button btShowCardToast = rootView.findViewById(id);
      if (btShowCardToast == null) {
        break missingId;
      }

      id = R.id.bt_show_dialog;
      Button btShowDialog = rootView.findViewById(id);
      if (btShowDialog == null) {
        break missingId;
      }

      id = R.id.bt_single_contained_button_just_message;
      Button btSingleContainedButtonJustMessage = rootView.findViewById(id);
      if (btSingleContainedButtonJustMessage == null) {
        break missingId;
      }

      id = R.id.bt_success;
      Button btSuccess = rootView.findViewById(id);
      if (btSuccess == null) {
        break missingId;
      }

      id = R.id.bt_warn;
      Button btWarn = rootView.findViewById(id);
      if (btWarn == null) {
        break missingId;
      }

      // bubble_progress_bar, indexer_view and range_bar sort after every bt_ id, so a missing one
      // is reported only if avatar_view and all twelve Buttons were found.
      id = R.id.bubble_progress_bar;
      ScaffoldHorizontalBubbleProgressBar bubbleProgressBar = rootView.findViewById(id);
      if (bubbleProgressBar == null) {
        break missingId;
      }

      id = R.id.indexer_view;
      ScaffoldIndexerView indexerView = rootView.findViewById(id);
      if (indexerView == null) {
        break missingId;
      }

      id = R.id.range_bar;
      ScaffoldRangeBar rangeBar = rootView.findViewById(id);
      if (rangeBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all
      // sixteen lookups succeeded.
      return new ScaffoldThemeActivityBinding((LinearLayout) rootView, avatarView, btContained, btCrash, btDatePicker, btError, btLaunchWorkTypeSelector, btNormal, btPrint, btShowCardToast, btShowDialog, btSingleContainedButtonJustMessage, btSuccess, btWarn, bubbleProgressBar, indexerView, rangeBar);
    }
    // getResourceName expands the id to its package:type/entry form, so the message ends in id/
    // followed by the entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
