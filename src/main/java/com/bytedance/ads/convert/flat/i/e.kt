/*
 * Encrypts a JSON object with a hybrid scheme: a fresh random 128-bit AES key seals the JSON text
 * under GCM, and that key is then encrypted with the embedded X.509 RSA public key. The result is
 * a new JSON object holding both parts as Base64. The receiver must RSA-decrypt "token" first to
 * get the key that opens "data".
 */
package com.bytedance.ads.convert.flat.i

import android.util.Base64
import org.json.JSONObject
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

object e {

    @JvmStatic
    @Throws(Exception::class)
    fun a(data: JSONObject): JSONObject {
        val jsonBytes = data.toString().toByteArray(Charsets.UTF_8)

        val keyGenerator = KeyGenerator.getInstance("AES")
        keyGenerator.init(128, SecureRandom())
        val aesKey = keyGenerator.generateKey()

        // Each call makes a new key and a new IV, so no IV is used twice under the same key, which
        // GCM depends on.
        val iv = ByteArray(12) // 12字节IV
        SecureRandom().nextBytes(iv)

        val aesCipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = GCMParameterSpec(128, iv)
        aesCipher.init(Cipher.ENCRYPT_MODE, aesKey, spec)

        // doFinal appends the 16-byte tag set by the 128-bit spec, so 20 JSON bytes give 36 bytes
        // here, 48 bytes once the IV is prepended, and 64 Base64 characters.
        val encryptData = aesCipher.doFinal(jsonBytes)

        // IV followed by the ciphertext
        val combined = ByteArray(iv.size + encryptData.size)
        System.arraycopy(iv, 0, combined, 0, iv.size)
        System.arraycopy(encryptData, 0, combined, iv.size, encryptData.size)

        val cipherData = Base64.encodeToString(combined, Base64.NO_WRAP)

        // Only the raw 16 key bytes go through RSA, which can only seal short inputs, never the
        // JSON itself.
        val keyBytes = aesKey.encoded
        val rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        val keySpec = X509EncodedKeySpec(
            Base64.decode(
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDmKZL1TFWMfxggbo4qfXM5WsD0B3pUTjLCca/k/ESWqujQ2xTpESjUabHMEdEPnwmDtkXvIHJ14irPGulaXv6prpyPpt61dJqRYHvSmXr2x+HETNAIi0AHi+c/tE8LAKyHX2y4Zjv7iw48HidKv5+omug77Z/yTJqzhDvkkBteHQIDAQAB",
                Base64.NO_WRAP
            )
        )
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)

        rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encryptedKey = Base64.encodeToString(rsaCipher.doFinal(keyBytes), Base64.NO_WRAP)

        val result = JSONObject()
        result.put("token", encryptedKey)
        result.put("data", cipherData)
        return result
    }
}
