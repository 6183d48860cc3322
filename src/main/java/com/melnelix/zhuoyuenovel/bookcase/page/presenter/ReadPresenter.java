package com.melnelix.zhuoyuenovel.bookcase.page.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.ad.config.GMAdManagerHolder;
import com.melnelix.zhuoyuenovel.base.BaseResponse;
import com.melnelix.zhuoyuenovel.base.MyApp;
import com.melnelix.zhuoyuenovel.bookcase.api.bean.BookContentResponse;
import com.melnelix.zhuoyuenovel.bookcase.api.bean.ChapterResponse;
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean;
import com.melnelix.zhuoyuenovel.bookcase.event.ReadJoinBookEvent;
import com.melnelix.zhuoyuenovel.bookcase.page.PageMode;
import com.melnelix.zhuoyuenovel.bookcase.page.ReadSettingManager;
import com.melnelix.zhuoyuenovel.bookcase.page.TxtChapter;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.BookChapterBean;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean;
import com.melnelix.zhuoyuenovel.bookcase.page.presenter.contract.ReadContract;
import com.melnelix.zhuoyuenovel.bookcase.page.presenter.contract.RxPresenter;
import com.melnelix.zhuoyuenovel.bookcase.page.util.AdControlUtil;
import com.melnelix.zhuoyuenovel.bookcase.page.util.BookManager;
import com.melnelix.zhuoyuenovel.bookcase.page.util.MD5Utils;
import com.melnelix.zhuoyuenovel.bookcase.page.util.ReadTimeUtil;
import com.melnelix.zhuoyuenovel.bookcase.ui.ReadActivity;
import com.melnelix.zhuoyuenovel.library.api.bean.JoinBookRequest;
import com.melnelix.zhuoyuenovel.library.event.JoinBookEvent;
import com.melnelix.zhuoyuenovel.room.AdConfigurationBean;
import com.melnelix.zhuoyuenovel.room.AdConfigurationDao;
import com.melnelix.zhuoyuenovel.room.AdWatchBean;
import com.melnelix.zhuoyuenovel.room.AdWatchDao;
import com.melnelix.zhuoyuenovel.room.BookDatabase;
import com.melnelix.zhuoyuenovel.room.BookcaseBean;
import com.melnelix.zhuoyuenovel.room.BookcaseDao;
import com.melnelix.zhuoyuenovel.room.ChapterBean;
import com.melnelix.zhuoyuenovel.room.ChapterDao;
import com.melnelix.zhuoyuenovel.start.api.bean.AdResponse;
import com.melnelix.zhuoyuenovel.start.api.bean.NovelConfigurationResponse;
import com.melnelix.zhuoyuenovel.utils.CommonExtKt;
import com.melnelix.zhuoyuenovel.utils.Des3Util;
import com.melnelix.zhuoyuenovel.utils.LogTool;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;
import com.melnelix.zhuoyuenovel.utils.ToastAdUtil;
import com.melnelix.zhuoyuenovel.utils.ad.DislikeDialog;
import com.melnelix.zhuoyuenovel.utils.ad.DownloadConfirmHelper;
import com.melnelix.zhuoyuenovel.utils.ad.TTAdManagerHolder;
import com.melnelix.zhuoyuenovel.utils.ad.UIUtils;
import com.melnelix.zhuoyuenovel.utils.retrofit.NovelRetrofitHttpClient;
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi;
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitConfigurationKt;
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitOkHttpClient;
import com.melnelix.zhuoyuenovel.utils.widget.LoadProgressPopupWindow;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Besides the contract presenter, the class is the UnifiedBannerADListener for every banner view
 * built in loadYouBannerAd, because that method passes this as the listener; the onAD* callbacks
 * further down belong to that banner path.
 */
public class ReadPresenter extends RxPresenter<ReadContract.View> implements ReadContract.Presenter,UnifiedBannerADListener {
    private static final String TAG = "ReadPresenter";

    /**
     * Used only as the log tag for load failures of the scroll-mode roll ads.
     */
    private static final String AD_MANAGER = "initADManager";
    /**
     * Assigned in loadAdConfiguration. addAdPosition, updateAdPosition and deleteAdWatchData are
     * reached only from that method's response handler, so the DAO is always set by then.
     */
    private AdConfigurationDao mAdConfigurationDao;
    /**
     * Also assigned in loadAdConfiguration; isAdBeyondNum writes through it only when mAdWatchList
     * is non-empty, which can only happen after that assignment.
     */
    private AdWatchDao mAdWatchDao;
    /**
     * Set in getBookDetail. The bean-taking refreshChapter writes through it, and its only call in
     * this class comes after that assignment.
     */
    private ChapterDao mChapterDao;
    /**
     * Handle for the chapter batch now in flight. loadChapter and downloadChapter cancel it before
     * starting a new batch, and detachView cancels it, so an old batch stops writing files and
     * calling the view.
     */
    private Subscription mChapterSub;

    /**
     * Index in the chapter list where the next offline-download batch starts. It is a field, so
     * when downloadChapter cannot find oldId the value from the previous call is reused.
     */
    private int mDownloadPosition = 0;
    /**
     * Count of chapters written in the current download batch; reset to 0 at the start of each
     * downloadChapter call and passed to the view as progress.
     */
    private int mDownloadProgress = 0;

    /**
     * One list per ad position, filled in loadAdConfiguration from stored configs whose position
     * string matches and whose time window passes isScopeTime. Loaders index into these by a
     * rotating position and remove an entry once its display cap is reached, so they shrink during
     * a session.
     */
    private ArrayList<AdConfigurationBean> mAdRewardList = new ArrayList<>();
    private ArrayList<AdConfigurationBean> mAdRewardReadingAloudList = new ArrayList<>();
    private ArrayList<AdConfigurationBean> mAdRewardAutoScrollList = new ArrayList<>();
    private ArrayList<AdConfigurationBean> mAdRewardCacheList = new ArrayList<>();
    private ArrayList<AdConfigurationBean> mAdBannerList = new ArrayList<>();
    private ArrayList<AdConfigurationBean> mAdSlotList = new ArrayList<>();
    private ArrayList<AdConfigurationBean> mAdSplashList = new ArrayList<>();
    private ArrayList<AdConfigurationBean> mAdInterstitialList = new ArrayList<>();
    private ArrayList<AdConfigurationBean> mAdRewardSlotList = new ArrayList<>();
    /**
     * In-memory copy of the stored watch rows. isAdBeyondNum updates counts in both this list and
     * the database; deleteAdWatchData deletes database rows but leaves this list as it is.
     */
    private ArrayList<AdWatchBean> mAdWatchList = new ArrayList<>();

    /**
     * The current unified banner view; it is destroyed before a replacement is created so only one
     * is attached at a time.
     */
    private UnifiedBannerView mBannerView;
    private NativeUnifiedAD mAdManager;
    private NativeUnifiedADData mAdData;
    private RewardVideoAD mRewardVideoAD;

    /**
     * Whether slot ads may show. It stays true until loadAdConfiguration recomputes it with
     * isShowAdFun; the view reads it through isSlotAd().
     */
    private Boolean isSlotAd = true;
    private Boolean isRewardAd = true;

    /**
     * The three reward-flag fields below follow the same rule as isSlotAd, each with its own
     * stored deadline and free-read time.
     */
    private Boolean isRewardReadingAloudAd = true;
    private Boolean isRewardAutoScrollAd = true;
    private Boolean isRewardCacheAd = true;

    /**
     * Banner gate shared by all three banner SDK paths: true means no banner is currently held, so
     * loadBannerAd may request one. The loaders set it false; close callbacks, a dislike choice
     * and setAdClose set it back to true.
     */
    private Boolean isAdClose = true;

    /**
     * The last express banner loaded by loadPangleBannerAd; it is rendered and its listeners bound
     * right after loading.
     */
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTSlotAdNative;
    private TTAdNative mTTBannerAdNative;
    private GMBannerAd mTTBannerViewAd;
    private TTAdNative mTTRewardAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    private GMRewardAd mttRewardAd;
    private TTAdNative mTTRollSlotAdNative;

    /**
     * The native ad object whose bidding and load details printLoadAdInfo and printLoadFailAdnInfo
     * log; they return early while it is null.
     */
    private GMUnifiedNativeAd mGMUnifiedNativeAd;
    /**
     * Listener attached to each GMBannerAd. Apart from logging, its only effect is onAdClosed
     * reopening the banner gate.
     */
    private GMBannerAdListener ttAdBannerListener = new GMBannerAdListener() {
        @Override
        public void onAdOpened() {
            LogTool.INSTANCE.logD("GMBannerAdListener","banner onAdOpened ");
        }

        @Override
        public void onAdLeftApplication() {
            LogTool.INSTANCE.logD("GMBannerAdListener","banner onAdLeftApplication ");
        }

        @Override
        public void onAdClosed() {
            LogTool.INSTANCE.logD("GMBannerAdListener","banner onAdClosed ");
            // Lets the next loadBannerAd call request a new banner after the user closes this one.
            isAdClose = true;
        }

        @Override
        public void onAdClicked() {
            LogTool.INSTANCE.logD("GMBannerAdListener","banner onAdClicked ");
        }

        @Override
        public void onAdShow() {
            LogTool.INSTANCE.logD("GMBannerAdListener","banner onAdShow ");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            LogTool.INSTANCE.logD("GMBannerAdListener","banner onAdShowFail ");
        }
    };
    /**
     * Reward-earned flag shared by the three reward-video paths. Each path clears it when an ad
     * loads or shows and sets it when the SDK reports the reward; on close the view's
     * rewardFunction runs only if it is true, so closing a video early grants nothing.
     */
    private Boolean isComplete = false;

    /**
     * Entry point for the chapter list; all of the work is in getBookDetail.
     */
    @Override
    public void loadCategory(String bookId) {
        getBookDetail(bookId);
    }

