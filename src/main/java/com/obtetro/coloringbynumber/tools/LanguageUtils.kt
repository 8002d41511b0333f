/*
 * Translates default text strings into the device language by looking each one up in the v25
 * language table by default text and locale code. The locale code is resolved lazily from the
 * default Locale. Listed languages pass through, Chinese becomes "zh-Hans" for country CN and
 * "zh-Hant" otherwise, and any other language falls back to "en". The two suspend lookups run
 * their queries on Dispatchers.IO, while synGetLanguage queries on the calling thread.
 */
package com.obtetro.coloringbynumber.tools

import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LanguageUtils {

    private const val TAG = "LanguageUtils"

    /**
     * curLanguageIsChinese reads indexes 9, 10 and 11, so the three Chinese codes must keep those
     * positions.
     */
    private val allLocale = arrayOf(
        "en",
        "de",
        "ja",
        "ru",
        "ko",
        "fr",
        "it",
        "es",
        "pt",
        "zh",
        "zh-Hant", // 繁体
        "zh-Hans",
    )
    /**
     * Reading fills the field through getCurLocales the first time, and assigning null makes the
     * next read detect the locale again.
     */
    var curLocale: String? = null
        get() {
            if (field == null) {
                getCurLocales()
            }

            return field
        }

    /**
     * 切换语言列表
     */
    suspend fun switchLanguageArray(defaultTextList: List<String>): Map<String, String> {
        if (curLocale == null) {
            getCurLocales()
        }

        return withContext(Dispatchers.IO) {
            val defaultTextValueMap = mutableMapOf<String, String>()
            // Rows with a null value map the text to itself, and requested texts without a row are
            // absent from the map. For example, ["Play"] with a "de" row whose value is "Spielen"
            // gives {"Play"="Spielen"}.
            V25DBDataManager.INSTANCE.v25DaoLanguage().queryLanguageListByLocale(defaultTextList, curLocale ?: "en")?.forEach { languageDBM ->
                languageDBM.defaultText?.let { defaultText ->
                    defaultTextValueMap[defaultText] = languageDBM.value ?: defaultText
                }
            }

            defaultTextValueMap
        }
    }

    /**
     * 切换单个语言
     */
    suspend fun switchLanguageSingle(defaultText: String): String {

        if (curLocale == null) {
            getCurLocales()
        }

        return withContext(Dispatchers.IO) {
            var localValue = defaultText
            // When no row or no value is found, the default text is returned unchanged.
            V25DBDataManager.INSTANCE.v25DaoLanguage().queryLanguageSingle(defaultText, curLocale ?: "en")?.let { languageDBM ->
                languageDBM.value?.let {
                    localValue = it
                }
            }
            return@withContext localValue
        }
    }

    /**
     * 同步获取语言
     */
    fun synGetLanguage(defaultText: String?): String {

        if (defaultText.isNullOrEmpty()) {
            return ""
        }

        if (curLocale == null) {
            getCurLocales()
        }

        var localValue: String = defaultText
        V25DBDataManager.INSTANCE.v25DaoLanguage().synQueryLanguageSingle(defaultText, curLocale ?: "en")?.let {
            it.value?.let { value ->
                localValue = value
            }
        }
        return localValue
    }

    /**
     * Get current language
     */
    private fun getCurLocales() {
        var localLanguage = Locale.getDefault().language
        if (allLocale.contains(localLanguage)) {
            // 匹配为中文，按国家区分简繁体
            if (localLanguage == "zh") {
                // For example, zh_TW gives "zh-Hant", zh_CN gives "zh-Hans", and plain zh with an
                // empty country also gives "zh-Hant".
                val country = Locale.getDefault().country
                if (country == "CN") {
                    localLanguage = "zh-Hans"
                } else {
                    localLanguage = "zh-Hant"
                }
            }
        } else {
            // 未知语言使用英语
            localLanguage = "en"
        }
        curLocale = localLanguage
    }

    fun curLanguageIsChinese(): Boolean {
        return if (curLocale == allLocale[9])
            true
        else if (curLocale == allLocale[10])
            true
        else
            curLocale == allLocale[11]
    }
}
