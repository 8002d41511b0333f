/*
 * Events a painting view reports to its host. These cover initial and result animations with RectF
 * bounds, path counts, path long presses, scale changes, vibration, tips, saving template info,
 * and video-saving progress, success or error.
 */
package com.obtetro.coloringbynumber.appInterface

import android.graphics.RectF
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM

interface IPaintEventListener {

    fun paintEventInitialFinish(mRectF: RectF)

    fun paintEventResultAnim(mRectF: RectF)

    /**
     * progress defaults to null, so callers may omit it; overriding implementations inherit this
     * default.
     */
    fun paintEventCheckPathCount(progress: Float? = null)

    fun paintEventOnLongPress(pathId: Int)

    fun paintEventNotifyAdapter()

    fun paintEventOnCanvasScaleChange(scaleX: Float, scaleY: Float, showScale: Boolean)

    fun paintEventStartVibrator()

    fun paintEventEnterResultAnimFinish(mRectF: RectF)

    fun paintEventStartFrameAnim(mRect: RectF, animateOffset: Float)

    fun paintEventColorAnimFinish()

    fun paintEventShowSelectColorTips()

    fun paintEventOnShowGuessTips()

    fun paintEventSaveTemplateInfo(mBeanTemplateInfoDBM: BeanTemplateInfoDBM)

    fun paintEventProgressFinish()

    fun paintEventSaveVideoProgress(progress: Int)

    fun paintEventSaveVideoSuccess()

    fun paintEventSaveVideoError()

}
