/*
 * Immutable record tying a category id to its package id and coloring resource id lists.
 */
package com.obtetro.coloringbynumber.bean

data class FilterRewardTemplateBean(
    val categoryId: String,
    val packageIdList: List<String>,
    val coloringResList: List<String>
)
