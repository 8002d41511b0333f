package com.obtetro.coloringbynumber.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.graphics.RectF
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutReadFileStateBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubPaintToolsBinding
import com.obtetro.coloringbynumber.adapter.PaintColorListAdapter
import com.obtetro.coloringbynumber.appInterface.IPaintEventListener
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.component.RewardCategory
import com.obtetro.coloringbynumber.dialog.DialogRemoveWaterMark
import com.obtetro.coloringbynumber.hobby.vm.HobbyCollectionViewModelV25
import com.obtetro.coloringbynumber.pop.PopSelectColor
import com.obtetro.coloringbynumber.pop.PopupPropClaim
import com.obtetro.coloringbynumber.pop.PopupPropsGift
import com.obtetro.coloringbynumber.pop.PopupWindowDownloadPic
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.viewModel.LikeViewModel
import kotlinx.coroutines.launch

abstract class ColoringActivity : AbsAdvRelatedActivity(), View.OnClickListener {

    companion object {
        private const val TAG = "tag_coloring"
    }

    private val mLikeViewModel by viewModels<LikeViewModel>()


    private var mPaintToolsBinding: ViewStubPaintToolsBinding? = null

    /**
     * Auto-paint duration in milliseconds, 10000 being ten seconds.
     */
    val autoPaintTime = 10000L

    private var mLayoutReadFileStateBinding:LayoutReadFileStateBinding? = null

    protected var mStartRunnable:Runnable? = null

    private var mLoadingAnimResult = false

    /**
     * 去除水印
     * */
    private val mDialogRemoveWaterMark:DialogRemoveWaterMark by lazy { DialogRemoveWaterMark(this, DialogRemoveWaterMarkListener(this)) }

    private val mAdapterListener:ColoringActivityAdapterListener by lazy { ColoringActivityAdapterListener(this) }

    private var mPreRectF:RectF = RectF()

    private var fileNameStrings:ArrayList<String> = arrayListOf()
    private var fileMimeString:ArrayList<String> = arrayListOf()

    private val mColorListAdapter:PaintColorListAdapter by lazy { PaintColorListAdapter(mAdapterListener) }

    private var mRewardCategory = RewardCategory.NONE

    private var mSvgName:String = ""
    private var mSvgNameVersion:String = ""
    /**
     * Default entity size of 500 by 500 until real dimensions are known.
     */
    private var entityWidth = 500f
    private var entityHeight = 500f
    protected var mPopupDownload:PopupWindowDownloadPic? = null
    private var loading = true
    private var categoryId = ""
    private var categoryName = ""


    /**
     * Launch extras are read lazily on first use, after the intent is available; a missing extra
     * gives null or the stated default.
     */
    private val mSvgPath:String? by lazy { intent.getStringExtra("svg_path") }
    private val mImageUrl by lazy { intent.getStringExtra("image_url") }
    private val mShowTrans by lazy { intent.getBooleanExtra("show_trans",false) }
    /**
     * The extra key is spelled "aspect_radio"; callers must use that exact key or the ratio falls
     * back to 1.
     */
    protected val mAspectRatio by lazy { intent.getFloatExtra("aspect_radio",1f) }
    protected val mObjectKey by lazy { intent.getStringExtra("object_key") }
    protected val mGuessCover by lazy { intent.getIntExtra("KEY_GUESS_COVER",0) }
    private val mRewardUnLock by lazy { intent.getBooleanExtra("KEY_REWARD_UNLOCK",false) }
    private val mShowAlpha by lazy { intent.getBooleanExtra("show_alpha", false) }
    private var mAdvPosition = "enter"
    private val mDataId by lazy { intent.getStringExtra("svg_data_id") }
    protected val mV25Data by lazy { intent.getBooleanExtra("data_v25",false) }

    private val mPopupSelectColor:PopSelectColor by lazy {
        PopSelectColor(this)
    }

    private var mFinishTopPadding = 140f

    private val mCollectionViewModel by viewModels<HobbyCollectionViewModelV25>()

    /**
     * Int.MIN_VALUE marks that no path is currently dismissed, since real path ids are not
     * expected to take that value.
     */
    private var dismissPathId = Int.MIN_VALUE

