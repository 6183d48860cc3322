/*
 * Binds the mine_recycle_item_package layout: one image view and five text views inside a
 * ConstraintLayout root. The two inflate overloads create the tree from that layout and pass its
 * root to bind, which is also usable on its own for a root inflated elsewhere. bind searches for
 * each child in declaration order and records the id before each search. The first null result
 * aborts the block, and the recorded id is converted into a readable name for the thrown
 * NullPointerException. Only a tree containing all six children yields a binding, whose final
 * fields then point into that tree.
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

public final class MineRecycleItemPackageBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPackageDate;

  @NonNull
  public final TextView tvPackageNum;

  @NonNull
  public final TextView tvPackageUnit;

  @NonNull
  public final TextView tvPreferential;

  private MineRecycleItemPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPayIcon, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPackageDate, @NonNull TextView tvPackageNum,
      @NonNull TextView tvPackageUnit, @NonNull TextView tvPreferential) {
    this.rootView = rootView;
    this.ivPayIcon = ivPayIcon;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackageDate = tvPackageDate;
    this.tvPackageNum = tvPackageNum;
    this.tvPackageUnit = tvPackageUnit;
    this.tvPreferential = tvPreferential;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineRecycleItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the XML root's layout
    // parameters are then ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineRecycleItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than the parent;
    // the parent, if any, still supplies layout parameters.
    View root = inflater.inflate(R.layout.mine_recycle_item_package, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineRecycleItemPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id naming the absent view. If the first three views
    // resolve and tvPackageNum does not, id holds tvPackageNum's id, and the remaining two lookups
    // never run.
    missingId: {
      id = com.tool.quweitxtxs.R.id.ivPayIcon;
      ImageView ivPayIcon = rootView.findViewById(com.tool.quweitxtxs.R.id.ivPayIcon);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(com.tool.quweitxtxs.R.id.tvOriginalPrice);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvPackageDate;
      TextView tvPackageDate = rootView.findViewById(com.tool.quweitxtxs.R.id.tvPackageDate);
      if (tvPackageDate == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvPackageNum;
      TextView tvPackageNum = rootView.findViewById(com.tool.quweitxtxs.R.id.tvPackageNum);
      if (tvPackageNum == null) {
        break missingId;
      }

      id = R.id.tvPackageUnit;
      TextView tvPackageUnit = rootView.findViewById(R.id.tvPackageUnit);
      if (tvPackageUnit == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvPreferential;
      TextView tvPreferential = rootView.findViewById(com.tool.quweitxtxs.R.id.tvPreferential);
      if (tvPreferential == null) {
        break missingId;
      }

      // Runs only when all six children were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new MineRecycleItemPackageBinding((ConstraintLayout) rootView, ivPayIcon,
          tvOriginalPrice, tvPackageDate, tvPackageNum, tvPackageUnit, tvPreferential);
    }
    // getResourceName turns the numeric id into package:type/entry text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
