/*
 * Wraps an image screen layout with a ConstraintLayout root and one required TouchImageView,
 * ivZoomImg. inflate loads the layout, optionally attaches it, and calls bind, which looks up that
 * single view and either builds the binding or throws with the missing id's resource name.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.utils.widget.TouchImageView;

public final class MineActivityImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView ivZoomImg;

  private MineActivityImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView ivZoomImg) {
    this.rootView = rootView;
    this.ivZoomImg = ivZoomImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent supplies only layout params; addView below attaches,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Even with a single child, the labeled block keeps the same pattern: id is set first, and a
    // failed lookup jumps to the shared error path.
    missingId: {
      id = com.tool.quweitxtxs.R.id.ivZoomImg;
      TouchImageView ivZoomImg = rootView.findViewById(com.tool.quweitxtxs.R.id.ivZoomImg);
      if (ivZoomImg == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the lookup, so a root of another type fails here with
      // a ClassCastException.
      return new MineActivityImgBinding((ConstraintLayout) rootView, ivZoomImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
