/*
 * Interstitial base holding a context, an id, a loading flag and a listener; the Activity overload
 * of loadInter and release do nothing unless overridden, while init, showInter and the no-argument
 * loadInter stay abstract.
 */
package com.altador.union_base.ads.inter

import android.app.Activity
import android.content.Context

abstract class AbsInter : IInter {
    protected var mContext: Context? = null
    protected var isLoading = false
    protected val TAG = "Ads_Inter"
    protected var mInterId: String? = null
    protected var mAdStatusListener: InterAdStatusListener? = null

    override fun loadInter(activity: Activity?) {

    }
    override fun release() {

    }

    fun setInterAdStatusListener(listener: InterAdStatusListener?) {
        mAdStatusListener = listener
    }
}
