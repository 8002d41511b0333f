package com.obtetro.coloringbynumber.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.RectF
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditPathBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubFinishViewBinding
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.TDEventUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ColoringActivity : AbsAdvRelatedActivity(),
    View.OnClickListener {

    private var openEditTimeStamp: Long? = null

    private var openEditTimeDuration = 0L
    private var mPathBinding: ActivityEditPathBinding? = null

    private var mSendRefreshRunnable: Runnable? = null

    internal var mAnimSet: AnimatorSet? = null

    private var exitDelay: Long = 0

    internal var mFinishResultBinding: ViewStubFinishViewBinding? = null

    override fun onStop() {
        super.onStop()
        LogInfoUtils.d("tag_coloring", "ColoringActivity onStop")
        // Timing only runs once lastOpenEditTime has set a start stamp; before that, stopping logs
        // nothing. The duration accumulates across every start/stop pair, so each out_background
        // event reports the running total, not just this visit.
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

    override fun onStart() {
        super.onStart()
        LogInfoUtils.d("tag_coloring", "ColoringActivity onStart")
        // Restarts the clock only when a session was already opened, so a plain onStart never
        // begins timing on its own.
        openEditTimeStamp?.let {
            lastOpenEditTime()
        }
    }

    internal fun lastOpenEditTime() {
        LogInfoUtils.d("tag_coloring", "lastOpenEditTime openEditTimeStamp = $openEditTimeStamp")
        openEditTimeStamp = System.currentTimeMillis()
    }

    private fun tdEventOutBackground(timeDuration: Long) {
        // Milliseconds to seconds as a float, e.g. 2500 ms is sent as "2.5".
        val time = (timeDuration.toFloat()) / 1000
        LogInfoUtils.d(
            "tag_coloring",
            "tdEventOutBackground timeDuration = $timeDuration  time = $time"
        )
        TDEventUtils.logTaskEvent("out_background", "color_time", time.toString())
    }

    private fun tdEventOutEdit() {
        // A zero total means no start/stop cycle was completed, so no out_edit event is sent.
        if (openEditTimeDuration != 0L) {
            val time = (openEditTimeDuration.toFloat()) / 1000
            LogInfoUtils.d(
                "tag_coloring",
                "tdEventOutBackground openEditTimeDuration = $openEditTimeDuration  time = $time"
            )
            TDEventUtils.logTaskEvent("out_edit", "color_time", time.toString())
        }
    }

    fun startFrameAnim(mRect: RectF, animateOffset: Float) {

        // The finish animation view is sized to the given offset in pixels, truncated toward zero.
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

        // The frame animation starts after the 700 ms fade has finished, on the main thread
        // because it touches views.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(700)
            withContext(Dispatchers.Main) {
                playFrameAnimOnMain(this@ColoringActivity, mRect)
            }
        }

        // This runs at 100 ms, well before the frame animation at 700 ms, so the two launches are
        // not ordered by launch position but by their delays.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(100)
            withContext(Dispatchers.Main) {
                settleFrameAnimOnMain(this@ColoringActivity)
            }
        }

    }

    private fun showResultAnim(mRectF: RectF) {

        mPathBinding?.editPathPlayerView?.outlineProvider = showResultOutlineProvider()
        mPathBinding?.editPathPlayerView?.clipToOutline = true

        // The finish animation takes two thirds of TemplateConfig.dh, e.g. 1800 gives 1200.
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

        // The result is shown only after the 700 ms fade-in finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(700)
            withContext(Dispatchers.Main) {
                showResultOnMain(this@ColoringActivity, mRectF)
            }
        }

        // Starts at once, in parallel with the fade and the delayed showResultOnMain, not after
        // them.
        lifecycleScope.launch(Dispatchers.IO) {
            showResultAnimBackground(mRectF, this@ColoringActivity)
        }

    }

    override fun finish() {
        super.finish()

        // This flag is cleared on the first finish; later finishes leave it false.
        if (SPFAppInfo.newUserFirstClickColorBall) {
            SPFAppInfo.newUserFirstClickColorBall = false
        }

        exitDelay = 0

        // The pending refresh runs once and is then dropped, so a second finish does not send it
        // again.
        mSendRefreshRunnable?.run()
        mSendRefreshRunnable = null

        mAnimSet?.cancel()
        mAnimSet = null

    }
}
