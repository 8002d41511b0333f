/*
 * Holds one slide entry: a numeric id paired with an image address string.
 */
package com.obtetro.coloringbynumber.recyclerView

data class BeanSlideImage(val id:Long,val image:String)
