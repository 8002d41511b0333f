package com.base.module.tools.model_base.tools

import android.content.Context
import android.net.ConnectivityManager

object NetUtils {

    /**
     * Whether a network connection is up.
     */
    fun netConnectionStatus(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
