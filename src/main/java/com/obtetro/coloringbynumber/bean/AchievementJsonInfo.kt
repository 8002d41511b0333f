/*
 * Holds an achievement's English title and description, type, reward levels and optional localized
 * text.
 */
package com.obtetro.coloringbynumber.bean

data class AchievementJsonInfo(
    val title: String,//英文标题
    val desTitle: String,//英文描述
    val achievementType: Int,//成就类型
    val achievementLevel: MutableList<AchievementLevel>,
    var languageTitle: String? = null,
    var languageDesTitle: String? = null
)
