/*
 * Validates remote media URLs through a content-check or face-detection endpoint, and uploads
 * local content URIs or files through an OSS uploader. Each function looks up its dependency from
 * Koin when it is called: a CommonController with the file-upload qualifier, or an OssUploader.
 * The throwing variants return the parsed UrlMediaInfo or the uploaded resource address and report
 * failure as exceptions. The overload that takes a type string reports failure through toasts and
 * a Boolean returned from its callback.
 */
package com.selretix.chanjing.ext

import android.net.Uri
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.net.ControllerQualifier
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.CommonCheck
import com.selretix.chanjing.net.dto.CommonToolsFaceDelect
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import com.selretix.chanjing.ui.common.ext.isUriUnusable
import com.selretix.chanjing.ui.common.ext.parseUrlMediaInfo
import com.selretix.chanjing.ui.common.proto.UrlMediaInfo
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession
import com.selretix.chanjing.ui.navigation.faceauthorization.data.throwIfAuthorizationRequired
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * 检测文件合规性
 * 协程下会在错误时抛出异常 异常信息即为错误信息 不想抛出则可以用 runCatching 或者 try-catch
 *
 * @param headers 请求头，提供时走 headers 版本，否则走带登录拦截的版本
 * @param imageCheckSession 仅图片内容审核可用
 */
internal suspend fun String.checkCompliance(
    headers: Map<String, String>? = null,
    imageCheckSession: ImageCheckSession? = null,
): UrlMediaInfo? {
    if (!startsWith("http") && !startsWith("https")) {
        throw IllegalArgumentException("上传文件地址${this}不合法")
    }
    val info = parseUrlMediaInfo(this)
    // The file type comes from parseUrlMediaInfo, and any type other than image, audio or video is
    // rejected.
    if (info.fileType != "image" && info.fileType != "audio" && info.fileType != "video") {
        throw IllegalArgumentException("上传文件类型${info.fileType}不合法")
    }
    if (info.fileType == "image") {
        // 请求头中的 Authorization 与当前登录令牌不一致时终止审核
        val authorization = headers?.get("Authorization")
        // When there are no headers, or no Authorization header, this check is skipped; it cancels
        // only when the header is present and differs from UserManager.token.
        if (authorization != null && authorization != UserManager.token) {
            // Throwing CancellationException makes coroutine callers treat this as cancellation
            // instead of an error message.
            throw CancellationException("登录身份已变化")
        }
        // Without a caller-supplied session a fresh ImageCheckSession is created, and image checks
        // return here without reaching the controller call below.
        val session = imageCheckSession ?: ImageCheckSession()
        session.verify(listOf(this))
        return info
    }
    val controller = KoinJavaComponent.get<CommonController>(
        CommonController::class.java,
        ControllerQualifier.FileUploadController.qualifier,
    )
    val body = CommonCheck.Request(this)
    // image 的接口路径用 img。
    val realType = if (info.fileType == "image") "img" else info.fileType
    // Null headers go to the login-intercepted endpoint; otherwise the given headers are sent with
    // the header-taking variant.
    val res = if (headers == null) controller.commonCheckWithAuth(realType, body)
    else controller.commonCheck(headers, realType, body)
    // Authorization-related responses are turned into exceptions by throwIfAuthorizationRequired
    // before legality is examined.
    res.throwIfAuthorizationRequired()
    // Success needs both code 0 and isLegal true; code 0 with null data still falls through to the
    // throw, whose message prefers errInfo and then msg.
    if (res.code == 0 && res.data?.isLegal == true) {
        return info
    }
    throw IllegalArgumentException(res.data?.errInfo ?: res.msg)
}

/**
 * 检测图片中是否有人脸
 */
