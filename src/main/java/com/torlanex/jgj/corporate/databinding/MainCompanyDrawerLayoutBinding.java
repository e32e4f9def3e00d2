/*
 * Binds the main_company_drawer_layout layout to typed references: an AppSearchEdittextView, an
 * ExpandableListView, three text views and two plain views. inflate() builds the tree and passes
 * its root to bind(), which finds each of the seven views once, in order, and hands them to the
 * private constructor. bind() also accepts a root inflated elsewhere.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.AppSearchEdittextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the main_company_drawer_layout layout that its callers use, each looked up once in bind().
 */
public final class MainCompanyDrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppSearchEdittextView layoutInput;

  @NonNull
  public final ExpandableListView listView;

  /**
   * Bound as a TextView, so the view with id red_btn_layout must be a TextView or a subclass.
   */
  @NonNull
  public final TextView redBtnLayout;

  @NonNull
  public final TextView txtEditor;

  @NonNull
  public final TextView txtReturn;

  @NonNull
  public final View viewBottomDiver;

  @NonNull
  public final View viewNavigationBarBackground;

  /**
   * Parameters come in bind()'s lookup order and are stored as given, since bind() already ruled
   * out null.
   */
  private MainCompanyDrawerLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppSearchEdittextView layoutInput, @NonNull ExpandableListView listView, @NonNull TextView redBtnLayout, @NonNull TextView txtEditor, @NonNull TextView txtReturn, @NonNull View viewBottomDiver, @NonNull View viewNavigationBarBackground) {
    this.rootView = rootView;
    this.layoutInput = layoutInput;
    this.listView = listView;
    this.redBtnLayout = redBtnLayout;
    this.txtEditor = txtEditor;
    this.txtReturn = txtReturn;
    this.viewBottomDiver = viewBottomDiver;
    this.viewNavigationBarBackground = viewNavigationBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCompanyDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and its layout_ attributes are not resolved against
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCompanyDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the layout's root; addView then attaches it,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_company_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCompanyDrawerLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.layout_input;
      AppSearchEdittextView layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.listView;
      // The id name listView is cast to ExpandableListView here, so a plain ListView with this id
      // throws ClassCastException.
      ExpandableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.red_btn_layout;
      TextView redBtnLayout = rootView.findViewById(id);
      if (redBtnLayout == null) {
        break missingId;
      }

      id = R.id.txt_editor;
      TextView txtEditor = rootView.findViewById(id);
      if (txtEditor == null) {
        break missingId;
      }

      id = R.id.txt_return;
      TextView txtReturn = rootView.findViewById(id);
      if (txtReturn == null) {
        break missingId;
      }

      id = R.id.view_bottom_diver;
      View viewBottomDiver = rootView.findViewById(id);
      if (viewBottomDiver == null) {
        break missingId;
      }

      id = R.id.view_navigation_bar_background;
      // This is the last lookup; if it and an earlier view are both missing, the earlier id is the
      // one reported.
      View viewNavigationBarBackground = rootView.findViewById(id);
      if (viewNavigationBarBackground == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout for the
      // cast.
      return new MainCompanyDrawerLayoutBinding((LinearLayout) rootView, layoutInput, listView, redBtnLayout, txtEditor, txtReturn, viewBottomDiver, viewNavigationBarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
