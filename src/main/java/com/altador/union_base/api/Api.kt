/*
 * Builds Retrofit services over one lazily created OkHttpClient whose connect, read and write
 * timeouts are each 600000 ms, ten minutes. getApiService always uses a fixed base URL, while
 * create accepts any base URL. Each call builds a fresh Retrofit with a Gson converter, but all of
 * them share the same client.
 */
package com.altador.union_base.api

import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Api {

    companion object {
        private const val TAG = "Api"
        private const val CONNECT_TIME_OUT = 600000L
        private const val READ_TIME_OUT = 600000L
        private const val WRITE_TIME_OUT = 600000L

        /**
         * Lazy, so the client is built on first use and then reused by every Retrofit instance
         * created here.
         */
        private val client: OkHttpClient by lazy {
            newClient()
        }

        fun <T> getApiService(apiService: Class<T>): T {
            return create("https://dev.api.example", apiService)
        }

        fun <T> create(baseUrl: String, clazz: Class<T>): T {
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            // Returns a proxy implementing the given interface; no request is made until one of
            // its methods is called.
            return retrofit.create(clazz)
        }

        private fun newClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
            builder.readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
            builder.writeTimeout(WRITE_TIME_OUT, TimeUnit.MILLISECONDS)
            return builder.build()
        }

        private fun logMessage(message: String) {
            Log.d(TAG, message)
        }
    }
}
