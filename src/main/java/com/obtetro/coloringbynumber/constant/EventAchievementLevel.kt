/*
 * Lists twelve achievement level keys, "level_1" to "level_12", each string's number matching its
 * constant's suffix.
 */
package com.obtetro.coloringbynumber.constant

object EventAchievementLevel {
    const val LEVEL_1 = "level_1"
    const val LEVEL_2 = "level_2"
    const val LEVEL_3 = "level_3"
    const val LEVEL_4 = "level_4"

    const val LEVEL_5 = "level_5"
    const val LEVEL_6 = "level_6"
    const val LEVEL_7 = "level_7"
    const val LEVEL_8 = "level_8"

    const val LEVEL_9 = "level_9"
    const val LEVEL_10 = "level_10"
    const val LEVEL_11 = "level_11"
    const val LEVEL_12 = "level_12"
}
