package com.tools.color.layout.info.correlation

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import com.tools.color.layout.info.base.LayoutMatrixInfo
import kotlin.math.sqrt

/**
 * Handles Matrix/PanRect calculations
 * Provides methods for calculating center, scaling, displacement, and matrix management.
 *
 * 处理有关 Matrix/PanRect 计算
 * 对于计算中心、缩放、位移、矩阵管理等
 */
object MathMatrixUtils {
    /**
     * A pool instance of [Matrix] (for temporary calculations or conversions) is used to store and reuse matrices without repeatedly creating and destroying.
     *
     * 一个 [Matrix] 对象池实例（用于临时计算或转换），避免频繁创建和销毁矩阵，从而提高性能。
     *
     * Matrix Pool
     *    数量上限，14 个
     */
    private val mMatrixObjectPool: MatrixPools = MatrixPools(14)

    /**
     * Used to obtain a [Matrix] instance from the pool
     *
     * 用于获取 [Matrix]
     */
    fun matrixTake(): Matrix {
        return mMatrixObjectPool.take()
    }

    /**
     * Used to obtain a [Matrix] instance from the pool
     *
     * If a [Matrix] is given, its values are copied into the acquired instance.
     *
     * 用于获取 [Matrix] 实例
     * 若给定了 [Matrix]，则将其值复制到获取到的实例中。
     */
    fun matrixTake(matrix: Matrix?): Matrix {
        // The pooled instance may still hold values from a previous use, so with a null argument
        // the caller gets whatever the pool's reset left in it.
        val result = mMatrixObjectPool.take()
        if (matrix != null) {
            result.set(matrix)
        }
        return result
    }

    /**
     * Used to return a [Matrix] instance to the pool
     *
     * 用于给予/归还 [Matrix] 实例
     */
    fun matrixGiven(matrix: Matrix) {
        mMatrixObjectPool.given(matrix)
    }


    /**
     * A pool instance of [RectF] (for temporary calculations or conversions) is used to store and reuse matrices without repeatedly creating and destroying.
     *
     * [RectF] 对象池实例（用于临时计算或转换）。避免频繁创建和销毁矩阵，从而提高性能。
     *
     * RectF Pool
     *    数量上限，14 个
     */
    private val mRectFObjectPool: RectFPools = RectFPools(14)

    /**
     * Used to obtain a [RectF] instance from the pool
     *
     * 用于获取 [RectF]
     */
    fun rectFGet(): RectF {
        return mRectFObjectPool.take()
    }

    /**
     * Used to obtain a [RectF] instance from the pool
     *
     * 用于获取 [RectF]
     */
    fun rectFGet(left: Float, top: Float, right: Float, bottom: Float): RectF {
        val result = mRectFObjectPool.take()
        result.set(left, top, right, bottom)
        return result
    }

    /**
     * Used to return a [RectF] instance to the pool
     *
     * 用于给予/归还 [RectF] 实例
     */
    fun rectFGiven(rectF: RectF) {
        mRectFObjectPool.given(rectF)
    }


