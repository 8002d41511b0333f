package com.obtetro.coloringbynumber.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.RectF
import android.view.View
import android.widget.RelativeLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.module.tools.model_base.tools.BlockFileInfo
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditPathBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ViewStubPaintToolsBinding
import com.obtetro.coloringbynumber.adapter.PaintColorListAdapter
import com.obtetro.coloringbynumber.expend.SvgFileInfo
import com.obtetro.coloringbynumber.tools.dpInt
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ColoringActivity : AbsAdvRelatedActivity(), View.OnClickListener {

    internal var mAnimSet: AnimatorSet? = null

    /**
     * 是否退出
     */
    private var clickExit: Boolean = false

    internal var mBinding: ActivityEditBinding? = null

    private var mPaintToolsBinding: ViewStubPaintToolsBinding? = null

    private var mPathBinding: ActivityEditPathBinding? = null


    private var isEditInto: Boolean = false

    private var isHobbyCollection: Boolean = false


    private var loading: Boolean = false


    fun showProgressBar() {
        mBinding?.editIncludeErrorLayout?.errorView?.visibility = View.GONE
        mBinding?.editIncludePreviewLayout?.previewRootLayout?.visibility = View.VISIBLE
    }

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

        mBinding?.editIncludePreviewLayout?.previewTvLayout?.visibility = View.INVISIBLE
        loading = false
        // Posted so the preview layout has been measured; its left/top/right/bottom are read
        // inside the runnable, not before.
        mBinding?.editIncludePreviewLayout?.previewImageLayout?.post {

            mBinding?.editIncludePreviewLayout?.previewImageLayout?.let {
                mPreRectF.set(
                    it.left.toFloat(),
                    it.top.toFloat(),
                    it.right.toFloat(),
                    it.bottom.toFloat()
                )
            }

            // The finish frame is 4dp larger than the target rect and shifted up-left by 2dp,
            // leaving a 2dp border on every side around mRect.
            mPathBinding?.editFinishAnimLayout?.updateLayoutParams<RelativeLayout.LayoutParams> {
                width = mRect.width().toInt() + 4f.dpInt
                height = mRect.height().toInt() + 4f.dpInt
                topMargin = mRect.top.toInt() - 2f.dpInt
                marginStart = mRect.left.toInt() - 2f.dpInt
            }
            //计算缩放比例
            val dx = mRect.centerX() - mPreRectF.centerX()
            val dy = mRect.centerY() - mPreRectF.centerY()
            // When the preview rect has no area (not laid out yet), scale stays at 1 so the
            // division never yields Infinity or NaN. Otherwise the larger of the two ratios is
            // used, e.g. target 400x300 over preview 200x200 gives max(2, 1.5) = 2, so the preview
            // covers the target on both axes.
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
                animatorSet.playTogether(a, b, c, d)

                // Hides the preview and the finish frame and restores the text layout that was
                // made invisible at the start, so the painting view is left uncovered.
                animatorSet.doOnEnd {
                    mBinding?.editIncludePreviewLayout?.previewRootLayout?.visibility = View.GONE
                    mBinding?.editIncludePreviewLayout?.previewLoadLayout?.visibility = View.GONE
                    mBinding?.editIncludePreviewLayout?.previewTvLayout?.visibility = View.VISIBLE
                    mPathBinding?.editFinishAnimLayout?.visibility = View.GONE
                    // The alpha animator is built but never added to the set or started; cancel
                    // only keeps it from running later.
                    alpha.cancel()

                    mBinding?.editIncludeErrorLayout?.errorView?.isVisible = false
                }
                animatorSet.duration = 1000
                // If exit was already clicked the set is never started, yet it is still stored in
                // mAnimSet below, so the null assignment here is overwritten right away.
                if (!clickExit) {
                    animatorSet.start()
                } else {
                    mAnimSet = null
                }
                mAnimSet = animatorSet
            }
        }
    }

    private fun bindExoPlayer() {
        // File existence is checked on the IO dispatcher; the player is only bound on the main
        // thread, and only when the mp4 for this template is already on disk.
        lifecycleScope.launch(Dispatchers.IO) {
            if (mRelationBean?.itemAnimation() != null) {
                // Block templates and svg templates keep their animation mp4 at different paths,
                // both keyed by name and interface version.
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
        mColorListAdapter.testPaintFinish()
    }

    /**
     * 获取是否喜欢数据
     */
    private fun insertHobbyCollection() {
        // Refresh is requested only when the screen was entered from editing and the item is a
        // hobby collection; the empty observer just keeps the LiveData active for this activity's
        // lifecycle.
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
        if (mPopupSelectColor.isShowing) {
            mPopupSelectColor.dismiss()
        }
        // Out-of-range positions (including -1 for no selection) are ignored after the popup is
        // dismissed, so the list is never scrolled to a missing item.
        if (position < 0 || position >= mColorListAdapter.mList.size) {
            return
        }
        if (position != mColorListAdapter.selectPosition) {
            scrollRecyclerToPosition(position)
        }

        // Only a bound, visible holder can be measured; if the row is off screen the single
        // animation view keeps its previous placement.
        mPaintToolsBinding?.svgColorListView?.findViewHolderForLayoutPosition(position)?.run {
            if (this is PaintColorListAdapter.MyViewHolder) {
                val location = IntArray(2)
                this.mColorCodeBallView.getLocationInWindow(location)
                // The ball's window x is used directly as translationX, which assumes the anim
                // view's parent starts at window x 0.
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
        val recyclerView = mPaintToolsBinding?.svgColorListView ?: return
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return
        }
        var targetContainer = false
        val holder = recyclerView.findViewHolderForLayoutPosition(position)
        val width = TemplateConfig.colorBallSize.toInt()
        val widthHalf = (TemplateConfig.dw * 0.65f).toInt()
        // Moving forward leaves the target at 0.65 of the screen width from the left; moving back
        // leaves it one ball width in, so nearby neighbours stay visible on the side being
        // approached.
        val offset = if (position > mColorListAdapter.selectPosition) {
            widthHalf
        } else {
            width
        }
        if (holder is PaintColorListAdapter.MyViewHolder) {
            val location = IntArray(2)
            holder.mColorCodeBallView.getLocationInWindow(location)
            // The target counts as already in view when its ball's window x lies between one ball
            // width and 0.65 of the screen width; then a plain scroll is enough and does not move
            // it.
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

}
