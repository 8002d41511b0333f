/*
 * Callbacks for color-selection animations on BeanPaintColor items: position changes, long
 * presses, selection and unselection progress, removal, and moving the animation view. Some
 * parameters are nullable.
 */
package com.obtetro.coloringbynumber.appInterface

import com.obtetro.coloringbynumber.bean.BeanPaintColor

interface IAnimatorListener {

    fun changePosition(curPosition: BeanPaintColor?)

    fun onLongPress(colorInfo: BeanPaintColor?)

    fun paintColorViewAnimateProgress(progress: Float)

    fun animatorStart(index: Int)

    fun animatorProgress(progress: Float, mBeanColor: BeanPaintColor)

    fun unSelectedProgress(progress: Float, mBeanColor: BeanPaintColor)

    fun removeItemAndFinishAnim(curPosition: BeanPaintColor)

    fun moveAnimView(mBeanColor: BeanPaintColor?)

}
