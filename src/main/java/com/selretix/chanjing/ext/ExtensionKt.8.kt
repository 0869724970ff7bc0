@file:JvmName("ExtensionKt")

package com.selretix.chanjing.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.DialogCommonResourceDeleteBinding
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.dialog.LoadingDialog
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog
import com.umeng.analytics.MobclickAgent
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.use

/**
 * 打开抖音视频
 * 1. 优先尝试用抖音App的Scheme打开指定视频
 * 2. 若无App，则跳转到备用链接
 *
 * @param videoId 抖音视频ID
 * @param fallbackUrl 备用链接
 */
private fun Context.openDouyinVideo(videoId: String, fallbackUrl: String) {
    // 1. 尝试使用抖音Scheme打开指定视频
    val douyinSchemeUri = "snssdk1128://aweme/detail/$videoId".toUri()
    Intent(Intent.ACTION_VIEW, douyinSchemeUri).apply {
        // With the package fixed, a missing app raises ActivityNotFoundException instead of
        // opening a chooser.
        setPackage("com.ss.android.ugc.aweme") // 指定抖音包名
        // NEW_TASK is required when the receiver is not an Activity context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }.run {
        try {
            this@openDouyinVideo.startActivity(this)
            // The run block is inline, so this return leaves openDouyinVideo and skips the
            // fallback.
            return // 启动成功，直接返回
        } catch (e: ActivityNotFoundException) {
            // 2. 若抖音未安装，跳转到备用链接
            Intent(Intent.ACTION_VIEW, fallbackUrl.toUri()).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.let { this@openDouyinVideo.startActivity(it) }
        }
    }
}

/**
 * 从抖音链接中提取视频ID并尝试打开视频
 *
 * @param shareUrl 抖音分享链接
 */
fun Context.openDouyinVideoFromUrl(shareUrl: String) {
    val videoId = extractVideoIdFromDouyinUrl(shareUrl)

    if (videoId != null) {
        // 成功提取视频ID，尝试直接打开视频
        openDouyinVideo(videoId, shareUrl)
    } else {
        // 未提取到视频ID，直接跳转到原链接
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = shareUrl.toUri()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}

private fun queryMediaStoreUri(contentResolver: ContentResolver, collection: Uri, path: String): Uri? {
    val projection = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DATA
    )
    val selection = "${MediaStore.MediaColumns.DATA}=?"
    // A null cursor yields null. Only the first matching row is used, and use closes the cursor
    // even on the early return.
    contentResolver.query(collection, projection, selection, arrayOf(path), null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
            return ContentUris.withAppendedId(collection, id)
        }
    }
    return null
}

fun FragmentActivity.registerStoragePermissionLauncher(
    onResult: (Boolean) -> Unit
): ActivityResultLauncher<String> {
    // AndroidX requires this registration before the activity reaches STARTED, or it throws.
    return registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            Toast.makeText(this, "权限被拒绝，无法下载音频", Toast.LENGTH_SHORT)
                .show()
        }
        // Runs on both grant and denial; the toast is shown only on denial.
        onResult(isGranted) // 回调权限结果
    }
}

/**
 * Returns a new list of the same size and order; every matching item is replaced.
 */
inline fun <T> List<T>.replaceWhere(
    predicate: (T) -> Boolean,
    replace: (T) -> T
): List<T> {
    return map { item ->
        if (predicate(item)) replace(item) else item
    }
}

/**
 * Each channel runs in its own guard so a failure in one does not skip the other.
 */
fun DBAttributes.reportEvent() {
    // 友盟统计
    reportEventChannelSafely(
        eventId = id,
        channel = "Umeng"
    ) {
        MobclickAgent.onEvent(
            App.instance.applicationContext,
            id,
            optValue
        )
    }

    // 自研统计
    reportEventChannelSafely(
        eventId = id,
        channel = "Custom",
    ) {
        Report.instance.report(
            com.selretix.chanjing.entity.report.DBAttributes(
                category,
                action,
                optLabel,
                optValue,
                ext
            )
        )
    }
}

/**
 * Returns true only if report completed without throwing.
 */
fun reportEventChannelSafely(
    eventId: String,
    channel: String,
    logFailure: (Throwable) -> Unit = { Timber.d("%s report failed: %s", it, channel, eventId) },
    report: () -> Unit
): Boolean =
    runCatching { report() }
        // 记录失败本身出错时也不向外抛出
        .onFailure { runCatching { logFailure(it) } }
        .isSuccess

