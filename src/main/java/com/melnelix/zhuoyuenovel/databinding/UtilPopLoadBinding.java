/*
 * Wraps the views of the util_pop_load layout: inflate builds the view tree and hands it to bind,
 * which finds the GifView and the TextView by id and keeps them, with the LinearLayout root, in
 * final fields. Callers then reach the loading animation and its text through those fields instead
 * of searching the tree again.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cunoraz.gifview.library.GifView;
import com.melnelix.zhuoyuenovel.R;

public final class UtilPopLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifView ivProgressLoading;

  @NonNull
  public final TextView tvProgressText;

  private UtilPopLoadBinding(@NonNull LinearLayout rootView, @NonNull GifView ivProgressLoading,
      @NonNull TextView tvProgressText) {
    this.rootView = rootView;
    this.ivProgressLoading = ivProgressLoading;
    this.tvProgressText = tvProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilPopLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilPopLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards when asked, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.util_pop_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilPopLoadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one shared error path; id keeps the last
    // id tried, so if the GifView is found but not the text, the message names tv_progress_text.
    missingId: {
      id = R.id.iv_progress_loading;
      GifView ivProgressLoading = rootView.findViewById(id);
      if (ivProgressLoading == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      TextView tvProgressText = rootView.findViewById(id);
      if (tvProgressText == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new UtilPopLoadBinding((LinearLayout) rootView, ivProgressLoading, tvProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
