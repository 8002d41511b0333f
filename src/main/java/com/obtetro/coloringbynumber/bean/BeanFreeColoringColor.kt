package com.obtetro.coloringbynumber.bean

import android.graphics.Color

/**
 * @Description: 自由涂色—颜色类
 */
data class BeanFreeColoringColor(var color: Int = Color.WHITE,
                                 var selected: Boolean = false)
