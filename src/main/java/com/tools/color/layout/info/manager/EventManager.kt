package com.tools.color.layout.info.manager

import android.content.Context
import android.graphics.Matrix
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.tools.color.layout.info.anim.scaleCanvasAnim
import com.tools.color.layout.info.base.LayoutMatrixInfo
import com.tools.color.layout.info.base.matrixScaleX
import com.tools.color.layout.info.callback.IManagerListener
import com.tools.color.layout.info.correlation.MathMatrixUtils

/**
 * 手势管理：单击涂色、长按取色、拖动与双指缩放 mMatrix，以及画布动画（回到原点、提示区域放大、完成动画）。
 * 画布动画进行中的触摸被忽略。
 */
class EventManager(
    context: Context,
    private val mMatrixInfo: LayoutMatrixInfo,
    private val managerListener: IManagerListener
) {
    private var isAnimating = false

    private val mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // 屏幕坐标转换为图片坐标
            val point = MathMatrixUtils.pointChangeMatrixPoint(floatArrayOf(e.x, e.y), mMatrixInfo.mMatrix)
            managerListener.clickPosition(point.x, point.y, mMatrixInfo.mMatrix.matrixScaleX)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val point = MathMatrixUtils.pointChangeMatrixPoint(floatArrayOf(e.x, e.y), mMatrixInfo.mMatrix)
            managerListener.onLongPosition(point.x, point.y)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (mScaleDetector.isInProgress) {
                return false
            }
            mMatrixInfo.mMatrix.postTranslate(-distanceX, -distanceY)
            checkBound()
            managerListener.matrixRefresh()
            return true
        }
    })

    private val mScaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // 缩放范围：初始缩放 ~ 初始缩放的 10 倍
            val curScale = mMatrixInfo.mMatrix.matrixScaleX
            val targetScale = (curScale * detector.scaleFactor)
                .coerceIn(mMatrixInfo.mScaleInit, mMatrixInfo.mScaleInit * 10f)
            val factor = targetScale / curScale
            mMatrixInfo.mMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            checkBound()
            managerListener.matrixRefresh()
            return true
        }
    })

    fun toucheEvent(event: MotionEvent) {
        if (isAnimating) {
            return
        }
        mScaleDetector.onTouchEvent(event)
        mGestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                managerListener.eventDownUp()
                // 缩放回到初始大小时，复位到初始位置
                if (mMatrixInfo.mMatrix.matrixScaleX <= mMatrixInfo.mScaleInit
                    && mMatrixInfo.mMatrix != mMatrixInfo.matrixInit
                ) {
                    moveOriginAnim { }
                }
            }
        }
    }

    private fun checkBound() {
        MathMatrixUtils.checkMatrixBound(
            mMatrixInfo.mLayoutSizeWidth, mMatrixInfo.mLayoutSizeHeight, mMatrixInfo.mMatrix,
            mMatrixInfo.mBitmapWidth, mMatrixInfo.mBitmapHeight
        )
    }

    private fun matrixAnim(endMatrix: Matrix, duration: Long = 500, animEnd: () -> Unit) {
        isAnimating = true
        scaleCanvasAnim(mMatrixInfo.mMatrix, endMatrix, mDuration = duration, animProgress = {
            mMatrixInfo.mMatrix.setValues(it)
            managerListener.matrixRefresh(false)
        }, animEnd = {
            isAnimating = false
            animEnd()
        })
    }

    /**
     * 回到初始位置
     */
    fun moveOriginAnim(endFun: () -> Unit) {
        matrixAnim(mMatrixInfo.matrixInit) {
            managerListener.eventDownUp()
            managerListener.stopMatrix()
            endFun()
        }
    }

    /**
     * 以 (cx, cy)（图片坐标）为中心放大到 scale 倍
     */
    fun hintAreaAnim(scale: Float, cx: Float, cy: Float, duration: Long) {
        val target = MathMatrixUtils.matrixTake()
        MathMatrixUtils.calculateMatrix(scale, cx, cy, target, mMatrixInfo)
        matrixAnim(target, duration) {
            managerListener.eventDownUp()
        }
        MathMatrixUtils.matrixGiven(target)
    }

    /**
     * 完成第一步：画面移到外框位置
     */
    fun colorFinishFirstAnim() {
        matrixAnim(mMatrixInfo.matrixPaintedFirst) {
            managerListener.animFirstFinish()
        }
    }

    /**
     * 完成第二步：画面缩入内框
     */
    fun colorFinishSecondAnim() {
        matrixAnim(mMatrixInfo.matrixPaintedSecond) {
            managerListener.animSecondFinish()
        }
    }
}
