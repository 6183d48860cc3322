/*
 * Gives typed access to the views of the mine_window_customer_service layout: two image views and
 * four text views under a ConstraintLayout root. Callers either use an inflate overload, which
 * creates the tree and passes its root to bind, or call bind on a root they already have. bind
 * looks up each child by id in a fixed order and builds the binding only when all six are found;
 * otherwise it throws, naming the first missing id.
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

public final class MineWindowCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCustomerBg;

  @NonNull
  public final ImageView ivCustomerClose;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerQq;

  @NonNull
  public final TextView tvCustomerQqTxt;

  @NonNull
  public final TextView tvCustomerTime;

  /**
   * Private so that instances come only from bind, which passes each view only after checking it
   * is non-null.
   */
  private MineWindowCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCustomerBg, @NonNull ImageView ivCustomerClose,
      @NonNull TextView tvCustomer, @NonNull TextView tvCustomerQq,
      @NonNull TextView tvCustomerQqTxt, @NonNull TextView tvCustomerTime) {
    this.rootView = rootView;
    this.ivCustomerBg = ivCustomerBg;
    this.ivCustomerClose = ivCustomerClose;
    this.tvCustomer = tvCustomer;
    this.tvCustomerQq = tvCustomerQq;
    this.tvCustomerQqTxt = tvCustomerQqTxt;
    this.tvCustomerTime = tvCustomerTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineWindowCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineWindowCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes this call return the new root rather than parent, which is the view bind
    // must receive. The parent only supplies layout params, and addView below does the attaching.
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mine_window_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineWindowCustomerServiceBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view not found.
    // For example, if ivCustomerBg is found but ivCustomerClose is not, the message names
    // ivCustomerClose and the four text views are never searched.
    int id;
    missingId: {
      id = R.id.ivCustomerBg;
      ImageView ivCustomerBg = rootView.findViewById(id);
      if (ivCustomerBg == null) {
        break missingId;
      }

      id = R.id.ivCustomerClose;
      ImageView ivCustomerClose = rootView.findViewById(id);
      if (ivCustomerClose == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvCustomerQq;
      TextView tvCustomerQq = rootView.findViewById(id);
      if (tvCustomerQq == null) {
        break missingId;
      }

      id = R.id.tvCustomerQqTxt;
      TextView tvCustomerQqTxt = rootView.findViewById(id);
      if (tvCustomerQqTxt == null) {
        break missingId;
      }

      id = R.id.tvCustomerTime;
      TextView tvCustomerTime = rootView.findViewById(id);
      if (tvCustomerTime == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, otherwise ClassCastException is
      // thrown even though every lookup succeeded.
      return new MineWindowCustomerServiceBinding((ConstraintLayout) rootView, ivCustomerBg,
          ivCustomerClose, tvCustomer, tvCustomerQq, tvCustomerQqTxt, tvCustomerTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
