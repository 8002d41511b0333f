package com.obtetro.coloringbynumber.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.transition.Transition
import android.view.View
import androidx.lifecycle.lifecycleScope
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
import com.obtetro.coloringbynumber.spf.DataStoreManager
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_LOADING_ANIM_402
import com.obtetro.coloringbynumber.tools.getDpInt
import com.qq.tools.constant.CommonConstants
import com.qq.tools.constant.CommonConstants.ABNums
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ColoringActivity : AbsAdvRelatedActivity(), View.OnClickListener {
    internal var mBinding: ActivityEditBinding? = null
    protected var mSendRefreshRunnable: Runnable? = null

    private var enterShow = false

    private fun showTransAlphaAnim() {
        // The A/B key is read on the IO dispatcher. The alpha change then switches to Main because
        // it touches views.
        lifecycleScope.launch(Dispatchers.IO) {
            val keyStyle = DataStoreManager.getDataFirst(
                KEY_ABTEST_LOADING_ANIM_402,
                CommonConstants.ABNums.noset.toString()
            )
            // Only groups c and d fade the preview in, starting from fully transparent.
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

    private fun showTransAnim() {
        if (mShowTrans) {
            postponeEnterTransition()

            if (mImageUrl != null) {
                window.sharedElementEnterTransition.duration = 1000
                window.sharedElementEnterTransition.addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition?) {
                        LogInfoUtils.d("tag_coloring", "trans onTransitionStart  enterShow = $enterShow")
                        // enterShow starts false and nothing shown sets it to true, so the first
                        // start of the transition hides the paint view and sends the pending
                        // refresh once. The runnable is cleared so a second start cannot send it
                        // again.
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
                        if (enterShow) {

                            // This mirrors loadPreView: the window gets a white background and, on
                            // API 30 and above, stops being translucent once the shared-element
                            // animation has ended.
                            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                            // 设置为非透明
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                setTranslucent(false)
                            }


                            // The flag is reset before the preview and data load, so a later end
                            // callback does not load them a second time.
                            enterShow = false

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



                // The preview width is the screen width minus a 73 dp margin on each side, and the
                // height follows the aspect ratio. For example, a 1080 px width at density 3 gives
                // 1080 - 219*2 = 642, and a ratio of 1.5 gives a height of 963.
                val screenImageWidth = TemplateConfig.dw - getDpInt(73f) * 2
                val imageOverrideHeight = (screenImageWidth * mAspectRatio).toInt()
                // The postponed transition is released before the bitmap request is submitted, so
                // the shared-element animation starts without waiting for the cover image to load.
                startPostponedEnterTransition()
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
                                target: Target<Bitmap>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The listener can be called off the main thread, so the bitmap is
                                // posted onto the view. Returning false lets Glide also deliver it
                                // to its own target.
                                previewImage.post { previewImage.setImageBitmap(resource) }
                                return false
                            }
                        })
                        .submit()
                } ?: {
                    loadPreView(true)
                    loadData(2)
                }

            } else {
                loadPreView(true)
                loadData(3)
            }
        } else {
            loadPreView(true)
            loadData(4)
        }
    }

    private fun loadData(type: Int) {
        LogInfoUtils.d("tag_4.0.3", "loadData type = $type")
        // Loading is refused only when both the SVG path and the data id are null or empty. One of
        // them is enough to continue.
        if (mSvgPath.isNullOrEmpty() && mDataId.isNullOrEmpty()) {
            showErrorView()
            return
        }
        showInterstitialAdvAndTD { startLoad ->
            LogInfoUtils.d("tag_4.0.3", "loadData type = $type startLoad = $startLoad")
        }
    }


    /**
     * By default the image is loaded only when there is no shared-element transition, because in
     * that case the transition code has already drawn the preview bitmap.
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
        // Without an image URL no request is made, and the preview root is simply made visible.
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
        // This runs whether or not an image was loaded, so the loading style is always applied.
        previewLoadingTvStyle()
    }

    private fun previewLoadingTvStyle() {
        lifecycleScope.launch(Dispatchers.IO) {
            val keyStyle = DataStoreManager.getDataFirst(
                KEY_ABTEST_LOADING_ANIM_402,
                ABNums.noset.toString()
            )
            // Groups b and c share the same loading style, d has its own, and any other value,
            // including the noset default, falls back to the default style.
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

}
