/*
 * Failure callback for a video save: it shows a short toast with the save-failed string, using the
 * dialog's requireContext for the context.
 */
package com.obtetro.coloringbynumber.dialog

import android.widget.Toast

import com.calvofen.by.number.paint.ly.pixel.art.R

class ShowSaveFailedToastCallback(private val dialog: TemplateDialog) : Function0<Unit> {
    override fun invoke() {
        Toast.makeText(
            dialog.requireContext(),
            dialog.getString(R.string.save_failed),
            Toast.LENGTH_SHORT
        ).show()
    }
}
