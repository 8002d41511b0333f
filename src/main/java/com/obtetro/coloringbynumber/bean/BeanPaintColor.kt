/*
 * Wraps one paintable color and animates its color ball's scale between 0.82 and 1.0. Selecting or
 * deselecting first cancels the opposite animator, then animates curScale toward its target or, if
 * it is already there, only notifies the listener. Each frame reports a 0–1 progress and requests
 * a redraw, and each animator field is cleared when its animation ends.
 */
package com.obtetro.coloringbynumber.bean

import android.animation.ValueAnimator
import android.graphics.Color
import com.obtetro.coloringbynumber.appInterface.IPaintColorListener
import com.obtetro.coloringbynumber.svg.SvgColorInfo
import com.obtetro.coloringbynumber.tools.colorBallAnim
import com.tools.color.layout.info.data.ColorInformation

/**
 * @Description: 用于填涂的数字
 */

data class BeanPaintColor(val mSvgColorItem: SvgColorInfo? = null, val mBlockColorItem: ColorInformation? = null, var finishPainted: Boolean = false, var curScale: Float = 0.0f) {

    companion object {
        private const val MIN_SCALE = 0.82f//最小缩放
        private const val MAX_SCALE = 1.0f//最大缩放
    }

    /**
     * 选中动画
     */
    private var mSelectedColorBallAnim: ValueAnimator? = null

    /**
     * 未选中动画
     */
    private var mUnSelectedColorBallAnim: ValueAnimator? = null

    var mListener: IPaintColorListener? = null

    init {
        // Marks the color finished only when progress is exactly 360; for example, 3 of 4 painted
        // gives 270 and leaves it false.
        finishPainted = curPaintProgress() == 360f
    }

    /**
     * 获取当前色块颜色
     */
    fun curColorInfo(): Int {
        // SVG data takes precedence over block data here and in the two methods below; with
        // neither source, this returns black.
        return mSvgColorItem?.color ?: (mBlockColorItem?.curColorInfo ?: Color.BLACK)
    }

    /**
     * 获取当前色块颜色索引
     */
    fun curColorIndex(): Int {
        return mSvgColorItem?.colorId ?: (mBlockColorItem?.colorIndex ?: -1)
    }

    /**
     * 获取当前填涂进度（0~360）
     */
    fun curPaintProgress(): Float {
        // The painted fraction is scaled to degrees: 3 of 4 painted gives 0.75 × 360 = 270, and
        // with no data source the result is 0.
        val value = (mSvgColorItem?.let {
            it.paintCount.toFloat() / it.totalCount.toFloat()
        } ?: mBlockColorItem?.let {
            it.numberPainted.toFloat() / it.blockCount.toFloat()
        } ?: 0f) * 360
        return value
    }

    /**
     * 设置选中动画
     */
    fun mSelectedAnimation() {

        // 取消上一个动画
        mUnSelectedColorBallAnim?.run {
            cancel()
            mUnSelectedColorBallAnim = null
        }

        // An animation toward full scale is already running, so a repeated call does nothing.
        if (mSelectedColorBallAnim != null) {
            return
        }
        if (curScale == MAX_SCALE) {
            // 正在选中状态时，点击无需动画
            mListener?.minScale()
            return
        }

        mColorBallAnimation(curScale, MAX_SCALE, animObject = { mSelectedColorBallAnim = it }, startFun = {

        }, endFun = {
            mSelectedColorBallAnim = null
        }, progressEvent = {
            val progress = (it - MIN_SCALE) / (MAX_SCALE - MIN_SCALE)
            mListener?.showProgress(progress, this)
        })
    }

    /**
     * 设置未选中动画
     */
    fun mUnSelectedAnimation() {

        // 取消上一个动画
        mSelectedColorBallAnim?.run {
            cancel()
            mSelectedColorBallAnim = null
        }

        if (mUnSelectedColorBallAnim != null) {
            return
        }
        if (curScale == MIN_SCALE) {
            // 正在缩小状态时，点击无需动画
            mListener?.maxScale()
            return
        }

        mColorBallAnimation(curScale, MIN_SCALE, animObject = {
            mUnSelectedColorBallAnim = it
        }, startFun = {}, endFun = {
            mUnSelectedColorBallAnim = null
        }, progressEvent = {
            val progress = (MAX_SCALE - it) / (MAX_SCALE - MIN_SCALE)
            mListener?.hideProgress(progress, this)
        })
    }

    /**
     * 颜色球缩放动画定义
     */
    private fun mColorBallAnimation(startScale: Float, endScale: Float, animObject: (ValueAnimator) -> Unit, startFun: () -> Unit, endFun: () -> Unit, progressEvent: (Float) -> Unit) {
        // Each frame stores the new scale before the progress callback runs and the listener
        // redraws.
        colorBallAnim(startScale, endScale, animObject, animStart = startFun, animUpdate = {
            curScale = it
            progressEvent.invoke(it)
            mListener?.paintRefresh()
        }, animEnd = endFun)
    }

}
