/*
 * Views at an index below position become VISIBLE and the rest INVISIBLE, so a position of zero or
 * less hides all.
 */
package com.obtetro.coloringbynumber.activity

import android.view.View

internal fun showPreviewsD(previews: List<View>, position: Int) {
    previews.forEachIndexed { idx, view ->
        if (position > idx) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
    }
}
