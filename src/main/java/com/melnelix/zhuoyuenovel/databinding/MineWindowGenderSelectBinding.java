/*
 * Binds the mine_window_gender_select layout to typed fields: a ConstraintLayout root holding two
 * radio buttons, a radio group and the tvDialogTitle, tvDialogCancel and tvDialogSure text views.
 * The inflate overloads create the view tree and pass its root to bind, or bind can be called on
 * an existing root. Every lookup must succeed before the private constructor runs, so a returned
 * binding never has a null field.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class MineWindowGenderSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbLady;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogSure;

  @NonNull
  public final TextView tvDialogTitle;

  private MineWindowGenderSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbLady, @NonNull RadioButton rbMan, @NonNull RadioGroup rgGender,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogSure,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.rbLady = rbLady;
    this.rbMan = rbMan;
    this.rgGender = rgGender;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogSure = tvDialogSure;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineWindowGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineWindowGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent, if given, only supplies layout params.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.mine_window_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineWindowGenderSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id at the view that failed. With
    // rbLady and rbMan present but rgGender absent, the exception names rgGender and the three
    // text views are not searched.
    missingId: {
      id = R.id.rbLady;
      // findViewById searches rootView and all of its descendants, so each view may sit at any
      // depth below the root.
      RadioButton rbLady = rootView.findViewById(id);
      if (rbLady == null) {
        break missingId;
      }

      id = R.id.rbMan;
      RadioButton rbMan = rootView.findViewById(id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rgGender;
      RadioGroup rgGender = rootView.findViewById(id);
      if (rgGender == null) {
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

      return new MineWindowGenderSelectBinding((ConstraintLayout) rootView, rbLady, rbMan, rgGender,
          tvDialogCancel, tvDialogSure, tvDialogTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
