/*
 * Gives typed access to the mine_recycle_item_pay_way layout: two image views and a text view
 * under a ConstraintLayout root. Inflation through either overload ends in bind, as does binding a
 * root made elsewhere. bind fills the three fields in order and returns a binding only when none
 * is null. Otherwise it throws with the missing view's resource name.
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

public final class MineRecycleItemPayWayBinding implements ViewBinding {
  /**
   * The root given to bind, private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final ImageView ivPaySelect;

  @NonNull
  public final TextView tvPayContent;

  private MineRecycleItemPayWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPayIcon, @NonNull ImageView ivPaySelect,
      @NonNull TextView tvPayContent) {
    this.rootView = rootView;
    this.ivPayIcon = ivPayIcon;
    this.ivPaySelect = ivPaySelect;
    this.tvPayContent = tvPayContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineRecycleItemPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the tree detached and without the XML root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineRecycleItemPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, because inflating with true would return the parent
    // instead of this item's root.
    View root = inflater.inflate(R.layout.mine_recycle_item_pay_way, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineRecycleItemPayWayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path, and id still holds the view just searched
    // for. If ivPayIcon is found but ivPaySelect is not, that id is ivPaySelect's.
    missingId: {
      id = com.tool.quweitxtxs.R.id.ivPayIcon;
      ImageView ivPayIcon = rootView.findViewById(com.tool.quweitxtxs.R.id.ivPayIcon);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.ivPaySelect;
      ImageView ivPaySelect = rootView.findViewById(com.tool.quweitxtxs.R.id.ivPaySelect);
      if (ivPaySelect == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvPayContent;
      TextView tvPayContent = rootView.findViewById(com.tool.quweitxtxs.R.id.tvPayContent);
      if (tvPayContent == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException for any other.
      return new MineRecycleItemPayWayBinding((ConstraintLayout) rootView, ivPayIcon, ivPaySelect,
          tvPayContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
