/*
 * Defines the string keys under which values are put into and read from Intent extras and
 * notification payloads. Each key is a compile-time constant, so sender and receiver must use the
 * same constant for a lookup to match. Keys follow no single casing scheme: some repeat their
 * constant name exactly, while others are short lowercase or camelCase words.
 */
package com.obtetro.coloringbynumber.constant

object IntentConstants {
    /**
     * Intent传递相关
     */
    const val IMAGE_URL = "image_url"

    // 活动图片的标志
    const val IS_ACTIVITY_PIC = "is_activity_pic"

    const val BACK_NEW_HOT_LIST = "new_hot_back_list"

    const val IMAGE_OBJECT_KEY = "object_key"
    /**
     * The key text reads aspect_radio rather than the constant's name, so lookups should go
     * through the constant.
     */
    const val IMAGE_ASPECT_RATIO = "aspect_radio"
    const val CATEGORY_NAME = "category_name"
    /**
     * These KEY_INTENT_ keys are simply their own constant names in upper case.
     */
    const val KEY_INTENT_TITLE = "KEY_INTENT_TITLE"
    const val KEY_INTENT_ID = "KEY_INTENT_ID"
    const val KEY_INTENT_CATEGORY_ID = "KEY_INTENT_CATEGORY_ID"
    const val KEY_INTENT_CATEGORY_NAME = "KEY_INTENT_CATEGORY_NAME"

    // BackDialogActivity
    const val SHOW_BACK_INTERSTITIAL_AD = "show_back_interstitial_ad"

    // 我的 跳 进入
    const val MY_ORIGIN = "my_origin"

    /**
     * The notification keys use camelCase, except NOTIFICATION_CATEGORY (category_info) and
     * NOTIFICATION_LIBRARY (library).
     */
    const val NOTIFICATION_TYPE = "type"
    const val NOTIFICATION_EXTRA_MAP = "extraMap"
    const val NOTIFICATION_WORKS_ID = "worksId"
    const val NOTIFICATION_IMG_URL = "imageUrl"
    const val NOTIFICATION_DEFAULT_TEXT = "defaultText"
    const val NOTIFICATION_NEW_HOT_TAB_TYPE = "newHotTabType"
    const val NOTIFICATION_CATEGORY = "category_info"
    const val NOTIFICATION_LIBRARY = "library"


    /**
     * 判断启动的类型
     */
    const val START_WITH_PUSH = "start_with_push"
    const val REWARD_AGAIN = "reward_again"


    const val ENTER_PATH_WITH_REWARD = "enter_with_reward"


    /**
     * KEY
     */
    const val KEY_INTENT_SCROLL_NEW_HOT = "KEY_INTENT_SCROLL_NEW_HOT"
    const val KEY_INTENT_TASK_2_FINISH = "KEY_INTENT_TASK_2_FINISH"
    const val KEY_INTENT_RES_URL = "KEY_INTENT_RES_URL"
    const val KEY_INTENT_IMG_URL = "KEY_INTENT_IMG_URL"
    const val KEY_INTENT_PIC_CODE = "KEY_INTENT_PIC_CODE"
    /**
     * KEY_INTENT_LOCATION breaks the pattern of its neighbours: its key is location, not its own
     * name.
     */
    const val KEY_INTENT_LOCATION = "location"

    const val KEY_INTENT_RECEIVE_TYPE = "KEY_INTENT_RECEIVE_TYPE"

    /**
     * 广告的展示位置
     */
    const val KEY_INTENT_ADV_POSITION = "KEY_INTENT_ADV_POSITION"

    // 成就 位置
    const val ACHIEVEMENT_LOCATION = "achievement_location"

    // guess game 猜测的 一张图片
    const val KEY_GUESS_COVER = "KEY_GUESS_COVER"

    // 改变渐变的 颜色
    const val INTENT_CHANGE_TEMPLATE_COLOR = "change_template_color"

    // 显示 水印是否去除
    const val SHOW_TRANS = "show_trans"
    const val SHOW_ALPHA = "show_alpha"

    const val PART = "part"

    // AF 二建一 来源事件
    const val KEY_REWARD_UNLOCK = "KEY_REWARD_UNLOCK"

    const val DATA_V25 = "data_v25"

    const val KEY_INTENT_HOBBY_TYPE = "KEY_INTENT_HOBBY_TYPE"
    const val SVG_DATA_ID = "svg_data_id"
    const val SVG_PATH = "svg_path"
    const val SVG_NAME = "svg_name"
    const val SVG_ORIGIN = "svg_origin"
    const val SVG_TYPE = "svg_type"
    /**
     * SVG_PRODUCT_ID's key is product_id, without the svg_ prefix its neighbours share.
     */
    const val SVG_PRODUCT_ID = "product_id"
    const val BOUGHT_SUCCESS_BACK = "BOUGHT_SUCCESS_BACK"
    const val BOUGHT_WEEKLY_SUCCESS_BACK = "BOUGHT_WEEKLY_SUCCESS_BACK"
    const val BOUGHT_NOT_CURRENT_WEEKLY_SUCCESS_BACK = "BOUGHT_NOT_CURRENT_WEEKLY_SUCCESS_BACK"
}
