/*
 * Wraps the delete_addrlist_member view tree and keeps direct references to twelve views: a
 * DrawerLayout, a DrawerLayoutGroupManager, a RecyclerView, a Button, an ImageView, a
 * LinearLayout, four TextViews and two plain Views. Both inflate overloads create the tree and
 * hand its root to bind. bind resolves the twelve ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it builds an immutable
 * holder whose public fields are all non-null, so callers use them without further lookups.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.DrawerLayoutGroupManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the delete_addrlist_member layout that its callers use, each looked up once in bind().
 */
public final class DeleteAddrlistMemberBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound only as a View, so callers that need a more specific type must cast it themselves.
   */
  @NonNull
  public final View arrowTop;

  @NonNull
  public final ImageView imgCloseGroupname;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView instructionsLayout;

  /**
   * Typed as DrawerLayout; the element with id layout_drawer must be one, or a subclass of one, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  /**
   * Typed as DrawerLayoutGroupManager, so the element with id layout_drawer_child must be that
   * class or a subclass of it.
   */
  @NonNull
  public final DrawerLayoutGroupManager layoutDrawerChild;

  @NonNull
  public final LinearLayout layoutProLook;

  /**
   * Bound as a plain View, like arrowTop, with no narrower type checked.
   */
  @NonNull
  public final View pop;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Bound as a TextView, so the element with id recyclerview_bg must be a TextView or a subclass
   * of one.
   */
  @NonNull
  public final TextView recyclerviewBg;

  @NonNull
  public final Button redBtn;

  @NonNull
  public final TextView txtGroupname;

  /**
   * Only bind calls this, after all twelve lookups have returned views.
   */
  private DeleteAddrlistMemberBinding(@NonNull LinearLayout rootView, @NonNull View arrowTop, @NonNull ImageView imgCloseGroupname, @NonNull TextView instructions, @NonNull TextView instructionsLayout, @NonNull DrawerLayout layoutDrawer, @NonNull DrawerLayoutGroupManager layoutDrawerChild, @NonNull LinearLayout layoutProLook, @NonNull View pop, @NonNull RecyclerView recyclerview, @NonNull TextView recyclerviewBg, @NonNull Button redBtn, @NonNull TextView txtGroupname) {
    this.rootView = rootView;
    this.arrowTop = arrowTop;
    this.imgCloseGroupname = imgCloseGroupname;
    this.instructions = instructions;
    this.instructionsLayout = instructionsLayout;
    this.layoutDrawer = layoutDrawer;
    this.layoutDrawerChild = layoutDrawerChild;
    this.layoutProLook = layoutProLook;
    this.pop = pop;
    this.recyclerview = recyclerview;
    this.recyclerviewBg = recyclerviewBg;
    this.redBtn = redBtn;
    this.txtGroupname = txtGroupname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAddrlistMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAddrlistMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.delete_addrlist_member, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so a view inside the drawer is found
   * the same way as a direct child.
   */
  @NonNull
  public static DeleteAddrlistMemberBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The order here decides which id is reported. For example, if recyclerview and redBtn are
    // both absent, the search stops at recyclerview, and redBtn is never looked up.
    missingId: {
      id = R.id.arrow_top;
      View arrowTop = rootView.findViewById(id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.img_close_groupname;
      ImageView imgCloseGroupname = rootView.findViewById(id);
      if (imgCloseGroupname == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = rootView.findViewById(id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.instructions_layout;
      TextView instructionsLayout = rootView.findViewById(id);
      if (instructionsLayout == null) {
        break missingId;
      }

      id = R.id.layout_drawer;
      DrawerLayout layoutDrawer = rootView.findViewById(id);
      if (layoutDrawer == null) {
        break missingId;
      }

      id = R.id.layout_drawer_child;
      DrawerLayoutGroupManager layoutDrawerChild = rootView.findViewById(id);
      if (layoutDrawerChild == null) {
        break missingId;
      }

      id = R.id.layout_pro_look;
      LinearLayout layoutProLook = rootView.findViewById(id);
      if (layoutProLook == null) {
        break missingId;
      }

      id = R.id.pop;
      View pop = rootView.findViewById(id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_bg;
      TextView recyclerviewBg = rootView.findViewById(id);
      if (recyclerviewBg == null) {
        break missingId;
      }

      id = R.id.redBtn;
      Button redBtn = rootView.findViewById(id);
      if (redBtn == null) {
        break missingId;
      }

      id = R.id.txt_groupname;
      TextView txtGroupname = rootView.findViewById(id);
      if (txtGroupname == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a LinearLayout.
      return new DeleteAddrlistMemberBinding((LinearLayout) rootView, arrowTop, imgCloseGroupname, instructions, instructionsLayout, layoutDrawer, layoutDrawerChild, layoutProLook, pop, recyclerview, recyclerviewBg, redBtn, txtGroupname);
    }
    // getResourceName gives the "package:id/entry" form, such as "<package>:id/recyclerview", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
