/*
 * Holds app-wide compile-time constants: user type codes, A/B experiment keys, template hide
 * flags, a notification channel id and paging type tags. Every member is a const val, so its value
 * is inlined at each use site when compiled, and changing one means rebuilding every module that
 * reads it.
 */
package com.obtetro.coloringbynumber.constant

object CommonConstant {

    /**
     * Shares its value 200 with USER_TYPE_TWO below, so the two cannot be told apart once stored
     * as a number.
     */
    const val DEFAULT_USER_TYPE = 200
    const val INS_APP_TYPE = "ins"
    const val FACEBOOK_APP_TYPE = "fb"
    const val PERMISSION_REQUEST_CODE = 100
    const val CHANNEL_LENOVO = "lenovo"

    const val DEFAULT_NOT_WATCH_COUNT = 5

    // AB实验
    const val ABTEST_NEW_USER_PIC = "new_userpic"
    const val ABTEST_POP_PAGE = "pop_page"
    const val ABTEST_DEFAULT_PAGE = "default_page"


    //ab testing
    const val ABTEST_FIANCE_TEST = "fiance_test"
    const val ABTEST_SDK_MAX = "sdk_ab_max_mix"

    const val DEFAULT_HINT_COLOR_TOOL_COUNT = 3

    // 用户类型
    const val USER_TYPE_ONE = 100
    const val  USER_TYPE_TWO = 200
    const val  USER_TYPE_THREE = 300
    const val  USER_TYPE_SIX = 600
    const val  USER_TYPE_SEVEN = 700
    /**
     * These flags use 1 and 0, a range separate from the 100–700 user type codes above.
     */
    const val FREE_USER = 1
    const val NORMAL_USER = 0

    const val TEMPLATE_APP_INFO = "template_app_info"

    // 模版隐藏标记
    const val TEMPLATE_HIDE_TRUE = "1"
    const val TEMPLATE_HIDE_FALSE = "0"

    //推送通知ID
    const val NOTIFICATION_TYPE_ID = "channel_paintly_art_id"

    //分页类型
    const val TYPE_SERVER_NORMAL = "type_0"
    const val TYPE_UPDATE = "type_update"
    const val TYPE_LOAD_MORE = "type_load_more"

    const val SVG_TYPE = "type_0"

    const val SVG_FEATURE_TYPE = "type_12"



    // AB测试
    const val ABTEST_BANNER_AD = "banner_ad"    // 横幅广告
    const val ABTEST_REMOVE_WATERMARK = "remove_watermark"
    const val ABTEST_COLOR_NUMBER = "color_number"
    const val ABTEST_HOT_START = "interstitial_ad"
    const val ABTEST_BLACK_LINE = "black_line"
    const val ABTEST_SOUND_EFFECT = "sound_effect"
    const val ABTEST_BOTTOM_TAB = "bottom_tab"

    //ab testing
    const val ABTEST_UNLOCK_ALL = "unlock_all"
    const val ABTEST_SPLASH_ANIM = "splash_animation"
    const val ABTEST_EXPLORE_PAGE = "explore_page"
    const val ABTEST_SCORE_POPUP = "popup_window"
    const val ABTEST_DAILY_COLOR = "daily_color"
    const val ABTEST_GIFT_PACK = "gift_pack"

    const val ABTEST_LOADING_ANIM_402 = "loading_animation"
    const val ABTEST_PROGRESS_BAR_402 = "progress_bar"
    const val ABTEST_DAILY_BANNER_402 = "daily_banner"
    const val ABTEST_BREATH_EFFECT_402 = "breath_effect"
    const val ABTEST_COLLECTION_LABEL_402 = "collection_label"
    const val ABTEST_COLLECTION_BACK_403 = "collection_back"
}
