/*
 * Two parameterless callbacks for a guide dialog: show the guide or show a toast.
 */
package com.obtetro.coloringbynumber.appInterface

interface IGuideDialogEventListener {

    fun showGuide()

    fun showToast()
}
