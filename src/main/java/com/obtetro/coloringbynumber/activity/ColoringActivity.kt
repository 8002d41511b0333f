/*
 * Runs the coloring screen around an abstract painting view: a preview with a loading animation,
 * an ad check before loading, and after completion a result page with like, save, share and video
 * playback. Subclasses implement the dispatch hooks and call back through mPaintEventListener,
 * which routes to checkPathCount, showFinishFlag, the frame and result animations and video-save
 * reporting. Shared fields carry the state: curPaintStage, the loading flag, the hint and
 * auto-paint counters, and pending refresh, save and share runnables. Painting starts only after
 * both the frame animation and the painting view's initial setup have finished.
 */
package com.obtetro.coloringbynumber.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.doOnEnd
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.module.tools.model_base.tools.BlockFileInfo
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditPathBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutGuessColoringTipsBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutReadFileStateBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubFinishViewBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubPaintToolsBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.adapter.PaintColorListAdapter
import com.obtetro.coloringbynumber.adv.AdvLoadingDialogFragment
import com.obtetro.coloringbynumber.appInterface.IPaintEventListener
import com.obtetro.coloringbynumber.bean.BeanPaintColor
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.PurchaseEvent
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.component.RewardCategory
import com.obtetro.coloringbynumber.dialog.DialogRemoveWaterMark
import com.obtetro.coloringbynumber.expend.SvgFileInfo
import com.obtetro.coloringbynumber.hobby.vm.HobbyCollectionViewModelV25
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.pop.LikeGuidePopup
import com.obtetro.coloringbynumber.pop.PopSelectColor
import com.obtetro.coloringbynumber.pop.PopToast
import com.obtetro.coloringbynumber.pop.PopupPropClaim
import com.obtetro.coloringbynumber.pop.PopupPropsGift
import com.obtetro.coloringbynumber.pop.PopupWindowDownloadPic
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.DataStoreManager
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_LOADING_ANIM_402
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_PROGRESS_BAR_402
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.AnimationsContainer
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.ShareToBaseAction
import com.obtetro.coloringbynumber.tools.ShareUtils
import com.obtetro.coloringbynumber.tools.SingleMediaScanner
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.dpInt
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.tools.showAlphaOutAnimation
import com.obtetro.coloringbynumber.tools.showMoveAndScaleAndAlphaAnim
import com.obtetro.coloringbynumber.tools.showScaleInAnim
import com.obtetro.coloringbynumber.tools.timeStampToDate
import com.obtetro.coloringbynumber.viewModel.LikeViewModel
import com.qq.tools.constant.CommonConstants
import com.qq.tools.constant.CommonConstants.ABNums
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 编辑详情
 */
abstract class ColoringActivity : AbsAdvRelatedActivity(), View.OnClickListener {

    /**
     * Message codes handled in handleAppMessage. Several also appear as bare literals in this
     * class: 163 is WHAT_DELAY_HINT, 311 is WHAT_DISMISS_SELECT_COLOR_POP, 321 is
     * WHAT_CALC_PROP_GIFT and 158 is WHAT_SAVE_FAIL. Changing a value here means changing those
     * literals as well, or the posted message will no longer reach its branch.
     */
    companion object {
        private const val TAG = "tag_coloring"
        const val WHAT_DELAY_HINT = 163
        const val WHAT_DISMISS_SELECT_COLOR_POP = 311
        const val WHAT_SAVE_COMPLETE = 156
        const val WHAT_HIDE_SHARE_GUIDANCE = 137
        const val WHAT_SAVE_FAIL = 158   // 保存失败
        const val WHAT_CALC_PROP_GIFT = 321   // 礼物道具倒计时
        internal const val MSG_HIDE_BAR = 157

        /**
         * Stage value written by showFinishFlag. enterResultView's callback and the exit and
         * refresh checks compare curPaintStage against the literal 3 directly rather than this
         * constant.
         */
        private const val CURRENT_PAINT_STAGE_FINISH = 3
    }

    /**
     * Supplies templateLiveData, which initData observes and forwards to dispatchLike; the like
     * button calls likeRes on it.
     */
    private val mLikeViewModel by viewModels<LikeViewModel>()


    /**
     * View bindings, each null until inflated. mBinding is set in initLayout. The paint-tools,
     * path and guess-tips bindings come from view stubs in initSuccessViewCreate, each behind a
     * null check so it is inflated only once. mFinishResultBinding is inflated from its stub in
     * showFinishFlag.
     */
    internal var mBinding: ActivityEditBinding? = null
    var mPathBinding: ActivityEditPathBinding? = null
    var mPaintToolsBinding: ViewStubPaintToolsBinding? = null
    var mVsGuessTipsBinding: LayoutGuessColoringTipsBinding? = null
    internal var mFinishResultBinding: ViewStubFinishViewBinding? = null

    /**
     * Length in milliseconds of one auto-paint run, passed to dispatchAutoPaint; the base
     * implementation uses it as the duration of the progress arc animation.
     */
    val autoPaintTime = 10000L

    /**
     * Inflated from a stub only the first time checkUserPermission has to request storage access,
     * and hidden again as soon as the permission result arrives.
     */
    private var mLayoutReadFileStateBinding:LayoutReadFileStateBinding? = null

    /**
     * Together with mLoadingAnimResult this is a two-sided handshake. paintEventInitialFinish
     * stores the runnable and runs it at once only if the frame animation has already ended. The
     * frame animation's end callback sets mLoadingAnimResult and runs the stored runnable if one
     * exists. Whichever of the two finishes last starts painting. If the animation ends first, its
     * call finds no runnable and does nothing, and the later initial-finish call runs it.
     */
    var mStartRunnable: Runnable? = null

    var mLoadingAnimResult = false

    /**
     * 去除水印
     * */
    private val mDialogRemoveWaterMark:DialogRemoveWaterMark by lazy { DialogRemoveWaterMark(this, DialogRemoveWatermarkListener(this)) }

    private val mAdapterListener:AdapterAnimatorListener by lazy { AdapterAnimatorListener(this) }

    /**
     * Parallel lists of absolute paths and MIME types for the media scan; entry i of one matches
     * entry i of the other. saveTemplatePic and onSaveVideoSuccess clear and refill them in place
     * instead of assigning new lists. scanFileToAlbum builds its scanner from these same list
     * objects on first use.
     */
    private var fileNameStrings:ArrayList<String> = arrayListOf()
    private var fileMimeString:ArrayList<String> = arrayListOf()

    val mColorListAdapter:PaintColorListAdapter by lazy { PaintColorListAdapter(mAdapterListener) }

    /**
     * Set just before showRewardVideo is called, so the reward callback knows which grant to
     * apply. It is read only when the ad reports a reward.
     */
    var mRewardCategory = RewardCategory.NONE

    /**
     * Base name for saved files. saveTemplatePic and showDownloadPop append .jpg and .mp4 to it,
     * and bindExoPlayer passes it on to locate the animation mp4.
     */
    var mSvgName: String = ""
    var mSvgNameVersion: String = ""
    /**
     * Template dimensions, 500 by 500 until set elsewhere. showFinishFlag divides the result card
     * size by them to get the scale that fits the picture into the card.
     */
    var entityWidth = 500f
    var entityHeight = 500f
    var mPopupDownload:PopupWindowDownloadPic? = null
    /**
     * Loop condition for the loading dots and tips coroutines. pathProViewInitFinish sets it to
     * false, and each loop stops at its next check, at most 300 ms or 2 s later.
     */
    var loading = true
    var categoryId = ""
    var categoryName = ""


    /**
     * Launch parameters read lazily from the intent. loadData needs a non-empty svg_path or
     * svg_data_id and otherwise shows the error view. show_trans selects the shared-element path
     * in showTransAnim. aspect_radio, default 1, drives the preview ratio, the placeholder choice
     * and which frame set startFrameAnim plays.
     */
    private val mSvgPath:String? by lazy { intent.getStringExtra("svg_path") }
    private val mImageUrl by lazy { intent.getStringExtra("image_url") }
    internal val mShowTrans by lazy { intent.getBooleanExtra("show_trans",false) }
    protected val mAspectRatio by lazy { intent.getFloatExtra("aspect_radio",1f) }
    protected val mObjectKey by lazy { intent.getStringExtra("object_key") }
    /**
     * A non-zero value is passed to Glide in place of mImageUrl, and Glide loads an integer model
     * as a resource id.
     */
    protected val mGuessCover by lazy { intent.getIntExtra("KEY_GUESS_COVER",0) }
    /**
     * When true, an entry skips the interstitial with error code 509 in showInterstitialAdvAndTD.
     */
    private val mRewardUnLock by lazy { intent.getBooleanExtra("KEY_REWARD_UNLOCK",false) }
    internal val mShowAlpha by lazy { intent.getBooleanExtra("show_alpha", false) }
    /**
     * Placement key read by showInterstitialAdvAndTD. initInfoLoad sets it to enter, the back
     * button to return and the continue button to continue. Only these three values have an
     * error-code check; any other value goes straight to the interstitial.
     */
    var mAdvPosition = "enter"
    val mDataId by lazy { intent.getStringExtra("svg_data_id") }
    val mV25Data by lazy { intent.getBooleanExtra("data_v25",false) }

    val mPopupSelectColor:PopSelectColor by lazy {
        PopSelectColor(this)
    }

    /**
     * Top offset of the finish card. showFinishFlag recomputes it from the layout height before
     * skipContentTv and dispatchPaintedFinish use it.
     */
    private var mFinishTopPadding = 140f

    private val mCollectionViewModel by viewModels<HobbyCollectionViewModelV25>()

    private var dismissPathId = Int.MIN_VALUE

    /**
     * Ids of calendar and collect-event collection categories, filled on the IO dispatcher by
     * initData. categoryAchievement passes both lists to categoryNameInfo so the finished
     * template's categories can be resolved.
     */
    private val mCalendarIdList: MutableList<String> = mutableListOf()
    private val mCollectIdList: MutableList<String> = mutableListOf()

    /**
     * True until the first shared-element transition ends. The transition listener uses it to tell
     * the entering run from the return run.
     */
    private var enterShow = true

    var isEditInto = true

    /**
     * Registered as a field initializer because an activity result launcher must be registered
     * before the activity reaches STARTED. The result map holds one flag per requested permission,
     * and the request counts as granted only if every flag is true. Then the pending save and
     * share runnables run. On a denial where the system would not show a rationale, a dialog
     * offers the app settings page, and cancelling it drops the pending runnables.
     */
    private val mPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
        mLayoutReadFileStateBinding?.clReadFileState?.takeIf { it.visibility == View.VISIBLE }?.let { it.setVisible(false) }
        var result = true
        for (item in map.values) {
            if (!item) {
                result = false
                break
            }
        }
        if (result) {
            requestPermissionFinish()
        }else{
            // shouldShow is true only when both rationale checks are true; if either one is false,
            // the settings dialog is offered. Before API 33 the two storage permissions are
            // checked, from API 33 the two media permissions.
            val shouldShow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.shouldShowRequestPermissionRationale(this as Activity, Manifest.permission.READ_MEDIA_IMAGES)
                        && ActivityCompat.shouldShowRequestPermissionRationale(this as Activity, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                ActivityCompat.shouldShowRequestPermissionRationale(this as Activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && ActivityCompat.shouldShowRequestPermissionRationale(this as Activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (!shouldShow) {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.permission_request_title))
                    .setMessage(getString(R.string.permission_request_content))
                    .setNegativeButton(getString(R.string.dialog_cancel)) { dialog, _ ->
                        dialog.dismiss()
                        permissionRequestFail()
                    }
                    .setPositiveButton(getString(R.string.permission_request_confirm)) { _, _ ->
                        openSettings()
                    }
                    .create()
                    .show()
            }
        }
    }

    var mPlayerStatus = 1

    /**
     * Paint stage, starting at 1. showFinishFlag sets it to CURRENT_PAINT_STAGE_FINISH and
     * enterResultView's callback sets 3. The back button has separate paths for 1 and 2. The
     * shared-element callback remaps the canvas for 2 and 3. exitActivity and showRefreshRunnable
     * check for 3.
     */
    var curPaintStage = 1
    /**
     * Seventy frames, loading9_00 to loading9_69, that startFrameAnim plays when the aspect ratio
     * is not exactly 1. The first frame is also the preview placeholder in showTransAnim for those
     * templates.
     */
    private val mLongColorAnim = intArrayOf(
        R.drawable.loading9_00,
        R.drawable.loading9_01,
        R.drawable.loading9_02,
        R.drawable.loading9_03,
        R.drawable.loading9_04,
        R.drawable.loading9_05,
        R.drawable.loading9_06,
        R.drawable.loading9_07,
        R.drawable.loading9_08,
        R.drawable.loading9_09,
        R.drawable.loading9_10,
        R.drawable.loading9_11,
        R.drawable.loading9_12,
        R.drawable.loading9_13,
        R.drawable.loading9_14,
        R.drawable.loading9_15,
        R.drawable.loading9_16,
        R.drawable.loading9_17,
        R.drawable.loading9_18,
        R.drawable.loading9_19,
        R.drawable.loading9_20,
        R.drawable.loading9_21,
        R.drawable.loading9_22,
        R.drawable.loading9_23,
        R.drawable.loading9_24,
        R.drawable.loading9_25,
        R.drawable.loading9_26,
        R.drawable.loading9_27,
        R.drawable.loading9_28,
        R.drawable.loading9_29,
        R.drawable.loading9_30,
        R.drawable.loading9_31,
        R.drawable.loading9_32,
        R.drawable.loading9_33,
        R.drawable.loading9_34,
        R.drawable.loading9_35,
        R.drawable.loading9_36,
        R.drawable.loading9_37,
        R.drawable.loading9_38,
        R.drawable.loading9_39,
        R.drawable.loading9_40,
        R.drawable.loading9_41,
        R.drawable.loading9_42,
        R.drawable.loading9_43,
        R.drawable.loading9_44,
        R.drawable.loading9_45,
        R.drawable.loading9_46,
        R.drawable.loading9_47,
        R.drawable.loading9_48,
        R.drawable.loading9_49,
        R.drawable.loading9_50,
        R.drawable.loading9_51,
        R.drawable.loading9_52,
        R.drawable.loading9_53,
        R.drawable.loading9_54,
        R.drawable.loading9_55,
        R.drawable.loading9_56,
        R.drawable.loading9_57,
        R.drawable.loading9_58,
        R.drawable.loading9_59,
        R.drawable.loading9_60,
        R.drawable.loading9_61,
        R.drawable.loading9_62,
        R.drawable.loading9_63,
        R.drawable.loading9_64,
        R.drawable.loading9_65,
        R.drawable.loading9_66,
        R.drawable.loading9_67,
        R.drawable.loading9_68,
        R.drawable.loading9_69)
    /**
     * Seventy frames for square templates, where mAspectRatio is exactly 1f; loading00 is the
     * matching placeholder.
     */
    private val mColorAnim = intArrayOf(
        R.drawable.loading00,
        R.drawable.loading01,
        R.drawable.loading02,
        R.drawable.loading03,
        R.drawable.loading04,
        R.drawable.loading05,
        R.drawable.loading06,
        R.drawable.loading07,
        R.drawable.loading08,
        R.drawable.loading09,
        R.drawable.loading10,
        R.drawable.loading11,
        R.drawable.loading12,
        R.drawable.loading13,
        R.drawable.loading14,
        R.drawable.loading15,
        R.drawable.loading16,
        R.drawable.loading17,
        R.drawable.loading18,
        R.drawable.loading19,
        R.drawable.loading20,
        R.drawable.loading21,
        R.drawable.loading22,
        R.drawable.loading23,
        R.drawable.loading24,
        R.drawable.loading25,
        R.drawable.loading26,
        R.drawable.loading27,
        R.drawable.loading28,
        R.drawable.loading29,
        R.drawable.loading30,
        R.drawable.loading31,
        R.drawable.loading32,
        R.drawable.loading33,
        R.drawable.loading34,
        R.drawable.loading35,
        R.drawable.loading36,
        R.drawable.loading37,
        R.drawable.loading38,
        R.drawable.loading39,
        R.drawable.loading40,
        R.drawable.loading41,
        R.drawable.loading42,
        R.drawable.loading43,
        R.drawable.loading44,
        R.drawable.loading45,
        R.drawable.loading46,
        R.drawable.loading47,
        R.drawable.loading48,
        R.drawable.loading49,
        R.drawable.loading50,
        R.drawable.loading51,
        R.drawable.loading52,
        R.drawable.loading53,
        R.drawable.loading54,
        R.drawable.loading55,
        R.drawable.loading56,
        R.drawable.loading57,
        R.drawable.loading58,
        R.drawable.loading59,
        R.drawable.loading60,
        R.drawable.loading61,
        R.drawable.loading62,
        R.drawable.loading63,
        R.drawable.loading64,
        R.drawable.loading65,
        R.drawable.loading66,
        R.drawable.loading67,
        R.drawable.loading68,
        R.drawable.loading69)

