package com.obtetro.coloringbynumber.bean

import android.graphics.PorterDuff

/**
 * @Description: 自由涂色—选择素材类
 */
data class BeanFreeColoringMaterial(var url: String? = null,
                                    var id: Int = 0,
                                    var name: String? = null,
                                    var vip: Boolean = false,
                                    var selected: Boolean = false,
                                    var mode: PorterDuff.Mode = PorterDuff.Mode.SCREEN)
