/*
 * Binds the activity_read layout, whose root is a DrawerLayout, to typed final fields so the
 * activity reaches each listed view without repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each id in turn and hands the results to the
 * private constructor, and it also works alone on a tree inflated elsewhere. A binding stays tied
 * to one view tree for its whole life because every field is set once. When any lookup returns
 * null, bind stops at that view and throws with its resource name.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.bookcase.page.PageView;
import com.melnelix.zhuoyuenovel.bookcase.widget.CustomView;

/**
 * Final and with a private constructor, so bind is the only way to get an instance and every
 * instance has passed bind's null checks.
 */
public final class ActivityReadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed DrawerLayout because bind casts the view
   * it receives, so a tree with any other root fails there with a ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout adInfoContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clPayContent;

  @NonNull
  public final FrameLayout customContainer;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linAd;

  @NonNull
  public final LinearLayout native3imgAdContainer;

  @NonNull
  public final NativeAdContainer nativeAdContainer;

  @NonNull
  public final AppBarLayout readAblTopMenu;

  /**
   * Refers to the same object as rootView: bind fills it from the cast root rather than from a
   * lookup, so it is never a separate view in the tree.
   */
  @NonNull
  public final DrawerLayout readDlSlide;

  @NonNull
  public final ListView readIvCategory;

  @NonNull
  public final LinearLayout readLlBottomMenu;

  @NonNull
  public final PageView readPvPage;

  @NonNull
  public final SeekBar readSbChapterProgress;

  @NonNull
  public final TextView readTvCategory;

  @NonNull
  public final TextView readTvNextChapter;

  @NonNull
  public final TextView readTvNightMode;

  @NonNull
  public final TextView readTvPageTip;

  @NonNull
  public final TextView readTvPreChapter;

  @NonNull
  public final TextView readTvSetting;

  @NonNull
  public final RelativeLayout rlRead;

  @NonNull
  public final RecyclerView rvRead;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBookGoldContent;

  @NonNull
  public final TextView tvBuyBook;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvDirectory;

  @NonNull
  public final TextView tvDownLoad;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTakeOutAd;

  @NonNull
  public final TextView tvTipRead;

  @NonNull
  public final TextView tvVipBuy;

  @NonNull
  public final CustomView viewLine;

  @NonNull
  public final View viewTriangle;

  /**
   * Only stores its arguments and checks nothing itself, relying on bind having rejected null
   * lookups. Adding a view means adding a field, a parameter here and a matching lookup in bind,
   * passed in the same position as in the call at the end of bind.
   */
  private ActivityReadBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout adInfoContainer, @NonNull FrameLayout bannerContainer,
      @NonNull Button btnDownload, @NonNull CheckBox cbAgree, @NonNull ConstraintLayout clBack,
      @NonNull ConstraintLayout clPayContent, @NonNull FrameLayout customContainer,
      @NonNull FrameLayout expressContainer, @NonNull MediaView gdtMediaView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView imgLogo,
      @NonNull ImageView imgPoster, @NonNull ImageView ivBack, @NonNull ImageView ivBook,
      @NonNull ImageView ivClose, @NonNull LinearLayout linAd,
      @NonNull LinearLayout native3imgAdContainer, @NonNull NativeAdContainer nativeAdContainer,
      @NonNull AppBarLayout readAblTopMenu, @NonNull DrawerLayout readDlSlide,
      @NonNull ListView readIvCategory, @NonNull LinearLayout readLlBottomMenu,
      @NonNull PageView readPvPage, @NonNull SeekBar readSbChapterProgress,
      @NonNull TextView readTvCategory, @NonNull TextView readTvNextChapter,
      @NonNull TextView readTvNightMode, @NonNull TextView readTvPageTip,
      @NonNull TextView readTvPreChapter, @NonNull TextView readTvSetting,
      @NonNull RelativeLayout rlRead, @NonNull RecyclerView rvRead, @NonNull TextView textDesc,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar, @NonNull TextView tvBookGoldContent,
      @NonNull TextView tvBuyBook, @NonNull TextView tvChapter,
      @NonNull TextView tvCustomerService, @NonNull TextView tvDirectory,
      @NonNull TextView tvDownLoad, @NonNull TextView tvFeedback, @NonNull TextView tvRefresh,
      @NonNull TextView tvTakeOutAd, @NonNull TextView tvTipRead, @NonNull TextView tvVipBuy,
      @NonNull CustomView viewLine, @NonNull View viewTriangle) {
    // Straight stores with no checks; the fields are final, so these are the only writes they ever
    // get.
    this.rootView = rootView;
    this.adInfoContainer = adInfoContainer;
    this.bannerContainer = bannerContainer;
    this.btnDownload = btnDownload;
    this.cbAgree = cbAgree;
    this.clBack = clBack;
    this.clPayContent = clPayContent;
    this.customContainer = customContainer;
    this.expressContainer = expressContainer;
    this.gdtMediaView = gdtMediaView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgLogo = imgLogo;
    this.imgPoster = imgPoster;
    this.ivBack = ivBack;
    this.ivBook = ivBook;
    this.ivClose = ivClose;
    this.linAd = linAd;
    this.native3imgAdContainer = native3imgAdContainer;
    this.nativeAdContainer = nativeAdContainer;
    this.readAblTopMenu = readAblTopMenu;
    this.readDlSlide = readDlSlide;
    this.readIvCategory = readIvCategory;
    this.readLlBottomMenu = readLlBottomMenu;
    this.readPvPage = readPvPage;
    this.readSbChapterProgress = readSbChapterProgress;
    this.readTvCategory = readTvCategory;
    this.readTvNextChapter = readTvNextChapter;
    this.readTvNightMode = readTvNightMode;
    this.readTvPageTip = readTvPageTip;
    this.readTvPreChapter = readTvPreChapter;
    this.readTvSetting = readTvSetting;
    this.rlRead = rlRead;
    this.rvRead = rvRead;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.tvBookGoldContent = tvBookGoldContent;
    this.tvBuyBook = tvBuyBook;
    this.tvChapter = tvChapter;
    this.tvCustomerService = tvCustomerService;
    this.tvDirectory = tvDirectory;
    this.tvDownLoad = tvDownLoad;
    this.tvFeedback = tvFeedback;
    this.tvRefresh = tvRefresh;
    this.tvTakeOutAd = tvTakeOutAd;
    this.tvTipRead = tvTipRead;
    this.tvVipBuy = tvVipBuy;
    this.viewLine = viewLine;
    this.viewTriangle = viewTriangle;
  }

  /**
   * Returns the top of the bound tree, the same object as readDlSlide; this is the view the
   * ViewBinding contract exposes for the whole layout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach. With a null parent the inflater builds no layout params
   * for the root element, so its layout_ attributes are dropped.
   */
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the parent.addView branch is never
    // reached on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_read and binds it. parent may be null only when attachToParent is false,
   * because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so that inflate returns the layout's own root rather than
    // parent. Passing parent still lets the inflater give that root layout params suited to
    // parent.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    // Attaching by hand after inflation keeps root as the view given to bind, so bind's casts and
    // lookups see the layout root whichever flag is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView one after another and builds a binding only when all
   * are found. rootView must be a DrawerLayout carrying the same ids as activity_read, and it may
   * have been inflated by any means.
   */
  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one shared exit for every failed lookup. Each break skips the
    // constructor call and falls through to the error code below, with id still naming the view
    // that was not found.
    missingId: {
      // id is set before each lookup, never after, so at a break it holds the id that failed. If
      // ad_info_container and bannerContainer are both absent, the message names only
      // ad_info_container, the first one tried.
      id = R.id.ad_info_container;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. Because the result is assigned to a RelativeLayout, a view of another type under this
      // id fails with a ClassCastException rather than a null.
      RelativeLayout adInfoContainer = rootView.findViewById(R.id.ad_info_container);
      if (adInfoContainer == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = rootView.findViewById(R.id.bannerContainer);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = rootView.findViewById(R.id.btn_download);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = rootView.findViewById(R.id.cbAgree);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.clBack;
      ConstraintLayout clBack = rootView.findViewById(R.id.clBack);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.clPayContent;
      ConstraintLayout clPayContent = rootView.findViewById(R.id.clPayContent);
      if (clPayContent == null) {
        break missingId;
      }

      id = R.id.custom_container;
      FrameLayout customContainer = rootView.findViewById(R.id.custom_container);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = rootView.findViewById(R.id.express_container);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.gdt_media_view;
      MediaView gdtMediaView = rootView.findViewById(R.id.gdt_media_view);
      if (gdtMediaView == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(R.id.img_1);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(R.id.img_2);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = rootView.findViewById(R.id.img_3);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(R.id.img_logo);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_poster;
      ImageView imgPoster = rootView.findViewById(R.id.img_poster);
      if (imgPoster == null) {
        break missingId;
      }

      // This id is taken from com.tool.quweitxtxs.R rather than this package's R. The same
      // constant is used for the lookup and for the error message, so the two always agree.
      id = com.tool.quweitxtxs.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(com.tool.quweitxtxs.R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBook;
      ImageView ivBook = rootView.findViewById(R.id.ivBook);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linAd;
      LinearLayout linAd = rootView.findViewById(R.id.linAd);
      if (linAd == null) {
        break missingId;
      }

      id = R.id.native_3img_ad_container;
      LinearLayout native3imgAdContainer = rootView.findViewById(R.id.native_3img_ad_container);
      if (native3imgAdContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      NativeAdContainer nativeAdContainer = rootView.findViewById(R.id.native_ad_container);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.read_abl_top_menu;
      AppBarLayout readAblTopMenu = rootView.findViewById(R.id.read_abl_top_menu);
      if (readAblTopMenu == null) {
        break missingId;
      }

      // No lookup or null check here: the drawer is the root itself. The cast fails with
      // ClassCastException if rootView is not a DrawerLayout, before the remaining lookups run.
      DrawerLayout readDlSlide = (DrawerLayout) rootView;

      id = R.id.read_iv_category;
      ListView readIvCategory = rootView.findViewById(R.id.read_iv_category);
      if (readIvCategory == null) {
        break missingId;
      }

      id = R.id.read_ll_bottom_menu;
      LinearLayout readLlBottomMenu = rootView.findViewById(R.id.read_ll_bottom_menu);
      if (readLlBottomMenu == null) {
        break missingId;
      }

      id = R.id.read_pv_page;
      PageView readPvPage = rootView.findViewById(R.id.read_pv_page);
      if (readPvPage == null) {
        break missingId;
      }

      id = R.id.read_sb_chapter_progress;
      SeekBar readSbChapterProgress = rootView.findViewById(R.id.read_sb_chapter_progress);
      if (readSbChapterProgress == null) {
        break missingId;
      }

      id = R.id.read_tv_category;
      TextView readTvCategory = rootView.findViewById(R.id.read_tv_category);
      if (readTvCategory == null) {
        break missingId;
      }

      id = R.id.read_tv_next_chapter;
      TextView readTvNextChapter = rootView.findViewById(R.id.read_tv_next_chapter);
      if (readTvNextChapter == null) {
        break missingId;
      }

      id = R.id.read_tv_night_mode;
      TextView readTvNightMode = rootView.findViewById(R.id.read_tv_night_mode);
      if (readTvNightMode == null) {
        break missingId;
      }

      id = R.id.read_tv_page_tip;
      TextView readTvPageTip = rootView.findViewById(R.id.read_tv_page_tip);
      if (readTvPageTip == null) {
        break missingId;
      }

      id = R.id.read_tv_pre_chapter;
      TextView readTvPreChapter = rootView.findViewById(R.id.read_tv_pre_chapter);
      if (readTvPreChapter == null) {
        break missingId;
      }

      id = R.id.read_tv_setting;
      TextView readTvSetting = rootView.findViewById(R.id.read_tv_setting);
      if (readTvSetting == null) {
        break missingId;
      }

      id = R.id.rlRead;
      RelativeLayout rlRead = rootView.findViewById(R.id.rlRead);
      if (rlRead == null) {
        break missingId;
      }

      id = R.id.rvRead;
      RecyclerView rvRead = rootView.findViewById(R.id.rvRead);
      if (rvRead == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = rootView.findViewById(R.id.text_desc);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBookGoldContent;
      TextView tvBookGoldContent = rootView.findViewById(R.id.tvBookGoldContent);
      if (tvBookGoldContent == null) {
        break missingId;
      }

      id = R.id.tvBuyBook;
      TextView tvBuyBook = rootView.findViewById(R.id.tvBuyBook);
      if (tvBuyBook == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      TextView tvChapter = rootView.findViewById(R.id.tvChapter);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvCustomerService;
      TextView tvCustomerService = rootView.findViewById(R.id.tvCustomerService);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tvDirectory;
      TextView tvDirectory = rootView.findViewById(R.id.tvDirectory);
      if (tvDirectory == null) {
        break missingId;
      }

      id = R.id.tvDownLoad;
      TextView tvDownLoad = rootView.findViewById(R.id.tvDownLoad);
      if (tvDownLoad == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(R.id.tvFeedback);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = rootView.findViewById(R.id.tvRefresh);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvTakeOutAd;
      TextView tvTakeOutAd = rootView.findViewById(R.id.tvTakeOutAd);
      if (tvTakeOutAd == null) {
        break missingId;
      }

      id = R.id.tvTipRead;
      TextView tvTipRead = rootView.findViewById(R.id.tvTipRead);
      if (tvTipRead == null) {
        break missingId;
      }

      id = R.id.tvVipBuy;
      TextView tvVipBuy = rootView.findViewById(R.id.tvVipBuy);
      if (tvVipBuy == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // CustomView is this app's own widget class, so the view under viewLine must be that class
      // or a subclass of it for the assignment to succeed.
      CustomView viewLine = rootView.findViewById(R.id.viewLine);
      if (viewLine == null) {
        break missingId;
      }

      // The last lookup takes a plain View, so any view type under viewTriangle satisfies it; only
      // a missing id fails.
      id = R.id.viewTriangle;
      View viewTriangle = rootView.findViewById(R.id.viewTriangle);
      if (viewTriangle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor's parameter list, since many neighbours share a type, such as the run of
      // TextViews, and a swap would still compile.
      return new ActivityReadBinding((DrawerLayout) rootView, adInfoContainer, bannerContainer,
          btnDownload, cbAgree, clBack, clPayContent, customContainer, expressContainer,
          gdtMediaView, img1, img2, img3, imgLogo, imgPoster, ivBack, ivBook, ivClose, linAd,
          native3imgAdContainer, nativeAdContainer, readAblTopMenu, readDlSlide, readIvCategory,
          readLlBottomMenu, readPvPage, readSbChapterProgress, readTvCategory, readTvNextChapter,
          readTvNightMode, readTvPageTip, readTvPreChapter, readTvSetting, rlRead, rvRead, textDesc,
          textTitle, toolbar, tvBookGoldContent, tvBuyBook, tvChapter, tvCustomerService,
          tvDirectory, tvDownLoad, tvFeedback, tvRefresh, tvTakeOutAd, tvTipRead, tvVipBuy,
          viewLine, viewTriangle);
    }
    // getResourceName turns the saved id into a package:type/entry string, so a missing
    // bannerContainer reports a name ending in id/bannerContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, so callers that inflate this layout get
    // an unchecked failure rather than a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
