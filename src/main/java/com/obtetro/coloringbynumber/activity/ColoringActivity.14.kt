package com.obtetro.coloringbynumber.activity

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditPathBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubPaintToolsBinding
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.pop.PopupPropClaim
import com.obtetro.coloringbynumber.pop.PopupPropsGift
import com.obtetro.coloringbynumber.pop.PopupWindowDownloadPic
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ShareToBaseAction
import com.obtetro.coloringbynumber.tools.SingleMediaScanner
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.qq.tools.constant.CommonConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

abstract class ColoringActivity : AbsAdvRelatedActivity(), View.OnClickListener {

    private var showPropGitDuration: Long = 20000L
    private val mPopupPropsGift : PopupPropsGift by lazy { PopupPropsGift(this) }
    internal val mPopupClaimProp : PopupPropClaim by lazy { PopupPropClaim(this) }

    internal var mPlayer: ExoPlayer? = null
    internal var mBinding: ActivityEditBinding? = null
    private var mPaintToolsBinding : ViewStubPaintToolsBinding? = null
    private var mPathBinding : ActivityEditPathBinding? = null
    private var mAnim : android.animation.AnimatorSet? = null
    private var shareToAction: ShareToBaseAction? = null
    private var mSingleMediaScanner: SingleMediaScanner? = null

    private var mRelationBean: BeanResourceRelationTemplateInfo? = null

    internal var mPopupDownload : PopupWindowDownloadPic? = null
    internal var curStatus = false

    private var mIsGenerateVideo = false

    abstract fun dispatchDownloadVideo()

    abstract fun dispatchRecycleResource()

    private var isShareVideo = false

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

    private var mIsSaveInfoToDb = false

    private var mSaveRunnable : Runnable? = null
    private var mShareRunnable : Runnable? = null


    /**
     * Pending save work runs before pending share work, and each is cleared after running so a
     * later permission result cannot repeat it.
     */
    private fun requestPermissionFinish() {
        mSaveRunnable?.run()
        mSaveRunnable = null
        mShareRunnable?.run()
        mShareRunnable = null
    }

    /**
     * On denial the pending actions are dropped, never run.
     */
    private fun permissionRequestFail() {
        mSaveRunnable = null
        mShareRunnable = null
    }

    abstract fun dispatchSaveDrawInfoToDB(type:Int)

    internal fun startPaintFinishAnim(number : Int) {
        val editSingleAnimView = mPaintToolsBinding?.editSingleAnimView
        if (editSingleAnimView != null) {
            val startX = editSingleAnimView.translationX
            // Slides the single-anim view from its current offset to TemplateConfig.dw.
            val animSingleViewRight = ObjectAnimator.ofFloat(editSingleAnimView, "translationX", startX, TemplateConfig.dw)

            // isRunning != null holds whenever mAnim is set, so any earlier set is cancelled
            // before a new one starts.
            if (mAnim?.isRunning != null) {
                mAnim?.cancel()
                mAnim = null
            }
            mAnim = AnimatorSet().apply {
                play(animSingleViewRight)
                duration = 200
                interpolator = AccelerateInterpolator()
                addListener(startPaintFinishAnimOnEndListener(editSingleAnimView))
                start()
            }
        }

        // The finish task runs on the IO dispatcher even when the anim view is absent.
        lifecycleScope.launch(Dispatchers.IO) {
            startPaintFinishAnimTask(number, this@ColoringActivity)
        }
    }


    private fun checkWritePermission(): Boolean {
        // From API 33 the READ_MEDIA_IMAGES grant is checked; below that both external storage
        // read and write must be granted.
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drawing state is written through dispatchSaveDrawInfoToDB(3) whenever the system asks to
        // save instance state.
        dispatchSaveDrawInfoToDB(3)
    }

    override fun onResume() {
        super.onResume()
        curStatus = true
        mIsSaveInfoToDb = false
        // Video playback follows visibility: it resumes in onResume and pauses in onPause.
        mPlayer?.playWhenReady = true
        initOrShowBannerAd()
    }

    override fun onRestart() {
        super.onRestart()
        mIsSaveInfoToDb = false
    }

    override fun onPause() {
        super.onPause()
        hideBannerAds()
        curStatus = false
        mPlayer?.playWhenReady = false
    }

    private var exitDelay = 0L

