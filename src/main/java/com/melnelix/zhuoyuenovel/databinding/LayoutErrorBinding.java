/*
 * Wraps the layout_error layout, whose root LinearLayout has no bound children. bind simply casts
 * the root and stores it both as rootView and as llError. The inflate overloads inflate detached,
 * optionally add the root to the parent, then bind.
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

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llError) {
    this.rootView = rootView;
    this.llError = llError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // A null cast would not throw, so this explicit check stops a holder with null fields from
    // being built despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llError and the root are one object; a root that is not a LinearLayout fails here with
    // ClassCastException.
    LinearLayout llError = (LinearLayout) rootView;

    return new LayoutErrorBinding((LinearLayout) rootView, llError);
  }
}
