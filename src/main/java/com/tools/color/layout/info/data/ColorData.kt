package com.tools.color.layout.info.data

import com.tools.color.layout.info.base.dp

/**
 * Data class, so equals and copy cover every field; paintType is meant to hold one of the
 * PAINT_TYPE constants below, and padding defaults to 18dp.
 */
data class ColorData(
    // 裁切路径
    val cutPath: String,
    val linePath: String,
    val lineTilePath: String,
    val finishPath: String,
    // 颜色信息：描述
    val mColorList: MutableList<ColorInformation>,
    // 绘制状态
    var paintType: Int,

    var progressPath: String? = null,

    // 绘制时的偏移
    var yOffset: Int = 0,
    var padding: Float = 18F.dp,
    var addRound: Boolean = false,
    var devicePad: Boolean = false
) {
    /**
     * Values 1, 2 and 3 are distinct and compared as plain Ints, so no enum check stops other
     * numbers.
     */
    companion object {
        // 正常绘制
        const val PAINT_TYPE_COLORING = 1

        // 无动画绘制
        const val PAINT_TYPE_UN_ANIM = 2

        // 完成时的动画
        const val PAINT_TYPE_FINISH_ANIM = 3
    }
}
