/*
 * Holds one palette color's value and number, the blocks it covers, and mutable counters for
 * blocks counted and painted, plus a finished flag.
 */
package com.tools.color.layout.info.data

data class ColorInformation(
    // 当前的颜色信息
    val curColorInfo: Int,
    // 数字
    val colorIndex: Int,
    // 对应的区域，包含位置等信息
    val colorBlockList: MutableList<ColorBlock>,
    // 用来数当前数字对应的块数
    var blockCount: Int = 0,
    // 被涂色的块
    var numberPainted: Int = 0,

    // 勾线图着色，辅助判断的颜色
    var secondaryColor: Int? = null,
    var secondaryColorHexadecimal: String? = null,

    /**
     * 已经完成这一个颜色
     */
    var finishPainted: Boolean = false
)
