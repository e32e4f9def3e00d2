/*
 * Wraps the fragment_project_intro layout, exposing a MultipleStatusView and a TextView from under
 * a LinearLayout root. The inflate overloads inflate the layout and delegate to bind. bind finds
 * multipleView and then tv_pro_intro, and builds the binding only when both exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.MultipleStatusView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the fragment_project_intro layout that its callers use, each looked up once in bind().
 */
public final class FragmentProjectIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the generic findViewById, so a view of another class under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MultipleStatusView multipleView;

  @NonNull
  public final TextView tvProIntro;

  private FragmentProjectIntroBinding(@NonNull LinearLayout rootView, @NonNull MultipleStatusView multipleView, @NonNull TextView tvProIntro) {
    this.rootView = rootView;
    this.multipleView = multipleView;
    this.tvProIntro = tvProIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_project_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectIntroBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // multipleView is looked up first, so if both ids are absent the message names multipleView.
    missingId: {
      id = R.id.multipleView;
      MultipleStatusView multipleView = rootView.findViewById(id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.tv_pro_intro;
      TextView tvProIntro = rootView.findViewById(id);
      if (tvProIntro == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentProjectIntroBinding((LinearLayout) rootView, multipleView, tvProIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
