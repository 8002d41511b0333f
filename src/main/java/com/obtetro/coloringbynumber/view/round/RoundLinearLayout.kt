package com.obtetro.coloringbynumber.view.round

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * LinearLayout with rounded corners (RoundOutlineProvider).
 */
class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        RoundOutlineProvider.apply(this)
    }
}
