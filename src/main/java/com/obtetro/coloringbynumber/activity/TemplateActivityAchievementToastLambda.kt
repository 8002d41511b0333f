/*
 * Opens the achievement screen with the "remind_toast" source tag when invoked as a no-argument
 * callback.
 */
package com.obtetro.coloringbynumber.activity

import com.obtetro.coloringbynumber.achievement.AchievementActivity

internal class TemplateActivityAchievementToastLambda(private val activity: TemplateActivity) :
    Function0<Unit> {

    override fun invoke() {
        AchievementActivity.start(activity, "remind_toast")
    }
}
