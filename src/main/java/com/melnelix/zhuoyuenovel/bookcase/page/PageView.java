/*
 * Displays the page bitmap that PageLoader draws and animates page turns between two full-size
 * bitmaps. A turn is asked of the loader with prepareTurn, which receives the spare bitmap; on
 * success swapBitmap makes that bitmap current and commitTurn follows, while a cancelled drag
 * calls cancelTurn instead. mOffset, set by the finger in dragTo or by the Scroller in
 * computeScroll, is the only input onDraw uses to place the two bitmaps. finishAnim runs before
 * any new turn, resize or mode change, so a half-done drag is cancelled and the scroller stopped.
 */
package com.melnelix.zhuoyuenovel.bookcase.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.melnelix.zhuoyuenovel.bookcase.event.LineProgressEvent;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean;
import com.melnelix.zhuoyuenovel.bookcase.page.util.ScreenUtils;
import com.melnelix.zhuoyuenovel.bookcase.page.voice.SpeechUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 绘制页面显示内容的类
 * It shows the page PageLoader drew and animates a page turn by the offset of the finger or of
 * a scroller: COVER and SIMULATION slide the upper page over the other, SLIDE moves both pages,
 * NONE changes the page at once. SCROLL mode is shown by ReadActivity's list; while this view is
 * shown in that mode (listening, auto-read) it turns pages like NONE.
 * A tap in the centre opens the menu, a tap on the left or right half turns the page. While
 * listening, a tap opens the listening settings and a drag moves the listening line.
 */
public class PageView extends View {
    // 翻过一整页的动画时长
    private static final int ANIM_DURATION = 400;
    // 翻页阴影的宽度，dp
    private static final int SHADOW_WIDTH = 20;

    /**
     * Zero until the first onSizeChanged; getPageLoader tests these to know whether the loader can
     * be sized yet.
     */
    private int mViewWidth = 0; // 当前View的宽
    private int mViewHeight = 0; // 当前View的高

    /**
     * Position of ACTION_DOWN; dragTo measures the offset from mStartX, so a drag 120 px to the
     * left toward the next page gives mOffset 120.
     */
    private int mStartX = 0;
    private int mStartY = 0;
    /**
     * X of the previous move event, compared in dragTo to find the direction of the latest
     * movement.
     */
    private int mLastX = 0;
    private boolean isMove = false;
    // 是否允许点击
    private boolean canTouch = true;
    // 松手时是否取消翻页
    private boolean isCancel = false;
    // 是否正在拖动翻页
    private boolean isDragging = false;
    // 拖动的方向上没有页
    private boolean isDragRefused = false;
    // 唤醒菜单的区域
    private RectF mCenterRect = null;
    /**
     * Distance in px a finger must travel before a touch counts as a move rather than a tap.
     */
    private int mTouchSlop;
    /**
     * True only after onSizeChanged got a positive width and height and created the bitmaps.
     */
    private boolean isPrepare;

    // 翻页动画
    private PageMode mPageMode = PageMode.SIMULATION;
    /**
     * The linear interpolator makes the offset grow evenly over time, which matches the
     * proportional timing of getDuration.
     */
    private Scroller mScroller;
    /**
     * While true, onDraw composes mFromBitmap and mToBitmap instead of drawing mCurBitmap alone.
     */
    private boolean isRunning = false;
    private boolean isAnimNext = false;
    /**
     * Distance in px the moving page has travelled, from 0 to mViewWidth; onDraw clamps it again.
     */
    private int mOffset = 0;
    /**
     * Page leaving the screen and page coming in; they point at mCurBitmap and mNextBitmap, set by
     * dragTo or swapBitmap.
     */
    private Bitmap mFromBitmap;
    private Bitmap mToBitmap;
    private GradientDrawable mShadowDrawable;

    // 当前页和翻页时的另一页
    private Bitmap mCurBitmap;
    /**
     * Spare bitmap handed to prepareTurn and swapped with mCurBitmap on a committed turn, so the
     * pair is allocated again only on resize.
     */
    private Bitmap mNextBitmap;

