package com.base.module.tools.model_base.tools

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs the block after the delay, on the dispatcher, in the scope of the view's lifecycle owner
 * (cancelled when it is destroyed); a view not yet in a window runs it in a scope of its own.
 */
fun delayOnLifecycle(
    view: View,
    delayMillis: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val scope = view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
    return scope.launch(dispatcher) {
        delay(delayMillis)
        block()
    }
}
