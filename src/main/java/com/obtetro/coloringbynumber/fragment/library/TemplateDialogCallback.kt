/*
 * Receives template dialog events for the library fragment. Entering paint reports the click and
 * opens the player, and closing clears the fragment's dialog reference so PagingClickListener can
 * open another.
 */
package com.obtetro.coloringbynumber.fragment.library

import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.dialog.ITemplateDialogListener

internal class TemplateDialogCallback(
    private val fragment: PaintLibraryItemFragment
) : ITemplateDialogListener {

    override fun enterPaint(mResource: BeanResourceRelationTemplateInfo?, tag: String) {
        mResource?.let {
            fragment.clickEventReporting(it)
        }
        mResource?.v25BeanResourceContents()?.let {
            // Unlike a list tap, no view is passed here, so the player starts without a source
            // view.
            fragment.startPlayerActivity(
                it,
                mResource.beanTemplateInfo,
                mResource.v25ThumbnailUrlOrPath(),
                mResource.aspectRadio(),
                mResource.objectKey
            )
        }
    }

    override fun closeDialog() {
        fragment.mTemplateDialog = null
    }
}
