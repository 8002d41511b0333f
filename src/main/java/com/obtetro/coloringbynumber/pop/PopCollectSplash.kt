/*
 * Shows a full-screen popup with a category's splash image and a gradient action button, and
 * reports the user's choice to the injected listener. The constructor inflates the layout and
 * sizes the image and button for pad or phone. showCollectInfo must be called before showing so
 * the go button has a category to forward. The go button sets jumpCollect and passes the category
 * to popupClick without dismissing. The close button logs an event and dismisses, and every
 * dismiss ends in popupClose.
 */
package com.obtetro.coloringbynumber.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.base.module.tools.model_base.tools.TemplateConfig
import com.bumptech.glide.Glide
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.PopCollectSplashBinding
import com.obtetro.coloringbynumber.appInterface.IPopupBaseListener
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.tools.ClickUtils
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.dp
import com.obtetro.coloringbynumber.tools.dpInt

class PopCollectSplash constructor(
    private val mContext: Context,
    private val mPopupListener: IPopupBaseListener<V25BeanCategoryDBM>
) : PopupWindow(),
    View.OnClickListener {

    private val mPopCollectBinding: PopCollectSplashBinding
    /**
     * Stays null until showCollectInfo runs, so a go click before that passes null to popupClick.
     */
    private var mCategoryDBM: V25BeanCategoryDBM? = null

    /**
     * Set to true only by an accepted go-button click and never reset in this class, so it stays
     * true for later shows of the same instance.
     */
    var jumpCollect: Boolean = false

    init {
        val contentView =
            LayoutInflater.from(mContext).inflate(R.layout.pop_collect_splash, null, false)
        mPopCollectBinding = PopCollectSplashBinding.bind(contentView)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(mPopCollectBinding.root)
        isOutsideTouchable = false
        // With clipping disabled, the window may extend past the screen bounds.
        isClippingEnabled = false
        setBackgroundDrawable(null)
        initView()
    }

    private fun initView() {
        mPopCollectBinding.popCollectClose.setOnClickListener(this)
        mPopCollectBinding.popCollectGoCollect.setOnClickListener(this)

        // The image width is a fraction of TemplateConfig.dw; for example, a phone with dw 1080
        // gets 1080 * 0.86 = 928.8, truncated to 928.
        val imgWidth = if (TemplateConfig.devicePad) {
            (TemplateConfig.dw * 0.52).toInt()
        } else {
            (TemplateConfig.dw * 0.86).toInt()
        }
        mPopCollectBinding.popCollectContentImg.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.width = imgWidth
        }

        // On pads the button is taller and narrower relative to dw; for example, dw 1600 gives a
        // width of 1600 * 0.335 = 536.
        if (TemplateConfig.devicePad) {
            mPopCollectBinding.popCollectGoCollect.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.topMargin = 40f.dpInt
                this.height = 60f.dpInt
                this.width = (TemplateConfig.dw * 0.335f).toInt()
            }
        } else {
            mPopCollectBinding.popCollectGoCollect.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.topMargin = 12f.dpInt
                this.height = 48f.dpInt
                this.width = (TemplateConfig.dw * 0.739f).toInt()
            }
        }
    }

    fun showCollectInfo(beanCategory: V25BeanCategoryDBM) {

        mCategoryDBM = beanCategory

        // 设置背景图片
        beanCategory.collect_splash?.let {
            Glide.with(mContext)
                .load(it)
                .into(mPopCollectBinding.popCollectContentImg)
        }

        // 设置按钮背景色
        try {
            // Only a non-empty string with exactly one dash, such as "#FF0000-#00FF00", yields its
            // own two colors. Null, empty, dash-free or multi-dash values like "a-b-c" fall back
            // to the fixed default pair.
            val btnArray = beanCategory.btn_color?.let {
                if (it.isNotEmpty()) {
                    if (it.contains("-")) {
                        val colorStrArray = it.split("-")
                        if (colorStrArray.size == 2) {
                            intArrayOf(
                                Color.parseColor(colorStrArray[0]),
                                Color.parseColor(colorStrArray[1])
                            )
                        } else {
                            intArrayOf(
                                Color.parseColor("#FFFF9600"),
                                Color.parseColor("#FFFFD467")
                            )
                        }
                    } else {
                        intArrayOf(Color.parseColor("#FFFF9600"), Color.parseColor("#FFFFD467"))
                    }
                } else {
                    intArrayOf(Color.parseColor("#FFFF9600"), Color.parseColor("#FFFFD467"))
                }
            } ?: kotlin.run {
                intArrayOf(
                    Color.parseColor("#FFFF9600"),
                    Color.parseColor("#FFFFD467")
                )
            }
            // The first array color is drawn at the top and the second at the bottom.
            val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, btnArray)
            // A 50dp radius exceeds half of either button height (48dp or 60dp), so both ends are
            // fully rounded.
            drawable.cornerRadius = 50f.dp
            // If either parsed color string is malformed, Color.parseColor throws before this line
            // and the catch leaves the previous background in place.
            mPopCollectBinding.popCollectGoCollect.background = drawable
        } catch (_: Throwable) {
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.popCollectGoCollect -> {
                // A click that ClickUtils reports as a fast repeat is dropped entirely, so neither
                // the flag nor the listener is touched.
                if (ClickUtils.isFastDoubleClick()) return
                jumpCollect = true
                mPopupListener.popupClick(mCategoryDBM)
            }

            R.id.popCollectClose -> {
                TDEventUtils.logClickEvent("popup_off")
                dismiss()
            }
        }
    }

    /**
     * Routing every dismissal through this override means popupClose fires for the close button
     * and for outside callers alike.
     */
    override fun dismiss() {
        super.dismiss()
        mPopupListener.popupClose()
    }

    /**
     * The anchor only supplies the window token; the popup is centered with no offset.
     */
    fun showView(mView: View) {
        showAtLocation(mView, Gravity.CENTER, 0, 0)
    }
}
