/*
 * Carries bitmap dimensions, block and group counts, and two string fields.
 */
package com.tools.color.layout.info.data

data class PaintJsonData(var bitmapHeight: Int, var bitmapWidth: Int, var blockCount: Int, var groupCount: Int, var allPositionInfo: String, var allRectInfo: String)
