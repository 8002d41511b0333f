/*
 * Abstract base View that holds a layout matrix info and a content info, and lets subclasses react
 * each time a new pair is supplied.
 */
package com.tools.color.layout.info.base

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class BaseColoring @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    protected var mMatrixInfo: LayoutMatrixInfo = LayoutMatrixInfo()
    protected var mContentInfo: LayoutContentInfo = LayoutContentInfo()

    /**
     * Both fields are replaced before childColoringInfo runs, so subclasses see the new pair
     * there.
     */
    fun coloringInfo(matrixInfo: LayoutMatrixInfo, contentInfo: LayoutContentInfo) {
        mMatrixInfo = matrixInfo
        mContentInfo = contentInfo
        childColoringInfo()
    }

    abstract fun childColoringInfo()

    abstract fun destroy()
}
