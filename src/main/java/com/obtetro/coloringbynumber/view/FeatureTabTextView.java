/*
 * A text view that can run an endless linear ValueAnimator, which writes an offset into mDx and
 * asks for a redraw on every frame. showAnimation replaces any running animator with a new one.
 * stopAnimation ends the animator, clears the gradient fields and resets the text to white.
 * setTitleTextColor switches back to a plain color. Drawing and sizing are left to the base class.
 */
package com.obtetro.coloringbynumber.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 特性tab 动画文字
 */
public class FeatureTabTextView extends AppCompatTextView {

    /**
     * showAnimation cancels the previous instance before assigning a new one, so only one animator
     * drives mDx at a time.
     */
    private ValueAnimator animator;
    private Paint mPaint;
    private Matrix mGradientMatrix;
    /**
     * Written by the update listener on every frame, ranging from 0 up to twice mViewWidth.
     */
    private int mDx;
    private LinearGradient mLinearGradient;
    private int mViewWidth = 0;
    private boolean showAnimation = false;


    public FeatureTabTextView(Context context) {
        super(context, null);

    }

    public FeatureTabTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeatureTabTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }


    // 设置成普通颜色
    public void setTitleTextColor(int color) {
        // The shader and flag are reset only when a paint exists, but the plain color is applied
        // in every case.
        if (mPaint != null) {
            showAnimation = false;
            mPaint.setShader(null);
        }

        setTextColor(color);

    }

    public void showAnimation() {
        showAnimation = true;
        if (animator != null) {
            // Listeners are detached before cancelling so that a stale animator cannot keep
            // overwriting mDx.
            animator.removeAllUpdateListeners();
            animator.cancel();
        }

        //设置从0移动到2倍宽度的动画
        animator = ValueAnimator.ofInt(0, mViewWidth * 2);
        animator.addUpdateListener(animation -> {
            mDx = (int) animation.getAnimatedValue();
            // postInvalidate is used because it may be called from any thread.
            postInvalidate();

        });
        //重复
        animator.setRepeatMode(ValueAnimator.RESTART);
        // 无限循环
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(2000);
        animator.start();

    }


    public void stopAnimation() {
        showAnimation = false;
        mLinearGradient = null;
        mGradientMatrix = null;
        if (mPaint != null) {
            mPaint.setShader(null);
            // The text goes back to white only on the branch where a paint exists.
            setTextColor(Color.parseColor("#ffffff"));
        }

        if (animator != null) {
            animator.removeAllUpdateListeners();
            // end() jumps to the final value, but the listeners were already removed, so mDx is
            // not updated to that value.
            animator.end();
            clearAnimation();
            invalidate();
        }

    }

}
