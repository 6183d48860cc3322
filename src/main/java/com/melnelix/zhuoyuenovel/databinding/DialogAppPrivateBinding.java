/*
 * Holds the views of the dialog_app_private layout on a RelativeLayout root: agree and exit
 * TextViews, a description TextView and a title TextView. inflate creates the tree and passes it
 * to bind. bind checks the four IDs in order and returns the holder only when all resolve. The
 * first missing one ends the search and triggers a NullPointerException with that ID's resource
 * name.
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

public final class DialogAppPrivateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAppPrivateAgree;

  @NonNull
  public final TextView btnAppPrivateExit;

  @NonNull
  public final TextView tvAppPrivateDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogAppPrivateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAppPrivateAgree, @NonNull TextView btnAppPrivateExit,
      @NonNull TextView tvAppPrivateDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAppPrivateAgree = btnAppPrivateAgree;
    this.btnAppPrivateExit = btnAppPrivateExit;
    this.tvAppPrivateDesc = tvAppPrivateDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout parameters are derived from a container. The attach
    // flag is false, so the returned root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Actual attachment is the
    // explicit addView below and requires that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_app_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppPrivateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run agree, exit, description, title. If both agree and title were absent, for
      // example, only the agree ID is reported, because the block is left at the first failure.
      id = R.id.btn_app_private_agree;
      TextView btnAppPrivateAgree = rootView.findViewById(id);
      if (btnAppPrivateAgree == null) {
        break missingId;
      }

      id = R.id.btn_app_private_exit;
      TextView btnAppPrivateExit = rootView.findViewById(id);
      if (btnAppPrivateExit == null) {
        break missingId;
      }

      id = R.id.tv_app_private_desc;
      TextView tvAppPrivateDesc = rootView.findViewById(id);
      if (tvAppPrivateDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root's type. A different root class
      // throws ClassCastException after all four lookups have passed.
      return new DialogAppPrivateBinding((RelativeLayout) rootView, btnAppPrivateAgree,
          btnAppPrivateExit, tvAppPrivateDesc, tvTitle);
    }
    // getResourceName converts the stored int ID into a readable package:type/entry string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
