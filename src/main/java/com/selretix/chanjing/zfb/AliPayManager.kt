/*
 * Wraps the Alipay SDK for one Activity: openAuth starts a deduct authorization whose outcome
 * arrives later through AliPayAuthCallback, while pay runs payV2 on the caller's coroutine
 * context, maps its resultStatus to a PayResult, and hands that to the callback on the main
 * dispatcher.
 */
package com.selretix.chanjing.zfb

import android.app.Activity

import com.alipay.sdk.app.OpenAuthTask
import com.alipay.sdk.app.PayTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.AliPayAuthCallback

class AliPayManager(
    val activity: Activity
) {
    companion object {
        const val SUCCESS_CODE = 0
    }

    /**
     * Deduct (sign) auth through the wallet, or its H5 page when no usable wallet is installed;
     * the result comes back through the "chanjingzfb" scheme to AliPayAuthCallback.
     */
    fun openAuth(signParams: String, callback: (Any?) -> Unit) {
        val bizParams = hashMapOf("sign_params" to signParams)
        OpenAuthTask(activity).execute("chanjingzfb", OpenAuthTask.BizType.Deduct, bizParams, AliPayAuthCallback(callback), true)
    }

    /**
     * Example: resultStatus "6001" gives Cancel("cancel") whatever result holds, and a missing
     * resultStatus becomes "" and lands in Failure(result, "").
     */
    suspend fun pay(orderInfo: String, callback: (PayResult) -> Unit) = PayTask(activity).payV2(orderInfo, true).let {
        val bizCode = it["resultStatus"] ?: ""
        val result = it["result"] ?: ""
        val memo = it["memo"]
        when (bizCode) {
            "9000" -> PayResult.Success(result)
            "6001" -> PayResult.Cancel("cancel")
            "8000" -> PayResult.Confirming(result)
            else -> PayResult.Failure(result, bizCode)
        }
    }.let {
        // Switching to Main lets the callback update UI, since payV2 ran synchronously on the
        // calling thread.
        withContext(Dispatchers.Main) {
            callback(it)
        }
    }

    sealed class PayResult() {
        data class Success(val result: String) : PayResult()
        data class Confirming(val result: String) : PayResult()
        data class Failure(val msg: String, val code: String) : PayResult() {
            override fun toString(): String {
                return "Failure(msg=$msg, code=$code)"
            }
        }

        data class Cancel(val result: String) : PayResult()
    }
}
