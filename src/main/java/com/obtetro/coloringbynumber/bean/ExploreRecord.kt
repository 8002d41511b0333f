/*
 * Mutable explore snapshot holding an update time and optional album, theme-to-list and event
 * maps, all defaulting to zero or null.
 */
package com.obtetro.coloringbynumber.bean

data class ExploreRecord(
    var exploreCollectionUpdateTime: Long = 0L,
    var exploreAlbumInfo: ExploreItem? = null,
    var exploreThemesInfo: Map<String,List<String>>? = null,
    var exploreEventsInfo: Map<String,String>? = null
)
