/*
 * Binds the activity_stock_detail layout to thirty-one typed views under a LinearLayout root.
 * These include a ConstraintLayout, several LinearLayouts, a GridView, a RecyclerView, many
 * TextViews and an included title layout wrapped in NavigationRightTitleBinding. inflate creates
 * the tree and calls bind. bind walks the ids in the same order as the fields and returns a
 * complete binding only if each id resolves. At the first absent id it throws NullPointerException
 * with that id's resource name. The private constructor takes all views positionally, so its
 * argument order must match the fields.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_stock_detail layout that its callers use, each looked up once in bind().
 */
public final class ActivityStockDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout, the only one in this binding. A layout that puts another class under
   * cl_man_for_in makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clManForIn;

  @NonNull
  public final TextView date;

  /**
   * Typed as plain View, like divider3 and modify. Callers must cast for widget-specific methods.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * A GridView, not an image widget. The view under the image id must be a GridView or subclass.
   */
  @NonNull
  public final GridView image;

  @NonNull
  public final LinearLayout l;

  @NonNull
  public final LinearLayout llItemLayout;

  @NonNull
  public final LinearLayout llManForOut;

  @NonNull
  public final LinearLayout llSupplier;

  @NonNull
  public final View modify;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView re;

  @NonNull
  public final TextView recordLayout;

  /**
   * The only RecyclerView here. It stays non-null but has no adapter until a caller sets one.
   */
  @NonNull
  public final RecyclerView recyclerLog;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView size;

  /**
   * A nested binding for the layout included at title_layout. Its children are reached through
   * this object, not by id lookups on the root.
   */
  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvAcceptanceForIn;

  @NonNull
  public final TextView tvBuyerForIn;

  @NonNull
  public final TextView tvManagerForIn;

  @NonNull
  public final TextView tvManagerForOut;

  @NonNull
  public final TextView tvMaterialOrigin;

  @NonNull
  public final TextView tvOwnerChildItemForOut;

  @NonNull
  public final TextView tvOwnerGroupForOut;

  @NonNull
  public final TextView tvOwnerItemForOut;

  @NonNull
  public final TextView tvReceiverForOut;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView type;

  /**
   * The parameters are positional and many share the TextView type. Swapping two of them in bind's
   * call would still compile but would point fields at the wrong views.
   */
  private ActivityStockDetailBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clManForIn, @NonNull TextView date, @NonNull View divider2, @NonNull View divider3, @NonNull GridView image, @NonNull LinearLayout l, @NonNull LinearLayout llItemLayout, @NonNull LinearLayout llManForOut, @NonNull LinearLayout llSupplier, @NonNull View modify, @NonNull TextView name, @NonNull TextView number, @NonNull TextView price, @NonNull TextView re, @NonNull TextView recordLayout, @NonNull RecyclerView recyclerLog, @NonNull TextView remark, @NonNull TextView size, @NonNull NavigationRightTitleBinding titleLayout, @NonNull TextView totalPrice, @NonNull TextView tvAcceptanceForIn, @NonNull TextView tvBuyerForIn, @NonNull TextView tvManagerForIn, @NonNull TextView tvManagerForOut, @NonNull TextView tvMaterialOrigin, @NonNull TextView tvOwnerChildItemForOut, @NonNull TextView tvOwnerGroupForOut, @NonNull TextView tvOwnerItemForOut, @NonNull TextView tvReceiverForOut, @NonNull TextView tvSupplier, @NonNull TextView type) {
    this.rootView = rootView;
    this.clManForIn = clManForIn;
    this.date = date;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.image = image;
    this.l = l;
    this.llItemLayout = llItemLayout;
    this.llManForOut = llManForOut;
    this.llSupplier = llSupplier;
    this.modify = modify;
    this.name = name;
    this.number = number;
    this.price = price;
    this.re = re;
    this.recordLayout = recordLayout;
    this.recyclerLog = recyclerLog;
    this.remark = remark;
    this.size = size;
    this.titleLayout = titleLayout;
    this.totalPrice = totalPrice;
    this.tvAcceptanceForIn = tvAcceptanceForIn;
    this.tvBuyerForIn = tvBuyerForIn;
    this.tvManagerForIn = tvManagerForIn;
    this.tvManagerForOut = tvManagerForOut;
    this.tvMaterialOrigin = tvMaterialOrigin;
    this.tvOwnerChildItemForOut = tvOwnerChildItemForOut;
    this.tvOwnerGroupForOut = tvOwnerGroupForOut;
    this.tvOwnerItemForOut = tvOwnerItemForOut;
    this.tvReceiverForOut = tvReceiverForOut;
    this.tvSupplier = tvSupplier;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent-derived LayoutParams are used when parent is non-null. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups follow the field order. The first null stops the walk, so later views are not
    // fetched and only one missing id is ever reported per call.
    missingId: {
      id = R.id.cl_man_for_in;
      // Fails with ClassCastException if the view under cl_man_for_in is not a ConstraintLayout.
      ConstraintLayout clManForIn = rootView.findViewById(id);
      if (clManForIn == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider2;
      // Fetched as plain View, so any widget class under divider2 is accepted here.
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.image;
      // Fails with ClassCastException if the view under image is not a GridView.
      GridView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l;
      LinearLayout l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.ll_item_layout;
      LinearLayout llItemLayout = rootView.findViewById(id);
      if (llItemLayout == null) {
        break missingId;
      }

      id = R.id.ll_man_for_out;
      LinearLayout llManForOut = rootView.findViewById(id);
      if (llManForOut == null) {
        break missingId;
      }

      id = R.id.ll_supplier;
      LinearLayout llSupplier = rootView.findViewById(id);
      if (llSupplier == null) {
        break missingId;
      }

      id = R.id.modify;
      // Plain View, so any widget class under modify is accepted here.
      View modify = rootView.findViewById(id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.re;
      TextView re = rootView.findViewById(id);
      if (re == null) {
        break missingId;
      }

      id = R.id.record_layout;
      // The view under record_layout is cast to TextView on assignment.
      TextView recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recycler_log;
      // Fails with ClassCastException if the view under recycler_log is not a RecyclerView.
      RecyclerView recyclerLog = rootView.findViewById(id);
      if (recyclerLog == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Only the presence of title_layout is checked here. The included layout's children are
      // resolved by NavigationRightTitleBinding.bind on the next line.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before total_price is looked up. Anything this nested bind throws for the included
      // layout therefore surfaces before the remaining ids are checked.
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      id = R.id.total_price;
      // The lookups resume on the outer root after the nested bind. The order continues
      // total_price, then the tv_ ids, and type last.
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_acceptance_for_in;
      TextView tvAcceptanceForIn = rootView.findViewById(id);
      if (tvAcceptanceForIn == null) {
        break missingId;
      }

      id = R.id.tv_buyer_for_in;
      TextView tvBuyerForIn = rootView.findViewById(id);
      if (tvBuyerForIn == null) {
        break missingId;
      }

      id = R.id.tv_manager_for_in;
      TextView tvManagerForIn = rootView.findViewById(id);
      if (tvManagerForIn == null) {
        break missingId;
      }

      id = R.id.tv_manager_for_out;
      TextView tvManagerForOut = rootView.findViewById(id);
      if (tvManagerForOut == null) {
        break missingId;
      }

      id = R.id.tv_material_origin;
      TextView tvMaterialOrigin = rootView.findViewById(id);
      if (tvMaterialOrigin == null) {
        break missingId;
      }

      id = R.id.tv_owner_child_item_for_out;
      TextView tvOwnerChildItemForOut = rootView.findViewById(id);
      if (tvOwnerChildItemForOut == null) {
        break missingId;
      }

      id = R.id.tv_owner_group_for_out;
      TextView tvOwnerGroupForOut = rootView.findViewById(id);
      if (tvOwnerGroupForOut == null) {
        break missingId;
      }

      id = R.id.tv_owner_item_for_out;
      TextView tvOwnerItemForOut = rootView.findViewById(id);
      if (tvOwnerItemForOut == null) {
        break missingId;
      }

      id = R.id.tv_receiver_for_out;
      TextView tvReceiverForOut = rootView.findViewById(id);
      if (tvReceiverForOut == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = rootView.findViewById(id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.type;
      // The last lookup. Reaching the return below means all thirty-one views were found.
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // binding_titleLayout goes in the titleLayout position, not the raw view. The LinearLayout
      // cast throws ClassCastException if the root has another class.
      return new ActivityStockDetailBinding((LinearLayout) rootView, clManForIn, date, divider2, divider3, image, l, llItemLayout, llManForOut, llSupplier, modify, name, number, price, re, recordLayout, recyclerLog, remark, size, binding_titleLayout, totalPrice, tvAcceptanceForIn, tvBuyerForIn, tvManagerForIn, tvManagerForOut, tvMaterialOrigin, tvOwnerChildItemForOut, tvOwnerGroupForOut, tvOwnerItemForOut, tvReceiverForOut, tvSupplier, type);
    }
    // Example: if only tv_supplier is absent, id equals R.id.tv_supplier and the message ends in
    // id/tv_supplier. The type lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
