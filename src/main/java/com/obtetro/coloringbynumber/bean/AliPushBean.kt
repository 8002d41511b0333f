/*
 * Holds a push payload: two required notification ids plus optional type and content fields, where
 * type is matched against the PUSH_TYPE codes.
 */
package com.obtetro.coloringbynumber.bean

data class AliPushBean(
    val _ALIYUN_NOTIFICATION_ID_: String,
    val _ALIYUN_NOTIFICATION_MSG_ID_: String,
    val type: String?,
    val newHotTabType: String?,
    val defaultText: String?,
    val worksId: String?,
    val thumbnail: String?
) {
    /**
     * Type codes are the strings "1" to "7", so a payload's type must be compared as a string. A
     * null or unlisted type matches none of them.
     */
    companion object {
        /**
         * NEW_HOT
         */
        const val PUSH_TYPE_NEW_HOT = "1"

        /**
         * EVERY_WEEK_TOPIC
         */
        const val PUSH_TYPE_EVERY_WEEK_TOPIC = "2"

        /**
         * NO_CHANGE_TOPIC
         */
        const val PUSH_TYPE_NO_CHANGE_TOPIC = "3"

        /**
         * 我的页面推送
         */
        const val PUSH_TYPE_MINE_PAGE = "4"

        /**
         * 未完成作品推送
         */
        const val PUSH_TYPE_NO_COMPLETE_WORKS = "5"

        /**
         * 首页推送
         */
        const val PUSH_TYPE_HOME_PAGE = "6"

        /**
         * CRAZY_FRIDAY
         */
        const val PUSH_TYPE_CRAZY_FRIDAY = "7"
    }
}
