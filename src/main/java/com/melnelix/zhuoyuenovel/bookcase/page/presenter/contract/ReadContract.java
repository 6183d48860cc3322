/*
 * Contract between the reading screen and its presenter. The presenter loads the table of
 * contents, chapter text and ad configuration and reports back through View callbacks. View also
 * exposes its activity and the scroll-mode list, so the presenter can read the first visible
 * position and place ads.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.presenter.contract;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.melnelix.zhuoyuenovel.bookcase.page.TxtChapter;
import com.melnelix.zhuoyuenovel.bookcase.page.adapter.CustomAdapter;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.BookChapterBean;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean;
import com.melnelix.zhuoyuenovel.room.AdConfigurationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读页的 View 与 Presenter
 */
public interface ReadContract extends BaseContract {

    interface View extends BaseContract.BaseView {
        //目录加载完成
        void showCategory(List<BookChapterBean> bookChapterList);

        //章节下载完成
        void finishChapter();

        //章节下载失败
        void errorChapter();

        //批量下载的进度
        void downloadProgress(int currentProgress, int totalProgress);

        //章节内容已刷新
        void refreshContent();

        //激励视频的奖励
        void rewardFunction();

        /**
         * Gets a loaded native ad for the view to draw.
         */
        void renderAdUi(NativeUnifiedADData data);

        void slotAdShow(String provider);

        void closeBanner();

        void closeFreeVideoAd();

        //滚动阅读时第一个可见的位置
        int getFindFirstVisibleItemPosition();

        //滚动阅读的适配器
        CustomAdapter getScrollReadAdapter();

        //域名或网络错误
        void domainError();

        /**
         * The presenter holds only this View, so this is how it reaches the host activity.
         */
        Activity getActivity();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        //加载目录
        void loadCategory(String bookId);

        //下载章节内容
        void loadChapter(String bookId, List<TxtChapter> bookChapters);

        //从 oldId 开始批量下载章节
        void downloadChapter(String bookId, List<TxtChapter> bookChapters, String oldId);

        //重新下载一章
        void refreshChapter(String bookId, String chapterId, String title);

        //加入书架
        void joinBook(CollBookBean mCollBook);

        void getNovelConfiguration();

        void loadAdConfiguration();

        /**
         * The ad load methods take the caller's Context and the container the ad is placed into.
         */
        void loadBannerAd(Context mContext, ViewGroup mBannerContainer);

        void loadRewardVideoAD(Context mContext, RelativeLayout mContainerRe, int type);

        void loadSlotAd(Context mContext, ViewGroup mContainerRe);

        ArrayList<AdConfigurationBean> getAdSlotList();

        ArrayList<AdConfigurationBean> getAdRewardList();

        ArrayList<AdConfigurationBean> getAdRewardAutoScrollList();

        ArrayList<AdConfigurationBean> getAdRewardCacheList();

        ArrayList<AdConfigurationBean> getAdRewardReadingAloudList();

        ArrayList<AdConfigurationBean> getAdBannerList();

        /**
         * The is…Ad methods return a boxed Boolean, so unboxing a null result in a condition
         * throws NullPointerException.
         */
        Boolean isSlotAd();

        Boolean isRewardAd();

        Boolean isRewardReadingAloudAd();

        Boolean isRewardAutoScrollAd();

        Boolean isRewardCacheAd();

        //一页的行数
        void setPageNum(int pageNum);

        //滚动阅读时加载信息流广告
        void loadRollSlotAd();

        void setAdClose(boolean isClose);
    }
}
