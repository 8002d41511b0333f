/*
 * Resets a template's painting progress. It looks up the stored record by user and resource id,
 * deletes its finished image and progress files plus the SVG progress bitmap, clears the progress
 * and saves the record back. The record then gets a fresh update tag and is emitted on the app's
 * refresh flow, and result runs on the main thread. If the template info, the resource id or the
 * record is missing, nothing happens and result is never called.
 */
package com.obtetro.coloringbynumber.dialog

import com.base.module.tools.model_base.tools.FileOpUtils
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.expend.SvgFileInfo
import com.obtetro.coloringbynumber.room.DBUserManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TemplateDialog.deleteRelationResource(
    relationTemplate: BeanResourceRelationTemplateInfo,
    result: () -> Unit
) {
    val templateInfo = relationTemplate.beanTemplateInfo ?: return
    val resourceId = templateInfo.packageResourceId?:return
    DBUserManager.INSTANCE.daoTemplate().queryTemplateDetail(templateInfo.userId, resourceId)?.let {
        FileOpUtils.deleteFile(it.paintedFinishFilePath)
        FileOpUtils.deleteFile(it.paintProgressBitmapFilePath)
        FileOpUtils.deleteFile(it.paintProgressAreaFilePath)
        FileOpUtils.deleteFile(it.paintProgressJsonFilePath)
        // The SVG progress file is keyed by the relation's item code, but its interfaceVersion
        // comes from the dialog's own mBeanResourceRelationTemplateInfo.
        val progressBitmapPath = SvgFileInfo.svgPaintProgressFile(
            relationTemplate.itemCode(),
            mBeanResourceRelationTemplateInfo?.beanTemplateInfo?.interfaceVersion
        )
        FileOpUtils.deleteFile(progressBitmapPath)

        it.clearPaintProgress()
        templateInfo.paintProgressBitmapFilePath = null

        DBUserManager.INSTANCE.daoTemplate().insertJavaSingleTemplateInfo(it)

        it.changeUpdateTag = System.currentTimeMillis()
        App.mInstance.refreshTemplateFlow.emit(it)

        withContext(Dispatchers.Main) {
            result()
        }
    }
}
