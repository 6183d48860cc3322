/*
 * Collects the controls of the dialog_read_setting layout into final fields. The layout is a
 * LinearLayout root whose sixteen looked-up children are check boxes, image views, radio buttons,
 * a radio group, a list, a seek bar and text views. inflate creates the tree and passes it to
 * bind, which checks those sixteen IDs in a fixed order. The one remaining field,
 * readSettingLlMenu, is the root itself. A missing view stops the lookup at that point and throws
 * with the ID's resource name, so a partly filled holder is never returned.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class DialogReadSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two CheckBoxes are the first views bind looks up, so either being absent is reported
   * before anything else.
   */
  @NonNull
  public final CheckBox readSettingCbBrightnessAuto;

  @NonNull
  public final CheckBox readSettingCbFontDefault;

  @NonNull
  public final ImageView readSettingIvBrightnessMinus;

  @NonNull
  public final ImageView readSettingIvBrightnessPlus;

  /**
   * This is not a separate child view. bind assigns the root here, so readSettingLlMenu and
   * getRoot return the same object.
   */
  @NonNull
  public final LinearLayout readSettingLlMenu;

  /**
   * There are five RadioButtons. bind checks all five before the RadioGroup lookup, so a missing
   * button is reported ahead of a missing group.
   */
  @NonNull
  public final RadioButton readSettingRbCover;

  @NonNull
  public final RadioButton readSettingRbNone;

  @NonNull
  public final RadioButton readSettingRbScroll;

  @NonNull
  public final RadioButton readSettingRbSimulation;

  @NonNull
  public final RadioButton readSettingRbSlide;

  @NonNull
  public final RadioGroup readSettingRgPageMode;

  @NonNull
  public final RecyclerView readSettingRvBg;

  @NonNull
  public final SeekBar readSettingSbBrightness;

  @NonNull
  public final TextView readSettingTvFont;

  @NonNull
  public final TextView readSettingTvFontMinus;

  @NonNull
  public final TextView readSettingTvFontPlus;

  @NonNull
  public final TextView readSettingTvMore;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it has
   * found. The argument order must match the call in bind exactly, since many parameters share a
   * type and a swap would still compile.
   */
  private DialogReadSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox readSettingCbBrightnessAuto, @NonNull CheckBox readSettingCbFontDefault,
      @NonNull ImageView readSettingIvBrightnessMinus,
      @NonNull ImageView readSettingIvBrightnessPlus, @NonNull LinearLayout readSettingLlMenu,
      @NonNull RadioButton readSettingRbCover, @NonNull RadioButton readSettingRbNone,
      @NonNull RadioButton readSettingRbScroll, @NonNull RadioButton readSettingRbSimulation,
      @NonNull RadioButton readSettingRbSlide, @NonNull RadioGroup readSettingRgPageMode,
      @NonNull RecyclerView readSettingRvBg, @NonNull SeekBar readSettingSbBrightness,
      @NonNull TextView readSettingTvFont, @NonNull TextView readSettingTvFontMinus,
      @NonNull TextView readSettingTvFontPlus, @NonNull TextView readSettingTvMore) {
    this.rootView = rootView;
    this.readSettingCbBrightnessAuto = readSettingCbBrightnessAuto;
    this.readSettingCbFontDefault = readSettingCbFontDefault;
    this.readSettingIvBrightnessMinus = readSettingIvBrightnessMinus;
    this.readSettingIvBrightnessPlus = readSettingIvBrightnessPlus;
    this.readSettingLlMenu = readSettingLlMenu;
    this.readSettingRbCover = readSettingRbCover;
    this.readSettingRbNone = readSettingRbNone;
    this.readSettingRbScroll = readSettingRbScroll;
    this.readSettingRbSimulation = readSettingRbSimulation;
    this.readSettingRbSlide = readSettingRbSlide;
    this.readSettingRgPageMode = readSettingRgPageMode;
    this.readSettingRvBg = readSettingRvBg;
    this.readSettingSbBrightness = readSettingSbBrightness;
    this.readSettingTvFont = readSettingTvFont;
    this.readSettingTvFontMinus = readSettingTvFontMinus;
    this.readSettingTvFontPlus = readSettingTvFontPlus;
    this.readSettingTvMore = readSettingTvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from and leaves the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root. When
    // attachToParent is true the code adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_read_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each findViewById. After a break out of missingId, it names the
      // exact view that was not found.
      id = R.id.read_setting_cb_brightness_auto;
      CheckBox readSettingCbBrightnessAuto = rootView.findViewById(id);
      if (readSettingCbBrightnessAuto == null) {
        break missingId;
      }

      id = R.id.read_setting_cb_font_default;
      CheckBox readSettingCbFontDefault = rootView.findViewById(id);
      if (readSettingCbFontDefault == null) {
        break missingId;
      }

      // The two brightness ImageViews follow the check boxes. Their order here only decides which
      // ID is reported when more than one is missing.
      id = R.id.read_setting_iv_brightness_minus;
      ImageView readSettingIvBrightnessMinus = rootView.findViewById(id);
      if (readSettingIvBrightnessMinus == null) {
        break missingId;
      }

      id = R.id.read_setting_iv_brightness_plus;
      ImageView readSettingIvBrightnessPlus = rootView.findViewById(id);
      if (readSettingIvBrightnessPlus == null) {
        break missingId;
      }

      // This step does no lookup and no null check, so it cannot break out. However, a root that
      // is not a LinearLayout throws ClassCastException before the remaining IDs are tried.
      LinearLayout readSettingLlMenu = (LinearLayout) rootView;

      id = R.id.read_setting_rb_cover;
      RadioButton readSettingRbCover = rootView.findViewById(id);
      if (readSettingRbCover == null) {
        break missingId;
      }

      id = R.id.read_setting_rb_none;
      RadioButton readSettingRbNone = rootView.findViewById(id);
      if (readSettingRbNone == null) {
        break missingId;
      }

      id = R.id.read_setting_rb_scroll;
      RadioButton readSettingRbScroll = rootView.findViewById(id);
      if (readSettingRbScroll == null) {
        break missingId;
      }

      id = R.id.read_setting_rb_simulation;
      RadioButton readSettingRbSimulation = rootView.findViewById(id);
      if (readSettingRbSimulation == null) {
        break missingId;
      }

      id = R.id.read_setting_rb_slide;
      RadioButton readSettingRbSlide = rootView.findViewById(id);
      if (readSettingRbSlide == null) {
        break missingId;
      }

      // The RadioGroup is looked up on its own ID. Nothing here checks that the five buttons found
      // above sit inside it.
      id = R.id.read_setting_rg_page_mode;
      RadioGroup readSettingRgPageMode = rootView.findViewById(id);
      if (readSettingRgPageMode == null) {
        break missingId;
      }

      // The RecyclerView is only located. No adapter or layout manager is set by this class, so
      // the caller must provide both before it shows items.
      id = R.id.read_setting_rv_bg;
      RecyclerView readSettingRvBg = rootView.findViewById(id);
      if (readSettingRvBg == null) {
        break missingId;
      }

      // The SeekBar is only found here. Its range, progress and listener are all left to the code
      // that uses the binding.
      id = R.id.read_setting_sb_brightness;
      SeekBar readSettingSbBrightness = rootView.findViewById(id);
      if (readSettingSbBrightness == null) {
        break missingId;
      }

      // The three font TextViews and tvMore are the last lookups. They are only reached once every
      // earlier view, including the list and seek bar, has been found.
      id = R.id.read_setting_tv_font;
      TextView readSettingTvFont = rootView.findViewById(id);
      if (readSettingTvFont == null) {
        break missingId;
      }

      id = R.id.read_setting_tv_font_minus;
      TextView readSettingTvFontMinus = rootView.findViewById(id);
      if (readSettingTvFontMinus == null) {
        break missingId;
      }

      id = R.id.read_setting_tv_font_plus;
      TextView readSettingTvFontPlus = rootView.findViewById(id);
      if (readSettingTvFontPlus == null) {
        break missingId;
      }

      id = R.id.read_setting_tv_more;
      TextView readSettingTvMore = rootView.findViewById(id);
      if (readSettingTvMore == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as readSettingLlMenu; both
      // are the same cast object.
      return new DialogReadSettingBinding((LinearLayout) rootView, readSettingCbBrightnessAuto,
          readSettingCbFontDefault, readSettingIvBrightnessMinus, readSettingIvBrightnessPlus,
          readSettingLlMenu, readSettingRbCover, readSettingRbNone, readSettingRbScroll,
          readSettingRbSimulation, readSettingRbSlide, readSettingRgPageMode, readSettingRvBg,
          readSettingSbBrightness, readSettingTvFont, readSettingTvFontMinus, readSettingTvFontPlus,
          readSettingTvMore);
    }
    // Only the first missing ID is named. Lookups after it never ran, so other absent views show
    // up only once this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
