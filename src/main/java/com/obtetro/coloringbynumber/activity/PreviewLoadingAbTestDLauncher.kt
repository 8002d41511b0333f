/*
 * Starts the dot-highlight loop and the tip-text loop as sibling coroutines in the receiver scope,
 * so cancelling that scope stops both.
 */
package com.obtetro.coloringbynumber.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 启动 D 版本的两个并行协程。
 */
internal fun CoroutineScope.previewLoadingAbTestD(activity: ColoringActivity) {
    launch {
        previewLoadingHighlightLoop(activity)
    }
    launch {
        previewLoadingTipsLoop(activity)
    }
}
