/*
 * Visibility helpers: setVisible hides with GONE (no layout space), setVisibleIN with INVISIBLE
 * (space kept).
 */
package com.obtetro.coloringbynumber.tools

import android.view.View

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setVisibleIN(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
