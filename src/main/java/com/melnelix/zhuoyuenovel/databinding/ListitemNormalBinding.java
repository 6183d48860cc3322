/*
 * Wraps a list-item layout with a RelativeLayout root and a single required text view, textIdle.
 * inflate loads the layout, optionally adds it to a parent, and hands the root to bind, which
 * looks up that one child or throws.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class ListitemNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textIdle;

  private ListitemNormalBinding(@NonNull RelativeLayout rootView, @NonNull TextView textIdle) {
    this.rootView = rootView;
    this.textIdle = textIdle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_normal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNormalBinding bind(@NonNull View rootView) {
    // With only one required child, the lookup and error path are written inline instead of
    // through a labeled block.
    TextView textIdle = rootView.findViewById(R.id.text_idle);
    if (textIdle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_idle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast happens after the lookup, so a non-RelativeLayout root with the child present fails
    // with a ClassCastException.
    return new ListitemNormalBinding((RelativeLayout) rootView, textIdle);
  }
}
