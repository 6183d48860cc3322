/*
 * Hosts the book reader: it takes a book and a starting chapter from the intent, records the book
 * in local history and cache tables, and drives a PageLoader that renders pages either in the
 * PageView or, in scroll mode, as line items in a RecyclerView. The presenter loads the chapter
 * list, ads and chapter content and calls back through the ReadContract.View methods. The loader's
 * listener callbacks, EventBus subscribers and click handlers share mutable state such as
 * mChapterId, mStatus, mDirection and the auto-read animator. Speech, auto-reading and
 * paid-chapter purchase each switch views and resume normal reading when they end.
 */
package com.melnelix.zhuoyuenovel.bookcase.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.google.android.material.appbar.AppBarLayout;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.mivabex.xsyread.XsyReader;
import com.mivabex.xsyread.tools.ChapterBuyResp;
import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.base.BaseResponse;
import com.melnelix.zhuoyuenovel.bookcase.event.AdShowEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.AdTakeOutEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.ChapterSwitchEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.ExitListenEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.LineProgressEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.ReadRecordEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.ReadSpeedControlEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.ReadSpeedEndEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.ReadingOrderEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.ScrollModeEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.SpeechControlEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.SpeechErrorEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.SpeechResetEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.SpeechViewEvent;
import com.melnelix.zhuoyuenovel.bookcase.page.PageLoader;
import com.melnelix.zhuoyuenovel.bookcase.page.PageMode;
import com.melnelix.zhuoyuenovel.bookcase.page.PageView;
import com.melnelix.zhuoyuenovel.bookcase.page.ReadSettingManager;
import com.melnelix.zhuoyuenovel.bookcase.page.TxtChapter;
import com.melnelix.zhuoyuenovel.bookcase.page.TxtPage;
import com.melnelix.zhuoyuenovel.bookcase.page.adapter.CategoryAdapter;
import com.melnelix.zhuoyuenovel.bookcase.page.adapter.CustomAdapter;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.BookChapterBean;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.ScrollReadBean;
import com.melnelix.zhuoyuenovel.bookcase.page.dialog.ReadSettingDialog;
import com.melnelix.zhuoyuenovel.bookcase.page.dialog.ReadSpeedDialog;
import com.melnelix.zhuoyuenovel.bookcase.page.dialog.SpeechSettingDialog;
import com.melnelix.zhuoyuenovel.bookcase.page.presenter.ReadPresenter;
import com.melnelix.zhuoyuenovel.bookcase.page.presenter.contract.BaseMVPActivity;
import com.melnelix.zhuoyuenovel.bookcase.page.presenter.contract.ReadContract;
import com.melnelix.zhuoyuenovel.bookcase.page.service.SpeechService;
import com.melnelix.zhuoyuenovel.bookcase.page.util.AdControlUtil;
import com.melnelix.zhuoyuenovel.bookcase.page.util.BookManager;
import com.melnelix.zhuoyuenovel.bookcase.page.util.BrightnessUtils;
import com.melnelix.zhuoyuenovel.bookcase.page.util.Constant;
import com.melnelix.zhuoyuenovel.bookcase.page.util.FileUtils;
import com.melnelix.zhuoyuenovel.bookcase.page.util.NoticeUtil;
import com.melnelix.zhuoyuenovel.bookcase.page.util.ReadTimeUtil;
import com.melnelix.zhuoyuenovel.bookcase.page.util.ScreenUtils;
import com.melnelix.zhuoyuenovel.bookcase.page.util.StringUtils;
import com.melnelix.zhuoyuenovel.bookcase.page.util.SystemBarUtils;
import com.melnelix.zhuoyuenovel.bookcase.page.util.TTsDownloadUtil;
import com.melnelix.zhuoyuenovel.bookcase.page.voice.SpeechUtil;
import com.melnelix.zhuoyuenovel.bookcase.widget.AdsGiftPopupWindow;
import com.melnelix.zhuoyuenovel.bookcase.widget.CustomView;
import com.melnelix.zhuoyuenovel.bookcase.widget.FeedbackDialog;
import com.melnelix.zhuoyuenovel.bookcase.widget.RewardResultPopupWindow;
import com.melnelix.zhuoyuenovel.mine.api.bean.ModifyUserBookInfoRequest;
import com.melnelix.zhuoyuenovel.mine.event.BookUserInfoEvent;
import com.melnelix.zhuoyuenovel.mine.event.VipChangeEvent;
import com.melnelix.zhuoyuenovel.mine.ui.FeedbackActivity;
import com.melnelix.zhuoyuenovel.mine.ui.VipActivity;
import com.melnelix.zhuoyuenovel.mine.ui.WebViewActivity;
import com.melnelix.zhuoyuenovel.mine.widget.BookGoldDialog;
import com.melnelix.zhuoyuenovel.room.BookDatabase;
import com.melnelix.zhuoyuenovel.room.BookcaseBean;
import com.melnelix.zhuoyuenovel.room.BookcaseDao;
import com.melnelix.zhuoyuenovel.room.NovelCacheBean;
import com.melnelix.zhuoyuenovel.room.NovelCacheDao;
import com.melnelix.zhuoyuenovel.room.ReadHistoryBean;
import com.melnelix.zhuoyuenovel.room.ReadHistoryDao;
import com.melnelix.zhuoyuenovel.utils.CommonExtKt;
import com.melnelix.zhuoyuenovel.utils.LogTool;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;
import com.melnelix.zhuoyuenovel.utils.ToastUtil;
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi;
import com.melnelix.zhuoyuenovel.utils.widget.CommonPopupWindow;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle order matters: initData reads the intent and opens the databases, initWidget builds
 * the views and the PageLoader, initClick wires listeners to that loader, and processLogic starts
 * the presenter's loads. onDestroy releases the loader and sets it to null.
 */
public class ReadActivity extends BaseMVPActivity<ReadContract.Presenter> implements ReadContract.View {
    public static final String EXTRA_COLL_BOOK = "extra_coll_book";
    public static final String EXTRA_COLL_BOOK_POSITION = "extra_coll_book_position";

    /**
     * Request code that onActivityResult checks before re-reading the full-screen setting.
     */
    public static final int REQUEST_MORE_SETTING = 1;
    private static final int WHAT_CATEGORY = 1;
    private static final int WHAT_CHAPTER = 2;
    private static final String TAG = "ReadActivity";
    private final Uri BRIGHTNESS_MODE_URI = Settings.System
            .getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    private final Uri BRIGHTNESS_URI = Settings.System
            .getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    private final Uri BRIGHTNESS_ADJ_URI = Settings.System
            .getUriFor("screen_auto_brightness_adj");
    /**
     * Page-view slot ads are requested when (turn count + 1) is a multiple of this value; it is
     * static and public, so it is shared by every instance.
     */
    public static int sAdSwitchInterval = 5;
    private BookcaseDao mBookcaseDao;
    private PageLoader mPageLoader;
    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private CategoryAdapter mCategoryAdapter;
    private ReadSettingDialog mSettingDialog;
    private SpeechSettingDialog mSpeechSettingDialog;
    private ReadSpeedDialog mReadSpeedDialog;
    private BookGoldDialog mBookGoldDialog;
    private CommonPopupWindow mAdPopupWindow;
    private CommonPopupWindow mNoAdPopupWindow;
    private FeedbackDialog mFeedbackDialog;

    /*****************view*********************/
    AppBarLayout mAblTopMenu;
    ConstraintLayout clBack;
    TextView mTvPageTip;
    LinearLayout mLlBottomMenu;
    SeekBar mSbChapterProgress;
    TextView mTvPreChapter;
    TextView mTvNextChapter;
    TextView mTvCategory;
    TextView mTvNightMode;
    TextView mTvSetting;
    TextView mTvListen;
    PageView mPvPage;
    DrawerLayout mDlSlide;
    ConstraintLayout clPayContent;
    TextView tvVipBuy;
    TextView tvBookGoldContent;
    TextView tvBuyBook;
    CheckBox cbAgree;
    View mViewTriangle;
    CustomView mViewLine;
    TextView tvFeedback;
    TextView tvCustomerService;
    TextView tvRefresh;
    TextView tvDownLoad;
    ImageView ivClose;
    ImageView ivBook;
    FrameLayout mBannerContainer;
    RelativeLayout rlRead;
    private NativeAdContainer mContainer;

    private FrameLayout mExpressContainer;
    private LinearLayout native3imgContainer;
    ListView mLvCategory;
    private RecyclerView rvRead;
    private Button mDownloadButton;
    private ImageView mImagePoster;
    private MediaView mMediaView;
    private AQuery mAQuery;
    private ObjectAnimator mTranslationY;
    private TextView tvChapter;
    private TextView tvTipRead;
    private TextView tvTakeOutAd;
    private LinearLayout linAd;
    private LinearLayoutManager mLinearLayoutManager;
    /*****************params*********************/
    String mChapterId;

    List<TxtChapter> mChapters;
    CollBookBean mCollBook;
    private boolean isCollected = false;
    private boolean isNightMode = false;

    private boolean isFullScreen = false;

    private boolean isRegistered = false;

