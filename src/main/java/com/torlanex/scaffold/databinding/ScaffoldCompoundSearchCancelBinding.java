/*
 * Binds the search-with-cancel layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate adds the layout's views to parent and then
 * calls bind on parent. As a result getRoot returns that parent, and the four views are found
 * among its descendants. bind throws, naming the first of the cancel button, search field, clear
 * button and search icon that it cannot find.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * 带取消按钮的搜索框<br />
 * 使用了 androidx.appcompat 兼容包
 */

public final class ScaffoldCompoundSearchCancelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * 取消按钮
   */
  @NonNull
  public final AppCompatButton btCancel;

  /**
   * 搜索内容
   */
  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * 清除搜索内容
   */
  @NonNull
  public final AppCompatImageButton ibClear;

  /**
   * 搜索框的图标
   */
  @NonNull
  public final AppCompatImageView ivSearch;

  private ScaffoldCompoundSearchCancelBinding(@NonNull View rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageButton ibClear, @NonNull AppCompatImageView ivSearch) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.etSearch = etSearch;
    this.ibClear = ibClear;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldCompoundSearchCancelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout's views have nowhere else to go; null fails here with
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the views to parent. Its return
    // value is unused because bind searches parent itself.
    inflater.inflate(R.layout.scaffold_compound_search_cancel, parent);
    return bind(parent);
  }

  @NonNull
  public static ScaffoldCompoundSearchCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view findViewById
    // returned null for.
    missingId: {
      id = R.id.bt_cancel;
      AppCompatButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ib_clear;
      AppCompatImageButton ibClear = rootView.findViewById(id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type can serve as the root here.
      return new ScaffoldCompoundSearchCancelBinding(rootView, btCancel, etSearch, ibClear,
          ivSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
