/*
 * Given a template list, stamps each template whose package id is found in the ids string and
 * re-emits it to the app-wide refresh flow on the activity's lifecycle scope.
 */
package com.obtetro.coloringbynumber.activity

import androidx.lifecycle.lifecycleScope

import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM

import kotlinx.coroutines.launch

internal class TemplateActivityLauncherLambda constructor(
    private val ids: String,
    private val activity: TemplateActivity
) : (List<BeanTemplateInfoDBM>?) -> Unit {
    override fun invoke(list: List<BeanTemplateInfoDBM>?) {
        // A null list does nothing.
        list?.forEach {
            // ids is one string, so this is a substring test: with ids "a1,b2", the packageId "a1"
            // matches.
            if (ids.contains(it.packageId)) {
                activity.lifecycleScope.launch {
                    it.changeUpdateTag = System.currentTimeMillis()
                    App.mInstance.refreshTemplateFlow.emit(it)
                }
            }
        }
    }
}
