/*
 * Success callback for a video save: it reports the save first and then shows a short toast with
 * the saved string.
 */
package com.obtetro.coloringbynumber.dialog

import android.widget.Toast

import com.calvofen.by.number.paint.ly.pixel.art.R

class ShowSavedToastCallback(private val dialog: TemplateDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.eventReportTaskSaveOrShareSuccess("save")
        Toast.makeText(dialog.requireContext(), dialog.getString(R.string.saved), Toast.LENGTH_SHORT)
            .show()
    }
}
