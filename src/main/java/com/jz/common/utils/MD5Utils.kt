/*
 * Hashes UTF-8 text with SHA-1 and returns it as lowercase hex.
 */
package com.jz.common.utils

import java.security.MessageDigest

object MD5Utils {

    /**
     * 小写十六进制的 SHA-1
     */
    @JvmStatic
    fun getSHA1(text: String): String = digest("SHA-1", text)

    private fun digest(algorithm: String, text: String): String {
        val bytes = MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(bytes.size * 2)
        // Masking with 0xff makes byte -1 print as "ff"; each byte gives two digits, 40 in all.
        bytes.forEach { sb.append(String.format("%02x", it.toInt() and 0xff)) }
        return sb.toString()
    }
}
