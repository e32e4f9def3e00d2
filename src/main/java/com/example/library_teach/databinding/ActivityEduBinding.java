/*
 * Holds the activity_edu view tree: the root LinearLayout, an arrow View and three TextViews. Both
 * inflate overloads end in bind. bind looks each id up once in order and throws at the first one
 * missing, naming its resource. Every field is final, so a binding stays tied to the one tree it
 * was built from.
 */
package com.example.library_teach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.library_teach.R;

/**
 * Views of the activity_edu layout that its callers use, each looked up once in bind().
 */
public final class ActivityEduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so arrow_top may be any widget type.
   */
  @NonNull
  public final View arrowTop;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView instructionsLayout;

  @NonNull
  public final TextView pop;

  /**
   * Private, so every instance comes through bind, which has already checked each view for null.
   */
  private ActivityEduBinding(@NonNull LinearLayout rootView, @NonNull View arrowTop, @NonNull TextView instructions, @NonNull TextView instructionsLayout, @NonNull TextView pop) {
    this.rootView = rootView;
    this.arrowTop = arrowTop;
    this.instructions = instructions;
    this.instructionsLayout = instructionsLayout;
    this.pop = pop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root itself is returned; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_edu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A labelled block: the first failed lookup breaks out to the exception below, with id still
    // naming that view.
    missingId: {
      id = R.id.arrow_top;
      View arrowTop = rootView.findViewById(id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = rootView.findViewById(id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.instructions_layout;
      // Declared as a TextView, so the view with this id must be one, or the cast fails.
      TextView instructionsLayout = rootView.findViewById(id);
      if (instructionsLayout == null) {
        break missingId;
      }

      id = R.id.pop;
      TextView pop = rootView.findViewById(id);
      if (pop == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityEduBinding((LinearLayout) rootView, arrowTop, instructions, instructionsLayout, pop);
    }
    // For example, a missing pop view puts its full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
