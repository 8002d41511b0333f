package com.obtetro.coloringbynumber.gpmedia

import android.graphics.Canvas

interface IMediaVideoListener {
    /**
     * Draws the next frame onto the encoder's canvas.
     */
    fun onFrameGenerate(canvas: Canvas)
    fun onSuccess()
    fun onError(errorMessage: String)
    fun onProgressChange(progress: Int)
}
