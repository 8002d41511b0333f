package com.obtetro.coloringbynumber.activity

import android.animation.AnimatorSet
import android.graphics.RectF
import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditPathBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutGuessColoringTipsBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutReadFileStateBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubFinishViewBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubPaintToolsBinding
import com.obtetro.coloringbynumber.appInterface.IPaintEventListener
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.component.RewardCategory
import com.obtetro.coloringbynumber.pop.PopToast
import com.obtetro.coloringbynumber.pop.PopupWindowDownloadPic
import com.obtetro.coloringbynumber.tools.AnimationsContainer
import com.obtetro.coloringbynumber.tools.ShareToBaseAction
import com.obtetro.coloringbynumber.tools.SingleMediaScanner
import java.util.ArrayList
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ColoringActivity : AbsAdvRelatedActivity(), View.OnClickListener {

    var countIndex = 0
    open val autoPaintTime = 0L
    protected  val mLikeViewModel by viewModels<LikeViewModel>()
    var mPopupDownload: PopupWindowDownloadPic? = null

    private var drawDiffLevel: Int = 0
    var mLoadingAnimResult = false
    private var mSaveRunnable: Runnable? = null
    private var mShareRunnable: Runnable? = null
    private var mIsInSave: Boolean = false
    private var mIsInShare: Boolean = false
    private var mIsSaveSuccess: Boolean = false
    private var mIsSaveInfoToDb: Boolean = false
    private var mIsGenerateVideo = false
    private var mIsLockCanvas: Boolean = false
    var mStartRunnable: Runnable? = null
    /**
     * The intent extras below are read lazily, on first use, not at construction, when the intent
     * is not yet attached; each falls back to its default when the extra is absent.
     */
    private val mShowTrans by unsafeLazy { intent.getBooleanExtra(INTENT_KEY_SHOW_TRANS, false) }
    /**
     * Two sets of four raw resources; the short and long sets line up entry by entry.
     */
    private val mColorAnim = intArrayOf(
        R.raw.color_01,
        R.raw.color_02,
        R.raw.color_03,
        R.raw.color_04
    )
    private val mLongColorAnim = intArrayOf(
        R.raw.color_long_01,
        R.raw.color_long_02,
        R.raw.color_long_03,
        R.raw.color_long_04
    )
    /**
     * Holds the last known player state, starting idle until playback reports otherwise.
     */
    var mPlayerStatus = Player.STATE_IDLE

    open var mPlayer: ExoPlayer? = null
    var mPopToast: PopToast? = null
    private var soundMediaPlayer: MediaPlayer? = null
    private var pvBeginEventReport = false

    val mDialogRemoveWaterMark by unsafeLazy { InteractRemoveWaterMarkDialogFragment() }
    private var mSingleMediaScanner = SingleMediaScanner()
    private var isLike = false
    private var shareToAction: ShareToBaseAction? = null
    private var mAnim = AnimatorSet()

    var mBinding: ActivityEditBinding? = null
    private var mPathBinding: ActivityEditPathBinding? = null
    var mFinishResultBinding: ViewStubFinishViewBinding? = null
    private var mVsGuessTipsBinding: LayoutGuessColoringTipsBinding? = null
    private var mPaintToolsBinding: ViewStubPaintToolsBinding? = null
    private var mLayoutReadFileStateBinding: LayoutReadFileStateBinding? = null

    private var mIsTemplateColorChange = false
    private var mIsNext = false
    open var showAnimLoading = false
    private var isFinished = false
    val mAdapterListener by unsafeLazy { AdapterListener() }
    private var mThisTimesIntoCount = 0

    open var bannerShow = false
    private var mIsStartEdit = false
    private var isEditInto = false

    private var mFrameAnim: AnimationsContainer.FramesSequenceAnimation? = null
    private var mPathPaintCount = 0
    private var mPathTotalCount = 0
    private var mStartPaintTime: Long = 0
    private var mVibrator: Vibrator? = null
    private var swipeDrawAvailable = false
    private var mPreRectF: RectF? = null
    private var fileNameStrings: ArrayList<String>? = null
    private var fileMimeString: ArrayList<String>? = null
    private var mSvgName: String? = null
    private var mSvgNameVersion: String? = null
    private var entityWidth = 0f
    private var entityHeight = 0f
    private var loading = false
    private var categoryId: String? = null
    private var categoryName: String? = null

    protected val mSvgPath by unsafeLazy { intent.getStringExtra(INTENT_KEY_SVG_PATH) }
    private val mImageUrl by unsafeLazy { intent.getStringExtra(INTENT_KEY_IMAGE_URL) }
    /**
     * An absent aspect ratio falls back to 1, a square.
     */
    private val mAspectRatio by unsafeLazy { intent.getFloatExtra(INTENT_KEY_ASPECT_RATIO, 1f) }
    protected var isCalendar = false
        /**
         * Subclasses can read whether this is a calendar item, but only this class sets it.
         */
        private set
    private val mObjectKey: String? by unsafeLazy { intent.getStringExtra(INTENT_KEY_OBJECTKEY) }
    private val mGuessCover: String? by unsafeLazy { intent.getStringExtra(INTENT_KEY_GUESS_COVER) }
    private val mRewardUnLock: Boolean by unsafeLazy { intent.getBooleanExtra(INTENT_KEY_REWARD_UN_LOCK, false) }
    private var mRelationBean: BeanResourceRelationTemplateInfo? = null

    private val mShowAlpha by unsafeLazy { intent.getBooleanExtra(INTENT_KEY_SHOW_ALPHA, false) }
    protected var mAdvPosition: String = ""
    /**
     * A missing data id becomes an empty string, so callers never see null here.
     */
    protected val mDataId by unsafeLazy { intent.getStringExtra(DATA_ID) ?: "" }
    /**
     * Null until the edit screen opens; it is kept apart from the running duration below.
     */
    private var openEditTimeStamp: Long? = null
    private var openEditTimeDuration: Long = 0

    private val mV25Data by unsafeLazy { V25Data() }
    private val mPopupSelectColor by unsafeLazy { PopupSelectColor() }
    private var mFinishTopPadding: Float = 0f
    private val mColorListAdapter by unsafeLazy { ColoringColorListAdapter(fragment = this, this) }
    private var isBoughtCollectPackage = false
    private var isHobbyCollection = false
    private var calendarFinishDate: String? = null
    private var calendarSlogan: String? = null
    private val mCollectionViewModel by viewModels<CollectionViewModel>()
    /**
     * -1 means no path id is set.
     */
    private var dismissPathId = -1
    private var mColorLayoutManager: LinearLayoutManager? = null
    private var blockNumber = 0
    private var colorNumber = 0

    private var mIsShowRemind = false

    private var eventReportProgress50 = false
    var clickLocation: String? = ""
    private val mCalendarIdList = mutableListOf<String>()
    private val mCollectIdList = mutableListOf<String>()
    private var isRewardLoaded = false
    private var isShareVideo = false
    private var mRewardCategory: RewardCategory? = null
    private var enterShow = false

    private var mSendRefreshRunnable: Runnable? = null
    private var clickExit = false
    private var refreshFlowResult = false
    var curStatus = false

    var mAnimSet: AnimatorSet? = null

    private var curPaintStage = 0
    /**
     * The observer lambda ignores every change, so this behaves as a plain Int that starts at 0.
     */
    private var mAutoPaintFindNum: Int by Delegates.observable(0) { _, _, _ -> }
    private var mColoringPropsFindNum: Int by Delegates.observable(0) { _, _, _ -> }
    private var mPropsFindPair: Pair<Float, Float>? = null
    private var showPropGitDuration: Long = 0
    private val mPopupPropsGift by unsafeLazy { PopupPropsGift() }
    private val mPopupClaimProp by unsafeLazy { PopupClaimProp() }
    private var exitDelay: Long = 0

    /**
     * The launcher is registered as a property initializer so it exists before the activity is
     * started, which the result API requires.
     */
    private val mPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            lifecycleScope.launch(Dispatchers.IO) {
                // Saving runs only when all three storage permissions come back granted; a
                // permission missing from the result map counts as denied, since the check is
                // against true.
                if (map[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] == true && map[android.Manifest.permission.READ_EXTERNAL_STORAGE] == true && map[android.Manifest.permission.ACCESS_MEDIA_LOCATION] == true) {
                    // This runs on the IO dispatcher started above, so the image save stays off
                    // the main thread.
                    saveCanvasImage()
                } else {
                    // The denial dialog touches views, so it hops back to the main thread first.
                    withContext(Dispatchers.Main) {
                        PermissionFailDialogFragment.show(
                            this@ColoringActivity,
                            getString(R.string.permission_storage_des)
                        )
                    }
                }
            }
        }

    /**
     * Every callback keeps its default from the interface, so paint events are received but
     * nothing extra is done with them.
     */
    private val mPaintEventListener: IPaintEventListener = object : IPaintEventListener {}
}
