package com.obtetro.coloringbynumber.bean.v25

import com.obtetro.coloringbynumber.bean.BeanResourceContentsDBM

/**
 * 模板资源：v25 资源（或旧版资源）的统一读取
 */
class BeanResourceManager(
    private val v25Resource: V25BeanResourceContentsDBM?,
    val v25Data: Boolean = false,
    private val v20Resource: BeanResourceContentsDBM? = null
) {

    // 以 t 或 c 开头的编号为纹理模板
    @get:JvmName("isTextureTemplate")
    val isTexture: Boolean
        get() = itemCode().startsWith("t") || itemCode().startsWith("c")

    fun isTexture(): Boolean = isTexture

    fun v25BeanResourceContents(): V25BeanResourceContentsDBM? = v25Resource

    fun v20BeanResourceContents(): BeanResourceContentsDBM? = v20Resource

    fun businessPackageId(): String? = v25Resource?.businessPackageId

    fun itemCode(): String = v25Resource?.contentSnapshot?.code ?: v20Resource?.contentSnapshot?.code ?: ""

    fun itemResourceId(): String? = v25Resource?.id ?: v20Resource?.id

    fun itemAnimation(): String? = v25Resource?.contentSnapshot?.animation ?: v20Resource?.contentSnapshot?.animation

    fun downloadResource(): String? = v25Resource?.contentSnapshot?.resource ?: v20Resource?.contentSnapshot?.resource
}
