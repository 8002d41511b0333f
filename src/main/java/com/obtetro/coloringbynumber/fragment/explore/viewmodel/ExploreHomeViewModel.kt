/*
 * Declares an explore home view model with no state or behavior.
 */
package com.obtetro.coloringbynumber.fragment.explore.viewmodel

import androidx.lifecycle.ViewModel

class ExploreHomeViewModel : ViewModel()
