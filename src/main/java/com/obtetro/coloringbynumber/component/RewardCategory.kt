/*
 * Enumerates the reward kinds as plain constants with no fields; reordering entries shifts every
 * later entry's ordinal.
 */
package com.obtetro.coloringbynumber.component

@Suppress("EnumEntryName")
enum class RewardCategory {
    NONE,
    EDIT_COLOR_HINT_TOP,
    TEMPLATE,
    WATER_MARK,                // 下载添加水印
    EDIT_COLOR_HINT_LEFT,
    EDIT_COLOR_HINT_POPUP,
    EDIT_COLOR_HINT_RIGHT,
    EDIT_COLOR_AUTO_TOP,       //顶部自动填色
    EDIT_COLOR_PROP_GIFT       //礼包自动填色
}