    /**
     * Runs on the main thread. WHAT_CATEGORY moves the chapter list to the loader's current
     * chapter, and WHAT_CHAPTER opens the current chapter once its content has arrived. onDestroy
     * removes both kinds of pending message before the loader is released.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_CATEGORY:
                    mLvCategory.setSelection(mPageLoader.getChapterPos());
                    break;
                case WHAT_CHAPTER:
                    mPageLoader.openChapter();
                    break;
            }
        }
    };

    /**
     * 接收电池信息和时间更新的广播
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                // The battery level comes from the sticky ACTION_BATTERY_CHANGED extra and
                // defaults to 0 when the extra is missing. The TIME_TICK branch fires once a
                // minute so the page footer can refresh its clock.
                int level = intent.getIntExtra("level", 0);
                mPageLoader.updateBattery(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                mPageLoader.updateTime();
            }
        }
    };

    private String mBookId;
    private int mTime = 0;

    /**
     * Reacts to changes in system brightness settings only while the reading dialog says
     * brightness follows the system. It is registered in onStart and unregistered in onStop.
     */
    private ContentObserver mBrightObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange) {
            // Older platforms call the one-argument form. It forwards a null uri, which matches
            // none of the three URIs and so only reaches the final logging branch.
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            // 亮度跟随系统时才处理系统亮度的变化
            if (!selfChange && mSettingDialog.isBrightFollowSystem()) {
                if (BRIGHTNESS_MODE_URI.equals(uri)) {
                    Log.d(TAG, "亮度模式改变");
                } else if (BRIGHTNESS_URI.equals(uri) && !BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                    Log.d(TAG, "亮度模式为手动模式 值改变");
                    BrightnessUtils.setBrightness(ReadActivity.this, BrightnessUtils.getScreenBrightness(ReadActivity.this));
                } else if (BRIGHTNESS_ADJ_URI.equals(uri)
                        && BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                    Log.d(TAG, "亮度模式为自动模式 值改变");
                    BrightnessUtils.setDefaultBrightness(ReadActivity.this);
                } else {
                    Log.d(TAG, "亮度调整 其他");
                }
            }
        }
    };

    /**
     * 激励视频奖励的类型
     */
    int mStatus = 0;

    /*****************banner广告*********************/
    private boolean isBannerThread = true;
    /**
     * Background loop that reloads the banner every BANNER_REFERSH_TIME seconds. It runs until
     * onDestroy clears isBannerThread.
     */
    private Thread mBannerThread;

    /**
     * Backing list of the scroll-mode adapter. It holds both title items and line items.
     */
    private List<ScrollReadBean> mScrollReadList = new ArrayList<>();
    private boolean isAutomatic = false;

    /**
     * The chapter argument travels as an int extra, and initData turns it into the string
     * mChapterId. A value of 0 means no explicit start chapter.
     */
    public static void startActivity(Context context, CollBookBean collBook, int chapterId) {
        context.startActivity(new Intent(context, ReadActivity.class)
                .putExtra(EXTRA_COLL_BOOK_POSITION, chapterId)
                .putExtra(EXTRA_COLL_BOOK, collBook));
    }

    /**
     * Direction of the next scroll-mode load: 1 appends a chapter after the current items, and -1
     * inserts one before them.
     */
    private int mDirection = 1;

    /**
     * Flattens a chapter's pages into one item per text line for the RecyclerView. The first page
     * becomes a title item followed by its remaining lines, and later pages contribute all their
     * lines. Every item carries the chapter id and title so the floating header can be set from
     * any visible item. Example: pages with 20 lines (title first) and 18 lines give 1 title item
     * + 19 + 18 = 38 items.
     */
    private ArrayList<ScrollReadBean> getPageContent(List<TxtPage> pageList) {
        ArrayList<ScrollReadBean> list = new ArrayList<>();
        for (int i = 0; i < pageList.size(); i++) {
            TxtPage page = pageList.get(i);
            if (i == 0) {
                //设置一页的行数
                mPresenter.setPageNum(page.getLines().size());
                ScrollReadBean scrollReadBean = new ScrollReadBean();
                scrollReadBean.setChapterId(page.chapterId);
                scrollReadBean.setTitle(page.title);
                scrollReadBean.setShowTitle(page.title);
                list.add(scrollReadBean);
                //移除标题
                page.getLines().remove(0);
                for (String line : page.getLines()) {
                    ScrollReadBean scrollRead = new ScrollReadBean();
                    scrollRead.setChapterId(page.chapterId);
                    scrollRead.setContent(line);
                    scrollRead.setShowTitle(page.title);
                    list.add(scrollRead);
                }
            } else {
                for (int j = 0; j < page.getLines().size(); j++) {
                    ScrollReadBean scrollRead = new ScrollReadBean();
                    scrollRead.setChapterId(page.chapterId);
                    scrollRead.setContent(page.getLines().get(j));
                    scrollRead.setShowTitle(page.title);
                    list.add(scrollRead);
                }
            }
        }

        return list;
    }

    @Override
    protected ReadContract.Presenter bindPresenter() {
        return new ReadPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Keeps the screen awake for the whole time the reader is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A missing extra yields "0", which onCategoryFinish treats as no start chapter.
        mChapterId = String.valueOf(getIntent().getIntExtra(EXTRA_COLL_BOOK_POSITION, 0));
        mCollBook = getIntent().getParcelableExtra(EXTRA_COLL_BOOK);
        isNightMode = ReadSettingManager.getInstance().isNightMode();
        isFullScreen = ReadSettingManager.getInstance().isFullScreen();
        mBookId = mCollBook.get_id();
        CommonExtKt.eventBusRegister(this);
        BookDatabase mDb = BookDatabase.Companion.getBookDatabase();
        mBookcaseDao = mDb.bookcaseDao();
        // Marks the book as collected when any bookcase row has the same id. The matching row is
        // written back and a ReadingOrderEvent is posted for it, and joinBookDialog later uses
        // isCollected to skip the add-to-shelf prompt.
        List<BookcaseBean> mAll = mBookcaseDao.getAllBookcaseEntity();
        if (mAll != null) {
            BookcaseBean bean = null;
            for (BookcaseBean bookcaseBean : mAll) {
                if (bookcaseBean.getBook_id().equals(mCollBook.get_id())) {
                    isCollected = true;
                    bean = bookcaseBean;
                }
            }
            if (bean != null) {
                mBookcaseDao.insertBookcase(bean);
                EventBus.getDefault().post(new ReadingOrderEvent(bean.getBook_id()));
            }
        }

        //阅读历史，最多保留50条
        ReadHistoryDao historyDao = mDb.readHistoryDao();
        ReadHistoryBean history = new ReadHistoryBean();
        history.setBook_id(mCollBook.get_id());
        history.setBook_name(mCollBook.getTitle());
        history.setAuthor_name(mCollBook.getAuthor());
        history.setBook_brief(mCollBook.getShortIntro());
        history.setBook_cover(mCollBook.getCover());
        history.setUpdate_time(mCollBook.getUpdated());
        history.setChapter_count(mCollBook.getChaptersCount() + "");
        history.setChapter_new_name(mCollBook.getLastChapter());
        history.setPay_type(mCollBook.getPayStatus() + "");
        // The new entry is added to the fetched list only to count it. With 50 stored rows the
        // count becomes 51, so the first row of the DAO's list is deleted before the insert,
        // keeping 50.
        List<ReadHistoryBean> allReadHistory = historyDao.getAllReadHistoryEntity();
        if (allReadHistory != null) {
            allReadHistory.add(history);
            if (allReadHistory.size() > 50) {
                historyDao.deleteReadHistory(allReadHistory.get(0));
            }
        }
        historyDao.insertReadHistory(history);


        //离线缓存
        NovelCacheDao novelCacheDao = mDb.novelCacheDao();
        NovelCacheBean cacheBean = new NovelCacheBean();
        cacheBean.setBook_id(mCollBook.get_id());
        cacheBean.setBook_name(mCollBook.getTitle());
        cacheBean.setAuthor_name(mCollBook.getAuthor());
        cacheBean.setBook_brief(mCollBook.getShortIntro());
        cacheBean.setBook_cover(mCollBook.getCover());
        cacheBean.setUpdate_time(mCollBook.getUpdated());
        cacheBean.setChapter_count(mCollBook.getChaptersCount() + "");
        cacheBean.setChapter_new_name(mCollBook.getLastChapter());

        // Same 50-row cap as the history table, applied to the offline-cache list.
        List<NovelCacheBean> allNovelCache = novelCacheDao.getAllNovelCacheEntity();
        if (allNovelCache != null) {
            allNovelCache.add(cacheBean);
            if (allNovelCache.size() > 50) {
                novelCacheDao.deleteNovelCache(allNovelCache.get(0));
            }
        }
        novelCacheDao.insertNovelCache(cacheBean);

        // Reading time counts from here until onDestroy stops it. The speech service is started up
        // front so listening can begin later without starting it.
        ReadTimeUtil.INSTANCE.startCountTime();
        //开启朗读后台服务
        Intent service = new Intent(this, SpeechService.class);
        startService(service);
    }

    /**
     * Opens the system request to exempt the app from battery optimization only when it is not
     * already exempt. The package name comes from the activity passed in.
     */
    public void ignoreBatteryOptimization(Activity activity) {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);

        boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
        //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
        if (!hasIgnored) {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            startActivity(intent);
        }
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        toolbar.setTitle(mCollBook.getTitle());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mDlSlide = findViewById(R.id.read_dl_slide);
        mAblTopMenu = findViewById(R.id.read_abl_top_menu);
        clBack = findViewById(R.id.clBack);
        mPvPage = findViewById(R.id.read_pv_page);
        mTvPageTip = findViewById(R.id.read_tv_page_tip);
        mLlBottomMenu = findViewById(R.id.read_ll_bottom_menu);
        mTvPreChapter = findViewById(R.id.read_tv_pre_chapter);
        mSbChapterProgress = findViewById(R.id.read_sb_chapter_progress);
        mTvNextChapter = findViewById(R.id.read_tv_next_chapter);
        mTvCategory = findViewById(R.id.read_tv_category);
        mTvNightMode = findViewById(R.id.read_tv_night_mode);
        mTvSetting = findViewById(R.id.read_tv_setting);
        mTvListen = findViewById(R.id.read_tv_listen);
        clPayContent = findViewById(R.id.clPayContent);
        tvBookGoldContent = findViewById(R.id.tvBookGoldContent);
        tvVipBuy = findViewById(R.id.tvVipBuy);
        tvBuyBook = findViewById(R.id.tvBuyBook);
        cbAgree = findViewById(R.id.cbAgree);
        tvFeedback = findViewById(R.id.tvFeedback);
        tvCustomerService = findViewById(R.id.tvCustomerService);
        tvRefresh = findViewById(R.id.tvRefresh);
        tvDownLoad = findViewById(R.id.tvDownLoad);
        ivClose = findViewById(R.id.ivClose);
        ivBook = findViewById(R.id.ivBook);
        mLvCategory = findViewById(R.id.read_iv_category);
        mViewTriangle = findViewById(R.id.viewTriangle);
        mViewLine = findViewById(R.id.viewLine);
        mBannerContainer = findViewById(R.id.bannerContainer);
        rlRead = findViewById(R.id.rlRead);
        mImagePoster = findViewById(R.id.img_poster);
        mDownloadButton = findViewById(R.id.btn_download);

        mAQuery = new AQuery(findViewById(R.id.rlRead));
        mContainer = findViewById(R.id.native_ad_container);
        mMediaView = findViewById(R.id.gdt_media_view);
        native3imgContainer = findViewById(R.id.native_3img_ad_container);

        mExpressContainer = findViewById(R.id.express_container);
        tvTipRead = findViewById(R.id.tvTipRead);
        tvTakeOutAd = findViewById(R.id.tvTakeOutAd);
        linAd = findViewById(R.id.linAd);
        rvRead = findViewById(R.id.rvRead);
        tvChapter = findViewById(R.id.tvChapter);

        // The scroll listener below works only on idle states. At the bottom edge it loads the
        // next chapter for appending, at the top edge it loads the previous chapter for
        // prepending, and in both cases it requests a roll-slot ad. It then updates the floating
        // chapter header from the first visible item.
        mLinearLayoutManager = new LinearLayoutManager(this);
        rvRead.setLayoutManager(mLinearLayoutManager);

        rvRead.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑到底部，加载下一章
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    mDirection = 1;
                    mPageLoader.skipNextChapter();
                    mPresenter.loadRollSlotAd();
                }
                //滑到顶部，加载上一章
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    mDirection = -1;
                    mPageLoader.skipPreChapter();
                    mPresenter.loadRollSlotAd();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when the list is empty, so the
                    // header is updated only when an item is actually shown.
                    if (firstVisibleItemPosition != -1) {
                        Object o = mScrollReadAdapter.getData().get(firstVisibleItemPosition);
                        if (o instanceof ScrollReadBean) {
                            ScrollReadBean data = (ScrollReadBean) o;
                            String chapterId = data.getChapterId();
                            tvChapter.setText("第" + chapterId + "章: " + data.getShowTitle());
                        }
                    }
                }
            }
        });

        // Tapping a scroll-mode item opens the reading menu, matching the centre tap in page mode.
        mScrollReadAdapter = new CustomAdapter(this, mScrollReadList, () -> toggleMenu(true));
        rvRead.setAdapter(mScrollReadAdapter);

        // The offline download, listening and book-icon entries stay visible only when their
        // server switch is stored as "on".
        if (!SharedPreferencesTool.Companion.getSharedPreferencesString("OFFLINE_CACHE").equals("on")) {
            tvDownLoad.setVisibility(View.GONE);
        }

        if (!SharedPreferencesTool.Companion.getSharedPreferencesString("READ_ALOUD").equals("on")) {
            ivBook.setVisibility(View.GONE);
            mTvListen.setVisibility(View.GONE);
        }


        // SLOT_IGNORE_TIME holds seconds, and integer division gives whole minutes for the ad-free
        // offer text: "1800" becomes 30 and "90" becomes 1. The adapter's static flag is set from
        // the same check so scroll mode also shows or hides the offer.
        String time = SharedPreferencesTool.Companion.getSharedPreferencesString("SLOT_IGNORE_TIME");
        if (!time.isEmpty()) {
            mTime = Integer.parseInt(time) / 60;
            tvTakeOutAd.setText("观看小视频立享" + mTime + "分钟无广告阅读");
            CustomAdapter.isShowTakeOutAd = true;
        } else {
            CustomAdapter.isShowTakeOutAd = false;
            tvTakeOutAd.setVisibility(View.GONE);
        }

        // API levels 11 to 17 draw the page view in a software layer.
        if (Build.VERSION.SDK_INT < 18 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mPvPage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The loader must exist before the setting dialog, which takes it as an argument, and
        // before initClick attaches listeners to it.
        mPageLoader = mPvPage.getPageLoader(mCollBook);

        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlSlide.setFocusableInTouchMode(false);

        mSettingDialog = new ReadSettingDialog(this, mPageLoader, mViewLine, rlRead);
        mReadSpeedDialog = new ReadSpeedDialog(this);
        mSpeechSettingDialog = new SpeechSettingDialog(this);
        mViewLine.setBackgroundResource(mPageLoader.getPageStyle().getLineColor());
        tvTipRead.setTextColor(ContextCompat.getColor(this, mPageLoader.getPageStyle().getFontColor()));
        // The reader background uses the night colour or the current page style's background, to
        // match the loader's colours.
        if (ReadSettingManager.getInstance().isNightMode()) {
            rlRead.setBackgroundResource(R.color.nb_read_bg_night);
        } else {
            rlRead.setBackgroundResource(mPageLoader.getPageStyle().getBgColor());
        }
        setUpAdapter();
        //夜间模式按钮的状态
        toggleNightMode();
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        //监听分钟的变化
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(mReceiver, intentFilter);
        // Applies the stored brightness choice: the system default when auto brightness is chosen,
        // otherwise the saved fixed value.
        if (ReadSettingManager.getInstance().isBrightnessAuto()) {
            BrightnessUtils.setDefaultBrightness(this);
        } else {
            int brightness = ReadSettingManager.getInstance().getBrightness();
            BrightnessUtils.setBrightness(this, brightness);
        }

        // The page progress bar and the ad strip belong to page mode. In scroll mode the bar is
        // only made invisible, so it keeps its layout space.
        if (ReadSettingManager.getInstance().getPageMode() != PageMode.SCROLL) {
            linAd.setVisibility(View.VISIBLE);
            mSbChapterProgress.setVisibility(View.VISIBLE);
        } else {
            mSbChapterProgress.setVisibility(View.INVISIBLE);
        }
        initTopMenu();
        initBottomMenu();
        isBannerThread = true;
        // Each cycle sleeps the configured number of seconds one second at a time, marks the
        // presenter's ad as closed, then loads a new banner on the UI thread. With "30" stored,
        // the banner reloads every 30 seconds. The loop returns at once when no interval is
        // stored, and it checks isBannerThread only between cycles.
        mBannerThread = new Thread() {
            @Override
            public void run() {
                super.run();

                String time = SharedPreferencesTool.Companion.getSharedPreferencesString("BANNER_REFERSH_TIME");

                if (time == null || time.isEmpty()) {
                    return;
                }
                int num = Integer.parseInt(time);
                while (isBannerThread) {
                    try {
                        for (int i = 0; i < num; i++) {
                            sleep(1000);
                        }
                        mPresenter.setAdClose(true);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.loadBannerAd(ReadActivity.this, mBannerContainer);
                            }
                        });

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mBannerThread.start();
    }

    private void initTopMenu() {
        // From KitKat on, the top bar is padded by the status bar height so its content stays
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //android 4.4以上版本系统
            mAblTopMenu.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        }
    }

    /**
     * 初始化菜单
     */
    private void initBottomMenu() {
        // In full screen the bottom menu is raised by the navigation bar height so it is not
        // hidden under that bar. Otherwise the margin is reset to 0.
        if (ReadSettingManager.getInstance().isFullScreen()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            params.bottomMargin = ScreenUtils.getNavigationBarHeight();
            mLlBottomMenu.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            params.bottomMargin = 0;
            mLlBottomMenu.setLayoutParams(params);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d(TAG, "onWindowFocusChanged: " + mAblTopMenu.getMeasuredHeight());
    }

    /**
     * 切换日夜间模式
     */
    private void toggleNightMode() {
        // The button offers the opposite mode: while night mode is on it shows the day label and
        // morning icon, and the reverse otherwise.
        if (isNightMode) {
            mTvNightMode.setText("日间");
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_read_menu_morning);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            mTvNightMode.setText("夜间");
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_read_menu_night);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    private void setUpAdapter() {
        mCategoryAdapter = new CategoryAdapter();
        mLvCategory.setAdapter(mCategoryAdapter);
        mLvCategory.setFastScrollEnabled(true);
    }

    /**
     * isRegistered keeps the observer from being registered twice across onStart calls.
     * Unregistering first also clears any stale registration before the three brightness URIs are
     * watched. Errors are logged and not rethrown.
     */
    private void registerBrightObserver() {
        try {
            if (mBrightObserver != null && !isRegistered) {
                final ContentResolver cr = getContentResolver();
                cr.unregisterContentObserver(mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_MODE_URI,
                        false, mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_URI,
                        false, mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_ADJ_URI,
                        false, mBrightObserver);
                isRegistered = true;
            }
        } catch (Throwable throwable) {
            LogTool.INSTANCE.logE(TAG, "register mBrightObserver error! " + throwable);
        }
    }

    private void unregisterBrightObserver() {
        try {
            if (mBrightObserver != null && isRegistered) {
                final ContentResolver cr = getContentResolver();
                cr.unregisterContentObserver(mBrightObserver);
                isRegistered = false;
            }
        } catch (Throwable throwable) {
            LogTool.INSTANCE.logE(TAG, "unregister BrightnessObserver error! " + throwable);
        }
    }

    private void setTvChapterColor() {
        // Makes the scroll-mode chapter header visible and colours it for night mode or for the
        // current page style.
        tvChapter.setVisibility(View.VISIBLE);
        if (ReadSettingManager.getInstance().isNightMode()) {
            tvChapter.setTextColor(ContextCompat.getColor(this, R.color.nb_read_font_night));
        } else {
            tvChapter.setTextColor(ContextCompat.getColor(this, ReadSettingManager.getInstance().getPageStyle().getFontColor()));
        }
    }

    private AdsGiftPopupWindow mAdsGiftPopupWindow;

    private RewardResultPopupWindow mRewardResultPopupWindow;

    /**
     * 奖励时间已过时弹出小视频奖励弹窗
     */
    private void showAdsGiftPopupWindow() {
        // ADS_GIFT_TIME_VIDEO holds the time when the last gift reward ends. The popup is offered
        // only after that time has passed, the presenter has a reward ad, and neither auto-reading
        // nor listening is active. The check waits for the next global layout, so it runs after
        // the views are measured, and the listener removes itself after running once.
        long giftTime = SharedPreferencesTool.Companion.getSharedPreferencesLong("ADS_GIFT_TIME_VIDEO", 0);
        long nowTime = System.currentTimeMillis();
        rlRead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (giftTime != 0 && nowTime > giftTime) {
                    if (mPresenter.isRewardAd() && mPresenter.getAdRewardList().size() != 0) {
                        if (!ReadSpeedDialog.sIsReadSpeed && !SpeechUtil.INSTANCE.isRead()) {
                            if (mAdsGiftPopupWindow == null) {
                                mAdsGiftPopupWindow = new AdsGiftPopupWindow();
                            }
                            mAdsGiftPopupWindow.showAdsGiftDialog(
                                    ReadActivity.this,
                                    mDlSlide,
                                    new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            if (CommonExtKt.isNetworkConnected(ReadActivity.this)) {
                                                // Status 4 makes rewardFunction close this popup and
                                                // extend the gift time.
                                                mStatus = 4;
                                                mPresenter.loadRewardVideoAD(ReadActivity.this, rlRead, mStatus);
                                            } else {
                                                ToastUtil.INSTANCE.showShort("网络异常，请检查您的网络");
                                            }
                                            return null;
                                        }
                                    }
                            );
                        }
                    }
                }
                rlRead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    @Override
    protected void initClick() {
        super.initClick();
        mPageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            /**
             * 章节切换时同步目录的选中项
             */
            @Override
            public void onChapterChange(int pos) {
                // The list selection changes at once on the UI thread. Scrolling the list waits
                // 500 ms on a background thread and then runs on the UI thread again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCategoryAdapter.setChapter(pos);
                    }
                });
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mLvCategory.smoothScrollToPosition(pos);
                            }
                        });
                    }
                }).start();
            }

            /**
             * 拉取章节信息
             */
            @Override
            public void requestChapters(List<TxtChapter> requestChapters) {
                // Requests content for the chapters the loader is missing. The WHAT_CATEGORY
                // message moves the chapter list to the current chapter once the handler runs.
                mPresenter.loadChapter(mBookId, requestChapters);
                // 如果当前显示的是目录，那么就需要对当前的目录进行更新
                mHandler.sendEmptyMessage(WHAT_CATEGORY);
                //隐藏提示
                mTvPageTip.setVisibility(View.GONE);
            }

            @Override
            public void onCategoryFinish(List<TxtChapter> chapters) {
                // A non-default start chapter from the intent is passed to skipToChapter as it
                // stands. After the chapter list is stored, the download label and the gift popup
                // are re-evaluated.
                if (!mChapterId.equals("0")) {
                    mPageLoader.skipToChapter(Integer.parseInt(mChapterId));
                }
                mChapters = chapters;
                mCategoryAdapter.refreshItems(chapters);
                isAllDownload();
                showAdsGiftPopupWindow();
            }

            @Override
            public void onPageCountChange(int count) {
                // The seek bar is zero-based, so a chapter with 10 pages gives max 9, and 0 pages
                // still gives max 0. Dragging is disabled while the chapter is loading or failed.
                mSbChapterProgress.setMax(Math.max(0, count - 1));
                mSbChapterProgress.setProgress(0);
                // 如果处于加载中或错误状态，那么就不可拖动
                if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING
                        || mPageLoader.getPageStatus() == PageLoader.STATUS_ERROR) {
                    mSbChapterProgress.setEnabled(false);
                } else {
                    mSbChapterProgress.setEnabled(true);
                }
            }

            @Override
            public void onPageChange(int pos) {
                // While ads are not taken out, the banner appears once the presenter has banner
                // entries. A slot ad is requested on every sAdSwitchInterval-th turn unless speech
                // is playing: with the default 5, turn counts 4, 9, 14 and so on trigger it.
                if (!AdControlUtil.INSTANCE.takeOutAd()) {
                    if (mPresenter.getAdBannerList().size() != 0) {
                        mBannerContainer.setVisibility(View.VISIBLE);
                    }
                    if ((mPageLoader.getTurnPageNum() + 1) % sAdSwitchInterval == 0) {
                        if (!SpeechUtil.INSTANCE.isRead()) {
                            mPresenter.loadSlotAd(ReadActivity.this, mExpressContainer);
                        }
                    }
                }
                // The progress update is posted so it runs after onPageCountChange has set the new
                // maximum.
                mSbChapterProgress.post(() -> mSbChapterProgress.setProgress(pos));
                showAdsGiftPopupWindow();
            }

            @Override
            public void showAd() {
                // Hides the page view so the slot ad underneath in rlRead is visible. A tap on
                // rlRead shows the page again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!AdControlUtil.INSTANCE.takeOutAd()) {
                            if (!ReadSpeedDialog.sIsReadSpeed) {
                                if (mPresenter.isSlotAd() && mPresenter.getAdSlotList().size() != 0) {
                                    mPvPage.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void loadMoreContent(List<TxtPage> pageList, boolean isFirst) {
                // Scroll-mode items are not rebuilt during auto-reading or listening, because both
                // run on the page view.
                if (ReadSpeedDialog.sIsReadSpeed) {
                    return;
                }

                if (SpeechUtil.INSTANCE.isRead()) {
                    return;
                }

                if (ReadSettingManager.getInstance().getPageMode() == PageMode.SCROLL) {
                    if (pageList == null) {
                        return;
                    }
                    ArrayList<ScrollReadBean> pageContent = getPageContent(pageList);
                    // A first load starts a new list and forces append direction. An empty page
                    // list adds nothing, so the adapter and views are left unchanged.
                    if (isFirst) {
                        mDirection = 1;
                        mScrollReadAdapter.getData().clear();
                    }
                    if (pageContent != null && pageContent.size() != 0) {
                        // Appending shows the new chapter's header, switches from the page view to
                        // the RecyclerView, and jumps to the top on a first load. Prepending
                        // inserts the items at index 0 with a ranged notification so the visible
                        // position is kept.
                        if (mDirection == 1) {
                            mScrollReadAdapter.addNormalItem(pageContent);
                            mScrollReadAdapter.notifyDataSetChanged();
                            String chapterId = pageContent.get(0).getChapterId();
                            String showTitle = pageContent.get(0).getShowTitle();
                            tvChapter.setText("第" + chapterId + "章: " + showTitle);
                            if (isFirst) {
                                rvRead.scrollToPosition(0);
                            }
                            linAd.setVisibility(View.GONE);
                            setTvChapterColor();
                            rvRead.setVisibility(View.VISIBLE);
                            mPvPage.setVisibility(View.GONE);
                        } else {
                            mScrollReadAdapter.addStartNormalItem(pageContent);
                            mScrollReadAdapter.notifyItemRangeInserted(0, pageContent.size());
                        }
                        mPresenter.loadSlotAd(ReadActivity.this, mExpressContainer);
                    }
                }
            }

        });

        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mLlBottomMenu.getVisibility() == View.VISIBLE) {
                    // The tip is one-based, so progress 2 with max 9 reads "3/10". It is shown
                    // only while the bottom menu is open.
                    mTvPageTip.setText((progress + 1) + "/" + (mSbChapterProgress.getMax() + 1));
                    mTvPageTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = mSbChapterProgress.getProgress();
                // The loader jumps only when the dropped position differs from the current page.
                if (progress != mPageLoader.getPagePos()) {
                    mPageLoader.skipToPage(progress);
                }
                mTvPageTip.setVisibility(View.GONE);
            }

        });

        mPvPage.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                // A touch that closes the menu or setting dialog is consumed; only when neither
                // was open does the page get it.
                return !hideReadMenu();
            }

            @Override
            public void center() {
                // The centre tap depends on the mode: it pauses speech and opens speech settings,
                // or pauses auto-reading and opens the speed dialog, or toggles the menu.
                if (SpeechUtil.INSTANCE.isRead()) {
                    SpeechUtil.INSTANCE.pause();
                    mSpeechSettingDialog.show();
                } else {
                    if (isAutomatic) {
                        pauseAnimation();
                        mReadSpeedDialog.show();
                    } else {
                        toggleMenu(true);
                    }
                }
            }

            @Override
            public void prePage() {
                // A manual page turn reloads the banner and restarts the auto-read animator, so
                // the next automatic turn waits a full interval.
                mPresenter.loadBannerAd(ReadActivity.this, mBannerContainer);
                if (mTranslationY != null) {
                    mTranslationY.start();
                }
            }

            @Override
            public void nextPage() {
                mPresenter.loadBannerAd(ReadActivity.this, mBannerContainer);
                if (mTranslationY != null) {
                    mTranslationY.start();
                }
            }

            @Override
            public void cancel() {

            }
        });

        // Taps on the uncovered ad area count as one more page turn when the loader reports a next
        // page, then show the page view again.
        rlRead.setOnClickListener(view -> {
            if (mPageLoader.isNext()) {
                mPageLoader.setTurnPageNum(mPageLoader.getTurnPageNum() + 1);
            }
            mPvPage.setVisibility(View.VISIBLE);
        });

        mLvCategory.setOnItemClickListener((parent, itemView, position, id) -> {
            mDlSlide.closeDrawer(Gravity.LEFT);
            CharSequence chapterId = mChapters.get(position).getChapterId();
            // skipToChapter receives the chapter id minus one, so the chapter with id "12" is
            // passed as 11.
            mPageLoader.skipToChapter(Integer.parseInt(chapterId.toString()) - 1);
        });

        tvFeedback.setOnClickListener((v) -> {
            if (mFeedbackDialog == null) {
                // The dialog is created once with the book id, and its chapter id is refreshed on
                // every open because mChapterId changes as chapters switch.
                mFeedbackDialog = new FeedbackDialog(Integer.parseInt(mCollBook.get_id()), Integer.parseInt(mChapterId));
            }
            mFeedbackDialog.setMChapterId(Integer.parseInt(mChapterId));
            mFeedbackDialog.showDialogByDefaultTag(getSupportFragmentManager());
        });

        tvCustomerService.setOnClickListener((v) -> startActivity(new Intent(ReadActivity.this, FeedbackActivity.class)));

        tvRefresh.setOnClickListener((v) -> {
            // Sends an empty title when no chapter matches the current id.
            String title = "";
            for (TxtChapter chapter : mChapters) {
                if (chapter.getChapterId().equals(mChapterId)) {
                    title = chapter.getTitle();
                    break;
                }
            }
            mPresenter.refreshChapter(mCollBook.get_id(), mChapterId, title);
        });

        tvDownLoad.setOnClickListener((v) -> {
            if (!CommonExtKt.isNetworkConnected(ReadActivity.this)) {
                ToastUtil.INSTANCE.showShort("网络异常，请检查您的网络");
                return;
            }

            // Set before the label check so a rewarded video from this button always ends in a
            // chapter download.
            mStatus = 0;

            // Stops here when isAllDownload has already set the downloaded label.
            if (tvDownLoad.getText().toString().equals("已下载")) {
                return;
            }

            // With a cache reward ad available, confirming the popup plays a video and the
            // download follows in rewardFunction. Otherwise confirming downloads at once. Each
            // popup is built once and reused.
            if (mPresenter.isRewardCacheAd() && mPresenter.getAdRewardCacheList().size() != 0) {
                if (mAdPopupWindow == null) {
                    mAdPopupWindow = new CommonPopupWindow(ReadActivity.this, "下载小说", "观看小视频，即可免费下载50章小说！中途退出则视为放弃哦~", true, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            mPresenter.loadRewardVideoAD(ReadActivity.this, rlRead, mStatus);
                            return null;
                        }
                    });
                }
                mAdPopupWindow.setTvDialogSureText("确定");
                mAdPopupWindow.showAsDropDown(tvDownLoad);
            } else {
                if (mNoAdPopupWindow == null) {
                    mNoAdPopupWindow = new CommonPopupWindow(ReadActivity.this, "下载小说", "免费下载50章小说！", true, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            mPresenter.downloadChapter(mCollBook.get_id(), mChapters, mChapterId);
                            return null;
                        }
                    });
                }
                mNoAdPopupWindow.setTvDialogSureText("确定");
                mNoAdPopupWindow.showAsDropDown(tvDownLoad);
            }
        });

        mTvCategory.setOnClickListener(view -> {
            toggleMenu(true);
            mDlSlide.openDrawer(Gravity.LEFT);
        });

        mTvSetting.setOnClickListener(view -> {
            toggleMenu(false);
            mSettingDialog.show();
        });

        mSettingDialog.setOnDismissListener(dialog -> hideSystemBar());
        //听书：没有语音包时先提示下载
        mTvListen.setOnClickListener(view -> {
            // Listening needs at least one voice file in the TTS folder. When the folder is
            // missing or empty, the install hint is shown instead.
            String[] voices = new File(TTsDownloadUtil.INSTANCE.getTEMP_FILE_NAME()).list();
            if (voices == null || voices.length == 0) {
                TTsDownloadUtil.INSTANCE.hintInstall(this, ivBook);
                return;
            }
            mStatus = 1;
            // When a reading-aloud reward ad exists, speech starts only after the video grants
            // status 1. Otherwise it starts now.
            if (mPresenter.isRewardReadingAloudAd() && mPresenter.getAdRewardReadingAloudList().size() != 0) {
                mPresenter.loadRewardVideoAD(ReadActivity.this, rlRead, mStatus);
            } else {
                speechSpeak();
            }
        });
        mTvPreChapter.setOnClickListener(view -> {
            // The chapter is opened only when the loader could move to the previous or next
            // chapter, so nothing happens at either end of the book.
            if (mPageLoader.skipPreChapter()) {
                mPageLoader.openChapter();
            }
        });

        mTvNextChapter.setOnClickListener(view -> {
            if (mPageLoader.skipNextChapter()) {
                mPageLoader.openChapter();
            }
        });

        mTvNightMode.setOnClickListener(view -> {
            // The loader gets the new mode before the local flag flips. The line, tip and
            // background colours then follow, and the scroll adapter redraws its items in the new
            // colours.
            mPageLoader.setNightMode(!isNightMode);
            if (isNightMode) {
                isNightMode = false;
                mViewLine.setBackgroundResource(mPageLoader.getPageStyle().getLineColor());
                tvTipRead.setTextColor(ContextCompat.getColor(this, mPageLoader.getPageStyle().getFontColor()));
                rlRead.setBackgroundResource(mPageLoader.getPageStyle().getBgColor());
            } else {
                isNightMode = true;
                mViewLine.setBackgroundResource(R.color.nb_read_line_bg_night);
                tvTipRead.setTextColor(ContextCompat.getColor(this, R.color.nb_read_line_bg_night));
                rlRead.setBackgroundResource(R.color.nb_read_bg_night);
            }
            mScrollReadAdapter.notifyDataSetChanged();
            toggleNightMode();
        });

        ivClose.setOnClickListener(view -> mDlSlide.closeDrawer(Gravity.LEFT));


        clBack.setOnClickListener(v -> joinBookDialog());

        tvVipBuy.setOnClickListener(v -> {
            CommonExtKt.enterActivity(ReadActivity.this, VipActivity.class);
        });
        tvBuyBook.setOnClickListener(v -> buyChapter());

        ivBook.setOnClickListener(v -> {
            String url = SharedPreferencesTool.Companion.getSharedPreferencesString("SPEECH_SHARE_URL");
            if (url != null && !url.isEmpty()) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("AGREEMENT", "听书");
                intent.putExtra("AGREEMENT_URL", url);
                startActivity(intent);
            }

        });


        tvTakeOutAd.setOnClickListener(view -> {
            // Status 3 makes the rewarded video grant ad-free reading time.
            if (!Boolean.valueOf(CommonExtKt.isNetworkConnected(ReadActivity.this))) {
                ToastUtil.INSTANCE.showShort("网络异常，请检查您的网络");
                return;
            }
            mStatus = 3;
            mPresenter.loadRewardVideoAD(this, rlRead, mStatus);
        });
        // The empty listener makes the pay panel absorb taps so they do not reach the page
        // underneath.
        clPayContent.setOnClickListener(view -> {
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After permission request 1001 is granted, the voice package install hint is offered
        // again.
        if (requestCode == 1001 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            TTsDownloadUtil.INSTANCE.hintInstall(this, ivBook);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * @description 隐藏阅读界面的菜单显示
     */
    private boolean hideReadMenu() {
        hideSystemBar();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        } else if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return true;
        }
        return false;
    }

    private void showSystemBar() {
        SystemBarUtils.showUnStableStatusBar(this);
        if (isFullScreen) {
            SystemBarUtils.showUnStableNavBar(this);
        }
    }

    /**
     * 是否已下载
     */
    private void isAllDownload() {
        // Marks the book as downloaded only when every chapter in mChapters is in BookManager's
        // cache. It stops at the first missing chapter and leaves the label alone otherwise.
        Boolean allCached = true;
        for (TxtChapter txtChapter : mChapters) {
            if (!BookManager.isChapterCached(mCollBook.get_id(),
                    txtChapter.getTitle())) {
                allCached = false;
                break;
            }
        }
        if (allCached) {
            tvDownLoad.setText("已下载");
        }
    }

    /**
     * 切换菜单栏的可视状态
     * 默认是隐藏的
     */
    private void toggleMenu(boolean hideStatusBar) {
        // Animations load lazily on the first toggle. Hiding also hides the page tip and requests
        // dark status-bar icons; showing requests light icons.
        initMenuAnim();

        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            //关闭
            mAblTopMenu.startAnimation(mTopOutAnim);
            mLlBottomMenu.startAnimation(mBottomOutAnim);
            mAblTopMenu.setVisibility(View.GONE);
            mLlBottomMenu.setVisibility(View.GONE);
            mTvPageTip.setVisibility(View.GONE);

            setLightStatusBar(this, true, true);
        } else {
            mAblTopMenu.setVisibility(View.VISIBLE);
            mLlBottomMenu.setVisibility(View.VISIBLE);
            mAblTopMenu.startAnimation(mTopInAnim);
            mLlBottomMenu.startAnimation(mBottomInAnim);

            setLightStatusBar(this, false, true);
        }

    }


    /**
     * Status-bar icon colour is set only on API 23 and above.
     */
    public static void setLightStatusBar(Activity activity, boolean dark, boolean transparent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setAndroidNativeLightStatusBar(activity, dark, transparent);
        }
    }

    /**
     * Accepts an Activity or a Window and returns for anything else. dark selects dark icons
     * through the light-status-bar flag, and transparent adds layout-fullscreen so content draws
     * under the status bar.
     */
    private static void setAndroidNativeLightStatusBar(Object object, boolean dark, boolean transparent) {
        View decorView = null;
        if (object instanceof Activity) {
            decorView = ((Activity) object).getWindow().getDecorView();
        } else if (object instanceof Window) {
            decorView = ((Window) object).getDecorView();
        }
        if (decorView == null) {
            return;
        }
        if (dark) {
            if (transparent)
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            if (transparent)
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            else
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    private void initMenuAnim() {
        // The animations are created once, and later calls reuse them.
        if (mTopInAnim != null) {
            return;
        }

        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        //退出的速度要快
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Ad configuration, novel configuration and the chapter list load together. Banner and
        // slot ads are requested only outside an active ad-free period.
        mPresenter.loadAdConfiguration();
        mPresenter.getNovelConfiguration();
        mPresenter.loadCategory(mBookId);
        if (!AdControlUtil.INSTANCE.takeOutAd()) {
            mPresenter.loadBannerAd(this, mBannerContainer);
            mPresenter.loadSlotAd(this, mExpressContainer);
        } else {
            mBannerContainer.setVisibility(View.GONE);
        }
    }

    //加载目录完成
    @Override
    public void showCategory(List<com.melnelix.zhuoyuenovel.bookcase.page.bean.BookChapterBean> bookChapters) {
        // A null or empty list leaves the current chapter list untouched.
        if (bookChapters == null || bookChapters.size() == 0) {
            return;
        }
        mPageLoader.getCollBook().setBookChapterList(bookChapters);
        mPageLoader.refreshChapterList();
        mCollBook.isUpdate();
    }

    @Override
    public void finishChapter() {
        // Content arriving while the page still shows loading opens the chapter through the
        // handler, and the chapter list is redrawn.
        if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            mHandler.sendEmptyMessage(WHAT_CHAPTER);
        }
        // 更新目录
        mCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorChapter() {
        // A content failure is reported to the loader only while the page is still loading, so a
        // page already on screen is not replaced by an error.
        if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            mPageLoader.chapterError();
        }
    }

    @Override
    public void complete() {
    }


    @Override
    public void downloadProgress(int currentProgress, int totalProgress) {
        // Float division turns 12 of 50 into 24%. Completion is detected when currentProgress
        // reaches totalProgress - 1, which resets the label, re-checks the cache and reopens the
        // current chapter.
        float rate = (float) currentProgress / (float) totalProgress;
        int p = (int) (rate * 100);
        if (currentProgress == totalProgress - 1) {
            tvDownLoad.setText("下载小说");
            isAllDownload();
            mPageLoader.openChapter();
            ToastUtil.INSTANCE.showShort("下载完成");
        } else {
            tvDownLoad.setText(p + "%");
        }
    }

    @Override
    public void refreshContent() {
        mPageLoader.openChapter();
        ToastUtil.INSTANCE.showShort("刷新成功");
    }

    @Override
    public void rewardFunction() {
        // Grants the reward that matches mStatus. Listening starts 500 ms later on the UI thread.
        // Ad-free time is stored through AdControlUtil, which brings back the page view and hides
        // the banner. Status 4 closes the gift popup and moves ADS_GIFT_TIME_VIDEO to now + value
        // seconds, so a stored value of 1800 ends the gift 30 minutes from now.
        switch (mStatus) {
            case 0:
                mPresenter.downloadChapter(mCollBook.get_id(), mChapters, mChapterId);
                break;
            case 1:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                speechSpeak();
                            }
                        });
                    }
                }).start();

                break;
            case 2:
                ReadSpeedDialog.sIsReadSpeed = true;
                startAnimation();
                break;
            case 3:
                // The minutes shown are recomputed the same way as in initWidget and keep the old
                // value when no time is stored.
                String time = SharedPreferencesTool.Companion.getSharedPreferencesString("SLOT_IGNORE_TIME");
                if (!time.isEmpty()) {
                    mTime = Integer.parseInt(time) / 60;
                }
                CommonPopupWindow giftWindow = new CommonPopupWindow(ReadActivity.this, "获得福利", "恭喜获得" + mTime + "分钟的免打扰，祝你阅读愉快！", false, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return null;
                    }
                });
                giftWindow.setTvDialogSureText("确定");
                giftWindow.showAsDropDown(tvDownLoad);
                AdControlUtil.INSTANCE.setTakeOutAdTime();
                mPvPage.setVisibility(View.VISIBLE);
                mBannerContainer.setVisibility(View.GONE);
                mScrollReadAdapter.notifyDataSetChanged();
                break;
            case 4:
                mAdsGiftPopupWindow.dismiss();
                long videoValue = SharedPreferencesTool.Companion.getSharedPreferencesLong("ADS_GIFT_TIME_VIDEO_VALUE", 0);
                long value = System.currentTimeMillis() + videoValue * 1000;
                SharedPreferencesTool.Companion.putSharedPreferences("ADS_GIFT_TIME_VIDEO", value);
                if (mRewardResultPopupWindow == null) {
                    mRewardResultPopupWindow = new RewardResultPopupWindow();
                }
                mRewardResultPopupWindow.showRewardResultDialog(ReadActivity.this, mDlSlide);
                break;
        }
    }

    private void speechSpeak() {

        // Speech follows the page view, so scroll mode hands over to the PageView first. Speech
        // restarts from index 0 of the loader's current speech list.
        if (ReadSettingManager.getInstance().getPageMode() == PageMode.SCROLL) {
            tvChapter.setVisibility(View.GONE);
            rvRead.setVisibility(View.GONE);
            mPvPage.setVisibility(View.VISIBLE);
        }

        toggleMenu(false);
        SpeechUtil.INSTANCE.setSPosition(0);
        SpeechUtil.INSTANCE.setSTexts(mPageLoader.getSpeechList());
        EventBus.getDefault().post(new SpeechControlEvent(0, false, null));
    }

    private void setVisibilityFor3Img(boolean visible) {
        // The logo and the three-image container are shown alternately: the logo becomes invisible
        // while the container is shown.
        findViewById(R.id.img_logo).setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.native_3img_ad_container).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds video options from intent extras, each with its own default. When none_option is
     * true, or the intent is null, it returns null.
     */
    public static VideoOption getVideoOption(Intent intent) {
        if (intent == null) {
            return null;
        }
        boolean noneOption = intent.getBooleanExtra("none_option", false);
        VideoOption option = null;
        if (!noneOption) {
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayPolicy(intent.getIntExtra("network", 1))
                    .setAutoPlayMuted(intent.getBooleanExtra("mute", true))
                    .setDetailPageMuted(intent.getBooleanExtra("detail_page_muted", false))
                    .setNeedCoverImage(intent.getBooleanExtra("need_cover", true))
                    .setNeedProgressBar(intent.getBooleanExtra("need_progress", true))
                    .setEnableDetailPage(intent.getBooleanExtra("enable_detail_page", true))
                    .setEnableUserControl(intent.getBooleanExtra("enable_user_control", false));
            option = builder.build();
        }
        return option;
    }

    @Override
    public void renderAdUi(NativeUnifiedADData data) {
        // Each native pattern shows its own views: video and two-image ads use the poster with the
        // media view only for video, the three-image ad uses its container, and the one-image ad
        // clears the poster and hides it. The switch is followed by collecting clickable views,
        // creative views (the download button) and custom image views before binding.
        switch (data.getAdPatternType()) {
            case AdPatternType.NATIVE_2IMAGE_2TEXT:
            case AdPatternType.NATIVE_VIDEO:
                setVisibilityFor3Img(false);
                mMediaView.setVisibility(data.getAdPatternType() == AdPatternType.NATIVE_VIDEO ? View.VISIBLE : View.GONE);
                mImagePoster.setVisibility(View.VISIBLE);
                (mAQuery.id(R.id.img_logo)).image(data.getIconUrl(), false, true);
                (mAQuery.id(R.id.text_title)).text(data.getTitle());
                (mAQuery.id(R.id.text_desc)).text(data.getDesc());
                break;

            case AdPatternType.NATIVE_3IMAGE:
                (mAQuery.id(R.id.text_title)).text(data.getTitle());
                (mAQuery.id(R.id.text_desc)).text(data.getDesc());
                setVisibilityFor3Img(true);
                mImagePoster.setVisibility(View.GONE);
                mMediaView.setVisibility(View.GONE);
                break;

            case AdPatternType.NATIVE_1IMAGE_2TEXT:
                (mAQuery.id(R.id.img_poster)).clear();
                (mAQuery.id(R.id.text_title)).text(data.getTitle());
                (mAQuery.id(R.id.text_desc)).text(data.getDesc());
                mImagePoster.setVisibility(View.GONE);
                setVisibilityFor3Img(false);
                mMediaView.setVisibility(View.GONE);
                break;

            default:
                break;
        }
        List<View> clickableViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(mDownloadButton);
        List<View> customViews = new ArrayList<>();
        if (data.getAdPatternType() == AdPatternType.NATIVE_1IMAGE_2TEXT
                || data.getAdPatternType() == AdPatternType.NATIVE_2IMAGE_2TEXT) {
            clickableViews.add(mImagePoster);
            customViews.add(mImagePoster);
        } else if (data.getAdPatternType() == AdPatternType.NATIVE_3IMAGE) {
            clickableViews.add(native3imgContainer);
            customViews.add(native3imgContainer.findViewById(R.id.img_1));
            customViews.add(native3imgContainer.findViewById(R.id.img_2));
            customViews.add(native3imgContainer.findViewById(R.id.img_3));
        }
        data.bindAdToView(this, mContainer,
                null, clickableViews, creativeViews);
        data.setNativeAdEventListener(new NativeADEventListener() {

            @Override
            public void onADExposed() {
                Log.d(TAG, "onADExposed: ");
            }

            @Override
            public void onADClicked() {
                Log.d(TAG, "onADClicked: ");
            }

            @Override
            public void onADError(AdError error) {
                Log.d(TAG, "onADError" + " error code :" + error.getErrorCode() + "  error msg: "
                        + error.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
                Log.d(TAG, "onADStatusChanged: ");
                mDownloadButton.setText(data.getButtonText());
            }
        });

        // Image patterns bind their collected image views. Only a video ad, which collects none,
        // binds the media view, using options taken from this activity's intent.
        if (!customViews.isEmpty()) {
            data.bindImageViews(customViews, 0);

        } else {
            if (data.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                mImagePoster.setVisibility(View.GONE);
                mMediaView.setVisibility(View.VISIBLE);
                VideoOption option = getVideoOption(getIntent());
                data.bindMediaView(mMediaView, option, new NativeADMediaListener() {
                    @Override
                    public void onVideoInit() {
                        Log.d(TAG, "onVideoInit: ");
                    }

                    @Override
                    public void onVideoLoading() {
                        Log.d(TAG, "onVideoLoading: ");
                    }

                    @Override
                    public void onVideoReady() {
                        Log.d(TAG, "onVideoReady");
                    }

                    @Override
                    public void onVideoLoaded(int videoDuration) {
                        Log.d(TAG, "onVideoLoaded: ");
                    }

                    @Override
                    public void onVideoStart() {
                        Log.d(TAG, "onVideoStart");
                    }

                    @Override
                    public void onVideoPause() {
                        Log.d(TAG, "onVideoPause: ");
                    }

                    @Override
                    public void onVideoResume() {
                        Log.d(TAG, "onVideoResume: ");
                    }

                    @Override
                    public void onVideoCompleted() {
                        Log.d(TAG, "onVideoCompleted: ");
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        Log.d(TAG, "onVideoError: ");
                    }

                    @Override
                    public void onVideoStop() {
                        Log.d(TAG, "onVideoStop");
                    }

                    @Override
                    public void onVideoClicked() {
                        Log.d(TAG, "onVideoClicked");
                    }
                });
            }
        }

        mDownloadButton.setText(data.getButtonText());
    }

    @Override
    public void slotAdShow(String provider) {
        // The provider key selects which container is shown, the native one or the express one.
        // Any other key leaves both as they are.
        if (provider.equals("youlianghui")) {
            mContainer.setVisibility(View.VISIBLE);
            mExpressContainer.setVisibility(View.GONE);
        }
        if (provider.equals("chuanshanjia")) {
            mContainer.setVisibility(View.GONE);
            mExpressContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void closeBanner() {
        mBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void closeFreeVideoAd() {
        // Hides the ad-free video offer in both page mode and scroll-mode items.
        CustomAdapter.isShowTakeOutAd = false;
        tvTakeOutAd.setVisibility(View.GONE);
    }

    @Override
    public int getFindFirstVisibleItemPosition() {
        return mLinearLayoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public CustomAdapter getScrollReadAdapter() {
        return mScrollReadAdapter;
    }

    private CustomAdapter mScrollReadAdapter;

    @Override
    public void domainError() {
        // The toast tells a network failure apart from a bad domain, and the reader closes in both
        // cases.
        if (CommonExtKt.isNetworkConnected(ReadActivity.this)) {
            ToastUtil.INSTANCE.showShort("域名错误");

        } else {
            ToastUtil.INSTANCE.showShort("网络异常，请检查您的网络");

        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the menu first, but only outside full screen. Then it closes the setting
        // dialog, then the chapter drawer, and only then offers to leave.
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            // 非全屏下先收起菜单
            if (!ReadSettingManager.getInstance().isFullScreen()) {
                toggleMenu(true);
                return;
            }
        } else if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return;
        } else if (mDlSlide.isDrawerOpen(Gravity.LEFT)) {
            mDlSlide.closeDrawer(Gravity.LEFT);
            return;
        }
        joinBookDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With volume-key paging on, volume down and up turn the page and the loader's result
        // decides whether the key is consumed. Otherwise the keys keep their normal action.
        boolean isVolumeTurnPage = ReadSettingManager.getInstance().isVolumeTurnPage();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isVolumeTurnPage) {
                    return mPageLoader.skipToNextPage();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isVolumeTurnPage) {
                    return mPageLoader.skipToPrePage();
                }
                break;
            default:
        }
        // Back during listening or auto-reading asks for confirmation and is always consumed.
        // Confirming releases speech or ends auto-reading through the same events the other exit
        // paths use.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (SpeechUtil.INSTANCE.isRead()) {
                CommonPopupWindow exitListen = new CommonPopupWindow(ReadActivity.this, "退出听书", "是否退出听书模式？", true, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        SpeechUtil.INSTANCE.release();
                        EventBus.getDefault().post(new ExitListenEvent());
                        return null;
                    }
                });
                exitListen.setTvDialogSureText("确定");
                exitListen.showAsDropDown(tvDownLoad);
                return true;
            } else {
                if (ReadSpeedDialog.sIsReadSpeed) {
                    CommonPopupWindow exitReadSpeed = new CommonPopupWindow(ReadActivity.this, "退出自动阅读", "是否退出自动阅读模式？", true, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            mReadSpeedDialog.setExit(true);
                            ReadSpeedDialog.sIsReadSpeed = false;
                            EventBus.getDefault().post(new ReadSpeedEndEvent());
                            return null;
                        }
                    });
                    exitReadSpeed.setTvDialogSureText("确定");
                    exitReadSpeed.showAsDropDown(tvDownLoad);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The status bar is hidden after any result. Only REQUEST_MORE_SETTING re-reads full
        // screen, and the bottom margin changes only when that setting changed.
        SystemBarUtils.hideStableStatusBar(this);
        if (requestCode == REQUEST_MORE_SETTING) {
            boolean fullScreen = ReadSettingManager.getInstance().isFullScreen();
            if (isFullScreen != fullScreen) {
                isFullScreen = fullScreen;

                initBottomMenu();
            }
            if (isFullScreen) {
                SystemBarUtils.hideStableNavBar(this);
            } else {
                SystemBarUtils.showStableNavBar(this);
            }
        }
    }

    private void joinBookDialog() {
        // Leaves without asking for local books, books already on the shelf, or books with no
        // chapter list. Confirming stamps the last-read time in the given pattern, saves the
        // reading record and joins the book before leaving.
        if (mCollBook.isLocal() || isCollected || mCollBook.getBookChapterList().isEmpty()) {
            exit();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("加入书架")
                    .setMessage("喜欢本书就加入书架吧")
                    .setPositiveButton("确定", (dialog, which) -> {
                        isCollected = true;
                        mCollBook.setLastRead(StringUtils.dateConvert(
                                System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                        mPageLoader.saveRecord();
                        mPresenter.joinBook(mCollBook);
                        exit();
                    }).setNegativeButton("取消", (dialog, which) -> exit()).create().show();
        }
    }


    private void exit() {
        setResult(Activity.RESULT_OK, new Intent());
        // Calls the superclass back handling directly so the overridden onBackPressed does not run
        // again.
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerBrightObserver();

        // Places the scroll-mode header 30 pixels below the status bar when its height is known.
        if (CommonExtKt.getStatusBarHeight() != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvChapter.getLayoutParams();
            layoutParams.topMargin = CommonExtKt.getStatusBarHeight() + 30;
            tvChapter.setLayoutParams(layoutParams);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reading position is saved on pause only for books on the shelf.
        if (isCollected) {
            mPageLoader.saveRecord();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterBrightObserver();
    }

    @Override
    protected void onDestroy() {
        // After EventBus and the handler are cleared, the book is closed and the loader set to
        // null. Late callbacks such as the animator's end check for that null. Clearing the banner
        // flag lets the refresh loop exit.
        super.onDestroy();
        SpeechUtil.INSTANCE.release();
        unregisterReceiver(mReceiver);
        CommonExtKt.eventBusUnRegister(this);
        mHandler.removeMessages(WHAT_CATEGORY);
        mHandler.removeMessages(WHAT_CHAPTER);
        mPageLoader.closeBook();
        mPageLoader = null;
        isBannerThread = false;

        ReadTimeUtil.INSTANCE.stopCountTime();
    }

    private void hideSystemBar() {
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_read;
    }

    @Override
    public void showError() {

    }

    /**
     * Auto-reading moves a triangle down the screen from y 200 to screen height - 100, taking
     * USER_AUTOMATIC_READ_SPEED seconds (8 by default). Each time a run ends the animator restarts
     * and the loader turns a page. When no page follows, auto-reading ends and the animator is
     * dropped. If an animator already exists it is resumed instead of rebuilt.
     */
    public void startAnimation() {
        if (ReadSettingManager.getInstance().getPageMode() == PageMode.SCROLL) {
            tvChapter.setVisibility(View.GONE);
            rvRead.setVisibility(View.GONE);
            mPvPage.setVisibility(View.VISIBLE);
        }
        isAutomatic = true;
        if (mTranslationY == null) {
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            Point outPoint = new Point();
            defaultDisplay.getSize(outPoint);
            // 屏幕高度
            int height = outPoint.y;
            mViewTriangle.setVisibility(View.VISIBLE);
            int time = SharedPreferencesTool.Companion.getSharedPreferencesInt("USER_AUTOMATIC_READ_SPEED", 8);
            mTranslationY = ObjectAnimator.ofFloat(mViewTriangle, "translationY", 200, height - 100);
            mTranslationY.setDuration(time * 1000);
            mTranslationY.start();
            mTranslationY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mTranslationY == null) {
                        return;
                    }
                    if (mPageLoader == null) {
                        return;
                    }
                    mTranslationY.start();
                    if (!mPageLoader.next()) {
                        if (ReadSettingManager.getInstance().getPageMode() == PageMode.SCROLL) {
                            setTvChapterColor();
                            rvRead.setVisibility(View.VISIBLE);
                            mPvPage.setVisibility(View.GONE);
                        }
                        isAutomatic = false;
                        mReadSpeedDialog.setExit(true);
                        ReadSpeedDialog.sIsReadSpeed = false;
                        mTranslationY.pause();
                        mTranslationY = null;
                        mViewTriangle.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            mTranslationY.resume();
        }

    }

    public void pauseAnimation() {
        // Works only while an animator exists, so callers use it during auto-reading.
        mTranslationY.pause();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookUserInfoEvent(BookUserInfoEvent event) {
        int bookBalance = event.getBook_balance();
        // The price shown here is the one stored by the last paid-chapter lookup.
        tvBookGoldContent.setText("所需书币: " + mPrice + "   书币余额: " + bookBalance);
        SharedPreferencesTool.Companion.putSharedPreferences("USER_BOOK_GOLD", bookBalance);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChapterSwitchEvent(ChapterSwitchEvent event) {
        // Every chapter switch updates mChapterId and posts a reading record. Free chapters hide
        // the pay panel. For paid chapters the price and balance are fetched: pay type 1 lets VIP
        // users through and otherwise offers VIP purchase, type 2 hides that option, and both then
        // decide on the panel in payStatus. Other pay types leave the panel unchanged.
        EventBus.getDefault().post(new ReadRecordEvent(mCollBook.get_id(), event.getChapterId(), event.getTitle()));
        boolean free = event.getFree(); //false 收费
        mChapterId = event.getChapterId();
        if (free) {
            clPayContent.setVisibility(View.GONE);
        } else {
            XsyReader.INSTANCE.getBookContent(mCollBook.get_id(), event.getChapterId(), mCollBook.getBookFromId(), new Function1<com.mivabex.xsyread.tools.BookChapterBean, Unit>() {
                @Override
                public Unit invoke(com.mivabex.xsyread.tools.BookChapterBean bookChapterBean) {
                    if (bookChapterBean == null) {
                        return Unit.INSTANCE;
                    }

                    mPrice = bookChapterBean.getPrice();
                    int user_book_balance = bookChapterBean.getUser_book_balance();
                    tvBookGoldContent.setText("所需书币: " + mPrice + "   书币余额: " + user_book_balance);
                    switch (bookChapterBean.getPay_type()) {
                        case 1:
                            int is_vip = SharedPreferencesTool.Companion.getSharedPreferencesInt("USER_IS_VIP", 0);
                            if (is_vip == 1) {
                                clPayContent.setVisibility(View.GONE);
                            } else {
                                tvVipBuy.setVisibility(View.VISIBLE);
                                payStatus(bookChapterBean);
                            }
                            break;
                        case 2:
                            tvVipBuy.setVisibility(View.GONE);
                            payStatus(bookChapterBean);
                            break;
                    }
                    return Unit.INSTANCE;
                }
            });

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipChangeEvent(VipChangeEvent event) {
        if (event.isChange()) {
            // A VIP change discards this book's cached files and BookManager's memory so the
            // chapter reloads with the new access.
            FileUtils.deleteFile(Constant.BOOK_CACHE_PATH + mCollBook.get_id());
            BookManager.getInstance().clear();
            mPageLoader.openChapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadSpeedEvent(ReadSpeedControlEvent event) {
        // A speed of -1 starts auto-reading, behind a reward video when one is configured. 0
        // resumes the paused animator. Any other value becomes the page interval in seconds, so 5
        // sets a 5000 ms run.
        mStatus = 2;
        int speed = event.getSpeed();
        switch (speed) {
            case -1: //开启自动阅读
                if (mPresenter.isRewardAutoScrollAd() && mPresenter.getAdRewardAutoScrollList().size() != 0) {
                    mPresenter.loadRewardVideoAD(this, rlRead, mStatus);
                } else {
                    ReadSpeedDialog.sIsReadSpeed = true;
                    startAnimation();
                }
                break;
            case 0:
                startAnimation();
                break;
            default:
                //设置翻页速度，时间间隔
                mTranslationY.setDuration(event.getSpeed() * 1000);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadSpeedEndEvent(ReadSpeedEndEvent event) {
        // Ending auto-reading in scroll mode returns to the RecyclerView and reloads the current
        // chapter, passed as the chapter id minus one.
        if (ReadSettingManager.getInstance().getPageMode() == PageMode.SCROLL) {
            setTvChapterColor();
            rvRead.setVisibility(View.VISIBLE);
            mPvPage.setVisibility(View.GONE);
            mPageLoader.skipToChapter(Integer.parseInt(mChapterId) - 1);
        }
        isAutomatic = false;
        mViewTriangle.setVisibility(View.GONE);
        mTranslationY.pause();
        mTranslationY = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLineProgressEvent(LineProgressEvent event) {
        // Dragging the reading line pauses speech and moves the line. A position above the top
        // spacing or below the bottom spacing turns the page, and a position inside selects the
        // text to speak from. Any other motion hides the line and resumes speaking.
        if (event.getMotionEvent() == MotionEvent.ACTION_MOVE) {
            mViewLine.setVisibility(View.VISIBLE);
            SpeechUtil.INSTANCE.pause();
            float y = mViewLine.setRawY(event.getRawY());
            if (y > mPageLoader.getBottomSpacing() || y < mPageLoader.getTopSpacing()) {
                mPageLoader.specifiedNextPrev(y);
            } else {
                mPageLoader.setSpecifiedContent(y);
            }
        } else {//抬起手指
            mViewLine.setVisibility(View.GONE);
            SpeechUtil.INSTANCE.batchSpeak();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitListenEvent(ExitListenEvent event) {
        if (ReadSettingManager.getInstance().getPageMode() == PageMode.SCROLL) {
            setTvChapterColor();
            rvRead.setVisibility(View.VISIBLE);
            mPvPage.setVisibility(View.GONE);
            mPageLoader.skipToChapter(Integer.parseInt(mChapterId) - 1);
        }
        mPageLoader.exitListen();
        SpeechUtil.INSTANCE.setSPosition(-1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdTakeOutEvent(AdTakeOutEvent event) {
        mStatus = 3;
        mPresenter.loadRewardVideoAD(this, rlRead, mStatus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdShowEvent(AdShowEvent event) {
        linAd.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeechErrorEvent(SpeechErrorEvent event) {
        SpeechUtil.INSTANCE.release();
        EventBus.getDefault().post(new ExitListenEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeechViewEvent(SpeechViewEvent event) {
        // The title used is that of the last chapter whose id equals mChapterId, or empty when
        // none matches.
        String chapterTitle = "";
        List<com.melnelix.zhuoyuenovel.bookcase.page.bean.BookChapterBean> list = mCollBook.getBookChapterList();
        for (com.melnelix.zhuoyuenovel.bookcase.page.bean.BookChapterBean book : list) {
            if (book.getChapterId().equals(mChapterId)) {
                chapterTitle = book.getTitle();
            }
        }
        // Status 0 shows the media notification and highlights the utterance being spoken. Status
        // 1 updates the notification, turns to the next page and sends its speech list back with
        // whether a page followed.
        switch (event.getStatus()) {
            case 0:
                NoticeUtil.INSTANCE.createMusicNotification(mCollBook.getTitle(), chapterTitle, mCollBook.getCover());
                //设置当前读的位置
                mPageLoader.setSpeechContent(event.getUtteranceId());
                break;
            case 1:
                NoticeUtil.INSTANCE.setMusicNotification();
                boolean isNext = mPageLoader.next();
                EventBus.getDefault().post(new SpeechControlEvent(1, isNext, mPageLoader.getSpeechList()));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollModeEvent(ScrollModeEvent event) {
        // Entering scroll mode clears the item list and reopens the chapter so loadMoreContent
        // rebuilds it from the start. Leaving reopens it in the page view and restores the ad
        // strip and progress bar.
        if (event.isShow()) {
            mDirection = 1;
            mScrollReadAdapter.getData().clear();
            mPageLoader.openChapter();
            rvRead.setVisibility(View.VISIBLE);
            setTvChapterColor();
            mPvPage.setVisibility(View.GONE);
            linAd.setVisibility(View.GONE);
            mSbChapterProgress.setVisibility(View.INVISIBLE);
        } else {
            mPageLoader.openChapter();
            rvRead.setVisibility(View.GONE);
            tvChapter.setVisibility(View.GONE);
            mPvPage.setVisibility(View.VISIBLE);
            linAd.setVisibility(View.VISIBLE);
            mSbChapterProgress.setVisibility(View.VISIBLE);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeechResetEvent(SpeechResetEvent event) {
        //开启朗读后台服务
        Intent service = new Intent(this, SpeechService.class);
        startService(service);
        SpeechUtil.INSTANCE.setSPosition(0);
        SpeechUtil.INSTANCE.setSTexts(mPageLoader.getSpeechList());
        EventBus.getDefault().post(new SpeechControlEvent(0, false, null));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private int mPrice;

    private void showBookGoldDialog() {
        if (mBookGoldDialog == null) {
            mBookGoldDialog = new BookGoldDialog();
        }
        mBookGoldDialog.showDialogByDefaultTag(getSupportFragmentManager());
    }

    private void buyChapter() {
        // Response code 10007 shows the server message and opens the BookGoldDialog. Any other
        // code updates the balance remotely and through an event, deletes the cached files, clears
        // BookManager and reopens the chapter. It then appends the chapter id to each chapter's
        // comma list, so "3,5" becomes "3,5,7" after buying chapter 7.
        XsyReader.INSTANCE.buyChapter(mCollBook.get_id(), mChapterId,false, new Function1<ChapterBuyResp, Unit>() {
            @Override
            public Unit invoke(ChapterBuyResp chapterBuyResp) {
                if (chapterBuyResp.getCode() == 10007) {
                    ToastUtil.INSTANCE.showShort(chapterBuyResp.getMessage());
                    showBookGoldDialog();
                } else {
                    ChapterBuyResp.ChapterBuyBean result = chapterBuyResp.getResult();
                    if (result != null) {
                        modifyUserBookInfo(result.getBook_balance().toString(), result.getTotal_book_balance().toString());
                        EventBus.getDefault().post(new BookUserInfoEvent(result.getBook_balance()));
                    }
                    FileUtils.deleteFile(Constant.BOOK_CACHE_PATH + mCollBook.get_id());
                    BookManager.getInstance().clear();
                    // The chapter is marked closed before openChapter so the loader reloads it.
                    mPageLoader.setChapterOpen(false);
                    mPageLoader.openChapter();
                    for (TxtChapter chapter : mChapters) {
                        String chapterSets = chapter.getChapterSets() + "," + mChapterId;
                        chapter.setChapterSets(chapterSets);
                    }
                    mCategoryAdapter.refreshItems(mChapters);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Sends the new balances on an io thread. The response and any error are ignored.
     */
    private void modifyUserBookInfo(String book_balance, String total_book_balance) {
        ModifyUserBookInfoRequest request = new ModifyUserBookInfoRequest();
        request.setBook_balance(book_balance);
        request.setTotal_book_balance(total_book_balance);
        RetrofitApi.INSTANCE.getMINE_API().modifyUserBookInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void payStatus(com.mivabex.xsyread.tools.BookChapterBean bookChapterBean) {
        // Pay status 0 hides the panel. Otherwise the panel is shown and, when the agree box is
        // already checked, the chapter is bought at once.
        if (bookChapterBean.getPay_status() == 0) {
            clPayContent.setVisibility(View.GONE);
        } else {
            clPayContent.setVisibility(View.VISIBLE);
            if (cbAgree.isChecked()) {
                buyChapter();
            }
        }
    }
}
