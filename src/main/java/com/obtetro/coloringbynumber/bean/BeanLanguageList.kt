package com.obtetro.coloringbynumber.bean

/**
 * @Description: 多语言列表
 */
data class BeanLanguageList(val language: List<BeanLanguageDBM>? = null)
