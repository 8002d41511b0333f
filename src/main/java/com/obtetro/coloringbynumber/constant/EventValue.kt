/*
 * Collects the literal values, mostly lowercase snake_case strings plus a few Int codes, that name
 * screens, tabs, ad formats and slots, painting types, tools, sources, milestones and results.
 * Every member is a compile-time constant in the companion object. Callers write EventValue.NAME
 * without an instance, and the compiler copies each value into the calling code, so changing a
 * value takes effect only where callers are recompiled. Several names share one value, so once a
 * value is recorded, nothing in it shows which constant produced it.
 */
package com.obtetro.coloringbynumber.constant

/**
 * An instance holds no state of its own. All values live in the companion, so nothing ever needs
 * constructing.
 */
class EventValue {
    companion object {
        /**
         * 画作类型
         */
        const val OTHER = "other"

        /**
         * These integer codes each equal the number in their name, with ERROR_CODE_1_ being -1. As
         * Int values they are never equal to any string constant here.
         */
        const val ERROR_CODE_1_ = -1
        const val ERROR_CODE_302 = 302
        const val ERROR_CODE_501 = 501
        const val ERROR_CODE_502 = 502
        const val ERROR_CODE_503 = 503
        const val ERROR_CODE_504 = 504
        const val ERROR_CODE_505 = 505
        const val ERROR_CODE_506 = 506
        const val ERROR_CODE_509 = 509
        const val ERROR_CODE_516 = 516

        /**
         * 广告相关
         */
        const val NORMAL = "normal"

        /**
         * 广告位
         */
        const val COMMERCIAL_NORMAL = NORMAL
        /**
         * This is the same text as AD_TYPE_REWARD below, and COMMERCIAL_NORMAL is NORMAL itself.
         * An ad slot and an ad type can therefore produce identical values.
         */
        const val COMMERCIAL_REWARD = "reward"


        /**
         * 广告类型
         */
        const val AD_TYPE_SPLASH = "splash"
        const val AD_TYPE_INTER = "inter"
        const val AD_TYPE_REWARD = "reward"
        const val BANNER = "banner"

        /**
         * These numbered keys repeat the constant's name in lowercase. HINTS, HINT_1 and HINT_2
         * follow the same pattern.
         */
        const val ACHIEVEMENT_1 = "achievement_1"
        const val ACHIEVEMENT_2 = "achievement_2"
        const val ACHIEVEMENT_3 = "achievement_3"

        const val HINTS = "hints"
        const val HINT_1 = "hint_1"
        const val HINT_2 = "hint_2"


        /**
         * 图片来源参数
         */
        const val TAP_PIC = "tap_pic"


        /**
         * 猜测
         */
        const val TYPE_GUESS = "guess"
        /**
         * MATERIAL has the same text as PaintThemeConstant.PAINT_LY_TYPE_DESC, so either constant
         * yields an equal string.
         */
        const val MATERIAL = "material"


        /**
         * 绘画的类型的配置
         */
        const val TYPE_PAINT = "paint"  // 纯色
        /**
         * All six painting-type values are distinct, so each value maps back to exactly one
         * constant.
         */
        const val TYPE_TEXTURE = "texture"  // 渐变纹理
        const val TYPE_NEW_TEXTURE = "new_texture"  // 新渐变纹理
        const val TYPE_SOUL_COLOR = "soul_color"  // 灵魂色彩
        const val TYPE_TEXTURE_MOVE = "texture_move"  // 画笔渐变
        const val TYPE_PAINT_MOVE = "paint_move"

        /**
         * 绘画的类型的配置 END
         */


        /**
         * 来源
         */
        const val DAILY = "daily"
        /**
         * DAILY is lowercase, unlike PART_DAILY ("Daily") further down, so the two spellings
         * compare unequal.
         */
        const val CURATED = "curated"
        /**
         * COLLECTIONS and COLLECTIONS_PAGE differ only by the _page suffix, just as MY_PAGE
         * differs from MY further down.
         */
        const val COLLECTIONS = "collections"
        const val COLLECTIONS_PAGE = "collections_page"
        const val MY_PAGE = "my_page"

        //数字填色风格渲染完成
        const val COLOR_BLOCKS_DONE = "colorblocks_done"

        // 作品完成
        const val WORK_DONE = "work_done"

        // 成就分享图
        const val CHALLENGE = "challenge"
        const val FINISH = "finish"

        // 领取
        const val CLAIM = "claim"

        // 收藏
        const val PART_COLLECT = "Collect"
        /**
         * The PART_ values mix capitalised text (Collect, Daily, Gallery) with lowercase text
         * (explore, other). PART_EXPLORE equals EXPLORE and PART_OTHER equals OTHER, so changing
         * one of a pair without the other splits values that are now equal.
         */
        const val PART_DAILY = "Daily"
        const val PART_EXPLORE = "explore"
        const val EXPLORE = "explore"
        const val PART_GALLERY = "Gallery"
        const val PART_OTHER = "other"

        /**
         * CATEGORY and COLLECTION are lowercase. They therefore differ from the capitalised PART_
         * values and from the upper-case category keys in PaintThemeConstant.
         */
        const val CATEGORY = "category"
        const val COLLECTION = "collection"
        const val SAVE = "save"
        const val GET = "get"

        /**
         * 日活周活月活 normal进入
         */
        const val TAP_PUSH = "tap_push"
        const val OPEN_APP = "open_app"
        const val DISCOVER = "discover"
        const val OPEN_SCREEN = "open_screen"
        const val OKAY = "okay"
        const val CONTINUE = "continue"

        // 预览
        const val PREVIEW = "preview"

        const val SET_WALL_PAPER = "set_wallpaper"

        const val SET_LIVE = "set_live"

        /**
         * 推荐留存1-7
         */
        const val RETENTION_1 = "retention_1"
        /**
         * RETENTION_1 to RETENTION_7 carry their number as the suffix, one constant per value with
         * no gaps.
         */
        const val RETENTION_2 = "retention_2"
        const val RETENTION_3 = "retention_3"
        const val RETENTION_4 = "retention_4"
        const val RETENTION_5 = "retention_5"
        const val RETENTION_6 = "retention_6"
        const val RETENTION_7 = "retention_7"
        const val SHARE = "share"
        /**
         * LIKE starts with a capital letter, unlike SHARE and most values here.
         */
        const val LIKE = "Like"
        /**
         * ADV_HAS_STATUS is an Int, not a string, so it only ever equals integer values.
         */
        const val ADV_HAS_STATUS = 1

        /**
         * 激励
         */
        const val REWARD_1 = "reward_1"
        /**
         * REWARD_1 to REWARD_5 are numbered with no gaps. Their text differs from
         * COMMERCIAL_REWARD only by the _n suffix.
         */
        const val REWARD_2 = "reward_2"
        const val REWARD_3 = "reward_3"
        const val REWARD_4 = "reward_4"
        const val REWARD_5 = "reward_5"

        /**
         * 首页 底部标签
         */
        const val HOME = "home"
        /**
         * LIBRARY has the same text as IntentConstants.NOTIFICATION_LIBRARY. The three bottom-tab
         * values share no text with the three top-tab values below.
         */
        const val LIBRARY = "library"
        const val MY = "my"

        /**
         * 首页 页面 展示前 三位标签
         */
        const val RECOMMEND = "recommend"
        const val NEW = "new"
        const val HOT = "hot"

        const val RETURN = "return"

        const val EDIT_RESULT = "edit_result"
        const val EDIT_REWARD = "edit_reward"
        const val QUIT_EDITOR = "quit_editor"
        const val QUIT_PIC = "quit_pic"

        const val SKIP = "skip"
        const val DOING = "doing"
        const val DONE = "done"

        // 弹窗
        const val POPUP = "popup"

        /**
         * WorksType
         */
        const val IMAGE = "image"
        /**
         * IMAGE and VIDEO are the two WorksType values defined here.
         */
        const val VIDEO = "video"

        /**
         * 工具类型
         */
        const val COUNT_DOWN = "countdown" // 倒计时/数字秒表
        /**
         * Tool names are single lowercase words without separators: paintbrush, not paint_brush.
         */
        const val PAINT_BRUSH = "paintbrush" // 画笔
        const val PAINT_BUCKET = "paintbucket" // 油漆桶
        const val BOMB = "bomb"
        const val RECOAT = "recoat"

        // 系统弹窗
        const val SETTING_PAGE = "setting_page"
        const val PICTURE = "picture" // 选择图片
        const val WATER_MARK = "watermark" // 保存后 成功出现的去除水印按钮

        /**
         * WATER_PAGE's text is watermark_page, which is WATER_MARK's text plus _page, even though
         * the constant name drops the MARK.
         */
        const val WATER_PAGE = "watermark_page"
        const val REMOVE_AD = "remove_ad"// 内购 点击

        const val RESULT_1 = "result_1"// 成功
        const val RESULT_2 = "result_2"// 失败

        const val PRO = "pro"

        const val FIRST_OPEN_APP = "first_open_app"
        const val ENTER = "enter"

        /**
         *  界面下面 new picture
         */
        const val NEW_PICS = " new_pics"
        const val PICS = "pics"
        const val PIC = "pic"
        const val DOWNLOAD = "download"

        /**
         *  1天,3天,7天用户总收入
         */
        const val USER_ONE_DAYS = "1days"
        /**
         * These values begin with the day count (1days, 3days, 7days), so they start with a digit
         * rather than a letter.
         */
        const val USER_THREE_DAYS = "3days"
        const val USER_SEVEN_DAYS = "7days"

        /**
         *  ENTER_EDITOR 新增参数
         */
        const val ENTER_EDITOR = "enter_editor"
        /**
         * ENTER_LIBRARY and ENTER_IMPORT keep a capital letter after enter_, unlike ENTER_ME and
         * ENTER_PIC. Matching must therefore keep the exact case.
         */
        const val ENTER_LIBRARY = "enter_Library"
        const val ENTER_ME = "enter_me"
        const val ENTER_PIC = "enter_pic"
        const val ENTER_IMPORT = "enter_Import"
        const val AGAIN_PIC = "again_pic"
        const val CONTINUE_PIC = "continue_pic"
        const val FINISH_PIC = "finish_pic"
        const val DOING_PIC = "doing_pic"
        const val IMPORT = "import"
        const val IMPORT_IMAGE = "import_image"

        // 数字秒表
        const val TIME_30MIN_1DAY = "time_30min_1day"
        /**
         * In each timer value the minute count sits in the middle and 1day sits at the end.
         */
        const val TIME_20MIN_1DAY = "time_20min_1day"
        const val TIME_10MIN_1DAY = "time_10min_1day"

        // 完成图片的数量
        const val EVENT_FINISH_1 = "finish_1_pic"
        /**
         * Only the listed counts have a value: 1, 2, 3, 5, 7 and 10. There is none for 4, 6, 8 or
         * 9.
         */
        const val EVENT_FINISH_2 = "finish_2_pic"
        const val EVENT_FINISH_3 = "finish_3_pic"
        const val EVENT_FINISH_5 = "finish_5_pic"
        const val EVENT_FINISH_7 = "finish_7_pic"
        const val EVENT_FINISH_10 = "finish_10_pic"

        /**
         * The _DO constants end in d0 with a zero digit. The _D1 and _D2 constants end in d1 or
         * d2.
         */
        const val EVENT_FINISH1_DO = "finish1_d0"
        const val EVENT_FINISH2_D1 = "finish2_d1"
        const val EVENT_FINISH2_D2 = "finish2_d2"
        const val EVENT_FINISH2_DO = "finish2_d0"
        const val EVENT_FINISH3_DO = "finish3_d0"
        const val EVENT_FINISH4_D1 = "finish4_d1"
        const val EVENT_FINISH4_D2 = "finish4_d2"
        const val EVENT_FINISH5_D1 = "finish5_d1"
        const val EVENT_FINISH5_D2 = "finish5_d2"

        /**
         * Each value is fillall, then a count, then a day suffix. Counts 3 to 7 appear only with
         * the day suffixes listed.
         */
        const val EVENT_FILL_ALL3_D1 = "fillall3_d1"
        const val EVENT_FILL_ALL4_D1 = "fillall4_d1"
        const val EVENT_FILL_ALL4_D2 = "fillall4_d2"
        const val EVENT_FILL_ALL5_D1 = "fillall5_d1"
        const val EVENT_FILL_ALL5_D2 = "fillall5_d2"
        const val EVENT_FILL_ALL5_D3 = "fillall5_d3"
        const val EVENT_FILL_ALL6_D2 = "fillall6_d2"
        const val EVENT_FILL_ALL6_D3 = "fillall6_d3"
        const val EVENT_FILL_ALL7_D3 = "fillall7_d3"

        // main home page
        const val MAIN = "main"

        /**
         * These finish values come in pairs for freepaint and number, where the _me form adds a
         * suffix to the plain one.
         */
        const val FREEPAINT_FINISH = "freepaint_finish"
        const val FREEPAINT_FINISH_ME = "freepaint_finish_me"
        const val NUMBER_FINISH = "number_finish"
        const val NUMBER_FINISH_ME = "number_finish_me"

        // Ad_Impression_Revenue
        const val AD_IMPRESSION_REVENUE = "Ad_Impression_Revenue"

        /**
         * The text ends in an underscore and has a capital C. It therefore differs from
         * COLLECTIONS in case and by that trailing character.
         */
        const val COLLECTIONS_XXX = "Collections_"

        // 自定义渠道
        const val PLATFORM_VALUE = "paintlygp"

        const val OFF = "off"
        const val NOTIFICATION_SUCCESS = "notification_success"
        const val REMIND = "remind"

        // AF 猜猜 文案
        const val BAD = "bad"
        const val GOOD = "good"

        const val ROCKET = "rocket"

        // first page
        const val FIRST_PAGE = "first_page"

        // remove ad
        const val SHOW_REMOVEADS = "show_removeads"
        /**
         * The three remove-ads values run show, tap, success in their text. They are separate from
         * REMOVE_AD above.
         */
        const val TAP_PURCHASE_REMOVEADS = "tap_purchase_removeads"
        const val REMOVEADS_SUCCESS = "removeads_success"

        /**
         * IAA_LTV_01 is declared further down, after the revenue values, and completes the 01 to
         * 08 run.
         */
        const val IAA_LTV_02 = "iaa_ltv_02"
        const val IAA_LTV_03 = "iaa_ltv_03"
        const val IAA_LTV_04 = "iaa_ltv_04"
        const val IAA_LTV_05 = "iaa_ltv_05"
        const val IAA_LTV_06 = "iaa_ltv_06"
        const val IAA_LTV_07 = "iaa_ltv_07"
        const val IAA_LTV_08 = "iaa_ltv_08"

        // IAA 总收益
        const val TOTAL_ADS_REVENUE_001 = "Total_Ads_Revenue_001"
        const val TOTAL_ADS_REVENUE_003 = "Total_Ads_Revenue_003"
        const val TOTAL_ADS_REVENUE_005 = "Total_Ads_Revenue_005"
        const val TOTAL_ADS_REVENUE_01 = "Total_Ads_Revenue_01"
        const val TOTAL_ADS_REVENUE_02 = "Total_Ads_Revenue_02"
        const val TOTAL_ADS_REVENUE_03 = "Total_Ads_Revenue_03"
        const val TOTAL_ADS_REVENUE_04 = "Total_Ads_Revenue_04"

        const val IAA_LTV_01 = "iaa_ltv_01"

        // 横滑 漂流 显示 归属数据
        const val SHOW_FEED = "show_feed"

        // 横滑 漂流 未订阅展示
        const val FEED_STATUS_PRO = "订阅"
        /**
         * Unlike every other string here, these three values hold Chinese words (subscribed, free,
         * reward) rather than ASCII keys.
         */
        const val FEED_STATUS_FREE = "免费"
        const val FEED_STATUS_REWARD = "激励"

        // 首页 notify 文案 reward
        const val REMIND_TOAST = "remind_toast"

        const val ENTER_CHALLENGE = "enter_challenge" // 为了区分 挑战赛 还是 节日的海报
        const val CREATE = "create"
        const val IN_APP_PURCHASE_PAGE = "inapppurchase_page"

        // 打开app热启动
        const val HOT_START = "hot_launch"

        /**
         * 顶部tab展示
         */
        const val NEW_HOT_PAGE = "new_hot_page"

        /**
         * 圣诞活动
         */
        const val CHRISTMAS_FINISH_PAGE = "finish_page"
        /**
         * Like finish_page above, library_banner and pop_ups carry no holiday word in their text.
         */
        const val CHRISTMAS_LIBRARY_BANNER = "library_banner"
        const val CHRISTMAS_POP_UPS = "pop_ups"
        /**
         * The progress names carry percentages while the text counts stages. For example, 25 maps
         * to stage_one, 50 to stage_two and 100 to stage_four.
         */
        const val CHRISTMAS_PROGRESS_25 = "stage_one"
        const val CHRISTMAS_PROGRESS_50 = "stage_two"
        const val CHRISTMAS_PROGRESS_75 = "stage_three"
        const val CHRISTMAS_PROGRESS_100 = "stage_four"
    }
}
