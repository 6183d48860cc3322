/*
 * Holds the ads-gift pop-up layout's root and its single text view. inflate builds the tree and
 * passes it to bind, which looks the view up by id and throws if it is absent.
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

public final class BookcasePopupwindowAdsGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLookAd;

  private BookcasePopupwindowAdsGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLookAd) {
    this.rootView = rootView;
    this.tvLookAd = tvLookAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookcasePopupwindowAdsGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcasePopupwindowAdsGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view. The addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bookcase_popupwindow_ads_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcasePopupwindowAdsGiftBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still naming the view that was not found.
    missingId: {
      id = R.id.tvLookAd;
      TextView tvLookAd = rootView.findViewById(id);
      if (tvLookAd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new BookcasePopupwindowAdsGiftBinding((ConstraintLayout) rootView, tvLookAd);
    }
    // Turns the numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
