/*
 * Gives typed access to six views of the dialog_share_to_team layout, from a text field and a
 * library grid widget to four text views, with its LinearLayout root. The inflate overloads build
 * the layout and pass its root to bind. bind resolves each id in turn and either returns a fully
 * populated instance or throws NullPointerException naming the first id it could not find. Nothing
 * in an instance changes after construction.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import com.dortario.widget.NineGroupChatGridImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the dialog_share_to_team layout that its callers use, each looked up once in bind().
 */
public final class DialogShareToTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsg;

  /**
   * Declared as the library's NineGroupChatGridImageView, so the view under team_heads must be
   * that class or a subclass.
   */
  @NonNull
  public final NineGroupChatGridImageView teamHeads;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  /**
   * Declared as AppCompatTextView rather than TextView. findViewById is generic, so a view of a
   * different class under tv_group_name fails with ClassCastException at the assignment, not with
   * the missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvGroupName;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private DialogShareToTeamBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsg, @NonNull NineGroupChatGridImageView teamHeads, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvCount, @NonNull AppCompatTextView tvGroupName) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.teamHeads = teamHeads;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareToTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareToTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the new layout rather than at
    // parent. That is why the attach is done by hand below.
    View root = inflater.inflate(R.layout.dialog_share_to_team, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareToTeamBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups run in the order written. Example: if et_msg exists but team_heads does not, id
    // holds R.id.team_heads at the break, and the remaining four lookups never run.
    missingId: {
      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.team_heads;
      NineGroupChatGridImageView teamHeads = rootView.findViewById(id);
      if (teamHeads == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      AppCompatTextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout for this cast to succeed.
      return new DialogShareToTeamBinding((LinearLayout) rootView, etMsg, teamHeads, tvCancel, tvConfirm, tvCount, tvGroupName);
    }
    // Converts the numeric id held in id into its resource name, so the error names the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
