/*
 * Collects the views of the activity_material_out_in_flow tree into one holder: six TextViews, a
 * RecyclerView and the nested title binding. inflate builds the tree from the layout resource and
 * forwards it to bind. bind resolves the eight ids in the same order the constructor takes them.
 * It either returns a binding with every field set or throws, naming the first id it could not
 * find, so a binding is never returned with a null field.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_material_out_in_flow layout that its callers use, each looked up once in bind().
 */
public final class ActivityMaterialOutInFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inNumber;

  /**
   * name and type are plain field names that follow the ids name and type; both refer to
   * TextViews, not to the view's own name or class.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView outNumber;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView surplus;

  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  @NonNull
  public final TextView type;

  private ActivityMaterialOutInFlowBinding(@NonNull LinearLayout rootView, @NonNull TextView inNumber, @NonNull TextView name, @NonNull TextView outNumber, @NonNull RecyclerView recyclerView, @NonNull TextView size, @NonNull TextView surplus, @NonNull NavigationRightTitleBinding titleLayout, @NonNull TextView type) {
    this.rootView = rootView;
    this.inNumber = inNumber;
    this.name = name;
    this.outNumber = outNumber;
    this.recyclerView = recyclerView;
    this.size = size;
    this.surplus = surplus;
    this.titleLayout = titleLayout;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialOutInFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // parameters supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialOutInFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_out_in_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialOutInFlowBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.in_number;
      TextView inNumber = rootView.findViewById(id);
      if (inNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.out_number;
      TextView outNumber = rootView.findViewById(id);
      if (outNumber == null) {
        break missingId;
      }

      // The same id may appear in other layouts, but findViewById searches only rootView and its
      // descendants, so it resolves to this tree's list. If this tree held two views with that id,
      // the first one found would be used.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.surplus;
      TextView surplus = rootView.findViewById(id);
      if (surplus == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The LinearLayout cast still throws
      // ClassCastException if the root is some other view type.
      return new ActivityMaterialOutInFlowBinding((LinearLayout) rootView, inNumber, name, outNumber, recyclerView, size, surplus, binding_titleLayout, type);
    }
    // Example: a tree that lacks type but has the other seven views reaches this point with id
    // equal to R.id.type. The message then reads Missing required view with ID: followed by a name
    // of the form package:id/type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
