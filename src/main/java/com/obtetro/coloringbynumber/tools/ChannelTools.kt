/*
 * Fixed switches: isShowInterUseActivity returns true, and the other four return false in every
 * case.
 */
package com.obtetro.coloringbynumber.tools

object ChannelTools {

    fun isShowInterUseActivity(): Boolean{
        return true
    }

    fun isIntoEditDelay(): Boolean{
        return false
    }

    fun isSplashAdDelay(): Boolean{
        return false
    }

    fun isAgreeToInitUnion(): Boolean{
        return false
    }

    fun isAgreeToInitAds(): Boolean{
        return false
    }

}
