/*
 * Immutable pairing of one explore theme id with its list of resource ids.
 */
package com.obtetro.coloringbynumber.bean

data class ExploreItem(
    val exploreThemesId: String,
    val exploreThemesResourceIdList: List<String>
)
