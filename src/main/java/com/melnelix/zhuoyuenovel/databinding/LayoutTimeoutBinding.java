/*
 * Wraps the layout_timeout layout, exposing its root LinearLayout as both getRoot() and llTimeout.
 * The inflate overloads inflate detached, attach to the parent by hand when requested, and then
 * call bind. bind rejects null and casts the root.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class LayoutTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTimeout;

  private LayoutTimeoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTimeout) {
    this.rootView = rootView;
    this.llTimeout = llTimeout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; passing parent while inflating
    // still gives the root matching layout params.
    View root = inflater.inflate(R.layout.layout_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeoutBinding bind(@NonNull View rootView) {
    // Prevents a holder whose fields are null, which casting a null root would otherwise allow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed, because llTimeout is the root; only a LinearLayout root passes this
    // cast.
    LinearLayout llTimeout = (LinearLayout) rootView;

    return new LayoutTimeoutBinding((LinearLayout) rootView, llTimeout);
  }
}
