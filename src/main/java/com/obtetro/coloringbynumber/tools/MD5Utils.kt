/*
 * Produces the lowercase hexadecimal MD5 digest of a string's UTF-8 bytes, and returns an empty
 * string for null or empty input.
 */
package com.obtetro.coloringbynumber.tools

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Utils {
    /**
     * MD5加密文本内容
     */
    fun md5(content: String?): String {
        if (content.isNullOrEmpty()) {
            return ""
        }
        val bytes: ByteArray = try {
            MessageDigest.getInstance("MD5").digest(
                content.toByteArray(StandardCharsets.UTF_8)
            )
        } catch (e: NoSuchAlgorithmException) {
            // A missing MD5 provider is rethrown as an unchecked exception, so callers need not
            // declare or catch it.
            throw RuntimeException("NoSuchAlgorithmException", e)
        }

        bytes.apply {
            val result = StringBuilder(this.size * 2)
            this.forEach {
                val i = it.toInt() and 0xFF
                // Pads values below 0x10 so each byte yields exactly two characters, for example
                // 0x0A becomes "0a", which keeps the result 32 characters long.
                if (i < 0x10) {
                    result.append("0")
                }
                result.append(Integer.toHexString(i))
            }
            return result.toString()
        }
    }
}
