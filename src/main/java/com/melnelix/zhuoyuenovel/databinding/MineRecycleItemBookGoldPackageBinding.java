/*
 * Gives typed access to the views of the mine_recycle_item_book_gold_package layout, either by
 * inflating that layout or by wrapping a root that was inflated elsewhere. Both inflate overloads
 * end in bind. bind looks up four child views in a fixed order and builds the binding only when
 * every one is found. Otherwise it throws, naming the first view that is missing. The binding
 * keeps final references into that one view tree and describes no other.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class MineRecycleItemBookGoldPackageBinding implements ViewBinding {
  /**
   * Layout root handed to bind, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPackage;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPackageNum;

  @NonNull
  public final TextView tvPackageUnit;

  private MineRecycleItemBookGoldPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPackage, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPackageNum, @NonNull TextView tvPackageUnit) {
    this.rootView = rootView;
    this.clPackage = clPackage;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackageNum = tvPackageNum;
    this.tvPackageUnit = tvPackageUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineRecycleItemBookGoldPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the XML root are not applied, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineRecycleItemBookGoldPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with true would return the parent
    // instead of the layout root; attaching by hand below keeps root as the view bind receives.
    View root = inflater.inflate(R.layout.mine_recycle_item_book_gold_package, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineRecycleItemBookGoldPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.tool.quweitxtxs.R.id.clPackage;
      ConstraintLayout clPackage = rootView.findViewById(com.tool.quweitxtxs.R.id.clPackage);
      if (clPackage == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(com.tool.quweitxtxs.R.id.tvOriginalPrice);
      if (tvOriginalPrice == null) {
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

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MineRecycleItemBookGoldPackageBinding((ConstraintLayout) rootView, clPackage,
          tvOriginalPrice, tvPackageNum, tvPackageUnit);
    }
    // getResourceName returns the package:type/entry form of the last id tried. If clPackage and
    // tvOriginalPrice are found but tvPackageNum is not, the message names the tvPackageNum entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
