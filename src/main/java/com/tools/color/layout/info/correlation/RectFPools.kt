package com.tools.color.layout.info.correlation

import android.graphics.RectF

/**
 * [RectF] 对象池
 */
class RectFPools(mSize: Int) : ObjectsPools<RectF>(mSize) {

    override fun newInstance(): RectF = RectF()

    override fun resetInstance(instance: RectF): RectF {
        instance.setEmpty()
        return instance
    }
}
