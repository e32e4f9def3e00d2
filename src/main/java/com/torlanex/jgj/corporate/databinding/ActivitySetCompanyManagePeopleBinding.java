/*
 * Gives typed access to two TextViews and a RecyclerView in the activity_set_company_manage_people
 * layout, whose root must be a LinearLayout. inflate creates the tree with an optional parent and
 * passes it to bind. bind checks the three ids in order, then either builds the binding through
 * the private constructor or throws NullPointerException naming the absent id.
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
 * Views of the activity_set_company_manage_people layout that its callers use, each looked up once in bind().
 */
public final class ActivitySetCompanyManagePeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView administratorCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAuthorityDesc;

  /**
   * Only bind calls this, so all three fields are known to be non-null.
   */
  private ActivitySetCompanyManagePeopleBinding(@NonNull LinearLayout rootView, @NonNull TextView administratorCount, @NonNull RecyclerView recyclerView, @NonNull TextView tvAuthorityDesc) {
    this.rootView = rootView;
    this.administratorCount = administratorCount;
    this.recyclerView = recyclerView;
    this.tvAuthorityDesc = tvAuthorityDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetCompanyManagePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetCompanyManagePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed for LayoutParams when not attaching. The separate addView needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_company_manage_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetCompanyManagePeopleBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Order matters for the error: administrator_count is checked first, then recyclerView, then
    // tv_authority_desc. Only the first missing one is reported.
    missingId: {
      id = R.id.administrator_count;
      TextView administratorCount = rootView.findViewById(id);
      if (administratorCount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_authority_desc;
      TextView tvAuthorityDesc = rootView.findViewById(id);
      if (tvAuthorityDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySetCompanyManagePeopleBinding((LinearLayout) rootView, administratorCount, recyclerView, tvAuthorityDesc);
    }
    // Example: with administrator_count present and recyclerView absent, the message ends in
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