suspend fun String.faceDetect(): UrlMediaInfo? {
    if (!startsWith("http") && !startsWith("https")) {
        throw IllegalArgumentException("上传文件地址${this}不合法")
    }
    val info = parseUrlMediaInfo(this)
    if (info.fileType != "image") {
        throw IllegalArgumentException("上传文件类型${info.fileType}不合法")
    }
    // The controller lookup and the request both run on the IO dispatcher.
    val res = withContext(Dispatchers.IO) {
        val controller = KoinJavaComponent.get<CommonController>(
            CommonController::class.java,
            ControllerQualifier.FileUploadController.qualifier,
        )
        // The request sends info.url from the parsed result, not the receiver string.
        val body = CommonToolsFaceDelect.Request(info.url)
        controller.faceDetectWithAuth(body)
    }
    // Both the envelope's success and data.success must be true; if data is null, the thrown
    // message falls back to res.msg.
    if (res.success && res.data?.success == true) {
        return info
    }
    throw IllegalArgumentException(res.data?.message ?: res.msg)
}

/**
 * 上传文件
 *
 * 协程下会在错误时抛出异常 异常信息即为错误信息 不想抛出则可以用 runCatching
 * @param maxBytes 源文件大小上限
 * @return 文件资源地址
 */
suspend fun Uri.updateFile(
    service: String,
    bizName: String? = null,
    headers: Map<String, String>? = null,
    maxBytes: Long? = null,
): String? {
    // Unusable URIs are rejected before the content resolver is queried.
    if (isUriUnusable(this)) {
        throw IllegalArgumentException("文件路径无效:$this")
    }
    // The display file name is read on the IO dispatcher and passed along with the URI as the
    // upload source.
    val filename = withContext(Dispatchers.IO) {
        getUriMediaInfo(AppContext.context.contentResolver, this@updateFile).fileName
    }
    // bizName, headers and maxBytes are passed through unchanged, and this function does no size
    // check of its own.
    val uploader = KoinJavaComponent.get<OssUploader>(OssUploader::class.java, null)
    return uploader.upload(
        OssUploadRequest(
            source = OssUploadSource.ContentUri(uri = this, fileName = filename),
            service = service,
            bizName = bizName,
            headers = headers,
            maxBytes = maxBytes,
        ),
    )
}

/**
 * 上传文件
 *
 * 协程下会在错误时抛出异常 异常信息即为错误信息 不想抛出则可以用 runCatching
 */
suspend fun File.updateFile(
    service: String,
    bizName: String? = null,
    headers: Map<String, String>? = null,
    maxBytes: Long? = null,
): String? {
    // Unlike the Uri overload, there is no usability check or file-name lookup; the LocalFile
    // source carries only the file.
    val uploader = KoinJavaComponent.get<OssUploader>(OssUploader::class.java, null)
    return uploader.upload(
        OssUploadRequest(
            source = OssUploadSource.LocalFile(file = this),
            service = service,
            bizName = bizName,
            headers = headers,
            maxBytes = maxBytes,
        ),
    )
}

/**
 * 检测文件合规性
 */
suspend fun String.checkCompliance(
    type: String,
    callback: (ResponseDto<CommonCheck.Response>) -> Boolean = { dto ->
        val res = dto.data
        if (dto.code == 0 && res != null && !res.isLegal) {
            (res.errInfo ?: dto.msg).toast()
        }
        res?.isLegal ?: false
    },
): Boolean = coroutineScope {
    // The receiver is captured here because inside coroutineScope `this` is the CoroutineScope.
    val url = this@checkCompliance
    if (!url.startsWith("http") && !url.startsWith("https")) {
        "上传文件地址${url}不合法".toast()
        return@coroutineScope false
    }
    // The type is sent as the endpoint path segment, so images must be passed as "img", whereas
    // the other overload derives the type itself.
    if (type != "img" && type != "audio" && type != "video") {
        "上传文件类型${type}不合法".toast()
        return@coroutineScope false
    }
    val res = withContext(Dispatchers.IO) {
        val controller = KoinJavaComponent.get<CommonController>(
            CommonController::class.java,
            ControllerQualifier.FileUploadController.qualifier,
        )
        val body = CommonCheck.Request(url)
        controller.commonCheckWithAuth(type, body)
    }
    // The callback's result is the function's return value; the default one shows a toast only
    // when code is 0 and the data is illegal, and returns false when data is null.
    callback(res)
}
