/*
 * Draws an animated save indicator: a circle fades in and drops to the middle of the lower half,
 * widens into a rounded bar with a white track, shows a percentage bar while progress is set, then
 * shrinks back to a circle that fades out and rises. startAnimation chains into
 * startScaleAnimation, and setProgress calls endAnimation once progress reaches 98, which chains
 * into endCircleAnimation. onDraw chooses what to paint from boolean flags that the animator
 * callbacks flip. Every stage shares mBgPaint, mMatrix and the rectangles that onSizeChanged
 * allocates, so the view must be laid out before any animation begins. IAnimationListener reports
 * stage boundaries, and cancleAnimation stops everything and resets the flags and progress.
 */
package com.obtetro.coloringbynumber.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.calvofen.by.number.paint.ly.pixel.art.R;

/**
 * The bar and its text occupy only the lower half of the view's height; the upper half is the
 * space the circle falls through.
 */
public class SavePaintProgressView extends View {

    /**
     * Shared by the circle and the bar background, so animating its alpha for the circle also
     * affects the bar.
     */
    private Paint mBgPaint;
    private Paint mReachedBarPaint;
    private Paint mUnreachedBarPaint;
    /**
     * The percentage text and the finish text use separate paints because endAnimation shrinks
     * mTextCompletePaint's size, which must not change the percentage text.
     */
    private Paint mTextPaint;
    private Paint mTextCompletePaint;

    private String mFinishString;

    /**
     * Set in onSizeChanged. mProgressHeight is half the view height and serves as the bar's top
     * edge and its height, so the rounded ends are half-circles of radius mProgressHeight / 2; for
     * h = 100 it is 50.
     */
    private int mWidth;
    private int mHeight;
    private float mProgressHeight;

    //动画持续时间
    private int   CIRCLE_DURATION                = 500;
    /**
     * Durations in milliseconds: circle fade in and out, bar widening and shrinking together with
     * the white track's growth, the track's start delay, and the shrink of the reached bar at the
     * end.
     */
    private int   RECT_SCALE_DURATION            = 500;
    private int   PROGRESS_BAR_DURATION_DELAY    = 300;
    private int   PROGRESS_BAR_DURATION          = 400;

    /**
     * 背景分为三块：左边扇形、右边扇形和中间矩形
     */
    //背景矩形
    private RectF mBgRect;
    //背景左边扇形
    private RectF mBgArcLeftRect;
    //背景右边扇形
    private RectF mBgArcRightRect;
    //进度条
    //1.已完成部分
    private RectF mReachedRectF              = new RectF(0, 0, 0, 0);
    //2.未完成部分
    private RectF mUnreachedRectF            = new RectF(0, 0, 0, 0);
    //当前进度
    private int   mCurrentProgress           = 0;
    //进度条高度
    private int   mProgressBarHeight         = 5;

    //开始动画标志位
    private boolean startCircleAnimation    = false;
    /**
     * When startCircleAnimation is set, onDraw paints the circle through mMatrix. When
     * startScaleAnimation is set, it paints the bar from the animated rectangles instead.
     */
    private boolean startScaleAnimation     = false;

    /**
     * startProgressAnimation adds the growing white track; endProgressAnimation adds the shrinking
     * reached bar and the finish text.
     */
    private boolean startProgressAnimation  = false;
    private boolean endProgressAnimation    = false;
    /**
     * The steady state that shows the percentage bar; onDraw honours it only while both stage
     * flags are clear.
     */
    private boolean drawProgress            = false;

    /**
     * Kept as fields so cancleAnimation can stop them; each call that builds one replaces the
     * previous instance.
     */
    private ValueAnimator startCircleAnim;
    private ValueAnimator startRectTranslate;
    private ValueAnimator startAnimProgressTranslate;

    private ValueAnimator endAnimRectTranslate;
    private ValueAnimator endAnimProgressTranslate;
    private ValueAnimator endAnimCircleAlpha;

    private IAnimationListener listener;

    /**
     * Holds only a vertical translation, which moves the circle without changing its drawn centre.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * The circle's radius in pixels; it also fixes the start and end bounds of the bar animations.
     */
    private float radius;

