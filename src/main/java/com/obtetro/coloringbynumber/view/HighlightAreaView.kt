/*
 * Draws three 28dp icons in a row inside a fixed 132 by 44 dp strip and draws a stroked ring
 * around the selected one. A tap picks an icon by its horizontal position. The choice is written
 * to SPFColor.highlightSelectBlock and then copied into curSelect, whose setter redraws the view.
 */
package com.obtetro.coloringbynumber.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.tools.getDp
import com.obtetro.coloringbynumber.tools.getDpInt
import com.tools.color.layout.info.bg.BgConstant
import com.tools.color.layout.info.correlation.SPFColor

class HighlightAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    View(context, attrs, defStyle) {

    /**
     * Each icon box is 28dp square whatever size the decoded bitmap has.
     */
    private val mBitmapWidth = getDpInt(28f)
    private val mBitmapHeight = getDpInt(28f)

    private val solidBitmap = BitmapFactory.decodeResource(
        this.resources,
        R.drawable.setting_icon_highlights_solid
    )
    private val grayBitmap = BitmapFactory.decodeResource(
        this.resources,
        R.drawable.setting_icon_highlights_gray
    )
    private val blueBitmap = BitmapFactory.decodeResource(
        this.resources,
        R.drawable.setting_icon_highlights_blue
    )
    /**
     * The source rects cover the whole decoded bitmap, so drawBitmap scales each full image into
     * its 28dp destination box.
     */
    private val mSolidOriginRect = Rect(0, 0, solidBitmap.width, solidBitmap.height)
    private val mGrayOriginRect = Rect(0, 0, grayBitmap.width, grayBitmap.height)
    private val mBlueOriginRect = Rect(0, 0, blueBitmap.width, blueBitmap.height)

    /**
     * The boxes share an 8dp top edge and their left edges step by 44dp (8, 52 and 96 dp). Each
     * icon is therefore centred in a 44dp cell, because 8 + 28 + 8 = 44.
     */
    private val mSolidDstRect = Rect(
        getDpInt(8f), getDpInt(8f),
        getDpInt(8f) + mBitmapWidth, getDpInt(8f) + mBitmapHeight
    )
    private val mGrayDstRect = Rect(
        getDpInt(52f), getDpInt(8f),
        getDpInt(52f) + mBitmapWidth, getDpInt(8f) + mBitmapHeight
    )
    private val mBlueDstRect = Rect(
        getDpInt(96f), getDpInt(8f),
        getDpInt(96f) + mBitmapWidth, getDpInt(8f) + mBitmapHeight
    )

    /**
     * Starts from the stored SPFColor value at construction. The setter only redraws and does not
     * write back to SPFColor.
     */
    var curSelect: String = SPFColor.highlightSelectBlock
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The ring radius is 18dp against an icon half-size of 14dp. With the 2dp stroke centred on
     * the radius, the ring spans 17 to 19 dp from the centre, inside the 22dp half-cell.
     */
    private val mRadius = getDp(18f)

    private val mCirclePaint: Paint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.isDither = true
            it.style = Paint.Style.STROKE
            it.strokeWidth = getDp(2f)
            it.color = Color.parseColor("#FF9A62FF")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's measure specs are overridden, so the view always measures 132 by 44 dp,
        // which is three 44dp cells.
        setMeasuredDimension(getDpInt(132f), getDpInt(44f))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(solidBitmap, mSolidOriginRect, mSolidDstRect, null)
        canvas.drawBitmap(grayBitmap, mGrayOriginRect, mGrayDstRect, null)
        canvas.drawBitmap(blueBitmap, mBlueOriginRect, mBlueDstRect, null)
        // At most one ring is drawn. A value matching none of the three constants shows the icons
        // without a ring.
        when(curSelect) {
            BgConstant.SHADER_GRAY_COLOR -> {
                canvas.drawCircle(mSolidDstRect.centerX().toFloat(), mSolidDstRect.centerY().toFloat(), mRadius, mCirclePaint)
            }
            BgConstant.SHADER_GRAY -> {
                canvas.drawCircle(mGrayDstRect.centerX().toFloat(), mGrayDstRect.centerY().toFloat(), mRadius, mCirclePaint)
            }
            BgConstant.SHADER_BLUE -> {
                canvas.drawCircle(mBlueDstRect.centerX().toFloat(), mBlueDstRect.centerY().toFloat(), mRadius, mCirclePaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_UP changes the selection. A null event yields a null action, which matches
        // no branch.
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                val height = getDp(44f)
                // The vertical range is inclusive from 0 to 44 dp, so an UP outside the strip
                // vertically is ignored.
                if (event.y in 0f..height) {
                    // The bands are half-open 44dp cells, and any x outside the first two bands,
                    // including a negative x, falls to the third. For example, x = 30dp selects
                    // SHADER_GRAY_COLOR, x = 44dp selects SHADER_GRAY and x = 100dp selects
                    // SHADER_BLUE.
                    when (event.x) {
                        in 0f..<getDp(44f) -> {
                            SPFColor.highlightSelectBlock = BgConstant.SHADER_GRAY_COLOR
                        }
                        in getDp(44f)..<getDp(88f) -> {
                            SPFColor.highlightSelectBlock = BgConstant.SHADER_GRAY
                        }
                        else -> {
                            SPFColor.highlightSelectBlock = BgConstant.SHADER_BLUE
                        }
                    }
                    // Reading back the stored value and assigning it triggers the setter's
                    // invalidate.
                    curSelect = SPFColor.highlightSelectBlock
                }
            }
        }
        // Every event is consumed, so the view keeps receiving the gesture through to its UP.
        return true
    }

}
