/*
 * Shows the short saved toast; SaveTemplateVideoTask calls it on the main thread when the video
 * file already exists.
 */
package com.obtetro.coloringbynumber.dialog

import android.widget.Toast

import com.calvofen.by.number.paint.ly.pixel.art.R

class ShowSavedToastTask(
    private val dialog: TemplateDialog
) {
    suspend operator fun invoke() {
        Toast.makeText(dialog.requireContext(), dialog.getString(R.string.saved), Toast.LENGTH_SHORT)
            .show()
    }
}
