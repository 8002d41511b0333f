/*
 * Adds outer-edge padding to a staggered grid whose item 0 sits outside the column scheme. The
 * position is shifted back by one so item 1 starts column 0; that column gets leftRightSpace on
 * the left and the last column gets it on the right. Only a StaggeredGridLayoutManager is
 * accepted, and any other layout manager throws.
 */
package com.obtetro.coloringbynumber.recyclerView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.obtetro.coloringbynumber.tools.dpInt

class HobbySpaceItemDecoration (
    private val spanCount: Int = 2,//列数
    private val leftRightSpace: Int = 10f.dpInt, //左右边距
): RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.layoutManager is StaggeredGridLayoutManager) {
            val position = parent.getChildAdapterPosition(view)
            val row = (position -1) / spanCount
            // Column follows adapter order: with spanCount 2, position 3 gives column 0 and
            // position 4 gives column 1.
            val column = (position -1) % spanCount

            // Item 0 returns with no offsets set.
            if (position == 0) return

            //第一列
            if (column == 0) {
                outRect.left = leftRightSpace
            } else if (column == spanCount - 1) {
                outRect.right = leftRightSpace
            }
        } else {
            throw IllegalArgumentException("layoutManager is not StaggeredGridLayoutManager")
        }
    }
}
