/*
 * Holds twenty achievement name keys as string constants in five groups of four, each value being
 * the lowercased constant name except the two noted below.
 */
package com.obtetro.coloringbynumber.constant

object EventAchievementName {
    const val VETERAN_COLLECTOR = "veteran_collector"
    const val COLORING_EXPERT = "coloring_expert"
    const val OUTSTANDING_EXPLORER = "outstanding_explorer"
    const val SHARING_EXPERT = "sharing_expert"

    const val THEME_COLLECTOR = "theme_collector"
    const val PROFICIENT_PAINT = "proficient_paint"
    const val PORTRAIT_TREASURE = "portrait_treasure"
    const val FOOD_DIARY = "food_diary"

    const val SKILLED_SMART = "skilled_smart"
    const val SSR_ILLUSTRATOR = "ssr_illustrator"
    const val AN_ARTIST = "an_artist"
    const val CULTIVATE_CREATIVITY = "cultivate_creativity"

    const val NATURAL_LANDSCAPES = "natural_landscapes"
    const val ANIMAL_KINGDOM = "animal_kingdom"
    const val WONDERFUL_MOMENTS = "wonderful_moments"
    const val COLORFUL_FLORAL = "colorful_floral"

    /**
     * These two values begin with a capital letter while every other name here is lowercase, so
     * case-sensitive comparisons must use them exactly as written.
     */
    const val PEERLESS_GRACE = "Peerless_Grace"
    const val STARLIT_DREAMSCAPES = "Starlit_dreamscapes"
    const val MEDAL_MASTER = "medal_master"
    const val AN_ARCHITECT = "an_architect"
}
