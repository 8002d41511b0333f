/*
 * Splash base that adds a load timeout to the shared splash state. sendLoadTimeout posts a message
 * to a main-looper Handler with a ten-second delay; if removeLoadTimeout has not cleared it by
 * then, the handler logs and calls onFailed("timeout") on whichever listener is set at that
 * moment. Each sendLoadTimeout therefore needs a matching removeLoadTimeout once loading ends, or
 * a failure follows a successful load.
 */
package com.altador.union_base.ads.splash

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.altador.union_base.tools.UnionLog

abstract class AbsSplash : ISplash {
    protected val TAG = "Ads_Splash"
    protected var mSplashId: String? = null
    protected var mAdStatusListener: SplashAdStatusListener? = null
    protected var mSplashContainer: ViewGroup? = null


    /**
     * Runs on the main thread; returning true marks every message handled, and other what values
     * are ignored.
     */
    protected val mTimeoutHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            MSG_AD_TIMEOUT -> {
                UnionLog.e(TAG, "timeout")
                mAdStatusListener?.onFailed("timeout")
            }
        }
        true
    }

    override fun releaseSplash() {

    }

    fun setSplashAdStatusListener(listener: SplashAdStatusListener?) {
        mAdStatusListener = listener
    }

    //---------------------------------广告load超时处理----------------------------------

    protected fun sendLoadTimeout() {
        UnionLog.d(TAG, "send load time out")
        // Each call queues another message, so two calls can report two timeouts; removeMessages
        // clears all pending ones.
        mTimeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT)
    }

    protected fun removeLoadTimeout() {
        if (mTimeoutHandler.hasMessages(MSG_AD_TIMEOUT)) {
            mTimeoutHandler.removeMessages(MSG_AD_TIMEOUT)
        }
    }

    companion object {
        /**
         * 10 * 1000L is 10000 ms, ten seconds.
         */
        private const val AD_TIMEOUT = 10 * 1000L
        private const val MSG_AD_TIMEOUT = 1001
    }
}
