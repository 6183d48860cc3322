/*
 * Holds typed references to the views of the mine_window_modify_information layout: a
 * ConstraintLayout root with one EditText and three TextViews. An inflate overload builds the tree
 * and hands its root to bind, or bind is called on an existing root. bind requires all four
 * children, and the private constructor only ever receives views that were found.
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

public final class MineWindowModifyInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDialogContent;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogSure;

  @NonNull
  public final TextView tvDialogTitle;

  private MineWindowModifyInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDialogContent, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogSure, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.etDialogContent = etDialogContent;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogSure = tvDialogSure;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Returns the ConstraintLayout the binding was built from, typed more narrowly than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineWindowModifyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineWindowModifyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so inflate returns the new root rather than the parent,
    // which is what bind expects. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.mine_window_modify_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineWindowModifyInformationBinding bind(@NonNull View rootView) {
    // Tracks the id being searched. After a break it still holds the first id that failed; for
    // example, a missing tvDialogSure stops the search before tvDialogTitle is tried.
    int id;
    missingId: {
      id = R.id.etDialogContent;
      EditText etDialogContent = rootView.findViewById(id);
      if (etDialogContent == null) {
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

      return new MineWindowModifyInformationBinding((ConstraintLayout) rootView, etDialogContent,
          tvDialogCancel, tvDialogSure, tvDialogTitle);
    }
    // Reached only through a break from the labeled block, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
