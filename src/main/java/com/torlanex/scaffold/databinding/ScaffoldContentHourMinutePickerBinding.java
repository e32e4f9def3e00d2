/*
 * Binds the scaffold_content_hour_minute_picker layout: hour and minute RecyclerViews, a divider,
 * a horizontal and a vertical Guideline and a tvHours text view, all under a ConstraintLayout
 * root. Each inflate overload builds the tree and hands the root to bind. bind resolves all six
 * ids before constructing the binding, so a partly bound instance never exists; the first missing
 * view aborts with an exception naming it.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

public final class ScaffoldContentHourMinutePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View igDivider;

  @NonNull
  public final Guideline igGlHorizontal;

  @NonNull
  public final Guideline igGlVertical;

  @NonNull
  public final RecyclerView rvHour;

  @NonNull
  public final RecyclerView rvMinute;

  @NonNull
  public final AppCompatTextView tvHours;

  private ScaffoldContentHourMinutePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View igDivider, @NonNull Guideline igGlHorizontal, @NonNull Guideline igGlVertical,
      @NonNull RecyclerView rvHour, @NonNull RecyclerView rvMinute,
      @NonNull AppCompatTextView tvHours) {
    this.rootView = rootView;
    this.igDivider = igDivider;
    this.igGlHorizontal = igGlHorizontal;
    this.igGlVertical = igGlVertical;
    this.rvHour = rvHour;
    this.rvMinute = rvMinute;
    this.tvHours = tvHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldContentHourMinutePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldContentHourMinutePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached and attached afterwards only on request, so bind always
    // receives the layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.scaffold_content_hour_minute_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldContentHourMinutePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and id always holds the id of the lookup in progress, so a break
    // leaves it at the first missing view.
    missingId: {
      id = R.id.ig_divider;
      View igDivider = rootView.findViewById(id);
      if (igDivider == null) {
        break missingId;
      }

      id = R.id.ig_gl_horizontal;
      Guideline igGlHorizontal = rootView.findViewById(id);
      if (igGlHorizontal == null) {
        break missingId;
      }

      id = R.id.ig_gl_vertical;
      Guideline igGlVertical = rootView.findViewById(id);
      if (igGlVertical == null) {
        break missingId;
      }

      id = R.id.rv_hour;
      RecyclerView rvHour = rootView.findViewById(id);
      if (rvHour == null) {
        break missingId;
      }

      id = R.id.rv_minute;
      RecyclerView rvMinute = rootView.findViewById(id);
      if (rvMinute == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      AppCompatTextView tvHours = rootView.findViewById(id);
      if (tvHours == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other type throws
      // ClassCastException rather than the missing-view error.
      return new ScaffoldContentHourMinutePickerBinding((ConstraintLayout) rootView, igDivider,
          igGlHorizontal, igGlVertical, rvHour, rvMinute, tvHours);
    }
    // The int id is converted to its resource name so the message identifies the absent view, for
    // example one ending in rv_minute if only the minute list is gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
