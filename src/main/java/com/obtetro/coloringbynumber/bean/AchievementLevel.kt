/*
 * One achievement level, with the count and type of its reward.
 */
package com.obtetro.coloringbynumber.bean

data class AchievementLevel(
    val level: Int,
    val awardCount: Int,
    val awardType: Int,
)
