/*
 * Callbacks for OperateDialog's OK and cancel buttons, each called just before it dismisses.
 */
package com.obtetro.coloringbynumber.dialog

interface IOperateDialogListener {
    fun okBtn()
    fun cancelBtn()
}
