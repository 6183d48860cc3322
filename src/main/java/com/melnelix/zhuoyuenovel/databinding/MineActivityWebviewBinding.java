/*
 * Looks up the web view screen's root ConstraintLayout, its title view and its WebView by id once
 * and keeps them. inflate always inflates detached and adds the root to the parent itself when
 * asked. bind then finds each required view and throws if one is absent.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class MineActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final WebView mWebView;

  private MineActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a detached root without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root instead of the
    // parent. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.mine_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id set to the view that was
    // missing.
    missingId: {
      id = com.tool.quweitxtxs.R.id.commonTitle;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // The title is an included layout, so it gets its own binding object.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = com.tool.quweitxtxs.R.id.mWebView;
      WebView mWebView = (WebView) rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      // rootView is cast without a check and must be a ConstraintLayout.
      return new MineActivityWebviewBinding((ConstraintLayout) rootView, binding_commonTitle,
          mWebView);
    }
    // For example, if the WebView lookup fails, id still holds mWebView's id and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
