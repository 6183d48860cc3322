/*
 * Wraps a feedback screen layout with a ConstraintLayout root and gives typed references to seven
 * required views: a text input, two image views, a LinearLayout, a RecyclerView, a text view and a
 * plain View. inflate loads the layout, optionally attaches it, and passes the root to bind. bind
 * resolves each child by id in declaration order, returns the binding when all are present, and
 * otherwise throws with the first missing id's resource name. The class holds only these final
 * references.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class MineActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etProblem;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout linProblem;

  @NonNull
  public final RecyclerView rvFeedback;

  @NonNull
  public final TextView tvSend;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from this reference.
   */
  @NonNull
  public final View viewFeedback;

  private MineActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etProblem, @NonNull ImageView ivBack, @NonNull ImageView ivUpload,
      @NonNull LinearLayout linProblem, @NonNull RecyclerView rvFeedback, @NonNull TextView tvSend,
      @NonNull View viewFeedback) {
    this.rootView = rootView;
    this.etProblem = etProblem;
    this.ivBack = ivBack;
    this.ivUpload = ivUpload;
    this.linProblem = linProblem;
    this.rvFeedback = rvFeedback;
    this.tvSend = tvSend;
    this.viewFeedback = viewFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the root, for example by passing
    // it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching is done by addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before calling findViewById, so the break exits with id naming the
    // first child that was not found.
    missingId: {
      id = com.tool.quweitxtxs.R.id.etProblem;
      EditText etProblem = rootView.findViewById(com.tool.quweitxtxs.R.id.etProblem);
      if (etProblem == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(com.tool.quweitxtxs.R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.ivUpload;
      ImageView ivUpload = rootView.findViewById(com.tool.quweitxtxs.R.id.ivUpload);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.linProblem;
      LinearLayout linProblem = rootView.findViewById(R.id.linProblem);
      if (linProblem == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.rvFeedback;
      RecyclerView rvFeedback = rootView.findViewById(com.tool.quweitxtxs.R.id.rvFeedback);
      if (rvFeedback == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvSend;
      TextView tvSend = rootView.findViewById(com.tool.quweitxtxs.R.id.tvSend);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.viewFeedback;
      View viewFeedback = rootView.findViewById(R.id.viewFeedback);
      if (viewFeedback == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a wrong root
      // type shows up as a ClassCastException at this point.
      return new MineActivityFeedbackBinding((ConstraintLayout) rootView, etProblem, ivBack,
          ivUpload, linProblem, rvFeedback, tvSend, viewFeedback);
    }
    // Turns the numeric id into its full resource name, e.g. a missing tvSend gives a message
    // ending in ":id/tvSend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
