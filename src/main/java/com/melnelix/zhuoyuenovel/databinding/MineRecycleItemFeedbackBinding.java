/*
 * Wraps the mine_recycle_item_feedback layout in a binding whose five public fields hold two image
 * views and three text views from one inflated tree. Callers either inflate through one of the two
 * inflate overloads or pass an existing root to bind, and both paths converge on bind. bind
 * resolves the children one at a time in declaration order and reaches the private constructor
 * only if all five are non-null. A missing child turns into a NullPointerException that carries
 * that child's resource name, so a layout that drifts from this class fails on the first bind.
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

public final class MineRecycleItemFeedbackBinding implements ViewBinding {
  /**
   * Private root of the tree; getRoot is its only accessor, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMyMsg;

  @NonNull
  public final ImageView ivSystemMsg;

  @NonNull
  public final TextView tvMyMsg;

  @NonNull
  public final TextView tvSystemMsg;

  @NonNull
  public final TextView tvTime;

  private MineRecycleItemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMyMsg, @NonNull ImageView ivSystemMsg, @NonNull TextView tvMyMsg,
      @NonNull TextView tvSystemMsg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMyMsg = ivMyMsg;
    this.ivSystemMsg = ivSystemMsg;
    this.tvMyMsg = tvMyMsg;
    this.tvSystemMsg = tvSystemMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineRecycleItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container, so the new tree is not attached and its root
    // layout parameters from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineRecycleItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout parameters; attaching here would make
    // the inflater return the parent rather than the item root.
    View root = inflater.inflate(R.layout.mine_recycle_item_feedback, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineRecycleItemFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the error path, with id still
    // holding the lookup that failed. For example, if ivMyMsg and ivSystemMsg resolve but tvMyMsg
    // does not, id holds tvMyMsg's id.
    missingId: {
      id = com.tool.quweitxtxs.R.id.ivMyMsg;
      ImageView ivMyMsg = rootView.findViewById(com.tool.quweitxtxs.R.id.ivMyMsg);
      if (ivMyMsg == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.ivSystemMsg;
      ImageView ivSystemMsg = rootView.findViewById(com.tool.quweitxtxs.R.id.ivSystemMsg);
      if (ivSystemMsg == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvMyMsg;
      TextView tvMyMsg = rootView.findViewById(com.tool.quweitxtxs.R.id.tvMyMsg);
      if (tvMyMsg == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvSystemMsg;
      TextView tvSystemMsg = rootView.findViewById(com.tool.quweitxtxs.R.id.tvSystemMsg);
      if (tvSystemMsg == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvTime;
      TextView tvTime = rootView.findViewById(com.tool.quweitxtxs.R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new MineRecycleItemFeedbackBinding((ConstraintLayout) rootView, ivMyMsg, ivSystemMsg,
          tvMyMsg, tvSystemMsg, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
