/*
 * Paginates and draws a book for PageView and keeps the reading place. openChapter chooses which
 * page of mCurChapterPos to show, and openCurChapter either asks the subclass for an uncached
 * chapter (status loading, page kept in mPendingPagePos) or splits it with loadPages and passes
 * the pages to the listener, or in scroll mode to loadScrollContent. PageView calls prepareDisplay
 * once it has a size, drawPage for the current bitmap, and prepareTurn followed by commitTurn or
 * cancelTurn for each turn. mStatus, isChapterOpen and the pending and turn fields are shared by
 * all of these, and closeBook stops later drawing and chapter opening.
 */
package com.melnelix.zhuoyuenovel.bookcase.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.melnelix.zhuoyuenovel.bookcase.event.AdShowEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.ChapterSwitchEvent;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.ContentScopeBean;
import com.melnelix.zhuoyuenovel.bookcase.page.util.ScreenUtils;
import com.melnelix.zhuoyuenovel.bookcase.page.util.StringUtils;
import com.melnelix.zhuoyuenovel.bookcase.page.voice.SpeechUtil;
import com.melnelix.zhuoyuenovel.bookcase.ui.ReadActivity;
import com.melnelix.zhuoyuenovel.room.BookDatabase;
import com.melnelix.zhuoyuenovel.room.BookRecordBean;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面加载器
 * It turns the chapters of the book into pages fitted to the PageView and the text size, draws a
 * page with its status line into the bitmaps PageView shows, turns pages and chapters, keeps the
 * sentences of the page for listening, and saves the reading record. Where the chapter text comes
 * from is up to the subclass.
 */
public abstract class PageLoader {
    // 当前页面的状态
    public static final int STATUS_LOADING = 1;         // 正在加载
    public static final int STATUS_FINISH = 2;          // 加载完成
    public static final int STATUS_ERROR = 3;           // 加载错误 (一般是网络加载情况)
    public static final int STATUS_EMPTY = 4;           // 空数据
    public static final int STATUS_CATEGORY_EMPTY = 5;  // 获取到的目录为空

    // 段首缩进
    protected static final String INDENT = "\u3000\u3000";

    // 默认的页边距，dp
    private static final int DEFAULT_MARGIN_HEIGHT = 28;
    private static final int DEFAULT_MARGIN_WIDTH = 15;
    // 状态栏文字的大小，sp
    private static final int DEFAULT_TIP_SIZE = 12;
    // 标题比正文大的字号，sp
    private static final int EXTRA_TITLE_SIZE = 4;
    // 电池图标的大小，dp
    private static final int BATTERY_WIDTH = 20;
    private static final int BATTERY_HEIGHT = 10;
    // 向前翻入上一章时，停在它的最后一页
    private static final int PAGE_LAST = Integer.MAX_VALUE;

    // 章节列表
    protected List<TxtChapter> mChapterList;
    // 书本对象
    protected CollBookBean mCollBook;
    // 监听器
    protected OnPageChangeListener mPageChangeListener;

    private Context mContext;
    // 页面显示类
    private PageView mPageView;
    /**
     * Shared settings store; every setter below writes to it too, and initData reads mode, style,
     * night mode and size from it.
     */
    private ReadSettingManager mSettingManager;
    // 打开书时读到的阅读记录，第一次打开章节时用来恢复页码
    private BookRecordBean mBookRecord;

    // 当前章节的页面列表
    private List<TxtPage> mCurPageList;
    // 当前显示的页
    private TxtPage mCurPage;

    // 绘制提示的画笔
    private TextPaint mTipPaint;
    // 绘制电池的画笔
    private Paint mBatteryPaint;
    // 绘制听书句子底色的画笔
    private Paint mSpeechPaint;
    // 绘制标题的画笔
    private TextPaint mTitlePaint;
    // 绘制正文的画笔
    private TextPaint mTextPaint;
    // 背景颜色
    private int mBgColor;

    // 当前的状态
    protected int mStatus = STATUS_LOADING;
    // 目录是否已加载
    protected boolean isChapterListPrepare;
    // 当前章节的页面是否已打开
    private boolean isChapterOpen;
    // 是否还没有打开过章节，此时按阅读记录恢复页码
    private boolean isFirstOpen = true;
    // 书是否已关闭
    private boolean isClose;
    // 当前章
    protected int mCurChapterPos = 0;
    // 已通知切换的章节
    private int mNotifiedChapterPos = -1;
    // openChapter 被调用的次数，用来判断回调中是否已打开过章节
    private int mOpenCount;
    // 正在下载的章节和下载完成后要显示的页
    private int mPendingChapterPos = -1;
    /**
     * Page to land on when the pending chapter arrives: a record page, 0, or PAGE_LAST after
     * turning back. openCurChapter clamps it to the real page count.
     */
    private int mPendingPagePos;

    // 滚动模式下已交给列表的章节范围
    private int mScrollFirstPos = -1;
    /**
     * Both stay -1 until scroll mode first fills the list; while they are -1 the chapter skips
     * step from mCurChapterPos instead.
     */
    private int mScrollLastPos = -1;
    // 滚动模式下正在下载的章节，下载完成后追加到列表的末尾(true)或开头(false)
    private boolean isScrollAppend;
    /**
     * Read by loadScrollContent only while isScrollAppend is set; skipScrollChapter sets both
     * together.
     */
    private boolean isScrollAppendNext;

    // 准备翻到的页
    private boolean isTurnPrepared;
    /**
     * Written only by a prepareTurn that returns true, and consumed by commitTurn, which does
     * nothing unless isTurnPrepared is still set.
     */
    private boolean isTurnNext;
    private int mTurnChapterPos;
    private int mTurnPagePos;
    // 最后一次翻页是否向后
    private boolean isNext;
    // 翻页的次数
    private int mTurnPageNum;

    // 当前页的句子和它们在页面上的位置
    private ContentScopeBean mSpeechScope;
    // 正在朗读的句子
    private int mSpeechPos = -1;
    // 拖动听书定位线时是否已翻过页
    private boolean isSpecifiedTurned;
    // 朗读翻入未下载的章节，章节打开后继续朗读
    private boolean isListenResume;

    private PageMode mPageMode;
    private PageStyle mPageStyle;
    private boolean isNightMode;

    // 电池的电量
    private int mBatteryLevel = 100;
    // 正文和标题的字号、行间距、段落间距
    private int mTextSize;
    private int mTitleSize;
    private int mTextInterval;
    private int mTitleInterval;
    private int mTextPara;
    private int mTitlePara;
    // 页边距
    private int mMarginWidth;
    private int mMarginHeight;
    // 页面的宽高
    private int mDisplayWidth;
    private int mDisplayHeight;
    // 内容的宽高
    private int mVisibleWidth;
    private int mVisibleHeight;

    /*****************************init params*******************************/
    public PageLoader(PageView pageView, CollBookBean collBook) {
        mPageView = pageView;
        mContext = pageView.getContext();
        mCollBook = collBook;
        // Starts as an empty list rather than null, so the isEmpty checks in canOpenChapter and
        // saveRecord work before the catalogue arrives. initData must run before initPaint, which
        // sizes the paints from mTextSize, and initPaint ends with setUpColors, which needs every
        // paint created.
        mChapterList = new ArrayList<>(1);

        // 初始化数据
        initData();
        // 初始化画笔
        initPaint();
        // 初始化PageView
        initPageView();
    }

