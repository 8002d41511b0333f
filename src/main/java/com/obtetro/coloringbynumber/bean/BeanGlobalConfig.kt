package com.obtetro.coloringbynumber.bean

/**
 * @Description: 全局资源配置类
 */
data class BeanGlobalConfig(val showPaintingButton: Boolean,
                            val comment: CommentBean? = null)
