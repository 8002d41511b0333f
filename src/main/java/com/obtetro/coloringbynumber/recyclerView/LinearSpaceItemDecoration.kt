package com.obtetro.coloringbynumber.recyclerView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of a linear list: itemSpace before each item but the first, edgeSpace before the first and
 * after the last; along the list's orientation (RecyclerView.VERTICAL or HORIZONTAL).
 */
class LinearSpaceItemDecoration(
    private val orientation: Int,
    private val itemSpace: Int,
    private val edgeSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val before = if (position == 0) edgeSpace else itemSpace
        val after = if (position == state.itemCount - 1) edgeSpace else 0
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, before, 0, after)
        } else {
            outRect.set(before, 0, after, 0)
        }
    }
}
