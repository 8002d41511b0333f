package com.obtetro.coloringbynumber.activity

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.transition.TransitionInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.SharedElementCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditPathBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutGuessColoringTipsBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubPaintToolsBinding
import com.obtetro.coloringbynumber.adapter.PaintColorListAdapter
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.component.RewardCategory
import com.obtetro.coloringbynumber.dialog.DialogRemoveWaterMark
import com.obtetro.coloringbynumber.hobby.vm.HobbyCollectionViewModelV25
import com.obtetro.coloringbynumber.pop.PopSelectColor
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.viewModel.LikeViewModel
import com.qq.tools.constant.CommonConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class ColoringActivity : AbsAdvRelatedActivity(), View.OnClickListener {


    internal var mBinding: ActivityEditBinding? = null
    var mPathBinding: ActivityEditPathBinding? = null
    var mPaintToolsBinding: ViewStubPaintToolsBinding? = null
    var mVsGuessTipsBinding: LayoutGuessColoringTipsBinding? = null


    private val mLikeViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
        )[LikeViewModel::class.java]
    }
    protected var isLike: Boolean = false


    private val mDialogRemoveWaterMark: DialogRemoveWaterMark by lazy {
        DialogRemoveWaterMark(this)
    }


    private val mAdapterListener: AdapterListener by lazy {
        AdapterListener(this)
    }


    var colorNumber: Int = 0
    var blockNumber: Int = 0
    var mIsInShare = false
    var eventReportProgress50 = false


    val mColorListAdapter: PaintColorListAdapter by lazy {
        PaintColorListAdapter(this, null, mAdapterListener)
    }


    var mPathTotalCount: Int = 0
    var mPathPaintCount: Int = 0
    var mThisTimesIntoCount: Int = 0
    /**
     * Must be assigned before first read, otherwise UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var mRewardCategory: RewardCategory
    var mSvgName: String = ""
    var mSvgNameVersion: String = ""
    var mRelationBean: BeanResourceRelationTemplateInfo? = null
    var entityWidth: Float = 0f
    var entityHeight: Float = 0f


    private var soundMediaPlayer: MediaPlayer? = null


    var loading = false
    var isBoughtCollectPackage = false
    var isHobbyCollection = false
    var categoryId = ""
    var categoryName = ""
    var isCalendar = false
    var calendarFinishDate: String? = null
    var calendarSlogan: String? = null

    /**
     * Intent extras are read lazily on first use, after the intent is available. Missing strings
     * become "", so callers cannot tell an absent value from an empty one.
     */
    private val mSvgPath: String by lazy { intent.getStringExtra("mSvgPath") ?: "" }
    private val mImageUrl: String by lazy { intent.getStringExtra("mImageUrl") ?: "" }
    private val mShowTrans: Boolean by lazy { intent.getBooleanExtra("mShowTrans", true) }
    /**
     * A value of -1 means no aspect ratio was passed.
     */
    private val mAspectRatio: Float by lazy { intent.getFloatExtra("mAspectRatio", -1f) }
    private val mObjectKey: String by lazy { intent.getStringExtra("mObjectKey") ?: "" }
    private val mGuessCover: Int by lazy { intent.getIntExtra("mGuessCover", 0) }
    private val mRewardUnLock: Boolean by lazy { intent.getBooleanExtra("mRewardUnLock", false) }
    private val mShowAlpha: Boolean by lazy { intent.getBooleanExtra("mShowAlpha", true) }

    var mAdvPosition: String = ""

    /**
     * Also used as the shared-element transition name; null disables the mapping in
     * onMapSharedElements.
     */
    val mDataId: String? by lazy { intent.getStringExtra("mDataId") }
    val mV25Data: Boolean by lazy { intent.getBooleanExtra("mV25Data", false) }


    val mPopupSelectColor: PopSelectColor by lazy {
        PopSelectColor(
            this@ColoringActivity,
            object : PopSelectColor.OnSelectColorListener {
                // Each colour choice maps to a fixed cut model: red 3, yellow 1, blue 2, all 0.
                // The popup is dismissed after every choice, so one tap selects exactly one mode.
                override fun onSelectRed(view: View?) {
                    pathView.setLocationCutModel(3)
                    mPopupSelectColor.dismiss()
                }

                override fun onSelectYellow(view: View?) {
                    pathView.setLocationCutModel(1)
                    mPopupSelectColor.dismiss()
                }

                override fun onSelectBlue(view: View?) {
                    pathView.setLocationCutModel(2)
                    mPopupSelectColor.dismiss()
                }

                override fun onSelectAll(view: View?) {
                    pathView.setLocationCutModel(0)
                    mPopupSelectColor.dismiss()
                }
            })
    }

    private val mCollectionViewModel by lazy {
        ViewModelProvider(this)[HobbyCollectionViewModelV25::class.java]
    }

    var mIsSaveInfoToDb = false
    var drawDiffLevel = 0
    var isEditInto = false


    /**
     * Opens this app's system details page, where the user can change permissions or other
     * settings.
     */
    private fun openSettings() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }


    open override fun initLayout() {
        TDEventUtils.logTaskEvent("loading_animation")
        // Started before inflation so the sound setup runs in parallel with building the layout.
        abTestInfo()
        mBinding = ActivityEditBinding.inflate(layoutInflater)
        // mBinding is set here; the other bindings stay null until their layouts are inflated, so
        // views are reached through safe calls.
        setContentView(mBinding?.root)

    }


    private fun abTestInfo() {
        // Reads the preferences and creates the player on the IO dispatcher so MediaPlayer.create,
        // which prepares the raw resource, does not block the main thread during layout inflation.
        // soundMediaPlayer is therefore assigned from a background thread and may still be null
        // when the first paint event arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            val abTestSoundEffect = SPFAppInfo.abTestSoundEffect
            // A player exists only when sound effects are enabled and the stored group is b, c, d
            // or e; any other group value leaves soundMediaPlayer null, so playback code must
            // handle null.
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

    open override fun initView() {
        // The enter transition is set before showTransAnim so the fade applies to this entry.
        window.enterTransition =
            TransitionInflater.from(this).inflateTransition(R.transition.activity_fade_in)
        transitionElementCallBack()
        mBinding?.idBack?.let { it.setOnClickListener(this) }
        mBinding?.editIncludeErrorLayout?.btnTryAgain?.let { it.setOnClickListener(this) }
        if (TemplateConfig.devicePad) {
            mBinding?.editIncludePreviewLayout?.previewImageLayout?.apply {
                // The cast assumes the preview layout's parent is a ConstraintLayout; with any
                // other parent this throws ClassCastException.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // On pads the preview is half the screen width, for example 1600 px wide gives
                    // 800; the float division is truncated by toInt.
                    width = (TemplateConfig.dw / 2f).toInt()//1/2屏幕宽度
                }
            }

        }
        showTransAnim()
        initInfoLoad()
    }


    private fun transitionElementCallBack() {
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>?,
                sharedElements: MutableMap<String, View>?
            ) {
                // Only in stages 2 and 3 is the finish-animation layout mapped to the
                // shared-element name equal to mDataId, so the return transition lands on that
                // view; in other stages the default mapping is left untouched. If mDataId is null
                // or the finish layout is not bound, nothing is added.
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
}
