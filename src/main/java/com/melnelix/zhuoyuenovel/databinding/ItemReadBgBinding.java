/*
 * Wraps the item_read_bg layout, whose root is a ConstraintLayout holding an ImageView and a View,
 * and exposes those children as typed fields. Both inflate overloads end in bind. bind looks up
 * each child by id and builds the holder only when every lookup succeeds. A missing child ends in
 * a NullPointerException naming the resource, so no holder is ever built with null fields.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class ItemReadBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView readBgIvChecked;

  @NonNull
  public final View readBgView;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemReadBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView readBgIvChecked, @NonNull View readBgView) {
    this.rootView = rootView;
    this.readBgIvChecked = readBgIvChecked;
    this.readBgView = readBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // parent still lets it size the root's layout params for that parent. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_read_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadBgBinding bind(@NonNull View rootView) {
    // Jumps out with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before the null check, so a break leaves id naming the
    // first view not found. The return inside the block is reached only when both lookups succeed.
    missingId: {
      id = R.id.read_bg_iv_checked;
      ImageView readBgIvChecked = rootView.findViewById(id);
      if (readBgIvChecked == null) {
        break missingId;
      }

      id = R.id.read_bg_view;
      View readBgView = rootView.findViewById(id);
      if (readBgView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemReadBgBinding((ConstraintLayout) rootView, readBgIvChecked, readBgView);
    }
    // Converts the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