fun EditText.requestFocusAndShowKeyboard() {
    requestFocus()
    // Places the cursor after the existing text.
    setSelection(text.length)
    // Posting defers the keyboard request until after the focus change is handled.
    post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun String.saveToFile(fileName: String) {
    try {

        val file = File("/data/data/com.selretix.chanjing/cache/", fileName)
        // An existing file is overwritten; an IOException is only logged.
        FileOutputStream(file).use {
            it.write(toByteArray())
            it.flush()
        }
    } catch (e: IOException) {
        Timber.tag("看看json")
        Timber.e("saveJsonToFile:" + e.message)
    }
}

/**
 * 调用系统分享功能
 * @receiver 要分享的文件
 */
fun File.shareMedia(context: Context, packageName: String, callback: (success: Boolean) -> Unit) {


    // 获取文件的URI
    val uri = runCatching {
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            this
        )
    }
    // getUriForFile throws for files outside the provider's configured paths; that case reports
    // false.
    if (uri.isSuccess) {
        val mimeType = getMimeType()
        uri.getOrThrow().shareMedia(context, packageName, mimeType ?: "video/*", callback)
    }
    if (uri.isFailure) {
        callback(false)
    }
}

suspend fun FragmentActivity.showInsufficientUserCost(
    cost: Int,
    commercializationReportData: CommercializationReportData,
    cancelAction: (() -> Unit)? = null,
    onActionSkipped: (() -> Unit)? = null,
    isRequestCurrent: () -> Boolean = { true },
) {
    // 检查是否为当前有效请求，若不是则提前退出
    if (!isRequestCurrent()) {
        onActionSkipped?.invoke()
        return
    }
    // 检查用户是否登录
    if (!UserManager.hasToken()) {
        LoginManager.startAuthActivity(this, null)
        onActionSkipped?.invoke()
        return
    }

    // 记录当前用户ID、token
    val requestUserId = UserManager.getUserId()
    val requestToken = UserManager.getToken()

    val response = HttpManager.controller.userInfo()
    if (response.success) {
        // A successful response without data is treated as a failure.
        val userInfo = response.data ?: throw IllegalArgumentException("用户权益查询失败，请稍后重试")
        // 检查切换账号的情况
        if (requestUserId != UserManager.getUserId() || requestToken != UserManager.getToken() || !isRequestCurrent()) {
            onActionSkipped?.invoke()
            return
        }
        val supportFragmentManager = this.supportFragmentManager
        // 检查是否为当前有效请求
        if (!isRequestCurrent()) {
            onActionSkipped?.invoke()
            return
        }
        // Showing a DialogFragment after state is saved throws, so this fails with a user-facing
        // message instead.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) {
            throw IllegalStateException("请返回创作页后重试")
        }
        // 检查弹窗是否已经存在，避免重复弹出
        val existingFragment = supportFragmentManager.findFragmentByTag("recharge_confirm")
        // Both tag checks keep a second tap from stacking another recharge or subscribe sheet.
        if (existingFragment != null) {
            onActionSkipped?.invoke()
            return
        }
        val existingSubscribeFragment = supportFragmentManager.findFragmentByTag("VipSubscribeFragment")
        if (existingSubscribeFragment != null) {
            onActionSkipped?.invoke()
            return
        }

        // Keeps the caller's map but replaces the reason with a fixed one.
        val updatedReportData = CommercializationReportData(
            commercializationReportData.map,
            "蝉豆不足"
        )
        // For VIP users onActionSkipped fires right after the dialog is shown, without waiting for
        // it. Sub-accounts only get a toast.
        if (userInfo.isVip) {
            if (userInfo.isSubAccount) {
                toast("蝉豆不足，请联系管理员")
            } else {
                val dialog = NewBeanRechargeConfirmDialog.newInstance("蝉豆不足", cost, updatedReportData)
                dialog.show(supportFragmentManager, "recharge_confirm")
            }
            onActionSkipped?.invoke()
        } else {
            // For non-VIP users the callbacks fire only once the subscribe sheet reports success
            // or cancel.
            VipSubscribeFragment.show(supportFragmentManager, object : VipSubscribeFragment.SubscribeCallback {
                override fun onSuccess() {
                    onActionSkipped?.invoke()
                }

                override fun onCancel() {
                    cancelAction?.invoke()
                    onActionSkipped?.invoke()
                }
            }, updatedReportData)
        }
    } else {
        throw IllegalStateException("用户权益查询失败，请稍后重试")
    }

}

fun FragmentActivity.showLoadingExt(message: String = "加载中...", cancelable: Boolean = false) {
    val fragmentManager = supportFragmentManager
    // The fixed tag lets a repeat call update the shown dialog instead of adding another.
    val existing = fragmentManager.findFragmentByTag("ext_loading_dialog") as? LoadingDialog
    if (existing?.isAdded == true) {
        existing.setMessage(message)
    } else {
        try {
            LoadingDialog().apply {
                arguments = Bundle().apply { putBoolean("isCancelable", cancelable) }
                setMessage(message)
                show(fragmentManager, "ext_loading_dialog")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun Activity.showResourceDeleteConfirmDialog(
    title: String, content: String = "删除后将无法恢复",
    clickCallback: () -> Unit
) {
    dialog(DialogCommonResourceDeleteBinding.inflate(layoutInflater)) { binding, dialog ->
        // 绑定数据
        binding.tvTitle.text = title
        binding.tvMessage.text = content
        // The callback runs before the dialog is dismissed.
        binding.btnConfirm.setOnClickListener {
            clickCallback()
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
    }.show()
}
