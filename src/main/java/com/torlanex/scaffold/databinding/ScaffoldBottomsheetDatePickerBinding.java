/*
 * Binds the scaffold_bottomsheet_date_picker layout: three RecyclerViews for year, month and day,
 * two divider views and three Guidelines under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind, which requires all eight ids and throws, naming the first one it cannot
 * find. On success every field is final and non-null for the life of the binding.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

public final class ScaffoldBottomsheetDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View igDividerMd;

  @NonNull
  public final View igDividerYm;

  @NonNull
  public final Guideline igGlMd;

  @NonNull
  public final Guideline igGlTw;

  @NonNull
  public final Guideline igGlYm;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final RecyclerView rvYear;

  private ScaffoldBottomsheetDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View igDividerMd, @NonNull View igDividerYm, @NonNull Guideline igGlMd,
      @NonNull Guideline igGlTw, @NonNull Guideline igGlYm, @NonNull RecyclerView rvDay,
      @NonNull RecyclerView rvMonth, @NonNull RecyclerView rvYear) {
    this.rootView = rootView;
    this.igDividerMd = igDividerMd;
    this.igDividerYm = igDividerYm;
    this.igGlMd = igGlMd;
    this.igGlTw = igGlTw;
    this.igGlYm = igGlYm;
    this.rvDay = rvDay;
    this.rvMonth = rvMonth;
    this.rvYear = rvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldBottomsheetDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no resolved layout params from XML until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldBottomsheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added manually, so root is the ConstraintLayout
    // itself whichever flag is passed. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.scaffold_bottomsheet_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldBottomsheetDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break leaves id at the first missing view. The
    // order runs dividers, guidelines, then day, month and year lists.
    missingId: {
      id = R.id.ig_divider_md;
      View igDividerMd = rootView.findViewById(id);
      if (igDividerMd == null) {
        break missingId;
      }

      id = R.id.ig_divider_ym;
      View igDividerYm = rootView.findViewById(id);
      if (igDividerYm == null) {
        break missingId;
      }

      id = R.id.ig_gl_md;
      Guideline igGlMd = rootView.findViewById(id);
      if (igGlMd == null) {
        break missingId;
      }

      id = R.id.ig_gl_tw;
      Guideline igGlTw = rootView.findViewById(id);
      if (igGlTw == null) {
        break missingId;
      }

      id = R.id.ig_gl_ym;
      Guideline igGlYm = rootView.findViewById(id);
      if (igGlYm == null) {
        break missingId;
      }

      id = R.id.rv_day;
      RecyclerView rvDay = rootView.findViewById(id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = rootView.findViewById(id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.rv_year;
      RecyclerView rvYear = rootView.findViewById(id);
      if (rvYear == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another type throws
      // ClassCastException instead of the missing-view error.
      return new ScaffoldBottomsheetDatePickerBinding((ConstraintLayout) rootView, igDividerMd,
          igDividerYm, igGlMd, igGlTw, igGlYm, rvDay, rvMonth, rvYear);
    }
    // Resolving the int id to its resource name makes the exception say which view is absent, for
    // example one ending in rv_month if only that list is gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
