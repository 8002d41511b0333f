/*
 * Relays color-list animation callbacks to ColoringActivity: start and progress events refresh the
 * list and the selection animations, a finished color is moved to the end of the adapter list and
 * the next animation position is chosen, and move and progress events drive the single-color
 * animation view. The listener keeps no state of its own; everything it reads or changes lives on
 * the activity, its color adapter and the paint tools binding.
 */
package com.obtetro.coloringbynumber.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import com.obtetro.coloringbynumber.appInterface.IAnimatorListener
import com.obtetro.coloringbynumber.bean.BeanPaintColor
import com.obtetro.coloringbynumber.spf.SPFAppInfo

class AdapterAnimatorListener(private val activity: ColoringActivity): IAnimatorListener {
    override fun animatorStart(index: Int) {
        //    刷新recyclerView中当前点击的位置
        activity.refreshRecyclerViewPosition(index)
    }

    override fun animatorProgress(progress: Float, mBeanColor: BeanPaintColor) {
//        选中颜色的动画进度
        activity.refreshSelectColorAnim(progress)
    }

    override fun unSelectedProgress(progress: Float, mBeanColor: BeanPaintColor) {
//        取消选中颜色的动画进度
        activity.refreshUnSelectColorAnim(progress, mBeanColor)
    }

    /**
     * Closes the color comparison popup first, then dispatches a color id only when selectPosition
     * is a valid index; with 5 items, a selectPosition of -1 or 5 dispatches nothing.
     */
    override fun changePosition(curPosition: BeanPaintColor?) {
        //颜色序号切换时，关闭颜色对比窗
        if (activity.mPopupSelectColor.isShowing) {
            activity.mPopupSelectColor.dismiss()
        }

        val mColorListAdapter = activity.mColorListAdapter
        val size = mColorListAdapter.mList.size
        val oldSelect = mColorListAdapter.selectPosition

        if (oldSelect >= 0 && oldSelect < size) {
            activity.dispatchSelectedColorId(mColorListAdapter.mList[mColorListAdapter.selectPosition].curColorIndex())
        }

    }

    override fun removeItemAndFinishAnim(curPosition: BeanPaintColor) {
        // Posted to the main looper so the list changes and activity calls run on the UI thread,
        // whichever thread invokes this callback.
        Handler(Looper.getMainLooper()).post {
            var curAnimPosition: Int = activity.mColorListAdapter.deletePaintInfo(curPosition)
            //   处理动画的位置
            activity.mPaintToolsBinding?.editColoringAnimView?.calculateBitmapPosition(0)
            curPosition.finishPainted = true
            // The finished color is appended to the end of the list, so finished colors collect at
            // the tail.
            activity.mColorListAdapter.mList.add(curPosition)

            // With auto-select on, the index returned by deletePaintInfo is kept unless that item
            // is finished. In that case it falls back to 0, or to -1 when item 0 is finished too.
            // For example, a returned 3 with mList[3] finished and mList[0] unfinished becomes 0.
            if (SPFAppInfo.autoMaticColor) {
                //  自动选择颜色：当前位置已涂完时退回0号
                if (activity.mColorListAdapter.mList[curAnimPosition].finishPainted) {
                    if (activity.mColorListAdapter.mList[0].finishPainted) {
                        //  0号也已涂完，不再选择
                        curAnimPosition = -1
                    } else {
                        //  notify 0
                        activity.refreshRecyclerViewPosition(0)
                        curAnimPosition = 0
                    }
                }
            } else {
                //  手动选择直接用0
                curAnimPosition = 0
            }



            activity.startPaintFinishAnim(curAnimPosition)
        }
    }

    override fun onLongPress(colorInfo: BeanPaintColor?) {

    }

    /**
     * The progress value is handed straight to the single-color animation view.
     */
    override fun paintColorViewAnimateProgress(progress: Float) {
        /**
         * 绘制涂满的进度
         */
        activity.mPaintToolsBinding?.editSingleAnimView?.mProgress = progress
    }

    override fun moveAnimView(mBeanColor: BeanPaintColor?) {
        // The coloring animation view is hidden before the single-color view is shown with the
        // moved color.
        activity.mPaintToolsBinding?.editColoringAnimView?.changeShowStatus(false)
        activity.mPaintToolsBinding?.editSingleAnimView?.visibility = View.VISIBLE
        activity.mPaintToolsBinding?.editSingleAnimView?.setCurColor(mBeanColor?.curColorInfo())
    }
}
