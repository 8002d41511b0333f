/*
 * For each emitted template, refreshes the fragment's banner adapter and its collect home
 * fragment, skipping either one while it is null.
 */
package com.obtetro.coloringbynumber.fragment.library

import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import kotlinx.coroutines.flow.FlowCollector

internal class ReceivingInformationCollector(
    private val paintLibraryFragment: PaintLibraryFragment,
) : FlowCollector<BeanTemplateInfoDBM> {
    override suspend fun emit(value: BeanTemplateInfoDBM) {
        paintLibraryFragment.mLibBannerAdapter?.refreshTemplate(value)
        paintLibraryFragment.mCollectHomeFragment?.refreshData()
    }
}
