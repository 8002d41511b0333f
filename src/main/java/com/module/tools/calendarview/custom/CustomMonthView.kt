/*
 * Draws a month grid cell by cell, with extra marks for today and for selected days. The
 * constructor prepares the shared text and fill paints and fixes today's year, month and day once,
 * so the today highlight does not move while the view exists. onDrawScheme draws a filled circle
 * behind today and a star bitmap in the top-right corner of a selected cell whose scheme is
 * "Finish". onDrawText then picks the day number's colour by comparing the cell with today and
 * with the displayed month mMonth.
 */
package com.module.tools.calendarview.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue

import com.module.tools.calendarview.MultiMonthView
import com.module.tools.calendarview.R

import java.util.Calendar

class CustomMonthView(context: Context) : MultiMonthView(context) {
    private val startBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.star)

    private var mTextPaint: TextPaint
    private var mBgPaint: Paint

    private var textBaseLine = 0f
    private var mDstRect: Rect

    private var mCurYear: Int
    private var mCurMonth: Int
    private var mCurDay: Int

    /**
     * Uses the system display metrics rather than the view's context, so the result follows the
     * device's default density.
     */
    fun getDp(dp: Float): Float = run {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    }

    fun getSp(sp: Float): Float = run {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)
    }

    /**
     * Every text colour is set again in onDrawText before each draw, because mTextPaint is shared
     * and changed on every call.
     */
    init {
        mTextPaint = TextPaint().apply {
            isDither = true
            isAntiAlias = true
            color = Color.parseColor("#FF161616")
            textSize = getSp(18f)
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }

        mBgPaint = Paint().apply {
            isDither = true
            isAntiAlias = true
            color = Color.parseColor("#FF9A62FF")
            style = Paint.Style.FILL
        }

        mDstRect = Rect()

        val calendar = Calendar.getInstance()
        mCurYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12 for comparison with
        // calendar.month.
        mCurMonth = calendar.get(Calendar.MONTH) + 1
        mCurDay = calendar.get(Calendar.DAY_OF_MONTH)

        val fontMetrics = mTextPaint.fontMetrics
        mTextPaint.getTextBounds("20", 0, 2, mDstRect)
        // top is negative and bottom positive, so this is the offset from the baseline to the
        // middle of the text box. For example, top -40 and bottom 10 give -15, and drawing at
        // centerY - (-15) puts the glyphs' middle on the cell centre.
        textBaseLine = (fontMetrics.bottom + fontMetrics.top) / 2
    }

    override fun onDrawSelected(canvas: Canvas?, calendar: com.module.tools.calendarview.Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelectedPre: Boolean, isSelectedNext: Boolean): Boolean {

        return true
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: com.module.tools.calendarview.Calendar?, x: Int, y: Int, isSelected: Boolean) {
        if (calendar == null) return
        // Cells that belong to a neighbouring month get no circle and no star.
        if (calendar.month != mMonth) return

        if (calendar.year == mCurYear && calendar.month == mCurMonth && calendar.day == mCurDay) {
            canvas?.apply {
                // The radius is half the cell height minus 4dp; for an 80px-tall cell at density 2
                // that is 40 - 8 = 32px.
                drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, mItemHeight / 2f - getDp(4f), mBgPaint)
            }
        }

        if (isSelected) {
            calendar.scheme?.let {
                if (it == "Finish") {
                    // Right-aligns the star with the cell's right edge and places it at the cell's
                    // top.
                    val left = (x + mItemWidth) - startBitmap.width
                    canvas?.drawBitmap(startBitmap, left.toFloat(), y.toFloat(), null)
                }
            }
        }
    }

    override fun onDrawText(canvas: Canvas?, calendar: com.module.tools.calendarview.Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        if (calendar == null) return
        // The displayed month is not compared, so a neighbouring-month cell holding today's date
        // is also drawn in white.
        if ((calendar.year == mCurYear) && (calendar.month == mCurMonth) && (calendar.day == mCurDay)) {
            mTextPaint.apply {
                color = Color.parseColor("#FFFFFF")
                canvas?.drawText(calendar.day.toString(), x + mItemWidth / 2f, y + mItemHeight / 2f - textBaseLine, this)
            }
            return
        }

        // Outside today, only cells of the displayed month get a number, and neighbouring-month
        // cells stay blank. Later days of the current month use the lighter grey, and all other
        // days use the dark colour.
        if (calendar.month == mMonth) {
            if ((calendar.year == mCurYear) && (calendar.month == mCurMonth) && (calendar.day > mCurDay)) {
                mTextPaint.apply {
                    color = Color.parseColor("#FFA1A1A1")
                    canvas?.drawText(calendar.day.toString(), x + mItemWidth / 2f, y + mItemHeight / 2f - textBaseLine, this)
                }
            } else {
                mTextPaint.apply {
                    color = Color.parseColor("#FF2C2C2C")
                    canvas?.drawText(calendar.day.toString(), x + mItemWidth / 2f, y + mItemHeight / 2f - textBaseLine, this)
                }
            }
        }
    }

}
