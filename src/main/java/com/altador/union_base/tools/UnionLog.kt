package com.altador.union_base.tools

import android.util.Log

object UnionLog {
    private const val TAG = "UnionSDK"

    fun d(tag: String = TAG, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String = TAG, msg: String) {
        Log.e(tag, msg)
    }
}
