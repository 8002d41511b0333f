/*
 * Takes a chosen path and runs SaveTemplatePathTask for it on the IO dispatcher.
 */
package com.obtetro.coloringbynumber.dialog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*在IO线程执行保存任务*/
internal class TemplateDialogOnClickCallback(private val mDialog : TemplateDialog): (String) -> Unit{
    override fun invoke(mPath: String) {
        mDialog.apply {
            // Launching in the dialog's lifecycleScope cancels the save when that lifecycle is
            // destroyed.
            mDialog.lifecycleScope.launch(Dispatchers.IO, block = { SaveTemplatePathTask(mPath, mDialog)() })
        }
    }
}
