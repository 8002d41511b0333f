/*
 * Event carrying the index of the tab that was selected.
 */
package com.obtetro.coloringbynumber.bean

data class TabSelectedEvent(val index: Int)
