/*
 * Drives an SVG coloring screen: it asks DrawInitViewModel for template data, has it download and
 * parse the SVG, then loads the parsed SvgEntity into a PathProView inflated from a view stub.
 * Results come back through LiveData observers. The template bean runs initDrawData and then
 * initTemplateInfo, and the parsed entity inflates the view on the main thread before executeAsync
 * counts painted blocks per color, fills the color list and unlocks the canvas. The dispatch
 * overrides forward ColoringActivity requests to the path view, and each does nothing while the
 * stub is still uninflated.
 */
package com.obtetro.coloringbynumber.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubSvgPathBinding
import com.obtetro.coloringbynumber.bean.BeanPaintColor
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.DrawInitBean
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.svg.SvgColorInfo
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.tools.dp
import com.obtetro.coloringbynumber.tools.dpInt
import com.obtetro.coloringbynumber.tools.ShareUtils
import com.obtetro.coloringbynumber.view.svg.PathProView
import com.obtetro.coloringbynumber.viewModel.DrawInitViewModel
import com.qq.tools.constant.CommonConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SvgColorActivity : ColoringActivity() {

    private val mDrawInitViewModel by viewModels<DrawInitViewModel>()

    /**
     * Stays null until dispatchPaintView inflates the view stub, so every pathView call before
     * that is skipped by the safe calls.
     */
    var mSvgPathBinding: ViewStubSvgPathBinding? = null

    private var mSvgEntity: SvgEntity? = null

    /**
     * Maps a color id to its block count; after executeAsync each value holds the blocks of that
     * color still left unfilled.
     */
    private val mSvgWrapperCountHashMap = mutableMapOf<Int, Int>()

    override fun dispatchPaintListenerEvent() {
        // A null bean fails the non-null assertion and throws instead of reaching the error path.
        mDrawInitViewModel.drawInitBeanObserver.observe(this) { drawInitBean ->
            initDrawData(drawInitBean!!)
        }
        mDrawInitViewModel.drawInitErrorObserver.observe(this) {
            showErrorView()
        }

        mDrawInitViewModel.mDownloadStartObserver.observe(this) {
            showProgressBar()
        }
        mDrawInitViewModel.mDownloadProgressObserver.observe(this) {
        }

        // The main-thread step must finish first so the path view exists before executeAsync hands
        // the entity to it; the counting itself then runs on the Default dispatcher.
        mDrawInitViewModel.mSvgEntityObserver.observe(this) {
            mSvgEntity = it
            lifecycleScope.launch(Dispatchers.Default) {
                withContext(Dispatchers.Main) {
                    initSuccessViewCreate()
                    dispatchPaintView(CommonConstants.ABNums.noset.toString())
                }
                //svg解析完毕
                executeAsync(mSvgName, it)
            }
        }
    }

    override fun dispatchSubStatusChange(sub: Boolean) {
        // postInvalidate is used so the redraw request also works when the subscription change
        // arrives off the main thread.
        mSvgPathBinding?.pathView?.setUserSubscription(sub)
        mSvgPathBinding?.pathView?.postInvalidate()
    }

    override fun dispatchStartPaintAnim() {
    }

    override fun dispatchLoadTemplateInfo(dataId: String, mV25Data: Boolean) {
        mDrawInitViewModel.requestInitDrawData(dataId)
    }

    override fun dispatchOneClickColoring() {
        mSvgPathBinding?.pathView?.paintAllBlock()
    }

    override fun dispatchCurProgressPaintBitmap(createFinish: (Bitmap) -> Unit) {
        mSvgPathBinding?.pathView?.let { createFinish(it.curPaintImg()) }
    }

    override fun dispatchHidePaintView() {
        mSvgPathBinding?.pathView?.visibility = View.GONE
    }

    override fun dispatchCalculatePaintPicMatrix(mHeight: Int) {
        // The header and bottom bar heights are subtracted from the screen height to get the area
        // left for the picture.
        val headerHeight = 88f.dpInt
        val bottomHeight =
            (TemplateConfig.colorBallSize + 10f.dp + TemplateConfig.dw / 6.4f + 20f.dp).toInt()
        mSvgEntity?.let { svgEntity ->
            //图片可以显示的最大高度
            val maxLayoutHeight = (mHeight - headerHeight - bottomHeight).toFloat()
            //图片可以显示的最大宽度
            val maxLayoutWidth = (TemplateConfig.dw - 20f.dp)
            LogInfoUtils.d(
                "tag_coloring_svg",
                "dispatchCalculatePaintPicMatrix  headerHeight = $headerHeight  bottomHeight = $bottomHeight  maxLayoutHeight = $maxLayoutHeight  maxLayoutWidth = $maxLayoutWidth"
            )
            val showHeight: Float
            val showWidth: Float

            //取更小的缩放比，保证显示完整
            val widthScale = maxLayoutWidth / svgEntity.width
            // The smaller of the width and height scale wins, so the whole picture fits; equality
            // with coerceAtMost means the width scale is the smaller one. Example: a 1000 by 1500
            // area and a 500 by 1000 svg give widths 2 and heights 1.5, so the else branch fits by
            // height, giving 1500 high and 750 wide.
            if (widthScale == widthScale.coerceAtMost(maxLayoutHeight / svgEntity.height)) {
                //以宽为准
                showHeight = svgEntity.height.toFloat() / svgEntity.width * maxLayoutWidth
                showWidth = maxLayoutWidth
            } else {
                showHeight = maxLayoutHeight
                showWidth = maxLayoutHeight * (svgEntity.width.toFloat() / svgEntity.height)
            }
            LogInfoUtils.d(
                "tag_coloring_svg",
                "dispatchCalculatePaintPicMatrix  showHeight = $showHeight  showWidth = $showWidth"
            )
            // The picture is centered horizontally across the full width dw and vertically inside
            // the free area, then pushed below the header; in the example above yOffset is just
            // headerHeight.
            val xOffset = (TemplateConfig.dw - showWidth) / 2f
            val yOffset = (maxLayoutHeight - showHeight) / 2f + headerHeight
            LogInfoUtils.d(
                "tag_coloring_svg",
                "dispatchCalculatePaintPicMatrix  xOffset = $xOffset  yOffset = $yOffset"
            )

            // Takes the smaller ratio of the shown size to the path view's bw, falling back to 0
            // when the view is absent.
            val shortScaleSize = (showWidth / (mSvgPathBinding?.pathView?.bw ?: 0))
                .coerceAtMost(showHeight / (mSvgPathBinding?.pathView?.bw ?: 0))

            // entityHeight and entityWidth are set in executeAsync, so this must run after parsing
            // for the aspect ratio to be meaningful.
            mSvgPathBinding?.pathView?.setInitMatrix(
                entityHeight.toFloat() / entityWidth, shortScaleSize,
                xOffset, yOffset,
                showWidth, showHeight
            )
        }
    }

    override fun dispatchPaintView(abTest: String) {
        // The stub is inflated at most once; later calls reuse the binding but still call
        // initSvgInfo again.
        if (mSvgPathBinding == null) {
            mSvgPathBinding =
                mPathBinding?.editPathSvgPathRootLayout?.inflate()?.let {
                    ViewStubSvgPathBinding.bind(it)
                }
        }
        mSvgPathBinding?.pathView?.initSvgInfo(mSvgName, mSvgNameVersion)
        // Only turns subscription on here; turning it off is left to dispatchSubStatusChange.
        if (SPFAppInfo.isSubscribed()) {
            mSvgPathBinding?.pathView?.setUserSubscription(true)
        }
    }

    override fun dispatchSelectedColorId(pathId: Int) {
        mSvgPathBinding?.pathView?.setSelectPathId(pathId)
        // invalidate, unlike postInvalidate, has to be called on the main thread.
        mSvgPathBinding?.pathView?.invalidate()
    }

    override suspend fun dispatchUnFinishInitCreateTemplate(dataId: String) =
        mDrawInitViewModel.initUnFinishSaveTemplate(dataId, mV25Data)

    override fun dispatchPaintedFinish(xOffset: Float, yOffset: Float) {
        mSvgPathBinding?.pathView?.setLockCanvas(true)
        mSvgPathBinding?.pathView?.setFinish(true)
        mSvgPathBinding?.pathView?.showFinishV380(1000, xOffset, yOffset)
    }

    override fun dispatchSaveDrawInfoToDB(type: Int) {
        LogInfoUtils.d("tag_4.0.3", "dispatchSaveDrawInfoToDB mIsSaveInfoToDb = $mIsSaveInfoToDb type = $type")
        // When the view is missing, the data is already saved, or nothing has been painted, only
        // the template bean is saved and the full save is skipped.
        if (mSvgPathBinding?.pathView == null || mIsSaveInfoToDb
            || mSvgPathBinding?.pathView?.isHavePaint() != true
        ) {
            mSvgPathBinding?.pathView?.saveBeanTemplateInfo()
        } else {
            // Set before the background save starts so a second call takes the first branch
            // instead of saving twice.
            mIsSaveInfoToDb = true
            if (mAdvPosition == "return") {
                // On the "return" position, small blocks that the view adds automatically are
                // added to the painted count before the progress is worked out.
                mPathPaintCount += (mSvgPathBinding?.pathView
                    ?.autoAddSmallBlockToClickPathId() ?: 0)
            }
            LogInfoUtils.d("tag_coloring_svg", "svg save start")
            // Progress is painted over total, e.g. 30 of 120 blocks gives 0.25; the write runs on
            // a new IO scope that is not bound to the activity lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                mSvgPathBinding?.pathView
                    ?.saveDrawInfoToDataBase(mPathPaintCount.toFloat() / mPathTotalCount)
            }
        }
    }

    override fun dispatchPaintedViewInvalidate() {
        mSvgPathBinding?.pathView?.invalidate()
    }

    override fun dispatchScaleZoomDefault(endFun: () -> Unit) {
        mSvgPathBinding?.pathView?.scaleZoomMin(
            objectAnimatorEndFun = endFun
        )
    }

    /**
     * Returns -1 when the path view has not been inflated.
     */
    override fun dispatchCurSelectPathId() = mSvgPathBinding?.pathView?.getSelectPathId() ?: -1

    override fun dispatchZoomCurSelectArea(mDuration: Long, mScale: Float?) {
        mSvgPathBinding?.pathView?.scrollToColorArea(mDuration, mScale)
    }

    override fun dispatchPaintedAnimEnd() {
        mSvgPathBinding?.pathView?.setShowShareAnim(false)
    }

    override fun dispatchHideLineAnim(animFinish: () -> Unit) {
        mSvgPathBinding?.pathView?.startHideLineView(animFinish)
    }

    override fun dispatchAutoPaint(time: Long) {
        mSvgPathBinding?.pathView?.startAutoPaintByTime(time)
        // The path view starts its timed painting before the parent class handles the same
        // request.
        super.dispatchAutoPaint(time)
    }

    override suspend fun dispatchSaveTemplatePic(saveResult: suspend (Boolean) -> Unit) {
        // The subscription flag is passed as true only when subStatus equals 1.
        val templateBitmap = mSvgPathBinding?.pathView?.getTemplateBitmap(SPFAppInfo.subStatus == 1)
        val saveImageToGalleryNew = ShareUtils.saveImageToGalleryNew(
            this@SvgColorActivity,
            templateBitmap, mSvgName
        )
        saveResult.invoke(saveImageToGalleryNew)
        // The bitmap is recycled only after saveResult has returned, so the callback must not keep
        // using it afterwards.
        if (templateBitmap?.isRecycled == false) {
            templateBitmap.recycle()
        }
    }

    override fun dispatchVideoDownloadCancel() {
        mSvgPathBinding?.pathView?.closeVideo()
    }

    override fun dispatchRecycleResource() {
        mSvgPathBinding?.pathView?.release()
    }

    override fun dispatchLike(templateBean: BeanTemplateInfoDBM) {
        // Copies the like state into the cached template info, so later reads of mRelationBean
        // match the bean that was passed in.
        mRelationBean?.beanTemplateInfo?.let {
            it.like = templateBean.like
            it.likeStateTime = templateBean.likeStateTime
        }
    }

    override fun dispatchDownloadVideo() {
        mSvgPathBinding?.pathView?.image2Video()
    }

    override fun dispatchFinishSecondAnim(newRect: RectF) {
        mSvgPathBinding?.pathView?.showSecondFinish(2000, newRect)
    }

    override fun dispatchShowAlphaAnim(animFinish: () -> Unit) {
        // The share animation and the caller's callback run only after the alpha animation ends,
        // in that order.
        mSvgPathBinding?.pathView?.showAlphaAnim {
            mSvgPathBinding?.pathView?.showShareAnimation()
            animFinish.invoke()
        }
    }

    private fun initDrawData(drawInitBean: DrawInitBean) {
        drawDiffLevel = drawInitBean.drawDiffLevel
        isBoughtCollectPackage = drawInitBean.isBoughtCollectPackage
        isHobbyCollection = drawInitBean.isHobbyCollection
        categoryId = drawInitBean.categoryId
        categoryName = drawInitBean.categoryName
        isCalendar = drawInitBean.isCalendar
        calendarFinishDate = drawInitBean.calendarFinishDate
        calendarSlogan = drawInitBean.calendarSlogan
        //绘画资源详情
        drawInitBean.bean?.let {
            it.boughtCollectPackage = isBoughtCollectPackage
            val mBeanResourceManager = it.mBeanResourceManager
            val templateInfo = it.beanTemplateInfo
            if (templateInfo != null) {
                isLike = templateInfo.like == 1
                mRelationBean = BeanResourceRelationTemplateInfo(
                    v20BeanResourceContents = mBeanResourceManager?.v20BeanResourceContents(),
                    beanTemplateInfo = templateInfo,
                    mBeanResourceContents = mBeanResourceManager?.v25BeanResourceContents(),
                    boughtCollectPackage = isBoughtCollectPackage,
                    mV25Date = mBeanResourceManager?.v25Data ?: false
                )
                // Marks the 50 percent progress event as already passed when saved progress is
                // above one half.
                eventReportProgress50 = templateInfo.paintProgress > 0.5f
                mSvgName = mBeanResourceManager?.itemCode() ?: ""
                // Name and version both come from itemCode, so they are always equal here.
                mSvgNameVersion = mBeanResourceManager?.itemCode() ?: ""
                initTemplateInfo(mRelationBean)
            }
        }
    }

    private fun initTemplateInfo(beanResourceRelationTemplate: BeanResourceRelationTemplateInfo?) {
        // A template with isPainted equal to 2 turns edit mode off.
        if (beanResourceRelationTemplate?.beanTemplateInfo?.isPainted == 2) {
            isEditInto = false
        }
        if (beanResourceRelationTemplate != null) {
            // An empty svg name, or a manager with neither v20 nor v25 contents, is treated as a
            // resource error.
            if (mSvgName.isEmpty() || (beanResourceRelationTemplate.v20BeanResourceContents() == null
                        && beanResourceRelationTemplate.v25BeanResourceContents() == null)
            ) {
                // Setting the value triggers the error observer registered in
                // dispatchPaintListenerEvent, which shows the error view.
                mDrawInitViewModel.drawInitErrorObserver.value = NullPointerException("resource exception")
            } else {
                // The resource manager is asserted non-null here, so a relation bean without one
                // throws.
                mDrawInitViewModel.requestDownloadAndParseSvg(
                    mSvgName,
                    beanResourceRelationTemplate.mBeanResourceManager!!,
                    beanResourceRelationTemplate.beanTemplateInfo
                )
            }
        }
    }

    /**
     * 主线程外执行
     */
    internal suspend fun executeAsync(code: String, svgEntity: SvgEntity) {
        // Codes starting with "c" turn on isWirelessFrame, and both "t" and "c" mark the svg as
        // texture.
        svgEntity.isWirelessFrame = code.startsWith("c")
        // Color and block counts come from the parsed entity before any filled state is applied.
        colorNumber = svgEntity.svgColorInfoList.size
        blockNumber = svgEntity.svgBlockPathWrapperList.size

        val drawColorInfoList = mutableListOf<SvgColorInfo>()
        val notUsedColor = mutableListOf<SvgColorInfo>()

        val svgPathWrapperList = svgEntity.svgBlockPathWrapperList
        entityWidth = svgEntity.width.toFloat()
        entityHeight = svgEntity.height.toFloat()
        svgEntity.isTexture = code.startsWith("t")
                || code.startsWith("c")
        // Everything that touches the view runs on the main thread, while the counting around it
        // stays on the calling dispatcher.
        withContext(Dispatchers.Main) {
            mSvgPathBinding?.pathView?.setIPaintEventListener(mPaintEventListener)
            mSvgPathBinding?.pathView?.setIsColorTexture(svgEntity.isTexture)
            mSvgPathBinding?.pathView?.initSvgEntityAndResourceInfo(
                svgEntity,
                mRelationBean
            )
            mSvgPathBinding?.pathView?.setVideoFileName(mSvgName)
            mSvgPathBinding?.pathView
                ?.setGuessingMode(
                    mRelationBean?.showGuessTips ?: false
                )
            mSvgPathBinding?.pathView?.setCalendarData(this@SvgColorActivity.isCalendar,
                calendarFinishDate, calendarSlogan)
        }
        // Merges the entity's per-color block counts in; keys already present from an earlier call
        // are overwritten, not cleared.
        mSvgWrapperCountHashMap.putAll(svgEntity.svgWrapperCountMap)
        //正在使用的颜色
        val drawingUseColor = mutableListOf<SvgColorInfo>()
        //总数
        mPathPaintCount = 0
        mPathTotalCount = 0
        //颜色总数
        svgEntity.svgColorInfoList.forEach { colorInfoItem ->
            val index = colorInfoItem.colorId
            if (mSvgWrapperCountHashMap.keys.contains(index)) {
                val colorInfoCount = mSvgWrapperCountHashMap[index] ?: 0
                mPathTotalCount += colorInfoCount
                colorInfoItem.totalCount = colorInfoCount
            }
        }
        // Each block already filled adds one to the painted count and removes one from its color's
        // remaining count. Example: color 1 with 5 blocks and 2 filled ends with 3 remaining.
        svgPathWrapperList.forEach { pathWrapperItem ->
            val index = pathWrapperItem.pathId
            if (mSvgWrapperCountHashMap.keys.contains(index) && pathWrapperItem.isFillColor) {
                var colorInfoCount = mSvgWrapperCountHashMap[index] ?: 0
                mPathPaintCount++
                colorInfoCount--
                mSvgWrapperCountHashMap[index] = colorInfoCount
            }
        }
        // Keeps how many blocks were already painted when this session began.
        mThisTimesIntoCount = mPathPaintCount
        // Key i + 1 is matched to list position i, which relies on color ids running from 1 in the
        // same order as svgColorInfoList.
        for (i in 0 until mSvgWrapperCountHashMap.size) {
            if (mSvgWrapperCountHashMap.keys.contains(i + 1)) {
                // A color with blocks left gets paintCount as total minus remaining (5 - 3 = 2
                // above) and joins drawingUseColor; a color with none left is marked fully painted
                // and goes to notUsedColor.
                if ((mSvgWrapperCountHashMap[(i + 1)] ?: 0) > 0) {
                    svgEntity.svgColorInfoList[i].paintCount =
                        svgEntity.svgColorInfoList[i].totalCount - mSvgWrapperCountHashMap[(i + 1)]!!
                    drawingUseColor.add(svgEntity.svgColorInfoList[i])
                } else {
                    svgEntity.svgColorInfoList[i].paintCount =
                        svgEntity.svgColorInfoList[i].totalCount
                    notUsedColor.add(svgEntity.svgColorInfoList[i])
                }
            }
        }
        refreshProgress()

        drawColorInfoList.clear()
        drawColorInfoList.addAll(drawingUseColor)
        // Colors that still have blocks to fill come first in the palette, and fully painted
        // colors follow.
        drawColorInfoList.addAll(notUsedColor)

        val tempList = mutableListOf<BeanPaintColor>()
        drawColorInfoList.forEach { drawColorInfoItem ->
            tempList.add(BeanPaintColor(drawColorInfoItem))
        }

        withContext(Dispatchers.Main) {
            // The items are appended to the adapter's list, not replacing it, and the whole list
            // is redrawn.
            mColorListAdapter.mList.addAll(tempList)
            mColorListAdapter.notifyDataSetChanged()

            // If any color still has blocks to fill, the view is set to not painted and not
            // finished, and parseFinishShowView is run.
            if (drawingUseColor.size > 0) {
                //使用过的
                mSvgPathBinding?.pathView?.setHavePaint(false)
                mSvgPathBinding?.pathView?.setFinish(false)
                parseFinishShowView()
            }
            // The canvas is unlocked only after counts and palette are ready, so painting cannot
            // start on half-loaded data.
            mSvgPathBinding?.pathView?.setLockCanvas(false)
            mSvgPathBinding?.pathView?.invalidate()
        } ?: showErrorView()
    }

    companion object {

        /**
         * 通用
         */
        @JvmStatic
        fun starter(
            context: Context,
            svgPath: String,
            dataId: String,
            mUrl: String? = null,
            mRadio: Float = 1F,
            mObjectKey: String? = null,
            guessCover: Int = 0,
            rewardUnLock: Boolean = false,
            v25Date: Boolean = false,
            part: String? = null
        ) {
            // Opens the screen without a shared-element transition ("show_trans" false) and uses
            // alpha enter and exit animations when started from an Activity.
            val starter = Intent(context, SvgColorActivity::class.java)
            starter.putExtra("svg_path", svgPath)
            starter.putExtra("svg_data_id", dataId)
            starter.putExtra("image_url", mUrl)
            starter.putExtra("aspect_radio", mRadio)
            starter.putExtra("object_key", mObjectKey)
            starter.putExtra("KEY_GUESS_COVER", guessCover)
            starter.putExtra("KEY_REWARD_UNLOCK", rewardUnLock)
            starter.putExtra("data_v25", v25Date)
            starter.putExtra("part", part)
            starter.putExtra("show_trans", false)
            context.startActivity(starter)

            if (context is Activity) {
                context.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
            }
        }

        /**
         * 带动画过渡
         */
        @JvmStatic
        fun starterAnim(
            context: Context,
            svgPath: String,
            dataId: String,
            mUrl: String? = null,
            mRadio: Float = 1F,
            mObjectKey: String? = null,
            guessCover: Int = 0,
            rewardUnLock: Boolean = false,
            v25Date: Boolean = false,
            part: String? = null,
            mView: View,
            showAlpha: Boolean
        ) {
            // Same extras as starter, plus "show_trans" true and "show_alpha".
            val starter = Intent(context, SvgColorActivity::class.java)
            starter.putExtra("svg_path", svgPath)
            starter.putExtra("svg_data_id", dataId)
            starter.putExtra("image_url", mUrl)
            starter.putExtra("aspect_radio", mRadio)
            starter.putExtra("object_key", mObjectKey)
            starter.putExtra("KEY_GUESS_COVER", guessCover)
            starter.putExtra("KEY_REWARD_UNLOCK", rewardUnLock)
            starter.putExtra("data_v25", v25Date)
            starter.putExtra("part", part)
            starter.putExtra("show_trans", true)
            starter.putExtra("show_alpha", showAlpha)
            // The context is cast to Activity, so a non-Activity context throws here; mView is the
            // shared element and dataId is its transition name.
            context.startActivity(
                starter, ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context as Activity,
                    mView, dataId
                ).toBundle()
            )
        }
    }
}