    override fun onDestroy() {
        pvEndExitTemplate()
        EventBus.getDefault().unregister(this)
        dispatchRecycleResource()
        tdEventOutEdit()
        exitDelay = 0
        // A pending refresh runnable is run once here before the players are released.
        mSendRefreshRunnable?.run()
        mSendRefreshRunnable = null
        mPlayer?.release()
        mPlayer = null
        soundMediaPlayer?.release()
        soundMediaPlayer = null

        // A hint button still showing "AD", or a watermark still visible outside the "b" group, is
        // logged as an unfinished reward with code 505.
        if (mPaintToolsBinding?.tvHintNum?.visibility == View.VISIBLE
            && mPaintToolsBinding?.tvHintNum?.text == "AD") {
            TDEventUtils.logAdErrorEvent("hint_1", 505, "reward")
        }
        if (mPathBinding?.editPathWaterMaskIcon?.visibility == View.VISIBLE &&
            SPFAppInfo.abTestRemoveWaterMark != CommonConstants.ABNums.b.toString()) {
            TDEventUtils.logAdErrorEvent("watermark", 505, "reward")
        }
        super.onDestroy()
        // System.gc() is called after super.onDestroy(), once all releases have been done.
        System.gc()
    }

    private var mSendRefreshRunnable : Runnable? = null

    private var soundMediaPlayer : MediaPlayer? = null


    private fun scanFileToAlbum() {
        if (mSingleMediaScanner == null) {
            mSingleMediaScanner = SingleMediaScanner(this, fileNameStrings, fileMimeString)
        }
        mSingleMediaScanner?.scanFile()
    }

    private var fileNameStrings = ArrayList<String>()

    private var fileMimeString = ArrayList<String>()

    internal fun saveVideo(shareVideo: Boolean = false) {
        // Only one video generation runs at a time; a second request is ignored until success or
        // error clears the flag.
        if (mIsGenerateVideo) {
            return
        }
        isShareVideo = shareVideo
        mIsGenerateVideo = true
        dispatchDownloadVideo()
    }

    fun onSaveVideoSuccess() {
        // The flag is cleared and progress set to 100 before the file is resolved on IO, so a new
        // save may start while scanning and sharing still go on.
        lifecycleScope.launch(Dispatchers.Main) {
            mPopupDownload?.settingDownloadVideoProgress(100)
            mIsGenerateVideo = false
            // The scan lists are reset so only the new video is scanned; the scanner created first
            // keeps these same list objects.
            fileNameStrings.clear()
            fileMimeString.clear()
            val file = withContext(Dispatchers.IO) {
                onSaveVideoSuccessFile(this@ColoringActivity)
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

    fun onSaveVideoError() {
        mIsGenerateVideo = false
        // Message 158 is handled by mHandler; the generation flag is cleared first so a retry is
        // accepted.
        mHandler.sendEmptyMessage(158)
    }

    // 引导道具
    internal fun propGiftRestartCalculationTime(type: Int) {
        LogInfoUtils.d("tag_coloring", "propGiftRestartCalculationTime type = $type")
        // The prop gift flow runs only for the "b" test group, only while this template's gift is
        // unclaimed, and only for non-subscribers.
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
        propGiftRemoveHandlerMessage()
        // Any pending 321 message is removed first, so repeated calls restart the countdown
        // instead of queuing several popups.
        mHandler.sendEmptyMessageDelayed(321, showPropGitDuration)
    }

    private fun propGiftRemoveHandlerMessage() {
        mHandler.removeMessages(321)
    }

    /**
     * Shown only when no gift or claim popup is already open, the activity is still alive, the
     * gift is unclaimed, the user is not subscribed and the template is not fully painted
     * (isPainted() == 2).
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
        if (mRelationBean?.beanTemplateInfo?.isPainted() == 2) {
            return
        }

        mBinding?.idBack?.let {
            mPopupPropsGift.showAsDropPopup(it)
            // The first time the gift popup is shown, the delay for the next scheduled showing
            // grows from 20 s to 120 s; later showings keep whatever value is already set.
            showPropGitDuration = if (showPropGitDuration == 20000L) {
                120000L
            } else {
                showPropGitDuration
            }
        }
    }

    private fun propGiftCloseAndRemoveHandler() {
        mPopupPropsGift.dismiss()
        propGiftRemoveHandlerMessage()
    }

    private fun propGiftStartClaimAnim() {
        val mPaintToolsBinding = this.mPaintToolsBinding ?: return

        val hitRect = propGiftCreateViewRect(mPaintToolsBinding.ivHintIcon)
        val autoHitRect = propGiftCreateViewRect(mPaintToolsBinding.ivAutoImg)
        // The claim callback marks the gift as claimed on the template, adds 2 hints and 1
        // auto-paint to the stored totals, and raises the two find counters by 2 and 1.
        mPopupClaimProp.showClaimPropGiftAnim(hitRect, autoHitRect) {
            val mRelationBean = getMRelationBean()
            mRelationBean?.beanTemplateInfo?.showClaimPropGift = true
            SPFAppInfo.mPaintColorHintCount += 2
            SPFAppInfo.mPaintColorAutoCount += 1
            setMAutoPaintFindNum(getMAutoPaintFindNum() + 2)
            setMColoringPropsFindNum(getMColoringPropsFindNum() + 1)
        }
    }

    /**
     * Builds the icon's bounds in screen coordinates; for example, an icon at (40, 900) sized
     * 96x96 gives Rect(40, 900, 136, 996).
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
}
