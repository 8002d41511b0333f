/*
 * Shows a badge image that Glide loads from a URL passed in the fragment arguments, with a button
 * that dismisses the dialog. getInstance stores the URL under KEY_INTENT_IMG_URL, and badgeUrl
 * reads it back lazily on its first use in onViewCreated. The layout is inflated and bound in
 * getLayoutViewID, which has to run before onViewCreated for the binding to be non-null.
 */
package com.obtetro.coloringbynumber.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.FragmentDialogHobbyCollectionTips2Binding
import com.obtetro.coloringbynumber.base.BaseDialogFragment

class HobbyCollectionTips2DialogFragment : BaseDialogFragment() {
    private val badgeUrl by lazy {
        // Falls back to an empty string when the arguments or the stored URL are null.
        arguments?.getString("KEY_INTENT_IMG_URL") ?: ""
    }

    override fun heightParams(): Float {
        return ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
    }

    override fun widthParams(): Float {
        return 0.8333f
    }

    /**
     * Set in getLayoutViewID and null until then, which is why the calls below are safe calls.
     */
    private var mBinding: FragmentDialogHobbyCollectionTips2Binding? = null
    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        val view: View = inflater.inflate(R.layout.fragment_dialog_hobby_collection_tips_2, container, false)
        mBinding = FragmentDialogHobbyCollectionTips2Binding.bind(view)
        return view
    }

    override fun backgroundDrawableResource(): Int {
        return R.drawable.bg_white_16
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.ivBadge?.let {
            Glide.with(requireContext()).load(badgeUrl).into(it)
        }
        mBinding?.tvGotIt?.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun getInstance(imgUrl: String?): HobbyCollectionTips2DialogFragment {
            val instance = HobbyCollectionTips2DialogFragment()
            val args = Bundle()
            args.putString("KEY_INTENT_IMG_URL", imgUrl)
            instance.arguments = args
            return instance
        }
    }
}
