/*
 * Inflates or wraps the add_labour_group_member view tree and keeps a direct reference to each of
 * its nine views, from the LinearLayout root down to a ViewPager, a RadioGroup with two
 * RadioButtons, two TextViews and a Button. Both inflate overloads create the tree and pass its
 * root to bind. bind looks up every child by id in a fixed order and throws on the first one it
 * cannot find. A returned instance therefore has every public field non-null and final, so callers
 * read views from it without further lookups or null checks.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the add_labour_group_member layout that its callers use, each looked up once in bind().
 */
public final class AddLabourGroupMemberBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out only through getRoot, which returns it as
   * a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RadioGroup navigationView;

  @NonNull
  public final RadioButton radiobtnLeft;

  @NonNull
  public final RadioButton radiobtnRight;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument arrives
   * null.
   */
  private AddLabourGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull LinearLayout llBottom, @NonNull RadioGroup navigationView, @NonNull RadioButton radiobtnLeft, @NonNull RadioButton radiobtnRight, @NonNull TextView tvAddMember, @NonNull TextView tvConfirm, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llBottom = llBottom;
    this.navigationView = navigationView;
    this.radiobtnLeft = radiobtnLeft;
    this.radiobtnRight = radiobtnRight;
    this.tvAddMember = tvAddMember;
    this.tvConfirm = tvConfirm;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root view that was passed to bind, not a copy or a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLabourGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, and
    // the new tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLabourGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root rather than the
    // parent; the parent still supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.add_labour_group_member, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLabourGroupMemberBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each lookup sets id before it searches, and a null result leaves the block at once. For
    // example, if btn_add is found but ll_bottom is not, the search stops there and the error
    // names ll_bottom, even if later views are also absent.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.navigationView;
      RadioGroup navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.radiobtn_left;
      RadioButton radiobtnLeft = rootView.findViewById(id);
      if (radiobtnLeft == null) {
        break missingId;
      }

      id = R.id.radiobtn_right;
      RadioButton radiobtnRight = rootView.findViewById(id);
      if (radiobtnRight == null) {
        break missingId;
      }

      id = R.id.tv_add_member;
      TextView tvAddMember = rootView.findViewById(id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new AddLabourGroupMemberBinding((LinearLayout) rootView, btnAdd, llBottom, navigationView, radiobtnLeft, radiobtnRight, tvAddMember, tvConfirm, viewPager);
    }
    // getResourceName turns the int id into its "package:id/entry" form, such as
    // "<package>:id/ll_bottom", so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
