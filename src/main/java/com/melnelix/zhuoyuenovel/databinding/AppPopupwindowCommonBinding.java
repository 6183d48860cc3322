/*
 * Binds the app_popupwindow_common layout: a ConstraintLayout root holding a title, a content
 * text, several action texts and a Group helper. inflate builds the tree and passes its root to
 * bind, which resolves six ids one after another. The first id that is not found stops the chain
 * and is reported through a NullPointerException with its resource name, so a binding never holds
 * a null view. getRoot returns that root for the caller to display.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class AppPopupwindowCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper, not a container; visibility set on it is applied to the
   * views it references, so it can show or hide several views in one call.
   */
  @NonNull
  public final Group groupBtn;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogSure;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvSure;

  private AppPopupwindowCommonBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupBtn,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogSure, @NonNull TextView tvDialogTitle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.groupBtn = groupBtn;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogSure = tvDialogSure;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPopupwindowCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPopupwindowCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is this layout's root and not the parent;
    // attachment, if asked for, happens just below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_popupwindow_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPopupwindowCommonBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id of the view that was not found.
    int id;
    // Lookups run in field order; when one returns null, the break leaves id on that view, and the
    // code after the block turns it into the error message.
    missingId: {
      id = R.id.groupBtn;
      Group groupBtn = rootView.findViewById(id);
      if (groupBtn == null) {
        break missingId;
      }

      id = R.id.tvDialogCancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tvDialogContent;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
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

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast requires the layout root to be a
      // ConstraintLayout.
      return new AppPopupwindowCommonBinding((ConstraintLayout) rootView, groupBtn, tvDialogCancel,
          tvDialogContent, tvDialogSure, tvDialogTitle, tvSure);
    }
    // The resource name, e.g. the package:id/tvSure form for the last lookup, makes the exception
    // say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
