package com.obtetro.coloringbynumber.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obtetro.coloringbynumber.view.round.RoundOutlineProvider

/**
 * FrameLayout clipped to a circle-ended (rounded) outline.
 */
class CircularFragmentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        RoundOutlineProvider.apply(this)
    }
}
