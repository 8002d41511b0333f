package com.obtetro.coloringbynumber.net

import com.altador.union_base.api.Api

/**
 * Retrofit service of the content server. The service is built again whenever
 * UrlConstant.resourceUrl() changes (test mode, content server setting), so the next request
 * goes to the new address.
 */
object ApiNew {

    private var baseUrl: String? = null
    private var service: ApiNewService? = null

    val apiService: ApiNewService
        @Synchronized get() {
            val url = UrlConstant.resourceUrl()
            val current = service
            if (current != null && url == baseUrl) {
                return current
            }
            return Api.create(url, ApiNewService::class.java).also {
                baseUrl = url
                service = it
            }
        }
}
