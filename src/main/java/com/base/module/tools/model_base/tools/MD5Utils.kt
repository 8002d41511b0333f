/*
 * Computes lowercase hexadecimal MD5 digests, either of a string's bytes or of a file's content
 * read in 8 KB chunks; both give 32 characters, padding any byte below 0x10 with a leading zero.
 */
package com.base.module.tools.model_base.tools

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun md5(content: String): String {
    try {
        // 获得MD5摘要算法的 MessageDigest 对象
        val mdInst = MessageDigest.getInstance("MD5")
        // 使用指定的字节更新摘要
        mdInst.update(content.toByteArray())
        // 获得摘要
        val md = mdInst.digest()
        val sb = StringBuilder(md.size * 2)
        for (b in md) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so toHexString gives
            // "ff" rather than a sign-extended value; 10 gives "a", which is padded to "0a".
            val i: Int = (b.toInt() and 0xff)
            if (i < 0x10) {
                sb.append("0")
            }
            sb.append(Integer.toHexString(i))
        }
        return sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException("NoSuchAlgorithmException", e)
    }
}

/**
 * 计算返回文件的 MD5 值
 */
@Throws(IOException::class, NoSuchAlgorithmException::class)
fun getFileMD5(file: File): String {


    // A missing path or a directory returns an empty string instead of throwing.
    if (!file.exists() || !file.isFile) {
        return ""
    }
    val digest: MessageDigest
    var buffer: ByteArray? = null
    digest = MessageDigest.getInstance("MD5")
    val inputStream = FileInputStream(file)
    var len: Int
    buffer = ByteArray(8192)
    // use closes the stream even if a read throws; that IOException then propagates, as the Throws
    // annotation declares.
    inputStream.use {
        while (inputStream.read(buffer).also { len = it } != -1) {
            digest.update(buffer!!, 0, len)
        }
    }
    val bigInt = digest.digest()
    val sb = StringBuilder()
    for (b in bigInt) {
        val t = Integer.toHexString(b.toInt() and 0xFF)
        if (t.length == 1) {
            sb.append("0").append(t)
        } else {
            sb.append(t)
        }
    }
    return sb.toString()
}
