package com.obtetro.coloringbynumber.view.round

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout with rounded corners (RoundOutlineProvider).
 */
class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        RoundOutlineProvider.apply(this)
    }
}
