/*
 * Binds the layout_unset_account layout to typed references: a search button, a radio group with
 * left and right buttons, three texts, a line view and a ViewPager. inflate() builds the tree and
 * passes the root to bind(). bind() looks each view up once, in a fixed order, and either returns
 * a complete binding or throws naming the first id it could not find.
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
 * Views of the layout_unset_account layout that its callers use, each looked up once in bind().
 */
public final class LayoutUnsetAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radiobtnLeft;

  @NonNull
  public final RadioButton radiobtnRight;

  @NonNull
  public final TextView txtUnBalanceMoney;

  @NonNull
  public final TextView txtUnBalanceTips;

  @NonNull
  public final TextView txtUnSetAmounts;

  /**
   * Held as a plain View, so bind() does not constrain its class.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments follow the order of the lookups in bind(); there are no checks here because only
   * bind() calls this, after every lookup succeeded.
   */
  private LayoutUnsetAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch, @NonNull RadioGroup radioGroup, @NonNull RadioButton radiobtnLeft, @NonNull RadioButton radiobtnRight, @NonNull TextView txtUnBalanceMoney, @NonNull TextView txtUnBalanceTips, @NonNull TextView txtUnSetAmounts, @NonNull View viewLine1, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.radioGroup = radioGroup;
    this.radiobtnLeft = radiobtnLeft;
    this.radiobtnRight = radiobtnRight;
    this.txtUnBalanceMoney = txtUnBalanceMoney;
    this.txtUnBalanceTips = txtUnBalanceTips;
    this.txtUnSetAmounts = txtUnSetAmounts;
    this.viewLine1 = viewLine1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnsetAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnsetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the return value is the inflated root; the requested attach is
    // done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_unset_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnsetAccountBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A null from any lookup breaks out at once, so the remaining ids are never checked; with both
    // radiobtn_left and viewPager missing, only radiobtn_left is reported.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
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

      id = R.id.txt_un_balance_money;
      TextView txtUnBalanceMoney = rootView.findViewById(id);
      if (txtUnBalanceMoney == null) {
        break missingId;
      }

      id = R.id.txt_un_balance_tips;
      TextView txtUnBalanceTips = rootView.findViewById(id);
      if (txtUnBalanceTips == null) {
        break missingId;
      }

      id = R.id.txt_un_set_amounts;
      TextView txtUnSetAmounts = rootView.findViewById(id);
      if (txtUnSetAmounts == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The assignment casts to ViewPager; a view of another class with this id throws
      // ClassCastException instead of the missing-view exception.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutUnsetAccountBinding((LinearLayout) rootView, btnSearch, radioGroup, radiobtnLeft, radiobtnRight, txtUnBalanceMoney, txtUnBalanceTips, txtUnSetAmounts, viewLine1, viewPager);
    }
    // Only a break reaches here; the name comes from the id stored just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