    /**
     * Shows the chapter list for a book. With rows already stored it fetches the server list,
     * compares each chapter's fingerprint with the stored one to find changed chapters,
     * re-downloads their text, then replaces the stored rows; with no rows it fetches, stores and
     * shows the server list. On any failure in the first case the stored rows are shown instead.
     */
    private void getBookDetail(String bookId) {
        // The DAO is cached in the field so refreshChapter and the callbacks below can use it.
        mChapterDao = BookDatabase.Companion.getBookDatabase().chapterDao();
        // Runs on the calling thread, before any network work, and decides which of the two
        // branches below runs.
        List<ChapterBean> list =  mChapterDao.getBookChapterEntity(bookId);
        if(list != null && list.size() != 0){
            // Chapters are grouped in server directories of 1000 books: bookId "123456" gives
            // dirNum 123 and the path api/book/chapter/123/123456/list.json. A bookId that is not
            // an integer throws here.
            int dirNum = Integer.parseInt(bookId) / 1000;
            String url = RetrofitConfigurationKt.getBASE_NOVEL_URL()+ "api/book/chapter/"+dirNum+"/"+bookId+"/list.json";
            RetrofitApi.INSTANCE.getNOVEL_INFO_API().getBookChapter(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            // The chapter endpoint's response is treated as a Des3Bean; its data
                            // field holds the encoded JSON.
                            String data = ((Des3Bean)baseResponse).getData();
                            // An empty payload leaves the stored rows untouched and falls back to
                            // showing them.
                            if(!data.isEmpty()){
                                try {
                                    // Decoding and parsing sit in one try, so a decode or JSON
                                    // error reaches the catch below and the stored list is shown.
                                    String decodeData = Des3Util.decode(data);
                                    ChapterResponse chapterResponse = new Gson().fromJson(decodeData, ChapterResponse.class);
                                    List<ChapterResponse.ChapterDTO> chapter_list = chapterResponse.getResult();
                                    if(chapter_list != null && chapter_list.size() != 0){
                                        for(ChapterResponse.ChapterDTO f : chapter_list){
                                            // A missing level becomes "" so the fingerprint is
                                            // built the same way as the one stored in
                                            // chapter_level rows below.
                                            String level = f.getChapter_level() != null ? f.getChapter_level() : "";
                                            // Fingerprint of the fields that can change: free
                                            // flag, id, level, name, update time and word count
                                            // joined in that order and hashed. Any change in one
                                            // of them gives a different hash.
                                            String md5StrNow = MD5Utils.strToMd5By32(f.is_free() + f.get_id() + level + f.getChapter_name() + f.getUptime() + f.getWords_count());
                                            // Only a stored chapter with the same id and a
                                            // different fingerprint is refreshed; the bean takes
                                            // the new hash first so refreshChapter saves it along
                                            // with the new text. The break stops after the first
                                            // match for this id.
                                            for(ChapterBean bean : list){
                                                if(bean.getChapter_id().equals(f.get_id()) && !bean.getMd5Str().equals(md5StrNow)){
                                                    bean.setMd5Str(md5StrNow);
                                                    refreshChapter(bookId,f.get_id(),f.getChapter_name(),bean);
                                                    break;
                                                }
                                            }
                                        }

                                        // This deletes this book's stored rows and then refills
                                        // them with the server's list. The refreshChapter calls
                                        // above are still running in the background and will
                                        // insert their beans again when they finish.
                                        mChapterDao.deleteChapter(list.toArray(new ChapterBean[0]));
                                        // Builds the list the view shows from the server response,
                                        // not from the stored rows, so new chapters appear and
                                        // removed ones disappear.
                                        List<BookChapterBean> list1 = new ArrayList<>();
                                        for(ChapterResponse.ChapterDTO f : chapter_list){
                                            BookChapterBean chapterListBean = new BookChapterBean();
                                            chapterListBean.setBookId(bookId);
                                            chapterListBean.setTitle(f.getChapter_name());
                                            chapterListBean.setChapterId(f.get_id());
                                            // The server marks free chapters with the string "1";
                                            // any other value counts as paid.
                                            chapterListBean.setFree(f.is_free().equals("1") ? true : false);
                                            list1.add(chapterListBean);

                                            ChapterBean bean = new ChapterBean();
                                            bean.setBook_id(bookId);
                                            bean.setFree(f.is_free());
                                            bean.setChapter_id(f.get_id());
                                            String level = f.getChapter_level() != null ? f.getChapter_level() : "";
                                            bean.setChapter_level(level);
                                            bean.setChapter_name(f.getChapter_name());
                                            bean.setUptime(f.getUptime());
                                            bean.setWords_count(f.getWords_count());
                                            String md5StrNow = MD5Utils.strToMd5By32(f.is_free() + f.get_id() + level + f.getChapter_name() + f.getUptime() + f.getWords_count());
                                            bean.setMd5Str(md5StrNow);
                                            // Rows are inserted one at a time on the main thread,
                                            // since this callback is observed there.
                                            mChapterDao.insertChapter(bean);
                                        }
                                        // Reached only for a non-empty server list; an empty one
                                        // leaves the stored rows in place and the view gets no
                                        // list from this call.
                                        mView.showCategory(list1);
                                    }
                                } catch (Exception e) {
                                    // A decode or parse failure shows the stored chapters so the
                                    // reader still has a contents list.
                                    e.printStackTrace();
                                    showLocalChapter(list, bookId);
                                }
                            }else {
                                showLocalChapter(list, bookId);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure shows the stored list and also tells the view
                            // about the domain error.
                            showLocalChapter(list, bookId);
                            mView.domainError();
                            e.printStackTrace();
                        }
                    });
        }else {
            // No stored rows: the same list URL is built, and the response both fills the table
            // and feeds the view.
            int dirNum = Integer.parseInt(bookId) / 1000;
            String url = RetrofitConfigurationKt.getBASE_NOVEL_URL()+ "api/book/chapter/"+dirNum+"/"+bookId+"/list.json";
            RetrofitApi.INSTANCE.getNOVEL_INFO_API().getBookChapter(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            String data = ((Des3Bean)baseResponse).getData();
                            // An empty payload ends here with nothing shown and nothing stored.
                            if(!data.isEmpty()){
                                try {
                                    String decodeData = Des3Util.decode(data);
                                    ChapterResponse chapterResponse = new Gson().fromJson(decodeData, ChapterResponse.class);
                                    List<ChapterResponse.ChapterDTO> chapter_list = chapterResponse.getResult();

                                    // Filled in server order, one entry per chapter, while the
                                    // same loop stores each chapter row with its fingerprint.
                                    List<BookChapterBean> list = new ArrayList<>();
                                    if(chapter_list != null && chapter_list.size() != 0){
                                        for(ChapterResponse.ChapterDTO f : chapter_list){
                                            BookChapterBean chapterListBean = new BookChapterBean();
                                            chapterListBean.setBookId(bookId);
                                            chapterListBean.setTitle(f.getChapter_name());
                                            chapterListBean.setChapterId(f.get_id());
                                            chapterListBean.setFree(f.is_free().equals("1") ? true : false);
                                            list.add(chapterListBean);

                                            ChapterBean bean = new ChapterBean();
                                            bean.setBook_id(bookId);
                                            bean.setFree(f.is_free());
                                            bean.setChapter_id(f.get_id());
                                            String level = f.getChapter_level() != null ? f.getChapter_level() : "";
                                            bean.setChapter_level(level);
                                            bean.setChapter_name(f.getChapter_name());
                                            bean.setUptime(f.getUptime());
                                            bean.setWords_count(f.getWords_count());
                                            String md5StrNow = MD5Utils.strToMd5By32(f.is_free() + f.get_id() + level + f.getChapter_name() + f.getUptime() + f.getWords_count());
                                            bean.setMd5Str(md5StrNow);
                                            mChapterDao.insertChapter(bean);
                                        }
                                    }
                                    // Called even when the server list is empty or null, in which
                                    // case the view receives an empty list.
                                    mView.showCategory(list);
                                } catch (Exception e) {
                                    // A decode or parse failure here shows nothing, since there
                                    // are no stored rows to fall back on.
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // With nothing stored, a network error only reports the domain error.
                            mView.domainError();
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Converts stored chapter rows into the view's chapter beans, keeping the stored order.
     */
    private void showLocalChapter(List<ChapterBean> list, String bookId) {
        List<BookChapterBean> list2 = new ArrayList<>();
        for(ChapterBean f : list){
            BookChapterBean chapterListBean = new BookChapterBean();
            chapterListBean.setBookId(bookId);
            chapterListBean.setTitle(f.getChapter_name());
            chapterListBean.setChapterId(f.getChapter_id());
            // Same "1" rule for the free flag as for server data.
            chapterListBean.setFree(f.getFree().equals("1") ? true : false);
            list2.add(chapterListBean);
        }
        mView.showCategory(list2);
    }

    /**
     * Downloads one chapter's text, overwrites its cache file, tells the view to redraw, then
     * saves the passed row so its new fingerprint is stored. Decode, parse and write errors are
     * only printed, and the row is not saved in that case.
     */
    public void refreshChapter(String bookId,String chapterId,String title, ChapterBean bean) {
        int dirNum = Integer.parseInt(bookId) / 1000;
        // Chapter text lives next to the list: bookId "123456" and chapterId "789" give
        // api/book/chapter/123/123456/789.json.
        String url = RetrofitConfigurationKt.getBASE_NOVEL_URL()+ "api/book/chapter/"+dirNum+"/"+bookId+"/"+chapterId+".json";
        RetrofitApi.INSTANCE.getNOVEL_INFO_API().getBookContent(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        String data = ((Des3Bean)baseResponse).getData();

                        if(!data.isEmpty()){
                            try {
                                String decodeData = Des3Util.decode(data);
                                BookContentResponse bookContentResponse = new Gson().fromJson(decodeData, BookContentResponse.class);
                                // The cache file is located by book id and chapter title, so two
                                // chapters with the same title share one file.
                                File file = BookManager.getBookFile(bookId, title);
                                try {
                                    // FileWriter without the append flag truncates the file, so
                                    // the new text replaces the old cached text.
                                    Writer writer = new BufferedWriter(new FileWriter(file));
                                    writer.write(bookContentResponse.getContent());
                                    writer.flush();

                                    // The view is told to redraw only after the flush, so it reads
                                    // the new text.
                                    mView.refreshContent();

                                    mChapterDao.insertChapter(bean);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Fetches the text of the given chapters in order and writes each to its cache file, calling
     * finishChapter after each one. Requests run one after another, and a failed request ends the
     * batch.
     */
    @Override
    public void loadChapter(String bookId, List<TxtChapter> bookChapters) {
        int size = bookChapters.size();
        // Only one chapter batch runs at a time; starting a new one stops the previous stream.
        if (mChapterSub != null) {
            mChapterSub.cancel();
        }

        // The request list and the title queue are filled in the same loop, so the n-th response
        // pairs with the n-th title.
        List<Single<String>> chapterInfos = new ArrayList<>(bookChapters.size());
        ArrayDeque<String> titles = new ArrayDeque<>(bookChapters.size());
        for (int i = 0; i < size; ++i) {
            TxtChapter bookChapter = bookChapters.get(i);
            int dirNum = Integer.parseInt(bookId) / 1000;
            String url = RetrofitConfigurationKt.getBASE_NOVEL_URL()+ "api/book/chapter/"+dirNum+"/"+bookId+"/"+bookChapter.getChapterId()+".json";
            Single<String> contentRequest = RetrofitApi.INSTANCE.getNOVEL_INFO_API().getBookContent(url)
                    .map(chapterContentBean -> chapterContentBean.getData());
            titles.add(bookChapter.getTitle());
            chapterInfos.add(contentRequest);
        }

        // concat subscribes to each request only after the one before it succeeds, which keeps
        // responses in the order of the title queue; the first error ends the whole stream.
        Single.concat(chapterInfos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    // Starts as the first chapter's title; onNext moves it to the next title after
                    // each response.
                    String title = titles.poll();

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests every item at once, so the stream is never held back by demand.
                        s.request(Integer.MAX_VALUE);
                        // Kept so a later batch or detachView can cancel this one.
                        mChapterSub = s;
                    }

                    @Override
                    public void onNext(String data) {
                        try {
                            String decodeData = Des3Util.decode(data);
                            BookContentResponse bookContentResponse = new Gson().fromJson(decodeData, BookContentResponse.class);


                            File file = BookManager.getBookFile(bookId, title);
                            try {
                                Writer writer = new BufferedWriter(new FileWriter(file));
                                writer.write(bookContentResponse.getContent());
                                writer.flush();

                                // Called once per chapter written; a failed write or decode skips
                                // it for that chapter.
                                mView.finishChapter();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The title advances after every item, written or not, so each
                            // response stays paired with its own title.
                            title = titles.poll();
                        }
                    }

                    // The stream stops at the first failure; the view shows an error only if the
                    // failed request is for the list's first chapter. With chapters A, B and C, a
                    // failure on A leaves title at A and errorChapter fires; if A succeeds and B
                    // fails, title is B and only the trace is printed.
                    @Override
                    public void onError(Throwable t) {
                        if (bookChapters.get(0).getTitle().equals(title)) {
                            mView.errorChapter();
                        }
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Downloads the next batch of up to 50 uncached chapters for offline reading, starting at
     * oldId, and reports progress to the view after each file written.
     */
    @Override
    public void downloadChapter(String bookId,List<TxtChapter> bookChapters, String oldId) {
        if (mChapterSub != null) {
            mChapterSub.cancel();
        }
        // Progress restarts at 0 for every batch.
        mDownloadProgress = 0;
        List<Single<String>> chapterInfos = new ArrayList<>();
        ArrayDeque<String> titles = new ArrayDeque<>();

        // Sets the start index to the position of oldId; when no chapter has that id the index
        // keeps its previous value.
        for (int i = 0; i< bookChapters.size(); i++){
            if(bookChapters.get(i).getChapterId().equals(oldId)){
                mDownloadPosition = i;
                break;
            }
        }

        // Caps the batch at 50. With 120 chapters and oldId at index 100, remainingCount is 20 and
        // only 20 slots are filled; with oldId at index 10 it is 110 and 50 are filled.
        int remainingCount = bookChapters.size() - mDownloadPosition;
        if(remainingCount >= 50){
            downloadTask(bookChapters, bookId, chapterInfos, titles, 50);
        }else {
            downloadTask(bookChapters, bookId, chapterInfos, titles, remainingCount);
        }

        // Same ordered chain as in loadChapter, over the requests downloadTask queued.
        Single.concat(chapterInfos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    String title = titles.poll();

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Integer.MAX_VALUE);
                        mChapterSub = s;
                    }

                    @Override
                    public void onNext(String data) {
                        try {
                            String decodeData = Des3Util.decode(data);
                            BookContentResponse bookContentResponse = new Gson().fromJson(decodeData, BookContentResponse.class);

                            File file = BookManager.getBookFile(bookId, title);
                            try {
                                Writer writer = new BufferedWriter(new FileWriter(file));
                                writer.write(bookContentResponse.getContent());
                                writer.flush();
                                // Progress is reported before the increment, so the first written
                                // chapter reports 0 of the total. The total is the number of
                                // requests actually queued, which can be lower than the batch size
                                // when few chapters were left to fetch.
                                mView.downloadProgress(mDownloadProgress,chapterInfos.size());
                                mDownloadProgress++;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            title = titles.poll();
                        }
                    }

                    // Same first-chapter rule as in loadChapter; the first chapter of the whole
                    // list is compared, not the first of this batch.
                    @Override
                    public void onError(Throwable t) {
                        if (bookChapters.get(0).getTitle().equals(title)) {
                            mView.errorChapter();
                        }
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fills chapterInfos and titles with up to size chapter requests, starting at
     * mDownloadPosition. Each slot walks forward past chapters that are already cached or already
     * queued (getAdd), wraps once to the start of the list when it runs off the end, and stops the
     * whole batch when it runs off the end a second time. Each chosen chapter is marked with
     * setAdd(true) so no later slot or batch picks it again.
     */
    private void downloadTask(List<TxtChapter> bookChapters, String bookId, List<Single<String>> chapterInfos, ArrayDeque<String> titles, int size) {
        // isWrapped records that the search has already passed the end of the list once; isFinish
        // ends the outer loop.
        Boolean isWrapped = false;
        Boolean isFinish = false;
        int j = 0;
        for (int i = mDownloadPosition; i < mDownloadPosition + size; i++) {
            // Before a wrap each slot starts looking at its own index; after a wrap each slot
            // starts from index 0 again and relies on the add marks to skip what is already
            // queued.
            if(isWrapped){
                j = 0;
            }else {
                j = i;
            }
            TxtChapter bookChapter = bookChapters.get(i);
            while (true) {
                try {
                    // Cached and queued chapters are skipped. Running past the last index makes
                    // get throw, which the catch below turns into a wrap or a stop. With 5
                    // chapters, start 3 and size 2: slot 3 finds chapter 3 cached and takes 4;
                    // slot 4 sees 4 queued, runs past the end, wraps and takes chapter 0 if it is
                    // uncached.
                    if((BookManager.isChapterCached(bookChapter.getBookId(), bookChapter.getTitle())) || bookChapter.getAdd()){
                        j++;
                        bookChapter = bookChapters.get(j);
                    }else {
                        break;
                    }
                } catch (Exception e) {
                    if(isWrapped){
                        isFinish = true;
                        break;
                    }else {
                        isWrapped = true;
                        j = 0;
                        bookChapter = bookChapters.get(j);
                    }
                }
            }
            if(isFinish){
                break;
            }

            // Same directory rule as the other chapter URLs.
            int dirNum = Integer.parseInt(bookId) / 1000;
            String url = RetrofitConfigurationKt.getBASE_NOVEL_URL()+ "api/book/chapter/"+dirNum+"/"+bookId+"/"+bookChapter.getChapterId()+".json";
            Single<String> contentRequest = RetrofitApi.INSTANCE.getNOVEL_INFO_API().getBookContent(url)
                    .map(bookContentResponse -> bookContentResponse.getData());
            titles.add(bookChapter.getTitle());
            chapterInfos.add(contentRequest);
            // Marking the chapter here is what makes the skip test above pass over it for the rest
            // of this batch and for later batches.
            bookChapter.setAdd(true);

        }
    }


    /**
     * Downloads one chapter's text again, overwrites its cache file and tells the view to redraw.
     * Unlike the bean-taking overload it does not touch the chapter table.
     */
    @Override
    public void refreshChapter(String bookId,String chapterId,String title) {
        int dirNum = Integer.parseInt(bookId) / 1000;
        String url = RetrofitConfigurationKt.getBASE_NOVEL_URL()+ "api/book/chapter/"+dirNum+"/"+bookId+"/"+chapterId+".json";
        RetrofitApi.INSTANCE.getNOVEL_INFO_API().getBookContent(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        String data = ((Des3Bean)baseResponse).getData();

                        if(!data.isEmpty()){
                            try {
                                String decodeData = Des3Util.decode(data);
                                BookContentResponse bookContentResponse = new Gson().fromJson(decodeData, BookContentResponse.class);
                                File file = BookManager.getBookFile(bookId, title);
                                try {
                                    Writer writer = new BufferedWriter(new FileWriter(file));
                                    writer.write(bookContentResponse.getContent());
                                    writer.flush();

                                    mView.refreshContent();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Adds the current book to the user's shelf on the server and, when the server reports
     * success, to the local bookcase table, keeping that table at no more than 50 rows. Both shelf
     * events are posted so other screens can update.
     */
    @Override
    public void joinBook(CollBookBean mCollBook) {
        JoinBookRequest request = new JoinBookRequest();
        request.setBook_id(mCollBook.get_id());
        RetrofitApi.INSTANCE.getLIBRARY_API().joinBook(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse bean) {
                        // Only code 0 counts as success; any other code leaves the local shelf
                        // unchanged.
                        if(bean.getCode() == 0){
                            BookcaseDao bookcaseDao = BookDatabase.Companion.getBookDatabase().bookcaseDao();
                            BookcaseBean bookcaseBean = new BookcaseBean();
                            bookcaseBean.setBook_id(mCollBook.get_id());
                            bookcaseBean.setBook_name(mCollBook.getTitle());
                            bookcaseBean.setAuthor_name(mCollBook.getAuthor());
                            bookcaseBean.setBook_brief(mCollBook.getShortIntro());
                            bookcaseBean.setBook_cover(mCollBook.getCover());
                            bookcaseBean.setUpdate_time(mCollBook.getUpdated());
                            bookcaseBean.setChapter_count(mCollBook.getChaptersCount()+"");
                            bookcaseBean.setChapter_new_name(mCollBook.getLastChapter());

                            // The shelf is capped at 50 rows: the new bean is counted with the
                            // stored rows, and if that makes more than 50 the first row the DAO
                            // returned is deleted. With 50 stored rows the count becomes 51 and
                            // one row is removed before the insert.
                            List<BookcaseBean> list = bookcaseDao.getAllBookcaseEntity();
                            if(list != null && list.size() != 0){
                                list.add(bookcaseBean);
                                if(list.size() > 50){
                                    bookcaseDao.deleteBookcase(list.get(0));
                                }
                            }
                            // Inserted even when the table was empty, in which case the cap check
                            // above is skipped.
                            bookcaseDao.insertBookcase(bookcaseBean);
                            // Two events are posted, one for the reader screen and one for the
                            // library screen, both carrying the same bean.
                            EventBus.getDefault().post(new ReadJoinBookEvent(bookcaseBean));
                            EventBus.getDefault().post(new JoinBookEvent(bookcaseBean));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Fetches the remote app configuration and copies its values into shared preferences. When it
     * returns new API hosts it also swaps the Retrofit base URLs and rebuilds the clients, so
     * later requests use the new hosts.
     */
    @Override
    public void getNovelConfiguration() {
        String versionName = CommonExtKt.getAppVersionName();
        // The config file is chosen by app version and channel; the time query value comes from
        // getCURRENT_TIME.
        String novelConfikeUrl = RetrofitConfigurationKt.getBASE_FILE_URL()+ "zyxs/v2/conf/init-quweitxtxs-"+versionName+"-"+RetrofitConfigurationKt.getCHANNEL()+".json?time="+RetrofitConfigurationKt.getCURRENT_TIME();
        RetrofitApi.INSTANCE.getSTART_API().getNovelConfiguration(novelConfikeUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse bean) {
                        // decodeResponse returns null when the payload cannot be used, and then
                        // nothing is stored.
                        NovelConfigurationResponse response = (NovelConfigurationResponse) CommonExtKt.decodeResponse(bean, NovelConfigurationResponse.class);
                        if(response != null){
                            NovelConfigurationResponse.VersionConfDTO versionConf = response.getVersion_conf();
                            if(versionConf != null){
                                String detail_recommend = versionConf.getDetail_recommend();
                                // These four version settings are stored as received, with no
                                // empty check, so an empty or missing value replaces the stored
                                // one.
                                SharedPreferencesTool.Companion.putSharedPreferences("DETAIL_RECOMMEND",detail_recommend);
                                String offline_cache = versionConf.getOffline_cache();
                                SharedPreferencesTool.Companion.putSharedPreferences("OFFLINE_CACHE",offline_cache);
                                String read_aloud = versionConf.getRead_aloud();
                                SharedPreferencesTool.Companion.putSharedPreferences("READ_ALOUD",read_aloud);
                                String read_aloud_share_url = versionConf.getRead_aloud_share_url();
                                SharedPreferencesTool.Companion.putSharedPreferences("SPEECH_SHARE_URL",read_aloud_share_url);
                            }
                            String h5_share_url = response.getH5_share_url();
                            // Only a non-empty share URL replaces the stored one.
                            if(h5_share_url != null && !h5_share_url.isEmpty()){
                                SharedPreferencesTool.Companion.putSharedPreferences("H5_SHARE_URL",h5_share_url);
                            }
                            String baidu_appId = response.getBaidu_appId();
                            // The app id, key and secret values below follow the same rule: stored
                            // only when non-empty.
                            if(baidu_appId != null && !baidu_appId.isEmpty()){
                                SharedPreferencesTool.Companion.putSharedPreferences("BAIDU_APP_ID",baidu_appId);
                            }

                            String baidu_appKey = response.getBaidu_appKey();
                            if(baidu_appKey != null && !baidu_appKey.isEmpty()){
                                SharedPreferencesTool.Companion.putSharedPreferences("BAIDU_APP_KEY",baidu_appKey);
                            }

                            String baidu_appSecret = response.getBaidu_appSecret();
                            if(baidu_appSecret != null && !baidu_appSecret.isEmpty()){
                                SharedPreferencesTool.Companion.putSharedPreferences("BAIDU_APP_SECRET",baidu_appSecret);
                            }

                            String ads_gift_time_video_show = response.getAds_gift_time_video_show();
                            // Stored as received, without the empty check the fields around it
                            // use.
                            SharedPreferencesTool.Companion.putSharedPreferences("ADS_GIFT_TIME_VIDEO_SHOW",ads_gift_time_video_show);

                            // The server sends a duration in seconds; the app stores an absolute
                            // deadline in milliseconds. With server "600" and stored value 0,
                            // ADS_GIFT_TIME_VIDEO becomes now + 600000 and the stored value
                            // becomes 600. A later launch with "600" changes nothing, so the
                            // deadline is not pushed forward. "0" sets the deadline to 0 and
                            // leaves the stored value alone; an empty or missing value also sets
                            // it to 0. A value that is not a number throws here.
                            String ads_gift_time_video = response.getAds_gift_time_video();
                            if(ads_gift_time_video != null && !ads_gift_time_video.isEmpty()){
                                long sp_value = SharedPreferencesTool.Companion.getSharedPreferencesLong("ADS_GIFT_TIME_VIDEO_VALUE",0);
                                long server_value = Long.parseLong(ads_gift_time_video);
                                if(server_value == 0){
                                    SharedPreferencesTool.Companion.putSharedPreferences("ADS_GIFT_TIME_VIDEO",server_value);
                                } else if(sp_value != server_value){
                                    long server_time = System.currentTimeMillis() + (1000L * server_value);
                                    SharedPreferencesTool.Companion.putSharedPreferences("ADS_GIFT_TIME_VIDEO",server_time);
                                    SharedPreferencesTool.Companion.putSharedPreferences("ADS_GIFT_TIME_VIDEO_VALUE",server_value);
                                }
                            }else {
                                SharedPreferencesTool.Companion.putSharedPreferences("ADS_GIFT_TIME_VIDEO",0L);
                            }

                            String slot_ignore_time = response.getSlot_ignore_time();
                            // Stored as received, like the switch interval on the next lines.
                            SharedPreferencesTool.Companion.putSharedPreferences("SLOT_IGNORE_TIME",slot_ignore_time);
                            String ad_switch_interval = response.getAd_switch_interval();
                            SharedPreferencesTool.Companion.putSharedPreferences("AD_SWITCH_INTERVAL",ad_switch_interval);

                            String ads_xxl_pages = response.getAds_xxl_pages();
                            if(ads_xxl_pages != null && !ads_xxl_pages.isEmpty()){
                                // Only a positive page count replaces the interval; AdHandler
                                // multiplies it by pageNum to place roll ads.
                                if(Integer.parseInt(ads_xxl_pages) > 0){
                                    ReadActivity.sAdSwitchInterval = Integer.parseInt(ads_xxl_pages);
                                }
                            }

                            String banner_refersh_time = response.getBanner_refersh_time();
                            if(banner_refersh_time != null && !banner_refersh_time.isEmpty()){
                                // Only a non-empty refresh time replaces the stored one.
                                SharedPreferencesTool.Companion.putSharedPreferences("BANNER_REFERSH_TIME",banner_refersh_time);
                            }

                            String host_book_cover = response.getHost_book_cover();
                            SharedPreferencesTool.Companion.putSharedPreferences("HOST_BOOK_COVER",host_book_cover);

                            String baidu_ai_url = response.getBaidu_ai_url();
                            SharedPreferencesTool.Companion.putSharedPreferences("BAIDU_AI_URL",baidu_ai_url);

                            String host_main = response.getHost_main();
                            if(host_main != null && !host_main.isEmpty()){
                                // A new main host is saved with a trailing slash and the main
                                // Retrofit client is rebuilt at once, so calls made after this
                                // point go to it.
                                SharedPreferencesTool.Companion.putSharedPreferences("NOVEL_URL",host_main+"/");
                                RetrofitConfigurationKt.setBASE_URL(host_main+"/");
                                RetrofitOkHttpClient.INSTANCE.createRetrofit();
                            }

                            // Read before the static hosts below are written; it is the stored
                            // base host compared with the three static hosts.
                            String host_base = SharedPreferencesTool.Companion.getSharedPreferencesString("HOST_BASE");
                            String host_static = response.getHost_static();
                            // HOST_STATIC is stored with a trailing slash, while the comparisons
                            // below use the raw value.
                            if(host_static != null && !host_static.isEmpty()){
                                SharedPreferencesTool.Companion.putSharedPreferences("HOST_STATIC",host_static+"/");
                            }

                            String host_static_a = response.getHost_static_a();
                            if(host_static_a != null && !host_static_a.isEmpty()){
                                SharedPreferencesTool.Companion.putSharedPreferences("HOST_STATIC_A",host_static_a);
                            }

                            String host_static_b = response.getHost_static_b();
                            if(host_static_b != null && !host_static_b.isEmpty()){
                                SharedPreferencesTool.Companion.putSharedPreferences("HOST_STATIC_B",host_static_b);
                            }

                            // The stored base host is kept when it equals any of the three static
                            // hosts; otherwise it is replaced by the plain static host. With
                            // HOST_BASE equal to the B host, isEqual ends true and nothing
                            // changes.
                            Boolean isEqual = false;
                            isEqual = host_base.equals(host_static) ? true : false;
                            isEqual = host_base.equals(host_static_a) ? true : isEqual;
                            isEqual = host_base.equals(host_static_b) ? true : isEqual;

                            if(!isEqual){
                                SharedPreferencesTool.Companion.putSharedPreferences("HOST_BASE",host_static);
                            }

                            String host_book = response.getHost_book();
                            if(host_book != null && !host_book.isEmpty()){
                                // Same pattern for the book host: it is saved with a trailing
                                // slash and the novel Retrofit client is rebuilt so chapter
                                // requests use it.
                                SharedPreferencesTool.Companion.putSharedPreferences("HOST_BOOK",host_book+"/");
                                RetrofitConfigurationKt.setBASE_NOVEL_URL(host_book+"/");
                                NovelRetrofitHttpClient.INSTANCE.createRetrofit();
                            }
                        }
                    }

                    // Network failures are ignored, so every stored setting and the current base
                    // URLs stay as they were.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Decides whether one ad type may show. time is an absolute millisecond deadline (0 means
     * none); while now is at or before it the ad is off. freeReadTime, when non-zero, is passed to
     * isFreeReadTime, and the ad is off while that returns true. With both values 0 the result is
     * true; with a deadline one minute ahead it is false.
     */
    private boolean isShowAdFun(long time,int freeReadTime){
        long currentTime = System.currentTimeMillis();

        int isTime = 1;
        if(time != 0 && currentTime <= time){
            isTime = 0;
        }else {
            isTime = 1;
        }

        // A zero free-read time skips the check and counts as ad-eligible.
        boolean isReadTime = freeReadTime != 0 ? (ReadTimeUtil.INSTANCE.isFreeReadTime(freeReadTime) ? false : true) : true;

        boolean result = ((isTime != 0) && isReadTime);

        return result;
    }

    /**
     * Prepares all ad state for this screen: starts each SDK whose app id a previous run stored,
     * computes the per-type show flags, loads watch counts and in-window configs from the database
     * into the per-position lists, and closes banner or free-video UI with nothing to show. It
     * then fetches the remote ad config, which only writes to the database and preferences for new
     * positions, so those take effect the next time this method runs.
     */
    @Override
    public void loadAdConfiguration() {
        // The app ids are written by the response handler further down, so on a first run nothing
        // is started here.
        String youAppId = SharedPreferencesTool.Companion.getSharedPreferencesString("YOU_APP_ID");
        if(youAppId != null && !youAppId.isEmpty()){
            GDTAdSdk.init(MyApp.sMyApplication, youAppId);
        }

        String pangleAppId = SharedPreferencesTool.Companion.getSharedPreferencesString("PANGLE_APP_ID");
        if(pangleAppId != null && !pangleAppId.isEmpty()){
            TTAdManagerHolder.init(MyApp.sMyApplication);
        }

        String goAppId = SharedPreferencesTool.Companion.getSharedPreferencesString("GROMORE_APP_ID");
        if(goAppId != null && !goAppId.isEmpty()){
            GMAdManagerHolder.init(MyApp.sMyApplication);
        }


        // A banner that is off by deadline or free-read time is closed right away; the lists are
        // still loaded below.
        long userBannerTime = SharedPreferencesTool.Companion.getSharedPreferencesLong("BANNER_USER_TIME",0);
        int bannerFreeReadTime = SharedPreferencesTool.Companion.getSharedPreferencesInt("BANNER_FREE_READ_TIME",0);
        boolean isBannerAd = isShowAdFun(userBannerTime,bannerFreeReadTime);
        if(!isBannerAd){
            mView.closeBanner();
        }

        // The slot and reward flags are only stored here; the view reads them through the is*Ad
        // getters.
        long userSlotTime = SharedPreferencesTool.Companion.getSharedPreferencesLong("SLOT_USER_TIME",0);
        int slotFreeReadTime = SharedPreferencesTool.Companion.getSharedPreferencesInt("SLOT_FREE_READ_TIME",0);
        isSlotAd = isShowAdFun(userSlotTime,slotFreeReadTime);

        long userRewardTime = SharedPreferencesTool.Companion.getSharedPreferencesLong("REWARD_USER_TIME",0);
        int rewardFreeReadTime = SharedPreferencesTool.Companion.getSharedPreferencesInt("REWARD_FREE_READ_TIME",0);
        isRewardAd = isShowAdFun(userRewardTime,rewardFreeReadTime);

        long userRewardReadingAloudTime = SharedPreferencesTool.Companion.getSharedPreferencesLong("REWARD_READING_ALOUD_USER_TIME",0);
        int rewardReadingAloudFreeReadTime = SharedPreferencesTool.Companion.getSharedPreferencesInt("REWARD_READING_ALOUD_FREE_READ_TIME",0);
        isRewardReadingAloudAd = isShowAdFun(userRewardReadingAloudTime,rewardReadingAloudFreeReadTime);

        long userRewardAutoScrollTime = SharedPreferencesTool.Companion.getSharedPreferencesLong("REWARD_AUTO_SCROLL_USER_TIME",0);
        int rewardAutoScrollFreeReadTime = SharedPreferencesTool.Companion.getSharedPreferencesInt("REWARD_AUTO_SCROLL_FREE_READ_TIME",0);
        isRewardAutoScrollAd = isShowAdFun(userRewardAutoScrollTime,rewardAutoScrollFreeReadTime);

        long userRewardCacheTime = SharedPreferencesTool.Companion.getSharedPreferencesLong("REWARD_CACHE_USER_TIME",0);
        int rewardCacheFreeReadTime = SharedPreferencesTool.Companion.getSharedPreferencesInt("REWARD_CACHE_FREE_READ_TIME",0);
        isRewardCacheAd = isShowAdFun(userRewardCacheTime,rewardCacheFreeReadTime);

        long userRewardSlotTime = SharedPreferencesTool.Companion.getSharedPreferencesLong("REWARD_SLOT_USER_TIME",0);
        int rewardSlotFreeReadTime = SharedPreferencesTool.Companion.getSharedPreferencesInt("REWARD_SLOT_FREE_READ_TIME",0);
        // When free-video ads are off, the view hides that entry point.
        boolean rewardSlotTime = isShowAdFun(userRewardSlotTime,rewardSlotFreeReadTime);
        if(!rewardSlotTime){
            mView.closeFreeVideoAd();
        }


        //广告配置数据库
        mAdConfigurationDao = BookDatabase.Companion.getBookDatabase()
                .adConfigurationDao();

        //广告浏览次数数据库
        mAdWatchDao = BookDatabase.Companion.getBookDatabase()
                .adWatchDao();
        // Watch rows are loaded once per call; isAdBeyondNum then counts against this copy.
        List<AdWatchBean> list = mAdWatchDao.getAllAdWatch();
        if(list != null && list.size() != 0){
            mAdWatchList.addAll(list);
        }

        // Every stored config is sorted into the list for its position string, and only if
        // isScopeTime accepts it. Positions other than the nine listed are dropped.
        List<AdConfigurationBean> list1 = mAdConfigurationDao.getAllAdConfiguration();
        if(list1 != null && list1.size() != 0){
            for(AdConfigurationBean f : list1){
                String position = f.getPosition();
                if(position.equals("splash") && CommonExtKt.isScopeTime(f)){
                    mAdSplashList.add(f);
                }
                if(position.equals("reward") && CommonExtKt.isScopeTime(f)){
                    mAdRewardList.add(f);
                }
                if(position.equals("slot") && CommonExtKt.isScopeTime(f)){
                    mAdSlotList.add(f);
                }
                if(position.equals("banner") && CommonExtKt.isScopeTime(f)){
                    mAdBannerList.add(f);
                }
                if(position.equals("reward_cache") && CommonExtKt.isScopeTime(f)){
                    mAdRewardCacheList.add(f);
                }
                if(position.equals("reward_auto_scroll") && CommonExtKt.isScopeTime(f)){
                    mAdRewardAutoScrollList.add(f);
                }
                if(position.equals("reward_reading_aloud") && CommonExtKt.isScopeTime(f)){
                    mAdRewardReadingAloudList.add(f);
                }
                if(position.equals("interstitial") && CommonExtKt.isScopeTime(f)){
                    mAdInterstitialList.add(f);
                }
                if(position.equals("reward_slot") && CommonExtKt.isScopeTime(f)){
                    mAdRewardSlotList.add(f);
                }
            }
        }

        // No in-window banner config means no banner on this screen.
        if(mAdBannerList.size() == 0){
            mView.closeBanner();
        }

        // No in-window free-video config hides that entry point.
        if(mAdRewardSlotList.size() == 0){
            mView.closeFreeVideoAd();
        }

        String versionName = CommonExtKt.getAppVersionName();
        // The ad config file is chosen by app version and channel, like the app config.
        String adConfigUrl = RetrofitConfigurationKt.getBASE_FILE_URL()+ "zyxs/v2/ad/quweitxtxs-"+versionName+"-"+RetrofitConfigurationKt.getCHANNEL()+".json?time="+RetrofitConfigurationKt.getCURRENT_TIME();
        RetrofitApi.INSTANCE.getSTART_API().getAd(adConfigUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse bean) {
                        AdResponse response = (AdResponse) CommonExtKt.decodeResponse(bean, AdResponse.class);
                        if(response != null){
                            AdResponse.AdverDTO adverDTO = response.getAdver();
                            if(adverDTO != null){
                                AdResponse.AdverDTO.YoulianghuiDTO youlianghuiDTO = adverDTO.getYoulianghui();
                                if(youlianghuiDTO != null){
                                    // SDK app ids are stored for the next start; this call already
                                    // passed the init step above.
                                    SharedPreferencesTool.Companion.putSharedPreferences("YOU_APP_ID",youlianghuiDTO.getApp_id());
                                }

                                AdResponse.AdverDTO.YoulianghuiDTO chuanshanjiaYouDTO = adverDTO.getChuanshanjia();
                                if(chuanshanjiaYouDTO != null){
                                    SharedPreferencesTool.Companion.putSharedPreferences("PANGLE_APP_ID",chuanshanjiaYouDTO.getApp_id());
                                }

                                AdResponse.AdverDTO.YoulianghuiDTO gromoreYouDTO = adverDTO.getGromore();
                                if(gromoreYouDTO != null){
                                    SharedPreferencesTool.Companion.putSharedPreferences("GROMORE_APP_ID",gromoreYouDTO.getApp_id());
                                    SharedPreferencesTool.Companion.putSharedPreferences("GROMORE_RIT_ID",gromoreYouDTO.getRit());
                                }
                            }

                            AdResponse.PositionDTO positionDTO = response.getPosition();
                            if(positionDTO != null){

                                // For each position: with no stored configs the server's list is
                                // stored as new; otherwise the stored version, read from the first
                                // entry, is compared with the server's and the position is
                                // replaced or removed as needed.
                                if(mAdSplashList.size() == 0){
                                    addAdPosition(positionDTO.getSplash(),"SPLASH_FREE_TIME");
                                }else {
                                    String version = mAdSplashList.get(0).getPosition_ad_version();
                                    updateAdPosition(positionDTO.getSplash(),version,mAdSplashList,"SPLASH_FREE_TIME");
                                }

                                if(mAdBannerList.size() == 0){
                                    addAdPosition(positionDTO.getBanner(),"BANNER_FREE_TIME");
                                }else {
                                    String version = mAdBannerList.get(0).getPosition_ad_version();
                                    updateAdPosition(positionDTO.getBanner(),version,mAdBannerList,"BANNER_FREE_TIME");
                                }

                                if(mAdRewardList.size() == 0){
                                    addAdPosition(positionDTO.getReward(),"REWARD_FREE_TIME");
                                }else {
                                    String version = mAdRewardList.get(0).getPosition_ad_version();
                                    updateAdPosition(positionDTO.getReward(),version,mAdRewardList,"REWARD_FREE_TIME");
                                }

                                if(mAdSlotList.size() == 0){
                                    addAdPosition(positionDTO.getSlot(),"SLOT_FREE_TIME");
                                }else {
                                    String version = mAdSlotList.get(0).getPosition_ad_version();
                                    updateAdPosition(positionDTO.getSlot(),version,mAdSlotList,"SLOT_FREE_TIME");
                                }

                                if(mAdInterstitialList.size() == 0){
                                    addAdPosition(positionDTO.getInterstitial(),"INTERSTITIAL_FREE_TIME");
                                }else {
                                    String version = mAdInterstitialList.get(0).getPosition_ad_version();
                                    updateAdPosition(positionDTO.getInterstitial(),version,mAdInterstitialList,"INTERSTITIAL_FREE_TIME");
                                }

                                if(mAdRewardReadingAloudList.size() == 0){
                                    addAdPosition(positionDTO.getReward_reading_aloud(),"REWARD_READING_ALOUD_FREE_TIME");
                                }else {
                                    String version = mAdRewardReadingAloudList.get(0).getPosition_ad_version();
                                    updateAdPosition(positionDTO.getReward_reading_aloud(),version,mAdRewardReadingAloudList,"REWARD_READING_ALOUD_FREE_TIME");
                                }

                                if(mAdRewardAutoScrollList.size() == 0){
                                    addAdPosition(positionDTO.getReward_auto_scroll(),"REWARD_AUTO_SCROLL_FREE_TIME");
                                }else {
                                    String version = mAdRewardAutoScrollList.get(0).getPosition_ad_version();
                                    updateAdPosition(positionDTO.getReward_auto_scroll(),version,mAdRewardAutoScrollList,"REWARD_AUTO_SCROLL_FREE_TIME");
                                }

                                if(mAdRewardCacheList.size() == 0){
                                    addAdPosition(positionDTO.getReward_cache(),"REWARD_CACHE_FREE_TIME");
                                }else {
                                    String version = mAdRewardCacheList.get(0).getPosition_ad_version();
                                    updateAdPosition(positionDTO.getReward_cache(),version,mAdRewardCacheList,"REWARD_CACHE_FREE_TIME");
                                }
                                if(mAdRewardSlotList.size() == 0){
                                    addAdPosition(positionDTO.getReward_slot(),"REWARD_SLOT_FREE_TIME");
                                }else {
                                    String version = mAdRewardSlotList.get(0).getPosition_ad_version();
                                    updateAdPosition(positionDTO.getReward_slot(),version,mAdRewardSlotList,"REWARD_SLOT_FREE_TIME");
                                }
                            }
                        }
                    }

                    // Failures are ignored; the lists built from the database stay in use.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Stores a position's server entries as new configs and watch rows, and saves the largest
     * new_user_ignore among them under the given preference key. The in-memory lists are not
     * filled here, so the loaders see these entries only after loadAdConfiguration next reads the
     * database. A null position, null list or empty list stores nothing.
     */
    private void addAdPosition(AdResponse.PositionDTO.AdDTO adDTO, String sp_value) {
        if(adDTO != null){
            String version = adDTO.getAd_version();
            List<AdResponse.AdListDTO> adListDTOS = adDTO.getAd_list();
            if(adListDTOS != null){
                if(adListDTOS.size() != 0){
                    // Largest new_user_ignore wins: entries with 0, 3 and 1 store 3.
                    int free_time = 0;
                    for(AdResponse.AdListDTO info : adListDTOS) {
                        if(free_time < info.getNew_user_ignore()){
                            free_time = info.getNew_user_ignore();
                        }
                        // The position's version is copied into each stored config so a later run
                        // can compare versions.
                        AdConfigurationBean bean = CommonExtKt.conversionData(info,version);
                        mAdConfigurationDao.insertAdConfiguration(bean);

                        // One watch row per entry carries that entry's display cap; its shown
                        // count starts at the bean's default.
                        AdWatchBean adWatchBean = new AdWatchBean();
                        adWatchBean.setAd_app_id(info.getAd_app_id());
                        adWatchBean.setAd_key(info.getAd_key());
                        adWatchBean.setAdver_code(info.getAdver_code());
                        adWatchBean.setPosition(info.getPosition());
                        adWatchBean.setDisplay_num(info.getDisplay_num());
                        mAdWatchDao.insertAdWatch(adWatchBean);
                    }
                    SharedPreferencesTool.Companion.putSharedPreferences(sp_value,free_time);
                }
            }
        }
    }

    /**
     * Syncs one position with the server. A missing position drops its watch rows, stored configs
     * and in-memory entries. A different version drops them too and stores the new entries, both
     * in the database and in the given list, so the change takes effect in this session. Matching
     * versions leave everything as it is.
     */
    private void updateAdPosition(AdResponse.PositionDTO.AdDTO adDTO,String version,ArrayList<AdConfigurationBean> list,String sp_value) {
        // The server no longer sends this position, so it is removed completely and its loader
        // will find an empty list.
        if(adDTO == null){
            deleteAdWatchData(sp_value);

            for(AdConfigurationBean f : list){
                mAdConfigurationDao.deleteAdConfiguration(f);
            }
            list.clear();
        }else {
            String newVersion = adDTO.getAd_version();
            // Versions are compared as strings; any difference counts as a new version.
            if(!version.equals(newVersion)){
                deleteAdWatchData(sp_value);

                for(AdConfigurationBean f : list){
                    mAdConfigurationDao.deleteAdConfiguration(f);
                }
                list.clear();

                int free_time = 0;
                List<AdResponse.AdListDTO> adListDTOS = adDTO.getAd_list();
                for(AdResponse.AdListDTO info : adListDTOS){
                    AdConfigurationBean bean = CommonExtKt.conversionData(info,newVersion);
                    mAdConfigurationDao.insertAdConfiguration(bean);
                    list.add(bean);

                    AdWatchBean adWatchBean = new AdWatchBean();
                    adWatchBean.setAd_app_id(info.getAd_app_id());
                    adWatchBean.setAd_key(info.getAd_key());
                    adWatchBean.setAdver_code(info.getAdver_code());
                    adWatchBean.setPosition(info.getPosition());
                    adWatchBean.setDisplay_num(info.getDisplay_num());
                    mAdWatchDao.insertAdWatch(adWatchBean);
                }

                // Computes the largest new_user_ignore across the new entries and stores it under
                // the position's key; an empty list leaves the stored value unchanged.
                if(adListDTOS!=null){
                    if(adListDTOS.size() != 0){
                        for(AdResponse.AdListDTO info : adListDTOS) {
                            if(free_time < info.getNew_user_ignore()){
                                free_time = info.getNew_user_ignore();
                            }
                            mAdConfigurationDao.insertAdConfiguration(CommonExtKt.conversionData(info,newVersion));
                        }
                        SharedPreferencesTool.Companion.putSharedPreferences(sp_value,free_time);
                    }
                }
            }

        }
    }

    /**
     * Maps a position's preference key to its position string and deletes that position's watch
     * rows from the database. With "SLOT_FREE_TIME" every row whose position is "slot" is deleted.
     * A key outside the nine listed deletes nothing.
     */
    private void deleteAdWatchData(String sp_value) {
        if(mAdWatchList != null){
            if(sp_value.equals("SPLASH_FREE_TIME")){
                for(AdWatchBean f : mAdWatchList){
                    if(f.getPosition().equals("splash")){
                        mAdWatchDao.deleteAdWatch(f);
                    }
                }
            }
            if(sp_value.equals("BANNER_FREE_TIME")){
                for(AdWatchBean f : mAdWatchList){
                    if(f.getPosition().equals("banner")){
                        mAdWatchDao.deleteAdWatch(f);
                    }
                }
            }
            if(sp_value.equals("REWARD_FREE_TIME")){
                for(AdWatchBean f : mAdWatchList){
                    if(f.getPosition().equals("reward")){
                        mAdWatchDao.deleteAdWatch(f);
                    }
                }
            }
            if(sp_value.equals("SLOT_FREE_TIME")){
                for(AdWatchBean f : mAdWatchList){
                    if(f.getPosition().equals("slot")){
                        mAdWatchDao.deleteAdWatch(f);
                    }
                }
            }
            if(sp_value.equals("INTERSTITIAL_FREE_TIME")){
                for(AdWatchBean f : mAdWatchList){
                    if(f.getPosition().equals("interstitial")){
                        mAdWatchDao.deleteAdWatch(f);
                    }
                }
            }
            if(sp_value.equals("REWARD_READING_ALOUD_FREE_TIME")){
                for(AdWatchBean f : mAdWatchList){
                    if(f.getPosition().equals("reward_reading_aloud")){
                        mAdWatchDao.deleteAdWatch(f);
                    }
                }
            }
            if(sp_value.equals("REWARD_AUTO_SCROLL_FREE_TIME")){
                for(AdWatchBean f : mAdWatchList){
                    if(f.getPosition().equals("reward_auto_scroll")){
                        mAdWatchDao.deleteAdWatch(f);
                    }
                }
            }
            if(sp_value.equals("REWARD_CACHE_FREE_TIME")){
                for(AdWatchBean f : mAdWatchList){
                    if(f.getPosition().equals("reward_cache")){
                        mAdWatchDao.deleteAdWatch(f);
                    }
                }
            }
            if(sp_value.equals("REWARD_SLOT_FREE_TIME")){
                for(AdWatchBean f : mAdWatchList){
                    if(f.getPosition().equals("reward_slot")){
                        mAdWatchDao.deleteAdWatch(f);
                    }
                }
            }
        }
    }

    private void reportBiddingResult(UnifiedBannerView banner) {
    }

    /**
     * Shows a banner from the next config in rotation, unless there is none or one is already
     * held. An entry whose display cap is reached is removed from the list and the method calls
     * itself for the next one, which ends when the list is empty.
     */
    @Override
    public void loadBannerAd(Context mContext, ViewGroup mBannerContainer) {
        // An empty list, or a banner still held (isAdClose false), closes the banner area and
        // returns without advancing the rotation.
        if (mAdBannerList == null || mAdBannerList.size()==0 || !isAdClose) {
            try {
                mView.closeBanner();
            } catch (Exception e) {

            }
            return;
        }

        // Rotation index shared across sessions through preferences.
        int position = SharedPreferencesTool.Companion.getSharedPreferencesInt("BANNER_POSITION", 0);

        AdConfigurationBean bean = null;
        // An index past the end wraps to 0. With 3 configs and a stored 3, get throws, entry 0 is
        // used and 1 is stored.
        try {
            bean = mAdBannerList.get(position);
        } catch (Exception e) {
            position = 0;
            bean = mAdBannerList.get(position);
            e.printStackTrace();
        }

        if(bean != null){
            String adverCode = bean.getAdver_code();
            String adKey = bean.getAd_key();
            if(adverCode.equals("youlianghui")){
                // isAdBeyondNum also counts this display when it returns false, so each check
                // spends one view of the cap.
                if(isAdBeyondNum(adKey,bean.getPosition())){
                    mAdBannerList.remove(bean);
                    loadBannerAd(mContext,mBannerContainer);
                }else {
                    loadYouBannerAd(mContext, mBannerContainer, adKey);
                }
            }

            if(adverCode.equals("chuanshanjia")){
                if(isAdBeyondNum(adKey,bean.getPosition())){
                    mAdBannerList.remove(bean);
                    loadBannerAd(mContext,mBannerContainer);
                }else {
                    loadPangleBannerAd(mContext, mBannerContainer, adKey);
                }
            }

            if(adverCode.equals("gromore")){
                if(isAdBeyondNum(adKey,bean.getPosition())){
                    mAdBannerList.remove(bean);
                    loadBannerAd(mContext,mBannerContainer);
                }else {
                    loadGromoreBannerAd(mContext, mBannerContainer, adKey);
                }
            }
        }

        // Advances the rotation even when the adver code matched no branch. After a recursive call
        // this write runs last, so it replaces the index the inner call stored.
        SharedPreferencesTool.Companion.putSharedPreferences("BANNER_POSITION", ++position);
    }

    /**
     * Returns true when the watch row for this key at this position has reached its display cap;
     * otherwise adds one to the shown count and saves it. With a cap of 5 and 4 shown, the call
     * returns false and the count becomes 5; the next call returns true. A key without a watch row
     * has no cap.
     */
    private Boolean isAdBeyondNum(String adKey,String position) {
        if(mAdWatchList.size() == 0){
            return false;
        }

        List<AdWatchBean> list = new ArrayList<>();
        for(AdWatchBean f : mAdWatchList){
            if(f.getPosition().equals(position)){
                list.add(f);
            }
        }

        if(list.size() == 0){
            return false;
        }

        for(AdWatchBean f : list){
            if(f.getAd_key().equals(adKey)){
                int currentNum = f.getAd_display_num();
                int totalNum = f.getDisplay_num();
                if(currentNum >= totalNum){
                    return true;
                }
                // The increment is written to the first row in the whole list with this key, which
                // the lookup above did not limit to the position.
                currentNum = currentNum + 1;
                for(AdWatchBean f1 : mAdWatchList){
                    if(f1.getAd_key().equals(adKey)){
                        f1.setAd_display_num(currentNum);
                        mAdWatchDao.insertAdWatch(f1);
                        break;
                    }
                }
                break;
            }
        }
        return false;
    }

    /**
     * Replaces any earlier unified banner with a new one for this key, sized to the screen width,
     * and starts loading. The gate closes as soon as loading starts and reopens only in onADClosed
     * or through setAdClose.
     */
    private void loadYouBannerAd(Context mContext, ViewGroup mBannerContainer, String pagId) {
        if (pagId.isEmpty()) {
            return;
        }

        if (isAdClose) {
            // Destroying the old view first keeps a single banner attached.
            if (mBannerView != null) {
                mBannerView.destroy();
            }

            //大图BannerAD
            mBannerView = new UnifiedBannerView((Activity) mContext, pagId, this);

            // The extra value tags the request as a banner.
            Map<String, String> devExtra = new HashMap<String, String>();
            devExtra.put("custom_key", "banner");
            LoadAdParams loadAdParams = new LoadAdParams();
            loadAdParams.setDevExtra(devExtra);
            mBannerView.setLoadAdParams(loadAdParams);

            mBannerContainer.removeAllViews();
            //设置广告
            Point point = new Point();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getSize(point);
            // The height follows a 6.4:1 ratio of the screen width: 1080 px wide gives
            // round(168.75) = 169 px tall.
            mBannerContainer.addView(mBannerView, new FrameLayout.LayoutParams(point.x, Math.round((float) point.x / (float) 6.4)));
            //加载广告
            mBannerView.loadAD();
            isAdClose = false;
        }
    }


    /**
     * Logs the winning price details and, when the helper's flag is on, installs its download
     * confirmation listener before the user can interact with the ad.
     */
    @Override
    public void onADReceive() {
        if (mBannerView != null) {
            Log.i(TAG, "onADReceive, ECPM: " + mBannerView.getECPM() + ", ECPMLevel: " + mBannerView.getECPMLevel() + ", adNetWorkName: " + mBannerView.getAdNetWorkName()
                    + ", testExtraInfo:" + mBannerView.getExtraInfo().get("mp")
                    + ", request_id:" + mBannerView.getExtraInfo().get("request_id"));
            if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                mBannerView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            }
            reportBiddingResult(mBannerView);
        }
    }

    /**
     * Leaves isAdClose false, so later loadBannerAd calls return early until onADClosed or
     * setAdClose opens the gate again.
     */
    @Override
    public void onNoAD(com.qq.e.comm.util.AdError error) {

    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");
    }

    /**
     * Opens the gate so loadBannerAd may request the next banner.
     */
    @Override
    public void onADClosed() {
        Log.i(TAG, "onADClosed");
        isAdClose = true;
    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "onADClicked : ");
    }

    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    /**
     * Requests one express banner for the key and, once loaded, binds listeners and renders it;
     * the view is added in the render callback bound by bindAdListener. The gate closes only after
     * a successful load, so a failed load lets the next call try again.
     */
    public void loadPangleBannerAd(Context mContext, ViewGroup mBannerContainer, String adKey) {
        if (adKey.isEmpty()) {
            return;
        }

        if(isAdClose){
            // A new native loader is created on every call; the permission request is made each
            // time as well.
            mTTBannerAdNative = TTAdManagerHolder.get().createAdNative(mContext);
            TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
            mBannerContainer.removeAllViews();
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adKey)
                    .setAdCount(1) //请求广告数量为1到3条
                    .setExpressViewAcceptedSize(500, 50) //期望个性化模板广告view的size,单位dp
                    .build();
            //step6:请求广告，调用个性化模板广告请求接口
            mTTBannerAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogTool.INSTANCE.logE("loadBannerExpressAd","load error : " + code + ", " + message +", key ->"+adKey);
                    // A failed load clears the banner area and shows a toast with the SDK's code
                    // and message.
                    mBannerContainer.removeAllViews();

                    ToastAdUtil.INSTANCE.showLong("load PangleBanner ad error : " + code + ", " + message +", key ->"+adKey);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // An empty result leaves the gate open.
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    mTTAd = ads.get(0);
                    // The SDK rotates banner content every 30 seconds.
                    mTTAd.setSlideIntervalTime(30 * 1000);
                    bindAdListener(mTTAd, mBannerContainer);
                    mTTAd.render();
                    isAdClose = false;
                }
            });
        }

    }

    /**
     * Wires a loaded express banner: the view is placed in the container only when rendering
     * succeeds, a dislike choice removes it, and download-type ads also get a download listener
     * that logs its states.
     */
    private void bindAdListener(TTNativeExpressAd ad, ViewGroup mExpressContainer) {
        //设置广告互动监听回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogTool.INSTANCE.logD("TTNativeExpressAd","广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogTool.INSTANCE.logD("TTNativeExpressAd","广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogTool.INSTANCE.logD("TTNativeExpressAd",msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogTool.INSTANCE.logD("TTNativeExpressAd","渲染成功");
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false, mExpressContainer);
        // Only download-type ads get a download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogTool.INSTANCE.logD("TTAppDownloadListener","点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The first active-download callback logs once; the flag is shared with the
                // reward-video download listener, which clears it on onIdle.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    LogTool.INSTANCE.logD("TTAppDownloadListener","下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogTool.INSTANCE.logD("TTAppDownloadListener","下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogTool.INSTANCE.logD("TTAppDownloadListener","下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogTool.INSTANCE.logD("TTAppDownloadListener","点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogTool.INSTANCE.logD("TTAppDownloadListener","安装完成，点击图片打开");
            }
        });
    }

    /**
     * Shared by the banner and reward-video download listeners.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Installs either the custom dislike dialog or the SDK's default dislike popup. The only call
     * in this class passes false, so the default popup is used. Choosing a reason in either form
     * removes the banner and reopens the gate.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, ViewGroup mExpressContainer) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without filter words the custom dialog is not installed at all.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(mExpressContainer.getContext(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    isAdClose = true;
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {

                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认个性化模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity)mExpressContainer.getContext(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // The banner is gone after a dislike, so the gate opens for the next loadBannerAd.
                isAdClose = true;
                mExpressContainer.removeAllViews();

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Builds a mediation banner for the key and starts loading it. The gate closes before the load
     * result is known, and reopens only through the listener's onAdClosed or setAdClose.
     */
    public void loadGromoreBannerAd(Context mContext, ViewGroup mBannerContainer ,String adKey) {
        if (adKey.isEmpty()) {
            return;
        }

        if(isAdClose){
            mTTBannerViewAd = new GMBannerAd((Activity)mContext, adKey);
            mTTBannerViewAd.setAdBannerListener(ttAdBannerListener);
            loadGromore(mContext, mBannerContainer);
            isAdClose = false;
        }

    }

    /**
     * Requests the banner with the screen width in pixels, a height of 50, a 30-second refresh and
     * a close button. On success the banner view replaces the container's content; on failure the
     * container is cleared and a toast shows the error.
     */
    private void loadGromore(Context mContext, ViewGroup mBannerContainer) {
        if (mTTBannerViewAd == null) {
            return;
        }
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(UIUtils.getScreenWidthInPx(mContext), 50)
                .setRefreshTime(30)
                .setAllowShowCloseBtn(true)
                .build();
        mTTBannerViewAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // Bidding details are only logged.
                List<GMAdEcpmInfo> adEcpmInfos = mTTBannerViewAd.getMultiBiddingEcpm();
                if (adEcpmInfos != null) {
                    for (GMAdEcpmInfo ecpmInfo : adEcpmInfos) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("多阶+client相关信息").append(" ");
                        sb.append("AdNetworkPlatformId")
                                .append(ecpmInfo.getAdNetworkPlatformId()).append("  ");
                        sb.append("AdNetworkRitId:")
                                .append(ecpmInfo.getAdNetworkRitId()).append("  ");
                        sb.append("ReqBiddingType:")
                                .append(ecpmInfo.getReqBiddingType()).append("  ");
                        sb.append("PreEcpm:")
                                .append(ecpmInfo.getPreEcpm()).append("  ");
                        sb.append("LevelTag:")
                                .append(ecpmInfo.getLevelTag()).append("  ");
                        sb.append("ErrorMsg:")
                                .append(ecpmInfo.getErrorMsg());
                        Log.e(TAG, sb.toString());
                    }
                }
                // Clearing first keeps a single banner in the container, even when the view turns
                // out to be null.
                mBannerContainer.removeAllViews();
                if (mTTBannerViewAd != null) {
                    View bannerView = mTTBannerViewAd.getBannerView();

                    if (bannerView != null) {
                        mBannerContainer.addView(bannerView);
                    }
                }
                Log.i(TAG, "banner load success ");
                if (mTTBannerViewAd != null) {
                    Log.d(TAG, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                }
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e(TAG, "load banner ad error : " + adError.code + ", " + adError.message);
                mBannerContainer.removeAllViews();

                if (mTTBannerViewAd != null) {
                    Log.d(TAG, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                }
                ToastAdUtil.INSTANCE.showLong("load GromoreBanner ad error : " + adError.code + ", " + adError.message);
            }
        });

    }

    /**
     * Shows a reward video for the feature selected by type; the view's rewardFunction is what
     * grants the feature. Types 0 to 4 pick the cache, read-aloud, auto-scroll, free-video and
     * general lists; any other type, or an empty list, grants the feature at once without an ad.
     */
    @Override
    public void loadRewardVideoAD(Context mContext, RelativeLayout mContainerRe, int type) {
        // One rotation index serves every reward type.
        int position = SharedPreferencesTool.Companion.getSharedPreferencesInt("REWARD_POSITION", 0);

        ArrayList<AdConfigurationBean> currentList = null;
        switch (type){
            case 0:
                currentList = mAdRewardCacheList;
                break;
            case 1:
                currentList = mAdRewardReadingAloudList;
                break;
            case 2:
                currentList = mAdRewardAutoScrollList;
                break;
            case 3:
                currentList = mAdRewardSlotList;
                break;
            case 4:
                currentList = mAdRewardList;
                break;
        }

        if(currentList != null && currentList.size() != 0){
            // The loading popup shows until the chosen SDK path loads the video or fails.
            PopupWindow loadProgressPopupWindow = LoadProgressPopupWindow.Companion.getPopupWindow();
            loadProgressPopupWindow.showAsDropDown(mContainerRe);

            AdConfigurationBean bean = null;
            try {
                // An index past the end wraps to 0, as for banners.
                bean = currentList.get(position);
            } catch (Exception e) {
                position = 0;
                bean = currentList.get(position);
                e.printStackTrace();
            }

            if(bean != null){
                String adverCode = bean.getAdver_code();
                String adKey = bean.getAd_key();
                if(adverCode.equals("youlianghui")){
                    // A capped entry is removed and the method calls itself, which shows the popup
                    // again and picks from what remains.
                    if(isAdBeyondNum(adKey,bean.getPosition())){
                        currentList.remove(bean);
                        loadRewardVideoAD(mContext,mContainerRe,type);
                    }else {
                        loadYouRewardVideoAD(mContext, adKey);
                    }
                }

                if(adverCode.equals("chuanshanjia")){
                    if(isAdBeyondNum(adKey,bean.getPosition())){
                        currentList.remove(bean);
                        loadRewardVideoAD(mContext,mContainerRe,type);
                    }else {
                        loadPangleRewardVideoAD(mContext, adKey);
                    }
                }

                if(adverCode.equals("gromore")){
                    if(isAdBeyondNum(adKey,bean.getPosition())){
                        currentList.remove(bean);
                        loadRewardVideoAD(mContext,mContainerRe,type);
                    }else {
                        loadGromoreRewardVideoAD(mContext, adKey);
                    }
                }
            }

            // Advances the shared rotation, also for entries with an unknown adver code.
            SharedPreferencesTool.Companion.putSharedPreferences("REWARD_POSITION", ++position);
        }else {
            // Nothing to show: the feature is granted directly.
            mView.rewardFunction();
        }
    }

    /**
     * Loads a reward video for the key and shows it as soon as it loads, after dismissing the
     * popup. The feature is granted on close if the reward callback fired, or at once when loading
     * fails.
     */
    private void loadYouRewardVideoAD(Context mContext, String rewardId) {
        if (rewardId.isEmpty()) {
            return;
        }

        mRewardVideoAD = new RewardVideoAD(mContext, rewardId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                PopupWindow loadProgressPopupWindow = LoadProgressPopupWindow.Companion.getPopupWindow();
                loadProgressPopupWindow.dismiss();
                // Cleared before showing so a reward from an earlier video does not count for this
                // one.
                isComplete = false;
                mRewardVideoAD.showAD();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> info) {
                // Marks the reward so onADClose grants the feature.
                isComplete = true;
            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                if(isComplete){
                    mView.rewardFunction();
                }
            }

            @Override
            public void onError(com.qq.e.comm.util.AdError error) {
                // A failed load still grants the feature, then removes the popup and shows a toast
                // with the error.
                mView.rewardFunction();

                PopupWindow loadProgressPopupWindow = LoadProgressPopupWindow.Companion.getPopupWindow();
                loadProgressPopupWindow.dismiss();

                ToastAdUtil.INSTANCE.showLong("load YouReward ad error : " + error.getErrorCode() + ", " + error.getErrorMsg());
            }
        }, false);
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setCustomData("APP's custom data") // 设置允许透传的自定义信息
                .setUserId("APP's user id for server verify")
                .build();
        mRewardVideoAD.setServerSideVerificationOptions(options);
        Map<String, String> devExtra = new HashMap<String, String>();
        devExtra.put("custom_key", "reward_video");
        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setDevExtra(devExtra);
        mRewardVideoAD.setLoadAdParams(loadAdParams);
        mRewardVideoAD.loadAD();
    }

    /**
     * Loads a reward video for the key with a real-time load and shows it as soon as it loads. The
     * feature is granted on close only after onRewardVerify, or at once when loading fails.
     */
    private void loadPangleRewardVideoAD(Context mContext, String pagId) {
        if (pagId.isEmpty()) {
            return;
        }

        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);

        mTTRewardAdNative = ttAdManager.createAdNative(mContext);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(pagId)
                .setAdLoadType(TTAdLoadType.LOAD)//标注此次广告请求为实时加载
                .setExpressViewAcceptedSize(500, 500)
                .build();

        mTTRewardAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogTool.INSTANCE.logD("loadRewardVideoAd",message);
                // As in the other paths, a failed load grants the feature, removes the popup and
                // shows a toast.
                mView.rewardFunction();

                PopupWindow loadProgressPopupWindow = LoadProgressPopupWindow.Companion.getPopupWindow();
                loadProgressPopupWindow.dismiss();

                ToastAdUtil.INSTANCE.showLong("load TTReward ad error : " + code + ", " + message);
            }

            @Override
            public void onRewardVideoCached() {
                LogTool.INSTANCE.logD("loadRewardVideoAd","Callback --> rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                LogTool.INSTANCE.logD("loadRewardVideoAd","Callback --> rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                PopupWindow loadProgressPopupWindow = LoadProgressPopupWindow.Companion.getPopupWindow();
                loadProgressPopupWindow.dismiss();

                // Cleared before the interaction listener is set so only this video's reward
                // counts.
                isComplete = false;
                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogTool.INSTANCE.logD("setRewardAdInteractionListener","rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogTool.INSTANCE.logD("setRewardAdInteractionListener","rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        // Granting happens on close, after the reward check, so the feature starts
                        // once the video is gone.
                        if(isComplete){
                            mView.rewardFunction();
                        }
                        LogTool.INSTANCE.logD("setRewardAdInteractionListener","rewardVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogTool.INSTANCE.logD("setRewardAdInteractionListener","rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        LogTool.INSTANCE.logD("setRewardAdInteractionListener","rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Set on any verify callback; rewardVerify itself is only logged.
                        isComplete = true;
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        LogTool.INSTANCE.logD("setRewardAdInteractionListener",logString);
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogTool.INSTANCE.logD("setRewardAdInteractionListener","rewardVideoAd has onSkippedVideo");
                    }
                });
                // Play-again callbacks only log, so a replayed video grants nothing extra.
                mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogTool.INSTANCE.logD("setRewardPlayAgainInteractionListener","rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogTool.INSTANCE.logD("setRewardPlayAgainInteractionListener","rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        LogTool.INSTANCE.logD("setRewardPlayAgainInteractionListener","rewardVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogTool.INSTANCE.logD("setRewardPlayAgainInteractionListener","rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        LogTool.INSTANCE.logD("setRewardPlayAgainInteractionListener","rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> " + logString);
                        LogTool.INSTANCE.logD("setRewardPlayAgainInteractionListener",logString);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardPlayAgain has onSkippedVideo");
                        LogTool.INSTANCE.logD("setRewardPlayAgainInteractionListener","rewardVideoAd has onSkippedVideo");
                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Resets the shared flag so the next active download logs again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            LogTool.INSTANCE.logD("loadRewardVideoAd","下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        LogTool.INSTANCE.logD("loadRewardVideoAd","下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        LogTool.INSTANCE.logD("loadRewardVideoAd","下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        LogTool.INSTANCE.logD("loadRewardVideoAd","下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                        LogTool.INSTANCE.logD("loadRewardVideoAd","安装完成，点击下载区域打开");
                    }
                });

                // The video is shown right away from the load callback, which needs the Context to
                // be an Activity.
                mttRewardVideoAd.showRewardVideoAd((Activity) mContext, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");

            }
        });
    }

    /**
     * Loads a muted mediation reward video and shows it once cached. The feature is granted on
     * close if onRewardVerify fired, or at once when loading fails. A show failure only logs and
     * shows a toast.
     */
    private void loadGromoreRewardVideoAD(Context mContext, String adKey) {
        if (adKey.isEmpty()) {
            return;
        }

        mttRewardAd = new GMRewardAd((Activity)mContext, adKey);

        //模拟传入广告位维度透传信息，该透传内容最终会传递到ADN
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle","pangle media_extra");
        customData.put("gdt","gdt custom data");
        customData.put("ks","ks custom data");

        // Muted at volume 0, reward name and amount set, SurfaceView playback; the custom data map
        // is passed through to the networks.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)//激励广告是否播放静音
                .setVolume(0.0f)//设置当前激励广告播放音量
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())//单独设置gdt广告
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())//单独设置百度广告
                .setCustomData(customData)//设置广告维度透传
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setUseSurfaceView(true)//使用SurfaceView播放视频广告
                .setOrientation(2)//期望视频的播放方向
                .build();

        mttRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                List<GMAdEcpmInfo> adEcpmInfos = mttRewardAd.getMultiBiddingEcpm();
                if (adEcpmInfos != null) {
                    for (GMAdEcpmInfo ecpmInfo : adEcpmInfos) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("多阶+client相关信息").append(" ");
                        sb.append("AdNetworkPlatformId")
                                .append(ecpmInfo.getAdNetworkPlatformId()).append("  ");
                        sb.append("AdNetworkRitId:")
                                .append(ecpmInfo.getAdNetworkRitId()).append("  ");
                        sb.append("ReqBiddingType:")
                                .append(ecpmInfo.getReqBiddingType()).append("  ");
                        sb.append("PreEcpm:")
                                .append(ecpmInfo.getPreEcpm()).append("  ");
                        sb.append("LevelTag:")
                                .append(ecpmInfo.getLevelTag()).append("  ");
                        sb.append("ErrorMsg:")
                                .append(ecpmInfo.getErrorMsg());
                        Log.e(TAG, sb.toString());
                    }
                }

                // Loading alone does not show the video; showing waits for onRewardVideoCached.
                Log.e(TAG, "load RewardVideo ad success !" + mttRewardAd.isReady());
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onRewardVideoCached() {
                // The popup is dismissed and the listener set before the video is shown from here.
                PopupWindow loadProgressPopupWindow = LoadProgressPopupWindow.Companion.getPopupWindow();
                loadProgressPopupWindow.dismiss();

                Log.d(TAG, "onRewardVideoCached...." + "缓存成功" + mttRewardAd.isReady());
                mttRewardAd.setRewardAdListener(new GMRewardedAdListener() {
                    @Override
                    public void onRewardedAdShow() {
                        // Cleared when the video shows, so only a verify during this showing
                        // counts.
                        isComplete = false;
                        LogTool.INSTANCE.logD("GMRewardedAdListener", "激励onRewardedAdShow！");
                    }

                    @Override
                    public void onRewardedAdShowFail(AdError adError) {
                        // Error code and message default to 0 and "" when the SDK gives no error
                        // object.
                        int code = 0;
                        String msg = "";
                        if (adError != null) {
                            code = adError.thirdSdkErrorCode;
                            msg = adError.thirdSdkErrorMessage;
                        }
                        LogTool.INSTANCE.logD("GMRewardedAdListener", "激励onRewardedAdShowFail！ errCode: " + code + ", errMsg: " + msg);

                        ToastAdUtil.INSTANCE.showLong("load GromoreReward ad error : " + code + ", " + msg);
                    }

                    @Override
                    public void onRewardClick() {
                        LogTool.INSTANCE.logD("GMRewardedAdListener", "激励onRewardClick！");
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        // Same rule as the other paths: closing grants the feature only after a
                        // verified reward.
                        if(isComplete){
                            mView.rewardFunction();
                        }
                        LogTool.INSTANCE.logD("GMRewardedAdListener", "激励onRewardedAdClosed！");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogTool.INSTANCE.logD("GMRewardedAdListener", "激励onVideoComplete！");
                    }

                    @Override
                    public void onVideoError() {
                        LogTool.INSTANCE.logD("GMRewardedAdListener", "激励onVideoError！");
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onRewardVerify(RewardItem rewardItem) {
                        // Set before reading custom data; the ad network name only selects what is
                        // logged.
                        isComplete = true;
                        Map<String, Object> customData = rewardItem.getCustomData();
                        if (customData != null) {
                            String sdkName = (String) customData.get("adnName");
                            switch (sdkName) {
                                case "gdt":
                                    String transId = (String) customData.get("transId");
                                    Logger.d(TAG, "rewardItem gdt: " + transId);
                                    break;
                            }
                        }

                        LogTool.INSTANCE.logD("GMRewardedAdListener", "onRewardVerify！");
                    }
                });
                mttRewardAd.showRewardAd((Activity)mContext);
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // A failed load grants the feature, removes the popup and shows a toast.
                mView.rewardFunction();

                PopupWindow loadProgressPopupWindow = LoadProgressPopupWindow.Companion.getPopupWindow();
                loadProgressPopupWindow.dismiss();

                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                ToastAdUtil.INSTANCE.showLong("load GromoreReward ad error : " + adError.code + ", " + adError.message);
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
            }
        });
    }

    /**
     * Shows an in-page ad from the next slot config. In page-turn modes one native ad is loaded
     * and the view is told which adver code to expect; in scroll mode a batch of roll ads is
     * loaded for the list adapter. Only the youlianghui and chuanshanjia codes load anything here;
     * any other code just advances the rotation.
     */
    @Override
    public void loadSlotAd(Context mContext, ViewGroup mContainerRe) {
        if (mAdSlotList == null || mAdSlotList.size()==0) {
            return;
        }

        // Same rotation scheme as banners, under its own preference key.
        int position = SharedPreferencesTool.Companion.getSharedPreferencesInt("SLOT_POSITION", 0);

        AdConfigurationBean bean = null;
        try {
            bean = mAdSlotList.get(position);
        } catch (Exception e) {
            position = 0;
            bean = mAdSlotList.get(position);
            e.printStackTrace();
        }

        if(bean != null){
            String adverCode = bean.getAdver_code();
            String adKey = bean.getAd_key();

            // Read once so the hint to the view and the loader choice agree.
            PageMode p = ReadSettingManager.getInstance().getPageMode();
            if (p != PageMode.SCROLL){
                // The view gets the adver code before the cap check, so it is told even when the
                // entry is then dropped.
                mView.slotAdShow(adverCode);
            }

            if(adverCode.equals("youlianghui")){
                // A capped entry is removed and the method calls itself for the next one.
                if(isAdBeyondNum(adKey,bean.getPosition())){
                    mAdSlotList.remove(bean);
                    loadSlotAd(mContext,mContainerRe);
                }else {
                    if (p != PageMode.SCROLL){
                        loadYouSlotAd(mContext, adKey);
                    }else {
                        loadYouRollSlotAd(mContext,adKey);
                    }
                }
            }

            if(adverCode.equals("chuanshanjia")){
                if(isAdBeyondNum(adKey,bean.getPosition())){
                    mAdSlotList.remove(bean);
                    loadSlotAd(mContext,mContainerRe);
                }else {
                    if (p != PageMode.SCROLL){
                        loadPangleSlotAd(mContext, mContainerRe, adKey);
                    }else {
                        loadPangleRollSlotAd(mContext,adKey);
                    }
                }
            }
        }

        // Advances the rotation; after a recursive call this write replaces the index the inner
        // call stored.
        SharedPreferencesTool.Companion.putSharedPreferences("SLOT_POSITION", ++position);
    }

    /**
     * The getters below return the live lists, so the caller sees entries the loaders remove.
     */
    @Override
    public ArrayList<AdConfigurationBean> getAdSlotList() {
        return mAdSlotList;
    }

    @Override
    public ArrayList<AdConfigurationBean> getAdRewardList() {
        return mAdRewardList;
    }

    @Override
    public ArrayList<AdConfigurationBean> getAdRewardAutoScrollList() {
        return mAdRewardAutoScrollList;
    }

    @Override
    public ArrayList<AdConfigurationBean> getAdRewardCacheList() {
        return mAdRewardCacheList;
    }

    @Override
    public ArrayList<AdConfigurationBean> getAdRewardReadingAloudList() {
        return mAdRewardReadingAloudList;
    }

    @Override
    public ArrayList<AdConfigurationBean> getAdBannerList() {
        return mAdBannerList;
    }

    /**
     * The flag getters return the values computed by the last loadAdConfiguration, or true before
     * it has run.
     */
    @Override
    public Boolean isSlotAd() {
        return isSlotAd;
    }

    @Override
    public Boolean isRewardAd() {
        return isRewardAd;
    }

    @Override
    public Boolean isRewardReadingAloudAd() {
        return isRewardReadingAloudAd;
    }

    @Override
    public Boolean isRewardAutoScrollAd() {
        return isRewardAutoScrollAd;
    }

    @Override
    public Boolean isRewardCacheAd() {
        return isRewardCacheAd;
    }

    /**
     * Loads one native ad for the key and passes its data to the view's renderAdUi; the view draws
     * it. On failure only a log and a toast follow.
     */
    public void loadYouSlotAd(Context mContext, String adKey) {

        if (adKey.isEmpty()) {
            return;
        }
        mAdManager = new NativeUnifiedAD(mContext, adKey, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedAdData) {
                Log.d("NativeADUnifiedListener", "onADLoaded");
                if (nativeUnifiedAdData != null && nativeUnifiedAdData.size() > 0) {
                    mAdData = nativeUnifiedAdData.get(0);
                }
                if (nativeUnifiedAdData != null && nativeUnifiedAdData.size() > 0) {
                    mAdData = nativeUnifiedAdData.get(0);
                    // When the helper's flag is on, download confirmation goes through its
                    // listener.
                    if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                        mAdData.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                    }
                    NativeUnifiedADAppMiitInfo miitInfo = mAdData.getAppMiitInfo();
                    // Logs the app's disclosure details, or a note when there are none.
                    Log.d("NativeADUnifiedListener", miitInfo != null ? ("miit info appName ='" + miitInfo.getAppName() + "', authorName='" + miitInfo.getAuthorName() + "', packageSizeBytes=" + miitInfo.getPackageSizeBytes()
                            + ", permissionsUrl='" + miitInfo.getPermissionsUrl() + "', privacyAgreement='" + miitInfo.getPrivacyAgreement() + "', versionName='" + miitInfo.getVersionName() + "'}")
                            : "miit info is null");

                    mView.renderAdUi(mAdData);
                }
            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError error) {
                Log.d("NativeADUnifiedListener", error.getErrorMsg());

                ToastAdUtil.INSTANCE.showLong("load YouSlot ad error : " + error.getErrorCode() + ", " + error.getErrorMsg());
            }
        });
        mAdManager.setMinVideoDuration(0);
        mAdManager.setMaxVideoDuration(0);
        int adCount = 1;
        // One ad is requested.
        mAdManager.loadData(adCount);
    }

    /**
     * Loads one express ad for the key, renders it, and on render success replaces the container's
     * content with it. Load and render errors are logged; render errors also show a toast.
     */
    public void loadPangleSlotAd(Context mContext, ViewGroup mSlotContainer, final String adKey) {

        if (adKey.isEmpty()) {
            return;
        }

        // A new loader and a permission request on every call, as for the banner.
        mTTSlotAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adKey) //广告位id
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(350, 0) //期望模板广告view的size,单位dp
                .build();
        //step5:请求广告，对请求回调的广告作渲染处理
        mTTSlotAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("NativeExpressAdListener", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d("NativeExpressAdListener", "" + ads.size());
                final TTNativeExpressAd mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("ExpressAdInteractionListener", "广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("ExpressAdInteractionListener", "广告展示");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e("ExpressAdInteractionListener", "render fail:" + msg);


                        ToastAdUtil.INSTANCE.showLong("load PangleSlot ad error : " + code + ", " + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.d("ExpressAdInteractionListener", "onRenderSuccess");
                        //返回view的宽高 单位 dp

                        mSlotContainer.removeAllViews();
                        // Clearing first keeps one ad in the slot container.
                        mSlotContainer.addView(view);
                    }
                });
                mTTAd.render();
            }
        });
    }

    /**
     * Loads one mediation native ad and builds its view from the large-video list layout: binds
     * text, icon and call-to-action views, registers click areas, labels the button by interaction
     * type and puts the view in the container. Exceptions while building the view are only
     * printed.
     */
    public void loadGromoreSlotAd(Context mContext, ViewGroup mContainerRe) {
        mGMUnifiedNativeAd = new GMUnifiedNativeAd(mContext, "YOUR_GROMORE_AD_UNIT_ID");
        FrameLayout.LayoutParams gdtLogoParam = new FrameLayout.LayoutParams(
                UIUtils.dp2px(mContext,40f), UIUtils.dp2px(mContext,13f), Gravity.RIGHT | Gravity.TOP);
        GMAdSlotGDTOption.Builder gdtOption = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(gdtLogoParam);
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(gdtOption.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())//admob的配置参数
                .setAdStyleType(2)//设置广告渲染类型
                .setImageAdSize((int) UIUtils.getScreenWidthDp(mContext), 0)//针对模板有宽高的要求
                .setAdCount(1)
                .build();

        mGMUnifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // Logs bidding and load details only when the list has ads.
                if (!ads.isEmpty()) {
                    printLoadAdInfo();
                    printLoadFailAdnInfo();
                    Log.d("GMNativeAdLoadCallback", "onAdLoaded -> " + ads.size() + "  AdImageMode -> " + ads.get(0).getAdImageMode());
                }
                GMNativeAd ad = ads.get(0);
                printShowAdInfo(ad);
                try {
                    // Inflated without attaching; it is added to the container at the end, after
                    // binding.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_large_video, mContainerRe, false);
                    VideoAdViewHolder videoAdViewHolder = new VideoAdViewHolder();
                    videoAdViewHolder.mTitle = view.findViewById(R.id.tv_listitem_ad_title);
                    videoAdViewHolder.mDescription = view.findViewById(R.id.tv_listitem_ad_desc);
                    videoAdViewHolder.mSource = view.findViewById(R.id.tv_listitem_ad_source);
                    videoAdViewHolder.videoView = view.findViewById(R.id.iv_listitem_video);
                    videoAdViewHolder.mIcon = view.findViewById(R.id.iv_listitem_icon);
                    videoAdViewHolder.mDislike = view.findViewById(R.id.iv_listitem_dislike);
                    videoAdViewHolder.mCreativeButton = view.findViewById(R.id.btn_listitem_creative);
                    videoAdViewHolder.mLogo = view.findViewById(R.id.tt_ad_logo);

                    //穿山甲展示广告的「资质信息展示」
                    videoAdViewHolder.app_info = view.findViewById(R.id.app_info);
                    videoAdViewHolder.app_name = view.findViewById(R.id.app_name);
                    videoAdViewHolder.author_name = view.findViewById(R.id.author_name);
                    videoAdViewHolder.package_size = view.findViewById(R.id.package_size);
                    videoAdViewHolder.permissions_url = view.findViewById(R.id.permissions_url);
                    videoAdViewHolder.permissions_content = view.findViewById(R.id.permissions_content);
                    videoAdViewHolder.privacy_agreement = view.findViewById(R.id.privacy_agreement);
                    videoAdViewHolder.version_name = view.findViewById(R.id.version_name);

                    // The binder tells the SDK which view ids in the layout hold title, source,
                    // text, media, button, logo and icon.
                    GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_video)
                            .titleId(R.id.tv_listitem_ad_title)
                            .sourceId(R.id.tv_listitem_ad_source)
                            .descriptionTextId(R.id.tv_listitem_ad_desc)
                            .mediaViewIdId(R.id.iv_listitem_video)
                            .callToActionId(R.id.btn_listitem_creative)
                            .logoLayoutId(R.id.tt_ad_logo)
                            .iconImageId(R.id.iv_listitem_icon)
                            .build();
                    videoAdViewHolder.viewBinder = viewBinder;
                    ad.setVideoListener(new GMVideoListener() {
                        @Override
                        public void onVideoStart() {
                            Log.d(TAG, "onVideoStart");
                        }

                        @Override
                        public void onVideoPause() {
                            Log.d(TAG, "onVideoPause");

                        }

                        @Override
                        public void onVideoResume() {
                            Log.d(TAG, "onVideoResume");
                        }

                        @Override
                        public void onVideoCompleted() {
                            Log.d(TAG, "onVideoCompleted");
                        }

                        @Override
                        public void onVideoError(AdError error) {
                            Log.d(TAG, "onVideoCompleted");
                        }
                    });

                    //可根据广告类型，为交互区域设置不同提示信息， 可在点击回调事件中获得回调
                    List<View> clickViews = new ArrayList<>();
                    // Taps on the whole view and on the text and icon areas count as clicks; the
                    // button is registered separately as the creative area.
                    clickViews.add(view);
                    clickViews.add(videoAdViewHolder.mSource);
                    clickViews.add(videoAdViewHolder.mTitle);
                    clickViews.add(videoAdViewHolder.mDescription);
                    clickViews.add(videoAdViewHolder.mIcon);

                    //可根据广告类型，为特定区域设置可交互提示，当广告信息无特定交互区域设置提示无效
                    List<View> creativeViews = new ArrayList<>();
                    creativeViews.add(videoAdViewHolder.mCreativeButton);
                    ad.registerView(((ViewGroup) view), clickViews, creativeViews, viewBinder);

                    videoAdViewHolder.mTitle.setText(ad.getTitle());
                    videoAdViewHolder.mDescription.setText(ad.getDescription());
                    videoAdViewHolder.mSource.setText(TextUtils.isEmpty(ad.getSource()) ? "广告来源" : ad.getSource());
                    // icon
                    String imgUrl = ad.getIconUrl();
                    // The icon is loaded with Glide only when a URL is present.
                    if (imgUrl != null) {
                        Glide.with(mContext)
                                .load(imgUrl)
                                .into(videoAdViewHolder.mIcon);
                    }
                    Button button = videoAdViewHolder.mCreativeButton;
                    // Interaction types 2 and 3 share one button label, 4 uses another, 5 a fixed
                    // label; each of the first two falls back to a default text when the ad gives
                    // none, and any other type hides the button.
                    switch (ad.getInteractionType()) {
                        case 2:
                        case 3:
                            button.setVisibility(View.VISIBLE);
                            button.setText(TextUtils.isEmpty(ad.getActionText()) ? "查看详情" : ad.getActionText());
                            break;
                        case 4:
                            button.setVisibility(View.VISIBLE);
                            button.setText(TextUtils.isEmpty(ad.getActionText()) ? "立即下载" : ad.getActionText());
                            break;
                        case 5:
                            button.setVisibility(View.VISIBLE);
                            button.setText("立即拨打");
                            break;
                        default:
                            //不可交互
                            button.setVisibility(View.GONE);
                    }
                    // Filled to the container, replacing whatever it held.
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mContainerRe.removeAllViews();
                    mContainerRe.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoadedFail(AdError error) {
                Log.d("GMNativeAdLoadCallback", error.message);
            }
        });
    }

    /**
     * Creates the scroll-mode native ad manager once and loads a first batch of three ads. Loaded
     * ads are added to mAds and posted to AdHandler, which places them in the scroll adapter.
     * Later calls do nothing because the manager already exists, so the key used first stays in
     * use; loadRollSlotAd loads further batches.
     */
    public void loadYouRollSlotAd(Context mContext, String adKey) {

        if (mAdRollManager == null) {
            mAdRollManager = new NativeUnifiedAD(mContext, adKey,
                    new NativeADUnifiedListener() {
                        @Override
                        public void onADLoaded(List<NativeUnifiedADData> ads) {
                            if (mAds != null) {
                                // The batch is appended to mAds and also sent on its own, so the
                                // handler inserts only the new ads.
                                mAds.addAll(ads);
                                Message message = mAdHandler.obtainMessage(MSG_REFRESH_LIST, ads);
                                mAdHandler.sendMessage(message);
                            }
                        }

                        @Override
                        public void onNoAD(com.qq.e.comm.util.AdError error) {
                            Log.d(AD_MANAGER, "onNoAd error code: " + error.getErrorCode() + ", error msg: " + error.getErrorMsg());
                        }
                    });
            mAdRollManager.setMinVideoDuration(0);
            mAdRollManager.setMaxVideoDuration(0);
            mAdRollManager.setVastClassName("adapter.vast.unified.ImaNativeDataAdapter");
            int addCount = 3;
            // takeOutAd returning true skips the load.
            if (!AdControlUtil.INSTANCE.takeOutAd()) {
                mAdRollManager.loadData(addCount);
            }
        }
    }

    /**
     * Message codes for AdHandler: one for native roll ads, one for express roll ads.
     */
    private static final int MSG_REFRESH_LIST = 1;
    private static final int MSG_PANGLE_REFRESH_LIST = 2;
    /**
     * Size of each later roll-ad batch requested by loadRollSlotAd.
     */
    private static final int AD_COUNT = 3; // 加载广告的数量
    private NativeUnifiedAD mAdRollManager;
    /**
     * Set by the view; AdHandler multiplies it by the page interval to space roll ads.
     */
    private int pageNum;

    @Override
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Loads another batch of AD_COUNT roll ads from the manager made in loadYouRollSlotAd, unless
     * takeOutAd is true. Before that manager exists it does nothing.
     */
    @Override
    public void loadRollSlotAd() {
        if (mAdRollManager != null) {
            if (!AdControlUtil.INSTANCE.takeOutAd()) {
                mAdRollManager.loadData(AD_COUNT);
            }
        }
    }

    /**
     * Places roll ads into the scroll adapter on the looper of the thread that created the
     * presenter. Each batch starts at the first visible item, and each ad sits one more interval
     * further down, the interval being pageNum times sAdSwitchInterval.
     */
    private class AdHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_LIST) {
                // Positions are counted from what is on screen now, so ads land ahead of the
                // reader.
                int first = mView.getFindFirstVisibleItemPosition();

                @SuppressWarnings("unchecked")
                List<NativeUnifiedADData> ads = (List<NativeUnifiedADData>) msg.obj;
                if (ads != null && ads.size() > 0 && mView.getScrollReadAdapter() != null) {
                    int positionInsertIndex = 0;
                    for (int i = 0; i < ads.size(); i++) {
                        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                            ads.get(i).setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                        }
                        // With first = 10, pageNum = 2 and an interval of 5, each step is 10, so
                        // three ads go to positions 20, 30 and 40.
                        int adIndex = pageNum * ReadActivity.sAdSwitchInterval;
                        positionInsertIndex += adIndex;
                        mView.getScrollReadAdapter().addAdToPosition(ads.get(i), first + positionInsertIndex);
                    }
                }
                // The whole list is refreshed once after all inserts.
                mView.getScrollReadAdapter().notifyDataSetChanged();
            } else if (msg.what == MSG_PANGLE_REFRESH_LIST) {
                // Same placement rule for express roll ads.
                int first = mView.getFindFirstVisibleItemPosition();
                @SuppressWarnings("unchecked")
                List<TTNativeExpressAd> ads = (List<TTNativeExpressAd>) msg.obj;
                if (ads != null && ads.size() > 0 && mView.getScrollReadAdapter() != null) {
                    int positionInsertIndex = 0;
                    for (int i = 0; i < ads.size(); i++) {
                        int adIndex = pageNum * ReadActivity.sAdSwitchInterval;
                        positionInsertIndex += adIndex;
                        mView.getScrollReadAdapter().addPangleAdToPosition(ads.get(i), first + positionInsertIndex);
                    }
                }
                mView.getScrollReadAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Created when the presenter is constructed, so it is bound to that thread's looper.
     */
    private AdHandler mAdHandler = new AdHandler();

    /**
     * Every native roll ad loaded in this session.
     */
    private List<NativeUnifiedADData> mAds = new ArrayList<>();

    /**
     * Every express roll ad loaded in this session.
     */
    private List<TTNativeExpressAd> mPangleAds = new ArrayList<>();

    /**
     * Lets the view reopen or close the banner gate, for example after it removes a banner itself.
     */
    @Override
    public void setAdClose(boolean isClose) {
        isAdClose = isClose;
    }

    /**
     * Requests three express ads for the key and posts them to AdHandler, which inserts them into
     * the scroll adapter; they are not rendered here. A new loader is created on each call, and
     * load errors are only logged.
     */
    public void loadPangleRollSlotAd(Context mContext, final String adKey) {
        if (adKey.isEmpty()){
            return;
        }
        mTTRollSlotAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adKey) //广告位id
                .setAdCount(3) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(350, 0) //期望模板广告view的size,单位dp
                .build();
        //step5:请求广告，对请求回调的广告作渲染处理
        mTTRollSlotAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("NativeExpressAdListener", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d("NativeExpressAdListener", "" + ads.size());
                // Kept in mPangleAds, while the message carries only this batch.
                mPangleAds.addAll(ads);
                Message message = mAdHandler.obtainMessage(MSG_PANGLE_REFRESH_LIST, ads);
                mAdHandler.sendMessage(message);
            }
        });
    }

    /**
     * Only logs whether the mediation SDK already has its config; it loads nothing.
     */
    public void loadAdWithCallback() {
        if (GMMediationAdSdk.configLoadSuccess()) {//是否拉取到有效的config配置
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
        }
    }

    /**
     * Logs bidding and cache-pool details of mGMUnifiedNativeAd; returns early while it is null.
     */
    public void printLoadAdInfo() {
        if (mGMUnifiedNativeAd == null) {
            return;
        }
        //信息流
        List<GMAdEcpmInfo> list = mGMUnifiedNativeAd.getMultiBiddingEcpm();
        if (list != null) {
            for (GMAdEcpmInfo info : list) {
                Log.e("GMNativeAdLoadCallback", "***多阶+client相关信息*** AdNetworkPlatformId" + info.getAdNetworkPlatformId() + "  AdNetworkRitId:" + info.getAdNetworkRitId()
                        + "  ReqBiddingType:" + info.getReqBiddingType() + "  PreEcpm:" + info.getPreEcpm() + "  LevelTag:" + info.getLevelTag()
                        + "  ErrorMsg:" + info.getErrorMsg() + "  request_id:" + info.getRequestId());
            }
        }
        List<GMAdEcpmInfo> cache = mGMUnifiedNativeAd.getCacheList();
        if (cache != null) {
            for (GMAdEcpmInfo info : cache) {
                Log.e("GMNativeAdLoadCallback", "***缓存池的全部信息*** AdNetworkPlatformId" + info.getAdNetworkPlatformId() + "  AdNetworkRitId:" + info.getAdNetworkRitId()
                        + "  ReqBiddingType:" + info.getReqBiddingType() + "  PreEcpm:" + info.getPreEcpm() + "  LevelTag:" + info.getLevelTag()
                        + "  ErrorMsg:" + info.getErrorMsg() + "  request_id:" + info.getRequestId());
            }
        }
    }

    /**
     * Logs the per-network load results of the same native ad.
     */
    public void printLoadFailAdnInfo() {
        if (mGMUnifiedNativeAd == null) {
            return;
        }
        Log.d("GMNativeAdLoadCallback", "reward ad loadinfos: " + mGMUnifiedNativeAd.getAdLoadInfoList());
    }

    /**
     * Logs which network and price the shown ad came from; returns early when the ad or its price
     * info is null.
     */
    public void printShowAdInfo(GMNativeAd ad) {
        if (ad == null) {
            return;
        }
        GMAdEcpmInfo showEcpm = ad.getShowEcpm();
        if (showEcpm == null) {
            return;
        }
        Logger.e("GMNativeAdLoadCallback", "展示的广告信息 ：adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName() + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId() + "   preEcpm: " + showEcpm.getPreEcpm());
    }

    /**
     * Cancels the running chapter batch after detaching the view, so no more files are written and
     * no view calls come from it.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (mChapterSub != null) {
            mChapterSub.cancel();
        }

    }

    /**
     * Holds the views found in the inflated large-video ad layout, plus the binder, while
     * loadGromoreSlotAd fills them in.
     */
    private static class VideoAdViewHolder {
        GMViewBinder viewBinder;
        TextView mTitle;
        TextView mDescription;
        TextView mSource;
        ImageView mIcon;
        Button mCreativeButton;
        ImageView mDislike;
        FrameLayout videoView;
        RelativeLayout mLogo;

        LinearLayout app_info;
        TextView app_name;
        TextView author_name;
        TextView package_size;
        TextView permissions_url;
        TextView permissions_content;
        TextView privacy_agreement;
        TextView version_name;
    }

}
