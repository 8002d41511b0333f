/*
 * Collects a flow of BeanTemplateInfoDBM items and passes each one to the fragment's refreshData.
 */
package com.obtetro.coloringbynumber.fragment.library

import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 接收信息收集器
 *
 */
class ReceivingInformationItemCollector(private val fragment: PaintLibraryItemFragment) :
    FlowCollector<BeanTemplateInfoDBM> {
    override suspend fun emit(value: BeanTemplateInfoDBM) {
        // Switching to Main keeps refreshData on the UI thread, whatever dispatcher the flow emits
        // on.
        withContext(Dispatchers.Main) {
            fragment.refreshData(value)
        }
    }

}
