package com.base.module.tools.model_base.sharepf

/**
 * Exposes three settings as properties delegated to SharePFDelegate's boolean and string helpers,
 * with sharePreferencesFileNames naming their backing file.
 */
object SPFBase : SharePFDelegate() {

    override fun sharePreferencesFileNames(): String {
        return "spf_paint_base"
    }

    /**
     * 绘本是否支持动画控制
     */
    var paintAnimControl: Boolean by boolean(true)

    /**
     * 黑线 AB 测试配置
     */
    var abTestBlackLine: String? by string(null)

    /**
     *  是否验证防沉迷
     */
    var checkAntiAddiction: Boolean by boolean(false)

}
