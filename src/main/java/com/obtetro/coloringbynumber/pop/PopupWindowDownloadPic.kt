/*
 * Shows a full-screen popup with two square progress bars, one for saving a picture and one for
 * saving a video. The caller opens it with showPopWindow, passing whether each file is already
 * saved, then reports progress through settingDownloadPicProgress and
 * settingDownloadVideoProgress, or resets a bar with the error methods. Tapping a bar asks the
 * listener to save only when that bar is idle at 0 or complete at 100. Tapping done dismisses, and
 * dismissing while the video is between 1 and 99 tells the listener to close the download.
 * showSaved shows a tip that a main-looper handler hides 2 seconds later, and any pending hide is
 * dropped on dismiss.
 */
package com.obtetro.coloringbynumber.pop

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.tools.getDpInt

class PopupWindowDownloadPic : PopupWindow, View.OnClickListener {

    companion object {
        /**
         * Message code for hiding the saved tip.
         */
        private const val MSG_WHAT_DISMISS_SAVED = 3
    }

    private lateinit var downloadBackground: ConstraintLayout
    private lateinit var downloadPic: AppCompatTextView
    private lateinit var downloadVideo: AppCompatTextView
    private lateinit var downloadPicProgressBar: ProgressBar
    private lateinit var downloadVideoProgressBar: ProgressBar
    private lateinit var downloadTitleTv: TextView
    /**
     * Held as nullable, and every use goes through ?., so a missing view does not throw.
     */
    private var tvSavedTips: AppCompatTextView? = null

    private lateinit var downloadDone: TextView
    /**
     * picProgress and videoProgress mirror the bar values and gate the save taps and the dismiss
     * callback, and they are updated even while the window is hidden.
     */
    private var picProgress = 0
    private var videoProgress = 0
    private var mStatus = 0
    private var isDownloadPic = false
    private var isDownloadVideo = false

    /**
     * Returning true marks the hide message as handled, while any other code returns false and
     * falls through to the Handler's own handling.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == MSG_WHAT_DISMISS_SAVED) {
            tvSavedTips?.visibility = View.GONE
        }
        msg.what == MSG_WHAT_DISMISS_SAVED
    }

    constructor(
        context: Context,
        eventListener: DownloadPicEventListener? = null,
    ) : super() {
        this.context = context
        this.eventListener = eventListener
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = false
        // With clipping off, the window may extend beyond the screen bounds.
        isClippingEnabled = false
        val view = View.inflate(context, R.layout.popupwindow_download, null)
        contentView = view
        initView(view)
    }

    val context: Context
    var eventListener: DownloadPicEventListener? = null


    private fun initView(view: View) {
        downloadBackground = view.findViewById(R.id.download_background)
        downloadPic = view.findViewById(R.id.download_pic)
        downloadVideo = view.findViewById(R.id.download_video)
        downloadPicProgressBar = view.findViewById(R.id.download_pic_progress_bar)
        downloadVideoProgressBar = view.findViewById(R.id.download_video_progress_bar)
        downloadTitleTv = view.findViewById(R.id.download_tv)
        tvSavedTips = view.findViewById(R.id.tvSaved)
        downloadDone = view.findViewById(R.id.downloadDoneTv)

        // On a pad the side is 20% of dw, for example 1080 gives 216. Otherwise it is (dw minus
        // 76f.getDpInt()) / 2, for example (1080 - 228) / 2 = 426.
        val downloadPicWidth = if (TemplateConfig.devicePad) {
            (TemplateConfig.dw * 0.2f).toInt()
        } else {
            (TemplateConfig.dw - 76f.getDpInt()) / 2
        }
        var layoutParams = downloadPicProgressBar.layoutParams
        layoutParams.width = downloadPicWidth
        layoutParams.height = downloadPicWidth
        // Both bars get the same square side, and the params are reassigned so that the view picks
        // up the new size.
        downloadPicProgressBar.layoutParams = layoutParams

        layoutParams = downloadVideoProgressBar.layoutParams
        layoutParams.width = downloadPicWidth
        layoutParams.height = downloadPicWidth
        downloadVideoProgressBar.layoutParams = layoutParams

        downloadBackground.setOnClickListener(this)
        downloadPicProgressBar.setOnClickListener(this)
        downloadVideoProgressBar.setOnClickListener(this)
        downloadDone.setOnClickListener(this)

        // Prevents a queued hide from firing after the window has closed.
        setOnDismissListener {
            mHandler.removeMessages(MSG_WHAT_DISMISS_SAVED)
        }
    }

    fun showPopWindow(
        view: View,
        picIsSave: Boolean,
        videoIsSave: Boolean,
        status: Int = 1,
    ) {
        mStatus = status
        showAtLocation(view, Gravity.BOTTOM, 0, 0)
        judgeFileIsSave(picIsSave, videoIsSave)
    }

    fun settingTitleName(mTitle: String) {
        downloadTitleTv.text = mTitle
    }

    private fun judgeFileIsSave(
        picIsSave: Boolean,
        videoIsSave: Boolean,
    ) {
        if (picIsSave) {
            isDownloadPic = true
            // setProgress(Int, Boolean) exists only from API 24, and on older platforms
            // runCatching catches the missing-method error and falls back to the plain
            // setProgress.
            runCatching {
                downloadPicProgressBar.setProgress(100, false)
            }.onFailure {
                downloadPicProgressBar.setProgress(100)
            }
            // A value of 100 marks the picture complete, so a later tap on the bar calls savePic
            // again.
            picProgress = 100
        } else {
            downloadPicError()
        }

        if (videoIsSave) {
            isDownloadVideo = true
            runCatching {
                downloadVideoProgressBar.setProgress(100, false)
            }.onFailure {
                downloadVideoProgressBar.setProgress(100)
            }
            videoProgress = 100
        } else {
            downloadVideoError()
        }
    }

    /**
     * Resetting to 0 makes the bar tappable again and keeps dismiss from calling
     * closeVideoDownload.
     */
    fun downloadVideoError() {
        isDownloadVideo = false
        downloadVideoProgressBar.progress = 0
        videoProgress = 0
    }


