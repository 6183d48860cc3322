/*
 * Binds the views of the dialog_speech_setting layout to typed final fields, so callers reach them
 * without their own lookups. The layout has a speed row, a tone row and an exit label. Either
 * inflate overload creates the layout and hands its root to bind, or bind is called directly on a
 * root that is already inflated. bind looks up each required ID under the root in a fixed order.
 * It then either builds the instance or throws naming the first ID it could not find.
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

public final class DialogSpeechSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpeed;

  @NonNull
  public final ConstraintLayout clTone;

  /**
   * Not found by ID: bind casts the layout root itself into this field, so it equals getRoot().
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

  @NonNull
  public final TextView tvTone;

  @NonNull
  public final TextView tvToneMan;

  @NonNull
  public final TextView tvToneWoman;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogSpeechSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpeed, @NonNull ConstraintLayout clTone,
      @NonNull ConstraintLayout readSettingLlMenu, @NonNull TextView tvExit,
      @NonNull TextView tvSpeed, @NonNull TextView tvSpeedAdd, @NonNull TextView tvSpeedNum,
      @NonNull TextView tvSpeedReduce, @NonNull TextView tvTone, @NonNull TextView tvToneMan,
      @NonNull TextView tvToneWoman, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.clSpeed = clSpeed;
    this.clTone = clTone;
    this.readSettingLlMenu = readSettingLlMenu;
    this.tvExit = tvExit;
    this.tvSpeed = tvSpeed;
    this.tvSpeedAdd = tvSpeedAdd;
    this.tvSpeedNum = tvSpeedNum;
    this.tvSpeedReduce = tvSpeedReduce;
    this.tvTone = tvTone;
    this.tvToneMan = tvToneMan;
    this.tvToneWoman = tvToneWoman;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeechSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeechSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater only uses parent for layout params and the
    // explicit add below does the attaching. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_speech_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeechSettingBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is set before each findViewById so that, after a break, it
    // still names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block and falls to the throw below; only reaching the
    // end builds the binding. Lookups run in field order, so if clSpeed and tvExit are both
    // missing, only clSpeed is reported.
    missingId: {
      id = R.id.clSpeed;
      ConstraintLayout clSpeed = rootView.findViewById(id);
      if (clSpeed == null) {
        break missingId;
      }

      id = R.id.clTone;
      ConstraintLayout clTone = rootView.findViewById(id);
      if (clTone == null) {
        break missingId;
      }

      // Takes the root itself with no lookup. A root that is not a ConstraintLayout fails here
      // with ClassCastException rather than the missing-ID message.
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

      id = R.id.tvTone;
      TextView tvTone = rootView.findViewById(id);
      if (tvTone == null) {
        break missingId;
      }

      id = R.id.tvToneMan;
      TextView tvToneMan = rootView.findViewById(id);
      if (tvToneMan == null) {
        break missingId;
      }

      id = R.id.tvToneWoman;
      TextView tvToneWoman = rootView.findViewById(id);
      if (tvToneWoman == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new DialogSpeechSettingBinding((ConstraintLayout) rootView, clSpeed, clTone,
          readSettingLlMenu, tvExit, tvSpeed, tvSpeedAdd, tvSpeedNum, tvSpeedReduce, tvTone,
          tvToneMan, tvToneWoman, view1, view2);
    }
    // Turns the numeric ID into its resource name for the message, so a missing tvTone is reported
    // in its full package:id/tvTone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
