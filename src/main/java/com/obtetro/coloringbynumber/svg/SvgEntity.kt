/*
 * Holds the parsed content of one coloring picture: block, line and decoration path wrappers, its
 * palette as SvgColorInfo entries, its size and offset, and flags for applying a texture to every
 * color. Block wrappers take their list index as dbMarkId when they are added. release empties
 * every collection. checkMaxFiveNumberBlock flags the five blocks with the largest text areas.
 */
package com.obtetro.coloringbynumber.svg

import android.graphics.PorterDuff
import kotlin.math.min

class SvgEntity : Cloneable {
    val svgBlockPathWrapperList: MutableList<SvgPathWrapper> = ArrayList()

    val svgLinePathWrapperList: MutableList<SvgPathWrapper> = ArrayList()

    val svgDecorationPathWrapperList: MutableList<SvgPathWrapper> = ArrayList()

    var startX: Int = 0
    var startY: Int = 0

    var opacity: Float = 0.toFloat()

    var width: Int = 0
    var height: Int = 0

    var isWirelessFrame: Boolean = false

    /**
     * 是否应用全局颜色
     */
    var isApplyToAll: Boolean = false

    /**
     * 如果应用全局颜色，存储对应的材质
     */
    var applyToAllMaterial: String? = null

    var applyToAllMode: PorterDuff.Mode = PorterDuff.Mode.SCREEN

    /**
     * 是否显示纹理
     */
    var isTexture = false

    val svgColorInfoList: MutableList<SvgColorInfo> = ArrayList()

    val svgWrapperCountMap: MutableMap<Int, Int> = LinkedHashMap()

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so the copy shares the same list and map instances
        // with the original.
        return super.clone()
    }

    fun setSvgBlockPathWrapperList(svgBlockPathWrapperList: List<SvgPathWrapper>) {
        // Ids count from 0 within each call's list, not from the current size of
        // svgBlockPathWrapperList.
        for (i in svgBlockPathWrapperList.indices) {
            svgBlockPathWrapperList[i].dbMarkId = i
        }
        this.svgBlockPathWrapperList.addAll(svgBlockPathWrapperList)
    }

    fun setSvgLinePathWrapperList(svgLinePathWrapperList: List<SvgPathWrapper>?) {
        // The !! makes a null argument throw NullPointerException; the same holds for the
        // decoration setter.
        this.svgLinePathWrapperList.addAll(svgLinePathWrapperList!!)
    }

    fun setSvgDecorationPathWrapperList(svgDecorationPathWrapperList: List<SvgPathWrapper>?) {
        this.svgDecorationPathWrapperList.addAll(svgDecorationPathWrapperList!!)
    }

    private fun clearList(vararg lists: MutableList<*>) {
        for (list in lists) {
            list.clear()
        }
    }

    fun release() {
        clearList(svgBlockPathWrapperList, svgLinePathWrapperList, svgDecorationPathWrapperList, svgColorInfoList)
        svgWrapperCountMap.clear()
    }

    /**
     * 文字区域最大的 5 个色块标记为最大数字块
     */
    fun checkMaxFiveNumberBlock() {
        // With five or fewer blocks nothing is marked; the ranking uses the shorter side of
        // textRectF, so a 40x10 rect scores 10 and ranks below a 20x20 one.
        if (svgBlockPathWrapperList.size > 5) {
            val maxList = svgBlockPathWrapperList
                .sortedByDescending { min(it.textRectF.width(), it.textRectF.height()) }
                .subList(0, 5)

            for (wrapper in maxList) {
                wrapper.isMaxNumberRect = true
            }
        }
    }
}
