/*
 * Passes one template record to the DAO insert call of DBUserManager.INSTANCE; callers must run it
 * inside a coroutine.
 */
package com.obtetro.coloringbynumber.dialog

import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.room.DBUserManager

suspend fun insertTemplateBean(templateBean: BeanTemplateInfoDBM) {
    DBUserManager.INSTANCE.daoTemplate()
        .insertSingleTemplateInfo(templateBean)
}
