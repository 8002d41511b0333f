package com.obtetro.coloringbynumber.hobby

import com.obtetro.coloringbynumber.tools.TDEventUtils

/**
 * Logs the "collect_details" show event; falls back to the category name and the "main" location.
 */
internal fun showCollectViewTD(
    defaultText: String?,
    activity: HobbyCollectionActivity,
): Unit {
    // Only a null defaultText falls back to the category name, and a null location falls back to
    // "main".
    val primaryText = defaultText ?: activity.mCategoryName
    val location = activity.mLocation ?: "main"
    TDEventUtils.logShowEvent(
        "collect_details",
        "name", primaryText,
        "location", location,
    )
}
