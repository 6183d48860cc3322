/*
 * Binds the title bar layout: a ConstraintLayout root holding a background ConstraintLayout, a
 * back ImageView and two title TextViews. inflate inflates and then binds. bind resolves clBg,
 * ivBack, tvTitleCenter and tvTitleEndGray in that order. It builds the holder only when every one
 * is present, so callers can use the fields without null checks.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class CommonTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvTitleEndGray;

  private CommonTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
      @NonNull ImageView ivBack, @NonNull TextView tvTitleCenter,
      @NonNull TextView tvTitleEndGray) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivBack = ivBack;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleEndGray = tvTitleEndGray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, the view is
    // added explicitly, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clBg is found by ID like the other views. Because findViewById also tests the view it is
      // called on, it would return the root if the root carried this ID.
      id = R.id.clBg;
      ConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      // ivBack and tvTitleCenter use IDs from com.tool.quweitxtxs.R; clBg and tvTitleEndGray use
      // this package's R.
      id = com.tool.quweitxtxs.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvTitleCenter;
      TextView tvTitleCenter = rootView.findViewById(id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tvTitleEndGray;
      TextView tvTitleEndGray = rootView.findViewById(id);
      if (tvTitleEndGray == null) {
        break missingId;
      }

      return new CommonTitleBinding((ConstraintLayout) rootView, clBg, ivBack, tvTitleCenter,
          tvTitleEndGray);
    }
    // Only the first missing ID is named. Later lookups never ran, so any further absent views
    // show up only once this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
