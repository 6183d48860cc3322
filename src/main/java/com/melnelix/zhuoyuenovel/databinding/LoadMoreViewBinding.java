/*
 * Wraps a load-more footer made of a progress bar and a tip text view whose layout is merged
 * straight into a caller-supplied parent. There is no parentless inflate: inflate always adds the
 * layout's children to parent and then binds on parent itself, so getRoot returns the caller's
 * ViewGroup. bind throws on the first of the two views it cannot find.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

import java.util.Objects;

public final class LoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar pbLoadMoreProgress;

  @NonNull
  public final TextView tvLoadMoreTip;

  private LoadMoreViewBinding(@NonNull View rootView, @NonNull ProgressBar pbLoadMoreProgress,
      @NonNull TextView tvLoadMoreTip) {
    this.rootView = rootView;
    this.pbLoadMoreProgress = pbLoadMoreProgress;
    this.tvLoadMoreTip = tvLoadMoreTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the layout's children end up inside the
    // caller's ViewGroup.
    inflater.inflate(R.layout.load_more_view, parent);
    // Binding on parent rather than on the return value makes the caller's ViewGroup the binding's
    // root.
    return bind(parent);
  }

  @NonNull
  public static LoadMoreViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pb_load_more_progress;
      ProgressBar pbLoadMoreProgress = rootView.findViewById(R.id.pb_load_more_progress);
      if (pbLoadMoreProgress == null) {
        break missingId;
      }

      id = R.id.tv_load_more_tip;
      TextView tvLoadMoreTip = rootView.findViewById(R.id.tv_load_more_tip);
      if (tvLoadMoreTip == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any ViewGroup containing both children
      // is accepted.
      return new LoadMoreViewBinding(rootView, pbLoadMoreProgress, tvLoadMoreTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
