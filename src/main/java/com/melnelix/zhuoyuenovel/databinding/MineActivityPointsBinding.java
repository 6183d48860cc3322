/*
 * Plain view binding for the points layout that uses the ViewBinding interface, not the data
 * binding runtime, so it has no dirty state or rebind. inflate inflates the layout and hands the
 * root to bind. bind looks up every view by id in a fixed order and either builds an instance
 * holding all of them or throws NullPointerException naming the first id it could not find. The
 * root view must be a ConstraintLayout for the final cast to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.utils.widget.CircleImageView;

public final class MineActivityPointsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final CommonTabLayout ctPoints;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPointsCard;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final TextView tvCurrentPoint;

  @NonNull
  public final TextView tvCurrentPointNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTodayPoint;

  @NonNull
  public final TextView tvTotalPoint;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private MineActivityPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull CommonTabLayout ctPoints,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivPointsCard,
      @NonNull RecyclerView rvPoints, @NonNull TextView tvCurrentPoint,
      @NonNull TextView tvCurrentPointNum, @NonNull TextView tvName, @NonNull TextView tvTodayPoint,
      @NonNull TextView tvTotalPoint) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ctPoints = ctPoints;
    this.ivAvatar = ivAvatar;
    this.ivPointsCard = ivPointsCard;
    this.rvPoints = rvPoints;
    this.tvCurrentPoint = tvCurrentPoint;
    this.tvCurrentPointNum = tvCurrentPointNum;
    this.tvName = tvName;
    this.tvTodayPoint = tvTodayPoint;
    this.tvTotalPoint = tvTotalPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that bind runs on the layout's own root. With a
    // parent, that parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.mine_activity_points, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPointsBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set to the view that failed. For example, if tvName is missing, id equals
    // R.id.tvName when the exception is built.
    missingId: {
      id = com.tool.quweitxtxs.R.id.commonTitle;
      View commonTitle = rootView.findViewById(id);
      // A missing title view also leaves the block without returning, so id still holds the
      // commonTitle id for the error message.
      if (commonTitle != null) {
        // Wraps the included title view in its own binding before the other views are looked up.
        CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);
        id = R.id.ctPoints;
        CommonTabLayout ctPoints = rootView.findViewById(id);
        if (ctPoints == null) {
          break missingId;
        }

        id = R.id.ivAvatar;
        CircleImageView ivAvatar = rootView.findViewById(id);
        if (ivAvatar == null) {
          break missingId;
        }

        id = R.id.ivPointsCard;
        ImageView ivPointsCard = rootView.findViewById(id);
        if (ivPointsCard == null) {
          break missingId;
        }

        id = R.id.rvPoints;
        RecyclerView rvPoints = rootView.findViewById(id);
        if (rvPoints == null) {
          break missingId;
        }

        id = R.id.tvCurrentPoint;
        TextView tvCurrentPoint = rootView.findViewById(id);
        if (tvCurrentPoint == null) {
          break missingId;
        }

        id = R.id.tvCurrentPointNum;
        TextView tvCurrentPointNum = rootView.findViewById(id);
        if (tvCurrentPointNum == null) {
          break missingId;
        }

        id = R.id.tvName;
        TextView tvName = rootView.findViewById(id);
        if (tvName == null) {
          break missingId;
        }

        id = R.id.tvTodayPoint;
        TextView tvTodayPoint = rootView.findViewById(id);
        if (tvTodayPoint == null) {
          break missingId;
        }

        id = R.id.tvTotalPoint;
        TextView tvTotalPoint = rootView.findViewById(id);
        if (tvTotalPoint == null) {
          break missingId;
        }

        // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new MineActivityPointsBinding((ConstraintLayout) rootView, binding_commonTitle,
            ctPoints, ivAvatar, ivPointsCard, rvPoints, tvCurrentPoint, tvCurrentPointNum, tvName,
            tvTodayPoint, tvTotalPoint);
      }
    }
    // Converts the numeric id into its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
