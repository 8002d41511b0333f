/*
 * Decides whether to show the like guide over a list and, if so, where. All stored and global
 * flags must allow it before the layout manager is asked for a visible item position. The adapter
 * type then picks which child view gives the hole's screen rect and which view is the like
 * control. When that rect is non-empty, a LikeGuidePopup is shown over root and sized to the item.
 * A long press then hands the chosen position and like control back to the adapter.
 */
package com.obtetro.coloringbynumber.pop

import android.graphics.RectF
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.adapter.AdapterLibraryItem
import com.obtetro.coloringbynumber.adapter.AdapterPagingItem
import com.obtetro.coloringbynumber.adapter.NewUserWorkAdapter
import com.obtetro.coloringbynumber.calendar.adapter.CalendarAdapter
import com.obtetro.coloringbynumber.fragment.explore.adapter.ThemesItemAdapter
import com.obtetro.coloringbynumber.hobby.adapter.HobbyItemAdapter
import com.obtetro.coloringbynumber.like.IAdapterLike
import com.obtetro.coloringbynumber.recyclerView.QuickGridLayoutManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo

class LikeShowRuler private constructor() {

    companion object {
        /**
         * One shared instance, created on first access under a lock.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LikeShowRuler() }
    }

    fun showLikeGuide(recyclerView: RecyclerView?, rvAdapter: RecyclerView.Adapter<*>?, root: View?){
        // All five checks must pass: the stored flag, at least two edit exits, the global flag,
        // and a non-null list and adapter.
        if (SPFAppInfo.showLikeGuide && SPFAppInfo.quitEditTimes >= 2 && LikeGuidePopup.globalShowLikeGuide && recyclerView != null && rvAdapter != null) {

            val lmManager = recyclerView.layoutManager
            if (lmManager == null) {
                return
            }
            var firstPos = -1
            var isVisiblePos: Boolean = false

            lmManager.let {
                if (it is StaggeredGridLayoutManager) {
                    // The call returns one position per span, and only the first span's position
                    // is used; a non-empty array is enough to mark it usable.
                    it.findFirstCompletelyVisibleItemPositions(null).run {
                        if (isNotEmpty()) {
                            firstPos = this[0]
                            isVisiblePos = true
                        }
                    }
                } else if (it is QuickGridLayoutManager && rvAdapter is CalendarAdapter) {
                    firstPos = it.findFirstCompletelyVisibleItemPosition()
                    val calendarBeanList = rvAdapter.data
                    var count = 0
                    // Look ahead up to three positions for an item of type 1
                    while (!isVisiblePos && count < 3) {
                        // The range check also covers a start of -1 when nothing is fully visible.
                        // Example: first visible 4 with type 0 and 5 with type 1 ends at 5; three
                        // misses in a row give up.
                        if (firstPos in 0..(calendarBeanList.size - 1) && calendarBeanList[firstPos].itemType == 1) {
                            isVisiblePos = true
                        } else {
                            count++
                            firstPos++
                        }
                    }
                }
            }

            if (isVisiblePos) {
                // Only adapters that implement IAdapterLike can receive the long-click position,
                // so any other adapter gets no guide.
                if (rvAdapter is IAdapterLike) {
                    val location = IntArray(2)
                    val rectF = RectF()
                    var likeCtl: View? = null
                    if (rvAdapter is AdapterPagingItem) {
                        // Without a bound holder at that position, or for a holder of another
                        // type, the rect stays empty and no popup follows.
                        recyclerView.findViewHolderForLayoutPosition(firstPos)?.run {
                            if (this is AdapterPagingItem.TemplateViewHolder) {
                                imgBg.getLocationOnScreen(location)
                                // Screen coordinates are used because the popup covers the whole
                                // screen, so the hole lines up with the item wherever the list
                                // sits.
                                rectF.left = location[0].toFloat()
                                rectF.top = location[1].toFloat()
                                rectF.right = location[0].toFloat() + imgBg.width
                                rectF.bottom = location[1].toFloat() + imgBg.height
                                likeCtl = this.flLike
                            }
                        }
                    } else if (rvAdapter is NewUserWorkAdapter) {
                        // getViewByPosition may return null when the item is off screen; the rect
                        // is then left empty.
                        val itemCtl = rvAdapter.getViewByPosition(firstPos, R.id.clTemplateContent)
                        itemCtl?.run {
                            this.getLocationOnScreen(location)
                            rectF.left = location[0].toFloat()
                            rectF.top = location[1].toFloat()
                            rectF.right = location[0].toFloat() + this.width
                            rectF.bottom = location[1].toFloat() + this.height
                            likeCtl = rvAdapter.getViewByPosition(firstPos, R.id.flLike)
                        }
                    } else if (rvAdapter is AdapterLibraryItem) {
                        val itemCtl =
                            rvAdapter.getViewByPosition(firstPos, R.id.adapterImgBgLayout)
                        itemCtl?.run {
                            this.getLocationOnScreen(location)
                            rectF.left = location[0].toFloat()
                            rectF.top = location[1].toFloat()
                            rectF.right = location[0].toFloat() + this.width
                            rectF.bottom = location[1].toFloat() + this.height
                            likeCtl =
                                rvAdapter.getViewByPosition(firstPos, R.id.flLike)
                        }
                    } else if (rvAdapter is CalendarAdapter) {
                        val itemCtl = rvAdapter.getViewByPosition(firstPos, R.id.clTemplateContent)
                        itemCtl?.run {
                            this.getLocationOnScreen(location)
                            rectF.left = location[0].toFloat()
                            rectF.top = location[1].toFloat()
                            rectF.right = location[0].toFloat() + this.width
                            rectF.bottom = location[1].toFloat() + this.height
                            likeCtl = rvAdapter.getViewByPosition(firstPos, R.id.flLike)
                        }
                    } else if (rvAdapter is HobbyItemAdapter) {
                        // Combined with the +1 below, the view at the original position is used
                        // when firstPos > 0, and position 1 when it is 0. Example: 3 becomes 2,
                        // the view at 3 is read, and 2 is what setLongClickPosition later
                        // receives.
                        if (firstPos > 0) {
                            firstPos--
                        }
                        val itemCtl =
                            rvAdapter.getViewByPosition(firstPos + 1, R.id.clHobbyTemplateContent)
                        itemCtl?.run {
                            this.getLocationOnScreen(location)
                            rectF.left = location[0].toFloat()
                            rectF.top = location[1].toFloat()
                            rectF.right = location[0].toFloat() + this.width
                            rectF.bottom = location[1].toFloat() + this.height
                            likeCtl =
                                rvAdapter.getViewByPosition(firstPos + 1, R.id.flLike)
                        }
                    } else if (rvAdapter is ThemesItemAdapter) {
                        // The same shift as the hobby branch: 0 reads position 1, and any larger
                        // value reads its own position while passing one less on.
                        if (firstPos > 0) {
                            firstPos--
                        }
                        val itemCtl =
                            rvAdapter.getViewByPosition(firstPos + 1, R.id.adapterImgBgLayout)
                        itemCtl?.run {
                            this.getLocationOnScreen(location)
                            rectF.left = location[0].toFloat()
                            rectF.top = location[1].toFloat()
                            rectF.right = location[0].toFloat() + this.width
                            rectF.bottom = location[1].toFloat() + this.height
                            likeCtl =
                                rvAdapter.getViewByPosition(firstPos + 1, R.id.flLike)
                        }
                    }

                    // An empty rect means no view was found or it had no size, so no popup is
                    // built and the flags stay set.
                    if (!rectF.isEmpty) {
                        val pop =
                            LikeGuidePopup {
                                rvAdapter.setLongClickPosition(
                                    firstPos,
                                    likeCtl
                                )
                            }
                        // The popup is shown before it gets the rect; setHollowRectF then lays it
                        // out and starts the five-second dismiss timer.
                        pop.showAtLocation(
                            root, Gravity.CENTER, 0, 0
                        )
                        // A copy is passed so the popup's rect is independent of the local one.
                        pop.setHollowRectF(RectF(rectF))
                    }
                }
            }
        }
    }

}
