/*
 * Wraps a function as a LiveData Observer whose equality and hash come from the wrapped function,
 * so two wrappers around the same function compare equal.
 */
package com.obtetro.coloringbynumber.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TemplateActivitySamObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Forwards every value, including null, to the function.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }
}
