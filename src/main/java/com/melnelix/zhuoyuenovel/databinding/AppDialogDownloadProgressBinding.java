/*
 * Holds the two child views of the app_dialog_download_progress layout, a progress bar and a title
 * text, under a ConstraintLayout root. Inflation always ends in bind, which looks up the progress
 * bar first and then the title. bind throws a NullPointerException naming the first absent id
 * instead of returning a partial binding.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class AppDialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final TextView tvDialogTitle;

  private AppDialogDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbDownloadProgress, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.pbDownloadProgress = pbDownloadProgress;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned root is the layout's own ConstraintLayout; a parent,
    // when given, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.app_dialog_download_progress, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogDownloadProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id of the view that was not found.
    int id;
    // On a failed lookup the code breaks out of this block, skips the return, and reaches the
    // exception with id naming the view that was not found.
    missingId: {
      id = R.id.pb_download_progress;
      ProgressBar pbDownloadProgress = rootView.findViewById(id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast assumes that the layout root is a ConstraintLayout.
      return new AppDialogDownloadProgressBinding((ConstraintLayout) rootView, pbDownloadProgress,
          tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
