/*
 * Application that stores itself in mBaseApp during onCreate, so reading mBaseApp earlier throws.
 */
package com.base.module.tools.model_base

import android.app.Application

open class BaseApp : Application() {

    companion object {
        lateinit var mBaseApp: BaseApp
    }

    override fun onCreate() {
        super.onCreate()
        mBaseApp = this
    }

}
