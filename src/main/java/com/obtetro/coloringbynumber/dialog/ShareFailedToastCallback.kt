/*
 * Shows a short toast with the share-failed string through the dialog's mContext; it is the
 * failure callback when a video is written before sharing.
 */
package com.obtetro.coloringbynumber.dialog

import android.widget.Toast

import com.calvofen.by.number.paint.ly.pixel.art.R

class ShareFailedToastCallback(private val dialog: TemplateDialog) : Function0<Unit> {
    override fun invoke() {
        Toast.makeText(
            dialog.mContext, dialog.getString(R.string.share_fail),
            Toast.LENGTH_SHORT
        ).show()
    }
}
