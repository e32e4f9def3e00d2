/*
 * Provides typed fields for the realname_statistics_activity layout: a MultipleStatusView, a
 * SmartRefreshLayoutWrap, an AppSearchEdittextView and a RecyclerView inside a LinearLayout root.
 * inflate builds the view tree and delegates to bind, which can also wrap a root inflated
 * elsewhere. bind checks the four ids one after another and throws with the resource name of the
 * first absent one, so an instance exists only when all four views were found.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.AppSearchEdittextView;
import com.dortario.widget.MultipleStatusView;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the realname_statistics_activity layout that its callers use, each looked up once in bind().
 */
public final class RealnameStatisticsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom widget type; the view with id multiple_view_all must be this class or a subclass or the
   * lookup cast fails.
   */
  @NonNull
  public final MultipleStatusView multipleViewAll;

  @NonNull
  public final SmartRefreshLayoutWrap refreshLayout;

  @NonNull
  public final AppSearchEdittextView searchLayout;

  @NonNull
  public final RecyclerView statisticsRecycle;

  private RealnameStatisticsActivityBinding(@NonNull LinearLayout rootView, @NonNull MultipleStatusView multipleViewAll, @NonNull SmartRefreshLayoutWrap refreshLayout, @NonNull AppSearchEdittextView searchLayout, @NonNull RecyclerView statisticsRecycle) {
    this.rootView = rootView;
    this.multipleViewAll = multipleViewAll;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.statisticsRecycle = statisticsRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element are not turned into layout
   * params and the root stays unattached.
   */
  @NonNull
  public static RealnameStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView after inflation, never inside inflate; attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static RealnameStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.realname_statistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so the four views may sit at any depth
   * under the root.
   */
  @NonNull
  public static RealnameStatisticsActivityBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Example: if multiple_view_all and refresh_layout resolve but search_layout does not, id is
    // R.id.search_layout at the break and statistics_recycle is not looked up.
    missingId: {
      id = R.id.multiple_view_all;
      MultipleStatusView multipleViewAll = rootView.findViewById(id);
      if (multipleViewAll == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayoutWrap refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      AppSearchEdittextView searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.statistics_recycle;
      RecyclerView statisticsRecycle = rootView.findViewById(id);
      if (statisticsRecycle == null) {
        break missingId;
      }

      // Reached only with all four views non-null; the root must be a LinearLayout for the cast.
      return new RealnameStatisticsActivityBinding((LinearLayout) rootView, multipleViewAll, refreshLayout, searchLayout, statisticsRecycle);
    }
    // Builds the message from the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
