/*
 * Text view that reads an optional fontWeightValue XML attribute and assigns it to the inherited
 * fontWeight.
 */
package com.obtetro.coloringbynumber.view

import android.content.Context
import android.util.AttributeSet

import com.calvofen.by.number.paint.ly.pixel.art.R

open class FontWeightValueTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FontWeightTextView(context, attrs) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FontWeightValueTextView)
        // fontWeight is only set when the attribute is present, so without it the value from the
        // parent class stays.
        if (array.hasValue(R.styleable.FontWeightValueTextView_fontWeightValue)) {
            fontWeight = array.getInt(R.styleable.FontWeightValueTextView_fontWeightValue, 400)
        }
        array.recycle()

    }
}
