package com.tools.color.layout.info.data

import android.graphics.RectF

/**
 * The two rects are vals but RectF is mutable, so their contents can still change after
 * construction; data-class equality compares them by value.
 */
data class ColorBlock(
    /**
     * color block id
     * 分色块 ID
     */
    val colorBlockId: Int,

    /**
     * 矩形外切色块位置
     */
    val rectCircumscribed: RectF,

    /**
     * 矩形内容切色块位置
     */
    val rectInscribed: RectF,

    /**
     * 分色块 灰度值
     */
    var cutColor: Int? = null,

    /**
     * 是否上色中
     */
    var isColoring: Boolean = false,

    /**
     * 当前色块上到第几位数
     */
    var needColor: Int? = null,

    /**
     * 是否强制显示数字 123 等
     * false - 正常模式
     * true - 显示数字模式
     */
    var showMaxNumber: Boolean = false
)
