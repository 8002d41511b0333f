package com.obtetro.coloringbynumber.activity

import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubPaintToolsBinding
import com.obtetro.coloringbynumber.appInterface.IPaintEventListener
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.PurchaseEvent
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.tools.TDEventUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

abstract class ColoringActivity : AbsAdvRelatedActivity(), View.OnClickListener {

    private val mPaintEventListener: IPaintEventListener = object : IPaintEventListener {

        override fun onPaintStart() {
            dispatchPaintListenerEvent()
        }

        override fun onPainted(id: Int, area: Int) {
            dispatchPaintListenerEvent()

            // Scales the reported area by 0.001 before forwarding, so an area of 1500 arrives as a
            // block progress of 1.5; the base implementation ignores it unless a subclass
            // overrides it.
            dispatchCalculateBlockProgress(area * 0.001f)

            // Only paint events with id 0 add to mPaintingUndo; any other id leaves the counter
            // unchanged.
            if (id == 0) {
                mPaintingUndo++
            }
        }

        override fun onPaintEnd(lastPaintId: Int) {
            dispatchPaintListenerEvent()
            // When no paint color is left, the last painted id is kept before the finish handling
            // runs, so dispatchFinishAllPaint can read mLastPaintId; otherwise the remaining color
            // count is shown instead.
            if (!hasPaintColor()) {
                mLastPaintId = lastPaintId
                dispatchFinishAllPaint()
            } else {
                not_finish_paint_color_tv.text = mPaintObject?.getLeftNumberColor().toString()
            }
        }

        override fun onThreePaintOver() {
            dispatchPaintListenerEvent()
            mSubWatchReason = TDEventUtils.REASON_FIRST_OPEN_3_SUCCESS
            // The comparison with false means a null mProProjectCtrl skips this branch and goes to
            // the subscription check instead.
            if (mProProjectCtrl?.getAllowToPreviewPro3() == false) {
                dispatchInitAdvSwitch()
                dispatchTimerEvent()
            } else {
                // The subscription dialog appears only when neither the local nor the in-app
                // purchase check reports a VIP user.
                if (!LocalVipUtils.isVip() && !IAPVipUtils.isVip()) {
                    displaySubDialog()
                }
            }

        }

        override fun onPaintProgressWithIndex(index: Int, areaProgress: Float) {
            dispatchPaintListenerEvent()
            dispatchListenerFillProgress(index, areaProgress)
        }
    }

    private var mRelationBean: BeanResourceRelationTemplateInfo? = null
    private var mPaintToolsBinding: ViewStubPaintToolsBinding? = null


    protected open fun dispatchListenerFillProgress(index: Int, areaProgress: Float) {

    }

    abstract fun dispatchLoadTemplateInfo(dataId: String, mV25Data: Boolean)

    internal open fun dispatchCalculateBlockProgress(progress: Float) {

    }

    abstract fun dispatchSaveDrawInfoToDB(type: Int)

    abstract suspend fun dispatchUnFinishInitCreateTemplate(dataId: String): BeanTemplateInfoDBM?

    abstract fun dispatchRecycleResource()

    abstract fun dispatchDownloadVideo()

    abstract fun dispatchHideLineAnim(animFinish: () -> Unit)

    protected open fun dispatchFinishAllPaint() {

    }

    protected open fun dispatchInitAdvSwitch() {

    }

    protected open fun dispatchTimerEvent() {

    }

    abstract fun dispatchHidePaintView()

    abstract fun dispatchCalculatePaintPicMatrix(mHeight: Int)

    abstract fun dispatchPaintListenerEvent()

    abstract fun dispatchPaintView(abTest: String)

    abstract fun dispatchScaleZoomDefault(endFun: () -> Unit)

    abstract fun dispatchShowAlphaAnim(animFinish: () -> Unit)

    abstract fun dispatchStartPaintAnim()

    abstract suspend fun dispatchSaveTemplatePic(saveResult: suspend (isSuccess: Boolean) -> Unit)

    abstract fun dispatchPaintedFinish(xOffset: Float, yOffset: Float)

    abstract fun dispatchFinishSecondAnim(newRect: RectF)

    abstract fun dispatchZoomCurSelectArea(mDuration: Long = 200, mScale: Float? = null)

    abstract fun dispatchSubStatusChange(sub: Boolean)

    abstract fun dispatchPaintedViewInvalidate()

    abstract fun dispatchPaintedAnimEnd()

    abstract fun dispatchLike(templateBean: BeanTemplateInfoDBM)

