/*
 * Spaces items along a horizontal linear list: the first item gets firstItemOffset on its leading
 * edge, every other item gets itemOffset there, and the last item also gets lastItemOffset on its
 * trailing edge. For a reversed layout the left and right sides swap. A layout manager that is not
 * a LinearLayoutManager is treated as not reversed, and an adapter must be set, since its item
 * count is read with a non-null assertion.
 */
package com.obtetro.coloringbynumber.recyclerView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @param firstItemOffset startItem的distance
 * @param itemOffset
 * @param lastItemOffset lastItem的distance
 */
class LinearSpacingItemDecoration(
    private val firstItemOffset: Int,
    private val itemOffset:Int,
    private val lastItemOffset: Int=firstItemOffset):RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The default implementation zeroes outRect, so only the sides set below carry spacing.
        super.getItemOffsets(outRect, view, parent, state)
        val isReverseLayout: Boolean =
            if (parent.getLayoutManager() is LinearLayoutManager)
                (parent.getLayoutManager() as LinearLayoutManager).reverseLayout
            else false
        val itemPosition = parent.getChildAdapterPosition(view)

        if (isReverseLayout) {
            when (itemPosition) {
                0 -> outRect.right = firstItemOffset
                // A view without an adapter position is grouped with the last item. With a single
                // item, position 0 matches first, so that item gets only firstItemOffset and no
                // lastItemOffset.
                RecyclerView.NO_POSITION, parent.adapter!!.itemCount - 1 -> {
                    outRect.right = itemOffset
                    outRect.left = lastItemOffset
                }
                else -> outRect.right = itemOffset
            }
        } else {
            when (itemPosition) {
                0 -> outRect.left = firstItemOffset
                // Example: with 5 items, position 4 gets itemOffset on the left and lastItemOffset
                // on the right, while positions 1 to 3 get only itemOffset on the left.
                RecyclerView.NO_POSITION, parent.adapter!!.itemCount - 1 -> {
                    outRect.left = itemOffset
                    outRect.right = lastItemOffset
                } else -> outRect.left = itemOffset
            }
        }
    }
}
