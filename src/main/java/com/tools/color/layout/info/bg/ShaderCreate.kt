/*
 * Sets a paint's fill for the highlight style stored in SPFColor. The blue and gray styles load a
 * matching image from the assets folder and tile it as a shader. The gray-color style uses a solid
 * color instead. A stored value that matches none of these leaves the paint as it was.
 */
package com.tools.color.layout.info.bg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import com.tools.color.layout.info.correlation.SPFColor
import java.io.File

object ShaderCreate {

    /**
     * 创建高亮显示Shader
     */
    fun createHighlightShader(mPaint: Paint, mContext: Context) {
        val shaderStyle = SPFColor.highlightSelectBlock
        if (shaderStyle == BgConstant.SHADER_BLUE) {
            // Decodes the asset, scales it to 28x28 without filtering and repeats it both ways, so
            // the pattern tile is the same size whatever the image's own size.
            mPaint.shader = BitmapShader(
                Bitmap.createScaledBitmap(
                    BitmapFactory.decodeStream(
                        mContext.assets.open(
                            "${BgConstant.ROOT_DIR}${File.separator}${BgConstant.SHADER_BLUE}"
                        )
                    ), 28, 28, false
                ),
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
            )
        } else if (shaderStyle == BgConstant.SHADER_GRAY) {
            // Same steps as the blue style, with the gray image.
            mPaint.shader = BitmapShader(
                Bitmap.createScaledBitmap(
                    BitmapFactory.decodeStream(
                        mContext.assets.open(
                            "${BgConstant.ROOT_DIR}${File.separator}${BgConstant.SHADER_GRAY}"
                        )
                    ), 28, 28, false
                ),
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
            )
        } else if (shaderStyle == BgConstant.SHADER_GRAY_COLOR) {
            // The gray-color style uses a plain color, not a shader. The paint's earlier shader,
            // if any, is cleared so this color shows.
            mPaint.shader = null
            // Parsed from the hex string in BgConstant.
            mPaint.color = Color.parseColor(BgConstant.SHADER_GRAY_COLOR_VALUE)
        }
    }
}