    /**
     * Auto-paint and hint counters held through property delegates, both starting at -1.
     * initSuccessViewCreate loads the auto-paint count from SPFAppInfo, and the goods-bought
     * observer in listenerEvent sets the hint count. Button taps decrement them, and rewards and
     * the gift claim add to them.
     */
    private var mAutoPaintFindNum: Int by PaintAutoCountObserver(-1,this)
    private var mColoringPropsFindNum: Int by HintCountObserver(-1,this)
    /**
     * Delay before message 321 shows the props gift popup: 20 seconds at first, raised to 120
     * seconds once the popup has been shown.
     */
    private var showPropGitDuration = 20_000L
    private val mPopupPropsGift:PopupPropsGift by lazy { PopupPropsGift(this,ColoringActivityPopupPropsGiftListener(this)) }
    internal val mPopupClaimProp:PopupPropClaim by lazy { PopupPropClaim(this,ColoringActivityPopupClaimPropListener(this)) }
    var exitDelay = 800L
    /**
     * Callbacks handed to the painting view, each forwarding to this activity.
     * paintEventInitialFinish moves to the UI thread before it creates the start runnable, so its
     * side of the handshake with the frame animation's end callback runs on the UI thread.
     * paintEventSaveTemplateInfo runs in lifecycleScope, so the save is cancelled with the
     * activity.
     */
    protected val mPaintEventListener:IPaintEventListener = object :IPaintEventListener{
        override fun paintEventInitialFinish(mRectF: RectF) {
            runOnUiThread {
                mStartRunnable = PaintInitialFinishRunnable(this@ColoringActivity, mRectF)
                LogInfoUtils.d(TAG,"paintEventInitialFinish finish mRect = $mRectF mLoadingAnimResult = $mLoadingAnimResult")

                if (mLoadingAnimResult) {
                    mStartRunnable?.run()
                }
            }
        }

        override fun paintEventSaveTemplateInfo(mBeanTemplateInfoDBM: BeanTemplateInfoDBM) {
            lifecycleScope.launch {
                this@ColoringActivity.paintEventSaveTemplateInfo(mBeanTemplateInfoDBM)
            }
        }

        override fun paintEventCheckPathCount(progress: Float?) {
            checkPathCount(progress)
        }

        override fun paintEventOnLongPress(pathId: Int) {
            onLongPress(pathId)
        }

        override fun paintEventOnShowGuessTips() {
            showGuessTips()
        }


        override fun paintEventShowSelectColorTips() {
            showSelectColor()
        }

        override fun paintEventNotifyAdapter() {
            notifyAdapter()
        }

        override fun paintEventStartVibrator() {
            startVibrator()
        }

        override fun paintEventOnCanvasScaleChange(
            scaleX: Float,
            scaleY: Float,
            showScale: Boolean
        ) {
            // INVISIBLE instead of GONE keeps the fit-to-screen button's space in the layout while
            // it is hidden.
            mPaintToolsBinding?.btnScale?.visibility = if (showScale) View.VISIBLE else View.INVISIBLE
        }

        override fun paintEventStartFrameAnim(mRect: RectF,animateOffset:Float) {
            startFrameAnim(mRect,animateOffset)
        }

        override fun paintEventResultAnim(mRectF: RectF) {
            showResultAnim(mRectF)
        }

        override fun paintEventEnterResultAnimFinish(mRectF: RectF) {
            resultAnimFinish(mRectF)
        }

        override fun paintEventColorAnimFinish() {
            enterResultView()
        }

        override fun paintEventSaveVideoProgress(progress: Int) {
            mPopupDownload?.settingDownloadVideoProgress(progress)
        }

        override fun paintEventSaveVideoSuccess() {
            onSaveVideoSuccess()
        }

        override fun paintEventSaveVideoError() {
            onSaveVideoError()
        }

        override fun paintEventProgressFinish() {
            showFinishFlag()
        }
    }


    /**
     * Flipped by the like button. When the finish page is built, it selects between
     * result_like.json and result_like_2.json.
     */
    protected var isLike: Boolean = false

    /**
     * Reported as count and patches in the page-end event. blockNumber also feeds the block-size
     * achievement from the test button.
     */
    var colorNumber: Int = 0
    var blockNumber: Int = 0
    /**
     * Set in showFinishFlag. While it is true, the hint and auto-paint buttons ignore taps.
     */
    var mIsInShare = false
    /**
     * Makes progress_50 fire at most once per activity instance.
     */
    var eventReportProgress50 = false

    /**
     * mPathTotalCount is the number of paths in the template and mPathPaintCount the number
     * painted so far. checkPathCount increments the latter, and refreshProgress turns the pair
     * into a percentage.
     */
    var mPathTotalCount: Int = 0
    var mPathPaintCount: Int = 0
    var mThisTimesIntoCount: Int = 0
    var mRelationBean: BeanResourceRelationTemplateInfo? = null

    // 音效播放器
    private var soundMediaPlayer: MediaPlayer? = null

    // 判断是否购买了收集套餐
    var isBoughtCollectPackage = false
    /**
     * isHobbyCollection together with isEditInto decides whether insertHobbyCollection asks for a
     * collection refresh. isCalendar decides whether the calendar mark is adjusted when the
     * watermark is removed.
     */
    var isHobbyCollection = false
    var isCalendar = false
    var calendarFinishDate: String? = null
    var calendarSlogan: String? = null

    /**
     * Reset to false in onResume, onRestart and parseFinishShowView.
     */
    var mIsSaveInfoToDb = false
    var drawDiffLevel = 0

    private var mStartPaintTime = 0L
    private var mIsTemplateColorChange = false
    /**
     * Set in showFinishFlag; cleared when a save completes and when parseFinishShowView resets the
     * finish state.
     */
    var mIsLockCanvas = false
    private var mIsInSave = false
    private var isRewardLoaded = false
    private var mIsStartEdit = false
    private var mIsNext = false
    var countIndex = 0
    private var swipeDrawAvailable = false

    private var mColorLayoutManager: LinearLayoutManager? = null

    // 显示 广告View
    var bannerShow = false

    /**
     * Set in showFinishFlag. Once it is true, initOrShowBannerAd does nothing.
     */
    private var isFinished = false

    /**
     * Preview-to-canvas animator built in pathProViewInitFinish. The back button in stage 1 and
     * finish cancel it.
     */
    internal var mAnimSet: AnimatorSet? = null

    /**
     * 是否退出
     */
    private var clickExit: Boolean = false

    /**
     * Plays the finished template's mp4. playWhenReady follows onResume and onPause, and onDestroy
     * releases the player.
     */
    internal var mPlayer: ExoPlayer? = null
    internal var mPopToast: PopToast? = null
    private var mIsShowRemind: Boolean = false
    /**
     * Save and share actions kept pending across a permission request. Each is run and cleared
     * when access is granted, or cleared without running when it is refused.
     */
    private var mShareRunnable: Runnable? = null
    private var mSaveRunnable: Runnable? = null

    private var mFrameAnim: AnimationsContainer.FramesSequenceAnimation? = null
    /**
     * changeAnimStatus does nothing while this is null; its value goes into the animation_pic
     * event as the location.
     */
    var clickLocation: String? = null
    /**
     * True while the coloring replay on the result canvas is playing. refreshAnim sets it through
     * dispatchShowAlphaAnim's callback, and changeAnimStatus uses it to choose between skip and
     * replay.
     */
    var showAnimLoading = false

    /**
     * Pending list-refresh task. Every place that runs it clears it right after, so it runs at
     * most once: the return transition's start, showRefreshRunnable, finish or onDestroy,
     * whichever comes first.
     */
    var mSendRefreshRunnable: Runnable? = null
    var refreshFlowResult = false

    private var mIsSaveSuccess = false

    /**
     * Slide-out animator for editSingleAnimView built in startPaintFinishAnim; a new call cancels
     * the previous one before replacing it.
     */
    private var mAnim : android.animation.AnimatorSet? = null
    private var shareToAction: ShareToBaseAction? = null
    private var mSingleMediaScanner: SingleMediaScanner? = null
    internal var curStatus = false
    /**
     * Set by saveVideo and cleared on success or error, so a second video request while one is in
     * progress returns without doing anything.
     */
    private var mIsGenerateVideo = false

    /**
     * Start of the current visible period. It stays null until lastOpenEditTime is first called,
     * and while it is null both onStart and onStop skip time tracking.
     */
    private var openEditTimeStamp: Long? = null

    private var openEditTimeDuration = 0L

