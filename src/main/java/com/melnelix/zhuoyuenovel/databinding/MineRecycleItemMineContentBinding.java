/*
 * Binds the mine_recycle_item_mine_content layout: an icon, a text view and one plain view, all
 * under a ConstraintLayout root. The inflate overloads build the tree and hand it to bind. bind
 * can also be called directly on a root inflated elsewhere. bind fills the three fields in order
 * and throws with the missing view's resource name as soon as one lookup returns null.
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

public final class MineRecycleItemMineContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMineIcon;

  @NonNull
  public final TextView tvMineContent;

  /**
   * Typed as plain View, so any widget class with the viewMine id satisfies the lookup.
   */
  @NonNull
  public final View viewMine;

  private MineRecycleItemMineContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMineIcon, @NonNull TextView tvMineContent, @NonNull View viewMine) {
    this.rootView = rootView;
    this.ivMineIcon = ivMineIcon;
    this.tvMineContent = tvMineContent;
    this.viewMine = viewMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineRecycleItemMineContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so layout parameters from the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineRecycleItemMineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the item view itself; with true the inflater would hand back the
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.mine_recycle_item_mine_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineRecycleItemMineContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only a clean pass through all three lookups returns. Any break leaves id set to the view
    // that was not found, and that id feeds the exception below.
    missingId: {
      id = com.tool.quweitxtxs.R.id.ivMineIcon;
      ImageView ivMineIcon = rootView.findViewById(com.tool.quweitxtxs.R.id.ivMineIcon);
      if (ivMineIcon == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvMineContent;
      TextView tvMineContent = rootView.findViewById(com.tool.quweitxtxs.R.id.tvMineContent);
      if (tvMineContent == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.viewMine;
      View viewMine = rootView.findViewById(com.tool.quweitxtxs.R.id.viewMine);
      if (viewMine == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a ConstraintLayout; a different root type ends in
      // ClassCastException instead of a binding.
      return new MineRecycleItemMineContentBinding((ConstraintLayout) rootView, ivMineIcon,
          tvMineContent, viewMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
