/*
 * Exposes the button, edit text, list and title bar include of the activity_create_work_team
 * layout as typed fields. The inflate overloads build the view tree and hand its root to bind.
 * bind looks the views up by id in order, wraps the title_layout include in a
 * NavigationRightTitleBinding, and returns a binding only when all four were found; a missing one
 * ends in a NullPointerException naming its id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_create_work_team layout that its callers use, each looked up once in bind().
 */
public final class ActivityCreateWorkTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editGroupName;

  @NonNull
  public final ListView list;

  /**
   * The binding made from the title_layout view, not the view itself.
   */
  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  private ActivityCreateWorkTeamBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull EditText editGroupName, @NonNull ListView list, @NonNull NavigationRightTitleBinding titleLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editGroupName = editGroupName;
    this.list = list;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateWorkTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateWorkTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_work_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateWorkTeamBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_group_name;
      EditText editGroupName = rootView.findViewById(id);
      if (editGroupName == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The include is taken as a plain View and null-checked before it is wrapped, so a missing
      // include is reported under title_layout.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      // The root is cast to LinearLayout only here, after all lookups, so a missing id is reported
      // before any wrong root type.
      return new ActivityCreateWorkTeamBinding((LinearLayout) rootView, btnSave, editGroupName, list, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
