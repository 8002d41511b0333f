/*
 * Holds two SharePFDelegate-backed settings under the name "color_info": the partial-coloring
 * animation switch, default true, and the highlight for selectable blocks, default
 * BgConstant.SHADER_GRAY.
 */
package com.tools.color.layout.info.correlation

import com.base.module.tools.model_base.sharepf.SharePFDelegate
import com.tools.color.layout.info.bg.BgConstant

object SPFColor : SharePFDelegate() {

    override fun sharePreferencesFileNames(): String {
        return "color_info"
    }

    /**
     * 是否开启局部上色动画，默认开启（true）。
     */
    var paintAnimationControl by boolean_(true)

    /**
     * 高亮显示的可选区域色块
     */
    var highlightSelectBlock by string(BgConstant.SHADER_GRAY)
}
