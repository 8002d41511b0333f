/*
 * Gathers fixed request and category values: an interface version number, app and project
 * identifiers, banner slots, upper-case category keys and capitalised category names. All of them
 * sit in the companion object as compile-time constants, so callers write PaintThemeConstant.NAME
 * and the text is copied into the calling code.
 */
package com.obtetro.coloringbynumber.constant

class PaintThemeConstant {
    companion object {

        /**
         * VERSION_INTERFACE is the only Int here; every other member is a string.
         */
        const val VERSION_INTERFACE = 3

        const val PAINT_LY_APP_ID_25 = "YOUR_APP_ID"
        const val PAINT_LY_BANNER_HOME = "home_banner"
        const val PAINT_LY_BANNER_ACTIVITY = "activity_banner"
        const val PAINT_LY_PROJECT_ID_25 = "YOUR_PROJECT_ID"
        const val PAINT_LY_PLATFORM = "android"
        const val PAINT_LY_TYPE_DESC = "material"

        /**
         * NORMAL here is the upper-case form of EventValue.NORMAL, so the two are not equal.
         */
        const val PAINT_LY_LIKE_CATEGORY = "NORMAL"
        const val PAINT_LY_HOME_PAGE_THEME_CATEGORY = "HOMEPAGETHEMECATEGORY"
        const val PAINT_LY_HOME_PAGE_RECOMMEND_CATEGORY = "HOMEPAGERECOMMENDCATEGORY"
        const val PAINT_LY_HOME_PAGE_WEEK_TOPIC = "WEEKLYTOPICS"
        const val PAINT_LY_HOME_PAGE_PREVIOUS_TOPICS = "PREVIOUSTOPICS"

        const val PAINT_LY_CURATED_ALBUM = "Curated Album"
        const val PAINT_LY_LIBARARY_CATEGORY = "LIBARARYCATEGORY"
        /**
         * This is upper-case COLLECTION, which differs from EventValue.COLLECTION's lowercase
         * text.
         */
        const val PAINT_LY_HOBBY_COLLECTION = "COLLECTION"
        const val PAINT_LY_THEMES = "Themes"
        const val PAINT_LY_SELECT = "SELECT"


        /**
         * PAINT_LY_COLLECTION_CALENDAR and PAINT_CALENDAR_V25 hold the same text, calender. That
         * differs from PAINT_FLOWER_CALENDAR (calendar) and CATEGORY_CALENDAR (Calendar), so
         * choosing the wrong constant gives an unequal string.
         */
        const val PAINT_LY_COLLECTION_CALENDAR = "calender"
        const val PAINT_FLOWER_CALENDAR = "calendar"

        // 25 版 calendar
        const val PAINT_CALENDAR_V25 = "calender"

        // business 包名
        const val PAINT_ACTIVITY_BUSINESS_PACKAGE_ID = "1570389597484601346"
        const val PAINT_LY_THEME = "theme"
        const val PAINT_LY_COLLECTION_TYPE = "collectEvents"

        /*
         * 活动
         */
        const val CATEGORY_ALL = "All" // 全部

        const val CATEGORY_FOCUS = "Focus" // 焦点

        const val CATEGORY_GIF = "Gif" // GIF

        const val  CATEGORY_CALENDAR = "Calendar"

        /**
         * CATEGORY_COLLECT's text matches EventValue.PART_COLLECT exactly.
         */
        const val CATEGORY_COLLECT = "Collect" // 收藏

        /*
         * ABOUT Picture Activity
         */
        const val CATEGORY_FESTIVAL = "Fantasy" // 奇幻

        const val CATEGORY_PLACES = "Places" // 风景 采用不同的命名 此为 后台 Backstage 的 命名

        /*
         * NEW
         */

        const val CATEGORY_SPECIAL = "Special" // 特殊

        /**
         * CATEGORY_MYSTERY and CATEGORY_GUESS both hold Guess, so a Guess value alone cannot tell
         * the two apart.
         */
        const val CATEGORY_MYSTERY = "Guess" // 猜谜

        const val CATEGORY_CHARACTER = "Character" // 人物

        const val CATEGORY_ANIMALS = "Animals" // 动物

        const val CATEGORY_PATTERN = "Pattern"

        const val CATEGORY_NATURE = "Nature" // 自然

        const val CATEGORY_FOOD = "Food" // 食物

        const val CATEGORY_JIGSAWS = "Jigsaws" // 拼图

        /*
         * OTHER
         */
        const val CATEGORY_ANIME = "Anime" // 动漫

        const val CATEGORY_ANCIENT = "Ancient" // 文化

        const val CATEGORY_FLOWERS = "Flowers" // 花卉 采用不同的命名 此为 后台 Backstage 的 命名

        const val CATEGORY_MANDALAS = "Mandalas" // 曼荼罗 Mandalas

        const val CATEGORY_WALLPAPER = "Wallpaper"

        const val CATEGORY_GUESS = "Guess" // 猜猜
    }
}
