/*
 * Shows a fixed layout with a single button that dismisses the dialog, drawn over a transparent
 * background. Its width parameter depends on whether TemplateConfig reports a pad device, and its
 * height follows the content.
 */
package com.obtetro.coloringbynumber.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.FragmentDialogHobbyCollectionTipsBinding
import com.obtetro.coloringbynumber.base.BaseDialogFragment

class HobbyCollectionTipsDialogFragment : BaseDialogFragment() {
    override fun heightParams(): Float {
        return ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
    }

    override fun widthParams(): Float {
        // Pads get 0.5f and every other device gets 0.8333f, the value the badge dialog uses
        // unconditionally.
        return if (TemplateConfig.devicePad) 0.5f else 0.8333f
    }

    private var mBinding: FragmentDialogHobbyCollectionTipsBinding? = null
    /**
     * Inflates without attaching to the container and keeps the binding so that onViewCreated can
     * find tvGotIt.
     */
    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        val view: View = inflater.inflate(R.layout.fragment_dialog_hobby_collection_tips, container, false)
        mBinding = FragmentDialogHobbyCollectionTipsBinding.bind(view)
        return view
    }

    override fun backgroundDrawableResource(): Int {
        return R.color.transparent_color
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.tvGotIt?.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Takes no arguments, so no Bundle is set.
         */
        fun getInstance(): HobbyCollectionTipsDialogFragment {
            return HobbyCollectionTipsDialogFragment()
        }
    }
}
