/*
 * Shows a bottom-sheet dialog for one coloring template, previews it, and lets the user continue
 * painting, delete, restart, save, share or remove the watermark. initData reads
 * mBeanResourceRelationTemplateInfo, so it must be set before the view is initialised. It uses
 * judgeBlockTemplate() to choose between the block path view and the SVG share path view. It also
 * picks buttons from isPainted, shows or hides the watermark, loads the thumbnail and starts a
 * looping ExoPlayer when the item has an animation. Save and share are stored as runnables and run
 * only after storage permission is confirmed; they then open a download popup that writes the
 * picture or video. The showAnimLoading flag is shared between refreshAnim/skipAnim and the views'
 * finish callbacks, and onDestroy ends with release() and a closeDialog() call to the listener.
 */
package com.obtetro.coloringbynumber.dialog

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Outline
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import com.base.module.tools.model_base.tools.BlockFileInfo
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey
import com.calvofen.by.number.paint.ly.pixel.art.databinding.DialogTemplateBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.activity.BaseActivity
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.adv.AdvLoadingDialogFragment
import com.obtetro.coloringbynumber.appInterface.IRemoveWatermarkListener
import com.obtetro.coloringbynumber.base.BaseSheetDialogFragment
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.expend.SvgFileInfo
import com.obtetro.coloringbynumber.pop.PopupWindowDownloadPic
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.tools.BlockVideoUtils
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.calendar
import com.obtetro.coloringbynumber.tools.getWeekString
import com.obtetro.coloringbynumber.tools.dp
import com.obtetro.coloringbynumber.tools.dpInt
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.ShareToBaseAction
import com.obtetro.coloringbynumber.tools.ShareUtils
import com.obtetro.coloringbynumber.tools.SingleMediaScanner
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.tools.XmlParserUtils
import com.obtetro.coloringbynumber.view.SharePathView
import com.gyf.immersionbar.ktx.destroyImmersionBar
import com.qq.tools.constant.CommonConstants
import com.tools.color.layout.info.callback.IColoringListener
import com.tools.color.layout.info.data.ColorInformation
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import com.calvofen.by.number.paint.ly.pixel.art.R

class TemplateDialog : BaseSheetDialogFragment(), View.OnClickListener {

    /**
     * Registered in createInfo. The result callback either runs or drops the pending save/share
     * runnables.
     */
    private var mPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Created lazily on the first shareFile call and dropped in release().
     */
    private var shareToAction: ShareToBaseAction? = null

    /**
     * Receives enterPaint when the user continues painting, and closeDialog from onDestroy.
     */
    internal var mTemplateListener: ITemplateDialogListener? = null

    /**
     * Bound in getLayoutViewID. Every view access goes through ?. so calls made before binding, or
     * after the view is gone, do nothing.
     */
    internal var mBinding: DialogTemplateBinding? = null

    /**
     * Only run in paintAnimProgressFinish and then cleared. Nothing in this class assigns it a
     * value.
     */
    private var mRunnable: Runnable? = null
    /**
     * Save action waiting for storage permission. It is run and cleared by checkUserPermission's
     * success path or requestPermissionFinish, and cleared without running by
     * permissionRequestFail.
     */
    private var mSaveRunnable: Runnable? = null
    /**
     * Share action with the same lifecycle as mSaveRunnable. requestPermissionFinish runs both, so
     * a grant runs whichever of the two is pending.
     */
    private var mShareRunnable: Runnable? = null

    // 页面是否已经销毁
    private var isDestroy = false

    /**
     * Created on the first scanFile call from the shared list instances and reused after that.
     * release() sets it to null.
     */
    private var singleMediaScanner: SingleMediaScanner? = null

    // 保存视频的状态--保存中
    internal var videoSaving = false

    /**
     * Becomes true once the SVG load attempt in initNewPathView ends, whether the file was
     * missing, parsed or failed. release() resets it to false.
     */
    internal var loadSuccess = false

    /**
     * Plain accessor pair for mTemplateListener. The field is also internal, so code in this
     * module can set it directly.
     */
    fun getMTemplateListener(): ITemplateDialogListener? {
        return mTemplateListener
    }

    fun setMTemplateListener(mTemplateListener: ITemplateDialogListener?) {
        this.mTemplateListener = mTemplateListener
    }

    /**
     * Accessor used throughout instead of the field. The refresh path's delete callback sets the
     * field to null, after which this returns null.
     */
    fun getMBeanResourceRelationTemplateInfo(): BeanResourceRelationTemplateInfo? {
        return mBeanResourceRelationTemplateInfo
    }

    fun setMBeanResourceRelationTemplateInfo(beanResourceRelationTemplateInfo: BeanResourceRelationTemplateInfo?) {
        mBeanResourceRelationTemplateInfo = beanResourceRelationTemplateInfo
    }

    /**
     * Template being shown. initData returns early when it is null, so it must be set before the
     * dialog's views are initialised. release() sets it to null.
     */
    internal var mBeanResourceRelationTemplateInfo: BeanResourceRelationTemplateInfo? = null

    /**
     * True only when the template has a non-empty slogan and isFinish is true. When set, calendar
     * text is passed to the share path view and to the block picture save.
     */
    private var isCalendar = false // 是否是日历
    private var mCalendarFinishDate: String? = null // 日历完成后日期
    private var mCalendarSlogan: String? = null // 日历完成后文字
    /**
     * Set to true when the block view finishes loading or when the SVG entity is handed to the
     * share view. release() resets it.
     */
    private var allowStartPaintAnim = false // 色卡动画是否允许播放 或者 是否正在播放

    // 分享动画正在加载中
    private var showAnimLoading = false

    /**
     * Opens the system app-details screen for this package so the user can grant storage
     * permission by hand after a denial.
     */
    private fun openSettings() {
        val settingsIntent: Intent =
            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:" + requireActivity().packageName))
        startActivity(settingsIntent)
    }

