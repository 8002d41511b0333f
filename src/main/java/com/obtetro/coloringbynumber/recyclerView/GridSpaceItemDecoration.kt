/*
 * Computes per-item spacing for a GridLayoutManager list by giving each side of an inner gap half
 * of rowSpace or columnSpace, so two neighbours together make up the full gap. Row and column come
 * straight from the adapter position, which assumes every item takes one span. The outer columns
 * get leftRightSpace on their outside edge, the first row gets firstTopSpace above it, and any
 * other layout manager makes the call throw.
 */
package com.obtetro.coloringbynumber.recyclerView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(
    private val spanCount:Int,//列数
    private val rowSpace:Int, //同一行内item之间的左右间距
    private val columnSpace:Int,//上下两行之间的间距
    private val leftRightSpace:Int,//左右边距
    private val firstTopSpace:Int//第一行的上边距
) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.layoutManager is GridLayoutManager) {
            val position = parent.getChildAdapterPosition(view)
            // Example: with spanCount 3, position 7 gives row 2 and column 1, so it takes the
            // middle branch with rowSpace / 2 on both sides and columnSpace / 2 above and below.
            val row = position / spanCount
            val column = position % spanCount
            //第一列
            if (column == 0) {
                outRect.left = leftRightSpace
                outRect.right = rowSpace / 2
                 outRect.top = if (row == 0) firstTopSpace else columnSpace / 2
                outRect.bottom = columnSpace / 2
            } else if (column == spanCount - 1) {  //最后一列
                outRect.left = rowSpace / 2
                outRect.right = leftRightSpace
                outRect.top = if (row == 0) firstTopSpace else columnSpace / 2
                outRect.bottom = columnSpace / 2
            } else {
                outRect.left = rowSpace / 2
                outRect.right = rowSpace / 2
                outRect.top = if (row == 0) firstTopSpace else columnSpace / 2
                outRect.bottom = columnSpace / 2
            }

        }else{
            throw IllegalArgumentException("layoutManager is not GridLayoutManager")
        }
    }
}
