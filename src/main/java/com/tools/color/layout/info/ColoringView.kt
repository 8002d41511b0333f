/*
 * A FrameLayout that hosts the inflated coloring layout, sends touch input to an EventManager, and
 * relays callbacks between LayoutContentInfo, LayoutMatrixInfo, the layer views and an outside
 * IColoringListener. Data arrives through colorEvent.paintData, which stores the ColorData on a
 * coroutine and defers matrix setup into a runnable. That runnable runs once both the data and a
 * nonzero view size exist. Finishing a picture starts a chain of EventManager callbacks and timed
 * coroutine steps: a frame animation, then a fill animation, then the painted-area reveal. The
 * save methods render the fill and mask layers into scaled bitmaps and write them to files.
 */
package com.tools.color.layout.info

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.forEach

import com.base.module.tools.model_base.tools.BitmapUtils
import com.base.module.tools.model_base.tools.FileOpUtils
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.google.gson.Gson
import com.tools.color.layout.info.anim.frameAnim
import com.tools.color.layout.info.base.BaseColoring
import com.tools.color.layout.info.base.LayoutContentInfo
import com.tools.color.layout.info.base.LayoutMatrixInfo
import com.tools.color.layout.info.bg.BgInfoView
import com.tools.color.layout.info.callback.IColorEachListener
import com.tools.color.layout.info.callback.IColoringListener
import com.tools.color.layout.info.callback.IContentListener
import com.tools.color.layout.info.callback.IManagerListener
import com.tools.color.layout.info.data.ColorBlock
import com.tools.color.layout.info.data.ColorData
import com.tools.color.layout.info.data.ColorInformation
import com.tools.color.layout.info.databinding.ColorLayoutBinding
import com.tools.color.layout.info.manager.EventManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ColoringView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * When true, onTouchEvent consumes every event without handling it. It is set only for the run
     * of startAutoPaintByTime and cleared in that method's completion callback.
     */
    private var isLockCanvas = false
    var mListener: IColoringListener? = null
    /**
     * The layout is inflated without a parent, so its root is attached in init with match-parent
     * size in both directions.
     */
    internal val mBinding = ColorLayoutBinding.bind(inflate(context, R.layout.color_layout, null))
    private val mContentInfo = LayoutContentInfo()
    private val mMatrixInfo = LayoutMatrixInfo()
    internal var userEventManager: EventManager? = null
    /**
     * Pending matrix setup. It is run and then nulled by whichever comes first: paintDataLoading's
     * main-thread step or onSizeChanged, as long as both layout dimensions are positive at that
     * point. Setup therefore runs at most once per paintData call.
     */
    private var mInitRunnable: Runnable? = null

    init {
        addView(
            mBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        initInfo()
    }

    private fun initInfo() {
        // Content callbacks go three ways: paint events to the spread-animation layer, composed
        // bitmaps to the highlight and fill layers, and progress or status to mListener.
        mContentInfo.iListener = object : IContentListener {
            override fun paintColor(colorBlock: ColorBlock, x: Float, y: Float) {
                animStartPaint(colorBlock, x, y)
            }

            override fun quickPaintColor(colorBlock: ColorBlock) {
                animQuickColor(colorBlock)
            }

            override fun composeBitmap(mAnimBitmap: Bitmap, xOffset: Float, yOffset: Float) {
                composeAlreadyBitmap(mAnimBitmap, xOffset, yOffset)
            }

            override fun hintAreaChange(blocks: MutableList<ColorBlock>) {
                startHintAreaShow(blocks)
            }

            override fun changeColorIndex(index: ColorInformation) {
                mListener?.longColorIndex(index)
            }

            override fun paintSuccess(progress: Float) {
                mListener?.singleBlockPaintSuccess(progress)
            }

            // The isPainting flag is not passed on; the outer listener only learns that painting
            // finished.
            override fun paintFinish(isPainting: Boolean) {
                mListener?.paintProgressFinish()
            }

            override fun paintAnimFinish() {
                mListener?.paintAnimProgressFinish()
            }

            override fun clearData() {
                clearViewData()
            }

            override fun showSelectColorTip() {
                mListener?.showSelectColorTip()
            }

            override fun paintedFinishInfo() {
                animEnd()
            }
        }
        // The EventManager shares mMatrixInfo with the layers. Its callbacks turn gestures into
        // content-info calls and redraw the layers after matrix changes.
        userEventManager = EventManager(context, mMatrixInfo, managerListener = object :
            IManagerListener {
            override fun clickPosition(x: Float, y: Float, mScale: Float) {
                mContentInfo.clickCalculate(x, y, mScale)
            }

            // Every matrix change redraws the mask (also refreshing its visible draws), spread,
            // highlight and fill layers; the bound layer is not redrawn here.
            override fun matrixRefresh(containFrame: Boolean) {
                mListener?.zoomIconVisible(true)
                mBinding.layoutMask.invalidate()
                mBinding.layoutMask.refreshCurVisibleDraws()
                mBinding.layoutSpreadAnim.invalidate()
                mBinding.layoutHighlight.invalidate()
                mBinding.layoutFillColor.invalidate()
            }

            override fun eventDownUp() {
                mBinding.layoutMask.downUp()
            }

            override fun stopMatrix() {
                mListener?.zoomIconVisible(false)
            }

            // First stage of the finish animation: the bound layer is redrawn, then the timed
            // frame sequence starts.
            override fun animFirstFinish() {
                mBinding.layerBound.invalidate()
                startFrameViewAnim()
            }

            // Second stage: reports firstRectF right away. About 700 ms later, on the main thread,
            // it stops the Lottie animation and starts the alpha reveal of painted areas.
            override fun animSecondFinish() {
                mListener?.finishViewAnimEnd(mMatrixInfo.firstRectF)
                mContentInfo.mScope.launch {
                    delay(700L)
                    withContext(Dispatchers.Main) {
                        mListener?.controlFinishLottieAnim(false)
                        showPaintedAnim(true)
                    }
                }
            }

            override fun onLongPosition(x: Float, y: Float) {
                mContentInfo.longPressColor(x, y)
            }
        })
    }

    private fun animQuickColor(colorBlock: ColorBlock) {
        mBinding.layoutSpreadAnim.animQuickBlock(colorBlock)
    }

    private fun paintDataLoading(mColorData: ColorData) {
        //初始化数据
        LogInfoUtils.d("tag_coloring_block", "paintDataLoading init start")
        // Runs on the IO dispatcher; only the last step switches to Main, where the views are
        // touched.
        mContentInfo.mScope.launch(Dispatchers.IO) {
            // Color data and the pad flag are set on both info objects before the runnable exists,
            // so initBitmapWidth and initBitmapHeight already see the new data when
            // matrixInit reads them.
            mContentInfo.mColorData = mColorData
            mContentInfo.devicePad = mColorData.devicePad
            mMatrixInfo.devicePad = mColorData.devicePad
            //初始化 - 图片矩阵信息
            mInitRunnable = Runnable {
                // Builds the view matrix from the content bitmap size plus the data's yOffset and
                // padding. The layout size it needs comes from onSizeChanged.
                mMatrixInfo.matrixInit(
                    mContentInfo.initBitmapWidth,
                    mContentInfo.initBitmapHeight,
                    mColorData.yOffset,
                    mColorData.padding
                )
                val mBaseRef = mBinding.layoutRoot
                // Each BaseColoring child of layoutRoot receives both info objects. When addRound
                // is set, a BgInfoView child also gets its rounded rect before it redraws.
                mBaseRef.forEach { childAt ->
                    if (childAt is BaseColoring) {
                        childAt.coloringInfo(mMatrixInfo, mContentInfo)
                        if (mColorData.addRound && childAt is BgInfoView) {
                            childAt.addRoundRect()
                        }
                        childAt.invalidate()
                    }
                }
                // With addRound, the painted state is cleared straight after setup so the reveal
                // animation can play over it.
                if (mColorData.addRound) {
                    showPaintedAnimPrepare()
                }
                mListener?.initLoadingFinish(mMatrixInfo.paintedRect())
            }
            // If the view has already been measured, setup runs now. Otherwise onSizeChanged runs
            // it when a positive size arrives.
            withContext(Dispatchers.Main) {
                if (mMatrixInfo.mLayoutSizeHeight > 0 && mMatrixInfo.mLayoutSizeWidth > 0) {
                    mInitRunnable?.run()
                    mInitRunnable = null
                }
            }
        }
    }

    /**
     * Sizes are stored before the runnable runs so matrixInit sees them. For example, a first
     * layout of 1080x1920 after data has loaded triggers setup here, and a later resize finds the
     * runnable already null.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mMatrixInfo.mLayoutSizeWidth = w
        mMatrixInfo.mLayoutSizeHeight = h
        if (mMatrixInfo.mLayoutSizeWidth > 0 && mMatrixInfo.mLayoutSizeHeight > 0) {
            mInitRunnable?.run()
            mInitRunnable = null
        }
    }

    /**
     * The highlight layer only receives the bitmap while coloring is active; the fill layer always
     * does.
     */
    private fun composeAlreadyBitmap(mAnimBitmap: Bitmap, xOffset: Float, yOffset: Float) {
        if (mContentInfo.curColoring) {
            mBinding.layoutHighlight.composeAnimBitmap(mAnimBitmap, xOffset, yOffset)
        }
        mBinding.layoutFillColor.composeBitmap(mAnimBitmap, xOffset, yOffset)
    }

    /**
     * Timed sequence on mScope. After 100 ms the bound layer is shown and its frame animation
     * starts. After 700 ms more the fill animation starts. After 800 ms more (about 1.6 s in
     * total) Lottie control switches and the EventManager's second animation begins, whose
     * animSecondFinish callback continues the chain.
     */
    private fun startFrameViewAnim() {
        mBinding.layoutFillColor.addRoundRect()
        mBinding.layoutHighlight.addRoundRect()
        mBinding.layoutMask.addRoundRect()
        mContentInfo.mScope.launch {
            delay(100)
            withContext(Dispatchers.Main) {
                mBinding.layerBound.visibility = VISIBLE
                mBinding.layerBound.frameAnim()
                mListener?.resultStartFrame(mMatrixInfo.firstRectF)
            }
            delay(700)
            withContext(Dispatchers.Main) { mBinding.layoutFillColor.animStart() }
            delay(800)
            withContext(Dispatchers.Main) {
                mListener?.controlFinishLottieAnim(true)
                userEventManager?.colorFinishSecondAnim()
            }
        }
    }

    private fun startHintAreaShow(blocks: MutableList<ColorBlock>) {
        mBinding.layoutHighlight.paintHighlightBitmap(blocks)
    }

    private fun animStartPaint(svgBlock: ColorBlock, x: Float, y: Float) {
        mBinding.layoutSpreadAnim.animStart(svgBlock, x, y)
    }

    /**
     * Touch routing: a locked canvas consumes everything. While coloring, events go to the
     * EventManager and are consumed; a null event is consumed without being forwarded. Otherwise
     * default FrameLayout handling applies.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isLockCanvas) {
            return true
        }
        return if (mContentInfo.curColoring) {
            event?.let { userEventManager?.toucheEvent(it) }
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * Hides block indexes and rounds every layer. The fill layer adds its rounded rect only in the
     * callback from clearPaintedInfoReadyAnim, after its painted info is cleared.
     */
    private fun showPaintedAnimPrepare() {
        mContentInfo.showBlockIndex = false
        mBinding.layoutFillColor.clearPaintedInfoReadyAnim {
            mBinding.layoutFillColor.addRoundRect()
        }
        mBinding.layoutHighlight.addRoundRect()
        mBinding.layoutSpreadAnim.addRoundRect()
        mBinding.layoutMask.addRoundRect()
    }

    /**
     * With showAlpha the fill layer fades in. Without it, the fill layer clears its painted info.
     * In both branches the content info re-shows painted blocks only in the callback.
     */
    internal fun showPaintedAnim(showAlpha: Boolean) {
        mContentInfo.paintAnimLoading = false
        mBinding.layerBound.showSingleFrame()
        if (showAlpha) {
            mBinding.layoutFillColor.alphaAnimStart {
                mContentInfo.showPaintedForEach()
            }
        } else {
            mBinding.layoutFillColor.clearPaintedInfoReadyAnim {
                mContentInfo.showPaintedForEach()
            }
        }
    }

    /**
     * Ends the reveal by painting every painted block at once, not through the animated path.
     */
    private fun endPaintAnim() {
        mContentInfo.paintAnimLoading = false
        mContentInfo.paintAllPaintedBlock()
    }

    private fun showGradientFrame() {
        mBinding.layerBound.showGradientFrame()
    }

    /**
     * Does nothing unless something has been painted. runCatching absorbs failures from the JSON
     * write, bitmap creation or file save. For example, a 2000x1600 bitmap gives a 500x400
     * thumbnail; a dimension below 4 truncates to 0, and createBitmap then throws, which is
     * absorbed.
     */
    private fun saveProgress(savePaintProgressPath: String, curPaintJsonPath: String) {
        if (!mContentInfo.curPainted) {
            return
        }
        kotlin.runCatching {
            val mJson = Gson().toJson(mContentInfo.allBlockSizeValue())
            FileOpUtils.saveGsonFile(mJson, curPaintJsonPath)
            val bitmap = Bitmap.createBitmap(
                (mMatrixInfo.mBitmapWidth * 0.25f).toInt(),
                (mMatrixInfo.mBitmapHeight * 0.25f).toInt(),
                Bitmap.Config.ARGB_8888
            )
            bitmap.eraseColor(Color.WHITE)
            val canvas = Canvas(bitmap)
            // The canvas is scaled by the same 0.25 factor, so the layers draw in full-size
            // coordinates. restoreToCount in finally undoes the scale even if a draw throws.
            val save = canvas.save()
            canvas.scale(0.25f, 0.25f, 0f, 0f)
            try {
                mBinding.layoutFillColor.drawSaveBimap(canvas)
                mBinding.layoutMask.drawSaveBitmap(canvas)
            } finally {
                canvas.restoreToCount(save)
            }
            BitmapUtils.saveBitmapToFile(bitmap, savePaintProgressPath)
            bitmap.recycle()
        }
    }


    /**
     * The same quarter-size white render as saveProgress, but with no curPainted check and no
     * runCatching, so exceptions reach the caller. The bitmap is not recycled here; createFun
     * receives it and owns it.
     */
    private fun createProgressBitmap(createFun: (Bitmap) -> Unit) {
        val bitmap = Bitmap.createBitmap(
            (mMatrixInfo.mBitmapWidth * 0.25f).toInt(),
            (mMatrixInfo.mBitmapHeight * 0.25f).toInt(),
            Bitmap.Config.ARGB_8888
        )
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        val save = canvas.save()
        canvas.scale(0.25f, 0.25f, 0f, 0f)
        try {
            mBinding.layoutFillColor.drawSaveBimap(canvas)
            mBinding.layoutMask.drawSaveBitmap(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
        createFun(bitmap)
    }

    /**
     * Full-size render of the fill layer only, with no white fill, so unpainted pixels stay
     * transparent. It has no runCatching, unlike the other save methods.
     */
    private fun saveWhiteProgressPath(saveWhiteProgressPath: String) {
        if (!mContentInfo.curPainted) {
            return
        }
        val bitmap = Bitmap.createBitmap(
            mMatrixInfo.mBitmapWidth,
            mMatrixInfo.mBitmapHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        mBinding.layoutFillColor.drawSaveBimap(canvas)
        BitmapUtils.saveBitmapToFile(bitmap, saveWhiteProgressPath)
        bitmap.recycle()
    }

    /**
     * Half-size render: for example, 2000x1600 gives 1000x800. It uses the fill layer's base-map
     * drawing plus the mask on a white background.
     */
    private fun saveFinishPng(finishPath: String) {
        if (!mContentInfo.curPainted) {
            return
        }
        kotlin.runCatching {
            val bitmap = Bitmap.createBitmap(
                (mMatrixInfo.mBitmapWidth * 0.5f).toInt(),
                (mMatrixInfo.mBitmapHeight * 0.5f).toInt(), Bitmap.Config.ARGB_8888
            )
            bitmap.eraseColor(Color.WHITE)
            val canvas = Canvas(bitmap)
            val save = canvas.save()
            canvas.scale(0.5f, 0.5f, 0f, 0f)
            try {
                mBinding.layoutFillColor.drawBaseMapBimap(canvas)
                mBinding.layoutMask.drawSaveBitmap(canvas)
            } finally {
                canvas.restoreToCount(save)
            }
            BitmapUtils.saveBitmapToFile(bitmap, finishPath)
            bitmap.recycle()
        }
    }

    /**
     * Turning curColoring off sends later touches to the default handling. The offsets reposition
     * the matrix before the first finish animation, whose end arrives as animFirstFinish.
     */
    private fun paintFinish(xOffset: Float, yOffset: Float) {
        mContentInfo.showBlockIndex = false
        mContentInfo.showFrame = true
        mContentInfo.curColoring = false
        mContentInfo.showHintArea = false
        mMatrixInfo.settingMatrix(xOffset, yOffset)
        mBinding.layoutHighlight.invalidate()
        userEventManager?.colorFinishFirstAnim()
    }

    /**
     * all shows the finished fill bitmap and then auto-paints everything through the content info;
     * otherwise only an auto-color pass starts.
     */
    private fun testAutoPaint(all: Boolean) {
        if (all) {
            mBinding.layoutFillColor.showPaintedFinishBitmap()
            mContentInfo.testAutoPaint()
        } else {
            mContentInfo.startAutoColor(false)
        }
    }

    private fun animEnd() {
        mBinding.layoutFillColor.showPaintedFinishBitmap()
    }

    /**
     * Touch stays locked from the start of the move-to-origin animation until the timed auto-color
     * run reports completion. The default duration is 5000 ms.
     */
    private fun startAutoPaintByTime(duration: Long = 5000) {
        isLockCanvas = true
        userEventManager?.moveOriginAnim {
            mContentInfo.startAutoColorByTime(duration) {
                isLockCanvas = false
            }
        }
    }

    private fun clearAllData() {
        mContentInfo.clearGC()
    }


    /**
     * Called from the content info's clearData callback. It destroys all five layer views.
     */
    private fun clearViewData() {
        mBinding.layoutFillColor.destroy()
        mBinding.layoutMask.destroy()
        mBinding.layerBound.destroy()
        mBinding.layoutHighlight.destroy()
        mBinding.layoutSpreadAnim.destroy()
    }


    /**
     * Entry point for the host. Each method delegates to a private step above, so callers drive
     * loading, animations and saving through this object.
     */
    var colorEvent = object : IColorEachListener {
        override fun paintData(colorData: ColorData) {
            paintDataLoading(colorData)
        }

        override fun changeColor(index: Int) {
            mContentInfo.changeColor(index)
        }

        override fun autoPaint(all: Boolean) {
            testAutoPaint(all)
        }

        override fun zoomScaleArea(endFun: () -> Unit) {
            userEventManager?.moveOriginAnim(endFun)
        }

        // Does nothing when there is no last painted block. Otherwise it animates toward the
        // centre of that block's inscribed rect, passing 8f and the given duration.
        override fun highlightArea(duration: Long) {
            val block = mContentInfo.lastPaintBlock()
            block?.let {
                userEventManager?.hintAreaAnim(
                    8f, it.rectInscribed.centerX(), it.rectInscribed.centerY(), duration
                )
            }
        }

        override fun paintedFinishEnterSaveView(xOffset: Float, yOffset: Float) {
            paintFinish(xOffset, yOffset)
        }

        override fun showPaintedAreaAnimPrepare() {
            showPaintedAnimPrepare()
        }

        override fun showPaintedAreaAnim(showAlpha: Boolean) {
            showPaintedAnim(showAlpha)
        }

        override fun endPaintedAreaAnim() {
            endPaintAnim()
        }

        // Shows the gradient frame on the bound layer.
        override fun calendarTemplate() {
            showGradientFrame()
        }

        override fun checkPaintedResult() {
            mContentInfo.checkPaintedStatus()
        }

        override fun clearData() {
            clearAllData()
        }

        override fun paintCurSelectColor() {
            mContentInfo.paintCompleteColorList()
        }

        override fun savePaintedFinishPic(finishPath: String) {
            saveFinishPng(finishPath)
        }

        override fun saveCurPaintProgress(progressPath: String, paintJsonPath: String) {
            saveProgress(progressPath, paintJsonPath)
        }

        override fun saveTransPaintProgress(progressPath: String) {
            saveWhiteProgressPath(progressPath)
        }

        override fun autoPaintByTime(duration: Long) {
            startAutoPaintByTime(duration)
        }

        override fun curPaintProgressBitmap(createFun: (Bitmap) -> Unit) {
            createProgressBitmap(createFun)
        }

    }
}
