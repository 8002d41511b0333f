/*
 * Listener a template dialog reports to; enterPaint receives a nullable resource relation and a
 * string tag.
 */
package com.obtetro.coloringbynumber.dialog

import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo

interface ITemplateDialogListener {
    /**
     * 关闭Dialog
     */
    fun closeDialog()

    /**
     * 进入涂色
     */
    fun enterPaint(mResource: BeanResourceRelationTemplateInfo?, tag: String)
}
