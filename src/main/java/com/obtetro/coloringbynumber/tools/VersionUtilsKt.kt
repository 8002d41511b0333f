/*
 * Returns true when the version string is null, empty or not greater than "1.0.0" by plain string
 * comparison, so "0.9" and "1.0.0" both return true.
 */
package com.obtetro.coloringbynumber.tools

fun versionJudge(showAndroidVersion: String?): Boolean {

    // 异常的情况也在这里接入
    return showAndroidVersion.isNullOrEmpty() || showAndroidVersion.compareTo("1.0.0") <= 0
}
