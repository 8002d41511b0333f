/*
 * Reads the progress-bar AB test value from DataStoreManager, passing the string form of the noset
 * constant as the default.
 */
package com.obtetro.coloringbynumber.activity

import com.obtetro.coloringbynumber.spf.DataStoreManager
import com.obtetro.coloringbynumber.spf.KEY_ABTEST_PROGRESS_BAR_402
import com.qq.tools.constant.CommonConstants

internal class BlockColorProgressBarLoader {
    suspend fun run(): String{
        return DataStoreManager.getDataFirst(KEY_ABTEST_PROGRESS_BAR_402, CommonConstants.ABNums.noset.toString())
    }
}
