/*
 * Holds one palette entry: the Int constructor makes a plain color, the String constructor a
 * texture entry named by parrent; both set colorId, next to paint and total counters.
 */
package com.obtetro.coloringbynumber.svg

import android.graphics.PorterDuff

class SvgColorInfo {
    var color: Int = 0
    var colorId: Int = 0
    var paintCount: Int = 0
    var totalCount: Int = 0
    var isTextureColor: Boolean = false
    var parrent: String? = null
    var customColor: Int = 0
    var materialName: String? = null
    var mode: PorterDuff.Mode? = null


    constructor(color: Int, colorId: Int) {
        this.color = color
        this.colorId = colorId
        this.isTextureColor = false
    }

    constructor(parrent: String?, colorId: Int) {
        this.parrent = parrent
        this.colorId = colorId
        this.isTextureColor = true
    }
}