    /**
     * Re-checks watermark visibility each time the dialog resumes, so a change to subscription or
     * removeWaterMark made elsewhere shows up. Example: isPainted 2, not subscribed,
     * removeWaterMark null gives visible icons; any other case hides them.
     */
    override fun onResume() {
        super.onResume()
        if (mBeanResourceRelationTemplateInfo?.beanTemplateInfo?.isPainted == 2 &&
            !SPFAppInfo.isSubscribed()
        ) {
            if (mBeanResourceRelationTemplateInfo?.beanTemplateInfo?.removeWaterMark != true) {
                mBinding?.dialogTemplateWaterMaskIcon?.setVisible(true)
                mBinding?.dialogTemplateRemoveCloseIcon?.setVisible(true)
                return
            }
        }
        mBinding?.dialogTemplateWaterMaskIcon?.setVisible(false)
        mBinding?.dialogTemplateRemoveCloseIcon?.setVisible(false)
    }

    /**
     * Parallel lists of scan paths and MIME types filled by scanFile; index i of one matches index
     * i of the other.
     */
    private val fileNameList = ArrayList<String>()
    private val fileMimeList = ArrayList<String>()

    /**
     * registerForActivityResult has to be called before the fragment reaches STARTED, so this
     * registration depends on createInfo running early in the fragment lifecycle.
     */
    override fun createInfo() {
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
        mPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // Counts the request as granted only when every returned permission is true; a single
            // false fails the whole request.
            var isFinish = true
            for (entry in it.values) {
                if (!entry) {
                    isFinish = false
                    break
                }
            }
            if (!isFinish) {
                // On Android 13 and later this checks the two media permissions; before that it
                // checks the external storage read/write pair. The value is true only when a
                // rationale should be shown for both permissions of the pair.
                val isDeniedForever: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) && ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) && ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }

                // The explanation dialog appears when the rationale flag is false for at least one
                // permission. Cancel drops the pending runnables and confirm opens settings. When
                // the flag is true, nothing happens and the runnables stay pending.
                if (!isDeniedForever) {
                    AlertDialog.Builder(requireContext())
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
            } else {
                // Every requested permission was granted, so the stored save/share action runs
                // now.
                requestPermissionFinish()
            }
        }
    }

    override fun getLayoutViewID(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // The binding is bound to the inflated root here, so later code reaches views through
        // mBinding rather than through findViewById.
        val root = View.inflate(mContext, R.layout.dialog_template, container)
        mBinding = DialogTemplateBinding.bind(root)
        return root
    }

    override fun initView() {
        // Every clickable view routes to this fragment's onClick, which dispatches on the view id.
        mBinding?.dialogTemplateCloseIcon?.setOnClickListener(this)
        mBinding?.dialogTemplateRefreshIcon?.setOnClickListener(this)
        mBinding?.dialogTemplateDeleteIcon?.setOnClickListener(this)
        mBinding?.dialogTemplateContinueTv?.setOnClickListener(this)
        mBinding?.dialogTemplateSaveBtn?.setOnClickListener(this)
        mBinding?.dialogTemplateShareBtn?.setOnClickListener(this)
        mBinding?.dialogTemplateWaterMaskIcon?.setOnClickListener(this)
        mBinding?.dialogTemplatePaintedLayout?.setOnClickListener(this)
    }

    /**
     * Set from itemCode() in initData. It names saved files as "<name>.jpg" and "<name>.mp4" and
     * is passed to the share path view.
     */
    internal var mSvgName = ""
    private var mSvgNameVersion = ""

    /**
     * Event value sent with the animation click; initData sets it to "done" or "doing".
     */
    private var mLocation = "doing"

    override fun initData() {
        // Without template info nothing is configured and the dialog stays as inflated.
        val mInfo = mBeanResourceRelationTemplateInfo ?: return
        isCalendar = !mInfo.beanTemplateInfo?.slogan.isNullOrEmpty() && mInfo.isFinish
        if (isCalendar) {
            // The first component of calendar(...) is ignored. For example, month 3, day 5 and
            // week w give "3月5日 " followed by getWeekString(w). A missing activeDate passes an
            // empty string.
            val (_, month, day, week) = calendar(mInfo.v25BeanResourceContents()?.activeDate ?: "")
            mCalendarFinishDate =
                "${month}月${day}日 ${getWeekString(week)}"
            mCalendarSlogan = mInfo.beanTemplateInfo?.slogan ?: ""
        }

        // Exactly one of the two path views is made visible. Calendar text goes only to the share
        // view; block saves receive it later through savePictureToAlbum.
        if (mInfo.judgeBlockTemplate()) {
            mBinding?.dialogTemplateBlockPathView?.visibility = View.VISIBLE
            mBinding?.dialogTemplateSharePathView?.visibility = View.GONE
        } else {
            mBinding?.dialogTemplateBlockPathView?.visibility = View.GONE
            mBinding?.dialogTemplateSharePathView?.visibility = View.VISIBLE
            if (isCalendar) {
                mBinding?.dialogTemplateSharePathView?.setCalendarData(true, mCalendarFinishDate, mCalendarSlogan)
            }
        }

        // isPainted == 2 is treated as finished throughout. It selects "done" for events and
        // shows save/share instead of continue.
        mLocation = if (mInfo.beanTemplateInfo?.isPainted == 2) {
            "done"
        } else {
            "doing"
        }

        // Painted templates show save and share; all others show only the continue button.
        if (mInfo.beanTemplateInfo?.isPainted == 2) {
            mBinding?.dialogTemplateContinueTv?.visibility = View.GONE
            mBinding?.dialogTemplateSaveBtn?.visibility = View.VISIBLE
            mBinding?.dialogTemplateShareBtn?.visibility = View.VISIBLE
        } else {
            mBinding?.dialogTemplateShareBtn?.visibility = View.GONE
            mBinding?.dialogTemplateSaveBtn?.visibility = View.GONE
            mBinding?.dialogTemplateContinueTv?.visibility = View.VISIBLE
        }

        // When objectKey is null, the current time becomes the Glide signature, which gives a new
        // cache key each time and forces a fresh load. Corners are rounded by 12dp.
        mBinding?.dialogTemplateThumbnailIcon?.let { it1 ->
            Glide.with(this).load(mInfo.v25ThumbnailUrlOrPath())
                .signature(ObjectKey(mInfo.objectKey ?: System.currentTimeMillis()))
                .transform(RoundedCorners(12f.dpInt))
                .into(it1)
        }

        // Same visibility rule as onResume: the icons appear only for a painted, unsubscribed
        // template whose removeWaterMark is not true.
        if (mInfo.beanTemplateInfo?.isPainted == 2 && !SPFAppInfo.isSubscribed()) {
            if (mInfo.beanTemplateInfo?.removeWaterMark != true) {
                mBinding?.dialogTemplateWaterMaskIcon?.setVisible(true)
                mBinding?.dialogTemplateRemoveCloseIcon?.setVisible(true)
            } else {
                mBinding?.dialogTemplateWaterMaskIcon?.setVisible(false)
                mBinding?.dialogTemplateRemoveCloseIcon?.setVisible(false)
            }
        } else {
            mBinding?.dialogTemplateWaterMaskIcon?.setVisible(false)
            mBinding?.dialogTemplateRemoveCloseIcon?.setVisible(false)
        }

        // Runs only when the watermark is showing. It logs a reward-location event unless the A/B
        // value equals ABNums.b, which is the variant that shows the remove-watermark dialog on
        // click.
        if (mBinding?.dialogTemplateWaterMaskIcon?.visibility == View.VISIBLE) {
            val abTestRemoveWatermark = SPFAppInfo.abTestRemoveWaterMark
            if (abTestRemoveWatermark != CommonConstants.ABNums.b.toString()) {
                TDEventUtils.logRewardLocationEvent("watermark")
            }

            // With a scale of 1 the default layout margins are kept.
            val picScale = mInfo.v25PicScale()
            if (picScale != 1f) {
                // Both dialog side margins are taken off the TemplateConfig.dw width to get the
                // usable width.
                val diaMargin = resources.getDimension(R.dimen.template_dialog_margin) * 2
                LogInfoUtils.d(
                    "tag_coloring",
                    "margin = $diaMargin  33f.dp = ${33f.dp}  90f.dp = ${90f.dp}  130f.dp = ${130f.dp}"
                )

                mBinding?.dialogTemplateWaterMaskIcon?.let {
                    val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    // The right margin is half the width left over after scaling, so the icon
                    // lines up with a centred picture. Example: usable width 1000 and picScale 0.8
                    // give (1000 - 800) / 2 = 100 px.
                    layoutParams.setMargins(
                        0,
                        0,
                        (((TemplateConfig.dw - diaMargin) - (TemplateConfig.dw - diaMargin) * picScale) / 2).toInt(),
                        0
                    )
                    it.layoutParams = layoutParams
                }
            }
        }
        // The share view's finish callback clears showAnimLoading, so the next tap on the painted
        // layout replays the animation instead of skipping it.
        mBinding?.dialogTemplateSharePathView?.setMFinishAnimListener(object : SharePathView.IFinishAnimListener{
            override fun onFinish() {
                // 结束了
                showAnimLoading = false

                lifecycleScope.launch(Dispatchers.Main) {
                    showAnimLoading = false
                }
            }
        })

        // Rounds the corners of the animation view to 12dp. clipToOutline below is required,
        // because the outline alone does not clip the content.
        mBinding?.dialogTemplateGifView?.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                   0,
                    0,
                    view.width,
                    view.height,
                    12f.dp
                )
            }
        }
        mBinding?.dialogTemplateGifView?.clipToOutline = true

        // Both names come from itemCode(); initSvgInfo receives the same value twice.
        mSvgName =  mInfo.itemCode()
        mSvgNameVersion = mInfo.itemCode()

        // The path view setup differs by template type, while the video player is bound in both
        // cases.
        if (mInfo.judgeBlockTemplate()) {
            initBlockPathView(mInfo)

            bindExoPlayer(mInfo)
        } else {
            initNewPathView(mInfo)

            bindExoPlayer(mInfo)
        }
    }

    // 初始化块状图
    private fun initBlockPathView(mInfo: BeanResourceRelationTemplateInfo) {
        // Without an attached context the listener is not installed, so the block view's load
        // never triggers the first animation.
        if (context == null) return

        mBinding?.dialogTemplateBlockPathView?.mListener = object : IColoringListener {
            // When the block view finishes loading, it marks the animation as allowed and plays it
            // once without the alpha fade. The switch from IO to Main re-checks isDestroy so a
            // destroyed dialog does not animate.
            override fun initLoadingFinish(mRectF: RectF) {
                allowStartPaintAnim = true

                lifecycleScope.launch(Dispatchers.IO) {
                    if (isDestroy) return@launch

                    withContext(Dispatchers.Main) {
                        refreshAnim(false)
                    }
                }
            }

            override fun longColorIndex(mBean: ColorInformation) {
            }

            override fun singleBlockPaintSuccess(allProgress: Float) {
            }

            override fun paintProgressFinish() {
            }

            // Block animation end. It clears the animation flag both at once and on the main
            // dispatcher, and runs mRunnable only when isDestroy is already true.
            override fun paintAnimProgressFinish() {
                // 结束了
                showAnimLoading = false

                if (isDestroy) {
                    // 执行等待中的任务
                    mRunnable?.run()
                    mRunnable = null
                }

                lifecycleScope.launch(Dispatchers.Main) {
                    showAnimLoading = false
                }
            }

            override fun finishViewAnimEnd(mRectF: RectF) {
            }

            override fun resultStartFrame(mRectF: RectF) {
            }

            override fun showSelectColorTip() {
            }

            override fun zoomIconVisible(show: Boolean) {
            }

            override fun controlFinishLottieAnim(control: Boolean) {
            }
        }

        lifecycleScope.launch {
            if (isDestroy) return@launch
        }
    }

    // 有视频并且开启
    private fun bindExoPlayer(mInfo: BeanResourceRelationTemplateInfo) {
        // A missing context or an empty itemAnimation() leaves mExoPlayer null. refreshAnim reads
        // that null as "no video view to hide".
        if (context == null) return

        if (!mInfo.itemAnimation().isNullOrEmpty()) {
            val activityContext = context
            if (activityContext != null) {
                lifecycleScope.launch {
                    // Re-reads the URI inside the coroutine and returns if it is now null. The
                    // player is stored in mExoPlayer so release() can free it.
                    val videoUri = mInfo.itemAnimation() ?: return@launch
                    val exoPlayer = createExoPlayer(activityContext)
                    mExoPlayer = exoPlayer
                    mBinding?.dialogTemplateGifView?.player = exoPlayer
                    exoPlayer.setMediaItem(MediaItem.fromUri(videoUri))
                    // Loops the clip endlessly. The listener mirrors each playback state into
                    // mPlayerStatus.
                    exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
                    exoPlayer.addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            mPlayerStatus = playbackState
                        }
                    })
                    exoPlayer.prepare()
                    exoPlayer.play()
                }
            }
        }
    }

    internal var mExoPlayer: ExoPlayer? = null // 动画播放

    /**
     * Starts at 1, the value of Player.STATE_IDLE, and afterwards holds the last state reported by
     * the player listener.
     */
    internal var mPlayerStatus = 1

    /**
     * Decoder fallback lets ExoPlayer try lower-priority decoders when the preferred one fails to
     * initialise.
     */
    internal fun createExoPlayer(mContext: Context): ExoPlayer {
        return ExoPlayer.Builder(mContext)
            .setRenderersFactory(
                DefaultRenderersFactory(mContext).setEnableDecoderFallback(
                    true
                )
            )
            .build()
    }

    private fun initNewPathView(relationTemplate: BeanResourceRelationTemplateInfo) {
        val dialogTemplateSharePathView = mBinding?.dialogTemplateSharePathView
        if (dialogTemplateSharePathView == null) {
            return
        }

        // With neither v20 nor v25 resource contents, the view is left unconfigured, loadSuccess
        // stays false and allowStartPaintAnim is not set.
        if (relationTemplate.v20BeanResourceContents() == null && relationTemplate.v25BeanResourceContents() == null) {
            return
        }

        val currentContext = context
        if (currentContext != null) {
            dialogTemplateSharePathView.initSvgInfo(mSvgName, mSvgNameVersion)
        }

        // The texture flag selects both the SVG file path and the view's texture mode, so the two
        // always agree.
        val isTexture = relationTemplate.mBeanResourceManager != null &&
                relationTemplate.mBeanResourceManager!!.isTexture

        // The share view is treated as subscribed when the user is subscribed or when this
        // template's watermark has already been removed.
        dialogTemplateSharePathView.setUserSubscription(
            if (SPFAppInfo.isSubscribed()) {
                true
            } else {
                relationTemplate.beanTemplateInfo?.removeWaterMark == true
            }
        )
        dialogTemplateSharePathView.setNewTemplateInfo(relationTemplate.beanTemplateInfo)

        val context = getContext()
        if (context != null) {
            dialogTemplateSharePathView.setIsColorTexture(isTexture, context, mSvgName)
        }
        dialogTemplateSharePathView.setGuessPicture(relationTemplate.guess())

        dialogTemplateSharePathView.setFinish(relationTemplate.beanTemplateInfo?.isPainted == 2)
        // File reading and parsing run on IO; only the hand-off to the view runs on Main. Any
        // throwable is swallowed, so a failed parse simply leaves no entity in the view.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val filePath = SvgFileInfo.svgPath(
                    mSvgName,
                    relationTemplate.beanTemplateInfo?.interfaceVersion,
                    isTexture = isTexture
                )
                val file = File(filePath)
                if (file.exists()) {
                    val input: InputStream = FileInputStream(file)
                    // use closes the stream even if parseSvg throws, so the catch below never
                    // leaks the file handle.
                    input.use { input ->
                        val entity = SvgEntity()

                        XmlParserUtils.parseSvg(entity, input, true)
                        //文件Svg解析完毕
                        withContext(Dispatchers.Main) {
                            dialogTemplateSharePathView.initSvgEntity(entity)
                            allowStartPaintAnim = true
                        }
                    }
                }
                // loadSuccess becomes true whether or not the file existed or parsed.
                loadSuccess = true
            } catch (e: Throwable) {
                loadSuccess = true
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogTemplateCloseIcon -> {
                // Dismissing leads to onDestroy, which tears everything down and notifies the
                // listener.
                dismiss()
            }
            R.id.dialogTemplateDeleteIcon -> {
                // 删除模板
                val dialog = OperateDialog()
                dialog.mListener = object : IOperateDialogListener {
                    override fun okBtn() {
                        // Deletion runs on IO and the dialog is dismissed on Main only after
                        // deleteRelationResource returns.
                        getMBeanResourceRelationTemplateInfo()?.let {
                            lifecycleScope.launch(Dispatchers.IO) {
                                deleteRelationResource(it) {}
                                withContext(Dispatchers.Main) { dismiss() }
                            }
                        }
                    }

                    override fun cancelBtn() {

                    }
                }
                dialog.operateContent(
                    getString(R.string.sure_to_delete_picture_tips),
                    getString(R.string.dialog_delete)
                )
                dialog.show(childFragmentManager, "Delete")
            }
            R.id.dialogTemplateRefreshIcon -> {
                // 重新生成
                val dialog = OperateDialog()
                dialog.mListener = object : IOperateDialogListener {
                    override fun okBtn() {
                        // Guards the confirm button against a fast double tap starting two
                        // restarts.
                        if (ClickUtils.isFastDoubleClick()) {
                            return
                        }

                        getMBeanResourceRelationTemplateInfo()?.let {
                            lifecycleScope.launch(Dispatchers.IO) {
                                // Same flow as delete, except the callback also nulls the template
                                // info before the dialog is dismissed.
                                deleteRelationResource(it) {
                                    mBeanResourceRelationTemplateInfo = null
                                }
                                withContext(Dispatchers.Main) { dismiss() }
                            }
                        }
                    }

                    override fun cancelBtn() {

                    }
                }
                dialog.operateContent(
                    getString(R.string.sure_to_restart_picture_tips),
                    getString(R.string.dialog_restart)
                )
                dialog.show(childFragmentManager, "OperateDialog")
            }
            R.id.dialogTemplateContinueTv -> {
                // The double-click guard stops enterPaint from being sent twice for one template.
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }

                val file = mBeanResourceRelationTemplateInfo
                if (file != null) {
                    mTemplateListener?.enterPaint(file, "doing_pic")
                    dismiss()
                }
            }
            R.id.dialogTemplateSaveBtn -> {
                // The click event is logged before permission is checked, so it is recorded even
                // if the save never runs.
                eventReportClickSaveOrShare("save")
                // Picture saves go through SaveTemplatePathHandler and video saves through
                // saveTemplateVideo; both are wrapped in a runnable so they can wait for the
                // permission result.
                mSaveRunnable = Runnable {
                    App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(5)

                    showDownloadPop(
                        getString(R.string.coloring_download),
                        savePicture = SaveTemplatePathHandler(this@TemplateDialog),
                        saveVideoInfo = { _ ->
                            saveTemplateVideo({
                                eventReportTaskSaveOrShareSuccess("save")
                            }, {})
                        }
                    )
                }
                // 存储权限判断
                checkUserPermission {
                    mSaveRunnable?.run()
                    mSaveRunnable = null
                }
            }
            R.id.dialogTemplateShareBtn -> {
                eventReportClickSaveOrShare("share")
                // Share differs from save in that each success callback also calls shareFile with
                // the received path and a MIME type.
                mShareRunnable = Runnable {
                    App.mInstance.mAchievementViewModel?.achievementTypeAddProgress(4)

                    showDownloadPop(
                        getString(R.string.dialog_share),
                        savePicture = { path ->
                            lifecycleScope.launch {
                                saveTemplatePic {
                                    eventReportTaskSaveOrShareSuccess("share")
                                    shareFile(path, "image")
                                }
                            }
                        },
                        saveVideoInfo = { path ->
                            saveTemplateVideo({
                                eventReportTaskSaveOrShareSuccess("share")
                                shareFile(path, "video/*")
                            }, {})
                        }
                    )
                }
                // 存储权限判断
                checkUserPermission {
                    mShareRunnable?.run()
                    mShareRunnable = null
                }
            }
            R.id.dialogTemplateWaterMaskIcon -> {
                // Variant b shows the lazily built remove-watermark dialog once; any other variant
                // goes straight to the reward ad.
                if (SPFAppInfo.abTestRemoveWaterMark ==
                    CommonConstants.ABNums.b.toString()
                ) {
                    if (!mDialogRemoveWaterMark.isShowing) {
                        mDialogRemoveWaterMark.show()
                    }
                } else {
                    showRewardVideo()
                }
            }
            R.id.dialogTemplatePaintedLayout -> {
                // Tapping the painted layout toggles between skipping a running animation and
                // starting a new one.
                changeAnimStatus()
            }
        }
    }

    /***
     * 控制页面动画播放或停止
     */
    private fun changeAnimStatus() {
        // The state parameter is 1 when the tap will skip a running animation and 0 when it will
        // start one.
        TDEventUtils.logClickEvent(
            "animation_pic",
            "location",
            mLocation,
            "state",
            if (showAnimLoading) 1 else 0
        )

        when (showAnimLoading) {
            true -> {
                skipAnim()
            }
            else -> {
                refreshAnim()
            }
        }
    }

    /***
     * 跳过动画
     */
    private fun skipAnim() {
        // Repeats the check from changeAnimStatus so direct callers cannot skip when nothing is
        // playing.
        if (!showAnimLoading) {
            // 未在播放动画 不需要跳过
            return
        }

        val blockInfo = mBinding?.dialogTemplateBlockPathView
        val newInfo = mBinding?.dialogTemplateSharePathView

        // 跳过动画
        val mInfo = mBeanResourceRelationTemplateInfo
        // A null template falls through to the share view, matching refreshAnim's choice.
        if (mInfo != null && mInfo.judgeBlockTemplate()) {
            blockInfo?.colorEvent?.endPaintedAreaAnim()
        } else {
            newInfo?.skipPaintAnimation()
        }
    }

    /***
     * 播放色卡动画
     */
    internal fun refreshAnim(showAlpha: Boolean = true) {
        // Re-entry guard: while an animation is running, further calls are ignored until a finish
        // callback clears the flag.
        if (showAnimLoading) {
            return
        }
        // 播放动画
        showAnimLoading = true

        val mInfo = mBeanResourceRelationTemplateInfo
        // The block view's animation is given the showAlpha flag. initLoadingFinish passes false
        // for the first automatic play, and taps pass the default true.
        if (mInfo != null && mInfo.judgeBlockTemplate()) {
            // 块状图颜色播放
            mBinding?.dialogTemplateBlockPathView?.colorEvent
                ?.showPaintedAreaAnim(showAlpha)
        } else {
            mBinding?.dialogTemplateSharePathView?.showShareAnimation()
        }

        // When a video player exists, the video view is hidden so the path view's animation is
        // visible.
        if (mExoPlayer != null) {
            mBinding?.dialogTemplateGifView?.visibility = View.GONE
        }
    }

    /***
     * 保存视频
     */
    internal fun saveTemplateVideo(
        downloadSuccess: () -> Unit,
        downloadFail: () -> Unit
    ) {
        // Only one video save runs at a time; a second request while saving is dropped without
        // calling either callback.
        if (videoSaving) return

        videoSaving = true
        val mInfo = mBeanResourceRelationTemplateInfo
        if (mInfo!= null && mInfo.judgeBlockTemplate()) {
            lifecycleScope.launch(Dispatchers.IO) {
                // If the template info is gone, the coroutine returns with videoSaving still true.
                val mBeanTemplateInfo = getMBeanResourceRelationTemplateInfo()?.beanTemplateInfo ?: return@launch

                //保存的视频路径
                val videoSavePath = ShareUtils.getVideoSavePathNew(
                    getContext(),
                    mSvgName + ".mp4"
                )

                //保存块状图的视频
                if (mBeanTemplateInfo.solidFilePath != null &&
                    mBeanTemplateInfo.pngLineFilePath != null &&
                    mBeanTemplateInfo.pdfLineFilePath != null &&
                    mBeanTemplateInfo.clipPngFilePath != null &&
                    mBeanTemplateInfo.paintProgressJsonFilePath != null
                ) {
                    //块状图是带动画的视频保存
                    val bitmap =
                        mBinding?.dialogTemplateWaterMaskIcon?.let {
                            if (it.visibility != View.VISIBLE) {
                                null
                            } else {
                                BitmapFactory.decodeResource(resources, R.drawable.img_logo)
                            }
                        }

                    val animFilePath:String = BlockFileInfo.animMp4Path(
                        getMBeanResourceRelationTemplateInfo()?.itemCode(),
                        getMBeanResourceRelationTemplateInfo()?.beanTemplateInfo?.interfaceVersion
                    )

                    // When an animation MP4 exists at animMp4Path for this item and version, the
                    // animated variant is used; otherwise the plain path video is built. Each
                    // variant has its own listener type.
                    if (File(animFilePath).exists()) {
                        mBlockVideoUtils.startSavePicturePathToVideoAboutAnimation(
                            mBeanTemplateInfo.clipPngFilePath!!,
                            mBeanTemplateInfo.pngLineFilePath!!,
                            mBeanTemplateInfo.solidFilePath!!,
                            mBeanTemplateInfo.paintProgressJsonFilePath!!,
                            videoSavePath,
                            bitmap,
                            animFilePath,
                            getMBeanResourceRelationTemplateInfo()?.itemCode() ?: "",
                            getMBeanResourceRelationTemplateInfo()?.beanTemplateInfo?.interfaceVersion,
                            TemplateDialogSaveVideoListener(this@TemplateDialog, videoSavePath, downloadSuccess, downloadFail))
                    } else {
                        mBlockVideoUtils.startSavePicturePathToVideo(
                            mBeanTemplateInfo.clipPngFilePath!!,
                            mBeanTemplateInfo.pngLineFilePath!!,
                            mBeanTemplateInfo.solidFilePath!!,
                            mBeanTemplateInfo.paintProgressJsonFilePath!!,
                            videoSavePath,
                            bitmap,
                            TemplateDialogSaveVideoListenerB(this@TemplateDialog, videoSavePath, downloadSuccess, downloadFail))
                    }
                }
            }
        } else {
            // 单图模式保存
            mBinding?.dialogTemplateSharePathView?.let {
                // The share view is given the same base name used for the saved file so the output
                // path matches showDownloadPop's existence check.
                it.setVideoFileName(mSvgName)
                it.image2Video(object : SharePathView.IVideoListener {
                    override fun onSuccess(videoPath: String) {
                        // The popup is set to 100% before the main-thread hop, then the flag is
                        // cleared and the success callback runs on the main thread.
                        mPopupDownload?.settingDownloadVideoProgress(100)
                        Observable.just("")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                videoSaving = false
                                downloadSuccess.invoke()
                            }
                    }

                    override fun onError() {
                        // On error the flag is cleared on Main before the failure callback runs,
                        // so a later save is accepted.
                        lifecycleScope.launch(Dispatchers.Main) {
                            videoSaving = false
                            downloadFail.invoke()
                        }
                    }

                    override fun onProgressChange(progressRate: Int) {
                        mPopupDownload?.settingDownloadVideoProgress(progressRate)
                    }
                })
            }
        }
    }

    /**
     * 保存图片
     */
    internal suspend fun saveTemplatePic(saveSuccess: suspend () -> Unit) {
        // The target path is worked out first because the SVG branch scans it after saving.
        val savePhotoPath = ShareUtils.getPhotoSavePathNew(
            getContext(),
            mSvgName + ".jpg"
        )

        val mInfo = mBeanResourceRelationTemplateInfo
        if (mInfo != null && mInfo.judgeBlockTemplate()) {
            // 下载块状图
            lifecycleScope.launch(Dispatchers.IO) {
                val mBeanTemplateInfo = getMBeanResourceRelationTemplateInfo()?.beanTemplateInfo ?: return@launch

                if (mBeanTemplateInfo.solidFilePath != null &&
                    mBeanTemplateInfo.pngLineFilePath != null
                ) {
                    val bitmap = mBinding?.dialogTemplateWaterMaskIcon?.let {
                        if (it.visibility != View.VISIBLE) {
                            null
                        } else {
                            BitmapFactory.decodeResource(resources, R.drawable.img_logo)
                        }
                    }
                    val saveResult = mBlockVideoUtils.savePictureToAlbum(
                        mBeanTemplateInfo.solidFilePath!!,
                        mBeanTemplateInfo.pngLineFilePath!!,
                        bitmap,
                        savePhotoPath,
                        mCalendarFinishDate,
                        mCalendarSlogan,
                        if (mBeanTemplateInfo.slogan.isNullOrEmpty()) {
                            null
                        } else {
                            BitmapFactory.decodeResource(resources, R.drawable.ic_calendar_finish_mask)
                        },
                        if (mBeanTemplateInfo.slogan.isNullOrEmpty()) {
                            null
                        } else {
                            BitmapFactory.decodeResource(resources, R.drawable.ic_calendar_small_icon)
                        }
                    )
                    if (saveResult) {
                        // 保存结果
                        withContext(Dispatchers.Main) {
                            mPopupDownload?.settingDownloadPicProgress(100)
                            saveSuccess()
                        }
                    }
                }
            }
        } else {
            // 下载SVG
            val dialogTemplateSharePathView = mBinding?.dialogTemplateSharePathView ?: return
            // The bitmap is rendered from the share view and passed to saveImageToGalleryNew.
            val bitmap = dialogTemplateSharePathView.getTemplateBitmap(null)

            if (mContext == null) return
            if (bitmap != null) {
                // On success, the popup is set to 100%, the path is sent to the media scanner as a
                // path/MIME pair, and the caller's callback runs. On failure, the popup shows an
                // error and a toast appears.
                if (ShareUtils.saveImageToGalleryNew(mContext, bitmap, mSvgName)) {
                    mPopupDownload?.settingDownloadPicProgress(100)
                    scanFile(File(savePhotoPath).absolutePath, "image/*")
                    saveSuccess.invoke()
                } else {
                    mPopupDownload?.downloadPicError()
                    Toast.makeText(
                        mContext,
                        getString(R.string.save_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // The rendered bitmap is recycled after use whether the save succeeded or not.
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /**
     * 扫描文件
     * varargs 参数数组
     */
    internal fun scanFile(vararg filePath: String) {
        fileNameList.clear()
        fileMimeList.clear()
        if (mContext != null) {
            if (filePath.size % 2 == 0) {
                for (i in 0 until filePath.size / 2) {
                    fileNameList.add(filePath[2 * i])
                    fileMimeList.add(filePath[2 * i + 1])
                }
                // The scanner is built once from these same list objects. Later calls clear and
                // refill them instead of replacing them.
                if (singleMediaScanner == null) {
                    singleMediaScanner = SingleMediaScanner(mContext, fileNameList, fileMimeList)
                }
                singleMediaScanner?.scanFile()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        LogInfoUtils.d("tag_4.0.3", "TemplateDialog onDestroy")

        // 关闭沉浸式
        val dialog = this.dialog
        if (dialog != null) {
            destroyImmersionBar(dialog)
        }

        // Setting isDestroy first makes pending block-view coroutines skip their main-thread
        // animation work.
        isDestroy = true
        if (mBeanResourceRelationTemplateInfo?.judgeBlockTemplate() == true) {
            mBinding?.dialogTemplateBlockPathView?.colorEvent?.clearData()
        }

        // release() runs before closeDialog, so the listener is notified only after the player,
        // views and pending actions have been cleared.
        release()
        System.gc()

        mTemplateListener?.closeDialog()
    }

    /**
     * Runs both pending actions in order, save then share, and clears each one so it cannot run
     * twice.
     */
    private fun requestPermissionFinish() {
        mSaveRunnable?.run()
        mSaveRunnable = null
        mShareRunnable?.run()
        mShareRunnable = null
    }

    /**
     * Drops pending save/share actions without running them. It is used on a denied request and in
     * release().
     */
    private fun permissionRequestFail() {
        mSaveRunnable = null
        mShareRunnable = null
    }

    /***
     * 检查用户权限
     */
    private fun checkUserPermission(success: () -> Unit) {
        //判断是否有写入权限
        if (checkWritePermission()) {
            success.invoke()
        } else {
            // Android 13 and later request only READ_MEDIA_IMAGES; earlier versions request both
            // external storage permissions, matching checkWritePermission.
            val permissions: Array<String> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
            // If launch throws, the error is only logged and the pending runnable stays stored.
            try {
                mPermissionLauncher?.launch(permissions)
            } catch (e: Throwable) {
                LogInfoUtils.d("TemplateDialog", "checkUserPermission failure = ${e.message}")
            }
        }
    }

    internal var mPopupDownload: PopupWindowDownloadPic? = null

    private fun showDownloadPop(
        titleName: String,
        savePicture: (String) -> Unit,
        saveVideoInfo: (String) -> Unit
    ) {
        // One popup instance is reused across save and share; only its title changes between uses.
        if (mPopupDownload == null) {
            mPopupDownload = PopupWindowDownloadPic(requireContext())
        }
        mPopupDownload?.settingTitleName(titleName)

        // The existence of the target video and picture files is checked on IO, and the popup is
        // configured and shown on Main with those results and paths.
        lifecycleScope.launch(Dispatchers.IO) {
            val videoFile = File(
                ShareUtils.getVideoSavePathNew(
                    mContext,
                    "$mSvgName.mp4"
                )
            )
            val picFile = File(
                ShareUtils.getPhotoSavePathNew(
                    mContext,
                    "$mSvgName.jpg"
                )
            )

            val isPicExist = picFile.exists()
            val isVideoExist = videoFile.exists()

            // The popup's picture and video buttons start the saves with their target paths.
            withContext(Dispatchers.Main) {
                TemplateDialogShowDownloadPopSetup(this@TemplateDialog, savePicture, picFile, saveVideoInfo, videoFile)()
                TemplateDialogShowDownloadPopShow(this@TemplateDialog, isPicExist, isVideoExist)()
            }
        }
    }

    /**
     * 分享资源
     */
    internal fun shareFile(filePath: String, type: String) {
        if (mContext == null) return
        // The share helper is created on the first share and reused until release().
        if (shareToAction == null) shareToAction = ShareToBaseAction()

        shareToAction?.shareWithLocal(
            mContext,
            getString(R.string.tell_friend_text),
            getString(R.string.tell_friend_text),
            filePath, type
        )
    }

    private fun checkWritePermission(): Boolean {
        // On Android 13 and later, only READ_MEDIA_IMAGES is checked. Earlier versions need both
        // storage permissions granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * Built on first use, which is the first watermark click in variant b. Its ad button opens the
     * passive reward flow, and its other button starts the "month" subscription screen when the
     * activity is a BaseActivity.
     */
    private val mDialogRemoveWaterMark by lazy {
        DialogRemoveWaterMark(
            requireContext(),
            object : IRemoveWatermarkListener {
                override fun showRewardAd() {
                    showRewardVideo(true)
                }

                override fun jumpToSubscribeView() {
                    (activity as? BaseActivity)?.startSub("month", "watermark")
                }
            },
        )
    }

    /**
     * One helper instance builds both block videos and block album pictures.
     */
    internal val mBlockVideoUtils = BlockVideoUtils()

    private fun showRewardVideo(isPassive: Boolean = false) {
        // A status other than 1 shows the loading dialog, which re-requests the ad passively once
        // it is showing.
        AdsActivityManager.showRewardAds(
            "watermark",
            isPassive = isPassive,
            rewardAdvStatus = {
                if (it != 1) {
                    showRewardAdvLoadingDialog(childFragmentManager)
                }
            },
            onRewardClose = { isSuccess ->
                if (isSuccess) {
                    mBinding?.dialogTemplateWaterMaskIcon?.setVisible(false)
                    mBinding?.dialogTemplateRemoveCloseIcon?.setVisible(false)
                    mBinding?.dialogTemplateSharePathView?.setUserSubscription(true)

                    val mInfo = getMBeanResourceRelationTemplateInfo()
                    mInfo?.beanTemplateInfo?.let { mBeanTemplateInfo ->
                        mBeanTemplateInfo.removeWaterMark = true
                        lifecycleScope.launch(Dispatchers.IO) {
                            DBUserManager.INSTANCE.daoTemplate().updateTemplateInfo(mBeanTemplateInfo)
                        }
                    }
                }
            },
        )
    }

    /***
     * 事件上报--保存或者分享图片操作
     */
    private fun eventReportClickSaveOrShare(clickName: String) {
        // The click event carries the fixed location "my_page", the action name and the item code,
        // or an empty string when there is no template.
        TDEventUtils.logClickEvent(
            "share_save",
            "location",
            "my_page",
            "name",
            clickName,
            "pic_id",
            mBeanResourceRelationTemplateInfo?.itemCode() ?: ""
        )
    }

    /**
     * 图片已存在，视为已保存 (SaveTemplatePathTask)
     */
    internal suspend fun saveTemplateMainUpdate() = ShowSavedToastTask(this)()

    /**
     * 图片写入后提示已保存 (SaveTemplatePicAction)
     */
    internal suspend fun saveTemplateToastUpdate() = ShowSavedToastTask(this)()

    /***
     * 事件上报--保存或分享成功
     */
    internal fun eventReportTaskSaveOrShareSuccess(clickName: String) {
        // Same parameters as the click event, sent as a task event once a save or share actually
        // succeeds.
        TDEventUtils.logTaskEvent(
            "share_save_success",
            "location",
            "my_page",
            "name",
            clickName,
            "pic_id",
            mBeanResourceRelationTemplateInfo?.itemCode() ?: ""
        )
    }

    private fun release() {
        // Clears scan state and flags so a reused instance starts fresh; setting the names to ""
        // also affects later file paths built from mSvgName.
        fileNameList.clear()
        fileMimeList.clear()
        singleMediaScanner = null

        loadSuccess = false
        allowStartPaintAnim = false
        shareToAction = null

        mSvgNameVersion = ""
        mSvgName = ""

        Logger.d(TAG, "onDestroy")

        // If the watermark is still showing when the dialog closes and the variant is not b, an ad
        // error event with code 505 is logged.
        val isVisible: Boolean = mBinding?.dialogTemplateWaterMaskIcon?.visibility == View.VISIBLE
        val b =
            SPFAppInfo.abTestRemoveWaterMark != CommonConstants.ABNums.b.toString()
        if (isVisible && b) {
            TDEventUtils.logAdErrorEvent(
                "watermark",
                505,
                "reward"
            )
        }

        // Only SVG templates stop and release the share view here; a null template matches neither
        // branch, and block data is cleared in onDestroy.
        if (mBeanResourceRelationTemplateInfo?.judgeBlockTemplate() == false) {
            mBinding?.dialogTemplateSharePathView?.stopShareAnimation()
            mBinding?.dialogTemplateSharePathView?.release()
        }

        // Pending save/share actions are dropped, so a permission result arriving after
        // destruction runs nothing.
        permissionRequestFail()

        // The template is nulled before the player is released; later getters then return null.
        mBeanResourceRelationTemplateInfo = null

        mExoPlayer?.release()
        mExoPlayer = null
    }

    private fun showRewardAdvLoadingDialog(manager: FragmentManager) {
        // Once the loading dialog reports it is showing, the reward ad is requested again in
        // passive mode; otherwise a reward-location event is logged.
        AdvLoadingDialogFragment.getInstance().apply {
            setOnAdvLoadingListener { isShowing, _, _ ->
                if (isShowing) {
                    showRewardVideo(true)
                } else {
                    TDEventUtils.logRewardLocationEvent("watermark")
                }
            }
        }.show(manager, "AdvLoadingDialogFragment")
    }
}
