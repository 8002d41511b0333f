/*
 * Builds absolute paths under the app's files directory for an item's SVG, texture, zips and
 * videos. With interfaceVersion 3 or more, most of these go through svgDir into a versioned folder
 * such as SvgColor_3/<itemCode>, while lower or null versions use flat or per-item paths. svgDir
 * creates the folder it returns, so every getter that calls it touches the file system.
 */
package com.obtetro.coloringbynumber.expend

import android.content.Context
import com.obtetro.coloringbynumber.App
import java.io.File

object SvgFileInfo {

    private const val SVG_DIR_VERSION = "SvgColor_"

    /**
     * 取SVG文件本地路径
     */
    suspend fun svgPath(
        itemCode: String,
        interfaceVersion: Int?,
        mContext: Context = App.mInstance,
        isTexture: Boolean = false) =
        if ((interfaceVersion?:0) >= 3) {
            "${svgDir(itemCode, interfaceVersion, mContext)}${File.separator}$itemCode.svg"
        } else {
            // Below version 3, including null, no folder is created here, and the texture flag
            // alone picks filesDir/a1/a1.svg or filesDir/a1.svg.
            svgPathByTexture(itemCode, isTexture)
        }

    /**
     * 取SVG文件本地路径，纹理图的SVG位于以svgName命名的子目录中
     */
    private fun svgPathByTexture(svgName: String, isTexture: Boolean) =
        if (isTexture) App.mInstance.filesDir.absolutePath + File.separator + svgName + File.separator + svgName + ".svg"
        else App.mInstance.filesDir.absolutePath + File.separator + svgName + ".svg"

    /**
     * Always goes through svgDir, so even a null version yields filesDir/a1/a1.jpg and creates
     * that folder.
     */
    fun texturePath(
        itemCode: String,
        interfaceVersion: Int?,
        mContext: Context = App.mInstance,
    ) = "${svgDir(itemCode, interfaceVersion, mContext)}${File.separator}$itemCode.jpg"


    fun textureZipPath(
        itemCode: String,
        mContext: Context = App.mInstance,
    ) = "${mContext.filesDir.absolutePath}${File.separator}$itemCode.zip"

    /**
     * The zip suffix keeps this file, e.g. a1zip.zip, apart from the texture zip a1.zip.
     */
    fun animMp4ZipPath(
        itemCode: String,
        mContext: Context = App.mInstance,
    ) = "${mContext.filesDir.absolutePath}${File.separator}${itemCode}zip.zip"


    fun svgAnimationMp4Path(
        itemCode: String,
        interfaceVersion: Int?,
        mContext: Context = App.mInstance,
    ) =
        if ((interfaceVersion?:0) >= 3) {
            "${svgDir(itemCode, interfaceVersion, mContext)}${File.separator}$itemCode.mp4"
        } else {
            // In the old layout the video sits in a per-item folder, filesDir/a1/a1.mp4, built
            // from App.mInstance rather than mContext.
            animationMp4Path(itemCode)
        }

    /**
     * 视频的地址
     */
    private fun animationMp4Path(svgName: String) =
        App.mInstance.filesDir.absolutePath + File.separator + svgName + File.separator + svgName + ".mp4"


    /**
     * 上色进度动图的地址
     * @see svgAnimationMp4Path
     */
    fun svgPaintProgressAnimationMp4Path(
        itemCode: String,
        interfaceVersion: Int?,
        mContext: Context = App.mInstance
    ) = "${svgDir(itemCode, interfaceVersion, mContext)}${File.separator}${itemCode}_2.mp4"


    /**
     * 大缩略图的本地地址
     * @param itemCode 标识
     */
    fun svgPaintProgressFile(
        itemCode: String?,
        interfaceVersion: Int?,
        mContext: Context = App.mInstance
    ) = if ((interfaceVersion?:0) >= 3) {
        "${svgDir(itemCode, interfaceVersion, mContext)}${File.separator}${itemCode}paint.png"
    } else {
        "${mContext.filesDir.absolutePath}${File.separator}${itemCode}paint"
    }


    /**
     * 返回item所在目录，不存在时会创建
     */
    fun svgDir(
        itemCode: String?,
        interfaceVersion: Int?,
        mContext: Context = App.mInstance
    ): String {
        // Version 3 with item a1 gives filesDir/SvgColor_3/a1, and a null or lower version gives
        // filesDir/a1.
        val path = mContext.filesDir.absolutePath + if ((interfaceVersion?:0) >= 3) {
            "${File.separator}${SVG_DIR_VERSION}${interfaceVersion}${File.separator}$itemCode"
        } else {
            "${File.separator}$itemCode"
        }

        File(path).apply {
            // mkdirs also creates missing parents, and the path is returned whether or not
            // creation succeeded.
            if (!exists()) mkdirs()
        }
        return path
    }
}
