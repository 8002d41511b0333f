/*
 * A suspend helper that inserts one template record through the template DAO of
 * DBUserManager.INSTANCE.
 */
package com.obtetro.coloringbynumber.activity

import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.room.DBUserManager

suspend fun saveTemplateInfo(dbm: BeanTemplateInfoDBM) {
    val dao = DBUserManager.INSTANCE.daoTemplate()
    dao.insertSingleTemplateInfo(dbm)
}
