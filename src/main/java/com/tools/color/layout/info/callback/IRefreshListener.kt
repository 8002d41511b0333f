/*
 * AnimData calls startRefresh for each new radius and animEnd with itself when finished.
 */
package com.tools.color.layout.info.callback

import com.tools.color.layout.info.color.AnimData

interface IRefreshListener {

    fun startRefresh()

    fun animEnd(animData: AnimData)
}
