/*
 * Tracks swipe coloring of one path. pointAllList holds the points not yet painted, so painted =
 * allPointSize minus list size. isDrewFinish turns that into a progress ratio and compares it with
 * the threshold picked by setJudgeProgress.
 */
package com.obtetro.coloringbynumber.base

import android.graphics.Point
import java.util.LinkedList

data class SwipePathBean(
    var dbId: Int = -1,
    var pathId: Int = -1,
    val pointAllList: LinkedList<Point> = LinkedList(),
    var allPointSize: Int = 0,
    var swipeProgress: Float = 0f,
    var drewPointSize: Int = 0
) {


    /**
     * Stays 0.05 until setJudgeProgress is called.
     */
    private var judgeProgress: Float = 0.05f


    fun setJudgeProgress(allPointSize: Int) {
        // Larger paths need more coverage: 5000 points gives 0.91, 600 gives 0.7, and 100 or fewer
        // gives 0.9.
        judgeProgress = when {
            allPointSize > 40000 -> 0.97f
            allPointSize > 20000 -> 0.96f
            allPointSize > 10000 -> 0.95f
            allPointSize > 8000 -> 0.94f
            allPointSize > 8000 -> 0.93f
            allPointSize > 6000 -> 0.92f
            allPointSize > 4000 -> 0.91f
            allPointSize > 2000 -> 0.90f
            allPointSize > 1000 -> 0.85f
            allPointSize > 500 -> 0.7f
            allPointSize > 300 -> 0.65f
            allPointSize > 100 -> 0.6f
            else -> 0.9f
        }
    }

    fun unPaintedPoint(): Int {
        return allPointSize - drewPointSize
    }

    fun isDrewFinish(): Boolean {
        drewPointSize = allPointSize - pointAllList.size
        // With 1000 points and 100 left, progress is 900/1000 = 0.9, which passes a 0.7 threshold.
        // With allPointSize 0 the ratio is NaN and the check is false.
        swipeProgress = (drewPointSize * 1.0f) / allPointSize
        if (swipeProgress >= judgeProgress) {
            return true
        }
        return false
    }
}
