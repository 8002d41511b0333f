/*
 * Callbacks for reordering V25BeanCategoryDBM items by touch: moving between positions, committing
 * the new sort list, clicking an item, and closing.
 */
package com.obtetro.coloringbynumber.appInterface

import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM

interface IItemTouchEventListener {

    fun closeDialog()

    fun movePosition(fromPosition: Int, toPosition: Int)

    fun changeSort(mList: MutableList<V25BeanCategoryDBM>)

    fun clickPosition(position: Int)

}
