/*
 * Draws one square colour ball that shows a number and sits on the view's bottom edge. The
 * circle's radius is half the view width times the bound bean's curScale, which is 0.82
 * (MIN_SCALE) or 1.0 (MAX_SCALE). At full scale, a translucent pie also covers the part of 360
 * degrees not yet painted. addColorInfo binds a BeanPaintColor and gives it mColorListener,
 * through which the bean moves the centre and forces redraws. Single taps go to mListener. When
 * progress reaches 360, a shrink animation reduces the size and margins, reporting start, each
 * step and the end to mListener. release resets every field so the view can be bound again.
 */
package com.obtetro.coloringbynumber.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.base.module.tools.model_base.tools.ColorUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.obtetro.coloringbynumber.appInterface.IColorAdapterListener
import com.obtetro.coloringbynumber.appInterface.IPaintColorListener
import com.obtetro.coloringbynumber.bean.BeanPaintColor
import com.obtetro.coloringbynumber.tools.colorBallPaintedAnim
import com.obtetro.coloringbynumber.tools.getDp

class ColorCodeBallView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    // 涂色结束的动画事件
    private var mFillColorEndAnim: ValueAnimator? = null
    // 颜色类Bean实体类
    private var mBeanParseColor: BeanPaintColor? = null
    // 颜色球上的颜色值
    private var mBallPaint: Paint? = null
    // 颜色球的宽度
    private var curWidth = mWidth
    // 颜色球的高度
    private var curHeight = mHeight
    // 文字基线
    private var textBaseLine = 1f
    // 文字绘制
    private var mTextPaint: TextPaint? = null
    // 当前颜色球的x，y值
    private var mCenterX = 0f
    private var mCenterY = 0f
    // 颜色球上的文字
    private var colorIndex = -1
    // 当前颜色是否是选中状态
    private var isSelectValue = false
    // 扇形弧度的背景色
    private var progressPaint: Paint? = null
    // 扇形弧度
    private var progress = 0f
    // 扇形的绘制区域
    private val mProgressRect = RectF()
    // 手势
    private var mGesture: GestureDetector? = null
    // 每个颜色球之间的间距
    private val marginValue = if (TemplateConfig.devicePad) getDp(5f) else getDp(2f)
    // 事件监听
    var mListener: IColorAdapterListener? = null

    //region Init
    init {
        mTextPaint = TextPaint().apply {
            isAntiAlias = true
            isDither = true
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
            color = Color.WHITE
            letterSpacing = -0.07f
            // Text is two fifths of the ball size, so a 100px ball gets 40px digits.
            textSize = mWidth / 5f * 2f
        }

        progressPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = Color.parseColor("#4EFFFFFF")
        }

        mBallPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
        }

        // A single tap reports the bound bean as the selected colour; with no bean bound, the tap
        // is swallowed and nothing is reported.
        mGesture = GestureDetector(context, object: GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                mBeanParseColor?.run {
                    this@ColorCodeBallView.mListener?.clickSelectedColor(this)
                }
                return true
            }
        })
    }
    //endregion


    companion object {
        private const val MAX_SCALE = 1.0f
        private const val MIN_SCALE = 0.82f
        /**
         * Read from TemplateConfig once, when the companion is initialised; the ball is square, so
         * height equals width.
         */
        private val mWidth = TemplateConfig.colorBallSize.toInt()
        private val mHeight = mWidth
    }

    //region Public Function
    fun addColorInfo(bean: BeanPaintColor, isSelect: Boolean) {

        // A view that has not been laid out yet, or was shrunk by an earlier finish animation, is
        // reset to full size and laid out again.
        if (this.width == 0 || this.height == 0) {
            curWidth = mWidth
            curHeight = mHeight
            requestLayout()
        }

        // Layout params are only rewritten when a margin differs, because every assignment
        // triggers a new layout pass; the rewrite assumes the parent is a ConstraintLayout.
        if (((this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0).toFloat() != marginValue ||
                ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0).toFloat() != marginValue) {
            kotlin.run {
                val constraints = this.layoutParams as ConstraintLayout.LayoutParams
                constraints.marginStart = marginValue.toInt()
                constraints.marginEnd = marginValue.toInt()
                this.layoutParams = constraints
            }
        }

        // A scale of zero counts as unset, so a new bean starts small.
        if (bean.curScale == 0f) {
            bean.curScale = MIN_SCALE
        }

        bean.mListener = mColorListener
        calculationTextBaseLine()
        // A recycled view may still be running the previous bean's shrink animation, so it is
        // cancelled before the new bean is bound.
        mFillColorEndAnim?.cancel()
        mFillColorEndAnim = null
        mBeanParseColor = bean
        mBallPaint?.color = bean.curColorInfo()
        colorIndex = bean.curColorIndex()
        isSelectValue = isSelect
        if (!isSelect && bean.curScale == MIN_SCALE) {
            // This keeps a small ball resting on the bottom edge; for example, with a height of
            // 100, the centre is 100 - 50 * 0.82 = 59.
            mCenterY = curHeight - curWidth / 2.toFloat() * MIN_SCALE
        }
        progress = bean.curPaintProgress()
        // A fully painted colour starts the shrink animation, which drives its own redraws,
        // instead of a plain invalidate.
        if (bean.curPaintProgress() == 360f) {
            finishFillColorEndAnim()
        }else {
            invalidate()
        }
    }

    fun release() {
        mFillColorEndAnim?.cancel()
        mFillColorEndAnim = null
        mBeanParseColor = null
        isSelectValue = false
        curWidth = mWidth
        curHeight = mHeight
        textBaseLine = 1f
        mCenterX = 0f
        mCenterY = 0f
        colorIndex = -1
        progress = 0f
        mBallPaint?.color = Color.TRANSPARENT
        mListener = null
    }
    //endregion

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.run {
            mGesture?.onTouchEvent(this)
        }
        // Every event is consumed so the gesture detector sees the whole sequence from down to up.
        return true
    }

    private fun calculationTextBaseLine() {
        val rect = Rect()
        mTextPaint?.getTextBounds("222", 0, 3, rect)
        val fontMetrics = mTextPaint?.fontMetrics
        fontMetrics?.run {
            // This offset is added to the centre Y to centre the digits vertically; for example,
            // with top -40 and bottom 10, it is (10 + 40) / 2 - 10 = 15.
            textBaseLine = (this.bottom - this.top) / 2 - this.bottom
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            mProgressRect.setEmpty()
            // The pie is inset by half of 14% of the width; for example, a width of 100 gives the
            // rect 7..93 on both axes.
            val strokeWidth = w * 0.13999999f
            val margin = strokeWidth / 2
            mProgressRect.set(margin, margin, w - margin, h - margin)
            mCenterX = w / 2.toFloat()
            // The centre X is half the width, and the centre Y puts the scaled circle's bottom on
            // the view's bottom edge.
            mCenterY = if (isSelectValue) h - mCenterX * MAX_SCALE else h - mCenterX * MIN_SCALE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's measure specs are ignored, so the animation can shrink the view through
        // curWidth and curHeight.
        setMeasuredDimension(curWidth, curHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 颜色的深浅，决定文字的颜色亮度
        mBeanParseColor?.run {
            // Light colours get black digits and a dark translucent pie; dark colours get white
            // digits and a light pie.
            if (ColorUtils.isLightColor(this.curColorInfo())) {
                mTextPaint?.color = Color.BLACK
                progressPaint?.color = Color.parseColor("#1B000000")
            }else {
                mTextPaint?.color = Color.WHITE
                progressPaint?.color = Color.parseColor("#4EFFFFFF")
            }
        } ?: kotlin.run {
            mTextPaint?.color = Color.WHITE
        }

        // Nothing is drawn until onSizeChanged or addColorInfo has given the centre a positive
        // value.
        if (curWidth > 0 && curHeight > 0 && mCenterX > 0f && mCenterY > 0f) {
            // Only the two end scales reset the centre here; intermediate scales keep the value
            // set by paintRefresh.
            if (mBeanParseColor?.curScale == MAX_SCALE) {
                mCenterY = curHeight - curWidth / 2.toFloat() * MAX_SCALE
            }else if (mBeanParseColor?.curScale == MIN_SCALE) {
                mCenterY = curHeight - curWidth / 2.toFloat() * MIN_SCALE
            }

            // 绘制背景
            canvas.drawCircle(mCenterX, mCenterY,
                curWidth / 2.toFloat() * (mBeanParseColor?.curScale ?: MIN_SCALE), mBallPaint!!)

            // 绘制选中背景
            if ((mBeanParseColor?.curScale ?: MIN_SCALE) == MAX_SCALE) {
                // Angles start at three o'clock and run clockwise, so -90 is twelve o'clock; with
                // progress 90, the pie starts at 0 and sweeps 270 degrees back to the top.
                val startAngle = progress - 90
                val sweepAngle = (360 - progress).toFloat()
                canvas.drawArc(mProgressRect, startAngle.toFloat(), sweepAngle, true, progressPaint!!)
            }

            // 绘制颜色球上的数字
            canvas.drawText("$colorIndex", mCenterX, mCenterY + textBaseLine, mTextPaint!!)
        }
    }

    private val mColorListener = object : IPaintColorListener {
        override fun paintRefresh() {
            mBeanParseColor?.run {
                // Follows any intermediate scale the bean reports, so the ball grows or shrinks
                // while staying on the bottom edge.
                mCenterY = curHeight - curWidth / 2.toFloat() * curScale
                invalidate()
            }
        }

        override fun showProgress(progress: Float, mBean: BeanPaintColor?) {
            mBean?.let { mListener?.showSelectedProgress(progress, it) }
        }

        override fun hideProgress(progress: Float, mBean: BeanPaintColor?) {
            mBean?.let { mListener?.hideSelectedProgress(progress, it) }
        }

        override fun maxScale() {
            mCenterY = curHeight - curWidth / 2.toFloat() * MIN_SCALE
            invalidate()
        }

        override fun minScale() {
            mCenterY = curHeight - curWidth / 2.toFloat() * MAX_SCALE
            invalidate()
        }

        override fun changeSelectPaint(mBean: BeanPaintColor?) {
            // The bound bean is forwarded, not the mBean argument.
            mBeanParseColor?.run {
                this@ColorCodeBallView.mListener?.clickSelectedColor(this)
            }
        }

    }

    // 处理颜色的收缩动画
    private fun finishFillColorEndAnim() {
        // Margins are captured once, so each animation step scales from the original values rather
        // than from already shrunk ones.
        val startMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        val endMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        // The three callbacks act as start, per-step and end handlers.
        mFillColorEndAnim = colorBallPaintedAnim ({
            // start
            val mStart = IntArray(2)
            this.getLocationInWindow(mStart)
            mBeanParseColor?.run {
                this@ColorCodeBallView.mListener?.finishCurColorAnimStart(this)
            }
            // The ball is hidden for the whole animation, while layout still shrinks its slot.
            this.visibility = View.INVISIBLE
        }, { value ->
            curWidth = (mWidth * value).toInt()
            curHeight = (mHeight * value).toInt()
            val constraints = this.layoutParams as ConstraintLayout.LayoutParams
            constraints.marginStart = (startMargin * value).toInt()
            constraints.marginEnd = (endMargin * value).toInt()
            this.layoutParams = constraints
            mBeanParseColor?.curScale = MIN_SCALE

            mListener?.finishCurColorAnimUpdate(value)
            requestLayout()
        }, {
            // end
            mBeanParseColor?.run {
                this@ColorCodeBallView.mListener?.finishCurColorAnimEnd(this)
            }
            // Clearing the reference marks that no shrink animation is pending.
            mFillColorEndAnim = null
        })
    }
}
