/*
 * Starts the image share task for a path in an IO coroutine on the dialog's lifecycle scope, so
 * the file check runs off the main thread.
 */
package com.obtetro.coloringbynumber.dialog

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SharePathHandler(
    private val dialog: TemplateDialog
) : Function1<String, Unit> {
    override fun invoke(path: String) {
        dialog.lifecycleScope.launch(Dispatchers.IO) {
            ShareImageTask(path, dialog).invoke()
        }
    }
}
