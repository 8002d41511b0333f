/*
 * Shows a dialog that cannot be cancelled while a rewarded ad loads, with a pen image that slides
 * along a progress bar. onViewCreated watches the view model's pairs of progress value and loaded
 * flag, then starts the ad request. Each pair updates the bar and the pen's left margin. When the
 * flag is true, the listener gets success and the dialog closes. If progress reaches 199 without a
 * load, a toast shows, the listener gets failure and the dialog closes. The position string is
 * passed back in both cases.
 */
package com.obtetro.coloringbynumber.adv

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.FragmentDialogAdvLoadingBinding
import com.obtetro.coloringbynumber.adv.vm.AdvLoadingViewModel
import com.obtetro.coloringbynumber.base.BaseDialogFragment
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.getDp

class AdvLoadingDialogFragment: BaseDialogFragment(){
    companion object{
        const val REWARD_HAS_STATUS = 1
        private const val KEY_TOAST = "KEY_TOAST"
        private const val KEY_POSITION = "KEY_POSITION"
        /**
         * Progress value at which an ad that has not loaded counts as failed. It is compared with
         * the first element of each pair.
         */
        private const val FINISH_PROGRESS = 199L

        /**
         * Both arguments may be null. Null values are stored as they are and replaced by defaults
         * in the lazy fields below.
         */
        fun getInstance(toast: String? = null, scenes: String? = null): AdvLoadingDialogFragment {
            val dialog = AdvLoadingDialogFragment()
            dialog.arguments = Bundle().apply {
                putString(KEY_TOAST, toast)
                putString(KEY_POSITION, scenes)
            }
            return dialog
        }
    }

    private val mAdvLoadingViewModel: AdvLoadingViewModel by viewModels()
    private var onAdvLoadingListener: ((success: Boolean, reward: Boolean, position: String) -> Unit)? = null
    private var progressMargin = 0f


    /**
     * Lazy, so arguments and context are read only on first use. The text falls back to a string
     * resource when no toast was passed.
     */
    private val toast: String by lazy {
        arguments?.getString(KEY_TOAST)?:requireContext().getString(R.string.loading_failed_please_try_again_later)
    }

    /**
     * Defaults to "pic" and is sent back as the listener's third argument.
     */
    private val position: String by lazy {
        arguments?.getString(KEY_POSITION)?:"pic"
    }

    private var mBinding:FragmentDialogAdvLoadingBinding? = null


    override fun getLayoutViewID(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_dialog_adv_loading, container, false).also { mBinding = FragmentDialogAdvLoadingBinding.bind(it) }
    }

    /**
     * Same width factor as the one used in progressMargin, so the pen's travel matches the dialog
     * width.
     */
    override fun widthParams(): Float {
        return 0.6739f
    }

    override fun heightParams(): Float {
        return ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
    }

    override fun backgroundDrawableResource() = R.drawable.bg_adv_loading_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TDEventUtils.logRewardLocationEvent("countdown")

        // Horizontal distance the pen moves for each progress step
        progressMargin = (TemplateConfig.dw * 0.6739f - 52f.getDp()) / 200

        isCancelable = false
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
        }
        mAdvLoadingViewModel.mRewardAdvLoadingObserver.observe(this, Observer {
            Logger.d(TAG, it.toString())
            val pg = it.first
            val isLoaded = it.second

            // Progress is pg plus one, so a pg of 0 shows as 1.
            mBinding?.pg?.progress = (1 + pg).toInt()

            mBinding?.ivPen?.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                // Margin is progress times step. For example, progress 100 with a step of 2.5px
                // places the pen 250px from the left.
                lp.setMargins((((mBinding?.pg?.progress?:0) * progressMargin)).toInt(),0, 0, 0)
                layoutParams = lp
            }

            if (isLoaded) {
                onAdvLoadingListener?.invoke(true, true, position)
                dismiss()
            } else {
                // Failure happens only when pg equals 199 exactly. Lower values only move the bar.
                if (pg == FINISH_PROGRESS) {
                    TDEventUtils.logAdErrorEvent("countdown",
                        516,
                        "reward"
                    )
                    Toast.makeText(requireContext(), toast, Toast.LENGTH_SHORT).show()
                    // Reports failure but still passes true as the reward flag.
                    onAdvLoadingListener?.invoke(false, true, position)
                    dismiss()
                }
            }
        })

        // The request starts only after the observer above is registered.
        mAdvLoadingViewModel.requestLoadingRewardAdv()
    }

    /**
     * Passing null, the default, removes the listener, so outcomes are then ignored.
     */
    fun setOnAdvLoadingListener(loading: ((success: Boolean, reward: Boolean, position: String) -> Unit)? = null) {
        this.onAdvLoadingListener = loading
    }
}
