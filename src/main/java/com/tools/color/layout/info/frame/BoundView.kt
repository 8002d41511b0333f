package com.tools.color.layout.info.frame

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import com.tools.color.layout.info.base.BaseColoring
import com.tools.color.layout.info.base.dp

/**
 * 完成后画面的外框：firstRectF 与 secondRectF 之间的圆角边框，普通为白色，日历模板为渐变色。
 */
class BoundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseColoring(context, attrs, defStyle) {

    private var showGradient = false
    private val mFramePath = Path()
    private val mFramePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    override fun childColoringInfo() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val outRect = mMatrixInfo.firstRectF
        if (!mContentInfo.showFrame || outRect.isEmpty) {
            return
        }
        mFramePath.reset()
        mFramePath.fillType = Path.FillType.EVEN_ODD
        mFramePath.addRoundRect(outRect, 17f.dp, 17f.dp, Path.Direction.CW)
        mFramePath.addRoundRect(mMatrixInfo.secondRectF, 12f.dp, 12f.dp, Path.Direction.CW)
        mFramePaint.shader = if (showGradient) LinearGradient(
            outRect.left, outRect.top, outRect.right, outRect.bottom,
            Color.parseColor("#FFE29F"), Color.parseColor("#FFA99F"), Shader.TileMode.CLAMP
        ) else null
        mFramePaint.color = Color.WHITE
        canvas.drawPath(mFramePath, mFramePaint)
    }

    fun showSingleFrame() {
        showGradient = false
        invalidate()
    }

    fun showGradientFrame() {
        showGradient = true
        invalidate()
    }

    override fun destroy() {
        mFramePaint.shader = null
    }
}
