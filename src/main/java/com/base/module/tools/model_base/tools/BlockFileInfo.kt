/*
 * Builds absolute paths under the app's files directory for an item's downloaded zips and its
 * per-item files. Zip paths sit directly in filesDir. Every other path goes through blockDir,
 * which picks a folder by interface version and creates it when absent. So asking for any per-item
 * path also creates its directory as a side effect. The context defaults to BaseApp.mBaseApp, so
 * callers normally pass only the item code and version.
 */
package com.base.module.tools.model_base.tools

import android.content.Context
import com.base.module.tools.model_base.BaseApp
import java.io.File

/**
 * File paths of block color items; defaults to the BaseApp context.
 */
object BlockFileInfo {

    private const val BLOCK_DIR_NAME = "BlockColor"

    /**
     * A null version counts as 0; versions 3 and up get their own folder, e.g. 3 gives
     * BlockColor_3, while 2 or null share BlockColor.
     */
    private fun blockDirName(mInterfaceVersion: Int?): String {
        val version = mInterfaceVersion ?: 0
        return if (version >= 3) "${BLOCK_DIR_NAME}_$mInterfaceVersion" else BLOCK_DIR_NAME
    }

    /**
     * Zip paths skip blockDir, so no directory is created; item abc gives filesDir/abc.zip.
     */
    fun downloadZipPath(
        itemCode: String,
        mContext: Context = BaseApp.mBaseApp
    ): String {
        return "${mContext.filesDir.absolutePath}${File.separator}$itemCode.zip"
    }

    fun downloadAnimZipPath(
        itemCode: String,
        mContext: Context = BaseApp.mBaseApp
    ): String {
        // The suffix is appended with no separator, so item abc maps to abcanim.zip.
        return "${mContext.filesDir.absolutePath}${File.separator}${itemCode}anim.zip"
    }

    /**
     * The item code may be null here; the string template writes a null code as null, giving the
     * folder nullinfo.
     */
    fun animMp4Path(
        itemCode: String?,
        mInterfaceVersion: Int?,
        mContext: Context = BaseApp.mBaseApp
    ): String {
        return """${blockDir(itemCode, mInterfaceVersion, mContext)}${File.separator}animation.mp4"""
    }

    fun originPaintAnimMp4Path(
        itemCode: String,
        mInterfaceVersion: Int?,
        mContext: Context = BaseApp.mBaseApp
    ): String {
        return """${blockDir(itemCode, mInterfaceVersion, mContext)}${File.separator}paintAnim.mp4"""
    }

    fun blockPath(
        itemCode: String,
        mInterfaceVersion: Int?,
        mContext: Context = BaseApp.mBaseApp
    ): String {
        return """${blockDir(itemCode, mInterfaceVersion, mContext)}${File.separator}block.json"""
    }

    fun cutPath(
        itemCode: String,
        mInterfaceVersion: Int?,
        mContext: Context = BaseApp.mBaseApp
    ): String {
        return """${blockDir(itemCode, mInterfaceVersion, mContext)}${File.separator}clip.png"""
    }

    fun maskPath(
        itemCode: String,
        mInterfaceVersion: Int?,
        mContext: Context = BaseApp.mBaseApp
    ): String {
        return """${blockDir(itemCode, mInterfaceVersion, mContext)}${File.separator}mask.pdf"""
    }

    fun solidPath(
        itemCode: String,
        mInterfaceVersion: Int?,
        mContext: Context = BaseApp.mBaseApp
    ): String {
        return """${blockDir(itemCode, mInterfaceVersion, mContext)}${File.separator}ok.png"""
    }

    fun maskPngPath(
        itemCode: String,
        mInterfaceVersion: Int?,
        mContext: Context = BaseApp.mBaseApp
    ): String {
        return """${blockDir(itemCode, mInterfaceVersion, mContext)}${File.separator}mask.png"""
    }

    fun progressInfoPath(
        itemCode: String,
        mInterfaceVersion: Int?,
        mContext: Context = BaseApp.mBaseApp
    ): String {
        return """${blockDir(itemCode, mInterfaceVersion, mContext)}${File.separator}progress.json"""
    }

    fun progressPngPath(
        itemCode: String,
        mInterfaceVersion: Int?,
        mContext: Context = BaseApp.mBaseApp
    ): String {
        return """${blockDir(itemCode, mInterfaceVersion, mContext)}${File.separator}progress.png"""
    }

    fun transPath(
        itemCode: String,
        mInterfaceVersion: Int?,
        mContext: Context = BaseApp.mBaseApp
    ): String {
        return """${blockDir(itemCode, mInterfaceVersion, mContext)}${File.separator}trans.png"""
    }

    fun finishPaintPath(
        itemCode: String,
        mInterfaceVersion: Int?,
        mContext: Context = BaseApp.mBaseApp
    ): String {
        return """${blockDir(itemCode, mInterfaceVersion, mContext)}${File.separator}last.png"""
    }

    fun blockDir(
        itemCode: String?,
        interfaceVersion: Int?,
        mContext: Context = BaseApp.mBaseApp
    ): String {
        // The layout is filesDir/<version folder>/<itemCode>info, e.g. item abc at version 3
        // becomes .../BlockColor_3/abcinfo.
        val blockDirPath = "${mContext.filesDir.absolutePath}${File.separator}${blockDirName(interfaceVersion)}${File.separator}${itemCode}info"
        val blockDir = File(blockDirPath)
        // The folder is created on first lookup so callers can write into it straight away; later
        // lookups find it present.
        if (blockDir.exists().not()) {
            blockDir.mkdirs()
        }
        return blockDir.absolutePath
    }
}
