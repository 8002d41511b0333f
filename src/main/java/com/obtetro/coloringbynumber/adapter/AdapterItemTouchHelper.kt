package com.obtetro.coloringbynumber.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obtetro.coloringbynumber.appInterface.IItemTouchEventListener

/**
 * Drags a category cell to another place in the grid; the adapter's list follows the move and the
 * listener is told each step.
 */
class AdapterItemTouchHelper(
    private val adapter: AdapterCategory,
    private val listener: IItemTouchEventListener
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        adapter.data.add(toPosition, adapter.data.removeAt(fromPosition))
        adapter.notifyItemMoved(fromPosition, toPosition)
        listener.movePosition(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
