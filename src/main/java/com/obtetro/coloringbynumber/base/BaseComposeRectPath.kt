/*
 * Pairs a rect with an optional path; isRect defaults to true.
 */
package com.obtetro.coloringbynumber.base

import android.graphics.Path
import android.graphics.Rect

data class BaseComposeRectPath(val rect: Rect, var path: Path? = null, var isRect: Boolean = true) {




}
