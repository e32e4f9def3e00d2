/*
 * Gives typed access to twenty-four views of one layout: four EditTexts, five ImageViews, five
 * TextViews, six LinearLayouts, three plain Views and a NestedScrollView. Instances are made only
 * in bind: inflate builds the tree and calls it, and bind checks all twenty-four ids in
 * alphabetical order. It throws a NullPointerException naming the first absent id, so a returned
 * binding always holds every view, in final fields that callers use directly.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_add_member layout that its callers use, each looked up once in bind().
 */
public final class ActivityAddMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed LinearLayout because bind casts the root it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMark;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneOne;

  @NonNull
  public final EditText etPhoneTwo;

  /**
   * Declared as TextView, not ImageView; bind assigns the img_add_phone lookup to a TextView, so
   * the layout must put a TextView or a subclass of it at that id, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView imgAddPhone;

  @NonNull
  public final ImageView imgGroupOneDel;

  @NonNull
  public final ImageView imgGroupThreeDel;

  @NonNull
  public final ImageView imgGroupTwoDel;

  @NonNull
  public final ImageView imgPhoneOneDel;

  @NonNull
  public final ImageView imgPhoneTwoDel;

  /**
   * Also a TextView, with the same type rule as imgAddPhone.
   */
  @NonNull
  public final TextView imgSelectGroup;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutGroupOne;

  @NonNull
  public final LinearLayout layoutGroupThree;

  @NonNull
  public final LinearLayout layoutGroupTwo;

  @NonNull
  public final LinearLayout layoutPhoneOne;

  @NonNull
  public final LinearLayout layoutPhoneTwo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvGroupOne;

  @NonNull
  public final TextView tvGroupThree;

  @NonNull
  public final TextView tvGroupTwo;

  /**
   * Plain View, so bind accepts a view of any class at view_line_one; the same holds for the other
   * two line fields.
   */
  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineThree;

  @NonNull
  public final View viewLineTwo;

  /**
   * Private, and filled only from bind. Many parameters share a type (four EditTexts, five
   * TextViews, five ImageViews, six LinearLayouts besides the root, three Views), so a swapped
   * argument would still compile; the call in bind passes them in the order the fields are
   * declared.
   */
  private ActivityAddMemberBinding(@NonNull LinearLayout rootView, @NonNull EditText etMark, @NonNull EditText etName, @NonNull EditText etPhoneOne, @NonNull EditText etPhoneTwo, @NonNull TextView imgAddPhone, @NonNull ImageView imgGroupOneDel, @NonNull ImageView imgGroupThreeDel, @NonNull ImageView imgGroupTwoDel, @NonNull ImageView imgPhoneOneDel, @NonNull ImageView imgPhoneTwoDel, @NonNull TextView imgSelectGroup, @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutGroupOne, @NonNull LinearLayout layoutGroupThree, @NonNull LinearLayout layoutGroupTwo, @NonNull LinearLayout layoutPhoneOne, @NonNull LinearLayout layoutPhoneTwo, @NonNull NestedScrollView scrollView, @NonNull TextView tvGroupOne, @NonNull TextView tvGroupThree, @NonNull TextView tvGroupTwo, @NonNull View viewLineOne, @NonNull View viewLineThree, @NonNull View viewLineTwo) {
    this.rootView = rootView;
    this.etMark = etMark;
    this.etName = etName;
    this.etPhoneOne = etPhoneOne;
    this.etPhoneTwo = etPhoneTwo;
    this.imgAddPhone = imgAddPhone;
    this.imgGroupOneDel = imgGroupOneDel;
    this.imgGroupThreeDel = imgGroupThreeDel;
    this.imgGroupTwoDel = imgGroupTwoDel;
    this.imgPhoneOneDel = imgPhoneOneDel;
    this.imgPhoneTwoDel = imgPhoneTwoDel;
    this.imgSelectGroup = imgSelectGroup;
    this.layoutConfirm = layoutConfirm;
    this.layoutGroupOne = layoutGroupOne;
    this.layoutGroupThree = layoutGroupThree;
    this.layoutGroupTwo = layoutGroupTwo;
    this.layoutPhoneOne = layoutPhoneOne;
    this.layoutPhoneTwo = layoutPhoneTwo;
    this.scrollView = scrollView;
    this.tvGroupOne = tvGroupOne;
    this.tvGroupThree = tvGroupThree;
    this.tvGroupTwo = tvGroupTwo;
    this.viewLineOne = viewLineOne;
    this.viewLineThree = viewLineThree;
    this.viewLineTwo = viewLineTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters; attaching, if asked for, is the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMemberBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.et_mark;
      // findViewById searches rootView itself as well as its descendants, so an id set on the root
      // would also match.
      EditText etMark = rootView.findViewById(id);
      if (etMark == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_one;
      EditText etPhoneOne = rootView.findViewById(id);
      if (etPhoneOne == null) {
        break missingId;
      }

      id = R.id.et_phone_two;
      EditText etPhoneTwo = rootView.findViewById(id);
      if (etPhoneTwo == null) {
        break missingId;
      }

      id = R.id.img_add_phone;
      TextView imgAddPhone = rootView.findViewById(id);
      if (imgAddPhone == null) {
        break missingId;
      }

      // Numbered ids are checked one, three, two here and in the layout_group, tv_group and
      // view_line lookups, following alphabetical order; this order decides which id is named when
      // several are missing.
      id = R.id.img_group_one_del;
      ImageView imgGroupOneDel = rootView.findViewById(id);
      if (imgGroupOneDel == null) {
        break missingId;
      }

      id = R.id.img_group_three_del;
      ImageView imgGroupThreeDel = rootView.findViewById(id);
      if (imgGroupThreeDel == null) {
        break missingId;
      }

      id = R.id.img_group_two_del;
      ImageView imgGroupTwoDel = rootView.findViewById(id);
      if (imgGroupTwoDel == null) {
        break missingId;
      }

      id = R.id.img_phone_one_del;
      ImageView imgPhoneOneDel = rootView.findViewById(id);
      if (imgPhoneOneDel == null) {
        break missingId;
      }

      id = R.id.img_phone_two_del;
      ImageView imgPhoneTwoDel = rootView.findViewById(id);
      if (imgPhoneTwoDel == null) {
        break missingId;
      }

      id = R.id.img_select_group;
      TextView imgSelectGroup = rootView.findViewById(id);
      if (imgSelectGroup == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_group_one;
      LinearLayout layoutGroupOne = rootView.findViewById(id);
      if (layoutGroupOne == null) {
        break missingId;
      }

      id = R.id.layout_group_three;
      LinearLayout layoutGroupThree = rootView.findViewById(id);
      if (layoutGroupThree == null) {
        break missingId;
      }

      id = R.id.layout_group_two;
      LinearLayout layoutGroupTwo = rootView.findViewById(id);
      if (layoutGroupTwo == null) {
        break missingId;
      }

      id = R.id.layout_phone_one;
      LinearLayout layoutPhoneOne = rootView.findViewById(id);
      if (layoutPhoneOne == null) {
        break missingId;
      }

      id = R.id.layout_phone_two;
      LinearLayout layoutPhoneTwo = rootView.findViewById(id);
      if (layoutPhoneTwo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_group_one;
      TextView tvGroupOne = rootView.findViewById(id);
      if (tvGroupOne == null) {
        break missingId;
      }

      id = R.id.tv_group_three;
      TextView tvGroupThree = rootView.findViewById(id);
      if (tvGroupThree == null) {
        break missingId;
      }

      id = R.id.tv_group_two;
      TextView tvGroupTwo = rootView.findViewById(id);
      if (tvGroupTwo == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      View viewLineOne = rootView.findViewById(id);
      if (viewLineOne == null) {
        break missingId;
      }

      id = R.id.view_line_three;
      View viewLineThree = rootView.findViewById(id);
      if (viewLineThree == null) {
        break missingId;
      }

      id = R.id.view_line_two;
      View viewLineTwo = rootView.findViewById(id);
      if (viewLineTwo == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view; the root is cast to
      // LinearLayout at this point, so a root of another type fails with ClassCastException after
      // the lookups.
      return new ActivityAddMemberBinding((LinearLayout) rootView, etMark, etName, etPhoneOne, etPhoneTwo, imgAddPhone, imgGroupOneDel, imgGroupThreeDel, imgGroupTwoDel, imgPhoneOneDel, imgPhoneTwoDel, imgSelectGroup, layoutConfirm, layoutGroupOne, layoutGroupThree, layoutGroupTwo, layoutPhoneOne, layoutPhoneTwo, scrollView, tvGroupOne, tvGroupThree, tvGroupTwo, viewLineOne, viewLineThree, viewLineTwo);
    }
    // Example: if et_phone_two and tv_group_one are both absent, the break at et_phone_two comes
    // first, so only that name appears in the message and tv_group_one is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
