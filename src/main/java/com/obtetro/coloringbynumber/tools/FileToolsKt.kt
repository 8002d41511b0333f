/*
 * Reads whole files into strings, and copies an asset or another file to a target path. The
 * readers return null rather than throwing when the file is absent, is a directory or can't be
 * read. The copiers turn any exception into false.
 */
package com.obtetro.coloringbynumber.tools

import com.obtetro.coloringbynumber.App
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader

@Throws(Exception::class)
fun getStringFromFile(filePath: String?): String? {
    var retVal: String? = null
    // A null or empty path yields null without touching the file system.
    if (!filePath.isNullOrEmpty()) {
        val fl = File(filePath)
        if (fl.exists() && !fl.isDirectory && fl.canRead()) {
            val fin = FileInputStream(fl)
            retVal = convertStreamToString(fin)
            fin.close()
        }
    }
    return retVal
}

@Throws(Exception::class)
fun getStringFromFile(fl: File): String? {
    var retVal: String? = null
    if (fl.exists() && !fl.isDirectory && fl.canRead()) {
        val fin = FileInputStream(fl)
        retVal = convertStreamToString(fin)
        fin.close()
    }
    return retVal
}

@Throws(Exception::class)
private fun convertStreamToString(iStream: InputStream): String {
    val reader = BufferedReader(InputStreamReader(iStream))
    val sb = StringBuilder()
    // Each line is re-terminated with "\n", so "\r\n" endings become "\n" and a last line without
    // a newline gains one.
    reader.lineSequence().forEach { sb.append(it).append("\n") }
    reader.close()
    return sb.toString()
}

fun copyAssetsToCache(cacheFilePath: String, assetsFileName: String): Boolean {
    return runCatching {
        val cacheFile = File(cacheFilePath)
        if (!cacheFile.exists()) {
            // createNewFile does not create parent directories, so a missing parent throws and the
            // function returns false.
            cacheFile.createNewFile()
        }
        val inputStream = App.mInstance.assets.open(assetsFileName)
        // FileOutputStream truncates the target, so an existing cache file is overwritten with the
        // asset's bytes.
        inputStream.use { input ->
            FileOutputStream(cacheFile).use { output ->
                input.copyTo(output)
            }
        }
        true
    }.getOrElse { false }
}

fun saveFileToDir(mDirFilePath: String, filePath: String): Boolean {
    return runCatching {
        val cacheFile = File(mDirFilePath)
        if (!cacheFile.exists()) {
            cacheFile.createNewFile()
        }
        val inputStream = FileInputStream(filePath)
        inputStream.use { input ->
            FileOutputStream(cacheFile).use { output ->
                input.copyTo(output)
            }
        }
        true
    }.getOrElse { false }
}
