/*
 * Gives typed access to 36 views of the activity_personnel_detail_edit layout under a LinearLayout
 * root. Among them are EditTexts, two RoundeImageHashCodeTextLayout views, ImageViews,
 * LinearLayout containers, TextViews and plain divider-style views. inflate creates the tree and
 * hands it to bind, which resolves each id in a fixed order and builds the instance only when all
 * 36 are present. If any lookup returns null, bind stops there and throws a NullPointerException
 * carrying that id's resource name. Every field is final, so an instance reflects only the tree it
 * was built from.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_personnel_detail_edit layout that its callers use, each looked up once in bind().
 */
public final class ActivityPersonnelDetailEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four EditText fields, etMark, etName, etPhone and etPhoneTwo, sit alongside TextView fields
   * with similar names. They are separate views with separate ids.
   */
  @NonNull
  public final EditText etMark;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneTwo;

  /**
   * head and headEdit share the RoundeImageHashCodeTextLayout type but come from different ids, so
   * each must exist in the layout.
   */
  @NonNull
  public final RoundeImageHashCodeTextLayout head;

  @NonNull
  public final RoundeImageHashCodeTextLayout headEdit;

  /**
   * The eight ImageView fields are each resolved from a distinct img_ id. None is optional.
   */
  @NonNull
  public final ImageView imgAddPhone;

  @NonNull
  public final ImageView imgCall;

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

  @NonNull
  public final ImageView imgSelectGroup;

  /**
   * The ten layout fields are LinearLayout containers. Each must be a LinearLayout or subclass in
   * the XML for the typed lookup to succeed.
   */
  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final LinearLayout layoutGroupOne;

  @NonNull
  public final LinearLayout layoutGroupThree;

  @NonNull
  public final LinearLayout layoutGroupTwo;

  @NonNull
  public final LinearLayout layoutMark;

  @NonNull
  public final LinearLayout layoutNormal;

  @NonNull
  public final LinearLayout layoutPhoneOne;

  @NonNull
  public final LinearLayout layoutPhoneTwo;

  @NonNull
  public final TextView tvGroupOne;

  @NonNull
  public final TextView tvGroupThree;

  @NonNull
  public final TextView tvGroupTwo;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNormalGroupName;

  @NonNull
  public final TextView tvNormalName;

  @NonNull
  public final TextView tvPhoneOne;

  @NonNull
  public final TextView tvPhoneTwo;

  /**
   * viewEmpty and the three viewLine fields are typed only as View, so any element type in the
   * layout satisfies them.
   */
  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineThree;

  @NonNull
  public final View viewLineTwo;

  /**
   * Private; bind() is the only caller and passes arguments in the same order as these parameters.
   * Adding a view means updating the fields, this signature, the assignments and that call
   * together.
   */
  private ActivityPersonnelDetailEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etMark, @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etPhoneTwo, @NonNull RoundeImageHashCodeTextLayout head, @NonNull RoundeImageHashCodeTextLayout headEdit, @NonNull ImageView imgAddPhone, @NonNull ImageView imgCall, @NonNull ImageView imgGroupOneDel, @NonNull ImageView imgGroupThreeDel, @NonNull ImageView imgGroupTwoDel, @NonNull ImageView imgPhoneOneDel, @NonNull ImageView imgPhoneTwoDel, @NonNull ImageView imgSelectGroup, @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutGroup, @NonNull LinearLayout layoutGroupOne, @NonNull LinearLayout layoutGroupThree, @NonNull LinearLayout layoutGroupTwo, @NonNull LinearLayout layoutMark, @NonNull LinearLayout layoutNormal, @NonNull LinearLayout layoutPhoneOne, @NonNull LinearLayout layoutPhoneTwo, @NonNull TextView tvGroupOne, @NonNull TextView tvGroupThree, @NonNull TextView tvGroupTwo, @NonNull TextView tvMark, @NonNull TextView tvNormalGroupName, @NonNull TextView tvNormalName, @NonNull TextView tvPhoneOne, @NonNull TextView tvPhoneTwo, @NonNull View viewEmpty, @NonNull View viewLineOne, @NonNull View viewLineThree, @NonNull View viewLineTwo) {
    this.rootView = rootView;
    this.etMark = etMark;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPhoneTwo = etPhoneTwo;
    this.head = head;
    this.headEdit = headEdit;
    this.imgAddPhone = imgAddPhone;
    this.imgCall = imgCall;
    this.imgGroupOneDel = imgGroupOneDel;
    this.imgGroupThreeDel = imgGroupThreeDel;
    this.imgGroupTwoDel = imgGroupTwoDel;
    this.imgPhoneOneDel = imgPhoneOneDel;
    this.imgPhoneTwoDel = imgPhoneTwoDel;
    this.imgSelectGroup = imgSelectGroup;
    this.layoutConfirm = layoutConfirm;
    this.layoutEdit = layoutEdit;
    this.layoutGroup = layoutGroup;
    this.layoutGroupOne = layoutGroupOne;
    this.layoutGroupThree = layoutGroupThree;
    this.layoutGroupTwo = layoutGroupTwo;
    this.layoutMark = layoutMark;
    this.layoutNormal = layoutNormal;
    this.layoutPhoneOne = layoutPhoneOne;
    this.layoutPhoneTwo = layoutPhoneTwo;
    this.tvGroupOne = tvGroupOne;
    this.tvGroupThree = tvGroupThree;
    this.tvGroupTwo = tvGroupTwo;
    this.tvMark = tvMark;
    this.tvNormalGroupName = tvNormalGroupName;
    this.tvNormalName = tvNormalName;
    this.tvPhoneOne = tvPhoneOne;
    this.tvPhoneTwo = tvPhoneTwo;
    this.viewEmpty = viewEmpty;
    this.viewLineOne = viewLineOne;
    this.viewLineThree = viewLineThree;
    this.viewLineTwo = viewLineTwo;
  }

  /**
   * Returns the LinearLayout that bind() received, unchanged.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root's layout_ attributes are not applied, and the caller must
   * add the returned view to a container itself.
   */
  @NonNull
  public static ActivityPersonnelDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so its return value is always the layout's own root,
   * which bind() then casts to LinearLayout.
   */
  @NonNull
  public static ActivityPersonnelDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personnel_detail_edit, parent, false);
    // Requires a non-null parent, because addView is called on it directly. The attach happens
    // before bind(), so a later lookup failure leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any view tree containing these ids, not only one from inflate. The root still has to
   * be a LinearLayout.
   */
  @NonNull
  public static ActivityPersonnelDetailEditBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A break leaves this block and reaches the error code after it. The only other exit is the
    // return at its end.
    missingId: {
      // Lookups follow alphabetical field order, starting at et_mark, so a layout missing several
      // ids reports the earliest in this sequence.
      id = R.id.et_mark;
      EditText etMark = rootView.findViewById(id);
      if (etMark == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_two;
      EditText etPhoneTwo = rootView.findViewById(id);
      if (etPhoneTwo == null) {
        break missingId;
      }

      // The ids head and head_edit have no widget prefix, unlike most ids here, so renaming them
      // in the layout needs a matching change here.
      id = R.id.head;
      RoundeImageHashCodeTextLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_edit;
      RoundeImageHashCodeTextLayout headEdit = rootView.findViewById(id);
      if (headEdit == null) {
        break missingId;
      }

      id = R.id.img_add_phone;
      ImageView imgAddPhone = rootView.findViewById(id);
      if (imgAddPhone == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_group_one_del;
      ImageView imgGroupOneDel = rootView.findViewById(id);
      if (imgGroupOneDel == null) {
        break missingId;
      }

      // Alphabetical order puts the three lookup before the two lookup, so when both are missing
      // the error names img_group_three_del.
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
      ImageView imgSelectGroup = rootView.findViewById(id);
      if (imgSelectGroup == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_group;
      LinearLayout layoutGroup = rootView.findViewById(id);
      if (layoutGroup == null) {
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

      id = R.id.layout_mark;
      LinearLayout layoutMark = rootView.findViewById(id);
      if (layoutMark == null) {
        break missingId;
      }

      id = R.id.layout_normal;
      LinearLayout layoutNormal = rootView.findViewById(id);
      if (layoutNormal == null) {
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

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_normal_group_name;
      TextView tvNormalGroupName = rootView.findViewById(id);
      if (tvNormalGroupName == null) {
        break missingId;
      }

      id = R.id.tv_normal_name;
      TextView tvNormalName = rootView.findViewById(id);
      if (tvNormalName == null) {
        break missingId;
      }

      id = R.id.tv_phone_one;
      TextView tvPhoneOne = rootView.findViewById(id);
      if (tvPhoneOne == null) {
        break missingId;
      }

      id = R.id.tv_phone_two;
      TextView tvPhoneTwo = rootView.findViewById(id);
      if (tvPhoneTwo == null) {
        break missingId;
      }

      // The last four lookups resolve plain Views. Their order, view_line_three before
      // view_line_two, again follows the alphabet.
      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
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

      // Reached only after all 36 lookups succeed. The cast throws ClassCastException if the root
      // element is not a LinearLayout.
      return new ActivityPersonnelDetailEditBinding((LinearLayout) rootView, etMark, etName, etPhone, etPhoneTwo, head, headEdit, imgAddPhone, imgCall, imgGroupOneDel, imgGroupThreeDel, imgGroupTwoDel, imgPhoneOneDel, imgPhoneTwoDel, imgSelectGroup, layoutConfirm, layoutEdit, layoutGroup, layoutGroupOne, layoutGroupThree, layoutGroupTwo, layoutMark, layoutNormal, layoutPhoneOne, layoutPhoneTwo, tvGroupOne, tvGroupThree, tvGroupTwo, tvMark, tvNormalGroupName, tvNormalName, tvPhoneOne, tvPhoneTwo, viewEmpty, viewLineOne, viewLineThree, viewLineTwo);
    }
    // Example: if every id resolves except layout_mark, the break leaves id equal to
    // R.id.layout_mark, and getResourceName gives it in package:id/layout_mark form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with the id's name at bind time keeps a layout mismatch from surfacing later as an
    // unexplained null when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
