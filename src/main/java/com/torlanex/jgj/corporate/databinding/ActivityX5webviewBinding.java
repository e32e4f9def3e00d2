/*
 * Binds the activity_x5webview layout, exposing two TextViews (head and tv_close) and an X5WebView
 * under webView, with a LinearLayout as root. inflate creates the views, and bind resolves the
 * three ids in order, building the object only when every one is present.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortario.x5webviews.X5WebView;
import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_x5webview layout that its callers use, each looked up once in bind().
 */
public final class ActivityX5webviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView head;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final X5WebView webView;

  /**
   * Private, and it only stores references; instances come from bind, which has already checked
   * each argument for null.
   */
  private ActivityX5webviewBinding(@NonNull LinearLayout rootView, @NonNull TextView head, @NonNull TextView tvClose, @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.head = head;
    this.tvClose = tvClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5webviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5webviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root itself, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_x5webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5webviewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.head;
      TextView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // This id is the camel-case webView, unlike the snake-case ids above; the R.id constant has
      // to match the layout's id exactly.
      id = R.id.webView;
      X5WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityX5webviewBinding((LinearLayout) rootView, head, tvClose, webView);
    }
    // Example: head present and tv_close missing, so id is R.id.tv_close, webView is never
    // searched, and the message names tv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