    /**
     * Both shorter constructors lead here, so radius is computed before any animation can read it.
     */
    public SavePaintProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = dptopx(10);
        init(context);
    }

    public SavePaintProgressView(Context context) {
        this(context, null);
    }

    public SavePaintProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the paints once; the background, bar and text colours are fixed here and are not read
     * from attributes.
     */
    private void init(Context context) {
        mFinishString = context.getString(R.string.string_finish);
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(Color.parseColor("#88d7ff"));
        mBgPaint.setStyle(Paint.Style.FILL);

        mReachedBarPaint = new Paint();
        mReachedBarPaint.setAntiAlias(true);
        mReachedBarPaint.setColor(Color.parseColor("#1b7cad"));
        mReachedBarPaint.setStyle(Paint.Style.FILL);

        mUnreachedBarPaint = new Paint();
        mUnreachedBarPaint.setAntiAlias(true);
        mUnreachedBarPaint.setColor(Color.parseColor("#ffffff"));
        mUnreachedBarPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#1b7cad"));
        mTextPaint.setTextSize(sptopx(14));
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mTextCompletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextCompletePaint.setColor(Color.parseColor("#1b7cad"));
        mTextCompletePaint.setTextSize(sptopx(14));
        mTextCompletePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn at (mWidth / 2, radius) and moved only by mMatrix. With the full
        // translation of mHeight * 3 / 4 - radius, its centre lands at mHeight * 3 / 4, the middle
        // of the lower half; for h = 100 and radius 20 that is a shift of 55 to a centre of 75.
        if (startCircleAnimation) {
            canvas.setMatrix(mMatrix);
            canvas.drawCircle(mWidth / 2f, radius, radius, mBgPaint);
        }
        if (startScaleAnimation) {
            // The left arc sweeps from 90 to 270 degrees, the left half of its oval, and the right
            // arc from -90 to 90. With the rectangle between them they form a bar with rounded
            // ends.
            canvas.drawArc(mBgArcLeftRect, 90, 180, true, mBgPaint);
            canvas.drawArc(mBgArcRightRect, -90, 180, true, mBgPaint);
            canvas.drawRect(mBgRect, mBgPaint);
            if (startProgressAnimation)
                canvas.drawRect(mUnreachedRectF, mUnreachedBarPaint);
            if (endProgressAnimation) {
                canvas.drawRect(mReachedRectF, mReachedBarPaint);
                // The baseline at mProgressHeight * 1.5 is three quarters of the height, e.g. 75
                // for h = 100.
                canvas.drawText(mFinishString, mWidth / 2f, mProgressHeight + mProgressHeight / 2, mTextCompletePaint);
            }
        }
        if (drawProgress && (!startScaleAnimation && !startCircleAnimation)) {
            canvas.drawArc(mBgArcLeftRect, 90, 180, true, mBgPaint);
            canvas.drawArc(mBgArcRightRect, -90, 180, true, mBgPaint);
            canvas.drawRect(mBgRect, mBgPaint);
            // The bar is recomputed from mCurrentProgress on every draw, so setProgress only needs
            // to invalidate.
            calculateDrawRectF();
            // 已完成部分
            canvas.drawRect(mReachedRectF, mReachedBarPaint);
            // 未完成部分
            canvas.drawRect(mUnreachedRectF, mUnreachedBarPaint);
            canvas.drawText(getProgress() + "%", mWidth / 2f, mProgressHeight + mProgressHeight / 2, mTextPaint);
        }
    }

    /**
     * Resets progress to 0 and stores the listener that every later stage reports to;
     * onAnimationStart fires when the circle animator actually begins.
     */
    public void startAnimation(IAnimationListener l) {
        listener = l;
        startCircleAnimation = true;
        startScaleAnimation = false;
        mCurrentProgress = 0;
        // 圆形渐显并向下平移
        startCircleAnim = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt("alpha", 0, 255),
                PropertyValuesHolder.ofFloat("translate", 0, mHeight / 4f * 3 - radius));
        startCircleAnim.setDuration(CIRCLE_DURATION);

        // Alpha goes from 0 to 255 while the translation goes from 0 to the lower-half centre.
        // Both are written into shared state that onDraw reads.
        startCircleAnim.addUpdateListener(animation -> {
            mBgPaint.setAlpha((Integer) animation.getAnimatedValue("alpha"));

            mMatrix.setTranslate(0f, (Float) animation.getAnimatedValue("translate"));
            invalidate();
        });

        startCircleAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The flags flip before the bar animation starts, so the next frame paints the bar
                // instead of the circle. The bar's start bounds equal the circle's final bounds,
                // so the switch shows no jump.
                startScaleAnimation = true;
                startCircleAnimation = false;
                startScaleAnimation();
            }
        });

        startCircleAnim.start();

    }

    /**
     * Every start value matches the circle's final bounds, centred at (mWidth / 2, mHeight * 3 /
     * 4) with the given radius, and every end value matches the layout from onSizeChanged. For w =
     * 400, h = 100 and radius 20, the left arc oval goes from (180, 55, 220, 95) to (0, 50, 50,
     * 100) while the rectangle widens from zero width to 25..375. It needs the rectangles created
     * in onSizeChanged.
     */
    public void startScaleAnimation() {
        PropertyValuesHolder rectLeft = PropertyValuesHolder.ofFloat("left", mWidth / 2f, mProgressHeight / 2);
        PropertyValuesHolder rectRight = PropertyValuesHolder.ofFloat("right", mWidth / 2f, mWidth - mProgressHeight / 2);
        PropertyValuesHolder rectTop = PropertyValuesHolder.ofFloat("top", mHeight / 4f * 3 - radius, mProgressHeight);
        PropertyValuesHolder rectBottom = PropertyValuesHolder.ofFloat("bottom", mHeight / 4f * 3 + radius, mHeight);

        PropertyValuesHolder arcLeftLeft = PropertyValuesHolder.ofFloat("arcLeftLeft", mWidth / 2f - radius, 0);
        PropertyValuesHolder arcLeftTop = PropertyValuesHolder.ofFloat("arcLeftTop", mHeight / 4f * 3 - radius, mProgressHeight);
        PropertyValuesHolder arcLeftRight = PropertyValuesHolder.ofFloat("arcLeftRight", mWidth / 2f + radius, mProgressHeight);
        PropertyValuesHolder arcLeftBottom = PropertyValuesHolder.ofFloat("arcLeftBottom", mHeight / 4f * 3 + radius, mHeight);

        PropertyValuesHolder arcRightLeft = PropertyValuesHolder.ofFloat("arcRightLeft", mWidth / 2f - radius, mWidth - mProgressHeight);
        PropertyValuesHolder arcRightTop = PropertyValuesHolder.ofFloat("arcRightTop", mHeight / 4f * 3 - radius, mProgressHeight);
        PropertyValuesHolder arcRightRight = PropertyValuesHolder.ofFloat("arcRightRight", mWidth / 2f + radius, mWidth);
        PropertyValuesHolder arcRightBottom = PropertyValuesHolder.ofFloat("arcRightBottom", mHeight / 4f * 3 + radius, mHeight);

        startRectTranslate = ValueAnimator.ofPropertyValuesHolder(
                rectLeft, rectRight, rectTop, rectBottom,
                arcLeftLeft, arcLeftTop, arcLeftRight, arcLeftBottom,
                arcRightLeft, arcRightTop, arcRightRight, arcRightBottom);
        startRectTranslate.setDuration(RECT_SCALE_DURATION);

        startRectTranslate.addUpdateListener(animation -> {
            mBgRect.left = (Float) animation.getAnimatedValue("left");
            mBgRect.top = (Float) animation.getAnimatedValue("top");
            mBgRect.right = (Float) animation.getAnimatedValue("right");
            mBgRect.bottom = (Float) animation.getAnimatedValue("bottom");

            mBgArcLeftRect.left = (Float) animation.getAnimatedValue("arcLeftLeft");
            mBgArcLeftRect.top = (Float) animation.getAnimatedValue("arcLeftTop");
            mBgArcLeftRect.right = (Float) animation.getAnimatedValue("arcLeftRight");
            mBgArcLeftRect.bottom = (Float) animation.getAnimatedValue("arcLeftBottom");

            mBgArcRightRect.left = (Float) animation.getAnimatedValue("arcRightLeft");
            mBgArcRightRect.top = (Float) animation.getAnimatedValue("arcRightTop");
            mBgArcRightRect.right = (Float) animation.getAnimatedValue("arcRightRight");
            mBgArcRightRect.bottom = (Float) animation.getAnimatedValue("arcRightBottom");
            invalidate();
        });

        startRectTranslate.start();

        // The white track grows from the centre to the bar's full span. Its 300 ms delay and equal
        // 500 ms duration make it finish 300 ms after the background, which in the meantime keeps
        // drawing at its final bounds.
        PropertyValuesHolder progressLeft = PropertyValuesHolder.ofFloat("progressLeft", mWidth / 2f, mProgressHeight / 2);
        PropertyValuesHolder progressRight = PropertyValuesHolder.ofFloat("progressRight", mWidth / 2f, mWidth - mProgressHeight / 2);
        startAnimProgressTranslate = ValueAnimator.ofPropertyValuesHolder(progressLeft, progressRight);
        startAnimProgressTranslate.setDuration(RECT_SCALE_DURATION);
        startAnimProgressTranslate.setStartDelay(PROGRESS_BAR_DURATION_DELAY);

        startAnimProgressTranslate.addUpdateListener(animation -> {
            mUnreachedRectF.left = (Float) animation.getAnimatedValue("progressLeft");
            // The track's centre line is at mProgressHeight * 7 / 4, seven eighths of the height,
            // and it is mProgressBarHeight pixels thick; for h = 100 it spans 85 to 90.
            mUnreachedRectF.top = mProgressHeight / 4 * 7 - mProgressBarHeight / 2f;
            mUnreachedRectF.right = (Float) animation.getAnimatedValue("progressRight");
            mUnreachedRectF.bottom = mProgressHeight / 4 * 7 + mProgressBarHeight / 2f;
            invalidate();
        });

        startAnimProgressTranslate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Set only when the delayed animator really starts, so no track is drawn during
                // the delay.
                startProgressAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e("XXX", "ONAnimationEnd");
                // Clearing both stage flags and setting drawProgress hands drawing to the steady
                // percentage branch in onDraw. The listener then learns that setProgress calls
                // will be shown.
                startScaleAnimation = false;
                startCircleAnimation = false;
                startProgressAnimation = false;
                drawProgress = true;
                invalidate();
                if (listener != null) {
                    listener.onAnimationSuccess();
                }
            }
        });
        startAnimProgressTranslate.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // For example, a 100 px high view gives mProgressHeight 50, so the bar fills y 50..100
        // with rounded ends of radius 25.
        mProgressHeight = h / 2f;
        // The rectangles are created only on the first size change. Later calls leave them alone,
        // and the animations rewrite their bounds.
        if (mBgArcLeftRect == null) {
            mBgArcLeftRect = new RectF(0, mProgressHeight, mProgressHeight, mHeight);
        }
        if (mBgArcRightRect == null) {
            mBgArcRightRect = new RectF(w - mProgressHeight, mProgressHeight, w, mHeight);
        }
        if (mBgRect == null) {
            mBgRect = new RectF(mProgressHeight / 2, mProgressHeight, w - mProgressHeight / 2, mHeight);
        }

    }

    /**
     * 计算进度条的各部分信息
     */
    private void calculateDrawRectF() {
        // 已完成部分右边的位置，根据当前的进度计算
        mReachedRectF.left = mProgressHeight / 2;
        mReachedRectF.top =  mProgressHeight / 4 * 7 - mProgressBarHeight / 2f;
        // The usable span is mWidth - mProgressHeight, offset by the half-circle end. For w = 400
        // and mProgressHeight = 50, 40% gives 350 / 100 * 40 + 25 = 165, 0% gives 25 and 100%
        // gives 375, the track's right edge.
        mReachedRectF.right = (mWidth - mProgressHeight) / 100f * getProgress() + mProgressHeight / 2;
        mReachedRectF.bottom = mProgressHeight / 4 * 3 + mProgressBarHeight / 2f + mProgressHeight;
        // 未完成部分左边的位置，紧接已完成部分右边
        mUnreachedRectF.left = mReachedRectF.right;
        mUnreachedRectF.top = mProgressHeight / 4 * 3 - mProgressBarHeight / 2f + mProgressHeight;
        mUnreachedRectF.right = mWidth - mProgressHeight / 2;
        mUnreachedRectF.bottom = mProgressHeight / 4 * 7 + mProgressBarHeight / 2f;
    }

    public int getProgress() {
        return mCurrentProgress;
    }

    /**
     * 设置进度条的进度
     */
    public void setProgress(int progress) {
        // The old value is kept so the threshold check below can detect the crossing.
        int previousProgress = mCurrentProgress;
        // A value outside 0..100 is ignored entirely: no state change, no redraw and no end
        // animation.
        if (progress <= 100 && progress >= 0) {
            mCurrentProgress = progress;
            invalidate();
        } else {
            return;
        }
        // endAnimation starts only when an accepted value first reaches 98 or more, so later
        // calls in that range do not start it again.
        if (progress >= 98 && previousProgress < 98) {
            endAnimation();
        }
    }

    /**
     * The result is truncated to int, so 10 dp at density 2.75 gives 27 rather than 27.5.
     */
    private int dptopx(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    private int sptopx(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, getResources().getDisplayMetrics());
    }

    /**
     * Runs startScaleAnimation's bar animation in reverse, shrinking the bar back to the circle's
     * bounds, and then chains into endCircleAnimation. Setting startScaleAnimation already stops
     * the percentage branch in onDraw before drawProgress is cleared. It needs the rectangles from
     * onSizeChanged.
     */
    public void endAnimation() {
        startCircleAnimation = false;
        startScaleAnimation = true;
        //rect 的四个点
        PropertyValuesHolder rectLeft = PropertyValuesHolder.ofFloat("left", mProgressHeight / 2, mWidth / 2f);
        PropertyValuesHolder rectRight = PropertyValuesHolder.ofFloat("right", mWidth - mProgressHeight / 2, mWidth / 2f);
        PropertyValuesHolder rectTop = PropertyValuesHolder.ofFloat("top", mProgressHeight, mHeight / 4f * 3 - radius);
        PropertyValuesHolder rectBottom = PropertyValuesHolder.ofFloat("bottom", mHeight, mHeight / 4f * 3 + radius);

        //左半圆 四个点
        PropertyValuesHolder arcLeftLeft = PropertyValuesHolder.ofFloat("arcLeftLeft", 0, mWidth / 2f - radius);
        PropertyValuesHolder arcLeftTop = PropertyValuesHolder.ofFloat("arcLeftTop", mProgressHeight, mHeight / 4f * 3 - radius);
        PropertyValuesHolder arcLeftRight = PropertyValuesHolder.ofFloat("arcLeftRight", mProgressHeight, mWidth / 2f + radius);
        PropertyValuesHolder arcLeftBottom = PropertyValuesHolder.ofFloat("arcLeftBottom", mHeight, mHeight / 4f * 3 + radius);

        //右半圆 四个点
        PropertyValuesHolder arcRightLeft = PropertyValuesHolder.ofFloat("arcRightLeft", mWidth - mProgressHeight, mWidth / 2f - radius);
        PropertyValuesHolder arcRightTop = PropertyValuesHolder.ofFloat("arcRightTop", mProgressHeight, mHeight / 4f * 3 - radius);
        PropertyValuesHolder arcRightRight = PropertyValuesHolder.ofFloat("arcRightRight", mWidth, mWidth / 2f + radius);
        PropertyValuesHolder arcRightBottom = PropertyValuesHolder.ofFloat("arcRightBottom", mHeight, mHeight / 4f * 3 + radius);

        endAnimRectTranslate = ValueAnimator.ofPropertyValuesHolder(
                rectLeft, rectRight, rectTop, rectBottom,
                arcLeftLeft, arcLeftTop, arcLeftRight, arcLeftBottom,
                arcRightLeft, arcRightTop, arcRightRight, arcRightBottom);

        endAnimRectTranslate.setDuration(RECT_SCALE_DURATION);

        endAnimRectTranslate.addUpdateListener(animation -> {
            mBgRect.left = (Float) animation.getAnimatedValue("left");
            mBgRect.top = (Float) animation.getAnimatedValue("top");
            mBgRect.right = (Float) animation.getAnimatedValue("right");
            mBgRect.bottom = (Float) animation.getAnimatedValue("bottom");

            mBgArcLeftRect.left = (Float) animation.getAnimatedValue("arcLeftLeft");
            mBgArcLeftRect.top = (Float) animation.getAnimatedValue("arcLeftTop");
            mBgArcLeftRect.right = (Float) animation.getAnimatedValue("arcLeftRight");
            mBgArcLeftRect.bottom = (Float) animation.getAnimatedValue("arcLeftBottom");

            mBgArcRightRect.left = (Float) animation.getAnimatedValue("arcRightLeft");
            mBgArcRightRect.top = (Float) animation.getAnimatedValue("arcRightTop");
            mBgArcRightRect.right = (Float) animation.getAnimatedValue("arcRightRight");
            mBgArcRightRect.bottom = (Float) animation.getAnimatedValue("arcRightBottom");
            invalidate();
        });

        endAnimRectTranslate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                endCircleAnimation();
            }
        });

        endAnimRectTranslate.start();

        // The reached bar shrinks from the full span to the centre while the finish text shrinks
        // from 14 sp to 0. At 400 ms this finishes 100 ms before the 500 ms background shrink.
        PropertyValuesHolder progressLeft = PropertyValuesHolder.ofFloat("progressLeft", mProgressHeight / 2, mWidth / 2f);
        PropertyValuesHolder progressRight = PropertyValuesHolder.ofFloat("progressRight", mWidth - mProgressHeight / 2, mWidth / 2f);
        PropertyValuesHolder textSize = PropertyValuesHolder.ofFloat("textSize", sptopx(14), 0);
        endAnimProgressTranslate = ValueAnimator.ofPropertyValuesHolder(progressLeft, progressRight,textSize);
        endAnimProgressTranslate.setDuration(PROGRESS_BAR_DURATION);

        endAnimProgressTranslate.addUpdateListener(animation -> {
            mReachedRectF.left = (Float) animation.getAnimatedValue("progressLeft");
            mReachedRectF.top = mProgressHeight / 4 * 7 - mProgressBarHeight / 2f;
            mReachedRectF.right = (Float) animation.getAnimatedValue("progressRight");
            mReachedRectF.bottom = mProgressHeight / 4 * 7 + mProgressBarHeight / 2f;
            mTextCompletePaint.setTextSize((Float) animation.getAnimatedValue("textSize"));
            invalidate();
        });

        endAnimProgressTranslate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // endProgressAnimation makes onDraw paint the reached bar and the finish text
                // inside the bar branch, which replaces the percentage display.
                startProgressAnimation = false;
                endProgressAnimation = true;
                drawProgress = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // From here only the background keeps shrinking, for its remaining 100 ms, with no
                // bar or text on it.
                startProgressAnimation = false;
                endProgressAnimation = false;
            }
        });

        endAnimProgressTranslate.start();
    }

    /**
     * Mirrors the fade-in: alpha goes from 255 to 0 and the translation returns to 0, so the
     * circle rises to the top while it disappears. onCircleEnd is sent when the fade-out begins,
     * and onAnimationEnd when it has finished.
     */
    private void endCircleAnimation() {
        endAnimCircleAlpha = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt("alpha", 255, 0),
                PropertyValuesHolder.ofFloat("translate", mHeight / 4f * 3 - radius, 0));

        endAnimCircleAlpha.setDuration(CIRCLE_DURATION);

        endAnimCircleAlpha.addUpdateListener(animation -> {
            mBgPaint.setAlpha((Integer) animation.getAnimatedValue("alpha"));
            mMatrix.setTranslate(0f, (Float) animation.getAnimatedValue("translate"));
            invalidate();
        });

        endAnimCircleAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // These flags switch onDraw from the shrunken bar to the circle in the same frame,
                // and its bounds match, so the change is not visible.
                startCircleAnimation = true;
                startScaleAnimation = false;
                startProgressAnimation = false;
                if (listener != null) {
                    listener.onCircleEnd();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        endAnimCircleAlpha.start();
    }

    /**
     * The listener is cleared and each animator's listeners are removed before cancel. Cancelling
     * an animator also reports its end, which would otherwise start the next stage or notify the
     * caller.
     */
    public void cancleAnimation() {
        listener = null;
        if (startCircleAnim != null) {
            startCircleAnim.removeAllListeners();
            startCircleAnim.cancel();
        }
        if (startRectTranslate != null) {
            startRectTranslate.removeAllListeners();
            startRectTranslate.cancel();
        }
        if (startAnimProgressTranslate != null) {
            startAnimProgressTranslate.removeAllListeners();
            startAnimProgressTranslate.cancel();
        }
        if (endAnimRectTranslate != null) {
            endAnimRectTranslate.removeAllListeners();
            endAnimRectTranslate.cancel();
        }
        if (endAnimProgressTranslate != null) {
            endAnimProgressTranslate.removeAllListeners();
            endAnimProgressTranslate.cancel();
        }
        if (endAnimCircleAlpha != null) {
            endAnimCircleAlpha.removeAllListeners();
            endAnimCircleAlpha.cancel();
        }
        // Clearing every flag and the progress means the next onDraw paints nothing until
        // startAnimation runs again.
        startCircleAnimation = false;
        startScaleAnimation = false;
        startProgressAnimation = false;
        endProgressAnimation = false;
        drawProgress = false;
        mCurrentProgress = 0;
        invalidate();
    }

    /**
     * onAnimationStart fires when the circle starts falling, onAnimationSuccess when the track is
     * complete and progress is shown, onCircleEnd when the final fade-out begins, and
     * onAnimationEnd when it is over.
     */
    public interface IAnimationListener {
        void onAnimationStart();

        void onAnimationSuccess();

        void onCircleEnd();

        void onAnimationEnd();
    }
}
