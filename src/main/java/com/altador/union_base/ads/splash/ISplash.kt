/*
 * Splash contract: init with an id, load into a container for an Activity, then release.
 */
package com.altador.union_base.ads.splash

import android.app.Activity
import android.view.ViewGroup

interface ISplash {
    fun init(splashId: String?)
    fun loadSplash(view: ViewGroup?, activity: Activity?)
    fun releaseSplash()
}
