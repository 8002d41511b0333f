/*
 * Suspends to read the stored animation-speed A/B test value, returning the noset constant's
 * string form as the default.
 */
package com.obtetro.coloringbynumber.view.svg

import com.base.module.tools.model_base.sharepf.BaseDataStoreManager
import com.base.module.tools.model_base.sharepf.KEY_ABTEST_ANIMATION_SPEED_403
import com.qq.tools.constant.CommonConstants

suspend fun fetchAnimationSpeedAbTest():String {
    return BaseDataStoreManager.getDataFirst(KEY_ABTEST_ANIMATION_SPEED_403,CommonConstants.ABNums.noset.toString())
}