    /**
     * Opens this app's system details page, where a permission that can no longer be requested
     * from inside the app can be granted by hand.
     */
    private fun openSettings() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }


    /**
     * Starts the sound-effect setup in the background before inflating and setting the root
     * layout.
     */
    open override fun initLayout() {
        TDEventUtils.logTaskEvent("loading_animation")
        abTestInfo()
        mBinding = ActivityEditBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)

    }


    /**
     * Creates the completion sound player on the IO dispatcher, and only when sound effects are
     * enabled. The AB group picks one of four raw sounds, for b, c, d or e. Any other group leaves
     * soundMediaPlayer null, and checkPathCount then plays nothing when a color is done.
     */
    private fun abTestInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            val abTestSoundEffect = SPFAppInfo.abTestSoundEffect
            if (SPFAppInfo.soundEffectControl) {
                if (abTestSoundEffect == CommonConstants.ABNums.b.toString()) {
                    soundMediaPlayer =
                        MediaPlayer.create(this@ColoringActivity, R.raw.sound_b)
                } else if (abTestSoundEffect == CommonConstants.ABNums.c.toString()) {
                    soundMediaPlayer =
                        MediaPlayer.create(this@ColoringActivity, R.raw.sound_c)
                } else if (abTestSoundEffect == CommonConstants.ABNums.d.toString()) {
                    soundMediaPlayer =
                        MediaPlayer.create(this@ColoringActivity, R.raw.sound_d)
                } else if (abTestSoundEffect == CommonConstants.ABNums.e.toString()) {
                    soundMediaPlayer =
                        MediaPlayer.create(this@ColoringActivity, R.raw.sound_e)
                }
            }
        }
    }

    /**
     * Installs the fade enter transition and the shared-element callback before showTransAnim
     * postpones or starts the transition. On tablets the preview box is set to half the screen
     * width. initInfoLoad then registers for EventBus and records the paint start time.
     */
    open override fun initView() {
        window.enterTransition =
            TransitionInflater.from(this).inflateTransition(R.transition.activity_fade_in)
        transitionElementCallBack()
        mBinding?.idBack?.let { it.setOnClickListener(this) }
        mBinding?.editIncludeErrorLayout?.btnTryAgain?.let { it.setOnClickListener(this) }
        if (TemplateConfig.devicePad) {
            mBinding?.editIncludePreviewLayout?.previewImageLayout?.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = (TemplateConfig.dw / 2f).toInt()//1/2屏幕宽度
                }
            }

        }
        showTransAnim()
        initInfoLoad()
    }


    /**
     * The enter callback also applies when this activity returns, so the mapping below decides
     * which view the previous screen animates back to.
     */
    private fun transitionElementCallBack() {
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>?,
                sharedElements: MutableMap<String, View>?
            ) {
                // Once painting has begun or finished, the shared element named by mDataId is
                // remapped to editFinishAnimLayout. The return transition then animates from the
                // canvas area instead of the preview image.
                if (curPaintStage == 2 || curPaintStage == 3) {
                    mPathBinding?.editFinishAnimLayout?.let {
                        mDataId?.let { dataId ->
                            sharedElements?.put(dataId, it)
                        }
                    }
                    LogInfoUtils.d("tag_coloring", "trans  onMapSharedElements = $curPaintStage  names = $names  sharedElements = $sharedElements")
                }
                super.onMapSharedElements(names, sharedElements)
            }

            override fun onSharedElementsArrived(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                listener: SharedElementCallback.OnSharedElementsReadyListener?
            ) {
                super.onSharedElementsArrived(sharedElementNames, sharedElements, listener)
            }

        })
    }

    /**
     * Fades the preview in from transparent, but only for groups c and d of the loading-animation
     * AB key; other groups keep it fully visible.
     */
    private fun showTransAlphaAnim() {
        lifecycleScope.launch(Dispatchers.IO) {
            val keyStyle = DataStoreManager.getDataFirst(
                KEY_ABTEST_LOADING_ANIM_402,
                CommonConstants.ABNums.noset.toString()
            )
            if (keyStyle == CommonConstants.ABNums.c.toString()
                || keyStyle == CommonConstants.ABNums.d.toString()
            ) {
                withContext(Dispatchers.Main) {
                    // 预览图淡入
                    mBinding?.editIncludePreviewLayout?.previewRootLayout?.apply {
                        alpha = 0f
                        animate().alpha(1f).start()
                    }
                }
            }
        }
    }

    /**
     * Chooses how the first screen appears. With show_trans and an image URL, the enter transition
     * is postponed, given 1000 ms and a listener, the preview gets the shared-element name
     * mDataId, and Glide fetches the bitmap; loadPreView and loadData wait for onTransitionEnd.
     * Without an image URL, or without show_trans, the preview and data load at once. The number
     * passed to loadData only tags the log line with the branch that ran.
     */
    private fun showTransAnim() {
        if (mShowTrans) {
            postponeEnterTransition()

            if (mImageUrl != null) {
                window.sharedElementEnterTransition.duration = 1000
                window.sharedElementEnterTransition.addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition?) {
                        LogInfoUtils.d("tag_coloring", "trans onTransitionStart  enterShow = $enterShow")
                        // enterShow is true only for the entering transition (onTransitionEnd
                        // clears it), so the return transition hides the paint view and sends the
                        // pending refresh once. The runnable is cleared so a second start cannot
                        // send it again.
                        if (!enterShow) {

                            dispatchHidePaintView()
                            mSendRefreshRunnable?.run()
                            mSendRefreshRunnable = null

                        } else {

                            LogInfoUtils.d("tag_coloring", "showTransAnim mShowAlpha = $mShowAlpha")
                            if (mShowAlpha) {

                                showTransAlphaAnim()

                            }

                        }
                    }

                    override fun onTransitionEnd(transition: Transition?) {
                        LogInfoUtils.d("tag_coloring", "trans onTransitionEnd  enterShow = $enterShow")
                        // Only the entering run does this work. Clearing enterShow here makes the
                        // later return transition take the other branch in onTransitionStart.
                        if (enterShow) {

                            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                            // 设置为非透明
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                setTranslucent(false)
                            }


                            enterShow = false

                            // loadPreView uses its default argument, which is false here because
                            // mShowTrans is true, so it does not load again the image that Glide
                            // fetched below.
                            loadPreView()
                            loadData(1)
                        }
                    }

                    override fun onTransitionCancel(transition: Transition?) {
                        LogInfoUtils.d("tag_coloring", "trans onTransitionCancel  enterShow = $enterShow")
                    }

                    override fun onTransitionPause(transition: Transition?) {
                        LogInfoUtils.d("tag_coloring", "trans onTransitionPause  enterShow = $enterShow")
                    }

                    override fun onTransitionResume(transition: Transition?) {
                        LogInfoUtils.d("tag_coloring", "trans onTransitionResume  enterShow = $enterShow")
                    }
                })


                mBinding?.editIncludePreviewLayout?.previewImageLayout?.transitionName = mDataId
                mBinding?.editIncludePreviewLayout?.previewImage?.aspectRatio(mAspectRatio)

                // 设置图片 比例
                imageSettingRadio(mAspectRatio)

                mBinding?.editIncludePreviewLayout?.previewClipImageView?.let { previewClipImageView ->
                    if (mAspectRatio == 1.0f) {
                        previewClipImageView.setImageResource(R.drawable.loading00)
                    } else {
                        previewClipImageView.setImageResource(R.drawable.loading9_00)
                    }
                }



                // Preview size in pixels: the screen width minus 73 dp on each side, with the
                // height from the aspect ratio. A 1080 px screen at 3x density gives 1080 - 2 *
                // 219 = 642 px wide, and a ratio of 1.5 gives 963 px high.
                val screenImageWidth = TemplateConfig.dw - getDpInt(73f) * 2
                val imageOverrideHeight = (screenImageWidth * mAspectRatio).toInt()
                // The transition is started before the image request completes; the image is set
                // whenever Glide delivers it.
                startPostponedEnterTransition()
                // Glide's signature is part of its cache key, so without an object_key extra each
                // call gets a new timestamp key and earlier cached results are not reused.
                mBinding?.editIncludePreviewLayout?.previewImage?.let { previewImage ->
                    Glide
                        .with(this)
                        .asBitmap()
                        .load(mGuessCover.takeIf { it != 0 } ?: mImageUrl)
                        .override(screenImageWidth, imageOverrideHeight)
                        .signature(ObjectKey(mObjectKey ?: System.currentTimeMillis()))
                        .placeholder(
                            if (mAspectRatio == 1f) {
                                R.drawable.ic_placeholder_rounded
                            } else {
                                R.drawable.ic_placeholder_rounded_large
                            }
                        )
                        .transform(CenterCrop(), RoundedCorners(getDpInt(12f)))
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                model: Any,
                                target: Target<Bitmap>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // submit has no view target, so this listener is what puts the
                                // image on screen. The bitmap is posted to the view's thread.
                                // Returning false lets Glide continue its own handling.
                                previewImage.post { previewImage.setImageBitmap(resource) }
                                return false
                            }
                        })
                        .submit()
                } ?: run {
                    // Reached only when previewImage is null.
                    loadPreView(true)
                    loadData(2)
                }

            } else {
                startPostponedEnterTransition()
                loadPreView(true)
                loadData(3)
            }
        } else {
            loadPreView(true)
            loadData(4)
        }
    }

    /**
     * Stops with the error view when the intent carries neither a file path nor a data id.
     * Otherwise the actual load waits for showInterstitialAdvAndTD, which reports through
     * LoadDataCallback whether the ad path completed.
     */
    private fun loadData(type: Int) {
        LogInfoUtils.d("tag_4.0.3", "loadData type = $type")
        if (mSvgPath.isNullOrEmpty() && mDataId.isNullOrEmpty()) {
            showErrorView()
            return
        }
        showInterstitialAdvAndTD { startLoad ->
            LogInfoUtils.d("tag_4.0.3", "loadData type = $type startLoad = $startLoad")
            LoadDataCallback(type, this).invoke(startLoad)
        }
    }


    /**
     * Makes the window opaque white, starts the subscription and goods observers and the paint
     * listeners, and can load the preview into previewImage with a 500 ms cross-fade. Without an
     * image URL it only shows the preview root. Either way it then starts the loading text style
     * chosen by the AB key.
     */
    private fun loadPreView(loadImage: Boolean = !mShowTrans) {
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // 设置为非透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setTranslucent(false)
        }

        listenerEvent()
        val screenImageWidth = TemplateConfig.dw - getDpInt(73f) * 2
        val imageOverrideHeight = (screenImageWidth * mAspectRatio).toInt()
        if (loadImage) {
            mImageUrl?.apply {
                mBinding?.editIncludePreviewLayout?.previewImage?.apply {
                    Glide
                        .with(this@ColoringActivity)
                        .load(mGuessCover.takeIf { it != 0 } ?: mImageUrl)
                        .override(screenImageWidth, imageOverrideHeight)
                        .signature(ObjectKey(mObjectKey ?: System.currentTimeMillis()))
                        .placeholder(
                            if (mAspectRatio == 1f) {
                                R.drawable.ic_placeholder_rounded
                            } else {
                                R.drawable.ic_placeholder_rounded_large
                            }
                        )
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .transform(CenterCrop(), RoundedCorners(getDpInt(12f)))
                        .into(this)
                }
                // 设置图片 比例
                imageSettingRadio(mAspectRatio)
            } ?: mBinding?.editIncludePreviewLayout?.previewRootLayout?.setVisibility(View.VISIBLE)
        }
        previewLoadingTvStyle()
    }

    /**
     * Reads the loading-animation AB key on the IO dispatcher. Groups b and c use the three-dot
     * style, d uses the dots with extra space above the content, and anything else, including the
     * noset default, shows rotating tips.
     */
    private fun previewLoadingTvStyle() {
        lifecycleScope.launch(Dispatchers.IO) {
            val keyStyle = DataStoreManager.getDataFirst(
                KEY_ABTEST_LOADING_ANIM_402,
                ABNums.noset.toString()
            )
            when (keyStyle) {
                ABNums.b.toString() -> {
                    previewLoadingStyleAbTestB()
                }

                ABNums.c.toString() -> {
                    // 与B一致
                    previewLoadingStyleAbTestB()
                }

                ABNums.d.toString() -> {
                    previewLoadingStyleAbTestD()
                }

                else -> {
                    previewLoadingStyleDefault()
                }
            }
        }
    }

    /**
     * Hides every dot, then shows the one at index. Callers start at 3 and step 3, 0, 1, 2, 3, so
     * with three dots the index-3 step throws, the exception is caught, and all dots stay hidden.
     * The visible cycle is blank, one, two, three, blank, each step lasting 300 ms.
     */
    internal fun updatePreviewLoadingDots(
        views: MutableList<View>?,
        index: Ref.IntRef
    ) {
        try {
            views?.let {
                for (i in it.indices) {
                    it[i].visibility = View.INVISIBLE
                }
                it[index.element].visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // An index past the last dot leaves all dots hidden
        }
    }

    /**
     * Like the B style, but it also sets a 40 dp top margin on previewLoadingContent and runs its
     * loop in a separate IO coroutine, so this function returns right after setting up the views.
     */
    private suspend fun previewLoadingStyleAbTestD() {
        withContext(Dispatchers.Main) {
            mBinding?.editIncludePreviewLayout?.apply {
                previewLoadingOne.visibility = View.VISIBLE
                previewLoadingTwo.visibility = View.VISIBLE
                previewLoadingThree.visibility = View.VISIBLE
                previewLoading.visibility = View.VISIBLE
                previewLoadingContent.visibility = View.VISIBLE
                previewLoadingContent.let {
                    val lp = it.layoutParams as ConstraintLayout.LayoutParams
                    lp.topMargin = 40f.dpInt
                    it.layoutParams = lp
                }
                previewLoading.text = getString(R.string.loading_tv)
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            mBinding?.editIncludePreviewLayout?.apply {
                val list = mutableListOf<View>()
                list.add(previewLoadingOne)
                list.add(previewLoadingTwo)
                list.add(previewLoadingThree)
                val index = Ref.IntRef()
                index.element = 3
                while (loading) {
                    withContext(Dispatchers.Main) {
                        updatePreviewLoadingDots(list, index)
                    }
                    if (index.element == 3) {
                        index.element = 0
                    } else {
                        index.element++
                    }
                    delay(300L)
                }
            }
        }
    }

    /**
     * Shows the three dots and runs the dot loop inside the calling coroutine, so it suspends
     * until loading becomes false.
     */
    private suspend fun previewLoadingStyleAbTestB() {
        withContext(Dispatchers.Main) {
            mBinding?.editIncludePreviewLayout?.apply {
                previewLoadingOne.visibility = View.VISIBLE
                previewLoadingTwo.visibility = View.VISIBLE
                previewLoadingThree.visibility = View.VISIBLE
                previewLoading.visibility = View.VISIBLE
                previewLoading.text = getString(R.string.loading_tv)
            }
        }
        mBinding?.editIncludePreviewLayout?.apply {
            val list = mutableListOf<View>()
            list.add(previewLoadingOne)
            list.add(previewLoadingTwo)
            list.add(previewLoadingThree)
            val index = Ref.IntRef()
            index.element = 3
            while (loading) {
                withContext(Dispatchers.Main) {
                    updatePreviewLoadingDots(list, index)
                }
                if (index.element == 3) {
                    index.element = 0
                } else {
                    index.element++
                }
                delay(300L)
            }
        }
    }

    /**
     * Shows the content area and hides the dots. Every two seconds it hands the shuffled list of
     * three tips to previewLoadingTextUpdate while countIndex steps 0, 1, 2 and wraps back to 0.
     */
    private suspend fun previewLoadingStyleDefault() {
        withContext(Dispatchers.Main) {
            mBinding?.editIncludePreviewLayout?.run {
                previewLoadingOne?.visibility = View.GONE
                previewLoadingTwo?.visibility = View.GONE
                previewLoadingThree?.visibility = View.GONE
                previewLoading?.visibility = View.GONE
                previewLoadingContent?.visibility = View.VISIBLE
            }
        }

        val tipsList:MutableList<String> = mutableListOf(getString(R.string.loading_tips_1),getString(R.string.loading_tips_2),getString(com.calvofen.by.number.paint.ly.pixel.art.R.string.loading_tips_3))
        tipsList.shuffle()

        // Cycle through the shuffled tips every two seconds while loading
        while (loading) {
            withContext(Dispatchers.Main)  { previewLoadingTextUpdate(this@ColoringActivity,tipsList)}
            countIndex ++
            if(countIndex ==3) countIndex = 0
            delay(2000L)
        }
    }

    /**
     * The vibrator is fetched only when vibration is enabled, so startVibrator's safe call does
     * nothing otherwise. The EventBus registration here is paired with the unregister in
     * onDestroy.
     */
    private fun initInfoLoad() {
        if (SPFAppInfo.vibratorControl) {
            mVibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        }

        mAdvPosition = "enter"
        swipeDrawAvailable = false

        EventBus.getDefault().register(this)
        isRewardLoaded = AdsActivityManager.rewardIsReady()

        mStartPaintTime = System.currentTimeMillis()
    }



    /**
     * Wires the LiveData observers to this activity's lifecycle, so they stop with it, and then
     * lets the subclass attach its own paint listeners.
     */
    private fun listenerEvent() {
        App.mInstance.subStatus.observe(this) {
            if (!isBoughtCollectPackage) {
                // A buyer of the collect package is always passed true. Everyone else gets the
                // emitted value, which must be non-null here.
                dispatchSubStatusChange(it!!)
            } else {
                dispatchSubStatusChange(true)
            }
        }

        goodsBoughtViewModel.goodsBoughtObserver.observe(this) {
            if (it.first == "com.paint.ly.colorbynumber.hint") {
                // The hint count is the sum of purchased hints, stored earned hints and task
                // hints; for example, 3 bought, 2 stored and 1 from tasks gives 6.
                mColoringPropsFindNum = (
                    (it.second?.goodsNum ?: 0)
                            + SPFAppInfo.mPaintColorHintCount
                            + SPFAppInfo.taskGetHintTimes
                )
            }
        }

        dispatchPaintListenerEvent()
    }

    /**
     * Clears and reloads the calendar and collect-event category ids on the IO dispatcher, so
     * categoryAchievement only sees complete lists once that query has finished.
     */
    override fun initData() {
        mCalendarIdList.clear()
        mCollectIdList.clear()
        lifecycleScope.launch(Dispatchers.IO) {
            V25DBDataManager.INSTANCE.v25DaoCategory().queryCategoryByTypeAndCollectionType(
                "COLLECTION",
                "calender"
            )?.forEach {
                mCalendarIdList.add(it.id)
            }
            V25DBDataManager.INSTANCE.v25DaoCategory().queryCategoryByTypeAndCollectionType(
                "COLLECTION",
                "collectEvents"
            )?.forEach {
                mCollectIdList.add(it.id)
            }
        }

        mLikeViewModel.templateLiveData.observe(this) {
            dispatchLike(it!!)
        }

    }

    /**
     * The h prefix makes ConstraintSet compute the height from the width with width:height =
     * 1:ratio. A 900 px wide box with ratio 1.5 becomes 1350 px high, matching the Glide override
     * size used for the image.
     */
    private fun imageSettingRadio(mRatio: Float) {
        ConstraintSet().run {
            clone(mBinding?.editIncludePreviewLayout?.previewRootLayout)
            setDimensionRatio(R.id.previewImageLayout, "h,1:$mRatio")
            applyTo(mBinding?.editIncludePreviewLayout?.previewRootLayout)
        }
    }


    /**
     * Resets the save and lock flags and shows the hint bar and color list. The matrix calculation
     * is posted so it runs after layout, when editTotalLayout has a real height; without the
     * binding it falls back to the screen height.
     */
    fun parseFinishShowView() {
        mIsLockCanvas = false
        mIsTemplateColorChange = false
        mIsSaveInfoToDb = false
        mIsInSave = false
        mIsNext = false

        mBinding?.editTotalLayout?.post {
            dispatchCalculatePaintPicMatrix(mBinding?.editTotalLayout?.height ?: TemplateConfig.dh)
        }

        mPaintToolsBinding?.viewStubHintRootLayout?.visibility = View.VISIBLE
        mPaintToolsBinding?.svgColorListView?.visibility = View.VISIBLE

        mIsStartEdit = true
    }

    /**
     * A fresh back press returns false without calling super, so the base handling for that press
     * is skipped; only repeated key-down events from a held key reach super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event?.repeatCount == 0) {
                // 首次按下返回键时不交给父类处理
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }




    /**
     * 显示移除 水印的 activity 购买确认
     */
    fun showRemoveWaterMarkActivity() {

        // Free users get a reward video for the watermark scene, and the WATER_MARK branch of the
        // reward callback removes the mark. Package buyers and subscribers are switched to the
        // subscribed state at once.
        if (!isBoughtCollectPackage && !SPFAppInfo.isSubscribed()) {
            mRewardCategory = RewardCategory.WATER_MARK
            showRewardVideo("watermark")
        } else {
            dispatchSubStatusChange(true)
        }

    }





    /**
     * Builds the painting tools once the template has loaded. It suspends while the progress bar
     * AB value is read on the IO dispatcher. Because of the null checks, repeated calls rebind
     * listeners and the adapter without inflating the stubs again.
     */
    suspend fun initSuccessViewCreate() {

        if(mPaintToolsBinding == null){
            mPaintToolsBinding = mBinding?.viewStubPaintToolsLayout?.inflate()?.let { ViewStubPaintToolsBinding.bind(it) }
        }
        mPaintToolsBinding?.apply {
            btnScale.setOnClickListener(this@ColoringActivity)
            ivHintIcon.setOnClickListener(this@ColoringActivity)
            ivRemoveAdv.setOnClickListener(this@ColoringActivity)
            ivAutoImg.setOnClickListener(this@ColoringActivity)


            // A zero change duration redraws changed items at once instead of cross-fading them;
            // checkPathCount refreshes the list after every painted path.
            svgColorListView.itemAnimator?.changeDuration = 0
            mColorLayoutManager = LinearLayoutManager(this@ColoringActivity, RecyclerView.HORIZONTAL, false)
            svgColorListView.layoutManager = mColorLayoutManager
            svgColorListView.adapter = mColorListAdapter

            // Scrolling moves the selected item on screen, so the indicator above it is realigned
            // on every scroll change.
            svgColorListView.setOnScrollChangeListener { _, _, _, _, _ ->
                refreshSelectColorAnim()
            }

            mAutoPaintFindNum = SPFAppInfo.mPaintColorAutoCount

        }

        // Group b of the progress bar AB key shows the numeric progress layout instead of the
        // coloring animation view.
        if(withContext(Dispatchers.IO){ BlockColorProgressBarLoader().run() == CommonConstants.ABNums.b.toString() }){
            mPaintToolsBinding?.editColoringAnimView?.visibility = View.GONE
            mPaintToolsBinding?.editColoringAnimView?.setShowDraw(false)
            mPaintToolsBinding?.paintProgressLayout?.visibility = View.VISIBLE
        } else {
            mPaintToolsBinding?.editColoringAnimView?.visibility = View.VISIBLE
            mPaintToolsBinding?.editColoringAnimView?.setShowDraw(true)
            mPaintToolsBinding?.paintProgressLayout?.visibility = View.GONE
        }


        if(mPathBinding == null){
            // The inflate listener has to be set before inflate is called. It queries purchased
            // hints, and the result reaches the hint counter through the observer in
            // listenerEvent.
            mBinding?.vsPathView?.setOnInflateListener { _, _ ->
                goodsBoughtViewModel.queryGoodsBought("com.paint.ly.colorbynumber.hint", "com.paint.ly.colorbynumber.hint")

            }
            mPathBinding = mBinding?.vsPathView?.inflate()?.let { ActivityEditPathBinding.bind(it) }
            mPathBinding?.editPathWaterMaskIcon?.setOnClickListener(this)


            // For guess templates the tips stub is inflated, and a hide message 163
            // (WHAT_DELAY_HINT) is scheduled three seconds later.
            if(mRelationBean?.showGuessTips == true){
                if(mVsGuessTipsBinding == null){
                    mVsGuessTipsBinding = mBinding?.vsGuessTips?.inflate()?.let { LayoutGuessColoringTipsBinding.bind(it) }
                }
                // 163: 猜图提示消息
                mHandler.sendEmptyMessageDelayed(163, 3000)
            }

        }
    }



    /**
     * 选中颜色
     * 左-右 滑动
     *
     */
    fun refreshSelectColorAnim(progress: Float = 1f) {
        // Places the indicator over the horizontal centre of the selected item on screen. For an
        // item whose left edge is at 300 px and which is 120 px wide, showTop gets 360. If the
        // item is scrolled out of the list, no view is found and the indicator moves off screen
        // instead.
        val index = mColorListAdapter.selectPosition
        if (index < 0 || index >= mColorListAdapter.mList.size)
            return
        val itemView =
            (mPaintToolsBinding?.svgColorListView?.layoutManager)?.findViewByPosition(index)
        if (itemView != null) {
            val location = intArrayOf(0, 0)
            itemView.getLocationOnScreen(location)
            mPaintToolsBinding?.editColoringAnimView?.showTop((location[0] + (itemView.width / 2f)), progress)
        } else
            mPaintToolsBinding?.editColoringAnimView?.showTopMoveScreenOut()
    }


    /**
     * 左-右 滑动
     */
    fun refreshUnSelectColorAnim(progress: Float, mBeanColor: BeanPaintColor) {
        // Looks the color up with equals, so a bean that is not in the list does nothing.
        val index = mColorListAdapter.mList.indexOf(mBeanColor)
        if (index >= 0 && index < mColorListAdapter.mList.size) {
            val itemView =
                (mPaintToolsBinding?.svgColorListView?.layoutManager)?.findViewByPosition(index)
            if (itemView != null) {
                val location = intArrayOf(0, 0)
                itemView.getLocationOnScreen(location)
                mPaintToolsBinding?.editColoringAnimView?.run {
                    hideTop((location[0] + (itemView.width / 2f)), progress)
                }
            } else{
                mPaintToolsBinding?.editColoringAnimView?.hideTopMoveScreenOut()
            }
        }
    }

    /**
     * 展示猜图模式提示
     */
    fun showGuessTips(){
        // Schedules the hide message 163 for three seconds later, then shows the tips; only guess
        // templates react.
        if(mRelationBean?.showGuessTips == true) {
            mHandler.sendEmptyMessageDelayed(163, 3000)
            mVsGuessTipsBinding?.clGuessTips?.let {
                it.setVisible(true)
            }
        }
    }


    /**
     * 展示广告
     */
    fun initOrShowBannerAd() {
        // Checks on the IO dispatcher whether a banner is wanted: not after finishing, not when
        // one is already shown, not for subscribers and not after ads were removed. The
        // return@launch calls end the whole coroutine, and runCatching swallows any exception from
        // these checks or the banner call.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                if(isFinished) return@launch
                if(bannerShow) return@launch
                if (SPFAppInfo.isSubscribed()) {
                    return@launch
                }

                if(SPFAppInfo.removeAdv){
                    return@launch
                }

                // 切换到主线程显示广告View
                withContext(Dispatchers.Main) {
                    showBannerAd(this@ColoringActivity)
                }
            }
        }
    }

    /**
     * Clearing bannerShow means a later initOrShowBannerAd is not held back by it; only isFinished
     * and the purchase checks can still block a banner.
     */
    private fun hideBannerAds() {
        runCatching {
            bannerShow = false
            mPaintToolsBinding?.bannerAdRl?.visibility = View.INVISIBLE
            LogInfoUtils.d("tag_app_ads", "ColorActivity hideBannerAds")
            AdsActivityManager.hideBannerAd()
        }
    }

    /**
     * Maps each category name of the finished template to the id passed to
     * achievementTypeAddProgress; for example, Anime becomes 11. Names not in the table are
     * ignored.
     */
    private fun categoryAchievement() {
        mRelationBean?.categoryNameInfo(mCalendarIdList, mCollectIdList)?.forEach {
            val process = when (it) {
                "Calendar" -> 3
                "Ancient" -> 10
                "Anime" -> 11
                "Fantasy" -> 12
                "Animals" -> 13
                "Character" -> 14
                "Places" -> 15
                "Flowers" -> 16
                "Food" -> 17
                "Mandalas" -> 18
                "Nature" -> 19
                else -> null
            }
            if (process != null) {
                App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(process)
            }
        }
    }

    /**
     * Counts finished pictures for the current open day. A non-zero day number that differs from
     * the stored one restarts the daily count at 0 before it is incremented.
     */
    private fun eventReportUserProgress() {
        // 记录新用户当天完成数量
        val n = TDEventUtils.logUserOpenDay()
        if (n != 0) {
            if (SPFAppInfo.curCalculateDay != n) {
                SPFAppInfo.curCalculateDay = n
                SPFAppInfo.curDayFinishPicCount = 0
            }
            SPFAppInfo.curDayFinishPicCount++
            TDEventUtils.logUserAppFinishProgress()
        }

        // 统计新用户行为
        if (SPFAppInfo.curCalculateOpenDay >= 4) return
        // Only the first three open days are tracked. finishPicNum has already been incremented by
        // showFinishFlag, so on day 2 the fifth finished picture logs fillall5_d2.
        val finishPicNum = SPFAppInfo.finishPicNum
        when (SPFAppInfo.curCalculateOpenDay) {
            1 -> {
                if (finishPicNum == 3) {
                    TDEventUtils.logUserBehaviorEvent("fillall3_d1")
                }
                if (finishPicNum == 4) {
                    TDEventUtils.logUserBehaviorEvent("fillall4_d1")
                }
                if (finishPicNum == 5) {
                    TDEventUtils.logUserBehaviorEvent("fillall5_d1")
                }
            }
            2 -> {
                if (finishPicNum == 4) {
                    TDEventUtils.logUserBehaviorEvent("fillall4_d2")
                }
                if (finishPicNum == 5) {
                    TDEventUtils.logUserBehaviorEvent("fillall5_d2")
                }
                if (finishPicNum == 6) {
                    TDEventUtils.logUserBehaviorEvent("fillall6_d2")
                }
            }
            3 -> {
                if (finishPicNum == 5) {
                    TDEventUtils.logUserBehaviorEvent("fillall5_d3")
                }
                if (finishPicNum == 6) {
                    TDEventUtils.logUserBehaviorEvent("fillall6_d3")
                }
                if (finishPicNum == 7) {
                    TDEventUtils.logUserBehaviorEvent("fillall7_d3")
                }
            }
        }
    }

    /**
     * Sends finish_pic with the template code, the part derived from its category ids, its
     * category names and its type; missing values are sent as empty strings.
     */
    private fun eventReportFinishPic() {
        // 完成涂色，上报画图信息
        TDEventUtils.logTaskEvent(
            "finish_pic",
            "pic_id", (mRelationBean?.itemCode() ?: ""),
            "part", V25ServerManager.judgePartsByCategory(mRelationBean?.categoryIdList() ?: ""),
            "project_id", "YOUR_PROJECT_ID",
            "platform", "paintlygp",
            "tags", (mRelationBean?.categoryNames() ?: ""),
            "pic_type", (mRelationBean?.templateType() ?: ""),
            "app_id", "YOUR_APP_ID"
        )
    }

    /**
     * 完成涂色后展示结束页
     */
    private fun showFinishFlag() {
        // Switches the screen to the finish page. Day rollover comes first: when the stored date
        // differs from today, the daily count restarts at 0 before being incremented, so the first
        // picture of a day shows 1. Then the canvas is locked, the stage becomes 3, and the result
        // card is sized and placed.
        val currentTime = timeStampToDate(System.currentTimeMillis())
        if (SPFAppInfo.openAppCurDayTime != currentTime) {
            SPFAppInfo.openAppCurDayTime = currentTime
            SPFAppInfo.curDayFinishPictureNumber = 0
        }
        SPFAppInfo.curDayFinishPictureNumber++
        lifecycleScope.launch(Dispatchers.IO) {
        }
        mPaintToolsBinding?.viewStubHintRootLayout?.setVisible(false)
        mIsLockCanvas = true
        mIsInShare = true
        isFinished = true
        curPaintStage = CURRENT_PAINT_STAGE_FINISH

        // The card starts at two thirds of the content height. For an 1800 px layout that is 1200
        // px; the top padding becomes 1200 * 0.21710527 ≈ 260.5 px and the card height 1200 *
        // 0.74013156 ≈ 888.2 px.
        val finishContentLayoutHeight = mBinding?.editTotalLayout?.height ?: TemplateConfig.dh
        var canvasCardLayoutHeight = finishContentLayoutHeight / 3f * 2f

        var canvasCardLayoutWidth = if (TemplateConfig.devicePad) {
            TemplateConfig.dw * 0.66f
        } else {
            TemplateConfig.dw - getDp(44f)
        }

        if (TemplateConfig.devicePad) {
            mFinishTopPadding = canvasCardLayoutHeight * 0.21710527f
            canvasCardLayoutHeight *= 0.74013156f
        } else {
            mFinishTopPadding = canvasCardLayoutHeight * 0.21710527f
            canvasCardLayoutHeight *= 0.74013156f
        }
        // 按图片宽高等比缩放画布区域
        val widthScale = canvasCardLayoutWidth / entityWidth
        // The smaller scale wins so the template fits both ways. With a 1000 px wide and 888.2 px
        // high card and a 500 by 500 template, widthScale is 2.0 and the height scale 1.776, so
        // actRatio is 1.776 and the width shrinks to 888.2 px. When widthScale wins, the height is
        // recomputed from it instead.
        val actRatio: Float = minOf(widthScale, canvasCardLayoutHeight / entityHeight)
        if (actRatio != widthScale) {
            canvasCardLayoutWidth = actRatio * entityWidth
        }
        if (actRatio == widthScale) {
            canvasCardLayoutHeight = actRatio * entityHeight
        }
        // 添加结束View

        val excludeLeftSpace = (TemplateConfig.dw - canvasCardLayoutWidth.toFloat()) / 2
        // excludeLeftSpace centres the card: a 1080 px screen with an 888.2 px card leaves 95.9 px
        // on the left. The finish stub is inflated here, and a ViewStub can only be inflated once,
        // so this method is meant to run once per activity.
        mFinishResultBinding = mBinding?.viewStubPaintFinishLayout?.inflate()?.let { ViewStubFinishViewBinding.bind(it) }

        mFinishResultBinding?.apply {
            lottieLike.apply {
                // The like animation is chosen from isLike when the page is built. When that
                // animation ends, the banner is revealed if one is showing.
                setAnimation(if (!isLike) "result_like.json" else "result_like_2.json")
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (bannerShow) {
                            mPaintToolsBinding?.bannerAdRl?.setVisible(true)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
            editPathFinishSkipIcon.setOnClickListener(this@ColoringActivity)
            editPathFinishContinueTv.setOnClickListener(this@ColoringActivity)
            editPathFinishShareIcon.setOnClickListener(this@ColoringActivity)
            editPathFinishSaveIcon.setOnClickListener(this@ColoringActivity)
            editPathFinishLikeIcon.setOnClickListener(this@ColoringActivity)
            skipContentTv.apply {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin =
                    (canvasCardLayoutHeight + mFinishTopPadding + getDp(10f)).toInt()
                this.layoutParams = layoutParams
            }
            // The count is coloured by searching the formatted string for its digits; the span
            // covers their first occurrence.
            val index = SPFAppInfo.curDayFinishPictureNumber.toString()
            val string = getString(R.string.amazing_info, index)
            val spannableStringBuilder = SpannableStringBuilder(string)
            val startIndex = string.indexOf(index)
            val endIndex = startIndex + index.length
            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#9A62FF"))
            spannableStringBuilder.setSpan(
                foregroundColorSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            skipContentTv.text = spannableStringBuilder
        }

        // dispatchPaintedFinish receives the horizontal and top offsets computed above. The gift
        // popup and its pending message are dropped so the popup cannot appear over the finish
        // page.
        dispatchPaintedFinish(excludeLeftSpace, mFinishTopPadding)
        propGiftCloseAndRemoveHandler()
        dispatchSaveDrawInfoToDB(1)
        showGoneAnimation(mPaintToolsBinding?.activityEditPathBottomLayout, 1000)
        mPaintToolsBinding?.editColoringAnimView?.visibility = View.GONE
        mPaintToolsBinding?.btnScale?.visibility = View.GONE
        // finishPicNum is incremented before eventReportUserProgress reads it. Milestone events
        // fire only on the exact counts 1, 2, 3, 5, 7 and 10.
        ++SPFAppInfo.finishPicNum
        when (SPFAppInfo.finishPicNum) {
            1 -> {
                TDEventUtils.logUserBehaviorEvent("finish_1_pic")
            }
            2 -> {
                TDEventUtils.logUserBehaviorEvent("finish_2_pic")
            }
            3 -> {
                TDEventUtils.logUserBehaviorEvent("finish_3_pic")
            }
            5 -> {
                TDEventUtils.logUserBehaviorEvent("finish_5_pic")
            }
            7 -> {
                TDEventUtils.logUserBehaviorEvent("finish_7_pic")
            }
            10 -> {
                TDEventUtils.logUserBehaviorEvent("finish_10_pic")
            }
        }
        // 总成就统计添加1
        App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(1)

        // 统计当天完成数量
        App.mInstance.mAchievementViewModel?.achievementTypeCurDayFinishNumber()
        categoryAchievement()

        eventReportUserProgress()

        eventReportFinishPic()

        insertHobbyCollection()

        // 初始化动画
        bindExoPlayer()
        mPaintToolsBinding?.btnScale?.visibility = View.GONE
        // Starts the back-button hide chain: MSG_HIDE_BAR after 50 ms calls startShareLayout,
        // which posts WHAT_HIDE_SHARE_GUIDANCE 150 ms later, and that fades the back button out
        // over 1000 ms if it is visible.
        mHandler.sendMessageDelayed(Message.obtain().apply {
            what = MSG_HIDE_BAR
            obj = 0
        }, 50)
        hideBannerAds()
    }

    /**
     * Hides the error view and shows the preview again; showErrorView does the opposite.
     */
    fun showProgressBar() {
        mBinding?.editIncludeErrorLayout?.errorView?.visibility = View.GONE
        mBinding?.editIncludePreviewLayout?.previewRootLayout?.visibility = View.VISIBLE
    }

    /**
     * Builds a player whose renderers may fall back to another decoder when the preferred one
     * fails to initialise.
     */
    internal fun createOptInExoPlayer(): ExoPlayer {
        return ExoPlayer.Builder(this)
            .setRenderersFactory(
                DefaultRenderersFactory(this).setEnableDecoderFallback(true)
            )
            .build()
    }

    /**
     * 一开始预览图的矩形
     */
    private var mPreRectF: RectF = RectF()

    /**
     * 开始填色界面隐藏预览图动画
     */
    internal fun pathProViewInitFinish(mRect: RectF) {

        // Hides the loading text and ends the loading loops by clearing loading. After layout it
        // animates the preview into the canvas rectangle mRect; the work is posted so
        // previewImageLayout has its final bounds.
        mBinding?.editIncludePreviewLayout?.previewTvLayout?.visibility = View.INVISIBLE
        loading = false
        mBinding?.editIncludePreviewLayout?.previewImageLayout?.post {

            mBinding?.editIncludePreviewLayout?.previewImageLayout?.let {
                mPreRectF.set(
                    it.left.toFloat(),
                    it.top.toFloat(),
                    it.right.toFloat(),
                    it.bottom.toFloat()
                )
            }

            // The finish frame is sized to the canvas rectangle plus 2 dp on every side.
            mPathBinding?.editFinishAnimLayout?.updateLayoutParams<RelativeLayout.LayoutParams> {
                width = mRect.width().toInt() + 4f.dpInt
                height = mRect.height().toInt() + 4f.dpInt
                topMargin = mRect.top.toInt() - 2f.dpInt
                marginStart = mRect.left.toInt() - 2f.dpInt
            }
            //计算缩放比例
            val dx = mRect.centerX() - mPreRectF.centerX()
            // Translation moves the preview centre onto the canvas centre. The scale is the larger
            // of the width and height ratios, so the preview covers the canvas: an 800 by 800
            // preview and a 1000 by 1200 rectangle give f = max(1.25, 1.5) = 1.5. An empty or
            // zero-sized preview keeps the scale at 1.
            val dy = mRect.centerY() - mPreRectF.centerY()
            val f: Float = if (mPreRectF.isEmpty || mPreRectF.width() <= 0f || mPreRectF.height() <= 0f) {
                1f
            } else {
                max(
                    mRect.width() / mPreRectF.width(),
                    mRect.height() / mPreRectF.height()
                )
            }

            mBinding?.editIncludePreviewLayout?.previewImageLayout?.run {

                val a = ObjectAnimator.ofFloat(
                    this,
                    "scaleX",
                    1f,
                    f
                )
                val b = ObjectAnimator.ofFloat(
                    this,
                    "scaleY",
                    1f,
                    f
                )
                val c = ObjectAnimator.ofFloat(
                    this,
                    "translationX",
                    0f,
                    dx
                )
                val d = ObjectAnimator.ofFloat(
                    this,
                    "translationY",
                    0f,
                    dy
                )

                //alpha
                val alpha = ObjectAnimator.ofFloat(mBinding?.editIncludePreviewLayout?.previewRootLayout,
                    "alpha",
                    1f,
                    0f
                )
                val animatorSet = AnimatorSet()
                // Only scale and translation play together, for 1000 ms; the alpha animator is
                // handed to AlphaAnimEndListener.
                animatorSet.playTogether(a, b, c, d)

                animatorSet.doOnEnd {
                    mBinding?.editIncludePreviewLayout?.previewRootLayout?.visibility = View.GONE
                    mBinding?.editIncludePreviewLayout?.previewClipImageView?.visibility = View.GONE
                    mBinding?.editIncludePreviewLayout?.previewTvLayout?.visibility = View.VISIBLE
                    mPathBinding?.editFinishAnimLayout?.visibility = View.GONE
                    // The alpha animator is started by AlphaAnimEndListener below, after this
                    // cancel of the not yet started animator.
                    alpha.cancel()

                    mBinding?.editIncludeErrorLayout?.errorView?.isVisible = false
                }
                animatorSet.addListener(AlphaAnimEndListener(this@ColoringActivity, alpha))
                animatorSet.duration = 1000
                // After a back press the set is not started. It is still stored in mAnimSet, so
                // later cancel calls reach it.
                if (!clickExit) {
                    animatorSet.start()
                } else {
                    mAnimSet = null
                }
                mAnimSet = animatorSet
            }
        }
    }

    /**
     * Binds the result video only for templates with an animation. The mp4 path depends on whether
     * the template is a block template, and binding happens on the main thread only when the file
     * exists.
     */
    private fun bindExoPlayer() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (mRelationBean?.itemAnimation() != null) {
                val mp4FilePath = if (mRelationBean?.judgeBlockTemplate() == true) {
                    BlockFileInfo.animMp4Path(
                        mSvgName, mRelationBean?.beanTemplateInfo?.interfaceVersion
                    )
                } else {
                    SvgFileInfo.svgAnimationMp4Path(
                        mSvgName, mRelationBean?.beanTemplateInfo?.interfaceVersion
                    )
                }
                val file = File(mp4FilePath)
                if (file.exists()) {
                    withContext(Dispatchers.Main) {
                        bindExoPlayerOnMain(
                            this@ColoringActivity, mp4FilePath
                        )
                    }
                }
            }
        }
    }

    /**
     * 通知颜色列表更改
     */
    fun notifyAdapter() {
        // Lets the adapter check which colors are complete and update its rows.
        mColorListAdapter.testPaintFinish()
    }

    /**
     * 获取是否喜欢数据
     */
    private fun insertHobbyCollection() {
        // The observer body is empty; registering it ties the collection LiveData to this
        // activity's lifecycle before the refresh request is sent.
        if (isEditInto && isHobbyCollection) {
            mCollectionViewModel.hobbyCollectFinishObserver.observe(
                this@ColoringActivity
            ) { }

            mCollectionViewModel.requestRefreshHobbyCollected(categoryId, mDataId, categoryName)
        }
    }

    /**
     * 自动滚动时更新颜色选中框
     */
    internal fun refreshRecyclerViewPosition(
        position: Int = mColorListAdapter.selectPosition
    ) {
        // Dismisses the color picker, returns for an index outside the list, and otherwise aligns
        // editSingleAnimView over the target's color ball and resets its scale.
        if (mPopupSelectColor.isShowing) {
            mPopupSelectColor.dismiss()
        }
        if (position < 0 || position >= mColorListAdapter.mList.size) {
            return
        }
        // With the default argument this check is false, so there is no scroll and only the
        // indicator is realigned.
        if (position != mColorListAdapter.selectPosition) {
            scrollRecyclerToPosition(position)
        }

        mPaintToolsBinding?.svgColorListView?.findViewHolderForLayoutPosition(position)?.run {
            if (this is PaintColorListAdapter.MyViewHolder) {
                val location = IntArray(2)
                this.mColorCodeBallView.getLocationInWindow(location)
                mPaintToolsBinding?.editSingleAnimView?.translationX = location[0].toFloat()
                mPaintToolsBinding?.editSingleAnimView?.translationY = 0f
                mPaintToolsBinding?.editSingleAnimView?.scaleX = 1f
                mPaintToolsBinding?.editSingleAnimView?.scaleY = 1f
            }
            Unit
        }
    }

    /**
     * 滚动到前面或者后面的位置, 目标已在可见范围内时直接滚动, 否则带偏移滚动
     */
    private fun scrollRecyclerToPosition(position: Int) {
        // If the target ball already sits between one ball width and 65% of the screen width, a
        // plain scroll is enough. Otherwise it scrolls with an offset: 65% of the width when
        // moving forward, one ball width when moving back. On a 1080 px screen that bound is 702
        // px. A holder that is not laid out leaves targetContainer false and uses the offset path.
        val recyclerView = mPaintToolsBinding?.svgColorListView ?: return
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return
        }
        var targetContainer = false
        val holder = recyclerView.findViewHolderForLayoutPosition(position)
        val width = TemplateConfig.colorBallSize.toInt()
        val widthHalf = (TemplateConfig.dw * 0.65f).toInt()
        val offset = if (position > mColorListAdapter.selectPosition) {
            widthHalf
        } else {
            width
        }
        if (holder is PaintColorListAdapter.MyViewHolder) {
            val location = IntArray(2)
            holder.mColorCodeBallView.getLocationInWindow(location)
            targetContainer = width <= location[0] && location[0] <= widthHalf
        }
        if (targetContainer) {
            layoutManager.scrollToPosition(position)
        } else {
            //设置offset
            layoutManager.scrollToPositionWithOffset(
                position, offset
            )
        }
    }

    /**show底部工具条 动画*/
    internal fun showBottomToolsLayoutAnim() {
        // Makes the tools bar visible and slides it in with tools_trans_show.
        mPaintToolsBinding?.activityEditPathBottomLayout?.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(this, R.anim.tools_trans_show)
        mPaintToolsBinding?.activityEditPathBottomLayout?.startAnimation(anim)
    }

    fun showErrorView() {
        mBinding?.editIncludeErrorLayout?.errorView?.visibility = View.VISIBLE
        mBinding?.editIncludePreviewLayout?.previewRootLayout?.visibility = View.GONE
    }

    /**
     * 向下平移并隐藏view
     */
    private fun showGoneAnimation(view: View?, animDuration: Long = 1000) {
        // Slides the view down by its own height over animDuration. A duration of 0 hides it at
        // once without animating.
        if (view == null) return
        if (animDuration == 0L) {
            view.visibility = View.GONE
            return
        }
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,  //fromXDelta：表示x轴开始时的位置
            Animation.RELATIVE_TO_SELF, 0f,  //toXData：表示x轴结束时的位置
            Animation.RELATIVE_TO_SELF, 0f,  //fromYDelta：表示y轴开始时的位置
            Animation.RELATIVE_TO_SELF, 1f
        )
        animation.duration = animDuration
        view.startAnimation(animation)
        view.visibility = View.GONE
    }

    /**
     * Runs the delayed work posted through mHandler, keyed by the companion codes.
     */
    override fun handleAppMessage(msg: Message) {
        when (msg.what) {
            WHAT_HIDE_SHARE_GUIDANCE -> {
                if (mBinding?.idBack?.visibility == View
                        .VISIBLE
                ) {
                    showAlphaOutAnimation(mBinding?.idBack, 1000)
                }
            }
            // Posted by onSaveVideoError: marks the popup's video download as failed and shows a
            // toast.
            WHAT_SAVE_FAIL -> {
                mPopupDownload?.apply {
                    downloadVideoError()
                }
                Toast.makeText(
                    this@ColoringActivity,
                    getString(R.string.save_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // After a save completes, the canvas is unlocked and the back-button fade is
            // scheduled.
            WHAT_SAVE_COMPLETE -> {
                mIsLockCanvas = false
                startShareLayout()
            }
            WHAT_DELAY_HINT -> {
                mVsGuessTipsBinding?.clGuessTips?.setVisible(false)
            }
            WHAT_CALC_PROP_GIFT -> propGiftShowPopupWindow()
            MSG_HIDE_BAR -> startShareLayout()
            WHAT_DISMISS_SELECT_COLOR_POP -> mPopupSelectColor.dismiss()
        }
    }

    private fun startShareLayout() {
        mHandler.sendEmptyMessageDelayed(WHAT_HIDE_SHARE_GUIDANCE, 150)
    }

    /**
     * Decides whether an interstitial is shown for mAdvPosition, and calls startLoad with false or
     * true when done. The return and enter positions ask getPurchaseAdvErrorCode for a reason to
     * skip.
     */
    internal fun showInterstitialAdvAndTD(startLoad: ((isComplete: Boolean) -> Unit)? = null) {
        TDEventUtils.logInterLocationEvent(mAdvPosition)
        val advErrorCode = when (mAdvPosition) {
            "return" -> getPurchaseAdvErrorCode()
            "enter" -> {
                // The first entry ever gets code 504 and clears its flag, so later entries go on
                // to the reward-unlock or purchase check. An entry unlocked by a reward gets 509.
                if (SPFAppInfo.userFirstInTemplate) {
                    SPFAppInfo.userFirstInTemplate = false
                    504
                } else {
                    if (mRewardUnLock) {
                        509
                    } else {
                        getPurchaseAdvErrorCode()
                    }
                }
            }
            "continue" -> {
                // For continue, 504 is used once, after the first finished template; after that
                // the purchase check decides.
                var errorCode: Int? = null
                if (SPFAppInfo.userFirstDoneTemplate) {
                    errorCode = 504
                    SPFAppInfo.userFirstDoneTemplate = false
                }
                errorCode ?: getPurchaseAdvErrorCode()
            }
            else -> null
        }
        // A non-null code means no interstitial. Loading proceeds with false and the reason is
        // logged. On entry, the gift countdown starts only for users who are neither subscribed
        // nor package buyers.
        advErrorCode?.let {
            startLoad?.invoke(false)
            TDEventUtils.logAdErrorEvent(
                mAdvPosition,
                it,
                "inter"
            )
            if (mAdvPosition == "enter") {
                if (!SPFAppInfo.isSubscribed()) {
                    if (!isBoughtCollectPackage) {
                        propGiftRestartCalculationTime(type = 7)
                    }
                }
            }
        } ?: run {
            // Otherwise the ad manager gets two callbacks: the first continues loading with false,
            // the second with true, and both restart the gift countdown on entry.
            AdsActivityManager.showInterstitialAds(
                mAdvPosition,
                this@ColoringActivity,
                {
                    if (mAdvPosition == "enter") {
                        propGiftRestartCalculationTime(type = 7)
                    }
                    startLoad?.invoke(false)
                }, {
                    if (mAdvPosition == "enter") {
                        propGiftRestartCalculationTime(type = 7)
                    }
                    startLoad?.invoke(true)
                }
            )
        }
    }

    /**单次空间跟踪路径上色数量, 判断是否上色完毕*/
    fun checkPathCount(progress: Float? = null) {
        // Called once for each newly painted path. It resets dismissPathId, counts the path, and
        // updates the progress events, the progress bar and the selected color's state.
        dismissPathId = Int.MIN_VALUE
        // mPathPaintCount is incremented inside this log message. Removing or changing the log
        // call would stop the painted-path count from advancing.
        LogInfoUtils.d(
            "tag_coloring_svg",
            "checkPathCount  mPathPaintCount = ${++mPathPaintCount}" +
                    "  mPathTotalCount = $mPathTotalCount"
        )
        // Every painted path restarts the props gift countdown, so the gift only appears after a
        // pause in painting.
        propGiftRestartCalculationTime(type = 1)
        App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(2)
        // Uses the given progress when present, else painted over total as a float. 151 of 300
        // paths gives 0.503, which is above 0.5 and logs progress_50 once. The float division does
        // not throw when the total is 0.
        if (!eventReportProgress50 &&
            (progress ?: (mPathPaintCount / mPathTotalCount.toFloat())) > 0.5f // 上色百分比
        ) {
            // 上色进度达到50% 上报事件
            TDEventUtils.logTaskEvent(
                "progress_50",
                "pic_id",
                mRelationBean?.itemCode() ?: ""
            )
            eventReportProgress50 = true
        }
        // 刷新进度条
        refreshProgress()
        // 判断当前上色完成的颜色是否在列表中还有其他没有涂色的块
        val mColors = mColorListAdapter.mList
        val selectColorIndex = mColorListAdapter.selectPosition
        if (selectColorIndex >= 0 && selectColorIndex < mColors.size) {
            val selectBeanPaintColor = mColors[mColorListAdapter.selectPosition]
            // 更新SVG图中选中的颜色数据
            selectBeanPaintColor.mSvgColorItem?.apply {
                // For SVG templates the selected color's paint count is raised here. Reaching its
                // total marks the color done: the list scrolls to it, the device vibrates and the
                // sound plays.
                paintCount += 1
                refreshRecyclerViewPosition()
                mColorListAdapter.refreshPaintInfo()
                if (paintCount == totalCount) {
                    scrollRecyclerToPosition(mColorListAdapter.selectPosition)
                    startVibrator()        // 震动单击声音
                    soundMediaPlayer?.start()
                }
            }
            // 更新色块图中选中的颜色数据
            selectBeanPaintColor.mBlockColorItem?.apply {
                refreshRecyclerViewPosition()
                mColorListAdapter.refreshPaintInfo()
                // Block templates compare numberPainted with blockCount without incrementing
                // anything in this method.
                if (numberPainted == blockCount) {
                    scrollRecyclerToPosition(mColorListAdapter.selectPosition)
                    startVibrator()        // 震动单击声音
                    soundMediaPlayer?.start()
                }
            }
        }
    }

    /**
     * Recomputes the percentage on the IO dispatcher for group b of the progress bar AB key only,
     * and skips it while the total is 0.
     */
    protected fun refreshProgress() {
        // 进度条刷新
        lifecycleScope.launch(Dispatchers.IO) {
            val isABVersion02 = DataStoreManager.getDataFirstOrNull(
                KEY_ABTEST_PROGRESS_BAR_402
            ) == CommonConstants.ABNums.b.toString()
            if (!isABVersion02) return@launch
            // 画 路径的总数
            val pathTotalCount = mPathTotalCount
            if (pathTotalCount <= 0) return@launch
            // 当前颜色上色点击的个数
            val mPathPaintCount = mPathPaintCount
            // 进度百分比 画 路径的总数
            val value = mPathPaintCount.toFloat() / pathTotalCount
            // Rounding is kept away from the ends: 1 of 300 paths is 0.33%, which rounds to 0 and
            // is shown as 1. 299 of 300 is 99.67%, which rounds to 100 and is shown as 99. Only
            // all paths painted shows 100.
            var mCurProgress = (value * 100).roundToInt()
            when (mCurProgress) {
                0 -> {
                    mCurProgress = if (mPathPaintCount == 0) 0 else 1
                }
                100 -> {
                    mCurProgress = if (mPathPaintCount == mPathTotalCount) 100 else 99
                }
            }
            LogInfoUtils.d(
                "tag_coloring",
                "mPathPaintCount = ${mPathPaintCount}" +
                        "  mPathTotalCount = ${mPathTotalCount}" +
                        "  mCurProgress = $mCurProgress"
            )
            withContext(Dispatchers.Main) {
                refreshProgressUpdate(this@ColoringActivity, mCurProgress)
            }
        }
    }


    /**震动器 */
    private var mVibrator: Vibrator? = null
    /**
     * Does nothing when vibration is off or mVibrator was never fetched. API 26 and later use a 20
     * ms one-shot effect, and older versions use the plain duration call.
     */
    fun startVibrator() {
        if (!SPFAppInfo.vibratorControl) return
        if (Build.VERSION.SDK_INT >= 26) {
            mVibrator?.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            mVibrator?.vibrate(20)
        }
    }

    /**
     * 长按触发
     */
    private fun onLongPress(pathId: Int) {
        // A long press vibrates, logs press_color and asks the adapter to select the color that
        // belongs to that path.
        startVibrator()
        TDEventUtils.logTaskEvent("press_color")
        mColorListAdapter.updateIndex(pathId)
    }


    // ---------- 所有点击事件 ----------
    override fun onClick(v: View?) {
        // Handles every click on this screen by view id. Several branches share guards: fast
        // double clicks are dropped, the hint and auto-paint buttons do nothing after finishing,
        // and save and share wait for storage permission.
        when (v?.id) {
            R.id.id_back -> {
                // clickExit is set before the double-click check, so a rejected second tap still
                // keeps a preview animation that has not started from starting.
                clickExit = true
                if (ClickUtils.isFastDoubleClick(1000)) return
                mAdvPosition = "return"
                // Stage 1, still loading: cancels the frame and preview animations and restores
                // the preview, so the return transition has a visible image. On the IO dispatcher
                // it marks the template as unfinished and prepares the refresh runnable if none
                // exists, then runs the ad task on the main thread.
                if (curPaintStage == 1) {
                    mFrameAnim?.run {
                        cancel()
                        mBinding?.editIncludePreviewLayout?.previewClipImageView?.setVisibility(View.GONE)
                    }
                    mAnimSet?.run {
                        cancel()
                        mBinding?.editIncludePreviewLayout?.previewRootLayout?.alpha = 1F
                        mBinding?.editIncludePreviewLayout?.previewRootLayout?.visibility = View.VISIBLE
                        mBinding?.editIncludePreviewLayout?.previewImage?.setVisibility(View.VISIBLE)
                    }
                    lifecycleScope.launch(Dispatchers.IO) {
                        // 1-异步先同步修改模板的状态为未完成
                        val beanTemplateInfoDBM = mDataId?.let { dispatchUnFinishInitCreateTemplate(it) }
                        if (mSendRefreshRunnable == null && beanTemplateInfoDBM != null) {
                            mSendRefreshRunnable = ColoringActivityRefreshRunnable(this@ColoringActivity, beanTemplateInfoDBM)
                        }
                        // 2-再return刷新
                        withContext(Dispatchers.Main) {
                            ColoringActivityAdTask(this@ColoringActivity)()
                        }
                    }
                } else if (curPaintStage == 2) {
                    // Stage 2: saves the drawing, zooms back to the default scale, and shows the
                    // return interstitial when the zoom ends.
                    dispatchSaveDrawInfoToDB(curPaintStage)
                    dispatchScaleZoomDefault {
                        showInterstitialAdvAndTD(ColoringActivityDispatchListener(this@ColoringActivity))
                    }
                }
                // Runs in every stage, so the gift popup and its countdown never outlive the back
                // tap.
                propGiftCloseAndRemoveHandler()
            }

            R.id.ivHintIcon -> { // 点亮当前颜色
                if (mIsInShare) return

                if (ClickUtils.isFastDoubleClick()) return

                propGiftRestartCalculationTime(4)

                // With no color selected there is nothing to light up. Guess templates show the
                // guess tips unless they are already visible; others show the color picker. Each
                // is hidden again after 3 s by message 163 or 311.
                if (mColorListAdapter.selectPosition == -1) {
                    if (mRelationBean?.showGuessTips == true) {
                        if (mVsGuessTipsBinding?.clGuessTips?.visibility == View.VISIBLE) return
                        mHandler.sendEmptyMessageDelayed(163, 3000L)
                        mVsGuessTipsBinding?.clGuessTips?.setVisible(true)
                    } else {
                        mPaintToolsBinding?.activityEditPathBottomLayout?.apply {
                            mPopupSelectColor.showPopup(this)
                            mHandler.sendEmptyMessageDelayed(311, 3000L)
                        }
                    }
                    return
                }

                // Subscribers and package buyers use hints without spending the counter.
                if (isBoughtCollectPackage || SPFAppInfo.isSubscribed()) { // 付费用户
                    App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(7)
                    eventReportUseProp()
                    dispatchZoomCurSelectArea()
                    return
                }

                if (mColoringPropsFindNum > 0) {
                    App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(7)
                    mColoringPropsFindNum--
                    eventReportUseProp()
                    dispatchZoomCurSelectArea()
                    return
                }

                // A free user with no hints left gets a reward video for one hint when an ad is
                // ready; otherwise the tap has no further effect.
                mIsShowRemind = false
                // 免费用户
                // 观看广告
                if (mColoringPropsFindNum == 0 && AdsActivityManager.rewardIsReady()) {
                    mRewardCategory = RewardCategory.EDIT_COLOR_HINT_TOP
                    showRewardVideo("hint_1")
                }
            }

            R.id.btnScale -> { // 适应屏幕
                // The empty callback means nothing follows the zoom back to fit the screen.
                dispatchScaleZoomDefault(ColoringActivityScaleEndNoOp)
            }

            // Debug buttons: one colors the whole picture, the other awards the block-size
            // achievement for blockNumber.
            R.id.testAutoPaint -> { // 一键涂色 测试
                dispatchOneClickColoring()
            }

            R.id.testAllBlockNumber -> { // 一键完成积分 测试
                App.mInstance.mAchievementViewModel?.achievementTypeBlockSize(blockNumber)
            }

            // Ends the finish animation at once and moves to the result view.
            R.id.editPathFinishSkipIcon -> { // 跳过动画
                dispatchPaintedAnimEnd()
                enterResultView()
            }

            // Leaves the finish page for the next template, after the continue interstitial. The
            // toast is dismissed even when the tap is then dropped as a double click.
            R.id.editPathFinishContinueTv -> { // 继续涂色
                clickExit = true
                mPopToast?.dismiss()
                mPopToast = null
                if (ClickUtils.isFastDoubleClick(1000)) return
                mAdvPosition = "continue"
                if (mPlayer != null && mPathBinding != null) {
                    mPathBinding!!.editPathPlayerView.visibility = View.GONE
                }
                // When the like guide is enabled, each continue counts one more exit and sets the
                // global flag for the like guide.
                if (SPFAppInfo.showLikeGuide) {
                    SPFAppInfo.quitEditTimes = SPFAppInfo.quitEditTimes + 1
                    LikeGuidePopup.globalShowLikeGuide = true
                }
                // A bitmap of the current progress is built first and handed to the loader that
                // runs after the interstitial.
                dispatchCurProgressPaintBitmap { bitmap ->
                    showInterstitialAdvAndTD(ColoringActivityBitmapLoader(this@ColoringActivity, bitmap))
                }
            }

            R.id.editPathFinishSaveIcon -> { // 保存
                eventReportSaveOrShare()
                eventReportClickSaveOrShare("save")
                // The action is stored instead of run, so the permission callback can run it once
                // access is granted.
                mSaveRunnable = Runnable {
                    App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(5)
                    val title = getString(R.string.coloring_download)
                    showDownloadPop(
                        title,
                        SaveFileCallback(this@ColoringActivity),
                        VideoSaveCallback(this@ColoringActivity)
                    )
                }
                // With permission already held the action runs now. Otherwise checkUserPermission
                // starts the request, and requestPermissionFinish runs the action later.
                checkUserPermission {
                    mSaveRunnable?.run()
                    mSaveRunnable = null
                }
            }

            R.id.editPathFinishShareIcon -> { // 分享
                eventReportSaveOrShare()
                eventReportClickSaveOrShare("share")
                mShareRunnable = Runnable {
                    App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(4)
                    val title = getString(R.string.dialog_share)
                    showDownloadPop(
                        title,
                        ColoringActivityShareSaveHandler(this@ColoringActivity),
                        ColoringActivityVideoShareHandler(this@ColoringActivity)
                    )
                }
                checkUserPermission {
                    mShareRunnable?.run()
                    mShareRunnable = null
                }
            }

            R.id.editFinishAnimLayout -> { // 暂停与播放动画切换
                changeAnimStatus()
            }

            R.id.editPathFinishLikeIcon -> { // Like 图标
                // Taps are ignored while the like animation plays, so isLike and the request stay
                // in step with the animation.
                if (mFinishResultBinding?.lottieLike?.isAnimating == true) return
                isLike = !isLike
                mFinishResultBinding?.lottieLike?.playAnimation()
                mDataId?.let { mLikeViewModel.likeRes(it, mRelationBean?.v25BeanResourceContents()) }
            }

            R.id.editPathWaterMaskIcon -> { // 去除水印
                // AB group b opens the removal dialog, once at a time; other groups go through
                // showRemoveWaterMarkActivity.
                if (SPFAppInfo.abTestRemoveWaterMark == CommonConstants.ABNums.b.toString()) {
                    if (mDialogRemoveWaterMark.isShowing) return
                    mDialogRemoveWaterMark.show()
                } else {
                    showRemoveWaterMarkActivity()
                }
            }

            R.id.ivAutoImg -> { // 自动点亮
                // Unlike the hint button, only a subscription skips the counter here; the collect
                // package does not, and this tap does not restart the gift countdown.
                if (mIsInShare) return

                if (ClickUtils.isFastDoubleClick()) return

                TDEventUtils.logClickEvent("hint_2")

                if (mColorListAdapter.selectPosition == -1) {
                    if (mRelationBean?.showGuessTips == true) {
                        if (mVsGuessTipsBinding?.clGuessTips?.visibility == View.VISIBLE) return
                        mHandler.sendEmptyMessageDelayed(163, 3000L)
                        mVsGuessTipsBinding?.clGuessTips?.setVisible(true)
                    } else {
                        mPaintToolsBinding?.activityEditPathBottomLayout?.apply {
                            mPopupSelectColor.showPopup(this)
                            mHandler.sendEmptyMessageDelayed(311, 3000L)
                        }
                    }
                    return
                }

                if (SPFAppInfo.isSubscribed()) {
                    dispatchAutoPaint(autoPaintTime)
                    return
                }

                if (mAutoPaintFindNum > 0) {
                    mAutoPaintFindNum--
                    dispatchAutoPaint(autoPaintTime)
                    return
                }

                // 观看广告
                if (mAutoPaintFindNum == 0 && AdsActivityManager.rewardIsReady()) {
                    mRewardCategory = RewardCategory.EDIT_COLOR_AUTO_TOP
                    showRewardVideo("hint_2")
                }
            }

            R.id.btn_try_again -> { // 底图加载失败，try again
                // Hides the error and asks the subclass to load the template again; without a data
                // id nothing is reloaded.
                mBinding?.editIncludeErrorLayout?.errorView?.visibility = View.GONE
                mDataId?.let { dispatchLoadTemplateInfo(it, mV25Data) }
            }
        }
    }

  /**
   * 播放预览图的逐帧动画
   * */
  internal fun startFrameAnim() {
    // Plays the loading frames on previewClipImageView for 1500 ms, choosing the square or long
    // set by aspect ratio. Its end callback is the animation's side of the mStartRunnable
    // handshake.
    this.mBinding?.editIncludePreviewLayout?.previewClipImageView?.alpha = 1f
    this.mFrameAnim = AnimationsContainer.getInstance()
      .createProgressDialogAnim(
          this.mBinding?.editIncludePreviewLayout?.previewClipImageView,
          if (mAspectRatio == 1f) mColorAnim else mLongColorAnim
      )
    mFrameAnim?.setOnAnimStopListener(object : AnimationsContainer.OnAnimationListener {
      override fun onAnimationStart(animation: AnimationsContainer.FramesSequenceAnimation) {
        LogInfoUtils.d("tag_coloring", "逐帧动画 onAnimationStart")
      }

      override fun onAnimationEnd(animation: AnimationsContainer.FramesSequenceAnimation) {
        LogInfoUtils.d("tag_coloring", "逐帧动画 onAnimationEnd")
        mLoadingAnimResult = true
        mStartRunnable?.run()
      }

      override fun onAnimationStopOrCancel(animation: AnimationsContainer.FramesSequenceAnimation) {
        LogInfoUtils.d("tag_coloring", "逐帧动画 onAnimationStopOrCancel")
      }
    })
    mFrameAnim?.setDuration(1500L)
    mFrameAnim?.start()
  }

  /**
   * 根据当前状态跳过或重新播放染色动画
   * */
  private fun changeAnimStatus() {
    // Does nothing until clickLocation is set. Otherwise it logs the tap and skips a playing
    // replay or starts a new one.
    val clickLocation = clickLocation ?: return
    TDEventUtils.logClickEvent("animation_pic", "location", clickLocation, "state", if (showAnimLoading) 1 else 0)
    if (showAnimLoading)
      skipAnim()
    else
      refreshAnim()
  }

  /**
   * 跳过染色过程
   * */
  private fun skipAnim() {
    // Only acts while the replay is running; it ends it and moves to the result view.
    if (!showAnimLoading) return
    dispatchPaintedAnimEnd()
    enterResultView()
  }

  /**
   * 隐藏静态图并且播放染色动画
   * */
  private fun refreshAnim() {
    // Hides the video player so the canvas replay is visible, fades the canvas in and starts the
    // paint animation; showAnimLoading becomes true only when the fade ends.
    if (showAnimLoading) return
    if (this.mPathBinding?.editPathPlayerView?.visibility == View.VISIBLE) {
      this.mPathBinding?.editPathPlayerView?.visibility = View.INVISIBLE
    }
    dispatchShowAlphaAnim { showAnimLoading = true }
    dispatchStartPaintAnim()
  }

  /**
   * 离开当前涂色界面时执行刷新列表的任务
   * */
  fun showRefreshRunnable() {
    // 启动配置 true 开启过渡动画
    if (mShowTrans) {
      // 当前为涂色结束界面
      if (SPFAppInfo.hideFinishWorks && curPaintStage == 3) {
        // With transitions on, the refresh runs here only when finished works are hidden and the
        // template is finished. Otherwise it is left to the return transition's start, finish or
        // onDestroy.
        mSendRefreshRunnable?.run()
        mSendRefreshRunnable = null
        return
      }
      return
    }
    // Without a transition the refresh runs at once.
    mSendRefreshRunnable?.run()
    mSendRefreshRunnable = null
  }

  /**
   * 结束当前页面
   * */
  internal fun exitActivity() { // 启动配置 true 开启过渡动画  当前为涂色结束界面 使用Activity跳转动画
    // Uses the shared-element return unless finished works are hidden and the template is done. In
    // that case it runs the refresh, finishes and fades out instead.
    if (mShowTrans && !(SPFAppInfo.hideFinishWorks && curPaintStage == 3)) {
      supportFinishAfterTransition()
      return
    }
    showRefreshRunnable()
    finish()
    overridePendingTransition(R.anim.anim_no, R.anim.alpha_out_activity)
  }

  /**
   * 展示拾色器
   * */
  private fun showSelectColor() {
    // Shows the color picker if it is not already showing, and hides it after 5 s with message
    // 311.
    if (!this.mPopupSelectColor.isShowing) {
      this.mPaintToolsBinding?.activityEditPathBottomLayout?.let {
        this.mPopupSelectColor.showPopup(it)
        mHandler.sendEmptyMessageDelayed(311, 5 * 1000L)
      }
    }
  }

  /**
   * 将界面透明度设置为1
   * */
  internal fun showAlphaView(mView: View, endFun: () -> Unit) {
    // Fades the view from 0 to 1 over 300 ms and calls endFun when the fade ends.
    ObjectAnimator.ofFloat(mView, "alpha", 0f, 1f).setDuration(300).apply {
      doOnEnd { endFun() }
      start()
    }
  }

  /**
   * 保存成功分享时上报
   * */
  private fun eventReportSaveOrShare() {
    // Logged on every save or share tap, before permission is checked.
    TDEventUtils.logClickEvent("save_share",
        "pic_id", mRelationBean?.itemCode() ?: "",
        "project_id", "YOUR_PROJECT_ID",
        "platform", "paintlygp",
        "app_id", "YOUR_APP_ID"
    )
  }

  /**
   * 分享时上报
   * */
  private fun eventReportClickSaveOrShare(clickName: String) {
    TDEventUtils.logClickEvent("share_save",
        "location", "edit_result",
        "name", clickName,
        "pic_id", mRelationBean?.itemCode() ?: ""
    )
  }

  /**
   * 保存成功或者分享上报
   * */
  internal fun eventReportTaskSaveOrShareSuccess(clickName: String) {
    // Called once a file has actually been saved or shared, unlike the click events above.
    TDEventUtils.logTaskEvent("share_save_success",
        "location", "edit_result",
        "name", clickName,
        "pic_id", mRelationBean?.itemCode() ?: ""
    )
  }

  /**
   * 使用道具时上报
   * */
  private fun eventReportUseProp() {
    TDEventUtils.logTaskEvent("use_prop",
        "pic_id", mRelationBean?.itemCode() ?: "",
        "project_id", "YOUR_PROJECT_ID",
        "platform", "paintlygp",
        "app_id", "YOUR_APP_ID"
    )
  }

  /**
   * 涂色结束后展示结果面界面
   * */
  private fun enterResultView() {
    // The hide-line animation runs on the UI thread, and curPaintStage becomes 3 only in its end
    // callback.
    runOnUiThread {
      dispatchHideLineAnim(object : () -> Unit {
        override fun invoke() {
          this@ColoringActivity.curPaintStage = 3
        }
      })

    }
  }

  /**
   * Laid-out position of the reward banner, recorded on its first run.
   */
  private var mPropsFindPair: Pair<Float, Float>? = null

  private fun showPropsAddAnim(count: Int, mRewardCategory: RewardCategory) {
    // The first call records the banner's position. Later calls move it back there and reset alpha
    // and scale, because the previous run left it moved, shrunk and faded at the target icon.
    if (mPropsFindPair == null) {
      mPropsFindPair = Pair(
          this.mBinding?.includePropsHintStart?.clPropsHintStart?.x ?: 0f,
          this.mBinding?.includePropsHintStart?.clPropsHintStart?.y ?: 0f
      )
    } else {
      this.mBinding?.includePropsHintStart?.clPropsHintStart?.alpha = 1f
      this.mBinding?.includePropsHintStart?.clPropsHintStart?.x = mPropsFindPair?.first ?: 0f
      this.mBinding?.includePropsHintStart?.clPropsHintStart?.y = mPropsFindPair?.second ?: 0f
      this.mBinding?.includePropsHintStart?.clPropsHintStart?.scaleX = 1f
      this.mBinding?.includePropsHintStart?.clPropsHintStart?.scaleY = 1f
    }
    this.mBinding?.includePropsHintStart?.clPropsHintStart?.visibility = View.VISIBLE
    this.mBinding?.includePropsHintStart?.tvPropsHintStart?.text = getString(R.string.add_count, count)
    // Icon and target follow the category: auto-paint rewards fly to ivAutoImg, every other
    // category to ivHintIcon.
    if (mRewardCategory == RewardCategory.EDIT_COLOR_AUTO_TOP) {
      this.mBinding?.includePropsHintStart?.clHintIconImg?.setImageResource(R.drawable.ic_auto_anim_icon)
    } else {
      this.mBinding?.includePropsHintStart?.clHintIconImg?.setImageResource(R.drawable.ic_hint_anim_icon)
    }
    showScaleInAnim(this.mBinding?.includePropsHintStart?.clPropsHintStart) {
      showMoveAndScaleAndAlphaAnim(
          this.mBinding?.includePropsHintStart?.clPropsHintStart,
          if (mRewardCategory == RewardCategory.EDIT_COLOR_AUTO_TOP) mPaintToolsBinding?.ivAutoImg else mPaintToolsBinding?.ivHintIcon
      ) {
        this.mBinding?.includePropsHintStart?.clPropsHintStart?.visibility = View.GONE
        if (mRewardCategory == RewardCategory.EDIT_COLOR_AUTO_TOP) {
          // The in-memory counter grows only when the fly animation ends, while SPFAppInfo was
          // already raised by the reward callback.
          mAutoPaintFindNum += count
        } else {
          mColoringPropsFindNum += count
        }
      }
    }
  }



    /**
     * Shows a reward ad for a scene and applies the grant for mRewardCategory when the ad reports
     * a reward. isPassive is passed through to the ad manager and the close callback.
     */
    fun showRewardVideo(scenes: String, isPassive: Boolean = false) {
        AdsActivityManager.showRewardAds(
            scenes,
            isPassive,
            rewardCloseCallback(isPassive = isPassive, activity = this@ColoringActivity),
            {
                // Any value other than 1 opens the loading dialog for this scene.
                if (it != 1) {
                    showRewardAdvLoadingDialog(supportFragmentManager, scenes)
                }
            },
            { isReward ->
                LogInfoUtils.d("tag_app_ads", "reward showRewardVideo onRewardClose")
                // Grants depend on mRewardCategory: one hint, one auto-paint, two hints for the
                // right-side hint, the gift claim animation, or watermark removal. Without a
                // reward nothing changes.
                if (isReward) {
                    when (mRewardCategory) {
                        RewardCategory.EDIT_COLOR_HINT_TOP -> {
                            SPFAppInfo.mPaintColorHintCount += 1
                            showPropsAddAnim(1, mRewardCategory)
                        }

                        RewardCategory.EDIT_COLOR_AUTO_TOP -> {
                            SPFAppInfo.mPaintColorAutoCount += 1
                            showPropsAddAnim(1, mRewardCategory)
                        }

                        RewardCategory.EDIT_COLOR_PROP_GIFT -> propGiftStartClaimAnim()
                        RewardCategory.EDIT_COLOR_HINT_RIGHT -> {
                            SPFAppInfo.mPaintColorHintCount += 2
                            showPropsAddAnim(2, mRewardCategory)
                        }
                        //移出水印
                        RewardCategory.WATER_MARK -> {
                            dispatchSubStatusChange(true)
                            mPathBinding?.editPathWaterMaskIcon?.visibility = View.GONE
                            mPathBinding?.editPathWaterMaskCloseIcon?.visibility = View.GONE
                            if (isCalendar) {
                                // Calendar templates keep the calendar mark INVISIBLE while the
                                // watermark icon is visible and GONE otherwise; the icon was
                                // hidden just above, so this yields GONE.
                                mPathBinding?.ivCalendarWatermark?.visibility =
                                    if (mPathBinding != null && mPathBinding!!.editPathWaterMaskIcon.isVisible)
                                        View.INVISIBLE
                                    else
                                        View.GONE
                            }
                            // The template is updated in memory and then stored on the IO
                            // dispatcher through removeWaterMarkTemplate.
                            mRelationBean?.beanTemplateInfo?.let { beanTemplateInfo ->
                                beanTemplateInfo.removeWaterMark = true
                                lifecycleScope.launch(Dispatchers.IO) {
                                    removeWaterMarkTemplate(beanTemplateInfo)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            })
    }

    //奖励广告loading弹窗
    private fun showRewardAdvLoadingDialog(fm: FragmentManager, scenes: String) {
        // A tap in the loading dialog retries the ad as passive. Closing it without a tap only
        // logs the reward location for hint_1 and watermark.
        val fragment = AdvLoadingDialogFragment.getInstance(scenes = scenes)
        fragment.setOnAdvLoadingListener { isClick, isReward, scenes ->
            if (isClick) {
                showRewardVideo(scenes, true)
            } else {
                if (scenes == "hint_1" || scenes == "watermark") {
                    TDEventUtils.logRewardLocationEvent(scenes)
                }
            }
        }
        fragment.show(fm, "AdvLoadingDialogFragment")
    }

    // （第一次）安装后提示读取文件信息弹窗
    private fun initFirstPermissionInfo() {
        // Shows the read-file explanation at most once; the flag is cleared here, and the banner
        // is hidden again when the permission result arrives.
        if (SPFAppInfo.showReadFileStateDialog) {
            mLayoutReadFileStateBinding = mBinding?.vsReadFileState?.inflate()?.let { layout ->
                LayoutReadFileStateBinding.bind(layout)
            }
            mLayoutReadFileStateBinding?.clReadFileState?.setVisible(true)
            SPFAppInfo.showReadFileStateDialog = false
        }
    }

    //检测权限
    private fun checkUserPermission(success: () -> Unit) {
        // Runs success at once when access is held. Otherwise it requests READ_MEDIA_IMAGES from
        // API 33, or both storage permissions below it, and the pending runnable waits for
        // mPermissionLauncher.
        if (checkWritePermission()) {
            success()
        } else {
            val permissionS = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
            } else {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
            initFirstPermissionInfo()
            mPermissionLauncher.launch(permissionS)
        }
    }

    /**
     * Clears the scan lists, asks the subclass to save the picture, and records the jpg path. On
     * success it sets the popup to 100, scans the file into the gallery and then calls
     * saveSuccess; on failure it shows the error and a toast.
     */
    internal suspend fun saveTemplatePic(saveSuccess: suspend () -> Unit) {
        fileNameStrings.clear()
        fileMimeString.clear()
        dispatchSaveTemplatePic {
            mIsSaveSuccess = it
            val photoSavePath = ShareUtils.getPhotoSavePathNew(this, "$mSvgName.jpg")
            val files = File(photoSavePath)
            fileNameStrings.add(files.absolutePath)
            fileMimeString.add("image/*")

            if (mIsSaveSuccess) {
                mPopupDownload?.settingDownloadPicProgress(100)
                scanFileToAlbum()
                saveSuccess()
            } else {
                mPopupDownload?.downloadPicError()
                Toast.makeText(this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reuses one download popup and updates its title. The file paths are worked out on the IO
     * dispatcher, then saveDownloadFiles wires the picture and video callbacks on the main thread.
     */
    private fun showDownloadPop(
        titleName: String,
        savePicture: (paths: String) -> Unit,
        saveVideoInfo: (paths: String) -> Unit
    ) {
        if (mPopupDownload == null) {
            mPopupDownload = PopupWindowDownloadPic(this)
        }
        mPopupDownload?.settingTitleName(titleName)
        lifecycleScope.launch(Dispatchers.IO) {
            val videoSavePath = ShareUtils.getVideoSavePathNew(this@ColoringActivity, "$mSvgName.mp4")
            val videoFile = File(videoSavePath)
            val photoSavePath = ShareUtils.getPhotoSavePathNew(this@ColoringActivity, "$mSvgName.jpg")
            val files = File(photoSavePath)
            withContext(Dispatchers.Main) {
                saveDownloadFiles(this@ColoringActivity, savePicture, files, saveVideoInfo, videoFile)
            }
            // Existence is checked after saveDownloadFiles has returned on the main thread, and
            // refreshDownloadState is told whether each file is already on disk.
            val isSaveImage = files.exists()
            val isSaveVideo = videoFile.exists()
            withContext(Dispatchers.Main) {
                refreshDownloadState(this@ColoringActivity, isSaveImage, isSaveVideo)
            }
        }
    }

    private var isShareVideo = false

    /**
     * Creates the share helper on first use and shares the file with the tell-a-friend text as
     * both title and message.
     */
    internal fun shareFile(filePath: String, type: String) {
        if (shareToAction == null) {
            shareToAction = ShareToBaseAction()
        }
        shareToAction?.shareWithLocal(this,
            this.getString(R.string.tell_friend_text),
            getString(R.string.tell_friend_text),
            filePath,
            type)
    }




    /**
     * Runs whichever of save or share is pending; both are cleared, so a later grant cannot run
     * them twice.
     */
    private fun requestPermissionFinish() {
        mSaveRunnable?.run()
        mSaveRunnable = null
        mShareRunnable?.run()
        mShareRunnable = null
    }

    /**
     * Drops both pending actions after the user cancels the settings dialog.
     */
    private fun permissionRequestFail() {
        mSaveRunnable = null
        mShareRunnable = null
    }


    /**
     * Slides editSingleAnimView from its current X to the screen width in 200 ms and hides it at
     * the end, then continues with paintFinishAnimStep on the IO dispatcher.
     */
    internal fun startPaintFinishAnim(number : Int) {
        val editSingleAnimView = mPaintToolsBinding?.editSingleAnimView
        if (editSingleAnimView != null) {
            val startX = editSingleAnimView.translationX
            val animSingleViewRight = ObjectAnimator.ofFloat(editSingleAnimView, "translationX", startX, TemplateConfig.dw.toFloat())

            if (mAnim?.isRunning != null) {
                mAnim?.cancel()
                mAnim = null
            }
            mAnim = AnimatorSet().apply {
                play(animSingleViewRight)
                duration = 200
                interpolator = AccelerateInterpolator()
                addListener(HideViewOnEndListener(editSingleAnimView))
                start()
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            paintFinishAnimStep(number)
        }
    }


    /**
     * Must match what checkUserPermission requests: from API 33 only READ_MEDIA_IMAGES, earlier
     * both storage permissions.
     */
    private fun checkWritePermission(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Saves the drawing with type 3 whenever the system saves instance state, which on API 28 and
     * later happens after onStop.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        dispatchSaveDrawInfoToDB(3)
    }

    /**
     * Resumes video playback and may show the banner. curStatus records that the activity is in
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        curStatus = true
        mIsSaveInfoToDb = false
        mPlayer?.playWhenReady = true
        initOrShowBannerAd()
    }

    override fun onRestart() {
        super.onRestart()
        mIsSaveInfoToDb = false
    }

    /**
     * Hides the banner and pauses the video while the activity is in the background.
     */
    override fun onPause() {
        super.onPause()
        hideBannerAds()
        curStatus = false
        mPlayer?.playWhenReady = false
    }


    /**
     * Ends page tracking, unregisters from EventBus, lets the subclass free its resources, logs
     * the total edit time, runs any pending refresh and releases both players.
     */
    override fun onDestroy() {
        pvEndExitTemplate()
        EventBus.getDefault().unregister(this)
        dispatchRecycleResource()
        tdEventOutEdit()
        exitDelay = 0
        mSendRefreshRunnable?.run()
        mSendRefreshRunnable = null
        mPlayer?.release()
        mPlayer = null
        soundMediaPlayer?.release()
        soundMediaPlayer = null

        // When the hint count shows the AD label, or the watermark icon is still visible outside
        // AB group b, an ad error event with code 505 is logged for that placement.
        if (mPaintToolsBinding?.tvHintNum?.visibility == View.VISIBLE
            && mPaintToolsBinding?.tvHintNum?.text == "AD") {
            TDEventUtils.logAdErrorEvent("hint_1", 505, "reward")
        }
        if (mPathBinding?.editPathWaterMaskIcon?.visibility == View.VISIBLE &&
            SPFAppInfo.abTestRemoveWaterMark != CommonConstants.ABNums.b.toString()) {
            TDEventUtils.logAdErrorEvent("watermark", 505, "reward")
        }
        super.onDestroy()
        System.gc()
    }




    /**
     * Creates the scanner once from the shared path and MIME lists, then scans whatever those
     * lists hold now.
     */
    private fun scanFileToAlbum() {
        if (mSingleMediaScanner == null) {
            mSingleMediaScanner = SingleMediaScanner(this, fileNameStrings, fileMimeString)
        }
        mSingleMediaScanner?.scanFile()
    }



    /**
     * Ignores the call while a video is being generated. It records whether the result is to be
     * shared, then asks the subclass to build the video.
     */
    internal fun saveVideo(shareVideo: Boolean = false) {
        if (mIsGenerateVideo) {
            return
        }
        isShareVideo = shareVideo
        mIsGenerateVideo = true
        dispatchDownloadVideo()
    }

    /**
     * On the main thread it sets progress to 100, clears the guard, and scans the video file into
     * the gallery. It then shares the file or shows a saved toast, depending on the flag set by
     * saveVideo.
     */
    fun onSaveVideoSuccess() {
        lifecycleScope.launch(Dispatchers.Main) {
            mPopupDownload?.settingDownloadVideoProgress(100)
            mIsGenerateVideo = false
            fileNameStrings.clear()
            fileMimeString.clear()
            val file = withContext(Dispatchers.IO) {
                videoFile()
            }
            fileNameStrings.add(file.absolutePath)
            fileMimeString.add("video/mp4")
            scanFileToAlbum()
            if (isShareVideo) {
                shareFile(file.absolutePath, "video")
                eventReportTaskSaveOrShareSuccess("share")
            } else {
                eventReportTaskSaveOrShareSuccess("save")
                Toast.makeText(
                    this@ColoringActivity,
                    getString(R.string.saved),
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Clears the guard so a new attempt is possible and posts WHAT_SAVE_FAIL to show the error.
     */
    fun onSaveVideoError() {
        mIsGenerateVideo = false
        mHandler.sendEmptyMessage(158)
    }

    // 引导道具
    internal fun propGiftRestartCalculationTime(type: Int) {
        // Restarts the props gift countdown, but only in AB group b, while the gift has not been
        // claimed for this template and the user is not subscribed. type is only logged.
        LogInfoUtils.d("tag_coloring", "propGiftRestartCalculationTime type = $type")
        if (SPFAppInfo.abTestPropsGiftPack != CommonConstants.ABNums.b.toString()) {
            return
        }
        val showClaimPropGift = mRelationBean?.beanTemplateInfo?.showClaimPropGift ?: false
        if (showClaimPropGift) {
            return
        }
        if (SPFAppInfo.isSubscribed()) {
            return
        }
        // Removing the pending message first makes each call restart the countdown instead of
        // adding another.
        propGiftRemoveHandlerMessage()
        mHandler.sendEmptyMessageDelayed(321, showPropGitDuration)
    }

    private fun propGiftRemoveHandlerMessage() {
        mHandler.removeMessages(321)
    }

    /**
     * Shows the gift popup under the back button unless a gift or claim popup is already showing,
     * the activity is closing, the gift was claimed, the user subscribed, or the template is fully
     * painted.
     */
    private fun propGiftShowPopupWindow() {
        if (mPopupPropsGift.isShowing) {
            return
        }

        if (mPopupClaimProp.isShowing) {
            return
        }

        if (isFinishing || isDestroyed) {
            return
        }

        // 已经领取过了。
        val showClaimPropGift = mRelationBean?.beanTemplateInfo?.showClaimPropGift ?: false
        if (showClaimPropGift) {
            return
        }

        // 订阅用户不显示。
        if (SPFAppInfo.isSubscribed()) {
            return
        }

        // 如果模板已经画完。
        if (mRelationBean?.beanTemplateInfo?.isPainted == 2) {
            return
        }

        mBinding?.idBack?.let {
            mPopupPropsGift.showAsDropPopup(it)
            // The first display raises the delay from 20 s to 120 s and later displays keep it, so
            // the next countdown started by propGiftRestartCalculationTime uses the longer delay.
            showPropGitDuration = if (showPropGitDuration == 20000L) {
                120000L
            } else {
                showPropGitDuration
            }
        }
    }

    /**
     * Dismisses the gift popup and cancels any pending message that would show it again.
     */
    private fun propGiftCloseAndRemoveHandler() {
        mPopupPropsGift.dismiss()
        propGiftRemoveHandlerMessage()
    }

    private fun propGiftStartClaimAnim() {
        val mPaintToolsBinding = this.mPaintToolsBinding ?: return

        val hitRect = propGiftCreateViewRect(mPaintToolsBinding.ivHintIcon)
        val autoHitRect = propGiftCreateViewRect(mPaintToolsBinding.ivAutoImg)
        // The claim callback marks the gift as claimed on the template, adds 2 hints and 1
        // auto-paint to the stored totals, and raises the hint and auto-paint counters to match.
        mPopupClaimProp.showClaimPropGiftAnim(hitRect, autoHitRect) {
            val mRelationBean = mRelationBean
            mRelationBean?.beanTemplateInfo?.showClaimPropGift = true
            SPFAppInfo.mPaintColorHintCount += 2
            SPFAppInfo.mPaintColorAutoCount += 1
            mAutoPaintFindNum = mAutoPaintFindNum + 1
            mColoringPropsFindNum = mColoringPropsFindNum + 2
        }
    }

    /**
     * Screen rectangle of an icon: an icon at (900, 2000) that is 96 by 96 px gives Rect(900,
     * 2000, 996, 2096).
     */
    private fun propGiftCreateViewRect(iconImg: AppCompatImageView): Rect {
        val location = IntArray(2)
        iconImg.getLocationOnScreen(location)
        val imgLeft = location[0]
        val imgTop = location[1]
        val imgRight = imgLeft + iconImg.width
        val imgBottom = imgTop + iconImg.height
        return Rect(imgLeft, imgTop, imgRight, imgBottom)
    }

    /**
     * Adds the time since the last start to the running total and logs the total. For example,
     * visible from 0 to 30 s adds 30000 ms; after a restart at 100 s and a stop at 110 s the total
     * is 40000 ms.
     */
    override fun onStop() {
        super.onStop()
        LogInfoUtils.d("tag_coloring", "ColoringActivity onStop")
        openEditTimeStamp?.let {
            val curTime = System.currentTimeMillis()
            val curEditTime = curTime - it
            openEditTimeDuration += curEditTime
            LogInfoUtils.d(
                "tag_coloring",
                "ColoringActivity calculate time curEditTime = $curEditTime  openEditTimeDuration = $openEditTimeDuration"
            )
            tdEventOutBackground(openEditTimeDuration)
        }
    }

    /**
     * Restarts the period clock on every later start, but only once lastOpenEditTime has set it
     * the first time.
     */
    override fun onStart() {
        super.onStart()
        LogInfoUtils.d("tag_coloring", "ColoringActivity onStart")
        openEditTimeStamp?.let {
            lastOpenEditTime()
        }
    }

    internal fun lastOpenEditTime() {
        LogInfoUtils.d("tag_coloring", "lastOpenEditTime openEditTimeStamp = $openEditTimeStamp")
        openEditTimeStamp = System.currentTimeMillis()
    }

    /**
     * Converts milliseconds to seconds as a float string: 45500 ms is sent as 45.5.
     */
    private fun tdEventOutBackground(timeDuration: Long) {
        val time = (timeDuration.toFloat()) / 1000
        LogInfoUtils.d(
            "tag_coloring",
            "tdEventOutBackground timeDuration = $timeDuration  time = $time"
        )
        TDEventUtils.logTaskEvent("out_background", "color_time", time.toString())
    }

    /**
     * Logs the accumulated edit time when the activity is destroyed, unless nothing was ever
     * measured.
     */
    private fun tdEventOutEdit() {
        if (openEditTimeDuration != 0L) {
            val time = (openEditTimeDuration.toFloat()) / 1000
            LogInfoUtils.d(
                "tag_coloring",
                "tdEventOutBackground openEditTimeDuration = $openEditTimeDuration  time = $time"
            )
            TDEventUtils.logTaskEvent("out_edit", "color_time", time.toString())
        }
    }

    /**
     * Plays the finish animation at height animateOffset, frames mRect with the white border, and
     * fades the background and frame in over 700 ms.
     */
    fun startFrameAnim(mRect: RectF, animateOffset: Float) {

        mFinishResultBinding?.paintFinishAnimation?.layoutParams?.height = animateOffset.toInt()
        mFinishResultBinding?.paintFinishAnimation?.visibility = View.VISIBLE
        mFinishResultBinding?.paintFinishAnimation?.playAnimation()

        mPathBinding?.editPathWhiteFrame?.frameRectF(mRect)
        mPathBinding?.editPathWhiteFrame?.visibility = View.VISIBLE
        mPathBinding?.editPathIncludeBg?.editPathIncludeRootLayout?.visibility = View.VISIBLE

        val animator1 = ObjectAnimator.ofFloat(mPathBinding?.editPathIncludeBg?.editPathIncludeRootLayout, "alpha", 0f, 1f)
        val animator2 = ObjectAnimator.ofFloat(mPathBinding?.editPathWhiteFrame, "alpha", 0f, 1f)

        val animatorSet2 = AnimatorSet()
        animatorSet2.playTogether(animator2, animator1)
        animatorSet2.interpolator = AccelerateDecelerateInterpolator()
        animatorSet2.duration = 700
        animatorSet2.start()

        // Two independent delayed steps, each run on the main thread: the zoom step after the 700
        // ms fade, and the settle step after 100 ms.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(700)
            withContext(Dispatchers.Main) {
                frameZoomStep()
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            delay(100)
            withContext(Dispatchers.Main) {
                settleFrameAnimOnMain(this@ColoringActivity)
            }
        }

    }

    /**
     * Clips the video player to its outline and plays the finish animation at two thirds of the
     * screen height. It fades the background in over 700 ms, shows the star animation after that,
     * and runs the background step on the IO dispatcher.
     */
    private fun showResultAnim(mRectF: RectF) {

        mPathBinding?.editPathPlayerView?.outlineProvider = showResultOutlineProvider()
        mPathBinding?.editPathPlayerView?.clipToOutline = true

        mFinishResultBinding?.paintFinishAnimation?.layoutParams?.height = (TemplateConfig.dh / 3f * 2f).toInt()
        mFinishResultBinding?.paintFinishAnimation?.visibility = View.VISIBLE
        mFinishResultBinding?.paintFinishAnimation?.playAnimation()

        mPathBinding?.editPathIncludeBg?.editPathIncludeRootLayout?.visibility = View.VISIBLE
        val animator1 = ObjectAnimator.ofFloat(mPathBinding?.editPathIncludeBg?.editPathIncludeRootLayout, "alpha", 0f, 1f)
        val animatorSet2 = AnimatorSet()
        animatorSet2.play(animator1)
        animatorSet2.interpolator = AccelerateDecelerateInterpolator()
        animatorSet2.duration = 700
        animatorSet2.start()

        lifecycleScope.launch(Dispatchers.IO) {
            delay(700)
            withContext(Dispatchers.Main) {
                showResultStarAnimation(mRectF)
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            showResultAnimBackground(mRectF, this@ColoringActivity)
        }

    }

    /**
     * Besides finishing, clears the first-color-ball flag for new users, runs any pending refresh
     * and cancels the preview animator.
     */
    override fun finish() {
        super.finish()

        if (SPFAppInfo.newUserFirstClickColorBall) {
            SPFAppInfo.newUserFirstClickColorBall = false
        }

        exitDelay = 0

        mSendRefreshRunnable?.run()
        mSendRefreshRunnable = null

        mAnimSet?.cancel()
        mAnimSet = null

    }



    /**
     * Open hooks with empty bodies; subclasses override the ones they need.
     */
    protected open fun dispatchListenerFillProgress(index: Int, areaProgress: Float) {

    }

    /**
     * Called by the try-again button with the data id and the v25 flag from the intent.
     */
    abstract fun dispatchLoadTemplateInfo(dataId: String, mV25Data: Boolean)

    internal open fun dispatchCalculateBlockProgress(progress: Float) {

    }

    /**
     * Called with 1 from showFinishFlag, with curPaintStage (2) from the back button, and with 3
     * from onSaveInstanceState.
     */
    abstract fun dispatchSaveDrawInfoToDB(type: Int)

    /**
     * Runs on the IO dispatcher when leaving in stage 1. A null result means no refresh runnable
     * is prepared.
     */
    abstract suspend fun dispatchUnFinishInitCreateTemplate(dataId: String): BeanTemplateInfoDBM?

    abstract fun dispatchRecycleResource()

    /**
     * Called by saveVideo. The subclass must end with paintEventSaveVideoSuccess or
     * paintEventSaveVideoError, because only those clear mIsGenerateVideo.
     */
    abstract fun dispatchDownloadVideo()

    /**
     * enterResultView passes a callback that sets curPaintStage to 3; the subclass calls it when
     * the line animation ends.
     */
    abstract fun dispatchHideLineAnim(animFinish: () -> Unit)

    protected open fun dispatchFinishAllPaint() {

    }

    protected open fun dispatchInitAdvSwitch() {

    }

    protected open fun dispatchTimerEvent() {

    }

    abstract fun dispatchHidePaintView()

    /**
     * Receives editTotalLayout's height after layout, or the screen height as a fallback.
     */
    abstract fun dispatchCalculatePaintPicMatrix(mHeight: Int)

    abstract fun dispatchPaintListenerEvent()

    abstract fun dispatchPaintView(abTest: String)

    /**
     * endFun runs when the zoom back to the default scale ends; the back button uses it to show
     * the return interstitial.
     */
    abstract fun dispatchScaleZoomDefault(endFun: () -> Unit)

    abstract fun dispatchShowAlphaAnim(animFinish: () -> Unit)

    abstract fun dispatchStartPaintAnim()

    /**
     * saveResult receives whether the picture was written; saveTemplatePic records the path and
     * scans the file only on success.
     */
    abstract suspend fun dispatchSaveTemplatePic(saveResult: suspend (isSuccess: Boolean) -> Unit)

    /**
     * Receives the left space that centres the finish card and the top padding computed in
     * showFinishFlag.
     */
    abstract fun dispatchPaintedFinish(xOffset: Float, yOffset: Float)

    abstract fun dispatchFinishSecondAnim(newRect: RectF)

    /**
     * Used by the hint button with the default 200 ms and no fixed scale, after a hint has been
     * paid for.
     */
    abstract fun dispatchZoomCurSelectArea(mDuration: Long = 200, mScale: Float? = null)

    abstract fun dispatchSubStatusChange(sub: Boolean)

    abstract fun dispatchPaintedViewInvalidate()

    abstract fun dispatchPaintedAnimEnd()

    abstract fun dispatchLike(templateBean: BeanTemplateInfoDBM)

    abstract fun dispatchCurSelectPathId(): Int

    abstract fun dispatchVideoDownloadCancel()

    /**
     * The continue button hands the resulting bitmap to the loader that runs after the
     * interstitial.
     */
    abstract fun dispatchCurProgressPaintBitmap(createFinish: (Bitmap) -> Unit)

    abstract fun dispatchSelectedColorId(pathId: Int)

    /**
     * Waits one second on a background dispatcher, then finishes the result animation on the main
     * thread.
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

    /**
     * Logs the page-begin event and sets pvBeginEventReport, so pvEndExitTemplate only sends an
     * end event once a begin was sent.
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

    /**
     * The selected color is included only when a color is selected and the template is not fully
     * painted, or no template is known. Otherwise the end event carries no color field.
     */
    private fun pvEndExitTemplate() {
        if (!pvBeginEventReport) return
        runCatching {
            val mProgress = mRelationBean?.beanTemplateInfo?.paintProgress
            LogInfoUtils.d("tag_coloring", "pvEnd mProgress = $mProgress")
        }
        val selectedColor =
            if ((mRelationBean == null
                || mRelationBean?.beanTemplateInfo?.isPainted != 2)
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
     * Turns a 0 to 1 fraction into a whole percent: 0.456 becomes 46, and null becomes 0.
     */
    private fun calculateProgress(progress: Float?): Int {
        return if (progress == null) 0
        else (progress * 100).roundToInt()
    }

    abstract fun dispatchOneClickColoring()

    protected open fun dispatchSubPaintProgress(progress: Float) {

    }

    /**
     * Runs the arc animation for time milliseconds and restarts the gift countdown when it
     * completes.
     */
    open fun dispatchAutoPaint(time: Long) {
        mPaintToolsBinding?.progressAutoAnim?.startArcAnim(time) {
            propGiftRestartCalculationTime(5)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseFinish(event: PurchaseEvent) {

    }

}
