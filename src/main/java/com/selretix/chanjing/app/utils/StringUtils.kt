/*
 * Builds a 16-character string from the 62 letters and digits in chars.
 */
package com.selretix.chanjing.app.utils

object StringUtils {

    /**
     * 生成 16 位随机字符串
     */
    fun generateRandomString(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = java.util.Random()
        // nextInt(62) matches the length of chars, so every index is in range.
        return (1..16).map { chars[random.nextInt(62)] }.joinToString("")
    }


}
