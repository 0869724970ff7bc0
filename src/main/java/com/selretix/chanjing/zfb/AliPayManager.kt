package com.selretix.chanjing.zfb

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils

import com.alipay.sdk.app.H5OpenAuthActivity
import com.alipay.sdk.app.OpenAuthTask
import com.alipay.sdk.app.PayTask
import com.alipay.sdk.m.t.a
import com.alipay.sdk.m.v.n

import org.json.JSONException
import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.AliPayAuthCallback

/**
 * Every auth and payment started here runs against this activity, so it must still be alive when a
 * call is made.
 */
class AliPayManager(
    val activity: Activity
) {
    companion object {
        const val SUCCESS_CODE = 0
    }

    fun openAuth(signParams: String, callback: (Any?) -> Unit) {
        val openAuthTask = OpenAuthTask(activity)
        val bizType = OpenAuthTask.BizType.Deduct
        val bizParams = hashMapOf("sign_params" to signParams)
        val authCallback = AliPayAuthCallback(callback)
        val taskActivity = openAuthTask.b_3
        val bizContext = a(taskActivity, bizParams.toString(), "oa-$bizType")
        openAuthTask.c = authCallback
        // A task already marked as running reports code 4000 instead of starting a second auth.
        if (openAuthTask.a_5) {
            openAuthTask.d.post(openAuthTask.b(4000, "\u8be5 OpenAuthTask \u5df2\u5728\u6267\u884c", null, null))
        } else {
            openAuthTask.a_5 = true
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Repeated requests within 3 seconds are rejected
            if (elapsedRealtime - OpenAuthTask.f > 3000L) {
                // The timestamp lives on the OpenAuthTask class, so the 3-second window is shared
                // by all instances.
                OpenAuthTask.f = elapsedRealtime
                com.alipay.sdk.m.k.a.a("")
                val notifyName = n.b(32)
                // Copied so the scheme-only keys never reach the caller's bizParams.
                val schemeParams = HashMap(bizParams)
                schemeParams["mqpPkgName"] = openAuthTask.b_3.packageName
                schemeParams["mqpScene"] = "sdk"
                com.alipay.sdk.m.n.a.g()
                val walletInfo = n.a(bizContext, openAuthTask.b_3, com.alipay.sdk.m.k.a.d)
                // Without a usable wallet app the auth runs in the H5 page
                if (walletInfo == null || walletInfo.b(bizContext) || walletInfo.a() ||
                    walletInfo.a_5.let { it == null || it.versionCode < 122 }
                ) {
                    schemeParams["mqpScheme"] = "chanjingzfb"
                    schemeParams["mqpNotifyName"] = notifyName
                    // Overrides the "sdk" scene set above; this path returns before the final log
                    // call.
                    schemeParams["mqpScene"] = "landing"
                    val scheme = OpenAuthTask.b(bizType, schemeParams)
                    val intent = Intent(openAuthTask.b_3, H5OpenAuthActivity::class.java)
                    intent.putExtra("url", "https://render.alipay.com/p/s/i?scheme=" + Uri.encode(scheme))
                    a.a_2.b(bizContext, intent)
                    openAuthTask.b_3.startActivity(intent)
                    return
                }
                val scheme: String?
                try {
                    // A failure while gathering location data is only logged, and the scheme is
                    // built without mqpLoc.
                    try {
                        val locParams = a.d(bizContext)
                        locParams["ts_scheme"] = SystemClock.elapsedRealtime().toString()
                        schemeParams["mqpLoc"] = JSONObject(locParams).toString()
                    } catch (e: Throwable) {
                        com.alipay.sdk.m.l.a.c(bizContext, "biz", "OpenAuthLocEx", e)
                    }
                    scheme = OpenAuthTask.b(bizType, schemeParams)
                } catch (e: Throwable) {
                    openAuthTask.d.post(openAuthTask.b(4000, "\u4e1a\u52a1\u53c2\u6570\u9519\u8bef", null, null))
                    com.alipay.sdk.m.l.a.g("", bizContext.d, taskActivity, bizContext)
                    return
                }
                // The callback is registered under notifyName before the wallet opens, so the
                // result can be routed back to it.
                OpenAuthTask.e[notifyName] = openAuthTask.c
                val payload = try {
                    openAuthTask.a(elapsedRealtime, notifyName, bizType, scheme)
                } catch (e: JSONException) {
                    com.alipay.sdk.m.l.a.c(bizContext, "biz", "JSONEx", e)
                    null
                }
                // Both a JSON failure (null) and an empty payload end here with code 4000.
                if (TextUtils.isEmpty(payload)) {
                    openAuthTask.d.post(openAuthTask.b(4000, "\u53c2\u6570\u9519\u8bef", null, null))
                    com.alipay.sdk.m.l.a.g("", bizContext.d, taskActivity, bizContext)
                    return
                }
                val uri = Uri.Builder().scheme("alipays").authority("platformapi").path("startapp")
                    .appendQueryParameter("appId", "20001129").appendQueryParameter("payload", payload).build()
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Pinning the package means only the detected wallet can handle the alipays URI.
                intent.setPackage(walletInfo.a_5.packageName)
                try {
                    com.alipay.sdk.m.l.a.b(bizContext, "biz", "PgOpenStarting", "" + elapsedRealtime)
                    if (!TextUtils.isEmpty(notifyName)) {
                        a.a_2.b[notifyName] = bizContext
                    }
                    openAuthTask.b_3.startActivity(intent)
                } catch (e: Throwable) {
                    com.alipay.sdk.m.l.a.c(bizContext, "biz", "StartWalletEx", e)
                }
                return
            } else {
                openAuthTask.d.post(openAuthTask.b(5000, "3s \u5185\u91cd\u590d\u652f\u4ed8", null, null))
            }
        }
        // Reached only after a rejection: already running, or a repeat within 3 seconds.
        com.alipay.sdk.m.l.a.g("", bizContext.d, taskActivity, bizContext)
    }



    /**
     * payV2 runs in the caller's coroutine context; only the callback is switched to Main.
     */
    suspend fun pay(orderInfo: String, callback: (PayResult) -> Unit) = PayTask(activity).payV2(orderInfo, true).let {
        // Missing keys become "", so an absent status maps to Failure with code "".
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
