/*
 * Retrofit endpoint posting an IdentityCheckBean as the body; @Url makes the default absolute URL
 * replace any base URL, and the raw Response wraps a ResponseBean of the check result.
 */
package com.altador.union_base.api

import com.altador.union_base.bean.IdentityCheckBean
import com.altador.union_base.bean.IdentityCheckResultBean
import com.altador.union_base.bean.ResponseBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AntiAddictionService {
    @POST
    suspend fun postCheckIdentity(
        @Url url:String = "https://api.service.example/anti/identity/check",
        @Body bean: IdentityCheckBean
    ): Response<ResponseBean<IdentityCheckResultBean>>
}
