package com.obtetro.coloringbynumber.net

import com.obtetro.coloringbynumber.spf.SPFAppInfo
import java.net.URL

object UrlConstant {

    const val URL_NEW_USER_A = "https://file.studio.example/tusepai/config/tusepai_new_user_template.json"
    const val URL_NEW_USER_B = "https://file.studio.example/tusepai/config/tusepai_new_user_template.json"
    const val URL_NEW_USER_C = "https://file.studio.example/tusepai/config/tusepai_new_user_template.json"

    // 请求用户信息接口
    private const val ACTIVITY_ADDRESS = "https://user.service.example"
    private const val TEST_ACTIVITY_ADDRESS = "http://192.168.100.220:8100"
    /**
     * This is a val, so it is computed once when the object is first initialised. Toggling
     * urlTestMode afterwards does not change this URL.
     */
    val URL_SAVE_USER_DEVICE_INFO = activityUrl() + "/kkruserapi/paintly/saveUserExtInfo"

    // 资源url接口
    private const val NEW_URL_ADDRESS = "https://content.studio.example"
    private const val TEST_NEW_URL_ADDRESS = "http://192.168.100.220:8099"

    private const val URL_ACTIVITY_TIME =
        "http://config.example/paintly_gp/activate_3_2_0/activity_time.json" // 活动时间url

    private const val TEST_URL_ACTIVITY_TIME =
        "http://192.168.254.92:9999/paintlyteventtime.json" // 活动时间url

    // v25 - 请求资源分类的接口
    const val URL_RESOURCE_CATEGORY = "/kkrapi/category/open/list"

    private const val URL_SHOW_PAINTING_BUTTON = "http://config.example/paintly_gp/paintlyGp_config.json" // 绘画按钮配置url

    // v25 - 资源内容列表接口
    const val URL_RESOURCE_CONTENT_V25 = "/kkrapi/businessContent/open/list"

    // v25 - 请求业务分包信息接口
    const val URL_RESOURCE_BUSINESS = "/kkrapi/businessPackage/open/list"

    // v25 - 拓展广告位配置接口
    const val URL_BANNER_INFO_EXTENSION = "/kkrapi/extensionBanner/open/list"

    // v25 - 语言列表接口
    const val URL_RESOURCE_LANGUAGE = "/kkrapi/language/open/list"

    /**
     * 在进行请求时选择自动上面的测试地址还是开放地址
     * @return 返回用户相关请求的url
     */
    private fun activityUrl(): String {
        // This is checked on each call, but URL_SAVE_USER_DEVICE_INFO reads it only once.
        return if (SPFAppInfo.urlTestMode) TEST_ACTIVITY_ADDRESS else ACTIVITY_ADDRESS
    }

    /**
     * System property naming the content server to use instead of the addresses above, e.g.
     * "http://127.0.0.1:8080" for the stand-in in stubs/ (example.studio.content.ContentServer).
     */
    const val CONTENT_SERVER_PROPERTY = "content.server.url"

    fun resourceUrl(): String {
        // This is re-read on every call, so a switch in test mode or of the content server setting
        // takes effect for the next caller.
        System.getProperty(CONTENT_SERVER_PROPERTY)?.let { return it }
        return if (SPFAppInfo.urlTestMode) TEST_NEW_URL_ADDRESS else NEW_URL_ADDRESS
    }

    /**
     * With the content server setting, the same path on that server; otherwise url itself.
     */
    fun contentServerUrl(url: String): String {
        return System.getProperty(CONTENT_SERVER_PROPERTY)?.let { it + URL(url).path } ?: url
    }

    /**
     * 获取活动时间的url地址
     */
    fun activityTimeUrl(): String {
        // This follows urlTestMode on each call, like resourceUrl().
        return if (SPFAppInfo.urlTestMode) TEST_URL_ACTIVITY_TIME else URL_ACTIVITY_TIME
    }

    /**
     * 获取绘画按钮配置的url地址
     */
    fun showPaintingButtonUrl(): String {
        // This does not follow the test mode; only the content server setting changes it.
        return contentServerUrl(URL_SHOW_PAINTING_BUTTON)
    }

    /**
     * 新用户模板配置的url地址
     */
    fun newUserTemplateUrl(): String {
        return "https://cdn.example/paintly_gp_new_user_config.json"
    }


    /**
     * 隐私协议
     */
    const val PRIVACY_AGREEMENT = "http://studio.example/tsp/privacy-policy.html"

    /**
     * 使用条款
     */
    const val TERM_OF_USE = "http://app.tech.example/paintly/file/Paint.ly_Terms.html"

    const val PRIVACY_POLICY = "https://bucket.storage.example/common/privacypolicy.html"

    const val USER_AGREEMENT = "http://studio.example/tsp/terms-of-use.html"

}
