/*
 * Declares event action names as constants in a companion object, read as EventAction.NAME with no
 * instance. The values cover taps, reward and interstitial ad steps, splash stages, sharing, hints
 * and promotion windows. Several strings equal values in other holders here: LOADING_ANIMATION
 * equals CommonConstant.ABTEST_LOADING_ANIM_402, GIFT_PACK equals ABTEST_GIFT_PACK, and BACK,
 * EDIT, IMPORT, CREATE, FINISH, REWARD, CRAZY_FRIDAY and HOBBY_COLLECTION equal the EventPage
 * values of the same names. A bare string therefore does not show which holder it came from.
 */
package com.obtetro.coloringbynumber.constant

/**
 * The class declares no members of its own; every value lives in the companion object, so an
 * instance adds nothing.
 */
class EventAction {
    companion object {
        const val INCOMPLETE_GUIDANCE = "incomplete_guidance"
        const val MY_COLLECTION = "my_collection"
        const val GALLERY_TAGS = "gallery_tags"
        const val REWARD = "reward"
        const val REWARD_CLAIM = "reward_claim"

        const val LOADING_ANIMATION = "loading_animation"


        const val PROGRESS_BUTTON = "progress_button"
        const val HOBBY_COLLECTION = "hobby_collection"
        const val MY_BUTTON = "my_button"

        const val SAVE_SHARE = "save_share"
        const val TASK_CENTER_ENTER = "taskcenter_enter"
        const val CHECK_NOW = "check_now"
        const val LOADING_DATA = "loading_data"
        const val LIST_LOADED = "list_loaded"
        const val CATEGORY = "category"
        const val PRESS_COLOR = "press_color"
        const val WORK_START = "work_start"
        const val WORK_REWARD = "work_reward"
        const val FINISH = "finish"
        const val SHARE = "share"
        const val TAP_TASK_CENTER = "tap_taskcenter"
        const val CAMERA = "camera"
        const val PROGRESS_50 = "progress_50"
        const val IMPORT = "import"
        const val THEMES = "themes"

        const val ALL_PAGE = "all_page"
        const val TAPCOLOR = "tapcolor"
        const val CREATE = "create"
        const val SUBPAGE_TAG = "subpage_tag"
        const val BUTTON = "button"
        const val CHRISTMAS_PAGE = "christmas_page"
        /**
         * The value "question_button" does not echo this constant's name, and only the string
         * itself is carried with the event.
         */
        const val CHRISTMAS_ACTION_RULES = "question_button"


        const val TAP_NEW_USER_TASK_GET = "tap_newuser_task_get"
        const val FEELING = "feeling"
        const val COLLECT_DETAILS = "collect_details"
        const val COLLECT_PAGE = "collect_page"
        const val COLLECT_THEME = "collect_theme"
        const val FILTER = "filter"


        /**
         * The value "progressdialog" has no underscore, unlike most multi-word values here.
         */
        const val CHRISTMAS_PROGRESS_DIALOG = "progressdialog"


        //动画模式
        const val ANIMATION_PIC = "animation_pic"

        //收藏模式
        const val COLLECTION_REWARD = "collection_reward"


        // 观察广告
        const val REWARD_LOCATION = "reward_location"
        /**
         * The reward ad values share the "reward_" prefix, and the interstitial set below mirrors
         * them with "interstitial_". Only the reward set has an error value, so an interstitial
         * failure has no matching constant here.
         */
        const val REWARD_REQUEST = "reward_request"
        const val REWARD_ERROR = "reward_error"
        const val REWARD_TRIGGER = "reward_trigger"
        const val REWARD_OPEN = "reward_open"
        const val REWARD_IMPRESSION = "reward_impression"
        const val REWARD_ECPM = "reward_ecpm"
        const val TASK_REWARD = "task_reward"
        /**
         * TASK_REWARD and GET_ACHIEVEMENT sit among the reward ad values but do not carry the
         * "reward_" prefix.
         */
        const val GET_ACHIEVEMENT = "get_achievement"

        const val INTERSTITIAL_REQUEST = "interstitial_request"
        const val INTERSTITIAL_TRIGGER = "interstitial_trigger"
        const val INTERSTITIAL_OPEN = "interstitial_open"
        const val INTERSTITIAL_IMPRESSION = "interstitial_impression"
        const val INTERSTITIAL_ECPM = "interstitial_ecpm"
        const val INTERSTITIAL_LOCATION = "interstitial_location"

        const val UNLOCK_BUTTON = "unlock_button"
        const val POPUP_OFF = "popup_off"
        const val POPUP_BUTTON = "popup_button"
        const val GUIDE = "guide"
        const val UNLIKE = "unlike"
        const val BANNER = "banner"
        const val ALL_BUTTON = "all_button"
        const val FAVORITE = "favorite"
        const val FAVORITE_BUTTON = "favorite_button"

        const val ALBUM = "album"
        const val EDIT = "edit"
        const val BACK = "back"
        const val PIC = "pic"
        const val DAILY_PAGE = "daily_page"
        const val CURATED_PAGE = "curated_page"
        const val THEME_ICON = "theme_icon"
        const val PICS = "pics"
        const val PAINT_BUCKET = "paintbucket"
        const val SUCCESS_PAGE = "success_page"
        const val PROPS = "props"

        const val OUT_MAIN = "out_main"
        const val OUT_EDIT = "out_edit"
        const val OUT_BACKGROUND = "out_background"
        const val DISCOVER_SUBPAGE = "discover_subpage"
        const val SUBSCRIBE_PAGE = "subscribe_page"
        const val IN_APP_PURCHASE_PAGE = "inapppurchase_page"
        const val ACHIEVEMENT_PAGE = "achievement_page"


        const val USE_PROP = "use_prop"

        const val TASK_PAGE = "task_page"

        const val SPLASH_INIT = "splash_init"
        const val SPLASH_READY = "splash_ready"
        const val SPLASH_FINISH = "splash_finish"

        const val SIMPLE = "simple"

        // 分享相关
        const val DOWNLOAD_SUCCESS = "download_success"
        /**
         * SHARE_SAVE ("share_save") and SAVE_SHARE above ("save_share") are different strings with
         * the words swapped, so mixing them up logs a different action.
         */
        const val SHARE_SAVE = "share_save"
        const val SHARE_SAVE_SUCCESS = "share_save_success"

        // 提示相关
        const val HINT = "hint"
        const val HINT_2 = "hint_2"
        const val BOMB = "bomb"

        const val COMPLETE_BUTTON = "complete_button"
        const val SUCCEED = "succeed"
        const val FINISH_PIC = "finish_pic"

        /**
         * The Crazy Friday strings build on the base "crazyfriday", written as one word, with
         * "show_" and "tap_" prefixes and "_get" or "_open" suffixes. The window values use
         * "fridaywindow" instead.
         */
        const val CRAZY_FRIDAY = "crazyfriday"
        const val SHOW_CRAZY_FRIDAY = "show_crazyfriday"
        const val CRAZY_FRIDAY_NOTIFY = "crazyfriday_notify"
        const val CRAZY_FRIDAY_GET = "crazyfriday_get"
        const val TAP_CRAZY_FRIDAY_GET = "tap_crazyfriday_get"
        const val TAP_CRAZY_FRIDAY_OPEN = "tap_crazyfriday_open"
        const val TAP_FRIDAY_WINDOW_START = "tap_fridaywindow_start"
        const val SHOW_FRIDAY_WINDOW = "show_fridaywindow"

        /**
         * The new-user strings spell "newuser" as one word, although the constant names split it
         * as NEW_USER.
         */
        const val SHOW_NEW_USER_WORK_WINDOW = "show_newuser_workwindow"
        const val SHOW_NEW_USER_SPREE = "show_newuser_spree"
        const val TAP_NEW_USER_SPREE_GET = "tap_newuser_spree_get"
        const val TAP_NEW_USER_WORK_WINDOW_START = "tap_newuser_workwindow_start"

        /**
         * TAP_HOBBY_COLLECTION and SHOW_HOBBY_COLLECTION prefix the same "hobby_collection" base
         * that HOBBY_COLLECTION above holds on its own.
         */
        const val TAP_HOBBY_COLLECTION = "tap_hobby_collection"
        const val HOBBY_COLLECTION_SUCCEED = "hobby_collection_succeed"
        const val SHOW_HOBBY_COLLECTION = "show_hobby_collection"
        const val SPREE_GET = "spree_get"
        const val SPREE = "spree"

        const val GO_STORE = "go_store"

        const val GIFT_PACK = "gift_pack"

        const val GO_COLORING = "go_coloring"
        const val GO_COLLECT = "go_collect"
    }
}
