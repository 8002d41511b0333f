package com.obtetro.coloringbynumber.like

import android.view.View

/**
 * Implemented by adapters that report a long-pressed item's position and view back to their owner.
 */
interface IAdapterLike {

    /**
     * 长按view的时候，传入长按的位置和对应的view
     *
     * @param position 长按的位置
     * @param fl 长按的view
     */
    fun setLongClickPosition(position: Int, fl: View?)

}
