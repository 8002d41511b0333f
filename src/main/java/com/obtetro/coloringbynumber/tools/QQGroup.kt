package com.obtetro.coloringbynumber.tools

import android.content.Context
import com.qq.tools.internal.Util_DeviceInfo

/**
 * Opens the QQ group with this key in the QQ app; false when QQ can't be opened.
 */
fun Context.joinQQGroup(key: String): Boolean = Util_DeviceInfo.joinQQGroup(key)
