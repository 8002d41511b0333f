/*
 * An image view that draws a countdown ring: a full green ring under a white arc that grows as
 * mTimeProgress rises from 0 to 5. countDownTime starts a Timer that adds one each second on a
 * background thread and posts redraws. Once progress passes 5, the timer cancels itself.
 * setStopCountDownTime pauses the counting without cancelling the timer, and setTimeProgress sets
 * the progress directly. onLayout must compute the radius before onDraw draws anything.
 */
package com.obtetro.coloringbynumber.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Timer;
import java.util.TimerTask;

public class RewardHintView extends AppCompatImageView {
    // 倒计时总时长（秒）
    private static final int REWARD_HINT_DISMISS_TIME = 5;

    private Timer timer;
    private TimerTask timerTask;
    // 停止倒计时的标志
    private boolean mIsStopCountDownTime;

    //画笔
    private Paint mTimeProgressPaint;
    // 时间内进度条外接矩形
    private RectF mProgressArcRectF;
    // 时间内进度条环的半径
    private float mTimeProgressRadius;
    // 时间进度条的进度
    private float mTimeProgress;
    /**
     * Stroke width in pixels; onLayout subtracts half of it from the radius so the stroke stays
     * inside the view.
     */
    private float mTimeProgressWidth = 10;
    private int mColor = Color.parseColor("#40A741");// 绿色


    public RewardHintView(Context context) {
        this(context,null);
    }

    public RewardHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTimeProgressPaint = new Paint();
        mTimeProgressPaint.setDither(true);
        mTimeProgressPaint.setAntiAlias(true);
        mTimeProgressPaint.setStrokeWidth(mTimeProgressWidth);
        mTimeProgressPaint.setStyle(Paint.Style.STROKE);

    }

    // 设置停止倒计时
    public void setStopCountDownTime(boolean stopCountDownTime) {
        mIsStopCountDownTime = stopCountDownTime;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Only the width is used. Example: a 100 px wide view gives 50 - 5 = 45, so the
            // stroke's outer edge lands at 50 px from the centre.
            mTimeProgressRadius =( Math.abs(right - left)) / 2f - mTimeProgressWidth / 2;
        }
    }


    /**
     * 设置时间进度并重绘
     *
     * @param progress 时间进度
     */
    public void setTimeProgress(float progress) {
        mTimeProgress = progress;
        invalidate();
    }

    // 开始计时
    public void countDownTime(){
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // 判断是否需要停止
                if (mIsStopCountDownTime){
                    return;
                }
                mTimeProgress ++;
                // Example: the sixth tick raises progress to 6, which is more than 5, so the timer
                // is cancelled without a redraw. onDraw later clamps the value to 5.
                if (mTimeProgress > REWARD_HINT_DISMISS_TIME) {
                    stopCountDownTime();
                }else {
                    postInvalidate();
                }
            }
        };

        // Each call creates a new Timer, and its first tick comes one second after the call.
        timer = new Timer();
        timer.schedule(timerTask, 1000, 1000);
    }

    // 停止倒计时
    public void stopCountDownTime(){
        // The null checks let this run safely even if countDownTime was never called.
        if (timer != null){
            timer.cancel();
        }

        if (timerTask != null){
            timerTask.cancel();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius stays zero until a layout pass reports a change, so nothing is drawn before
        // then.
        if (mTimeProgressRadius == 0) {
            return;
        }

        // The rect is built once, from the first draw's size and radius; later size changes do not
        // rebuild it.
        if (mProgressArcRectF == null) {
            mProgressArcRectF = new RectF(
                    getWidth() / 2f - mTimeProgressRadius,
                    getHeight() / 2f - mTimeProgressRadius,
                    getWidth() / 2f + mTimeProgressRadius,
                    getHeight() / 2f + mTimeProgressRadius);
        }

        //画总的环形
        mTimeProgressPaint.setColor(mColor);
        // A start angle of -90 degrees begins the ring at the top, and the sweep runs clockwise.
        canvas.drawArc(mProgressArcRectF, -90, 360, false, mTimeProgressPaint);

        //画实时的当前的环形
        mTimeProgressPaint.setColor(Color.WHITE);

        if (mTimeProgress > REWARD_HINT_DISMISS_TIME){
            mTimeProgress = REWARD_HINT_DISMISS_TIME;
        }
        // Example: a progress of 2 sweeps 360 × 2 / 5 = 144 degrees.
        canvas.drawArc(mProgressArcRectF, -90, 360 * mTimeProgress / REWARD_HINT_DISMISS_TIME, false, mTimeProgressPaint);
    }



}
