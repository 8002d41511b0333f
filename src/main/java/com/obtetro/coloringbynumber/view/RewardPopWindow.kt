package com.obtetro.coloringbynumber.view

import android.widget.PopupWindow

/**
 * The reward-video prompt over a template list; the lists only dismiss it.
 */
class RewardPopWindow : PopupWindow()
