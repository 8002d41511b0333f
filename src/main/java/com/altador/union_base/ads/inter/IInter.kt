/*
 * Interstitial contract: init with a context and id, load with or without an Activity, show
 * returning a Boolean, then release.
 */
package com.altador.union_base.ads.inter

import android.app.Activity
import android.content.Context

interface IInter {
    fun init(context: Context, interId: String?)
    fun loadInter()
    fun loadInter(activity: Activity?)
    fun showInter(activity: Activity?): Boolean
    fun release()
}
