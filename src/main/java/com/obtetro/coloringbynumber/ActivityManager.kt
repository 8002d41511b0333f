package com.obtetro.coloringbynumber

import android.app.Activity

/**
 * The activities alive in this process, in the order they were created (pushed from
 * ActivityLifecycleStatus.onActivityCreated, popped on destroy).
 */
class ActivityManager private constructor() {

    private val activityStack = mutableListOf<Activity>()

    fun pushActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun popActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * Finishes every activity but the home screen (TemplateActivity).
     */
    fun finishAllActivityExceptMain() {
        finishAllActivityExcept { isMain(it) }
    }

    /**
     * As finishAllActivityExceptMain, and also keeps the activities of the ad SDKs (classes outside
     * the app's own package), so an ad on screen is left to close itself.
     */
    fun finishAllActivityExceptMainAndAds() {
        finishAllActivityExcept { isMain(it) || !it.javaClass.name.startsWith(APP_PACKAGE) }
    }

    private fun finishAllActivityExcept(keep: (Activity) -> Boolean) {
        // A copy, since a finishing activity may pop itself from the stack.
        activityStack.toList().filterNot(keep).forEach {
            if (!it.isFinishing) it.finish()
        }
    }

    private fun isMain(activity: Activity) = activity.javaClass.name == MAIN_ACTIVITY

    companion object {
        private const val APP_PACKAGE = "com.obtetro.coloringbynumber."
        private const val MAIN_ACTIVITY = "com.obtetro.coloringbynumber.activity.TemplateActivity"

        private val mInstance by lazy { ActivityManager() }

        @JvmStatic
        fun getInstance() = mInstance
    }
}
