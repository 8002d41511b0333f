/*
 * A function object that returns the fragment it was built with on every call.
 */
package com.obtetro.coloringbynumber.fragment.library

import androidx.fragment.app.Fragment

internal class FragmentViewModelProducer(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
