/*
 * Shows a short toast holding this activity's saved string resource.
 */
package com.obtetro.coloringbynumber.activity

import android.widget.Toast
import com.calvofen.by.number.paint.ly.pixel.art.R

internal fun ColoringActivity.showSavedToast() {
    Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show()
}