    // 点击监听
    private TouchListener mTouchListener;
    // 内容加载器
    private PageLoader mPageLoader;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context, new LinearInterpolator());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mShadowDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0x66000000, 0x00000000});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        if (w <= 0 || h <= 0) {
            isPrepare = false;
            return;
        }
        // A running turn is ended before the bitmaps are replaced, because mFromBitmap and
        // mToBitmap still point at the old ones.
        finishAnim();
        isPrepare = true;
        // RGB_565 has no alpha channel and uses half the memory of ARGB_8888; both bitmaps match
        // the view size, so they are drawn at 0,0 without scaling.
        mCurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        mNextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        // Middle third on both axes: on a 1080x1920 view the menu area is x 360 to 720, y 640 to
        // 1280.
        mCenterRect = new RectF(w / 3f, h / 3f, w * 2 / 3f, h * 2 / 3f);

        // A loader created before the view had a size is sized here instead of in getPageLoader.
        if (mPageLoader != null) {
            mPageLoader.prepareDisplay(w, h);
        }
    }

    /**
     * 获取 PageLoader
     */
    public PageLoader getPageLoader(CollBookBean collBook) {
        // 判是否已经存在
        if (mPageLoader != null) {
            // Only one loader per view; a later call with another book still returns the first
            // loader.
            return mPageLoader;
        }
        // The loader is sized here only when a size is already known; otherwise onSizeChanged does
        // it later.
        mPageLoader = new NetPageLoader(this, collBook);
        // 判断是否 PageView 已经初始化完成
        if (mViewWidth != 0 || mViewHeight != 0) {
            // 初始化 PageLoader 的屏幕大小
            mPageLoader.prepareDisplay(mViewWidth, mViewHeight);
        }
        return mPageLoader;
    }

    public void setTouchListener(TouchListener mTouchListener) {
        this.mTouchListener = mTouchListener;
    }

    /**
     * PageView 是否有了大小，可以排版
     */
    boolean isPrepare() {
        return isPrepare;
    }

    void setPageMode(PageMode pageMode) {
        // Changing the mode mid-animation would draw the old offset with the new layout, so the
        // animation is ended first.
        finishAnim();
        mPageMode = pageMode;
        invalidate();
    }

    /**
     * 重画当前页
     */
    void drawCurPage() {
        // Before the first layout the bitmaps do not exist, so the call is ignored.
        if (!isPrepare || mPageLoader == null) {
            return;
        }
        mPageLoader.drawPage(mCurBitmap);
        invalidate();
    }

    /**
     * 不经触摸翻一页
     *
     * @return 没有可翻到的页时为 false
     */
    boolean autoTurnPage(boolean next) {
        if (mPageLoader == null || !isPrepare) {
            return false;
        }
        // A drag in progress is cancelled through the loader before a new turn is prepared.
        finishAnim();
        if (!mPageLoader.prepareTurn(next, mNextBitmap)) {
            return false;
        }
        // The loader was given mNextBitmap for the target page; swapping makes it current and
        // leaves the old page as mFromBitmap for the animation.
        swapBitmap();
        mPageLoader.commitTurn();
        if (isAnimated()) {
            isAnimNext = next;
            isRunning = true;
            mOffset = 0;
            // The offset runs from 0 to the full width over ANIM_DURATION ms; in NONE or SCROLL
            // mode no scroll starts and the new page simply shows on the next draw.
            mScroller.startScroll(0, 0, mViewWidth, 0, ANIM_DURATION);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCurBitmap == null) {
            return;
        }
        if (!isRunning || mFromBitmap == null || mToBitmap == null) {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
            return;
        }
        // Clamping keeps an overshooting drag or scroller from pushing a page past either edge.
        int offset = Math.max(0, Math.min(mOffset, mViewWidth));
        if (mPageMode == PageMode.SLIDE) {
            // 两页一起移动
            if (isAnimNext) {
                // Example: width 1080, offset 300, going forward: the old page is drawn at x -300
                // and the new one at 780, edge to edge.
                canvas.drawBitmap(mFromBitmap, -offset, 0, null);
                canvas.drawBitmap(mToBitmap, mViewWidth - offset, 0, null);
            } else {
                canvas.drawBitmap(mFromBitmap, offset, 0, null);
                canvas.drawBitmap(mToBitmap, offset - mViewWidth, 0, null);
            }
        } else {
            // 上面的一页滑开或滑入
            if (isAnimNext) {
                // The incoming page lies still underneath while the old page slides left off it,
                // with the shadow along its right edge.
                canvas.drawBitmap(mToBitmap, 0, 0, null);
                canvas.drawBitmap(mFromBitmap, -offset, 0, null);
                drawShadow(canvas, mViewWidth - offset);
            } else {
                // Going back, the previous page slides in from the left over the old one, its
                // right edge at offset.
                canvas.drawBitmap(mFromBitmap, 0, 0, null);
                canvas.drawBitmap(mToBitmap, offset - mViewWidth, 0, null);
                drawShadow(canvas, offset);
            }
        }
    }

    /**
     * 上面一页右边缘的阴影
     */
    private void drawShadow(Canvas canvas, int edge) {
        // The shadow is a strip SHADOW_WIDTH dp wide, starting at the edge and lying to the right
        // of the moving page.
        mShadowDrawable.setBounds(edge, 0, edge + ScreenUtils.dpToPx(SHADOW_WIDTH), mViewHeight);
        mShadowDrawable.draw(canvas);
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing; it copies the scroller's x into mOffset and
        // stops composing once the scroller finishes, after which onDraw shows mCurBitmap alone.
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrX();
            if (mScroller.isFinished()) {
                isRunning = false;
            }
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is always consumed, even before the loader exists, so the view keeps receiving
        // the rest of the gesture.
        super.onTouchEvent(event);
        if (mPageLoader == null || !isPrepare) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                mLastX = x;
                isMove = false;
                isCancel = false;
                isDragRefused = false;
                // Asked once per gesture; a false reply makes MOVE and UP ignored until the next
                // DOWN and leaves a running animation alone.
                canTouch = mTouchListener == null || mTouchListener.onTouch();
                if (canTouch) {
                    finishAnim();
                }
                mPageLoader.resetSpecified();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canTouch) {
                    break;
                }
                // 判断是否大于最小滑动值。
                if (!isMove) {
                    // Once either axis passes the slop, the gesture stays a move until the next
                    // DOWN.
                    isMove = Math.abs(mStartX - x) > mTouchSlop || Math.abs(mStartY - y) > mTouchSlop;
                }
                if (!isMove) {
                    break;
                }
                // 听书时拖动定位线
                if (SpeechUtil.INSTANCE.isRead()) {
                    // While listening, drags report the raw screen Y to the listening line and
                    // never turn pages.
                    EventBus.getDefault().post(new LineProgressEvent((int) event.getRawY(), MotionEvent.ACTION_MOVE));
                    break;
                }
                if (isAnimated()) {
                    dragTo(x);
                }
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!canTouch) {
                    break;
                }
                if (!isMove) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Only ACTION_UP counts as a tap; a cancelled touch without movement does
                        // nothing.
                        onClickPage(x, y);
                    }
                    break;
                }
                if (SpeechUtil.INSTANCE.isRead()) {
                    EventBus.getDefault().post(new LineProgressEvent((int) event.getRawY(), event.getAction()));
                    break;
                }
                if (isDragging) {
                    releaseDrag(event.getAction() == MotionEvent.ACTION_CANCEL);
                } else if (!isAnimated() && event.getAction() == MotionEvent.ACTION_UP && x != mStartX) {
                    turnByTouch(x < mStartX);
                }
                break;
        }
        return true;
    }

    /**
     * 点击：中间唤出菜单，左半边上一页，右半边下一页
     */
    private void onClickPage(int x, int y) {
        // While listening, every tap goes to the centre handler, so taps never turn pages.
        if (SpeechUtil.INSTANCE.isRead() || mCenterRect.contains(x, y)) {
            if (mTouchListener != null) {
                mTouchListener.center();
            }
            return;
        }
        // Example: on a 1080 px wide view a tap at x 540 or more turns forward, below 540 back.
        turnByTouch(x >= mViewWidth / 2);
    }

    private void turnByTouch(boolean next) {
        // The listener hears of a turn only when the loader had a page to turn to.
        if (autoTurnPage(next) && mTouchListener != null) {
            if (next) {
                mTouchListener.nextPage();
            } else {
                mTouchListener.prePage();
            }
        }
    }

    /**
     * 手指拖动翻页：第一次移动时按方向准备要翻到的页
     */
    private void dragTo(int x) {
        if (!isDragging) {
            // Once a direction was refused, the rest of the gesture does nothing, so dragging
            // toward a missing page leaves the view still.
            if (isDragRefused || x == mStartX) {
                return;
            }
            // The direction is fixed by the first move away from mStartX and kept for the whole
            // drag, even if the finger later crosses back.
            boolean next = x < mStartX;
            if (!mPageLoader.prepareTurn(next, mNextBitmap)) {
                isDragRefused = true;
                return;
            }
            isDragging = true;
            isAnimNext = next;
            mFromBitmap = mCurBitmap;
            mToBitmap = mNextBitmap;
            isRunning = true;
        }
        if (x != mLastX) {
            // 最后一次移动与翻页方向相反时，松手取消翻页
            isCancel = isAnimNext ? x > mLastX : x < mLastX;
        }
        // A finger moved back past the start gives a negative distance, clamped to 0.
        mOffset = Math.max(0, Math.min(isAnimNext ? mStartX - x : x - mStartX, mViewWidth));
        invalidate();
    }

    /**
     * 松手：完成或取消翻页，动画走完余下的距离
     */
    private void releaseDrag(boolean cancel) {
        isDragging = false;
        if (isCancel || cancel) {
            mPageLoader.cancelTurn();
            // Scrolls back from the current offset to 0 in proportional time: offset 270 on a 1080
            // px view takes 100 ms.
            mScroller.startScroll(mOffset, 0, -mOffset, 0, getDuration(mOffset));
            if (mTouchListener != null) {
                mTouchListener.cancel();
            }
        } else {
            // Swapping keeps the from and to roles dragTo set, and the scroller then carries the
            // offset on to the full width.
            swapBitmap();
            mPageLoader.commitTurn();
            mScroller.startScroll(mOffset, 0, mViewWidth - mOffset, 0, getDuration(mViewWidth - mOffset));
            if (mTouchListener != null) {
                if (isAnimNext) {
                    mTouchListener.nextPage();
                } else {
                    mTouchListener.prePage();
                }
            }
        }
        invalidate();
    }

    private int getDuration(int distance) {
        if (mViewWidth <= 0) {
            return 0;
        }
        // Integer arithmetic: the full width takes ANIM_DURATION, half the width 200 ms.
        return ANIM_DURATION * Math.abs(distance) / mViewWidth;
    }

    /**
     * 要翻到的页成为当前页，原来的页在动画中移开
     */
    private void swapBitmap() {
        Bitmap bitmap = mCurBitmap;
        mCurBitmap = mNextBitmap;
        mNextBitmap = bitmap;
        mFromBitmap = mNextBitmap;
        mToBitmap = mCurBitmap;
    }

    /**
     * 结束正在进行的动画，未完成的拖动取消翻页
     */
    private void finishAnim() {
        // A drag stopped before release is undone through cancelTurn, because its prepared page
        // was never committed.
        if (isDragging) {
            isDragging = false;
            mPageLoader.cancelTurn();
        }
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // Clearing isRunning makes the next draw show only mCurBitmap.
        isRunning = false;
    }

    private boolean isAnimated() {
        // NONE and SCROLL change the page with no animation and no drag.
        return mPageMode == PageMode.SIMULATION || mPageMode == PageMode.COVER || mPageMode == PageMode.SLIDE;
    }

    /**
     * Callbacks to the host screen; nextPage, prePage and cancel are called after the loader's
     * commit or cancel.
     */
    public interface TouchListener {
        /**
         * 按下时调用，返回 false 时不处理这次触摸
         */
        boolean onTouch();

        /**
         * 点击页面中间
         */
        void center();

        /**
         * 翻到了上一页
         */
        void prePage();

        /**
         * 翻到了下一页
         */
        void nextPage();

        /**
         * 取消了翻页
         */
        void cancel();
    }
}
