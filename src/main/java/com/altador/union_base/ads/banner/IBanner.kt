/*
 * Banner contract: init with a possibly null id, then show into a container, or hide.
 */
package com.altador.union_base.ads.banner

import android.app.Activity
import android.view.ViewGroup

interface IBanner {
    fun init(bannerId: String?)
    fun showBanner(vg: ViewGroup?, activity: Activity?)
    fun hideBanner()
}
