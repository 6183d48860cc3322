/*
 * Binds the activity_splash layout, with a ConstraintLayout root, to three typed final fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each id in order
 * and constructs the binding only when all are found; otherwise it throws with the first missing
 * id's resource name.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView tvAppName;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adLogo,
      @NonNull FrameLayout splashContainer, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.adLogo = adLogo;
    this.splashContainer = splashContainer;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout root, which is what bind casts to
    // ConstraintLayout. Attaching, when asked, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found,
    // e.g. splash_container when adLogo exists but splash_container does not.
    missingId: {
      id = R.id.adLogo;
      ImageView adLogo = rootView.findViewById(R.id.adLogo);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(R.id.splash_container);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = rootView.findViewById(R.id.tvAppName);
      if (tvAppName == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-id message.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adLogo, splashContainer,
          tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
