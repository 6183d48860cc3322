// Stand-in for GifView (com.cunoraz.gifview.library), which no registry serves: a View that shows a GIF resource, animated where the platform decodes it.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays the resource given to setGifResource in a loop, scaled to fit the view and centred. When
 * the platform cannot decode the frames (Movie gives null), the resource's drawable is drawn
 * still instead.
 */
@SuppressWarnings("deprecation")
public class GifView extends View {
    private Movie mMovie;
    private Drawable mDrawable;
    private long mMovieStart;

    /**
     * XML attributes only reach View here, while the library's GifView also reads its GIF resource
     * from them, so in this stub the GIF must be set through setGifResource.
     */
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        Movie movie;
        try (InputStream input = getResources().openRawResource(resId)) {
            movie = Movie.decodeStream(input);
        } catch (IOException e) {
            movie = null;
        }
        if (movie != null && movie.width() > 0 && movie.height() > 0) {
            mMovie = movie;
            mDrawable = null;
            mMovieStart = 0;
            // Movie draws through the software pipeline only.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        } else {
            mMovie = null;
            mDrawable = getContext().getDrawable(resId);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mMovie != null) {
            width = mMovie.width();
            height = mMovie.height();
        } else if (mDrawable != null) {
            width = Math.max(mDrawable.getIntrinsicWidth(), 0);
            height = Math.max(mDrawable.getIntrinsicHeight(), 0);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        if (mMovie != null) {
            long now = SystemClock.uptimeMillis();
            if (mMovieStart == 0) {
                mMovieStart = now;
            }
            int duration = mMovie.duration();
            mMovie.setTime(duration > 0 ? (int) ((now - mMovieStart) % duration) : 0);
            float scale = Math.min((float) availableWidth / mMovie.width(), (float) availableHeight / mMovie.height());
            int save = canvas.save();
            canvas.translate(getPaddingLeft() + (availableWidth - mMovie.width() * scale) / 2f,
                    getPaddingTop() + (availableHeight - mMovie.height() * scale) / 2f);
            canvas.scale(scale, scale);
            mMovie.draw(canvas, 0, 0);
            canvas.restoreToCount(save);
            if (duration > 0 && getVisibility() == VISIBLE) {
                postInvalidateOnAnimation();
            }
        } else if (mDrawable != null) {
            int drawableWidth = mDrawable.getIntrinsicWidth();
            int drawableHeight = mDrawable.getIntrinsicHeight();
            int left = getPaddingLeft();
            int top = getPaddingTop();
            if (drawableWidth > 0 && drawableHeight > 0) {
                float scale = Math.min((float) availableWidth / drawableWidth, (float) availableHeight / drawableHeight);
                int width = Math.round(drawableWidth * scale);
                int height = Math.round(drawableHeight * scale);
                left += (availableWidth - width) / 2;
                top += (availableHeight - height) / 2;
                mDrawable.setBounds(left, top, left + width, top + height);
            } else {
                mDrawable.setBounds(left, top, left + availableWidth, top + availableHeight);
            }
            mDrawable.draw(canvas);
        }
    }
}
