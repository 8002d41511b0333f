/*
 * Frame-by-frame video callbacks: draw frame curIndex onto the canvas, then report progress,
 * success or an error.
 */
package com.tools.color.layout.info.callback

import android.graphics.Canvas

interface IMediaVideoListener {
    fun onFrameGenerator(canvas: Canvas, curIndex: Int)
    fun onSuccess()
    fun onError(message: String)
    fun onProgress(index: Int)
}
