/*
 * Declares the Retrofit calls for new-user templates, the device-info upload, zip downloads, the
 * painting-button config and the v25 content lists. Calls taking @Url send to the whole address
 * given, and their defaults come from UrlConstant each time a caller leaves them out. The v25
 * calls use relative paths resolved against the Retrofit base URL, with timestamp defaults read
 * from SPFAppInfo on each call. The suspend calls return the raw Response, so callers must check
 * success and a possibly null body themselves.
 */
package com.obtetro.coloringbynumber.net

import com.obtetro.coloringbynumber.bean.BaseNewResponse
import com.obtetro.coloringbynumber.bean.BeanActionResponse
import com.obtetro.coloringbynumber.bean.BeanGlobalConfig
import com.obtetro.coloringbynumber.bean.NewUserConfigBean
import com.obtetro.coloringbynumber.bean.v25.V25BannerInfoList
import com.obtetro.coloringbynumber.bean.v25.V25BeanBusinessPackageList
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryList
import com.obtetro.coloringbynumber.bean.v25.V25BeanLanguageList
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentList
import com.obtetro.coloringbynumber.spf.SPFAppInfo

import io.reactivex.Single

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiNewService {

    /**
     * No default address, so the caller supplies the full URL; the body is parsed as a list of
     * string lists.
     */
    @GET
    suspend fun queryNewUserTestTemplateV25(
        @Url url: String
    ): Response<List<List<String>>>

    @GET
    suspend fun queryNewUserTemplateV25(
        @Url url: String = UrlConstant.newUserTemplateUrl()
    ): Response<NewUserConfigBean>

    /**
     * Its default is a val fixed when UrlConstant is first loaded, so switching test mode later
     * does not move this call. It returns a cold Single, so nothing is sent until the caller
     * subscribes.
     */
    @POST
    fun requestSaveUserDeviceInfo(
        @Url url: String = UrlConstant.URL_SAVE_USER_DEVICE_INFO,
        @Body body: RequestBody
    ): Single<Response<BeanActionResponse<Any>>>

    @GET
    suspend fun downloadZipFile(@Url url: String): Response<ResponseBody>

    /**
     * The default goes through contentServerUrl, so setting the content server system property
     * redirects this request to the same path there.
     */
    @GET
    suspend fun showPaintingButton(
        @Url url: String = UrlConstant.showPaintingButtonUrl()
    ): Response<BeanGlobalConfig>


    /**
     * 业务分包列表接口
     */
    @GET(UrlConstant.URL_RESOURCE_BUSINESS)
    suspend fun v25BusinessPackageList(
        @Query("projectId") projectId: String = "YOUR_PROJECT_ID",
        @Query("platform") platFrom: String = "android",
        @Query("timestamp") timestamp: Number = SPFAppInfo.timeStampV25BusinessList,
        @Query("appId") appId: String = "YOUR_APP_ID"
    ): Response<BaseNewResponse<V25BeanBusinessPackageList>>

    /**
     * 资源分类列表接口
     */
    @GET(UrlConstant.URL_RESOURCE_CATEGORY)
    suspend fun v25CategoryList(
        @Query("projectId") projectId: String = "YOUR_PROJECT_ID",
        @Query("platform") platFrom: String = "android",
        @Query("timestamp") timestamp: Number = SPFAppInfo.timeStampV25CategoryList,
        @Query("appId") appId: String = "YOUR_APP_ID"
    ): Response<BaseNewResponse<V25BeanCategoryList>>

    /**
     * 语言列表接口
     */
    @GET(UrlConstant.URL_RESOURCE_LANGUAGE)
    suspend fun v25LanguageApi(
        @Query("projectId") projectId: String = "YOUR_PROJECT_ID",
        @Query("timestamp") timestamp: Number = SPFAppInfo.timeStampV25LanguageList,
        @Query("appId") appId: String = "YOUR_APP_ID"
    ): Response<BaseNewResponse<V25BeanLanguageList>>

    /**
     * 资源内容列表接口
     */
    @GET(UrlConstant.URL_RESOURCE_CONTENT_V25)
    suspend fun v25ResourceContentApi(
        @Query("projectId") projectId: String = "YOUR_PROJECT_ID",
        @Query("appId") appId: String = "YOUR_APP_ID",
        @Query("timestamp") timestamp: Long = SPFAppInfo.timeStampV25ResourceList,
        @Query("platform") platform: String = "android",
    ): Response<BaseNewResponse<V25BeanResourceContentList>>

    /**
     * 拓展广告位配置
     */
    @GET(UrlConstant.URL_BANNER_INFO_EXTENSION)
    suspend fun v25BannerInfoList(
        @Query("projectId") projectId: String = "YOUR_PROJECT_ID",
        @Query("platform") platform: String = "android",
        @Query("timestamp") timestamp: Long = SPFAppInfo.timeStampV25BannerInfoList,
        @Query("appId") appId: String = "YOUR_APP_ID",
    ): Response<BaseNewResponse<V25BannerInfoList>>
}
