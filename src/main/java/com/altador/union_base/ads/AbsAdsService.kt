/*
 * Base ad service whose two init hooks do nothing unless overridden; isInit starts false.
 */
package com.altador.union_base.ads

import android.app.Application

abstract class AbsAdsService : IAdsService {
    protected var isInit = false

    override fun initFirst(application: Application) {

    }

    override fun init(application: Application, agree: Boolean) {

    }
}
