/*
 * Maps the mine_window_invitation layout to typed fields: one EditText and four TextViews under a
 * ConstraintLayout root. Control flows from an inflate overload, which creates the tree, into
 * bind, which finds the five children by id and passes them with the root to the private
 * constructor. A failed lookup stops bind with a NullPointerException naming that id, so a partly
 * filled binding is never returned.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class MineWindowInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInvitationContent;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogSure;

  @NonNull
  public final TextView tvInvitationContent;

  @NonNull
  public final TextView tvInvitationTitle;

  private MineWindowInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInvitationContent, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogSure, @NonNull TextView tvInvitationContent,
      @NonNull TextView tvInvitationTitle) {
    this.rootView = rootView;
    this.etInvitationContent = etInvitationContent;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogSure = tvDialogSure;
    this.tvInvitationContent = tvInvitationContent;
    this.tvInvitationTitle = tvInvitationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineWindowInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root carries no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineWindowInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return parent instead of the new root, and bind would
    // then search and cast the wrong view. Attaching is therefore left to addView, and parent
    // serves only for layout params.
    View root = inflater.inflate(R.layout.mine_window_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineWindowInvitationBinding bind(@NonNull View rootView) {
    // If etInvitationContent and tvDialogCancel are found but tvDialogSure is not, the break
    // leaves id = R.id.tvDialogSure and the last two lookups are skipped.
    int id;
    missingId: {
      id = R.id.etInvitationContent;
      EditText etInvitationContent = rootView.findViewById(id);
      if (etInvitationContent == null) {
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

      id = R.id.tvInvitationContent;
      TextView tvInvitationContent = rootView.findViewById(id);
      if (tvInvitationContent == null) {
        break missingId;
      }

      id = R.id.tvInvitationTitle;
      TextView tvInvitationTitle = rootView.findViewById(id);
      if (tvInvitationTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's ConstraintLayout root; any other view type
      // throws ClassCastException here.
      return new MineWindowInvitationBinding((ConstraintLayout) rootView, etInvitationContent,
          tvDialogCancel, tvDialogSure, tvInvitationContent, tvInvitationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
