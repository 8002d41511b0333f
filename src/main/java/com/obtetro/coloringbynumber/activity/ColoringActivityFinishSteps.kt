package com.obtetro.coloringbynumber.activity

import android.graphics.Outline
import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.dp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 展示Banner广告 in the tools layer's banner area.
 */
internal fun showBannerAd(activity: ColoringActivity) {
    activity.mPaintToolsBinding?.bannerAdRl?.let {
        it.visibility = View.VISIBLE
        AdsActivityManager.loadBannerAd(it, activity)
        activity.bannerShow = true
    }
}

/**
 * 绑定播放器: loops the template's animation mp4 in the path layer's player view.
 */
internal fun bindExoPlayerOnMain(activity: ColoringActivity, mp4Path: String) {
    if (activity.mPlayer == null) {
        activity.mPlayer = activity.createOptInExoPlayer()
        activity.mPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                activity.mPlayerStatus = playbackState
            }
        })
    }
    activity.mPlayer?.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(mp4Path))))
    activity.mPlayer?.repeatMode = Player.REPEAT_MODE_ALL
    activity.mPlayer?.prepare()
    activity.mPlayer?.playWhenReady = activity.curStatus
    activity.mPathBinding?.editPathPlayerView?.player = activity.mPlayer
}

/**
 * Status of a reward show; a passive retry (after the loading dialog reported the ad loaded) that
 * still cannot show tells the user to try again later.
 */
internal fun rewardCloseCallback(isPassive: Boolean, activity: ColoringActivity): (Int) -> Unit = { status ->
    if (isPassive && status != 1) {
        Toast.makeText(activity, R.string.loading_failed_please_try_again_later, Toast.LENGTH_SHORT).show()
    }
}

/**
 * 去水印后保存模板
 */
internal suspend fun removeWaterMarkTemplate(dbm: BeanTemplateInfoDBM) {
    saveTemplateInfo(dbm)
}

/**
 * 完成动画开始后收起工具栏
 */
internal fun settleFrameAnimOnMain(activity: ColoringActivity) {
    activity.mPaintToolsBinding?.root?.visibility = View.GONE
}

/**
 * 结果页视频圆角
 */
internal fun showResultOutlineProvider(): ViewOutlineProvider = object : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, 10f.dp)
    }
}

/**
 * Places the player view and the replay layer on the finished picture's rect.
 */
internal suspend fun showResultAnimBackground(mRect: RectF, activity: ColoringActivity) {
    withContext(Dispatchers.Main) {
        activity.mPathBinding?.editPathPlayerView?.apply {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.width = mRect.width().toInt()
            params.height = mRect.height().toInt()
            params.topMargin = mRect.top.toInt()
            layoutParams = params
        }
        activity.mPathBinding?.editFinishAnimLayout?.apply {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.width = mRect.width().toInt()
            params.height = mRect.height().toInt()
            params.topMargin = mRect.top.toInt()
            params.marginStart = mRect.left.toInt()
            layoutParams = params
        }
    }
}

/**
 * 结果动画结束: the picture can be tapped to replay or skip the paint animation, and the
 * watermark shows for users who have not removed it.
 */
internal fun ColoringActivity.showResultAnimFinish(mRect: RectF) {
    mPathBinding?.editFinishAnimLayout?.apply {
        visibility = View.VISIBLE
        setOnClickListener(this@showResultAnimFinish)
    }
    clickLocation = "edit_result"
    if (!SPFAppInfo.isSubscribed() && !isBoughtCollectPackage
        && mRelationBean?.beanTemplateInfo?.removeWaterMark != true
    ) {
        mPathBinding?.editPathWaterMaskIcon?.visibility = View.VISIBLE
    }
}
