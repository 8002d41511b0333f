/*
 * Stamps the template's changeUpdateTag with the current time, changing the passed object itself,
 * and emits it on the app-wide refreshTemplateFlow.
 */
package com.obtetro.coloringbynumber.fragment.library

import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM

internal suspend fun PaintLibraryItemFragment.emitTemplateRefresh(templateBean: BeanTemplateInfoDBM) {
    App.mInstance.refreshTemplateFlow
        .emit(templateBean.apply {
            this.changeUpdateTag = System.currentTimeMillis()
        })
}
