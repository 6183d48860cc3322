/*
 * Binds the reward-result pop-up layout to its root and two text views. inflate builds the tree,
 * and bind looks up both views, throwing with the resource name of the first one missing.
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

public final class BookcasePopupwindowRewardResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLookAd;

  private BookcasePopupwindowRewardResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvLookAd) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLookAd = tvLookAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookcasePopupwindowRewardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcasePopupwindowRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching. addView then attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bookcase_popupwindow_reward_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcasePopupwindowRewardResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the view not found. tvContent
    // is checked before tvLookAd, so if both are absent the message names tvContent.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLookAd;
      TextView tvLookAd = rootView.findViewById(id);
      if (tvLookAd == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BookcasePopupwindowRewardResultBinding((ConstraintLayout) rootView, tvContent,
          tvLookAd);
    }
    // Using the resource name rather than the raw number makes the failing view identifiable in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
