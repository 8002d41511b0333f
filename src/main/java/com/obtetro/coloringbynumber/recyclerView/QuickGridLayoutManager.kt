package com.obtetro.coloringbynumber.recyclerView

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The grid of the template lists (calendar page), spanCount columns.
 */
class QuickGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)
