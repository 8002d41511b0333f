/*
 * Pairs an AchievementJsonInfo definition with its progress and level state, and answers each
 * question by walking the definition's achievementLevel list in order, comparing
 * curAchievementLevel and curAchievementProgress against each entry's level.
 */
package com.obtetro.coloringbynumber.bean

data class BeanAchievement(
    var achievementId: Int = 0,
    var mAchievement: AchievementJsonInfo? = null,
    var curAchievementProgress: Int = 0,
    var curAchievementLevel: Int = 0,
    var finishAchievementTimeStamp:Long = 0,
    var grayIcon: Int? = null,
    var colorIcon: Int? = null,
    var showRewardAnim: Boolean = false
) {
    /**
     * True only when curAchievementLevel equals the level of the final list entry; a null or empty
     * list gives false.
     */
    fun judgeIsFinishAchievement(): Boolean {
        val lastIndex = (mAchievement?.achievementLevel?.size ?: 0) - 1
        if (lastIndex < 0) {
            return false
        }
        return curAchievementLevel == mAchievement?.achievementLevel?.get(lastIndex)?.level
    }

    fun getAchievementTitle(): String? {
        if (mAchievement?.languageTitle != null) {
            return mAchievement?.languageTitle
        } else {
            return mAchievement?.title
        }
    }

    fun getAchievementContent(): String? {
        if (mAchievement?.languageDesTitle != null) {
            return mAchievement?.languageDesTitle
        } else {
            return mAchievement?.desTitle
        }
    }

    /**
     * Takes the highest level that progress reaches, stopping at the first unreached entry; with
     * levels 5, 10, 20 and progress 12 that is 10, so curAchievementLevel 5 gives true.
     */
    fun judgeIsNotClaimedReward(): Boolean {
        var curReward = 0
        val levels = mAchievement?.achievementLevel
        if (levels != null) {
            for (level in levels) {
                if (curAchievementProgress >= level.level) {
                    curReward = level.level
                } else {
                    break
                }
            }
        }
        return curAchievementLevel != curReward
    }

    /**
     * Returns the first entry when curAchievementLevel is 0, otherwise the entry after the one
     * matching it; null if none matches or the match is last.
     */
    fun judgeRewardToBeClaimed(): AchievementLevel? {
        var beforeLevel: Boolean = false
        mAchievement?.achievementLevel?.forEach {
            if (curAchievementLevel == 0) {
                return it
            }
            if (beforeLevel) {
                return it
            }
            if (curAchievementLevel == it.level) {
                beforeLevel = true
            }
        }
        return null
    }

    fun lastRewardLevel(): AchievementLevel? {
        val size = mAchievement?.achievementLevel?.size ?: return null
        val last = size - 1
        if (last < 0) {
            return null
        }
        return (mAchievement?.achievementLevel ?: return null)[last]
    }
}
