/*
 * Derives a page index from a LinearLayoutManager's first and last visible positions: 0..1 gives
 * 0, 0..2 gives 1 and 1..2 gives 2, while any other range or a null manager gives 0.
 */
package com.obtetro.coloringbynumber.tools

import androidx.recyclerview.widget.LinearLayoutManager

val LinearLayoutManager?.pagePosition: Int
    get() {
        this?.let {
            val firstPos = it.findFirstVisibleItemPosition()
            val lastPos = it.findLastVisibleItemPosition()
            if(firstPos == 0 && lastPos == 1){
                return 0
            }else if (firstPos == 0 && lastPos == 2){
                return 1
            }else if (firstPos == 1 && lastPos == 2){
                return 2
            }
        }

        return 0
    }
