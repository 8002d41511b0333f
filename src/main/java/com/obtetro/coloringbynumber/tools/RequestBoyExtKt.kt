/*
 * Serializes a string map with Gson into an OkHttp RequestBody of type application/json with UTF-8
 * charset, so {a=1} is sent as {"a":"1"}.
 */
package com.obtetro.coloringbynumber.tools

import com.google.gson.Gson
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 将HashMap转换成json格式的RequestBody
 */
fun HashMap<String, String>.createJsonRequestBody(): RequestBody {
    return this.let {
        val mType = "application/json; charset=utf-8".toMediaTypeOrNull()
        return@let RequestBody.create(
            mType,
            Gson().toJson(it)
        )
    }
}
