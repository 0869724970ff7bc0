/*
 * Runs an action only once storage access is available, explaining and requesting the permission
 * first when needed. runWithStoragePermission picks the permissions for the OS level and shows a
 * rationale dialog when any is missing. On confirm it asks through XXPermissions, and the callback
 * either runs the action or reports denials and opens the settings page. Cancelling the dialog
 * just closes it, so the action does not run.
 */
package com.selretix.chanjing.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.ext.DataAlertDialog
import com.selretix.chanjing.ext.alertDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 简化的权限管理工具类
 */
object PermissionSimpleUtils {
    /**
     * 检查存储权限，没有权限时自动请求权限
     * @param activity 当前 Activity
     * @param onGranted 权限授予后的回调
     */
    fun runWithStoragePermission(activity: Activity, onGranted: () -> Unit) {
        // On Android 13 and later the list is empty, so the check below finds nothing missing and
        // onGranted runs at once. Earlier versions check READ_EXTERNAL_STORAGE.
        val storagePermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
                arrayOf<String>()
            } else { // Android 12 及以下
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }

        // True when at least one listed permission is not yet granted.
        val permission = storagePermissions.any { permission ->
            ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
        }
        if (permission) {
            val dialog = activity.alertDialog(
                DataAlertDialog(
                    title = "权限说明",
                    txt = """
                        为了正常制作音视频，我们需要存储权限：
    
                        - 用于访问相册中的照片和视频素材
                        - 用于保存制作完成的音视频文件
                    """.trimIndent()
                ),
                onConfirm = { _, d ->
                    d.dismiss()
                    XXPermissions.with(activity)
                        .permission(storagePermissions)
                        .request(
                            object :
                                OnPermissionCallback {

                                override fun onResult(
                                    grantedList: MutableList<String>,
                                    deniedList: MutableList<String>
                                ) {
                                    // When everything is granted, this callback runs onGranted.
                                    if (deniedList.isEmpty()) {
                                        // runCatching keeps an exception from onGranted inside
                                        // this callback, where it is only printed.
                                        runCatching {
                                            onGranted()
                                        }.onFailure {
                                            it.printStackTrace()
                                        }
                                    }
                                    if (deniedList.isNotEmpty()) {
                                        // Builds the toast text with one line per denied
                                        // permission. Only READ_EXTERNAL_STORAGE has a label;
                                        // other names become empty lines.
                                        val deniedListVar = deniedList.joinToString(
                                            prefix = "拒绝权限：\n",
                                            separator = "\n"
                                        ) { permission ->
                                            when (permission) {
                                                Manifest.permission.READ_EXTERNAL_STORAGE -> "存储权限"
                                                else -> ""
                                            }
                                        }

                                        // After the toast, the system settings page is opened for
                                        // the same permission list so the user can grant it there.
                                        ToastUtil.showToast(
                                            "您拒绝了${deniedListVar}，请去系统设置中授予权限"
                                        )
                                        // 在需要的地方打开权限设置页面
                                        XXPermissions.startPermissionActivity(activity, *storagePermissions)
                                    }

                                }
                            })
                },
                { _, d -> d.dismiss() }
            )
            dialog.show()
        } else {
            // Same as the granted path in the callback: failures from onGranted are printed, not
            // thrown.
            runCatching {
                onGranted()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
