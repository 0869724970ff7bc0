/*
 * Requests an OSS upload signature for a local background file, sending device model and token
 * headers and the file's name under the user_background category.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.net.OssSignDto
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.net.controller.CommonController
import java.io.File

internal class SetLocalBackgroundFileOssRequest(
    val controller: CommonController,
    val file: File
) {
    suspend operator fun invoke(): ResponseDto<OssSignDto.Response> {
        // 获取签名
        val filename = file.name
        // Only the file's name is sent here; the file's contents are not read.
        return controller.getOssSign(
            mapOf(
                "X-Device-Model" to DeviceUtils.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ),
            "user_background",
            filename,
            null,
            null,
            null
        )
    }
}
