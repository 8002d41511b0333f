/*
 * String keys for link targets; CURATED_ALBUM's value is "selected".
 */
package com.obtetro.coloringbynumber.bean

const val CHRISTMAS_BANNER = "christmas_banner"

const val COLLECTION = "collection"

const val SUBSCRIBE = "subscribe"

const val CURATED_ALBUM = "selected"
