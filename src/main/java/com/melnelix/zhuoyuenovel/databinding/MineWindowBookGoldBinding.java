/*
 * Binds the mine_window_book_gold layout, whose ConstraintLayout root holds a close image, a
 * NestedScrollView, two RecyclerViews and eight text views. Both inflate overloads build that tree
 * and pass its root to bind, which is also callable directly on a root inflated elsewhere. bind
 * resolves all twelve children once, in declaration order, recording each id before its search. It
 * returns a binding only if every search succeeds, and throws with the first absent view's
 * resource name otherwise. Holding the binding lets callers reach any of the twelve views through
 * a field instead of searching the tree again.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class MineWindowBookGoldBinding implements ViewBinding {
  /**
   * Root of the whole window tree, private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A RecyclerView taken straight from the layout; the binding sets no adapter or layout manager
   * on it, so that setup is left to callers.
   */
  @NonNull
  public final RecyclerView rvGold;

  /**
   * Second RecyclerView, also handed over without an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final TextView tvBookGold;

  @NonNull
  public final TextView tvBookGoldNum;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintContent;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayWay;

  private MineWindowBookGoldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvGold,
      @NonNull RecyclerView rvPayWay, @NonNull TextView tvBookGold, @NonNull TextView tvBookGoldNum,
      @NonNull TextView tvBookTitle, @NonNull TextView tvGold, @NonNull TextView tvHint,
      @NonNull TextView tvHintContent, @NonNull TextView tvPay, @NonNull TextView tvPayWay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.nestedScrollView = nestedScrollView;
    this.rvGold = rvGold;
    this.rvPayWay = rvPayWay;
    this.tvBookGold = tvBookGold;
    this.tvBookGoldNum = tvBookGoldNum;
    this.tvBookTitle = tvBookTitle;
    this.tvGold = tvGold;
    this.tvHint = tvHint;
    this.tvHintContent = tvHintContent;
    this.tvPay = tvPay;
    this.tvPayWay = tvPayWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineWindowBookGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the tree unattached, and the layout parameters on the XML
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineWindowBookGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns this layout's root rather than the parent; a
    // supplied parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.mine_window_book_gold, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineWindowBookGoldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The twelve lookups stop at the first null. If the first eleven resolve and tvPayWay does
    // not, id holds tvPayWay's id when control leaves this block. If ivClose is missing, no other
    // lookup runs at all.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      // Looked up by id from the root like the other views; nestedScrollView is typed as
      // NestedScrollView, so any view with this id must have that type.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvGold;
      RecyclerView rvGold = rootView.findViewById(R.id.rvGold);
      if (rvGold == null) {
        break missingId;
      }

      id = R.id.rvPayWay;
      RecyclerView rvPayWay = rootView.findViewById(R.id.rvPayWay);
      if (rvPayWay == null) {
        break missingId;
      }

      id = R.id.tvBookGold;
      TextView tvBookGold = rootView.findViewById(R.id.tvBookGold);
      if (tvBookGold == null) {
        break missingId;
      }

      id = R.id.tvBookGoldNum;
      TextView tvBookGoldNum = rootView.findViewById(R.id.tvBookGoldNum);
      if (tvBookGoldNum == null) {
        break missingId;
      }

      id = R.id.tvBookTitle;
      TextView tvBookTitle = rootView.findViewById(R.id.tvBookTitle);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(R.id.tvGold);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(R.id.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHintContent;
      TextView tvHintContent = rootView.findViewById(R.id.tvHintContent);
      if (tvHintContent == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(R.id.tvPay);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPayWay;
      TextView tvPayWay = rootView.findViewById(R.id.tvPayWay);
      if (tvPayWay == null) {
        break missingId;
      }

      // Only a root with all twelve children gets here. The cast throws ClassCastException if the
      // window root is not a ConstraintLayout.
      return new MineWindowBookGoldBinding((ConstraintLayout) rootView, ivClose, nestedScrollView,
          rvGold, rvPayWay, tvBookGold, tvBookGoldNum, tvBookTitle, tvGold, tvHint, tvHintContent,
          tvPay, tvPayWay);
    }
    // Converts the last recorded id into its package:type/entry name for the exception text, so
    // the message shows which of the twelve views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
