/*
 * Groups stateless file helpers: streaming copies from a content Uri, from assets or from an
 * InputStream into a path, a character-based text copy, whole-string writes, public media folder
 * paths, and extraction of selected entries from a zip archive. Most methods wrap their work in
 * runCatching and turn any exception into null or false instead of throwing, so callers must check
 * the return value. The byte copies delete an existing target first, then move data through a 2 KB
 * buffer until read returns -1. unZipBlockRes reads a zip from a file path and deletes that zip
 * only after a full extraction pass.
 */
package com.base.module.tools.model_base.tools

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.InputStream
import java.io.PrintWriter
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object FileOpUtils {

    fun composeImportZipIntent(title: String): Intent {
        // Limits the picker to the zip MIME type and to openable documents, whose content a
        // ContentResolver can stream; createChooser wraps this request with the given title.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "application/zip"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        val intent3 = Intent.createChooser(intent, title)
        return intent3
    }

    /**
     * @return 复制至私有存储目录成功时返回目标路径，失败时返回 null
     */
    fun copyFilesToInternalStorage(mContext: Context, mUri: Uri, copyFilePath: String): String? {
        return runCatching {
            val file =
                File(copyFilePath)
            // An existing target is removed before writing, so the result holds only the newly
            // copied bytes.
            if (file.exists()) {
                file.delete()
            }
            mContext.contentResolver.openInputStream(mUri)?.use { input ->
                FileOutputStream(copyFilePath).use { output ->
                    val buffer = ByteArray(2 * 1024)
                    var read: Int
                    // Each pass reads up to 2048 bytes and writes only the count actually read, so
                    // a final short chunk of, say, 500 bytes is not padded with stale buffer data.
                    while (input.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
            }
            copyFilePath

        }.getOrNull()
    }

    /**
     * Null or empty paths are ignored and a missing file is not an error; the result of delete is
     * discarded.
     */
    fun deleteFile(zipPath: String?) {
        if (zipPath.isNullOrEmpty().not()) {
            val file =
                File(zipPath)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * 拷贝文件 从assets中 到 私有目录
     */
    fun copyAssetsFileToInternalStorage(
        mContext: Context,
        assetsFilePath: String, copyFilePath: String
    ): String? {
        // Same flow as copyFilesToInternalStorage, but the source is an asset path; a missing
        // asset throws inside runCatching and the method returns null.
        return runCatching {
            val file =
                File(copyFilePath)
            if (file.exists()) {
                file.delete()
            }
            val inputStream = mContext.assets.open(assetsFilePath)
            inputStream.use { input ->
                FileOutputStream(file).use { fos ->
                    val buffer = ByteArray(2 * 1024)
                    var read: Int
                    while (input.read(buffer).also { read = it } != -1) {
                        fos.write(buffer, 0, read)
                    }
                    fos.flush()
                }
            }
            copyFilePath
        }.getOrNull()
    }


    /**
     * 保存输入流到指定文件
     */
    fun saveInputStreamToFile(byteStream: InputStream, mPath: String): Boolean {
        return kotlin.runCatching {
            // Both the given stream and the output are closed by use, so the caller must not reuse
            // byteStream afterwards; true is returned only when every read and write finished
            // without an exception.
            byteStream.use { input ->
                val fos = FileOutputStream(mPath)
                fos.use { output ->
                    val buffer = ByteArray(2 * 1024)
                    var read: Int
                    while (input.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }

            }
            true
        }.isSuccess
    }


    fun saveFileToExternalFileDir(inputFilePath: String, outputFile: File): Boolean {
        // Copies characters through FileReader and FileWriter, so the content is decoded and
        // re-encoded with the default charset; this is meant for text input.
        val result = runCatching {
            if (outputFile.exists().not()) {
                // A missing parent directory makes createNewFile throw, which runCatching turns
                // into a false result.
                outputFile.createNewFile()
            }
            val reader = FileReader(inputFilePath)
            reader.use {
                val writer = FileWriter(outputFile)
                writer.use {
                    val buffer = CharArray(2 * 1024)
                    var len: Int
                    while (reader.read(buffer).also { len = it } != -1) {
                        writer.write(buffer, 0, len)
                    }
                    writer.flush()
                }
            }
            true
        }
        // Only failures are logged, with the exception message; the caller just receives false.
        result.onFailure {
            Log.d("VideoUtils", "onFailure = ${it.message}")
        }
        return result.isSuccess
    }


    fun copyFile(inputFile: String, outFile: String): Boolean {
        val result = kotlin.runCatching {
            // copyTo with overwrite set to true replaces an existing outFile; a missing inputFile
            // throws and yields false.
            File(inputFile).copyTo(File(outFile), true)
            true
        }
        result.onFailure {
            Log.d("VideoUtils", "copyFile onFailure = ${it.message}")
        }
        return result.isSuccess
    }


    fun saveGsonFile(strBlock: String, mPath: String): Boolean {
        val result = kotlin.runCatching {
            val file = File(mPath)

            // The file is recreated, so afterwards it holds exactly strBlock; closing the writer
            // through use flushes it.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            BufferedWriter(PrintWriter(file)).use {
                it.write(strBlock)
            }
            true
        }
        return result.isSuccess
    }


    /**
     * 创建相册下的 TuSePai 目录并返回其路径
     */
    fun createAlbumDirFile(): String {
        // On API 30 (R) and above the folder sits under the public DCIM directory; below that it
        // sits directly under the external storage root. The path is returned whether or not
        // mkdirs succeeds.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "TuSePai"

            val fileDir = File(dir)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            dir
        } else {
            val file = File((Environment.getExternalStorageDirectory().absolutePath + File.separator + "TuSePai"))
            if (!File(file.absolutePath).exists()) {
                file.mkdirs()
            }
            file.absolutePath
        }
    }


    fun createVideoDirFile(): String {
        // Same pattern with the public Movies directory; below R it returns the same root folder
        // as createAlbumDirFile, so photos and videos share one directory there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath + File.separator + "TuSePai"
            val fileDir = File(dir)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            dir
        } else {
            val file = File((Environment.getExternalStorageDirectory().absolutePath + File.separator + "TuSePai"))
            if (!File(file.absolutePath).exists()) {
                file.mkdirs()
            }
            file.absolutePath
        }
    }

    fun createPhotoFile(fileName: String): String {
        // Only builds a path string; the folder is created but the file itself is not.
        return createAlbumDirFile() + File.separator + fileName
    }

    fun createVideoDirFile(fileName: String): String {
        return createVideoDirFile() + File.separator + fileName
    }


    /**
     * 解压 作品模板文件
     */
    fun unZipBlockRes(
        zipPath: String, svgName: String,
        interfaceVersion: Int?
    ): Boolean {
        // Extraction targets the directory from BlockFileInfo.blockDir for svgName and
        // interfaceVersion; the return true inside the inline runCatching exits the whole
        // function, while any exception still yields false.
        val result = runCatching {
            val zipDirFile =
                File(
                    BlockFileInfo.blockDir(svgName, interfaceVersion)
                )
            if (!zipDirFile.exists()) {
                zipDirFile.mkdirs()
            }
            val destDir: String =
                zipDirFile.absolutePath
            val zis = ZipInputStream(FileInputStream(zipPath))
            var bis: BufferedInputStream? = null
            // bis wraps zis, so its reads return only the bytes of the entry most recently
            // selected by nextEntry and end with -1 at that entry's end.
            bis = BufferedInputStream(zis)
            // 解压的文件
            var entry: ZipEntry? = null
            while (zis.nextEntry.also { entry = it } != null) {
                val dir = entry!!.name
                // Entries under the __MACOSX metadata folder that archivers on macOS add are
                // skipped.
                if (dir.startsWith("__MAC")) {
                    continue
                }
                // Only entries ending in mask.pdf, ok.png, clip.png, block.json or .mp4 are
                // extracted; everything else is ignored.
                if (!dir.endsWith("mask.pdf") && !dir.endsWith("ok.png") && !dir.endsWith("clip.png") && !dir.endsWith("block.json") && !dir.endsWith(".mp4")) {
                    continue
                }
                var name = dir
                // Any .mp4 entry, whatever its path, is written as animation.mp4, so a later video
                // overwrites an earlier one.
                if (dir.endsWith(".mp4")) {
                    name = "animation.mp4"
                }
                // 跳过会写到目标目录之外的条目
                val target = File("$destDir/$name")
                // Compares canonical paths: a name such as ../x/block.json resolves outside
                // destDir and fails the check, and the appended separator keeps a sibling such as
                // destDir plus "2" from matching.
                if (!target.canonicalPath.startsWith(File(destDir).canonicalPath + File.separator)) {
                    continue
                }
                if (!entry!!.isDirectory) {
                    val fos = FileOutputStream("$destDir/$name")
                    val bos = BufferedOutputStream(fos)
                    var count: Int
                    val data = ByteArray(1024)
                    while (bis.read(data).also { count = it } != -1) {
                        bos.write(data, 0, count)
                    }
                    // use flushes and closes bos, which also closes fos; bis stays open for the
                    // next entry.
                    bos.use { bos }
                }
            }


            bis?.close()
            val file =
                File(zipPath)
            // Reached only after every entry was processed, so an exception earlier leaves the zip
            // in place.
            if (file.exists()) {
                file.delete()
            }
            return true
        }
        return result.isSuccess
    }
}
