package com.obtetro.coloringbynumber.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.obtetro.coloringbynumber.bean.BeanPaintColor

/**
 * Palette cell of a finished colour: a ball in that colour with a check mark, contrasting with
 * the colour.
 */
class ViewFinishAnim @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val mBallPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mCheckPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val mCheckPath = Path()

    fun settingPaintInfo(bean: BeanPaintColor) {
        val color = bean.curColorInfo()
        mBallPaint.color = color
        // Light colours get a dark check, dark ones a white check.
        val light = Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114 > 186
        mCheckPaint.color = if (light) Color.BLACK else Color.WHITE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, size / 2, mBallPaint)
        mCheckPaint.strokeWidth = size / 12
        mCheckPath.reset()
        mCheckPath.moveTo(cx - size * 0.2f, cy)
        mCheckPath.lineTo(cx - size * 0.05f, cy + size * 0.15f)
        mCheckPath.lineTo(cx + size * 0.22f, cy - size * 0.15f)
        canvas.drawPath(mCheckPath, mCheckPaint)
    }
}
