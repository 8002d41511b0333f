/*
 * Runs the block-style coloring screen on top of ColoringActivity by implementing its dispatch
 * hooks and forwarding them to the coloring view inside an inflated view stub. Callbacks from that
 * view go back out through mPaintEventListener. Loading follows a fixed order:
 * dispatchLoadTemplateInfo asks the view model for data, the observer set in
 * dispatchPaintListenerEvent receives the color list and init data, and BlockColorLoadStep runs on
 * a background dispatcher. dispatchPaintView must inflate the stub before the view can be reached,
 * because each view call goes through mBlockPathBinding and does nothing while that is null.
 * Saving writes progress files and the template row on an IO coroutine. curProgressSaving and
 * clearRunnable stop dispatchRecycleResource from clearing view data while a save is running.
 */
package com.obtetro.coloringbynumber.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import com.base.module.tools.model_base.tools.BlockFileInfo
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubBlockPathBinding
import com.obtetro.coloringbynumber.bean.BeanPaintColor
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.DrawInitBean
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.tools.BlockVideoUtils
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.ShareUtils
import com.obtetro.coloringbynumber.viewModel.DrawBlockInitViewModel
import com.qq.tools.constant.CommonConstants
import com.tools.color.layout.info.callback.IColoringListener
import com.tools.color.layout.info.callback.IVideoSaveListener
import com.tools.color.layout.info.data.ColorData
import com.tools.color.layout.info.data.ColorInformation
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockColorActivity : ColoringActivity() {

    /**
     * Created lazily on first access and scoped to this activity. loadAllData starts the load, and
     * its mLiveDataEditAllData carries the result back as a Result.
     */
    private val mBlockViewModel: DrawBlockInitViewModel by viewModels<DrawBlockInitViewModel>()

    /**
     * Template record for the open picture. The save, video export, picture export and like
     * handlers all read it, and each of them does nothing while it is null.
     */
    internal var mDrawInitBean: DrawInitBean? = null
    /**
     * Stays null until dispatchPaintView inflates the stub, so view calls made before then are
     * skipped.
     */
    private var mBlockPathBinding: ViewStubBlockPathBinding? = null

    private val mBlockUtils: BlockVideoUtils = BlockVideoUtils()
    /**
     * Set only by dispatchSubStatusChange. When true, the logo bitmap is left out of saved
     * pictures and videos (null is passed instead).
     */
    private var showWater: Boolean = false

    /**
     * Clear work that dispatchRecycleResource queues while a save is in progress. The save
     * coroutine runs it and nulls it when it ends, whether the save succeeded or failed.
     */
    private var clearRunnable: Runnable? = null
    /**
     * Set true before the save coroutine starts and false when it finishes or throws. While it is
     * true, further save requests return at once.
     */
    private var curProgressSaving = false
    /**
     * Starts as isPainted == 2 in loadColorViewData and becomes true on paintProgressFinish. While
     * true, zoom icon changes are not forwarded and each save also writes the finished picture.
     */
    private var paintFinish = false

    /**
     * Attached to the coloring view in dispatchPaintView. It turns the view's callbacks into
     * mPaintEventListener events and updates the in-memory template record.
     */
    private val mColorListener = object : IColoringListener {

        override fun showSelectColorTip() {
            mPaintEventListener.paintEventShowSelectColorTips()
        }

        override fun initLoadingFinish(mRectF: RectF) {
            mPaintEventListener.paintEventInitialFinish(mRectF)
        }

        override fun finishViewAnimEnd(mRectF: RectF) {
            mPaintEventListener.paintEventEnterResultAnimFinish(mRectF)
        }

        override fun longColorIndex(mBean: ColorInformation) {
            mPaintEventListener.paintEventOnLongPress(mBean.colorIndex)
        }

        override fun zoomIconVisible(show: Boolean) {
            // Once painting is finished, zoom icon visibility changes are dropped. The scale
            // values are always sent as 1.0.
            if (!paintFinish) {
                mPaintEventListener.paintEventOnCanvasScaleChange(1.0f, 1.0f, show)
            }
        }

        override fun singleBlockPaintSuccess(allProgress: Float) {
            mPaintEventListener.paintEventCheckPathCount(allProgress)
            // The first successful block moves isPainted from 0 to 1. Only the save path sets 2,
            // so a record that is already 1 or 2 is left alone here.
            if (mDrawInitBean?.bean?.beanTemplateInfo?.isPainted == 0) {
                mDrawInitBean?.bean?.beanTemplateInfo?.isPainted = 1
            }
            // The latest fraction is stored on every block, so the next save writes the current
            // progress to the database.
            mDrawInitBean?.bean?.beanTemplateInfo?.apply {
                paintProgress = allProgress
            }
        }

        override fun paintProgressFinish() {
            // This is set before the event goes out, so any save started afterwards also stores
            // the finished picture and marks the record as isPainted 2.
            paintFinish = true
            mPaintEventListener.paintEventProgressFinish()
        }

        override fun controlFinishLottieAnim(control: Boolean) {
        }

        override fun paintAnimProgressFinish() {
            mPaintEventListener.paintEventColorAnimFinish()
        }

        override fun resultStartFrame(mRectF: RectF) {
            mPaintEventListener.paintEventResultAnim(mRectF)
        }
    }

    /**
     * Passed to BlockVideoUtils in saveVideo. Success, error and percent progress of the export
     * are relayed as paint events.
     */
    private val mVideoSaveListener = object : IVideoSaveListener {
        override fun onSuccess(mVideoPath: String) {
            mPaintEventListener.paintEventSaveVideoSuccess()
        }

        override fun onError() {
            mPaintEventListener.paintEventSaveVideoError()
        }

        override fun onProgress(progress: Int) {
            mPaintEventListener.paintEventSaveVideoProgress(progress)
        }

        override fun cancelDownload() {

        }
    }

    companion object {
        /**
         * Puts every extra on the intent with show_trans false and no show_alpha. The alpha
         * cross-fade is applied only when context is an Activity, because
         * overridePendingTransition exists only there.
         */
        @JvmStatic
        fun starter(
            context: Context, svgPath: String,
            dataId: String,
            mUrl: String? = null,
            mRadio: Float = 1f,
            mObjectKey: String? = null,
            guessCover: Int = 0,
            rewardUnLock: Boolean = false,
            v25Date: Boolean = false,
            part: String? = null
        ) {
            val intent = Intent(context, BlockColorActivity::class.java)
                .putExtra("svg_path", svgPath)
                .putExtra("svg_data_id", dataId)
                .putExtra("image_url", mUrl)
                .putExtra("aspect_radio", mRadio)
                .putExtra("object_key", mObjectKey)
                .putExtra("KEY_GUESS_COVER", guessCover)
                .putExtra("KEY_REWARD_UNLOCK", rewardUnLock)
                .putExtra("data_v25", v25Date)
                .putExtra("part", part)
                .putExtra("show_trans", false)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
            }
        }

        /**
         * Unlike starter, this casts context to Activity, so any other Context throws
         * ClassCastException. dataId is used as the shared element's transition name for mView.
         */
        @JvmStatic
        fun starterAnim(
            context: Context, svgPath: String,
            dataId: String,
            mUrl: String? = null,
            mRadio: Float = 1f,
            mObjectKey: String? = null,
            guessCover: Int = 0,
            rewardUnLock: Boolean = false,
            v25Date: Boolean = false,
            part: String? = null,
            mView: View,
            showAlpha: Boolean
        ) {
            val intent = Intent(context, BlockColorActivity::class.java)
                .putExtra("svg_path", svgPath)
                .putExtra("svg_data_id", dataId)
                .putExtra("image_url", mUrl)
                .putExtra("aspect_radio", mRadio)
                .putExtra("object_key", mObjectKey)
                .putExtra("KEY_GUESS_COVER", guessCover)
                .putExtra("KEY_REWARD_UNLOCK", rewardUnLock)
                .putExtra("data_v25", v25Date)
                .putExtra("part", part)
                .putExtra("show_trans", true)
                .putExtra("show_alpha", showAlpha)
            val compat = ActivityOptionsCompat
                .makeSceneTransitionAnimation(context as Activity, mView, dataId)
            context.startActivity(intent, compat.toBundle())
        }
    }

    override fun dispatchSubStatusChange(sub: Boolean) {
        this.showWater = sub
    }

    /**
     * Result values are kotlin Result: on success the pair holds the color list first and the init
     * data second, and on failure only the error view is shown. The observer is tied to this
     * activity's lifecycle.
     */
    override fun dispatchPaintListenerEvent() {
        mBlockViewModel.mLiveDataEditAllData.observe(this) {
            if (it.isSuccess) {
                val mEditData = it.getOrNull()!!
                val mColorList = mEditData.first
                val mInitData = mEditData.second
                LogInfoUtils.d("tag_coloring_block", "dispatchPaintListenerEvent onSuccess")
                // Parsing runs on Dispatchers.Default in lifecycleScope, so it stays off the main
                // thread and is cancelled when the activity is destroyed.
                lifecycleScope.launch(Dispatchers.Default) {
                    BlockColorLoadStep(this@BlockColorActivity, mInitData, mColorList).run()
                }
            }
            if (it.exceptionOrNull() != null) {
                showErrorView()
            }
        }
    }

    /**
     * Copies the template's metadata into fields of the base class and builds mRelationBean from
     * the resource manager's contents, with false as the default for v25Data.
     */
    internal fun initDrawData(mInitData: DrawInitBean) {
        this.isHobbyCollection = mInitData.isHobbyCollection
        this.categoryId = mInitData.categoryId
        this.categoryName = mInitData.categoryName
        // Width and height fall back to 500 when the template has no image size.
        this.entityWidth = mInitData.bean?.beanTemplateInfo?.imgWidth?.toFloat() ?: 500f
        this.entityHeight = mInitData.bean?.beanTemplateInfo?.imgHeight?.toFloat() ?: 500f
        this.isCalendar = mInitData.isCalendar
        this.calendarFinishDate = mInitData.calendarFinishDate
        this.calendarSlogan = mInitData.calendarSlogan
        mInitData.bean?.apply {
            this.boughtCollectPackage = this@BlockColorActivity.isBoughtCollectPackage
            val resourceManager = mBeanResourceManager
            beanTemplateInfo?.apply {
                this@BlockColorActivity.isLike = this.like == 1
                mRelationBean = BeanResourceRelationTemplateInfo(
                    resourceManager?.v20BeanResourceContents(), this,
                    resourceManager?.v25BeanResourceContents(), false,
                    this@BlockColorActivity.isBoughtCollectPackage,
                    null, null, resourceManager?.v25Data ?: false, null, null
                )
                // This is true when saved progress is already past half. For example, 0.6 gives
                // true, and 0.5 gives false.
                eventReportProgress50 = paintProgress > 0.5f
                // Name and version both take itemCode, or an empty string when there is no
                // resource manager.
                mSvgName = resourceManager?.itemCode() ?: ""
                mSvgNameVersion = resourceManager?.itemCode() ?: ""
            }
        }
    }

    /**
     * Works in two stages. First, on the main thread, it builds the color list and the counters.
     * Then it hands file paths and colors to the coloring view. If any of the four image paths is
     * missing, the view gets no data and parseFinishShowView is never called.
     */
    internal suspend fun loadColorViewData(colorList: List<ColorInformation>, mInitData: DrawInitBean) {
        paintFinish = mInitData.bean?.beanTemplateInfo?.isPainted == 2
        try {
            withContext(Dispatchers.Main) {
                var colorPaintSize = 0
                var totalPathSize = 0
                mPathPaintCount = 0
                mPathTotalCount = 0
                val waitList = arrayListOf<BeanPaintColor>()
                val endList = arrayListOf<BeanPaintColor>()
                colorList.forEach { info ->
                    totalPathSize += info.colorBlockList.size
                    // A color counts as done once numberPainted reaches blockCount. For example, 3
                    // of 5 goes to waitList, while 5 of 5 is flagged finishPainted and goes to
                    // endList.
                    if (info.numberPainted < info.blockCount) {
                        waitList.add(BeanPaintColor(mBlockColorItem = info))
                    } else {
                        info.finishPainted = true
                        endList.add(BeanPaintColor(mBlockColorItem = info))
                    }
                    info.colorBlockList.forEach {
                        if (it.isColoring) {
                            colorPaintSize++
                        }
                    }
                }
                this@BlockColorActivity.blockNumber = totalPathSize
                mPathTotalCount = totalPathSize
                mPathPaintCount = colorPaintSize
                colorNumber = colorList.size
                // Unfinished colors first, finished ones at the end
                waitList.addAll(endList)
                // This appends rather than replaces, so the adapter list has to start empty to end
                // up with one entry per color.
                mColorListAdapter.mList.addAll(waitList)
                mColorListAdapter.notifyDataSetChanged()
                LogInfoUtils.d(
                    "tag_coloring_block", "blockNumber = $blockNumber mPathTotalCount = $mPathTotalCount " +
                            " mPathPaintCount = $mPathPaintCount mList.size = ${waitList.size}"
                )
                // Runs after mPathTotalCount and mPathPaintCount are assigned, so it sees this
                // template's counts.
                refreshProgress()
            }


            mInitData.bean?.beanTemplateInfo?.apply {
                // Each missing path only exits this apply block. No error is shown, and the method
                // returns normally.
                val mClipPngPath = clipPngFilePath ?: return@apply
                val mContourPngPath = pngLineFilePath ?: return@apply
                val mContourPdfPath = pdfLineFilePath ?: return@apply
                val mFillPngPath = solidFilePath ?: return@apply
                val mData = ColorData(
                    mClipPngPath, mContourPngPath, mContourPdfPath, mFillPngPath,
                    colorList.toMutableList(), 1, paintProgressAreaFilePath, getDpInt(88f),
                    getDp(10f), false, TemplateConfig.devicePad
                )
                // Below Android 8.0, paintData runs on the main thread. From 8.0 on, it runs on
                // the caller's dispatcher. parseFinishShowView always runs on the main thread.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    withContext(Dispatchers.Main) {
                        mBlockPathBinding?.coloringView?.colorEvent?.paintData(mData)
                        parseFinishShowView()
                    }
                } else {
                    val mColorEvent = mBlockPathBinding?.coloringView?.colorEvent
                    LogInfoUtils.d("tag_coloring_block", "loadColorViewData start view block  ${mColorEvent == null}")
                    mBlockPathBinding?.coloringView?.colorEvent?.paintData(mData)
                    withContext(Dispatchers.Main) {
                        parseFinishShowView()
                    }
                }
            }

        } catch (e: Throwable) {
            // Any failure, including cancellation of the calling coroutine, is only logged. The
            // color list may already be filled at that point, and no error view is shown.
            LogInfoUtils.d("tag_coloring_block", "loadColorViewData fail = ${e.message}")
        }
    }

    /**
     * A request that arrives while a save is running is dropped, not queued. The coroutine uses
     * its own IO scope, so it is not cancelled with the activity's lifecycle.
     */
    private fun saveCurPaintProgress() {
        if (curProgressSaving) return
        curProgressSaving = true
        LogInfoUtils.d("tag_coloring_block", "block save start")
        CoroutineScope(Dispatchers.IO).launch {
            try {
                mDrawInitBean?.bean?.beanTemplateInfo?.apply {
                    val mSaveProgressPath = BlockFileInfo.progressPngPath(resourceCode, interfaceVersion)
                    val mTransPath = BlockFileInfo.transPath(resourceCode, interfaceVersion)
                    val mSaveProgressInfoPath = BlockFileInfo.progressInfoPath(resourceCode, interfaceVersion)
                    // updateTime is stamped before the view writes files, so the row inserted
                    // below carries the time of this save.
                    updateTime = System.currentTimeMillis()
                    mBlockPathBinding?.coloringView?.colorEvent?.saveCurPaintProgress(
                        mSaveProgressPath, mSaveProgressInfoPath
                    )
                    // A finished picture writes the final image and sets isPainted to 2 before the
                    // database insert, so the stored row records completion.
                    if (paintFinish) {
                        val finishPaintPath = BlockFileInfo.finishPaintPath(resourceCode, interfaceVersion)
                        mBlockPathBinding?.coloringView?.colorEvent?.savePaintedFinishPic(finishPaintPath)
                        paintedFinishFilePath = finishPaintPath
                        isPainted = 2
                    }
                    // Each file path is recorded only if its file now exists, so a failed write
                    // keeps the previous path on the record.
                    if (File(mSaveProgressPath).exists()) {
                        paintProgressBitmapFilePath = mSaveProgressPath
                    }
                    // The trans path is recorded unconditionally, and its file is written only
                    // after the row is inserted.
                    paintProgressAreaFilePath = mTransPath
                    if (File(mSaveProgressInfoPath).exists()) {
                        paintProgressJsonFilePath = mSaveProgressInfoPath
                    }
                    DBUserManager.INSTANCE.daoTemplate().insertSingleTemplateInfo(this)
                    mBlockPathBinding?.coloringView?.colorEvent?.saveTransPaintProgress(mTransPath)
                    if (mSendRefreshRunnable != null) {
                        mSendRefreshRunnable = null
                    }
                    // refreshFlowResult is set before SaveProgressStep starts, so a second run of
                    // this runnable returns at once unless that flag is cleared elsewhere.
                    mSendRefreshRunnable = Runnable {
                        LogInfoUtils.d(
                            "tag_coloring", "color 1 trans " +
                                    "mSendRefreshRunnable start  exitDelay = $exitDelay"
                        )
                        if (this@BlockColorActivity.refreshFlowResult) return@Runnable
                        this@BlockColorActivity.refreshFlowResult = true
                        CoroutineScope(Dispatchers.IO).launch {
                            SaveProgressStep(this@BlockColorActivity, this@apply).run()
                        }
                    }
                    showRefreshRunnable()
                }
            } catch (e: Throwable) {
                LogInfoUtils.d("tag_coloring_block", "block save end fail")
                // On failure, the flag is reset and any deferred clear is run, the same as on
                // success. This way one failed save neither blocks later saves nor leaves view
                // data uncleared.
                curProgressSaving = false
                clearRunnable?.run()
                clearRunnable = null
                return@launch
            }
            LogInfoUtils.d("tag_coloring_block", "block save end success")
            curProgressSaving = false
            clearRunnable?.run()
            clearRunnable = null
        }
    }

    /**
     * Runs in lifecycleScope on IO, so the export is cancelled if the activity is destroyed. The
     * four template file paths must be set, because a null throws NullPointerException inside the
     * coroutine. When the animation mp4 already exists, the variant that also takes that file is
     * used.
     */
    private fun saveVideo() {
        lifecycleScope.launch(Dispatchers.IO) {
            mDrawInitBean?.bean?.beanTemplateInfo?.apply {
                val mDownloadFile = File(ShareUtils.getVideoSavePathNew(this@BlockColorActivity, "$resourceCode.mp4"))
                val mLogoBitmap = if (showWater) {
                    null
                } else {
                    BitmapFactory.decodeResource(resources, R.drawable.img_logo)
                }
                val mAnimMp4File = BlockFileInfo.animMp4Path(resourceCode, interfaceVersion)
                if (!File(mAnimMp4File).exists()) {
                    mBlockUtils.startSavePicturePathToVideo(
                        clipPngFilePath!!, pngLineFilePath!!, solidFilePath!!,
                        paintProgressJsonFilePath!!, mDownloadFile.absolutePath,
                        mLogoBitmap, mVideoSaveListener
                    )
                } else {
                    mBlockUtils.startSavePicturePathToVideoAboutAnimation(
                        clipPngFilePath!!, pngLineFilePath!!, solidFilePath!!,
                        paintProgressJsonFilePath!!, mDownloadFile.absolutePath,
                        mLogoBitmap, mAnimMp4File, resourceCode,
                        interfaceVersion, mVideoSaveListener
                    )
                }
            }
        }
    }

    /**
     * The stub is inflated only once, because a ViewStub that has already been inflated is no
     * longer in the layout and cannot be inflated again. The bottom margin reserves space beneath
     * the view. For example, colorBallSize 120, getDp(10f) of 30 and TemplateConfig.dw of 1080
     * give 120 + 30 + 168.75 = 318.75, which truncates to 318. Variant b adds getDp(20f), say 60,
     * giving 378.
     */
    override fun dispatchPaintView(abTest: String) {
        val stub = mPathBinding?.editPathBlockPathRootLayout
        LogInfoUtils.d("tag_coloring_block", "dispatchPaintView start  ${stub == null}")
        if (mBlockPathBinding == null) {
            mBlockPathBinding = mPathBinding?.editPathBlockPathRootLayout?.inflate()?.let {
                ViewStubBlockPathBinding.bind(it)
            }
        }
        val bottom = (if (abTest == CommonConstants.ABNums.b.toString()) {
            TemplateConfig.colorBallSize + getDp(10f) + TemplateConfig.dw.div(6.4f) + getDp(20f)
        } else {
            TemplateConfig.colorBallSize + getDp(10f) + TemplateConfig.dw.div(6.4f)
        }).toInt()
        mBlockPathBinding?.coloringView?.apply {
            // The cast requires the coloring view's parent to be a ConstraintLayout. Any other
            // parent throws ClassCastException.
            val mLayout = layoutParams as ConstraintLayout.LayoutParams
            mLayout.bottomMargin = bottom
            layoutParams = mLayout
        }
        LogInfoUtils.d(
            "tag_coloring_block", "dispatchPaintView end bottom = $bottom  " +
                    "${mBlockPathBinding == null}"
        )
        // The listener is attached last, after layout changes, and it survives later calls because
        // the binding is reused.
        mBlockPathBinding?.coloringView?.mListener = mColorListener
    }

    override fun dispatchOneClickColoring() {
        mBlockPathBinding?.coloringView?.colorEvent?.autoPaint(true)
    }

    override suspend fun dispatchUnFinishInitCreateTemplate(dataId: String): BeanTemplateInfoDBM? {
        return mBlockViewModel.initUnFinishSaveTemplate(dataId)
    }

    /**
     * There is no alpha animation in this mode, so the finish callback runs immediately.
     */
    override fun dispatchShowAlphaAnim(animFinish: () -> Unit) {
        animFinish.invoke()
    }

    override fun dispatchZoomCurSelectArea(mDuration: Long, mScale: Float?) {
        mBlockPathBinding?.coloringView?.colorEvent?.highlightArea(mDuration)
    }

    /**
     * Always -1. Selection here goes by color id through dispatchSelectedColorId.
     */
    override fun dispatchCurSelectPathId(): Int {
        return -1
    }

    override fun dispatchHidePaintView() {
        mBlockPathBinding?.coloringView?.visibility = View.GONE
    }

    override fun dispatchCalculatePaintPicMatrix(mHeight: Int) {

    }

    override fun dispatchPaintedAnimEnd() {
        mBlockPathBinding?.coloringView?.colorEvent?.endPaintedAreaAnim()
    }

    /**
     * type is only logged, and every type starts the same progress save.
     */
    override fun dispatchSaveDrawInfoToDB(type: Int) {
        LogInfoUtils.d("tag_4.0.3", "dispatchSaveDrawInfoToDB type = $type")
        saveCurPaintProgress()
    }

    override fun dispatchHideLineAnim(animFinish: () -> Unit) {
        animFinish.invoke()
    }

    override fun dispatchScaleZoomDefault(endFun: () -> Unit) {
        mBlockPathBinding?.coloringView?.colorEvent?.zoomScaleArea(endFun)
    }

    override fun dispatchCurProgressPaintBitmap(createFinish: (Bitmap) -> Unit) {
        mBlockPathBinding?.coloringView?.colorEvent?.curPaintProgressBitmap(createFinish)
    }


    /**
     * The view starts its timed auto-paint before the base class handles the same request.
     */
    override fun dispatchAutoPaint(time: Long) {
        mBlockPathBinding?.coloringView?.colorEvent?.autoPaintByTime(time)
        super.dispatchAutoPaint(time)
    }

    override fun dispatchPaintedFinish(xOffset: Float, yOffset: Float) {
        mBlockPathBinding?.coloringView?.colorEvent?.paintedFinishEnterSaveView(xOffset, yOffset)
    }

    /**
     * Runs on the caller's coroutine context. The calendar mask and icon are decoded only when
     * calendarSlogan is non-empty. If the template record is null, saveResult is never called.
     * solidFilePath and pngLineFilePath must be set, or the call throws NullPointerException.
     */
    override suspend fun dispatchSaveTemplatePic(saveResult: suspend (Boolean) -> Unit) {
        mDrawInitBean?.bean?.beanTemplateInfo?.apply {
            val mSaveLogo = if (showWater) {
                null
            } else {
                BitmapFactory.decodeResource(resources, R.drawable.img_logo)
            }
            val mDownloadFile = File(ShareUtils.getPhotoSavePathNew(this@BlockColorActivity, "$resourceCode.jpg"))
            val result = mBlockUtils.savePictureToAlbum(
                solidFilePath!!, pngLineFilePath!!, mSaveLogo,
                mDownloadFile.absolutePath, mDrawInitBean?.calendarFinishDate,
                mDrawInitBean?.calendarSlogan,
                if (mDrawInitBean?.calendarSlogan?.isNotEmpty() == true) {
                    BitmapFactory.decodeResource(resources, R.drawable.ic_calendar_finish_mask)
                } else {
                    null
                },
                if (mDrawInitBean?.calendarSlogan?.isNotEmpty() == true) {
                    BitmapFactory.decodeResource(resources, R.drawable.ic_calendar_small_icon)
                } else {
                    null
                }
            )
            saveResult.invoke(result)
        }
    }

    /**
     * Only the in-memory record changes. The like state reaches the database with the next
     * insertSingleTemplateInfo in a progress save.
     */
    override fun dispatchLike(templateBean: BeanTemplateInfoDBM) {
        mDrawInitBean?.bean?.beanTemplateInfo?.apply {
            like = templateBean.like
            likeStateTime = templateBean.likeStateTime
        }
    }

    override fun dispatchVideoDownloadCancel() {
        mBlockUtils.cancelDownload()
    }

    /**
     * Only dataId is forwarded. The result arrives through the LiveData observed in
     * dispatchPaintListenerEvent.
     */
    override fun dispatchLoadTemplateInfo(dataId: String, mV25Data: Boolean) {
        mBlockViewModel.loadAllData(dataId)
    }

    override fun dispatchRecycleResource() {
        // While a save is running, clearing is deferred until the save completes
        clearRunnable = Runnable {
            mBlockPathBinding?.coloringView?.colorEvent?.clearData()
        }
        if (!curProgressSaving) {
            clearRunnable?.run()
            clearRunnable = null
        }
    }

    override fun dispatchDownloadVideo() {
        saveVideo()
    }

    override fun dispatchStartPaintAnim() {
        mBlockPathBinding?.coloringView?.colorEvent?.showPaintedAreaAnim(true)
    }

    override fun dispatchPaintedViewInvalidate() {

    }

    override fun dispatchFinishSecondAnim(newRect: RectF) {

    }

    override fun dispatchSelectedColorId(pathId: Int) {
        // The value given as pathId is passed to the view as the color to select.
        mBlockPathBinding?.coloringView?.colorEvent?.changeColor(pathId)
    }

}
