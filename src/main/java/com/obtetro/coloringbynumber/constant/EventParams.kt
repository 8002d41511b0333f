/*
 * Declares parameter keys attached to events, as companion constants whose values are all
 * lowercase with underscores. The PIC_ keys share a "pic_" prefix and differ from the unprefixed
 * CATEGORY and SOURCE keys.
 */
package com.obtetro.coloringbynumber.constant

class EventParams {
    companion object {
        const val SOURCE = "source"
        /**
         * "category" equals EventAction.CATEGORY, so the same string can appear both as an action
         * and as a parameter key.
         */
        const val CATEGORY = "category"
        const val PROGRESS = "progress"
        const val COUNT = "count"
        const val APP_ID = "app_id"
        const val COLOR_TIME = "color_time"
        const val EDIT_TIME = "edit_time"
        const val USE_TIME = "use_time"
        const val REMOVE_AD_NUMBER = "remove_ad_number"
        const val TYPE = "type"
        const val COLOR = "color"
        const val ERROR_CODE = "error_code"
        const val POSITION = "position"
        const val LEVEL = "level"

        const val PATCHES = "patches"

        const val PIC_TYPE = "pic_type"
        const val PIC_ID = "pic_id"
        const val PIC_SOURCE = "pic_source"
        const val PIC_PROGRESS = "pic_progress"
        const val PIC_CATEGORY = "pic_category"
        const val PIC_THEME = "pic_theme"
        const val FIGURE = "figure"

        const val COMMERCIAL = "commercial"
        const val PROJECT_ID = "project_id"
        const val STATE = "state"

        const val TAGS = "tags"
        const val PART = "part"
        const val HINTS_NUMBER = "hints_number"

        const val LOCATION = "location"
        /**
         * "result" also equals EventPage.RESULT, so the same text can name a page and a parameter.
         */
        const val RESULT = "result"
        const val SHARE_TYPE = "share_type"

        const val REWARD_TYPE = "reward_type"
        const val NAME = "name"

        const val PLATFORM = "platform"
        const val REASON = "reason"

        const val FEED_STATUS = "feed_status"

        const val PREVIEW_NUMBER = "preview_number"
        const val DOWNLOAD_TYPE = "download_type"
    }
}
