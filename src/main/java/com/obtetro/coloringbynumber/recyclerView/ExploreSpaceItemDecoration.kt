/*
 * Adds horizontal padding only to the outer columns of a grid whose first adapter item stands
 * apart from the columns. Each call shifts the position back by one so that item 1 starts column
 * 0, then logs the computed offsets.
 */
package com.obtetro.coloringbynumber.recyclerView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.module.tools.model_base.tools.LogInfoUtils

class ExploreSpaceItemDecoration(
    private val spanCount:Int,//列数
    private val leftSpace:Float
                                 ):RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // 第0项不参与分列，其余项按列给最左列和最右列加边距
        if (position > 0) {
            // With spanCount 3, positions 1, 4 and 7 fall in column 0 and 3 and 6 in column 2, and
            // leftSpace is cut toward zero by toInt(); with spanCount 1 every item matches here,
            // so only left is set.
            if ((position - 1) % spanCount == 0) {
                outRect.left = leftSpace.toInt()
            } else if ((position - 1) % spanCount == spanCount - 1) {
                outRect.right = leftSpace.toInt()
            }
        }
        LogInfoUtils.d(
            "tag_explore",
            "Explore" + " leftSpace = " + leftSpace + "  position = " + position + " outRect = " + outRect+ "  column = " + (position - 1) % spanCount
        )
    }
}
