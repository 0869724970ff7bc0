/*
 * Turns a picked image into a checked remote address and a face-detection result. prepare resolves
 * the address through an injected resolver (by default resolveImageCustomPersonRemoteImage, which
 * uploads local content to OSS), verifies it in an ImageCheckSession, then runs face detection and
 * pairs the address with a normalized gender. The last resolution and the session live in mutable
 * fields that persist across calls. Between steps, ensureStillValid compares the current identity
 * with the one read at entry.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import android.net.Uri
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.CommonToolsFaceDelect
import com.selretix.chanjing.ui.common.ext.OssServiceEnum
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import com.selretix.chanjing.ui.common.ext.isHttpUri
import com.selretix.chanjing.ui.common.ext.isUriUnusable
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession
import com.selretix.chanjing.ui.navigation.faceauthorization.data.throwIfAuthorizationRequired
import java.net.URI
import unnamed.ErrorReporter2
import unnamed.ThrowingDispatcher

/**
 * 为自定义人物准备图片：取得远端地址、交给图片校验会话并做人脸检测。
 *
 * 远端地址与校验会话都按登录身份保留，身份变化后重新取得。
 */
class ImageCustomPersonSourcePreparer private constructor(
    private val resolveRemoteImage: suspend (String) -> String,
    private val detectFace: suspend (String) -> CommonToolsFaceDelect.Response,
    private val identityProvider: () -> Any? = { UserManager.userId },
    private val sessionFactory: () -> ImageCheckSession = { ImageCheckSession() },
) {
    internal var imageCheckSession: ImageCheckSession? = null
    private var sessionIdentity: Any? = null
    // Identity, source image and resolved address of the last resolution; the address is reused
    // only when both identity and image match exactly.
    private var cachedResolution: Triple<Any?, String, String>? = null

    constructor(
        ossUploader: OssUploader,
        commonController: CommonController,
    ) : this(
        resolveRemoteImage = { image -> resolveImageCustomPersonRemoteImage(image, ossUploader) },
        detectFace = { remoteImage ->
            val response = commonController.faceDetectWithAuth(
                CommonToolsFaceDelect.Request(remoteImage),
            )
            response.throwIfAuthorizationRequired()
            val body = response.data
            if (!response.success || body == null || !body.success) {
                // Message order is the trimmed body message, then the trimmed response msg, then a
                // fixed fallback; blank text at any level falls through to the next.
                ThrowingDispatcher.throwIllegalArgument(
                    body?.message?.trim()?.takeIf { it.isNotEmpty() }
                        ?: response.msg.trim().takeIf { it.isNotEmpty() }
                        ?: "图片上传校验失败",
                )
            }
            body
        },
        identityProvider = { UserManager.userId },
    )

    /** 尚无会话，或当前会话允许自动授权时为 true。 */
    val allowsAutomaticAuthorization: Boolean
        get() = imageCheckSession?.allowsAutomaticAuthorization != false

    /**
     * 取得图片远端地址，经图片校验会话校验后做人脸检测。
     *
     * 每一步之后都要求登录身份未变且 [isStillValid] 仍为 true，否则以取消结束。
     */
    suspend fun prepare(
        image: String,
        isStillValid: () -> Boolean,
    ): PreparedImageCustomPersonSource {
        // Read once, so every later check compares against the identity at entry and a login
        // switch mid-call aborts instead of mixing accounts.
        val identity = identityProvider()
        ensureStillValid(identity, isStillValid)
        val remoteImage = cachedResolution
            ?.takeIf { (cachedIdentity, cachedImage) ->
                cachedIdentity == identity && cachedImage == image
            }
            ?.third
            ?: resolveRemoteImage(image).also {
                // Checked before caching, so a result that arrives after cancellation or an
                // identity change is never stored.
                ensureStillValid(identity, isStillValid)
                cachedResolution = Triple(identity, image, it)
            }

        ensureStillValid(identity, isStillValid)
        if (imageCheckSession == null || sessionIdentity != identity) {
            // 尚无会话或登录身份已变化：停用旧会话后换成新会话。
            imageCheckSession?.pause()
            val nextSession = sessionFactory()
            imageCheckSession = nextSession
            sessionIdentity = identity
        }
        // The lambda lets the session re-run the validity check during verification; the address
        // is passed as a one-element list.
        requireNotNull(imageCheckSession).verify(listOf(remoteImage)) {
            ensureStillValid(identity, isStillValid)
        }
        ensureStillValid(identity, isStillValid)

        // A failure here leaves the cached address and session in place, so a retry with the same
        // image and identity skips resolving again.
        val faceValidation = detectFace(remoteImage)
        ensureStillValid(identity, isStillValid)
        return PreparedImageCustomPersonSource(
            remoteImage,
            normalizeGender(faceValidation.gender),
        )
    }

    /** 登录身份未变且 [isStillValid] 仍为 true 时返回，否则以取消结束。 */
    private fun ensureStillValid(identity: Any?, isStillValid: () -> Boolean) {
        // Both conditions are read fresh on each call; because == is used, a null user id matches
        // a null identity captured at entry.
        if (identityProvider() == identity && isStillValid()) {
            return
        }
        ErrorReporter2.throwCancellation("照片或登录状态已变化")
    }

    private companion object
}

/** 是否为带主机名的 http 或 https 地址；无法解析时为 false。 */
fun isHttpImageUrl(url: String): Boolean =
    runCatching {
        val uri = URI(url)
        (uri.scheme.equals("http", ignoreCase = true) || uri.scheme.equals("https", ignoreCase = true)) &&
            !uri.host.isNullOrBlank()
    }.getOrDefault(false)

/** 远端地址直接使用，其余图片先上传到 OSS；结果须为带主机名的 http(s) 地址。 */
suspend fun resolveImageCustomPersonRemoteImage(image: String, ossUploader: OssUploader): String {
    val uri = Uri.parse(image)
    if (uri.isUriUnusable()) {
        ThrowingDispatcher.throwIllegalArgument("图片地址无效")
    }
    // Http(s) URIs pass through without upload; anything else is read as local content and must
    // report file type "image".
    val remoteImage = if (uri.isHttpUri()) {
        uri.toString()
    } else {
        val mediaInfo = AppContext.context.contentResolver.getUriMediaInfo(uri)
        if (mediaInfo.fileType != "image") {
            ThrowingDispatcher.throwIllegalArgument("请选择图片文件")
        }
        ossUploader.upload(
            OssUploadRequest(
                OssUploadSource.ContentUri(uri, mediaInfo.fileName),
                OssServiceEnum.AIGC_CREATION_PHOTO.service,
            ),
        )
    }
    // Applied to both branches, so an uploader result or passed-through URL without a host is
    // rejected.
    if (isHttpImageUrl(remoteImage)) {
        return remoteImage
    }
    throw IllegalArgumentException("图片上传地址无效")
}
