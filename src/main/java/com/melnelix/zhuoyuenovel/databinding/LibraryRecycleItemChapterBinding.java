/*
 * Holds the two text views of one library_recycle_item_chapter row, a name and a status, under a
 * ConstraintLayout root. inflate creates the row, attaches it only when asked, and passes it to
 * bind. bind checks both views and throws a NullPointerException that names the first missing one.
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

public final class LibraryRecycleItemChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookStatus;

  /**
   * Reached only from bind, once both lookups have succeeded.
   */
  private LibraryRecycleItemChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBookName, @NonNull TextView tvBookStatus) {
    this.rootView = rootView;
    this.tvBookName = tvBookName;
    this.tvBookStatus = tvBookStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryRecycleItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryRecycleItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the row as the returned root, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.library_recycle_item_chapter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryRecycleItemChapterBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // tvBookName is checked first, so if both views are missing the error names tvBookName.
      TextView tvBookName = rootView.findViewById(com.tool.quweitxtxs.R.id.tvBookName);
      if (tvBookName == null) {
        // Here id is assigned only on failure, right before the break.
        id = com.tool.quweitxtxs.R.id.tvBookName;
        break missingId;
      }

      TextView tvBookStatus = rootView.findViewById(com.tool.quweitxtxs.R.id.tvBookStatus);
      if (tvBookStatus == null) {
        id = com.tool.quweitxtxs.R.id.tvBookStatus;
        break missingId;
      }

      // The root cast throws ClassCastException if the row root is not a ConstraintLayout.
      return new LibraryRecycleItemChapterBinding((ConstraintLayout) rootView, tvBookName,
          tvBookStatus);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