    private void initData() {
        mSettingManager = ReadSettingManager.getInstance();
        mPageMode = mSettingManager.getPageMode();
        mPageStyle = mSettingManager.getPageStyle();
        isNightMode = mSettingManager.isNightMode();

        mMarginWidth = ScreenUtils.dpToPx(DEFAULT_MARGIN_WIDTH);
        mMarginHeight = ScreenUtils.dpToPx(DEFAULT_MARGIN_HEIGHT);
        setUpTextParams(mSettingManager.getTextSize());

        // 上次读到的章节
        mBookRecord = BookDatabase.Companion.getBookDatabase().bookDao().getBookRecord(mCollBook.get_id());
        // No record means chapter 0. A record chapter beyond the catalogue is pulled back later,
        // by openChapter or by the subclass's refreshChapterList.
        if (mBookRecord != null) {
            mCurChapterPos = mBookRecord.getChapter();
        }
    }

    /**
     * 字号及由它决定的标题字号、行距和段距
     */
    private void setUpTextParams(int textSize) {
        // Example: with a text size of 48 px and spToPx(4) giving 12, the title is 60, the line
        // gaps are 24 and 30, and the paragraph gaps are 48 and 60. loadPages, getNextLineTop and
        // drawLines all read these values.
        mTextSize = textSize;
        mTitleSize = mTextSize + ScreenUtils.spToPx(EXTRA_TITLE_SIZE);
        mTextInterval = mTextSize / 2;
        mTitleInterval = mTitleSize / 2;
        mTextPara = mTextSize;
        mTitlePara = mTitleSize;
    }

    private void initPaint() {
        mTipPaint = new TextPaint();
        mTipPaint.setTextAlign(Paint.Align.LEFT);
        mTipPaint.setTextSize(ScreenUtils.spToPx(DEFAULT_TIP_SIZE));
        mTipPaint.setAntiAlias(true);

        mTextPaint = new TextPaint();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);

        mTitlePaint = new TextPaint();
        mTitlePaint.setTextSize(mTitleSize);
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTitlePaint.setAntiAlias(true);

        mBatteryPaint = new Paint();
        mBatteryPaint.setAntiAlias(true);

        mSpeechPaint = new Paint();
        mSpeechPaint.setStyle(Paint.Style.FILL);

