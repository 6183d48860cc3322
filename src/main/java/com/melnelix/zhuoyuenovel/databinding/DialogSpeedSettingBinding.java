/*
 * Binds the dialog_speed_setting layout to typed final fields: a speed row with add, reduce and
 * number labels, plus an exit label. inflate creates the layout and passes its root to bind, and
 * bind can also be called on a root that is already inflated. bind checks each required ID in
 * order and throws naming the first one absent.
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

public final class DialogSpeedSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpeed;

  /**
   * Holds the layout root itself, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout readSettingLlMenu;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedAdd;

  @NonNull
  public final TextView tvSpeedNum;

  @NonNull
  public final TextView tvSpeedReduce;

  private DialogSpeedSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpeed, @NonNull ConstraintLayout readSettingLlMenu,
      @NonNull TextView tvExit, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedAdd,
      @NonNull TextView tvSpeedNum, @NonNull TextView tvSpeedReduce) {
    this.rootView = rootView;
    this.clSpeed = clSpeed;
    this.readSettingLlMenu = readSettingLlMenu;
    this.tvExit = tvExit;
    this.tvSpeed = tvSpeed;
    this.tvSpeedAdd = tvSpeedAdd;
    this.tvSpeedNum = tvSpeedNum;
    this.tvSpeedReduce = tvSpeedReduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params. Attaching is done
    // by the explicit addView, which throws NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_speed_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.clSpeed;
      ConstraintLayout clSpeed = rootView.findViewById(id);
      if (clSpeed == null) {
        break missingId;
      }

      // Does no lookup: the root is cast and stored as this field. A root of another type fails
      // here with ClassCastException.
      ConstraintLayout readSettingLlMenu = (ConstraintLayout) rootView;

      id = R.id.tvExit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedAdd;
      TextView tvSpeedAdd = rootView.findViewById(id);
      if (tvSpeedAdd == null) {
        break missingId;
      }

      id = R.id.tvSpeedNum;
      TextView tvSpeedNum = rootView.findViewById(id);
      if (tvSpeedNum == null) {
        break missingId;
      }

      id = R.id.tvSpeedReduce;
      TextView tvSpeedReduce = rootView.findViewById(id);
      if (tvSpeedReduce == null) {
        break missingId;
      }

      return new DialogSpeedSettingBinding((ConstraintLayout) rootView, clSpeed, readSettingLlMenu,
          tvExit, tvSpeed, tvSpeedAdd, tvSpeedNum, tvSpeedReduce);
    }
    // Only the first missing ID in lookup order reaches this message, converted from its number to
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
