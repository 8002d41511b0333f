package com.base.module.tools.model_base.tools

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object JumpMarketTools {

    /**
     * Opens the app's page in the store app; without a store app, in the browser.
     */
    fun jumpMarket(context: Context, packageName: String) {
        try {
            startView(context, "market://details?id=$packageName")
        } catch (e: ActivityNotFoundException) {
            try {
                startView(context, "https://play.google.com/store/apps/details?id=$packageName")
            } catch (e: ActivityNotFoundException) {
                LogInfoUtils.e("JumpMarketTools", "no app to open $packageName")
            }
        }
    }

    private fun startView(context: Context, uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
