/*
 * Reacts to the bottom guide dialog's events by showing a toast with the guide text from the
 * dialog's resources, or by opening the bottom score dialog on the activity.
 */
package com.obtetro.coloringbynumber.activity

import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.appInterface.IGuideDialogEventListener
import com.obtetro.coloringbynumber.dialog.DialogBottomGuide
import com.obtetro.coloringbynumber.dialog.DialogBottomScore
import com.obtetro.coloringbynumber.tools.ToastUtil

class TemplateActivityDialogGuideListener(
    private val guide: DialogBottomGuide,
    private val activity: TemplateActivity
) : IGuideDialogEventListener {

    override fun showToast() {
        ToastUtil.toastMessage(guide.getString(R.string.guide_toast))
    }

    override fun showGuide() {
        // Creates a new score dialog on each call, tagged by its simple class name.
        DialogBottomScore()
            .show(
                activity.supportFragmentManager,
                DialogBottomScore::class.java.simpleName
            )
    }
}
