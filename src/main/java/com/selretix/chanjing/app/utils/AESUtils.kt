/*
 * Encrypts text with AES in CBC mode and builds an uppercase MD5 signature over request
 * parameters. Both results are hex strings built byte by byte with "%02x". The key, IV and salt
 * are fixed literals, so the same input always gives the same output.
 */
package com.selretix.chanjing.app.utils

import java.security.MessageDigest
import java.util.Locale
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {

    /**
     * AES加密
     *
     * @param str 目标值
     * @return 加密后的值
     */
    fun encrypt(str: String): String {

        val sKeySpec = "YOUR_AES_KEY_16B".toByteArray(Charsets.UTF_8)
        val keySpec = SecretKeySpec(sKeySpec, "AES")
        val ivSpec = IvParameterSpec("YOUR_AES_IV_16BY".toByteArray())
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        val encrypted = cipher.doFinal(str.toByteArray(Charsets.UTF_8))

        // Each byte becomes two hex digits, and padding fills whole 16-byte blocks, so a 5-byte
        // input gives 32 characters.
        return encrypted.joinToString("") { "%02x".format(it) }

    }

    fun sign(map: Map<String, Any>): String {

        // TreeMap sorts keys in natural string order, so the order of the input map does not
        // change the signature.
        val treeMap = TreeMap<String, Any>()

        map.forEach {
            // The "sign" entry and any value whose toString() is empty are left out.
            if (it.key != "sign" && it.value.toString().isNotEmpty()) {
                treeMap[it.key] = it.value
            }
        }

        val stringBuilder = StringBuilder()
        for ((key, value) in treeMap) {
            stringBuilder.append("&${key}=${value}")
        }

        // trim removes the leading "&". For example, {b=2, a=1} becomes "a=1&b=2", and the salt is
        // then appended after a "&".
        val code = stringBuilder.toString().trim('&').plus("&YOUR_SIGN_SALT")

        val digest = MessageDigest.getInstance("MD5")
        val bytes: ByteArray = digest.digest(code.toByteArray(Charsets.UTF_8))

        return bytes.joinToString("") { "%02x".format(it) }.uppercase()
    }

}
