package com.obtetro.coloringbynumber.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditBinding
import com.obtetro.coloringbynumber.tools.dpInt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ColoringActivity : AbsAdvRelatedActivity(), View.OnClickListener {

    private var mBinding: ActivityEditBinding? = null
    private var loading = false

    /**
     * Hides every dot, then shows only the one at index; a null list does nothing.
     */
    private fun updatePreviewLoadingDots(
        views: MutableList<View>?,
        index: Ref.IntRef
    ) {
        try {
            views?.let {
                for (i in it.indices) {
                    it[i].visibility = View.INVISIBLE
                }
                // Index 3 is one past the last dot, so this throws and the catch leaves every dot
                // hidden, giving a blank frame in the cycle.
                it[index.element].visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // An index past the last dot leaves all dots hidden
        }
    }

    private suspend fun previewLoadingStyleAbTestD() {
        withContext(Dispatchers.Main) {
            mBinding?.editIncludePreviewLayout?.apply {
                previewLoadingOne.visibility = View.VISIBLE
                previewLoadingTwo.visibility = View.VISIBLE
                previewLoadingThree.visibility = View.VISIBLE
                previewLoading.visibility = View.VISIBLE
                previewLoadingContent.visibility = View.VISIBLE
                // Layout params must be reassigned for the new top margin to take effect.
                previewLoadingContent.let {
                    val lp = it.layoutParams as ConstraintLayout.LayoutParams
                    lp.topMargin = 40f.dpInt
                    it.layoutParams = lp
                }
                previewLoading.text = getString(R.string.loading_tv)
            }
        }
        // Runs in its own coroutine so the caller returns while the dots keep animating; the loop
        // stops only once loading turns false.
        lifecycleScope.launch(Dispatchers.IO) {
            mBinding?.editIncludePreviewLayout?.apply {
                val list = mutableListOf<View>()
                list.add(previewLoadingOne)
                list.add(previewLoadingTwo)
                list.add(previewLoadingThree)
                val index = Ref.IntRef()
                index.element = 3
                // Cycles 3,0,1,2,3: starting at 3 means the first frame shows no dots, then one
                // dot at a time, 300 ms each, so a full cycle takes 1.2 s.
                while (loading) {
                    // View visibility may only change on the main thread, so each frame switches
                    // back to Main.
                    withContext(Dispatchers.Main) {
                        updatePreviewLoadingDots(list, index)
                    }
                    if (index.element == 3) {
                        index.element = 0
                    } else {
                        index.element++
                    }
                    delay(300L)
                }
            }
        }
    }

    private suspend fun previewLoadingStyleAbTestB() {
        withContext(Dispatchers.Main) {
            mBinding?.editIncludePreviewLayout?.apply {
                previewLoadingOne.visibility = View.VISIBLE
                previewLoadingTwo.visibility = View.VISIBLE
                previewLoadingThree.visibility = View.VISIBLE
                previewLoading.visibility = View.VISIBLE
                previewLoading.text = getString(R.string.loading_tv)
            }
        }
        // Unlike the D style, this loop runs in the caller's coroutine, so the function does not
        // return until loading becomes false.
        mBinding?.editIncludePreviewLayout?.apply {
            val list = mutableListOf<View>()
            list.add(previewLoadingOne)
            list.add(previewLoadingTwo)
            list.add(previewLoadingThree)
            val index = Ref.IntRef()
            index.element = 3
            while (loading) {
                withContext(Dispatchers.Main) {
                    updatePreviewLoadingDots(list, index)
                }
                if (index.element == 3) {
                    index.element = 0
                } else {
                    index.element++
                }
                delay(300L)
            }
        }
    }

}
