/*
 * Binds the scaffold_layout_single_input layout: an AppCompatEditText, a clear image button, a
 * tvCounter text view and a description row holding two text views, all under a LinearLayout root.
 * Both inflate overloads produce the root and pass it to bind. bind checks all six ids in order
 * and either returns a binding whose fields are non-null or throws, naming the first view it
 * cannot find. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

public final class ScaffoldLayoutSingleInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageButton ibClear;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final AppCompatTextView tvCounter;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDescriptionRequired;

  private ScaffoldLayoutSingleInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull AppCompatImageButton ibClear,
      @NonNull LinearLayout llDescription, @NonNull AppCompatTextView tvCounter,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDescriptionRequired) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ibClear = ibClear;
    this.llDescription = llDescription;
    this.tvCounter = tvCounter;
    this.tvDescription = tvDescription;
    this.tvDescriptionRequired = tvDescriptionRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldLayoutSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are left unresolved until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldLayoutSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps root equal to the layout's top
    // LinearLayout. attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.scaffold_layout_single_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldLayoutSingleInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every findViewById, so breaking out of the labeled block leaves it at
    // the first id that returned null. The order is input, clear button, description row, counter,
    // description, then required marker.
    missingId: {
      id = R.id.et_input;
      AppCompatEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ib_clear;
      AppCompatImageButton ibClear = rootView.findViewById(id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      AppCompatTextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_required;
      AppCompatTextView tvDescriptionRequired = rootView.findViewById(id);
      if (tvDescriptionRequired == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ScaffoldLayoutSingleInputBinding((LinearLayout) rootView, etInput, ibClear,
          llDescription, tvCounter, tvDescription, tvDescriptionRequired);
    }
    // Only a break reaches this point. getResourceName gives the full name of the missing id, for
    // example one ending in tv_counter, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
