/*
 * When invoked with a path, it launches saveFileRoutine on the IO dispatcher in the activity's
 * lifecycle scope.
 */
package com.obtetro.coloringbynumber.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SaveFileCallback(private val activity: ColoringActivity) : (String) -> Unit {
    override fun invoke(path: String) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.saveFileRoutine(path)
        }
    }
}
