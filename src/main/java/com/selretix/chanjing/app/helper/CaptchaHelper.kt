/*
 * Runs a slider-captcha flow. requestCaptcha stores three callbacks, fetches captcha data from the
 * repository and shows or refreshes a CaptchaDialog on the main dispatcher. When a drag ends, the
 * dialog passes its points and offset to verifyCaptcha, which builds a JSON payload, encrypts and
 * signs it, and sends it through the repository. A non-zero code or a missing ticket marks the
 * dialog as failed, and on success the ticket goes to onVerified. The stored callbacks and the
 * dialog reference are shared by every call, and the dialog's refresh and failure hooks call
 * requestCaptcha again with those callbacks.
 */
package com.selretix.chanjing.app.helper

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.utils.AESUtils
import com.selretix.chanjing.entity.login.CaptchaData
import com.selretix.chanjing.entity.login.CaptchaPoint
import com.selretix.chanjing.repo.login.CaptchaRepository
import com.selretix.chanjing.ui.dialog.CaptchaDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The dialog is only built when context is an Activity that is neither finishing nor destroyed.
 */
class CaptchaHelper(
    private val context: Context,
    private val scope: CoroutineScope,
    private val repository: CaptchaRepository
) {
    companion object {
        private const val TAG = "CaptchaHelper"
    }

    /**
     * Holds the latest captcha. The drag handler reads its sessid, so verification always targets
     * the most recently fetched captcha.
     */
    private val _captchaData = MutableLiveData<CaptchaData>()
    val captchaData: LiveData<CaptchaData> = _captchaData

    /**
     * These are overwritten on each requestCaptcha call, and retryCaptcha reuses whatever was
     * stored last.
     */
    private var onVerified: ((String) -> Unit)? = null
    private var onCancel: ((String) -> Unit)? = null
    private var onLoadingChanged: ((Boolean) -> Unit)? = null
    /**
     * Set while a dialog is showing. It is cleared by the dialog's onDismiss, after a successful
     * verification, and just before a new dialog is built.
     */
    private var captchaDialog: CaptchaDialog? = null

    fun requestCaptcha(
        onVerified: (String) -> Unit,
        onCancel: (String) -> Unit,
        onLoadingChanged: (Boolean) -> Unit
    ) {
        this.onVerified = onVerified
        this.onCancel = onCancel
        this.onLoadingChanged = onLoadingChanged

        // The first loading signal runs on the scope's own dispatcher. Later UI work switches to
        // Main explicitly.
        scope.launch {
            this@CaptchaHelper.onLoadingChanged?.invoke(true)
            try {
                Log.d(TAG, "Requesting captcha...")
                // return@collect skips only the current emission; any later emissions from the
                // flow are still handled.
                repository.getCaptcha().collect { response ->
                    if (response.code != 0) {
                        withContext(Dispatchers.Main) {
                            this@CaptchaHelper.onLoadingChanged?.invoke(false)
                            ToastUtil.showToast(response.msg ?: "获取验证码失败，请重试")
                        }
                        return@collect
                    }
                    // Falls back to the failure toast when there is no data or no loading callback
                    response.data?.let { data ->
                        _captchaData.value = data
                        withContext(Dispatchers.Main) {
                            // On a refresh or retry an open dialog gets the new images and is
                            // reset, so retries do not stack dialogs.
                            if (captchaDialog != null) {
                                captchaDialog?.loadImages(data.background, data.card)
                                captchaDialog?.reset()
                            } else {
                                showCaptchaDialog(data)
                            }
                            this@CaptchaHelper.onLoadingChanged?.invoke(false)
                        }
                    } ?: withContext(Dispatchers.Main) {
                        this@CaptchaHelper.onLoadingChanged?.invoke(false)
                        ToastUtil.showToast("获取验证码失败，请重试")
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Exception while getting captcha", e)
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastUtil.showToast("网络错误，请重试")
                    this@CaptchaHelper.onLoadingChanged?.invoke(false)
                }
            }
        }
    }

    private suspend fun showCaptchaDialog(data: CaptchaData) {
        if (captchaDialog != null) {
            captchaDialog?.loadImages(data.background, data.card)
            captchaDialog?.reset()
        }

        // After the Activity check, smart casting lets isFinishing and isDestroyed be read on
        // context. Otherwise loading is cleared and a toast is shown instead of a dialog.
        val isActivityContext = context is Activity
        if (!isActivityContext || context.isFinishing || context.isDestroyed) {
            Log.e(TAG, "Invalid context state: isActivity=$isActivityContext, isFinishing=${(context as? Activity)?.isFinishing}, isDestroyed=${(context as? Activity)?.isDestroyed}")
            withContext(Dispatchers.Main) {
                ToastUtil.showToast("验证失败，请重试")
            }
            onLoadingChanged?.invoke(false)
            return
        }

        captchaDialog?.dismiss()
        captchaDialog = null

        // A finished drag starts verification, while both refresh and verify-failed fetch a new
        // captcha into this same dialog.
        captchaDialog = CaptchaDialog(
            context,
            data.background,
            data.card,
            onDragComplete = { points, offset ->
                Log.d(TAG, "Drag complete: offset=$offset, points=${points.size}")
                // Without captcha data or a session id there is nothing to verify against.
                captchaData.value?.sessid?.let { verifyCaptcha(it, offset, points) }
            },
            onVerifyRefresh = { retryCaptcha() },
            onVerifyFailed = { retryCaptcha() },
            onDismiss = { captchaDialog = null }
        ).apply {
            show()
        }
    }

    /**
     * Does nothing until requestCaptcha has stored all three callbacks, because any null makes it
     * return early.
     */
    private fun retryCaptcha() {
        Log.d(TAG, "Verify failed, requesting new captcha")
        requestCaptcha(onVerified ?: return, onCancel ?: return, onLoadingChanged ?: return)
    }

    fun verifyCaptcha(sessId: String, position: Float, path: List<CaptchaPoint>) {
        scope.launch {
            onLoadingChanged?.invoke(true)
            try {
                val builder = StringBuilder()
                // Locale.US keeps a dot as the decimal separator. For example, position 123.456
                // becomes 123.46, and an empty path yields "path":[].
                builder.append("{\"position\":" + String.format(Locale.US, "%.2f", position) + ",\"path\":[")
                path.forEachIndexed { index, point ->
                    if (index > 0) {
                        builder.append(",")
                    }
                    // x gets one decimal through the same locale, while t and y use their default
                    // string form. A point with x=10 gives "x":10.0.
                    builder.append("{\"t\":${point.t},\"x\":${String.format(Locale.US, "%.1f", point.x)},\"y\":${point.y}}")
                }
                val collectJson = builder.append("]}").toString()
                val encryptedCollect = AESUtils.encrypt(collectJson)
                // The timestamp is in whole seconds, so 12345678 ms becomes 12345. The signature
                // covers every entry in this map.
                val params = mapOf(
                    "aid" to "YOUR_AID",
                    "ua" to "demo-android/2.9.12",
                    "sessId" to sessId,
                    "collect" to encryptedCollect,
                    "timestamp" to (System.currentTimeMillis() / 1000),
                    "version" to "1731606927"
                )
                val sig = AESUtils.sign(params)

                // The values read back from params are the same ones that were signed. The casts
                // hold because the entries were built as a String and a Long just above.
                repository.verifyCaptcha(
                    sessId = sessId,
                    collect = encryptedCollect,
                    version = params["version"] as String,
                    timestamp = params["timestamp"] as Long,
                    sign = sig
                ).collect { response ->
                    if (response.code != 0) {
                        withContext(Dispatchers.Main) {
                            captchaDialog?.showFailure()
                            ToastUtil.showToast(response.msg ?: "验证失败，请重试")
                        }
                        return@collect
                    }
                    // Falls back to the failure toast when there is no ticket or no verified callback
                    response.data?.ticket?.let { ticket ->
                        withContext(Dispatchers.Main) {
                            // The dialog is closed and its reference is cleared before the ticket
                            // reaches onVerified.
                            captchaDialog?.dismiss()
                            captchaDialog = null
                        }
                        ToastUtil.showToast("验证成功")
                        onVerified?.invoke(ticket)
                    } ?: withContext(Dispatchers.Main) {
                        captchaDialog?.showFailure()
                        ToastUtil.showToast("验证失败，请重试")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    captchaDialog?.showFailure()
                    ToastUtil.showToast("网络错误，请重试")
                }
            } finally {
                // Runs after success, an error response or an exception, so the loading state is
                // always turned off.
                onLoadingChanged?.invoke(false)
            }
        }
    }
}
