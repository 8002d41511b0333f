/*
 * Handles the collection popup's click and close events for the template screen.
 */
package com.obtetro.coloringbynumber.activity

import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.appInterface.IPopupBaseListener
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.hobby.HobbyCollectionActivity

class TemplateActivityCollectionSplashPopListener(private val activity: TemplateActivity) :
    IPopupBaseListener<V25BeanCategoryDBM> {

    /**
     * A non-null bean opens its collection page, with an empty title if defaultText is null; a
     * null bean gets the same follow-up checks as closing.
     */
    override fun popupClick(bean: V25BeanCategoryDBM?) {
        if (bean != null) {
            HobbyCollectionActivity.start(activity, bean.id, bean.defaultText ?: "", mLocation = "popup")
        } else {
            App.mInstance.mAchievementViewModel?.achievementToastInfo()
            activity.mTemplateViewModel.checkCurDayUnFinishResourceInfo()
        }
    }

    /**
     * Runs the achievement toast check, which is skipped when that view model is null, then the
     * unfinished-resource check.
     */
    override fun popupClose() {
        App.mInstance.mAchievementViewModel?.achievementToastInfo()
        activity.mTemplateViewModel.checkCurDayUnFinishResourceInfo()
    }
}
