/*
 * Shows the fragment's loading animation while the paging refresh is loading and hides it
 * otherwise; append and prepend states are not consulted.
 */
package com.obtetro.coloringbynumber.fragment.library

import android.view.View

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal class LoadStateListener(private val fragment: PaintLibraryItemFragment) : (CombinedLoadStates) -> Unit {
    override fun invoke(it: CombinedLoadStates) {
        val lottie = fragment.mBinding?.lottieLoading
        when (it.refresh) {
            // 未在加载状态
            is LoadState.NotLoading -> {
                lottie?.visibility = View.GONE
            }
            // 正在加载状态
            is LoadState.Loading -> {
                lottie?.visibility = View.VISIBLE
            }
            // 加载异常状态
            is LoadState.Error -> {
                lottie?.visibility = View.GONE
            }
        }
    }
}