    /**
     * Calculates the distance between two points.
     * The distance d between a point (x1,y1,) and a point (x2,y2,) is : d = sqrt((x1 - x2)^2 + (y1 - y2)^2)
     *
     * 计算两个点的距离
     * 例如：点（x1,y1,） 与 点（x2,y2,） 的距离 d = sqrt((x1 - x2)^2 + (y1 - y2)^2)
     */
    fun calculatePointsDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val xDiff = x1 - x2
        val yDiff = y1 - y2
        return sqrt(xDiff * xDiff + yDiff * yDiff)
    }


    /**
     * Calculate the center based on two points
     *
     * 根据两点计算中心点
     */
    fun calculateCenter(x1: Float, y1: Float, x2: Float, y2: Float): FloatArray {
        val result = FloatArray(2)
        // Midpoint of the two points, e.g. (0,0) and (4,2) give (2,1).
        result[0] = (x1 + x2) / 2f
        result[1] = (y1 + y2) / 2f
        return result
    }


    /**
     * 矩阵缩放度
     * Calculate the scale in the matrix, and only get the scaleX/scaleY.
     *
     * 计算矩阵中的缩放度，只获取 scaleX / scaleY
     */
    fun scaleMatrixArray(matrix: Matrix?): FloatArray {
        return if (matrix != null) {
            // getValues needs a full 3x3 array; only the two scale entries are kept, so rotation
            // or skew shows up here only through those entries.
            val result = FloatArray(9)
            matrix.getValues(result)
            floatArrayOf(result[Matrix.MSCALE_X], result[Matrix.MSCALE_Y])
        } else {
            // A null matrix yields [0, 0] rather than [1, 1].
            FloatArray(2)
        }
    }


    /**
     * Get the corresponding points in a matrix based on other known points in that matrix.
     * 通过其他已知的坐标值在矩阵中获取对应的点
     */
    fun pointChangeMatrixPoint(point: FloatArray, matrix: Matrix): PointF {
        val result = FloatArray(2)
        val minverse = matrixTake()
        // If the matrix cannot be inverted, invert returns false and the mapped point comes from
        // whatever the pooled matrix held.
        matrix.invert(minverse)
        minverse.mapPoints(result, point)
        // The inverse is returned to the pool before the PointF is built, which is fine because
        // only the copied result array is read afterwards.
        matrixGiven(minverse)
        return PointF(result[0], result[1])
    }


    /**
     * Calculate the depth matrix based on the specified zoom value
     *
     * 根据指定缩放值计算深度矩阵
     */
    fun calculateMatrix(
        scale: Float,
        centerX: Float,
        centerY: Float,
        newMatrix: Matrix,
        mMatrixInfo: LayoutMatrixInfo
    ) {
        // Rebuilds the base placement from the initial scale and offsets, ignoring any current
        // user zoom or pan.
        val mSourceMatrix = matrixTake()
        mSourceMatrix.postScale(mMatrixInfo.mScaleInit, mMatrixInfo.mScaleInit)
        mSourceMatrix.postTranslate(mMatrixInfo.xOffset, mMatrixInfo.yOffset)

        /**
         * The center is not set according to the initial center, but according to centerX and centerY
         */
        val dst = FloatArray(2)
        mSourceMatrix.mapPoints(dst, floatArrayOf(centerX, centerY))
        // Offset that brings the mapped center to the layout middle, e.g. layout width 1000 and
        // mapped x 300 give x = 200.
        val x = mMatrixInfo.mLayoutSizeWidth / 2.0f - dst[0]
        val y = (mMatrixInfo.mLayoutSizeHeight / 2.0f - dst[1])

        /**
         * 初始大小
         */
        newMatrix.set(mSourceMatrix)
        /**
         * Move it to the middle of this detail
         *
         * 移动到本件内容中点
         */
        newMatrix.postTranslate(x, y)
        /**
         * Scale, which is the zoom center in the view
         *
         * 缩放，是在 view 中间缩放
         */
        newMatrix.postScale(
            scale,
            scale,
            mMatrixInfo.mLayoutSizeWidth / 2.0f,
            mMatrixInfo.mLayoutSizeHeight / 2.0f
        )
        // mSourceMatrix is only needed for mapping, so it goes back to the pool; newMatrix holds
        // its own copy from set.
        matrixGiven(mSourceMatrix)
    }


    /**
     * Prevent screen滑动时画面的消失
     */
    fun checkMatrixBound(
        mLayoutWidth: Int,
        mLayoutHeight: Int,
        mMatrix: Matrix,
        originBitmapWidth: Int,
        originBitmapHeight: Int
    ) {
        // A pooled rect may not be empty, in which case its old values act as the bound instead of
        // the layout center.
        val centerCp_checkMatrixBound = rectFGet()
        val rect = rectFGet()
        if (centerCp_checkMatrixBound.isEmpty) {
            centerCp_checkMatrixBound.set(
                mLayoutWidth / 2.0f,
                mLayoutHeight / 2.0f,
                mLayoutWidth / 2.0f,
                mLayoutHeight / 2.0f
            )
        }
        rect.set(0f, 0f, originBitmapWidth.toFloat(), originBitmapHeight.toFloat())
        // rect now holds the bitmap bounds in layout coordinates.
        mMatrix.mapRect(rect)

        /**
         * X
         * Fill the center of x into the corresponding position.
         *
         * x 轴填充中心到对应位置
         */
        var deltaX_checkMatrixBound = 0f
        if (rect.left > centerCp_checkMatrixBound.left) {
            // When the image's left edge passes the layout center, it is pulled back so at least
            // the center stays covered.
            deltaX_checkMatrixBound = -(rect.left - centerCp_checkMatrixBound.left)
        }
        if (rect.right < centerCp_checkMatrixBound.right) {
            // Checked after the left edge, so if both edges fail the right-edge correction wins.
            deltaX_checkMatrixBound = centerCp_checkMatrixBound.right - rect.right
        }
        /**
         * Y
         *
         * y 轴填充中心到对应位置
         */
        var deltaY_checkMatrixBound = 0f
        if (rect.top > centerCp_checkMatrixBound.top) {
            deltaY_checkMatrixBound = -(rect.top - centerCp_checkMatrixBound.top)
        }
        if (rect.bottom < centerCp_checkMatrixBound.bottom) {
            deltaY_checkMatrixBound = centerCp_checkMatrixBound.bottom - rect.bottom
        }
        // Neither rect is returned to the pool here, so each call takes two new instances from it.
        mMatrix.postTranslate(deltaX_checkMatrixBound, deltaY_checkMatrixBound)
    }


}