    private val mCalendarIdList:List<String> = arrayListOf()
    private val mCollectIdList:List<String> = arrayListOf()

    private var enterShow = true

    private var isEditInto = true

    /**
     * Registered as a field initializer so the launcher exists before the activity is started;
     * registering later in the lifecycle is not allowed by the result API. The first step hides
     * the read-file state panel whatever the outcome.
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
        // Every requested permission must be granted; a single denial in the result map sends the
        // flow to the rationale check instead of requestPermissionFinish. An empty result map
        // counts as granted.
        if (result) {
            requestPermissionFinish()
        }else{
            // On Android 13 and later the media read permissions replace the storage ones, so the
            // rationale check asks about READ_MEDIA_IMAGES and READ_MEDIA_VIDEO there and the
            // storage pair below that level.
            val shouldShow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.shouldShowRequestPermissionRationale(this as Activity, Manifest.permission.READ_MEDIA_IMAGES)
                        && ActivityCompat.shouldShowRequestPermissionRationale(this as Activity, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                ActivityCompat.shouldShowRequestPermissionRationale(this as Activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && ActivityCompat.shouldShowRequestPermissionRationale(this as Activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // When the system would not show a rationale, it may no longer show the request at
            // all, so the user is offered a dialog that leads to the app settings instead. When a
            // rationale could be shown, nothing happens here.
            if (!shouldShow) {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.permission_request_title))
                    .setMessage(getString(R.string.permission_request_content))
                    .setNegativeButton(getString(R.string.dialog_cancel)) { dialog, _ ->
                        dialog.dismiss()
                        // Only the cancel button reports failure; choosing settings leaves the
                        // outcome to whatever happens after the user returns.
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

    private var curPaintStage = 1
    /**
     * Frame list for the long loading animation, 70 frames in playback order; mColorAnim below is
     * the shorter variant with the same count. Reordering entries changes the animation.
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
     * Delegated property starting at -1, so observers can tell "not yet counted" from a real count
     * of zero.
     */
    private var mAutoPaintFindNum: Int by autoPaintFindNumObserver(-1,this)
    /**
     * Same -1 starting sentinel as mAutoPaintFindNum.
     */
    private var mColoringPropsFindNum: Int by coloringPropsFindNumObserver(-1,this)
    /**
     * Delay before the props gift popup, in milliseconds: 20_000 is twenty seconds.
     */
    private var showPropGitDuration = 20_000L
    private val mPopupPropsGift:PopupPropsGift by lazy { PopupPropsGift(this,PopupPropsGiftListener(this)) }
    private val mPopupClaimProp:PopupPropClaim by lazy { PopupPropClaim(this,PopupPropClaimListener(this)) }
    /**
     * Exit delay in milliseconds.
     */
    private var exitDelay = 800L
    private val mPaintEventListener:IPaintEventListener = object :IPaintEventListener{
        override fun paintEventInitialFinish(mRectF: RectF) {
            // The paint view may report from a worker thread, so the runnable is built and
            // possibly run on the UI thread.
            runOnUiThread {
                // Kept in a field, not run directly, so whichever of the two events arrives last
                // can trigger it.
                mStartRunnable = PaintInitialFinishRunnable(this@ColoringActivity, mRectF)
                LogInfoUtils.d(TAG,"paintEventInitialFinish finish mRect = $mRectF mLoadingAnimResult = $mLoadingAnimResult")

                // Painting start waits for two things: initial layout of the paint view and the
                // loading animation. If the animation has already finished, the stored runnable
                // runs now; otherwise it stays in mStartRunnable for the animation side to run.
                if (mLoadingAnimResult) {
                    mStartRunnable?.run()
                }
            }
        }

        override fun paintEventSaveTemplateInfo(mBeanTemplateInfoDBM: BeanTemplateInfoDBM) {
            // Saving runs in lifecycleScope so it is cancelled if the activity is destroyed before
            // it completes.
            lifecycleScope.launch {
                saveTemplateInfo(this@ColoringActivity,mBeanTemplateInfoDBM)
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
            // INVISIBLE rather than GONE keeps the scale button's space so the tool bar layout
            // does not shift as zoom changes.
            getMPaintToolsBinding()?.btnScale?.visibility = if (showScale) View.VISIBLE else View.INVISIBLE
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

}
