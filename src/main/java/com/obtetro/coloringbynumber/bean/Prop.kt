/*
 * Holds a prop's ids, bellNumber, rectangles, add result and preview flag.
 */
package com.obtetro.coloringbynumber.bean

import android.graphics.Rect
import android.graphics.RectF

data class Prop(var id: Int, var parentId: Int, var bellNumber: Int, var positionRect: Rect,
                var addPropResult: Boolean, var previewProp: Boolean = false, val endPropRect: RectF = RectF()
) {
    /**
     * Prints only id and addPropResult.
     */
    override fun toString(): String {
        return "Prop(id=$id, addPropResult=$addPropResult)"
    }
}
