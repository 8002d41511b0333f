/*
 * Adapter for the paint palette, where each `mList` entry becomes either a colour ball or, once
 * finished, a finish view. `selectPosition` is the single selection point: its setter runs the
 * select and unselect animations and rebinds both rows. Every ball reports taps and animation
 * events through one shared `mColorListener`, which forwards them to the `IAnimatorListener` given
 * at construction. Callers change `mList` directly or through `deletePaintInfo` and
 * `testPaintFinish`.
 */
package com.obtetro.coloringbynumber.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.appInterface.IAnimatorListener
import com.obtetro.coloringbynumber.appInterface.IColorAdapterListener
import com.obtetro.coloringbynumber.bean.BeanPaintColor
import com.obtetro.coloringbynumber.view.ColorCodeBallView
import com.obtetro.coloringbynumber.view.ViewFinishAnim

class PaintColorListAdapter(
    private var listener: IAnimatorListener
) :
    RecyclerView.Adapter<PaintColorListAdapter.MyViewHolder>() {

    val mList = mutableListOf<BeanPaintColor>()

    /**
     * Clearing the selection first unselects and rebinds the old row before removal. The bean must
     * be in `mList`, because a missing bean gives index -1 and `removeAt` throws. Returns the
     * removed index.
     */
    fun deletePaintInfo(curPosition: BeanPaintColor): Int {
        selectPosition = -1
        val indexOf = mList.indexOf(curPosition)
        mList.removeAt(indexOf)
        notifyItemRemoved(indexOf)
        return indexOf
    }

    /**
     * 刷新某个位置的进度
     */
    fun refreshPaintInfo() {
        val itemCount = mList.size
        if (selectPosition in 0 until itemCount) {
            // When the selected colour's progress reaches exactly 360f, the listener's
            // `animatorStart` is called with that position before the row is rebound.
            if (mList[selectPosition].curPaintProgress() == 360f) {
                listener.animatorStart(selectPosition)
            }
            notifyItemChanged(selectPosition)
        }
    }

    private val mColorListener: IColorAdapterListener = object : IColorAdapterListener {
        override fun clickSelectedColor(mBean: BeanPaintColor) {
            // A tap selects through the setter, so the animations and rebinds run before
            // `changePosition` is forwarded.
            selectPosition = mList.indexOf(mBean)
            listener.changePosition(mBean)
        }

        // The remaining callbacks pass their progress and beans unchanged to the matching
        // `IAnimatorListener` methods.
        override fun showSelectedProgress(progress: Float, mBean: BeanPaintColor) {
            listener.animatorProgress(progress, mBean)
        }

        override fun hideSelectedProgress(progress: Float, mBean: BeanPaintColor) {
            listener.unSelectedProgress(progress, mBean)
        }

        override fun finishCurColorAnimStart(mBean: BeanPaintColor) {
            listener.moveAnimView(mBean)
        }

        override fun finishCurColorAnimUpdate(progress: Float) {
            listener.paintColorViewAnimateProgress(progress)
        }

        override fun finishCurColorAnimEnd(mBean: BeanPaintColor) {
            listener.removeItemAndFinishAnim(mBean)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val mView = View.inflate(parent.context, R.layout.adapter_paint_color_list, null)
        return MyViewHolder(mView)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Example: changing from 2 to 4 runs `mSelectedAnimation` on item 4 and `mUnSelectedAnimation`
     * on item 2, then rebinds both. Setting the same value does nothing, and -1 only unselects.
     */
    var selectPosition = -1
        set(value) {
            if (value != field) {
                val tempPosition = field
                field = value
                if(value in 0 until mList.size) {
                    mList[value].mSelectedAnimation()
                    notifyItemChanged(value)
                }
                if (tempPosition in 0 until mList.size) {
                    mList[tempPosition].mUnSelectedAnimation()
                    notifyItemChanged(tempPosition)
                }
            }
        }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mBean: BeanPaintColor = mList[position]
        // Finished colours show only the finish view; all others show the ball, flagged as
        // selected when its position matches `selectPosition`.
        holder.mFinishAnimView.visibility = if (mBean.finishPainted) View.VISIBLE else View.GONE
        holder.mColorCodeBallView.visibility = if (mBean.finishPainted) View.GONE else View.VISIBLE

        if (mBean.finishPainted) {
            holder.mFinishAnimView.settingPaintInfo(mList[position])
        } else {
            holder.mColorCodeBallView.addColorInfo(
                mList[position],
                selectPosition == holder.layoutPosition
            )
        }
    }

    /**
     * Selects the first colour whose `curColorIndex` equals `mIndex` and starts its animator; with
     * no match, selection is unchanged.
     */
    fun updateIndex(mIndex: Int) {
        for ((index, item) in mList.withIndex()) {
            if (item.curColorIndex() == mIndex) {
                listener.animatorStart(index)
                selectPosition = index
                break
            }
        }
    }

    inner class MyViewHolder : RecyclerView.ViewHolder {
        var mColorCodeBallView: ColorCodeBallView
        var mFinishAnimView: ViewFinishAnim

        constructor(mView: View) : super(mView) {
            mColorCodeBallView = mView.findViewById(R.id.adapterColorListPaintColorView)
            mFinishAnimView = mView.findViewById(R.id.adapterColorFinishPaintColorView)
            // All holders share one listener, so events from any ball reach the same forwarding
            // object.
            mColorCodeBallView.mListener = mColorListener
        }
    }

    /**
     * 测试
     */
    fun testPaintFinish() {
        // Sets every colour's painted counts to their totals and marks it finished, then rebinds
        // everything so each row switches to the finish view.
        for (item in mList) {
            item.mSvgColorItem?.let {
                it.paintCount = it.totalCount
            }
            item.mBlockColorItem?.let {
                it.numberPainted = it.blockCount
            }
            item.finishPainted = true
        }
        notifyDataSetChanged()
    }
}
