/*
 * Holds the views of the feedback window layout on a ConstraintLayout root: a RecyclerView plus
 * title, confirm and cancel TextViews. inflate creates the view tree and defers to bind. bind
 * checks the four children in a fixed order (list, cancel, confirm, title) and stops at the first
 * one not found. Callers read the final fields and get the root from getRoot.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class BookcaseWindowFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFeedback;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogSure;

  @NonNull
  public final TextView tvDialogTitle;

  private BookcaseWindowFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFeedback, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogSure, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.rvFeedback = rvFeedback;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogSure = tvDialogSure;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookcaseWindowFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcaseWindowFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, not the
    // parent. This is what lets bind cast it directly.
    View root = inflater.inflate(R.layout.bookcase_window_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcaseWindowFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so the code after the block can report which view
    // was absent. A successful pass returns from inside the block and never reaches the throw.
    missingId: {
      // The list ID comes from com.tool.quweitxtxs.R, while the three TextView IDs use this
      // package's R.
      id = com.tool.quweitxtxs.R.id.rvFeedback;
      RecyclerView rvFeedback = rootView.findViewById(id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.id.tvDialogCancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tvDialogSure;
      TextView tvDialogSure = rootView.findViewById(id);
      if (tvDialogSure == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here even though all children were found.
      return new BookcaseWindowFeedbackBinding((ConstraintLayout) rootView, rvFeedback,
          tvDialogCancel, tvDialogSure, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