    abstract fun dispatchCurSelectPathId(): Int

    abstract fun dispatchVideoDownloadCancel()

    abstract fun dispatchCurProgressPaintBitmap(createFinish: (Bitmap) -> Unit)

    abstract fun dispatchSelectedColorId(pathId: Int)

    /**
     * Subclass resources are recycled after the superclass teardown, and the EventBus subscription
     * for onPurchaseFinish is removed so the bus no longer holds this activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        dispatchRecycleResource()

        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {

    }

    /**
     * Waits one second off the main thread, then switches back to Main because
     * showResultAnimFinish touches views; the job is tied to lifecycleScope, so it is cancelled if
     * the activity is destroyed first.
     */
    fun resultAnimFinish(mRectF: RectF) {
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                showResultAnimFinish(mRectF)
            }
        }
    }

    private var mSubWatchReason: String? = TDEventUtils.REASON_FIRST_OPEN_3_SUCCESS

    override fun needGreenDaoData(): Boolean {
        return false
    }

    private var blockNumber = 0
    private var colorNumber = 0

    protected var exitDelay: Long = 0L
    protected var mSendRefreshRunnable: Runnable? = null
    protected var refreshFlowResult = false

    /**
     * Sets pvBeginEventReport after logging so that pvEndExitTemplate sends an end event only when
     * a begin event has been sent.
     */
    internal fun pvBeginTemplateParse() {
        val s: String = mRelationBean?.itemCode() ?: ""
        TDEventUtils.logPvBeginEvent(
            "edit",
            "pic_id", s,
            "project_id", "1905062281753473026",
            "platform", "paintlygp",
            "app_id", "YOUR_APP_ID"
        )
        pvBeginEventReport = true
    }

    private var pvBeginEventReport = false

    private fun pvEndExitTemplate() {
        if (!pvBeginEventReport) return
        // Reading the progress is wrapped in runCatching so a failure while logging cannot stop
        // the end event below.
        runCatching {
            val mProgress = mRelationBean?.beanTemplateInfo?.paintProgress
            LogInfoUtils.d("tag_coloring", "pvEnd mProgress = $mProgress")
        }
        // A selected color is reported only when the template is not marked as painted with state
        // 2 (or there is no template) and the adapter has a selection; a position of -1 means
        // nothing is selected.
        val selectedColor =
            if ((mRelationBean == null
                || mRelationBean?.beanTemplateInfo?.isPainted() != 2)
                && mColorListAdapter.selectPosition > -1
            )
                mColorListAdapter.mList[mColorListAdapter.selectPosition].curColorIndex()
            else null
        if (selectedColor == null) {
            TDEventUtils.logPvEndEvent(
                "edit",
                "pic_id", mRelationBean?.itemCode() ?: "",
                "project_id", "1905062281753473026",
                "platform", "paintlygp",
                "app_id", "YOUR_APP_ID",
                "count", colorNumber,
                "patches", blockNumber,
                "progress", calculateProgress(mRelationBean?.beanTemplateInfo?.paintProgress)
            )
        } else {
            TDEventUtils.logPvEndEvent(
                "edit",
                "pic_id", mRelationBean?.itemCode() ?: "",
                "project_id", "1905062281753473026",
                "platform", "paintlygp",
                "color", selectedColor.toString(),
                "app_id", "YOUR_APP_ID",
                "count", colorNumber,
                "patches", blockNumber,
                "progress", calculateProgress(mRelationBean?.beanTemplateInfo?.paintProgress)
            )
        }
    }

    /**
     * Converts a 0..1 fraction to a whole percent, for example 0.456 becomes 46; a null progress
     * is reported as 0.
     */
    private fun calculateProgress(progress: Float?): Int {
        return if (progress == null) 0
        else (progress * 100).roundToInt()
    }

    abstract fun dispatchOneClickColoring()

    protected open fun dispatchSubPaintProgress(progress: Float) {

    }

    /**
     * When the arc animation completes, the gift timer restarts with a value of 5; nothing happens
     * if the tools binding has not been created.
     */
    open fun dispatchAutoPaint(time: Long) {
        mPaintToolsBinding?.progressAutoAnim?.startArcAnim(time) {
            propGiftRestartCalculationTime(5)
        }
    }


    /**
     * Runs on the main thread whenever a PurchaseEvent is posted while this activity is
     * registered; the base implementation does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseFinish(event: PurchaseEvent) {

    }

    fun getMPaintEventListener(): IPaintEventListener {
        return mPaintEventListener
    }
}
