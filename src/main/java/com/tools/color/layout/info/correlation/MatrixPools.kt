package com.tools.color.layout.info.correlation

import android.graphics.Matrix

/**
 * [Matrix] 对象池
 */
class MatrixPools(mSize: Int) : ObjectsPools<Matrix>(mSize) {

    override fun newInstance(): Matrix = Matrix()

    override fun resetInstance(instance: Matrix): Matrix {
        instance.reset()
        return instance
    }
}
