/*
 * Shows a full-screen popup presenting one template's thumbnail with a "check now" button and a
 * close icon. The constructor inflates the layout and loads the thumbnail immediately, so the
 * image request starts before showView is called. "Check now" runs the supplied jumpFun with the
 * same bean and then dismisses. The close icon only dismisses.
 */
package com.obtetro.coloringbynumber.pop

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.PopExplorePushBinding
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.tools.dpInt

class PopExplorePush(
    mContext: Context,
    private val mBeanInfo: BeanResourceRelationTemplateInfo,
    private val jumpFun: (mBeanInfo: BeanResourceRelationTemplateInfo) -> Unit
) : PopupWindow(mContext),
    View.OnClickListener {

    private val mExploreBinding: PopExplorePushBinding

    init {
        val contentView =
            LayoutInflater.from(mContext).inflate(R.layout.pop_explore_push, null, false)
        mExploreBinding = PopExplorePushBinding.bind(contentView)

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(mExploreBinding.root)
        isOutsideTouchable = false

        setBackgroundDrawable(null)

        initView(mContext)
    }

    private fun initView(mContext: Context) {
        mExploreBinding.popPushCheckNow.setOnClickListener(this)
        mExploreBinding.popPushCloseIcon.setOnClickListener(this)

        // 加载图片
        val thumb = mBeanInfo.v25ThumbnailUrlOrPath()
        // The cache signature is oldKey when present; otherwise it is the current time. A null
        // oldKey therefore gives each construction a new signature, and the thumbnail is not
        // served from an earlier cached entry.
        Glide.with(mContext)
            .load(thumb)
            .signature(ObjectKey(mBeanInfo.oldKey ?: System.currentTimeMillis()))
            .transform(CenterCrop(), RoundedCorners(20f.dpInt))
            .into(mExploreBinding.popPushTemplateIcon)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.popPushCheckNow -> {
                // The callback runs before dismiss, so it sees the popup still showing.
                this.jumpFun(mBeanInfo)
                this.dismiss()
            }

            R.id.popPushCloseIcon -> {
                this.dismiss()
            }
        }
    }

    /**
     * The popup is centered in the anchor's window.
     */
    fun showView(mView: View) {
        this.showAtLocation(mView, Gravity.CENTER, 0, 0)
    }
}
