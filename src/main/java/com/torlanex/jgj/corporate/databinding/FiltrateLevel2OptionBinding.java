/*
 * Collects three parts of the filtrate_level2_option layout under its LinearLayout root: a title
 * section bound through IncludeLayoutTitleBinding, a RecyclerView and a library search widget.
 * bind locates the title view, builds the nested binding from it, then finds the other two ids.
 * Any absent id stops it with a NullPointerException naming that id. The inflate overloads only
 * build the view tree and defer to bind.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.AppSearchEdittextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the filtrate_level2_option layout that its callers use, each looked up once in bind().
 */
public final class FiltrateLevel2OptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included title section rather than the View that was found
   * under layout_title.
   */
  @NonNull
  public final IncludeLayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the library's AppSearchEdittextView, so the view under search_layout must be that
   * class or a subclass.
   */
  @NonNull
  public final AppSearchEdittextView searchLayout;

  private FiltrateLevel2OptionBinding(@NonNull LinearLayout rootView, @NonNull IncludeLayoutTitleBinding layoutTitle, @NonNull RecyclerView recyclerView, @NonNull AppSearchEdittextView searchLayout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltrateLevel2OptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the full overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltrateLevel2OptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's root, which bind needs. The
    // attach, if any, happens below.
    View root = inflater.inflate(R.layout.filtrate_level2_option, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltrateLevel2OptionBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.layout_title;
      // Found as a plain View, since only IncludeLayoutTitleBinding.bind below uses it.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before recyclerView is looked up. An exception thrown inside
      // IncludeLayoutTitleBinding.bind leaves this method at once, and recyclerView and
      // search_layout are never searched.
      IncludeLayoutTitleBinding binding_layoutTitle = IncludeLayoutTitleBinding.bind(layoutTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      AppSearchEdittextView searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FiltrateLevel2OptionBinding((LinearLayout) rootView, binding_layoutTitle, recyclerView, searchLayout);
    }
    // Example: if search_layout is absent, id holds R.id.search_layout here, and the title binding
    // already built is discarded with the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