        // Colors come last because setUpColors sets all five paints.
        setUpColors();
    }

    private void initPageView() {
        mPageView.setPageMode(mPageMode);
    }

    /**
     * 按配色和夜间模式设置画笔颜色
     */
    private void setUpColors() {
        // Night mode overrides the chosen style without replacing mPageStyle, so turning night
        // mode off brings the earlier colors back.
        PageStyle pageStyle = isNightMode ? PageStyle.NIGHT : mPageStyle;
        int textColor = ContextCompat.getColor(mContext, pageStyle.getFontColor());
        mBgColor = ContextCompat.getColor(mContext, pageStyle.getBgColor());

        mTextPaint.setColor(textColor);
        mTitlePaint.setColor(textColor);
        mTipPaint.setColor(textColor);
        // setColor replaces the alpha as well, so each setAlpha has to follow its setColor.
        mTipPaint.setAlpha(160);
        mBatteryPaint.setColor(textColor);
        mBatteryPaint.setAlpha(160);
        mSpeechPaint.setColor(ContextCompat.getColor(mContext, pageStyle.getLineColor()));
        mSpeechPaint.setAlpha(80);
    }

    /****************************** public method***************************/

    /**
     * 设置监听器
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    /**
     * 刷新章节列表，由子类从书本的目录生成 mChapterList
     */
    public abstract void refreshChapterList();

    /**
     * 设置文字大小，重新排版当前章节并保存
     *
     * @param textSize 字号，px
     */
    public void setTextSize(int textSize) {
        // The paints are resized before repaginate because loadPages measures the line breaks with
        // them.
        mSettingManager.setTextSize(textSize);
        setUpTextParams(textSize);
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
        repaginate();
    }

    /**
     * 设置夜间模式
     */
    public void setNightMode(boolean nightMode) {
        mSettingManager.setNightMode(nightMode);
        isNightMode = nightMode;
        setUpColors();
        drawCurPage();
    }

    /**
     * 设置页面样式；夜间模式时先保存，退出夜间模式后生效
     */
    public void setPageStyle(PageStyle pageStyle) {
        // NIGHT is never saved as the chosen style, so leaving night mode can't leave the night
        // colors in place; colors are redrawn either way.
        if (pageStyle != PageStyle.NIGHT) {
            mPageStyle = pageStyle;
            mSettingManager.setPageStyle(pageStyle);
        }
        setUpColors();
        drawCurPage();
    }

    /**
     * 设置翻页动画
     */
    public void setPageMode(PageMode pageMode) {
        mPageMode = pageMode;
        mSettingManager.setPageMode(pageMode);
        mPageView.setPageMode(pageMode);
        // Cleared so the next scroll fill replaces the list instead of adding to one end.
        isScrollAppend = false;
        drawCurPage();
    }

    public PageStyle getPageStyle() {
        return mPageStyle;
    }

    public CollBookBean getCollBook() {
        return mCollBook;
    }

    /**
     * 获取当前页的状态
     */
    public int getPageStatus() {
        return mStatus;
    }

    /**
     * 当前章节在目录中的位置
     */
    public int getChapterPos() {
        return mCurChapterPos;
    }

    /**
     * 当前页在章节中的位置
     */
    public int getPagePos() {
        // 0 while no page is open, e.g. during loading, so a record saved then points to the start
        // of the chapter.
        return mCurPage == null ? 0 : mCurPage.position;
    }

    /**
     * 最后一次翻页是否向后
     */
    public boolean isNext() {
        return isNext;
    }

    public int getTurnPageNum() {
        return mTurnPageNum;
    }

    public void setTurnPageNum(int turnPageNum) {
        mTurnPageNum = turnPageNum;
    }

    /**
     * 更新电量
     */
    public void updateBattery(int level) {
        mBatteryLevel = level;
        drawCurPage();
    }

    /**
     * 更新时间
     */
    public void updateTime() {
        drawCurPage();
    }

    /**
     * 打开当前章节：已缓存时排版显示，未缓存时显示加载中并请求下载
     * Called again after the download finished, after a purchase and after the chapter file was
     * refreshed, so the text is always read again. The page shown before is kept while the chapter
     * stays open.
     */
    public void openChapter() {
        // Counted before any early return, so NetPageLoader's getOpenCount comparison sees even a
        // call that could not open anything yet.
        mOpenCount++;
        // prepareDisplay calls openChapter again once the view has a size.
        if (isClose || !mPageView.isPrepare()) {
            // PageView 有了大小后再打开
            return;
        }
        // Until the catalogue is in, only the loading tip is drawn.
        if (!isChapterListPrepare) {
            mStatus = STATUS_LOADING;
            drawCurPage();
            return;
        }
        if (mChapterList.isEmpty()) {
            mStatus = STATUS_CATEGORY_EMPTY;
            drawCurPage();
            return;
        }
        // Pulls a record or requested position into range: with 10 chapters, 12 becomes 9 and -1
        // becomes 0.
        mCurChapterPos = Math.max(0, Math.min(mCurChapterPos, mChapterList.size() - 1));

        boolean isPending = mPendingChapterPos == mCurChapterPos;
        // A repeat call for the chapter being downloaded only redraws; once its data is there this
        // check fails and the chapter opens.
        if (isPending && mStatus == STATUS_LOADING && !hasChapterData(mChapterList.get(mCurChapterPos))) {
            // 章节正在下载，下载完成后会再次打开
            drawCurPage();
            return;
        }

        int pagePos;
        // The page is chosen in this order: the open page (a refresh keeps the place), the page
        // saved when the download was requested, then the record page on the very first open, else
        // 0.
        if (isChapterOpen && mCurPage != null) {
            pagePos = mCurPage.position;
        } else if (isPending) {
            pagePos = mPendingPagePos;
        } else {
            pagePos = getRecordPagePos(mCurChapterPos);
        }
        // 只有下载完成后打开的章节才追加到滚动列表，其他时候重新填充列表
        if (!isPending || mStatus != STATUS_LOADING) {
            isScrollAppend = false;
        }
        openCurChapter(pagePos);
    }

    /**
     * 设置章节是否已打开；设为 false 后 openChapter 从章节的第一页打开，并重新通知章节切换
     */
    public void setChapterOpen(boolean chapterOpen) {
        isChapterOpen = chapterOpen;
        if (!chapterOpen) {
            mNotifiedChapterPos = -1;
            // The cleared pending chapter also keeps a page saved for an earlier download from
            // being reused.
            mPendingChapterPos = -1;
        }
    }

    /**
     * 章节下载失败
     */
    public void chapterError() {
        // isChapterOpen is cleared, so the next openChapter takes its page from the pending or
        // record page. mPendingChapterPos is kept, and with the status no longer loading,
        // openChapter won't stop at its download check.
        mStatus = STATUS_ERROR;
        isChapterOpen = false;
        drawCurPage();
    }

    /**
     * 跳转到指定章节
     *
     * @param pos 章节在目录中的位置，从 0 开始
     */
    public void skipToChapter(int pos) {
        // Before the catalogue is in, any position is kept and openChapter clamps it later.
        if (isChapterListPrepare && (pos < 0 || pos >= mChapterList.size())) {
            return;
        }
        mCurChapterPos = pos;
        // These resets drop the old page, any saved download page and any scroll append. The
        // chapter then opens at page 0, or at the record page when it is the record chapter and no
        // chapter has been opened yet.
        isChapterOpen = false;
        mPendingChapterPos = -1;
        isScrollAppend = false;
        openChapter();
    }

    /**
     * 跳转到当前章节的指定页
     */
    public boolean skipToPage(int pos) {
        if (!isChapterOpen || mCurPageList == null) {
            return false;
        }
        // Clamps into the page list: with 5 pages, 9 becomes 4 and -1 becomes 0.
        pos = Math.max(0, Math.min(pos, mCurPageList.size() - 1));
        setCurPage(mCurPageList.get(pos));
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(pos);
        }
        drawCurPage();
        return true;
    }

    /**
     * 跳到下一章
     * In scroll mode the chapter after the last one in the list is appended to the list.
     *
     * @return 没有下一章时为 false
     */
    public boolean skipNextChapter() {
        if (!canOpenChapter()) {
            return false;
        }
        if (mPageMode == PageMode.SCROLL && mScrollLastPos != -1) {
            return skipScrollChapter(mScrollLastPos + 1, true);
        }
        // At the last chapter nothing changes and false is returned.
        if (mCurChapterPos + 1 >= mChapterList.size()) {
            return false;
        }
        mCurChapterPos++;
        isChapterOpen = false;
        mPendingChapterPos = -1;
        // Opened at page 0 directly through openCurChapter, without openChapter's choice of page;
        // the cleared pending chapter keeps an old saved page from being used.
        openCurChapter(0);
        return true;
    }

    /**
     * 跳到上一章
     * In scroll mode the chapter before the first one in the list is put in front of the list.
     *
     * @return 没有上一章时为 false
     */
    public boolean skipPreChapter() {
        if (!canOpenChapter()) {
            return false;
        }
        if (mPageMode == PageMode.SCROLL && mScrollFirstPos != -1) {
            return skipScrollChapter(mScrollFirstPos - 1, false);
        }
        if (mCurChapterPos - 1 < 0) {
            return false;
        }
        mCurChapterPos--;
        isChapterOpen = false;
        mPendingChapterPos = -1;
        // Also page 0: stepping back by chapter starts the previous chapter at its beginning,
        // while a page turn back lands on its last page through PAGE_LAST.
        openCurChapter(0);
        return true;
    }

    /**
     * 翻到下一页，有动画
     */
    public boolean skipToNextPage() {
        return mPageView.autoTurnPage(true);
    }

    /**
     * 翻到上一页，有动画
     */
    public boolean skipToPrePage() {
        return mPageView.autoTurnPage(false);
    }

    /**
     * 自动阅读和听书翻到下一页
     *
     * @return 已是全书最后一页时为 false
     */
    public boolean next() {
        return mPageView.autoTurnPage(true);
    }

    /**
     * 保存阅读记录
     */
    public void saveRecord() {
        // Nothing is saved before the catalogue is in or after closeBook.
        if (mChapterList.isEmpty()) {
            return;
        }
        BookRecordBean record = new BookRecordBean();
        record.setBookId(mCollBook.get_id());
        record.setChapter(mCurChapterPos);
        record.setPagePos(getPagePos());
        record.setChapterName(mChapterList.get(mCurChapterPos).getTitle());
        BookDatabase.Companion.getBookDatabase().bookDao().insert(record);
    }

    /**
     * 关闭书本
     */
    public void closeBook() {
        // Clearing the prepared flags makes openChapter, canOpenChapter and commitTurn refuse work
        // from now on. A late callback then finds an empty list and no listener.
        isChapterListPrepare = false;
        isClose = true;
        isTurnPrepared = false;

        mChapterList = new ArrayList<>(1);
        mCurPageList = null;
        mCurPage = null;
        mSpeechScope = null;
        mPageChangeListener = null;
    }

    /*****************************listen*******************************/

    /**
     * 当前页按句子拆分的文字，用于朗读
     */
    public ArrayList<String> getSpeechList() {
        // Empty when the current page is not shown in full (loading, error or empty chapter),
        // since getSpeechScope builds nothing then.
        ArrayList<String> list = new ArrayList<>();
        ContentScopeBean speechScope = getSpeechScope();
        if (speechScope != null) {
            for (ContentScopeBean.ContentBean bean : speechScope.getStrings()) {
                list.add(bean.getContent());
            }
        }
        return list;
    }

    /**
     * 标出正在朗读的句子
     *
     * @param utteranceId 句子在 getSpeechList 中的位置，最后一句为 "end"
     */
    public void setSpeechContent(String utteranceId) {
        ContentScopeBean speechScope = getSpeechScope();
        if (speechScope == null || speechScope.getStrings().isEmpty()) {
            return;
        }
        int pos;
        // Example: with 4 sentences, "end" marks sentence 3 and "2" marks sentence 2. An id that
        // is not a number, or is out of range, leaves the mark as it was.
        if ("end".equals(utteranceId)) {
            pos = speechScope.getStrings().size() - 1;
        } else {
            try {
                pos = Integer.parseInt(utteranceId);
            } catch (NumberFormatException e) {
                return;
            }
        }
        if (pos < 0 || pos >= speechScope.getStrings().size()) {
            return;
        }
        mSpeechPos = pos;
        SpeechUtil.INSTANCE.setSPosition(pos);
        drawCurPage();
    }

    /**
     * 把朗读的起点设到听书定位线所在的句子
     *
     * @param y 定位线在屏幕上的位置
     */
    public void setSpecifiedContent(float y) {
        isSpecifiedTurned = false;
        ContentScopeBean speechScope = getSpeechScope();
        if (speechScope == null || speechScope.getScope().isEmpty()) {
            return;
        }
        // Sentence bounds are measured from the top of the page view, so the screen y is shifted
        // by the view's top first.
        float pageY = y - getPageViewTop();
        List<float[]> scopes = speechScope.getScope();
        // Picks the first sentence whose bottom is at or below the line, or the last sentence when
        // the line is below them all. Example: bottoms of 100, 160 and 220 give sentence 1 for a y
        // of 150 and sentence 2 for 300.
        int pos = scopes.size() - 1;
        for (int i = 0; i < scopes.size(); i++) {
            if (pageY <= scopes.get(i)[1]) {
                pos = i;
                break;
            }
        }
        mSpeechPos = pos;
        SpeechUtil.INSTANCE.setSPosition(pos);
        drawCurPage();
    }

    /**
     * 听书定位线拖出内容区时翻页，并从新页的第一句读起
     *
     * @param y 定位线在屏幕上的位置
     */
    public void specifiedNextPrev(float y) {
        // Only one turn per drag; resetSpecified or setSpecifiedContent clears the flag.
        if (isSpecifiedTurned) {
            return;
        }
        isSpecifiedTurned = true;
        // A line below the content area turns forward, any other position turns back. The speech
        // texts are refreshed only when the turn happened, from the page that is now current.
        if (mPageView.autoTurnPage(y > getBottomSpacing())) {
            SpeechUtil.INSTANCE.setSTexts(getSpeechList());
            SpeechUtil.INSTANCE.setSPosition(0);
            mSpeechPos = 0;
            drawCurPage();
        }
    }

    /**
     * 退出听书，去掉句子的标记
     */
    public void exitListen() {
        mSpeechPos = -1;
        isListenResume = false;
        drawCurPage();
    }

    /**
     * 内容区的上边界，屏幕坐标
     */
    public int getTopSpacing() {
        return getPageViewTop() + mMarginHeight;
    }

    /**
     * 内容区的下边界，屏幕坐标
     */
    public int getBottomSpacing() {
        return getPageViewTop() + mDisplayHeight - mMarginHeight;
    }

    /*****************************define method*******************************/

    /**
     * 子类判断章节的内容是否已在本地
     */
    protected abstract boolean hasChapterData(TxtChapter chapter);

    /**
     * 子类读取章节的内容
     */
    protected abstract BufferedReader getChapterReader(TxtChapter chapter) throws Exception;

    /**
     * 子类请求下载章节，下载完成后由调用者再次 openChapter
     */
    protected abstract void requestChapter(int chapterPos);

    /**
     * 目录加载后，判断回调里是否已经打开过章节
     */
    protected int getOpenCount() {
        // Compare the value before and after a callback: a change means the callback already
        // called openChapter, directly or through skipToChapter.
        return mOpenCount;
    }

    /*****************************PageView*******************************/

    /**
     * PageView 的大小确定或改变时排版
     */
    void prepareDisplay(int w, int h) {
        mDisplayWidth = w;
        mDisplayHeight = h;
        // Example: a 1080 by 1920 view with margins of 45 and 84 px leaves 990 by 1752 for text.
        mVisibleWidth = mDisplayWidth - mMarginWidth * 2;
        mVisibleHeight = mDisplayHeight - mMarginHeight * 2;

        mPageView.setPageMode(mPageMode);
        // A size change with a chapter open re-splits it and keeps the reading place. Otherwise
        // this is the first chance to open, since openChapter returns early until the view is
        // prepared.
        if (isChapterOpen) {
            repaginate();
        } else {
            openChapter();
        }
    }

    /**
     * 绘制当前页
     */
    void drawPage(Bitmap bitmap) {
        int pageCount = mCurPageList == null ? 0 : mCurPageList.size();
        // Only the current page gets the sentence mark; pages drawn for a turn pass -1.
        drawPage(bitmap, mCurChapterPos, mCurPage, pageCount, mStatus, true);
    }

    /**
     * 准备翻页，把要翻到的页画到 bitmap 上；翻页由 commitTurn 完成，由 cancelTurn 取消
     *
     * @return 没有可翻到的页时为 false
     */
    boolean prepareTurn(boolean next, Bitmap bitmap) {
        // Cleared first, so a false return can't leave an earlier prepared turn to be committed.
        isTurnPrepared = false;
        if (!canOpenChapter()) {
            return false;
        }
        // Page steps stay inside the chapter only when it is shown in full. While loading, on
        // error or on an empty chapter, a turn moves to the neighbouring chapter.
        boolean isPageOpen = mStatus == STATUS_FINISH && mCurPageList != null && mCurPage != null;
        int chapterPos = mCurChapterPos;
        int pagePos;
        if (next) {
            if (isPageOpen && mCurPage.position + 1 < mCurPageList.size()) {
                pagePos = mCurPage.position + 1;
            } else if (mCurChapterPos + 1 < mChapterList.size()) {
                chapterPos = mCurChapterPos + 1;
                pagePos = 0;
            } else {
                return false;
            }
        } else {
            if (isPageOpen && mCurPage.position > 0) {
                pagePos = mCurPage.position - 1;
            } else if (mCurChapterPos > 0) {
                chapterPos = mCurChapterPos - 1;
                // Turning back into the previous chapter aims at its last page; PAGE_LAST is
                // clamped once the page count is known.
                pagePos = PAGE_LAST;
            } else {
                return false;
            }
        }
        isTurnPrepared = true;
        isTurnNext = next;
        mTurnChapterPos = chapterPos;
        mTurnPagePos = pagePos;

        // The same chapter means isPageOpen held, so mCurPageList is set and pagePos is in range.
        if (chapterPos == mCurChapterPos) {
            drawPage(bitmap, chapterPos, mCurPageList.get(pagePos), mCurPageList.size(), STATUS_FINISH, false);
        } else {
            // The neighbouring chapter is split only to draw this bitmap and is not kept;
            // commitTurn reads it again through openCurChapter. If it is not cached, it is drawn
            // as loading.
            List<TxtPage> pages = loadPageList(chapterPos);
            if (pages == null) {
                drawPage(bitmap, chapterPos, null, 0, STATUS_LOADING, false);
            } else {
                // Example: PAGE_LAST into a 7-page chapter draws index 6.
                TxtPage page = pages.get(Math.min(pagePos, pages.size() - 1));
                drawPage(bitmap, chapterPos, page, pages.size(), isEmptyContent(pages) ? STATUS_EMPTY : STATUS_FINISH, false);
            }
        }
        return true;
    }

    /**
     * 完成 prepareTurn 准备的翻页
     */
    void commitTurn() {
        if (!isTurnPrepared) {
            return;
        }
        isTurnPrepared = false;
        isNext = isTurnNext;
        // Counts every committed turn, including turns into another chapter.
        mTurnPageNum++;
        if (mTurnChapterPos == mCurChapterPos && mCurPageList != null) {
            // Clamped to the current list, which repaginate may have replaced since prepareTurn.
            setCurPage(mCurPageList.get(Math.min(mTurnPagePos, mCurPageList.size() - 1)));
            if (mPageChangeListener != null) {
                mPageChangeListener.onPageChange(mCurPage.position);
            }
            drawCurPage();
        } else {
            mCurChapterPos = mTurnChapterPos;
            isChapterOpen = false;
            mPendingChapterPos = -1;
            // If the new chapter is not cached, openCurChapter requests it and saves mTurnPagePos,
            // so a turn back still lands on the last page once it arrives.
            openCurChapter(mTurnPagePos);
        }
        // 每翻 sAdSwitchInterval 页显示一次广告
        if (ReadActivity.sAdSwitchInterval > 0 && mTurnPageNum % ReadActivity.sAdSwitchInterval == 0) {
            if (mPageChangeListener != null) {
                mPageChangeListener.showAd();
            }
            EventBus.getDefault().post(new AdShowEvent());
        }
    }

    /**
     * 取消 prepareTurn 准备的翻页
     */
    void cancelTurn() {
        isTurnPrepared = false;
    }

    /**
     * 新的一次触摸开始，允许拖动听书定位线再次翻页
     */
    void resetSpecified() {
        isSpecifiedTurned = false;
    }

    /*****************************private method*******************************/

    private boolean canOpenChapter() {
        return !isClose && isChapterListPrepare && !mChapterList.isEmpty();
    }

    /**
     * 阅读记录中该章节的页码，只在第一次打开章节时使用
     */
    private int getRecordPagePos(int chapterPos) {
        // isFirstOpen is cleared only when a chapter is paginated, so a record chapter that must
        // be downloaded first still gets its record page, through mPendingPagePos.
        if (isFirstOpen && mBookRecord != null && mBookRecord.getChapter() == chapterPos) {
            return mBookRecord.getPagePos();
        }
        return 0;
    }

    /**
     * 打开 mCurChapterPos 指向的章节，停在 pagePos 页(超出时为最后一页)
     */
    private void openCurChapter(int pagePos) {
        // The switch is announced before the content is checked, so it is sent even while the
        // chapter still has to be fetched.
        notifyChapterSwitch();
        // The old pages are dropped first, so nothing from the previous chapter is drawn or turned
        // to while this one loads.
        mCurPageList = null;
        setCurPage(null);

        TxtChapter chapter = mChapterList.get(mCurChapterPos);
        if (!hasChapterData(chapter)) {
            mStatus = STATUS_LOADING;
            isChapterOpen = false;
            mPendingChapterPos = mCurChapterPos;
            mPendingPagePos = pagePos;
            // Listening ran into a chapter that is not there yet; it resumes on the new page once
            // the chapter opens.
            if (SpeechUtil.INSTANCE.isRead()) {
                isListenResume = true;
            }
            // In page mode the page count shows 0 while loading; scroll mode keeps its list.
            if (mPageMode != PageMode.SCROLL && mPageChangeListener != null) {
                mPageChangeListener.onPageCountChange(0);
            }
            // The subclass is expected to call openChapter again when the data arrives; the draw
            // that follows shows the loading tip.
            requestChapter(mCurChapterPos);
            drawCurPage();
            return;
        }

        List<TxtPage> pages = loadPageList(mCurChapterPos);
        // The data was reported present but could not be read. It is shown as an error, with
        // isChapterOpen false, so a later openChapter tries again.
        if (pages == null) {
            mStatus = STATUS_ERROR;
            isChapterOpen = false;
            drawCurPage();
            return;
        }
        mStatus = isEmptyContent(pages) ? STATUS_EMPTY : STATUS_FINISH;
        isChapterOpen = true;
        isFirstOpen = false;
        mPendingChapterPos = -1;
        mCurPageList = pages;
        // Clamp: PAGE_LAST, or a record page past the new count, lands on the last page; page 3 of
        // a 2-page chapter gives page 1.
        setCurPage(pages.get(Math.max(0, Math.min(pagePos, pages.size() - 1))));

        // In scroll mode the listener gets the pages through loadScrollContent instead of a page
        // count and position.
        if (mPageMode == PageMode.SCROLL) {
            loadScrollContent(pages);
        } else if (mPageChangeListener != null) {
            mPageChangeListener.onPageCountChange(pages.size());
            mPageChangeListener.onPageChange(mCurPage.position);
        }
        drawCurPage();

        // Reading restarts at the first sentence of the page just opened.
        if (isListenResume) {
            isListenResume = false;
            if (SpeechUtil.INSTANCE.isRead()) {
                SpeechUtil.INSTANCE.setSTexts(getSpeechList());
                SpeechUtil.INSTANCE.setSPosition(0);
                SpeechUtil.INSTANCE.batchSpeak();
            }
        }
    }

    /**
     * 滚动模式下把章节加到列表的末尾(next)或开头
     */
    private boolean skipScrollChapter(int chapterPos, boolean next) {
        if (chapterPos < 0 || chapterPos >= mChapterList.size()) {
            return false;
        }
        // 这一章正在下载
        if (mStatus == STATUS_LOADING && mPendingChapterPos == chapterPos) {
            return false;
        }
        mCurChapterPos = chapterPos;
        isChapterOpen = false;
        mPendingChapterPos = -1;
        // These flags outlive a download: openChapter keeps isScrollAppend when the pending
        // chapter arrives, so the chapter is still added at the right end.
        isScrollAppend = true;
        isScrollAppendNext = next;
        openCurChapter(0);
        return true;
    }

    /**
     * 把章节的页交给滚动模式的列表
     * The list gets copies: it takes the first line of the first page for the title and removes
     * it, so the title comes as one line there.
     */
    private void loadScrollContent(List<TxtPage> pages) {
        // A refill resets the range to this chapter alone; an append only moves the end it was
        // added at.
        boolean isFirst = !isScrollAppend;
        if (isFirst) {
            mScrollFirstPos = mCurChapterPos;
            mScrollLastPos = mCurChapterPos;
        } else if (isScrollAppendNext) {
            mScrollLastPos = mCurChapterPos;
        } else {
            mScrollFirstPos = mCurChapterPos;
        }
        // Used for one append only.
        isScrollAppend = false;

        List<TxtPage> pageList = new ArrayList<>(pages.size());
        for (TxtPage page : pages) {
            TxtPage copy = new TxtPage();
            copy.position = page.position;
            copy.title = page.title;
            copy.chapterId = page.chapterId;
            copy.lines = new ArrayList<>();
            // A title wrapped over several lines becomes one line holding the whole title, marked
            // as the only title line.
            if (page.titleLines > 0) {
                copy.titleLines = 1;
                copy.lines.add(page.title);
            }
            copy.lines.addAll(page.lines.subList(page.titleLines, page.lines.size()));
            pageList.add(copy);
        }
        if (mPageChangeListener != null) {
            mPageChangeListener.loadMoreContent(pageList, isFirst);
        }
    }

    /**
     * 按新的大小重新排版当前章节，停在原来读到的文字所在的页
     */
    private void repaginate() {
        if (!isChapterOpen || mCurPageList == null || mCurPage == null) {
            drawCurPage();
            return;
        }
        // The place is taken from the old pages before they are replaced. Example: 300 body chars
        // per page and page 2 give an offset of 600; with 400 per page after the change, page 1
        // becomes current (counts of 400, then 800 > 600).
        int offset = getTextOffset(mCurPageList, mCurPage.position);
        List<TxtPage> pages = loadPageList(mCurChapterPos);
        if (pages == null) {
            drawCurPage();
            return;
        }
        mCurPageList = pages;
        setCurPage(pages.get(getPageAtOffset(pages, offset)));
        if (mPageMode == PageMode.SCROLL) {
            loadScrollContent(pages);
        } else if (mPageChangeListener != null) {
            mPageChangeListener.onPageCountChange(pages.size());
            mPageChangeListener.onPageChange(mCurPage.position);
        }
        drawCurPage();
    }

    /**
     * 第 pagePos 页之前的正文字数
     */
    private int getTextOffset(List<TxtPage> pages, int pagePos) {
        int offset = 0;
        // Title lines are left out on both sides, so the offset counts body text only; paragraph
        // indents are counted alike in the old and new pages.
        for (int i = 0; i < pagePos && i < pages.size(); i++) {
            TxtPage page = pages.get(i);
            for (int j = page.titleLines; j < page.lines.size(); j++) {
                offset += page.lines.get(j).length();
            }
        }
        return offset;
    }

    /**
     * 正文第 offset 个字所在的页
     */
    private int getPageAtOffset(List<TxtPage> pages, int offset) {
        int count = 0;
        for (int i = 0; i < pages.size(); i++) {
            TxtPage page = pages.get(i);
            for (int j = page.titleLines; j < page.lines.size(); j++) {
                count += page.lines.get(j).length();
            }
            // Strictly greater: a page whose text ends exactly at the offset is passed, because
            // the char at that offset is on the next page.
            if (count > offset) {
                return i;
            }
        }
        // An offset beyond the text gives the last page.
        return pages.size() - 1;
    }

    private void setCurPage(TxtPage page) {
        mCurPage = page;
        // The sentence split belongs to one page, so it is dropped with every page change and
        // rebuilt on demand by getSpeechScope; the mark is cleared too.
        mSpeechScope = null;
        mSpeechPos = -1;
    }

    /**
     * 通知章节切换：目录选中项、付费章节的判断和阅读记录都依赖它
     */
    private void notifyChapterSwitch() {
        // Sent once per chapter; setChapterOpen(false) clears the guard so the same chapter can be
        // announced again.
        if (mNotifiedChapterPos == mCurChapterPos) {
            return;
        }
        mNotifiedChapterPos = mCurChapterPos;
        TxtChapter chapter = mChapterList.get(mCurChapterPos);
        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
        }
        // A null id or title is sent as an empty string.
        EventBus.getDefault().post(new ChapterSwitchEvent(chapter.isFree(),
                chapter.getChapterId() == null ? "" : chapter.getChapterId(),
                chapter.getTitle() == null ? "" : chapter.getTitle()));
    }

    private void drawCurPage() {
        // After closeBook nothing is drawn.
        if (!isClose) {
            mPageView.drawCurPage();
        }
    }

    /**
     * 读取章节并分页，章节未缓存或读取失败时为 null
     */
    private List<TxtPage> loadPageList(int chapterPos) {
        TxtChapter chapter = mChapterList.get(chapterPos);
        // Checked before reading, so an uncached chapter gives null without an exception.
        if (!hasChapterData(chapter)) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = getChapterReader(chapter);
            if (reader == null) {
                return null;
            }
            return loadPages(chapter, reader);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将章节数据，解析成页面列表
     * The title comes first, in lines of the title size; then every non-blank line of the text is
     * a paragraph whose first line starts with the indent. A line that does not fit on the page
     * starts the next page, so every line of the chapter is on exactly one page.
     *
     * @param chapter 章节信息
     * @param br      章节的文本流
     */
    private List<TxtPage> loadPages(TxtChapter chapter, BufferedReader br) throws IOException {
        List<TxtPage> pages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        // rHeight is the height left on the page being filled; it may go below zero after the last
        // line, which only means the page is full.
        int rHeight = mVisibleHeight;
        int titleLinesCount = 0;
        boolean showTitle = true;
        String paragraph = chapter.getTitle() == null ? "" : trimParagraph(chapter.getTitle());

        // While showTitle is set, the short circuit skips readLine, so the title is laid out first
        // and then the chapter's lines one by one.
        while (showTitle || (paragraph = br.readLine()) != null) {
            if (showTitle) {
                // A chapter with no title goes straight to the text, with no title lines.
                if (paragraph.isEmpty()) {
                    showTitle = false;
                    continue;
                }
            } else {
                paragraph = trimParagraph(paragraph);
                if (paragraph.isEmpty()) {
                    continue;
                }
                // Each body paragraph gets the indent; getNextLineTop and isParagraphStart later
                // find paragraph starts by this prefix.
                paragraph = INDENT + paragraph;
            }

            while (paragraph.length() > 0) {
                TextPaint paint = showTitle ? mTitlePaint : mTextPaint;
                int lineHeight = showTitle ? mTitleSize : mTextSize;
                // 一页已满，创建下一页
                if (rHeight < lineHeight && !lines.isEmpty()) {
                    pages.add(newPage(chapter, pages.size(), lines, titleLinesCount));
                    lines = new ArrayList<>();
                    rHeight = mVisibleHeight;
                    titleLinesCount = 0;
                    // The loop repeats with the same text on the fresh page.
                    continue;
                }
                // 一行放得下的字数
                int wordCount = paint.breakText(paragraph, true, mVisibleWidth, null);
                if (wordCount <= 0) {
                    // At least one char per line, so text wider than the line still moves on.
                    wordCount = 1;
                }
                // A surrogate pair is never split: if the line would end on its first half, one
                // char fewer is taken, or one more when that half is all the line holds.
                if (wordCount < paragraph.length() && Character.isHighSurrogate(paragraph.charAt(wordCount - 1))) {
                    wordCount = wordCount > 1 ? wordCount - 1 : wordCount + 1;
                }
                // 标点不放在行首，把前一个字一起移到下一行
                if (wordCount > 1 && wordCount < paragraph.length() && isLineStartForbidden(paragraph.charAt(wordCount))) {
                    wordCount--;
                }
                lines.add(paragraph.substring(0, wordCount));
                if (showTitle) {
                    titleLinesCount++;
                    // Each line uses its size plus the line gap.
                    rHeight -= mTitleSize + mTitleInterval;
                } else {
                    rHeight -= mTextSize + mTextInterval;
                }
                paragraph = paragraph.substring(wordCount);
            }

            // 段落间距
            if (showTitle) {
                // The paragraph gap replaces the last line gap: with a text size of 48, lines in
                // one paragraph are 24 apart and paragraphs are 48 apart.
                rHeight -= mTitlePara - mTitleInterval;
                showTitle = false;
            } else {
                rHeight -= mTextPara - mTextInterval;
            }
        }

        // A chapter with no lines at all still yields one empty page, so pages.get(0) is always
        // valid for callers.
        if (!lines.isEmpty() || pages.isEmpty()) {
            pages.add(newPage(chapter, pages.size(), lines, titleLinesCount));
        }
        return pages;
    }

    /**
     * The lines list is taken over, not copied; loadPages starts a new list after each page.
     */
    private TxtPage newPage(TxtChapter chapter, int position, List<String> lines, int titleLines) {
        TxtPage page = new TxtPage();
        page.position = position;
        page.title = chapter.getTitle();
        page.chapterId = chapter.getChapterId();
        page.lines = lines;
        page.titleLines = titleLines;
        return page;
    }

    /**
     * 去掉段落首尾的空白，包括全角空格
     */
    private static String trimParagraph(String paragraph) {
        int start = 0;
        int end = paragraph.length();
        while (start < end && isBlank(paragraph.charAt(start))) {
            start++;
        }
        while (end > start && isBlank(paragraph.charAt(end - 1))) {
            end--;
        }
        return paragraph.substring(start, end);
    }

    private static boolean isBlank(char c) {
        // isSpaceChar adds no-break spaces such as U+00A0, which isWhitespace leaves out.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * 章节除标题外没有文字
     */
    private static boolean isEmptyContent(List<TxtPage> pages) {
        TxtPage page = pages.get(0);
        // True for a single page that holds only the title, or nothing at all.
        return pages.size() == 1 && page.lines.size() == page.titleLines;
    }

    /**
     * 第 i 行之后一行的顶部位置
     */
    private float getNextLineTop(TxtPage page, int i, float top) {
        // Mirrors the spacing loadPages subtracted, so drawn lines and sentence bounds fall where
        // pagination planned them. The title's last line adds the title paragraph gap; a body line
        // adds the paragraph gap when the next line starts with the indent.
        if (i < page.titleLines) {
            top += mTitleSize + mTitleInterval;
            if (i == page.titleLines - 1) {
                top += mTitlePara - mTitleInterval;
            }
        } else {
            top += mTextSize + mTextInterval;
            if (i + 1 < page.lines.size() && page.lines.get(i + 1).startsWith(INDENT)) {
                top += mTextPara - mTextInterval;
            }
        }
        return top;
    }

    /**
     * 第 i 行是否开始一个段落
     */
    private static boolean isParagraphStart(TxtPage page, int i) {
        if (i < page.titleLines) {
            return i == 0;
        }
        // The first body line of a page counts as a start even when it continues a paragraph from
        // the page before, so speech breaks there.
        return i == page.titleLines || page.lines.get(i).startsWith(INDENT);
    }

    /*****************************draw*******************************/

    private void drawPage(Bitmap bitmap, int chapterPos, TxtPage page, int pageCount, int status, boolean isCurrent) {
        // A missing or recycled bitmap is skipped.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(mBgColor);
        drawStatusLine(canvas, chapterPos, page, pageCount, status);
        // An empty chapter still shows its title lines, together with the tip.
        if ((status == STATUS_FINISH || status == STATUS_EMPTY) && page != null) {
            drawLines(canvas, page, isCurrent ? mSpeechPos : -1);
        }
        if (status != STATUS_FINISH) {
            drawTip(canvas, status);
        }
    }

    /**
     * 状态栏：上方章节名，下方页码、电量和时间
     */
    private void drawStatusLine(Canvas canvas, int chapterPos, TxtPage page, int pageCount, int status) {
        float tipSize = mTipPaint.getTextSize();
        float tipWidth = mDisplayWidth - mMarginWidth * 2;
        // 章节名
        if (chapterPos >= 0 && chapterPos < mChapterList.size()) {
            String title = mChapterList.get(chapterPos).getTitle();
            if (title != null) {
                CharSequence text = TextUtils.ellipsize(title, mTipPaint, tipWidth, TextUtils.TruncateAt.END);
                // Baseline at half of margin plus tip size, which centers the tip in the top
                // margin. Example: a margin of 84 and a tip size of 36 give a baseline at 60, so
                // the text spans 24 to 60.
                canvas.drawText(text.toString(), mMarginWidth, (mMarginHeight + tipSize) / 2, mTipPaint);
            }
        }

        // The same centering in the bottom margin: with a height of 1920 this gives a baseline at
        // 1896.
        float tipBottom = mDisplayHeight - (mMarginHeight - tipSize) / 2;
        // 页码
        if (status == STATUS_FINISH && page != null) {
            // Page numbers only for a chapter shown in full; a loading or empty page has none.
            String percent = (page.position + 1) + "/" + pageCount;
            canvas.drawText(percent, mMarginWidth, tipBottom, mTipPaint);
        }

        // 时间
        String time = StringUtils.dateConvert(System.currentTimeMillis(), "HH:mm");
        // The time is right-aligned at the margin, and the battery is laid out to its left.
        float timeX = mDisplayWidth - mMarginWidth - mTipPaint.measureText(time);
        canvas.drawText(time, timeX, tipBottom, mTipPaint);

        // 电池
        int batteryWidth = ScreenUtils.dpToPx(BATTERY_WIDTH);
        int batteryHeight = ScreenUtils.dpToPx(BATTERY_HEIGHT);
        int border = Math.max(1, ScreenUtils.dpToPx(1));
        float right = timeX - ScreenUtils.dpToPx(6);
        float bottom = tipBottom;
        float top = bottom - batteryHeight;
        float headWidth = border * 2;
        // 电极
        RectF head = new RectF(right - headWidth, top + batteryHeight / 4f, right, bottom - batteryHeight / 4f);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(head, mBatteryPaint);
        // 外框
        float left = right - headWidth - batteryWidth;
        RectF frame = new RectF(left, top, right - headWidth, bottom);
        mBatteryPaint.setStyle(Paint.Style.STROKE);
        mBatteryPaint.setStrokeWidth(border);
        canvas.drawRect(frame, mBatteryPaint);
        // 电量
        float innerWidth = (frame.width() - border * 4) * Math.max(0, Math.min(mBatteryLevel, 100)) / 100f;
        RectF level = new RectF(frame.left + border * 2, frame.top + border * 2,
                frame.left + border * 2 + innerWidth, frame.bottom - border * 2);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(level, mBatteryPaint);
    }

    /**
     * 非正常状态时在页面中间显示的提示
     */
    private void drawTip(Canvas canvas, int status) {
        String tip;
        switch (status) {
            case STATUS_LOADING:
                tip = "正在拼命加载中...";
                break;
            case STATUS_ERROR:
                tip = "加载失败，请刷新重试";
                break;
            case STATUS_EMPTY:
                tip = "文章内容为空";
                break;
            case STATUS_CATEGORY_EMPTY:
                tip = "目录列表为空";
                break;
            default:
                return;
        }
        // Centered across the whole page width with its baseline at half height, in the body paint
        // and color.
        float x = (mDisplayWidth - mTextPaint.measureText(tip)) / 2;
        float y = mDisplayHeight / 2f;
        canvas.drawText(tip, x, y, mTextPaint);
    }

    /**
     * 绘制一页的文字，标题居中；朗读中的句子加上底色
     */
    private void drawLines(Canvas canvas, TxtPage page, int speechPos) {
        int speechStart = -1;
        int speechEnd = -1;
        if (speechPos >= 0) {
            ContentScopeBean speechScope = getSpeechScope();
            if (speechScope != null && speechPos < speechScope.getStrings().size()) {
                // Example: with sentences of 12 and 20 chars, sentence 1 covers page chars 12 to
                // 32.
                speechStart = 0;
                for (int i = 0; i < speechPos; i++) {
                    speechStart += speechScope.getStrings().get(i).getContent().length();
                }
                speechEnd = speechStart + speechScope.getStrings().get(speechPos).getContent().length();
            }
        }

        float top = mMarginHeight;
        int offset = 0;
        for (int i = 0; i < page.lines.size(); i++) {
            String line = page.lines.get(i);
            boolean isTitle = i < page.titleLines;
            TextPaint paint = isTitle ? mTitlePaint : mTextPaint;
            int lineHeight = isTitle ? mTitleSize : mTextSize;
            // Title lines are centered; body lines start at the left margin and carry their own
            // indent.
            float x = isTitle ? (mDisplayWidth - paint.measureText(line)) / 2 : mMarginWidth;

            // 朗读中的句子
            int start = Math.max(speechStart, offset);
            int end = Math.min(speechEnd, offset + line.length());
            if (start < end) {
                float left = x + paint.measureText(line, 0, start - offset);
                float right = x + paint.measureText(line, 0, end - offset);
                // The box runs from the line top to the baseline plus the descent.
                canvas.drawRect(left, top, right, top + lineHeight + paint.descent(), mSpeechPaint);
            }

            // Baseline at top plus the line size, as loadPages counted it.
            canvas.drawText(line, x, top + lineHeight, paint);
            offset += line.length();
            top = getNextLineTop(page, i, top);
        }
    }

    /**
     * 当前页的句子，以及每句在页面上的上下边界
     */
    private ContentScopeBean getSpeechScope() {
        // Built lazily, and only for a page shown in full; setCurPage drops it on every page
        // change.
        if (mSpeechScope == null && mStatus == STATUS_FINISH && mCurPage != null) {
            mSpeechScope = createSpeechScope(mCurPage);
        }
        return mSpeechScope;
    }

    /**
     * 把一页的文字拆成句子：段落结束或句末标点(连同其后的引号)处断句
     * The sentences cover the text of the page without gaps, so a sentence's place in the text is
     * the length of the sentences before it.
     */
    private ContentScopeBean createSpeechScope(TxtPage page) {
        ArrayList<float[]> scopes = new ArrayList<>();
        ArrayList<ContentScopeBean.ContentBean> strings = new ArrayList<>();
        StringBuilder sentence = new StringBuilder();
        float sentenceTop = 0;
        float sentenceBottom = 0;
        boolean isEnd = false;

        // Same starting top and line steps as drawLines, so the bounds match the drawn lines.
        float top = mMarginHeight;
        for (int i = 0; i < page.lines.size(); i++) {
            String line = page.lines.get(i);
            float bottom = top + (i < page.titleLines ? mTitleSize : mTextSize);
            // A paragraph start always ends the sentence in progress, even without end
            // punctuation.
            if (i > 0 && isParagraphStart(page, i)) {
                addSentence(scopes, strings, sentence, sentenceTop, sentenceBottom);
                isEnd = false;
            }
            for (int k = 0; k < line.length(); k++) {
                char c = line.charAt(k);
                // After an end mark, further end marks and closing quotes stay with the sentence,
                // and the next other char starts a new one. Example: 他说：“好。”然后 splits into 他说：“好。”
                // and 然后.
                if (isEnd && !isSentenceEnd(c) && !isClosingMark(c)) {
                    addSentence(scopes, strings, sentence, sentenceTop, sentenceBottom);
                    isEnd = false;
                }
                if (sentence.length() == 0) {
                    // A sentence's top is the top of the line it begins on; its bottom is the
                    // bottom of the line it ends on.
                    sentenceTop = top;
                }
                sentence.append(c);
                sentenceBottom = bottom;
                isEnd = isSentenceEnd(c) || (isEnd && isClosingMark(c));
            }
            top = getNextLineTop(page, i, top);
        }
        // The last sentence may lack an end mark; it is kept anyway.
        addSentence(scopes, strings, sentence, sentenceTop, sentenceBottom);

        ContentScopeBean speechScope = new ContentScopeBean();
        speechScope.setScope(scopes);
        speechScope.setStrings(strings);
        return speechScope;
    }

    private static void addSentence(ArrayList<float[]> scopes, ArrayList<ContentScopeBean.ContentBean> strings,
                                    StringBuilder sentence, float top, float bottom) {
        // Nothing to add, e.g. for a page with no lines.
        if (sentence.length() == 0) {
            return;
        }
        ContentScopeBean.ContentBean bean = new ContentScopeBean.ContentBean();
        bean.setContent(sentence.toString());
        bean.setLinePosition(top);
        strings.add(bean);
        scopes.add(new float[]{top, bottom});
        sentence.setLength(0);
    }

    private static boolean isLineStartForbidden(char c) {
        return "，。、：；！？!?,.;:…”’」』）)》".indexOf(c) >= 0;
    }

    private static boolean isSentenceEnd(char c) {
        return "。！？!?；;…".indexOf(c) >= 0;
    }

    private static boolean isClosingMark(char c) {
        // ASCII quotes count as closing marks too.
        return "”’」』）)\"'".indexOf(c) >= 0;
    }

    /**
     * PageView 在屏幕上的纵坐标
     */
    private int getPageViewTop() {
        int[] location = new int[2];
        // Screen coordinates, to match the touch positions passed in.
        mPageView.getLocationOnScreen(location);
        return location[1];
    }

    /*****************************************interface*****************************************/

    public interface OnPageChangeListener {
        /**
         * 作用：章节切换的时候进行回调
         *
         * @param pos:切换章节的序号
         */
        void onChapterChange(int pos);

        /**
         * 作用：请求加载章节内容
         *
         * @param requestChapters:需要下载的章节列表，第一个是要显示的章节
         */
        void requestChapters(List<TxtChapter> requestChapters);

        /**
         * 作用：章节目录加载完成时候回调
         *
         * @param chapters：返回章节目录
         */
        void onCategoryFinish(List<TxtChapter> chapters);

        /**
         * 作用：章节页码数量改变之后的回调。==> 字体大小的调整，或者是否关闭虚拟按钮功能都会改变页面的数量。
         *
         * @param count:页面的数量
         */
        void onPageCountChange(int count);

        /**
         * 作用：当页面改变的时候回调
         *
         * @param pos:当前的页面的序号
         */
        void onPageChange(int pos);

        /**
         * 作用：翻页次数到了显示广告的间隔
         */
        void showAd();

        /**
         * 作用：滚动模式下，把章节分好的页交给列表
         *
         * @param pageList:章节的页面
         * @param isFirst:是否重新填充列表
         */
        void loadMoreContent(List<TxtPage> pageList, boolean isFirst);
    }
}