    fun downloadPicError() {
        isDownloadPic = false
        downloadPicProgressBar.progress = 0
        picProgress = 0
    }

    //  设置图片下载进度
    fun settingDownloadPicProgress(progress: Int, animated: Boolean = true) {
        // The value is always recorded, but the bar moves only while the window is showing.
        picProgress = progress
        if (this.isShowing) {
            runCatching {
                downloadPicProgressBar.setProgress(progress, animated)
            }.onFailure {
                downloadPicProgressBar.progress = progress
            }
        }
    }

    //  设置视频下载进度
    fun settingDownloadVideoProgress(progress: Int, animated: Boolean = true) {
        videoProgress = progress
        if (this.isShowing) {
            runCatching {
                downloadVideoProgressBar.setProgress(progress, animated)
            }.onFailure {
                downloadVideoProgressBar.progress = progress
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Taps on the background are consumed with no action.
            R.id.download_background -> {
            }
            R.id.download_pic_progress_bar -> {
                savePic()
            }
            R.id.download_video_progress_bar -> {
                saveVideo()
            }
            R.id.downloadDoneTv -> {
                dismiss()
            }
        }
    }

    private fun saveVideo() {
        // Taps are ignored while a save is running, for example at 45.
        if (videoProgress == 0 || videoProgress == 100) {
            eventListener?.saveVideo()
        }
    }

    private fun savePic() {
        if (picProgress == 0 || picProgress == 100) {
            eventListener?.savePic()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Only an in-progress value from 1 to 99 counts as a running download, since 0 means idle
        // and 100 means done.
        if (videoProgress >= 1 && videoProgress < 100) {
            eventListener?.closeVideoDownload()
        }
    }

    /**
     * Callbacks raised by this class: savePic and saveVideo come from bar taps, and
     * closeVideoDownload comes from dismiss.
     */
    interface DownloadPicEventListener {
        fun savePic()
        fun saveVideo()
        fun sharePic()
        fun shareVideo()
        fun closeVideoDownload()
    }

    fun showSaved(): Boolean {
        tvSavedTips?.visibility = View.VISIBLE
        if (mHandler.hasMessages(MSG_WHAT_DISMISS_SAVED)) {
            mHandler.removeMessages(MSG_WHAT_DISMISS_SAVED)
        }
        // Each call restarts the 2-second timer, so calls at 0 s and 1.5 s hide the tip at 3.5 s.
        mHandler.sendEmptyMessageDelayed(MSG_WHAT_DISMISS_SAVED, 2000)
        // Tells the caller whether the tip is on a visible window.
        return isShowing()
    }
}
