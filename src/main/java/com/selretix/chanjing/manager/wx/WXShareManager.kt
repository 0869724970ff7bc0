/*
 * Builds WeChat share requests for mini-program cards, web pages and images, and sends them
 * through the IWXAPI held in api. Each share builds a media object, wraps it in a WXMediaMessage
 * with JPEG thumbnail bytes and a SendMessageToWX.Req, then calls sendReq. Thumbnails come from
 * Coil image loads, drawables drawn to a bitmap, or a bundled resource, and several paths pass
 * them through compressThumbnail. Results reach callers in three ways: the WXShareCallback shares
 * report failures on the main thread, shareWebPage reports through a lambda, and
 * shareTemplateMiniProgram suspends until the deferred stored for its transaction in
 * pendingDeferreds completes or 120 seconds pass. The manager is a process-wide singleton, so api,
 * callback and pendingDeferreds are shared by every caller.
 */
package com.selretix.chanjing.manager.wx

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log

import androidx.core.graphics.createBitmap

import coil3.asDrawable
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.toBitmap
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.size.Precision
import coil3.video.videoFrameMillis

import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.App
import com.selretix.lib_base.environment.EnvironmentManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class WXShareManager private constructor() {

    /**
     * Must be set before sharing. shareWebPage dereferences it with !!, while the other shares
     * treat null as a send that returned false or as a failure.
     */
    internal var api: IWXAPI? = null

    /**
     * Overwritten by shareMiniProgram, shareAppTaskMiniProgram and shareVideoMiniProgram, so it
     * holds only the most recent share's callback. Those methods report their own failures to
     * their callback parameter, not through this field.
     */
    var callback: WXShareCallback? = null

    // 模板分享的 transaction -> 微信回调的错误码
    val pendingDeferreds = ConcurrentHashMap<String, CompletableDeferred<Int?>>()

    companion object {

        @Volatile
        private var shared: WXShareManager? = null

        fun getInstance(): WXShareManager {
            // Double-checked locking. @Volatile on shared makes the object created inside the
            // lock visible to threads that read it without locking.
            return shared ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null
                // outside the lock from each creating a manager.
                shared ?: WXShareManager().also { shared = it }
            }
        }

        /** The shared manager, for callers that reach it through `instance`. */
        val instance: WXShareManager
            // Java callers see the getter as instance(), which avoids a JVM signature clash with
            // the companion's own getInstance() function.
            @JvmName("instance") get() = getInstance()

        // Builds the template-preview card used by shareTemplateMiniProgram. The id and type go
        // into the mini-program page path as query parameters, the title goes into the card text,
        // and the scene is always a chat session.
        internal fun createPreviewShareRequest(
            id: String,
            type: String,
            title: String,
            thumbData: ByteArray,
            transaction: String,
        ): SendMessageToWX.Req {
            val miniProgram = WXMiniProgramObject().apply {
                webpageUrl = "https://www.shareapp.example/"
                userName = "YOUR_MINI_PROGRAM_ID"
                // appendQueryParameter percent-encodes each value, so characters such as spaces or
                // the Chinese label are escaped rather than inserted raw. For example, id "a b"
                // becomes id=a%20b.
                path = Uri.Builder()
                    .path("/subPackages/pages/preview-video/index")
                    .appendQueryParameter("id", id)
                    .appendQueryParameter("type", type)
                    .appendQueryParameter("from", "app")
                    .appendQueryParameter("opt_label", "分享")
                    .build()
                    .toString()
                // Release opens the released mini-program, and Debug and Staging open the preview
                // build. The when has no else branch, so a new environment value must be mapped
                // here before this compiles.
                miniprogramType = when (EnvironmentManager.getCurrentEnvironment()) {
                    EnvironmentManager.EnvironmentNew.Release -> WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                    EnvironmentManager.EnvironmentNew.Debug,
                    EnvironmentManager.EnvironmentNew.Staging -> WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW
                }
            }
            val message = WXMediaMessage(miniProgram).apply {
                this.title = "分享一个光影模板：$title"
                description = "打开小程序，立即做同款"
                this.thumbData = thumbData
            }
            // The caller supplies the transaction so that the reply can be matched to the deferred
            // registered under the same string.
            return SendMessageToWX.Req().apply {
                this.transaction = transaction
                this.message = message
                scene = SendMessageToWX.Req.WXSceneSession
            }
        }

        // Joins the current epoch milliseconds and the type. A call at millisecond 1000 with type
        // "img" gives "1000img", so two calls with the same type in the same millisecond produce
        // the same id.
        fun createTransaction(type: String): String {
            return "${System.currentTimeMillis()}$type"
        }
    }

    /**
     * 压缩缩略图
     */
    fun compressThumbnail(bitmap: Bitmap): ByteArray {
        // Takes ownership of the input bitmap. It is recycled both when scaling replaces it and at
        // the end, so callers must not use the bitmap they passed in afterwards.
        var compressedBitmap = bitmap

        // 宽度超过200px时按原比例缩放到200px宽
        val maxSize = 200
        if (compressedBitmap.width > maxSize && compressedBitmap.width > 0) {
            // Keeps the aspect ratio. A 1000×600 bitmap gives 600 / 1000 × 200 = 120, so it
            // becomes 200×120, and a very wide image whose height would round to 0 is clamped to
            // 1.
            val height = (compressedBitmap.height.toFloat() / compressedBitmap.width * maxSize).toInt()

            val scaledBitmap = Bitmap.createScaledBitmap(compressedBitmap, maxSize, height.coerceAtLeast(1), true)
            // createScaledBitmap can return the same instance, so the source is recycled only when
            // a separate bitmap came back.
            if (scaledBitmap != compressedBitmap && !compressedBitmap.isRecycled) {
                compressedBitmap.recycle()
            }
            compressedBitmap = scaledBitmap
        }

        // 压缩质量从90%开始每次降低10%，直到不超过100KB或质量降到30%
        var quality = 90
        val outputStream = ByteArrayOutputStream()
        val maxSizeBytes = 100 * 1024 // 100KB

        // Always encodes at least once and tries qualities 90, 80, 70, 60, 50, 40 and 30. After
        // the attempt at 30, quality becomes 20 and the loop stops, so the result can still exceed
        // 100 KB.
        do {
            // Clears the bytes of the previous attempt so that size() measures only the current
            // encoding.
            outputStream.reset()
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            quality -= 10
        } while (outputStream.size() > maxSizeBytes && quality > 20)

        // 复制数据并清理资源
        val result = outputStream.toByteArray()
        outputStream.close()

        // Frees whichever bitmap was encoded last, either the scaled copy or the caller's
        // original.
        if (!compressedBitmap.isRecycled) {
            compressedBitmap.recycle()
        }

        return result
    }

    /**
     * Shares the authorization page for id to a chat. Only a false sendReq or an exception is
     * reported, through callback.onFailure on the main thread, and nothing here reports success.
     */
    suspend fun shareMiniProgram(id: String, callback: WXShareCallback) {
        this.callback = callback
        try {
            // 创建小程序对象
            val miniProgramObj = WXMiniProgramObject().apply {
                webpageUrl = "https://www.shareapp.example/"
                miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                userName = "YOUR_MINI_PROGRAM_ID"  // 小程序原始ID
                // id is inserted without encoding, so characters such as & or ? in it change the
                // query the mini-program receives.
                path = "/subPackages/pages/people/tripartite-authorization/index?id=${id}"
            }

            // 添加调试信息
            Log.d("WXShareManager", "分享小程序信息:")
            Log.d("WXShareManager", "小程序ID: ${miniProgramObj.userName}")
            Log.d("WXShareManager", "小程序路径: ${miniProgramObj.path}")
            Log.d("WXShareManager", "分享码: $id")
            Log.d("WXShareManager", "网页链接: ${miniProgramObj.webpageUrl}")

            // 创建消息对象
            val message = WXMediaMessage(miniProgramObj).apply {
                title = "【光影】光影向您申请授权"
                description = ""
                // Uses the bundled icon encoded at JPEG quality 100, without the 100 KB limit that
                // compressThumbnail applies.
                thumbData = getThumbData()
            }

            // 创建请求对象
            val req = SendMessageToWX.Req().apply {
                transaction = createTransaction("miniProgram")
                this.message = message
                scene = SendMessageToWX.Req.WXSceneSession
            }

            // 发送请求
            val result = api?.sendReq(req) ?: false
            if (!result) {
                withContext(Dispatchers.Main) {
                    callback.onFailure("分享失败")
                }
            }
        } catch (e: Exception) {
            Log.e("WXShareManager", "分享失败: ${e.message}", e)
            withContext(Dispatchers.Main) {
                callback.onFailure(e.message ?: "分享失败")
            }
        }
    }

    /**
     * Shares a link either to Moments (isTimeline true) or to a chat. A missing cover or a failed
     * cover load does not stop the share, and the message is sent without a thumbnail.
     */
    suspend fun shareWebPage(
        webpageUrl: String,
        title: String,
        description: String,
        coverUrl: String,
        isTimeline: Boolean,
        callback: ((isSuccess: Boolean, msg: String) -> Unit)? = null,
    ) {
        val scene = if (isTimeline) {
            SendMessageToWX.Req.WXSceneTimeline
        } else {
            SendMessageToWX.Req.WXSceneSession
        }
        // Reports a missing WeChat app on the main thread and returns before any image work. api
        // has to be set, because it is dereferenced with !!.
        if (!api!!.isWXAppInstalled) {
            withContext(Dispatchers.Main){
                callback?.invoke(false, "微信未安装")
            }
            return
        }
        // 创建网页分享对象
        val webPageObject = WXWebpageObject().apply {
            this.webpageUrl = webpageUrl
        }

        // 创建消息对象
        val msg = WXMediaMessage(webPageObject).apply {
            this.title = title
            this.description = description
        }
        var thumbBitmap: Bitmap? = null
        // Load errors are ignored and leave thumbBitmap null, but cancellation is rethrown so that
        // cancelling the caller also stops the share.
        runCatching {
            withContext(Dispatchers.IO) {
                val request = ImageRequest.Builder(App.instance)
                    .data(coverUrl)
                    .allowHardware(false)
                    .build()
                thumbBitmap = (SingletonImageLoader.get(App.instance).execute(request) as? SuccessResult)
                    ?.image
                    ?.toBitmap()
            }
        }.onFailure { if (it is CancellationException) throw it }
        // 设置缩略图
        thumbBitmap?.let { bitmap ->
            runCatching {
                // 压缩缩略图
                val thumbSize = 120
                // Forces the image to 120×120 whatever its aspect ratio, so a non-square cover is
                // stretched.
                val thumbnail = Bitmap.createScaledBitmap(bitmap, thumbSize, thumbSize, true)
                withContext(Dispatchers.IO) {
                    ByteArrayOutputStream().use { outputStream ->
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
                        msg.thumbData = outputStream.toByteArray()
                    }
                }
                // 回收缩放后的bitmap
                if (thumbnail != bitmap) {
                    thumbnail.recycle()
                }
            }.onFailure {
                it.printStackTrace()
            }
        }

        val req = SendMessageToWX.Req().apply {
            transaction = createTransaction("webpage")
            message = msg
            this.scene = scene
        }

        // 发送请求
        if (api!!.sendReq(req)) {
            callback?.invoke(true, "分享成功")
        } else {
            callback?.invoke(false, "分享失败")
        }
    }

    /**
     * True only when WeChat is installed and reports a positive API level. A null api, or any
     * exception from the SDK, gives false.
     */
    fun isWxAppAvailable(): Boolean {
        return try {
            val isInstalled = api?.isWXAppInstalled ?: false
            val supportApi = api?.wxAppSupportAPI ?: 0
            val isSupported = supportApi > 0
            
            Log.d("WXShareManager", "微信安装状态: installed=$isInstalled, supported=$isSupported")
            isInstalled && isSupported
        } catch (e: Exception) {
            Log.e("WXShareManager", "检查微信安装状态失败: ${e.message}", e)
            false
        }
    }

    /**
     * Compares the reported API level with a fixed minimum, used as a gate by
     * shareAppTaskMiniProgram and shareVideoMiniProgram. A null api reads as 0 and fails the
     * check.
     */
    fun isWxVersionSupported(): Boolean {
        return try {
            val supportApi = api?.wxAppSupportAPI ?: 0
            val isSupported = supportApi >= 654314752
            Log.d("WXShareManager", "微信版本支持状态: supportApi=$supportApi, minRequired=654314752, isSupported=$isSupported")
            isSupported
        } catch (e: Exception) {
            Log.e("WXShareManager", "检查微信版本失败: ${e.message}", e)
            false
        }
    }


    /**
     * Checks that WeChat is installed and that its version meets the minimum before storing the
     * callback, so a failed check leaves the previous callback field unchanged. dpUrl is used both
     * as the thumbnail image source and as a path parameter.
     */
    suspend fun shareAppTaskMiniProgram(dpUrl: String, type: String,scene: Int, callback: WXShareCallback) {
        if (!isWxAppAvailable()) {
            withContext(Dispatchers.Main) {
                callback.onFailure("请先安装微信")
            }
            return
        }
        if (!isWxVersionSupported()) {
            withContext(Dispatchers.Main) {
                callback.onFailure("当前微信版本不支持该功能，请升级微信后重试")
            }
            return
        }
        this.callback = callback
        try {
            // 创建小程序对象
            val miniProgramObj = WXMiniProgramObject().apply {
                webpageUrl = "https://www.shareapp.example/"
                userName = "YOUR_MINI_PROGRAM_ID"  // 小程序原始ID
                path = "/subPackages/pages/video-operation/index?dpUrl=${Uri.encode(dpUrl, ":/")}&type=${type}"
                withShareTicket = true
                miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            }

            // 生成缩略图，失败时使用默认缩略图
            val thumbData = getAppTaskThumbData(dpUrl, type).let {
                if (it.isEmpty()) getThumbData() else it
            }
            if (thumbData.isNotEmpty()) {
                // 创建消息对象
                val message = WXMediaMessage(miniProgramObj).apply {
                    title = "创作工具"
                    description = "快来看看我的创作"
                    this.thumbData = thumbData
                }

                // 添加详细日志
                Log.d("WXShareManager", "shareAppTaskMiniProgram thumbData size: ${thumbData.size} bytes")

                // 创建请求对象
                val req = SendMessageToWX.Req().apply {
                    transaction = createTransaction("videoMiniProgram")
                    this.message = message
                    // 0 selects a chat, and any other value, such as 1 or -1, selects Moments.
                    this.scene = if (scene == 0)
                        SendMessageToWX.Req.WXSceneSession
                    else
                        SendMessageToWX.Req.WXSceneTimeline
                }

                // 添加调试信息
                Log.d("WXShareManager", "分享请求信息:")
                Log.d("WXShareManager", "transaction: ${req.transaction}")
                Log.d("WXShareManager", "scene: ${req.scene}")

                // 发送请求
                val result = api?.sendReq(req) ?: false
                Log.d("WXShareManager", "发送分享请求结果: $result")
                if (!result) {
                    Log.e("WXShareManager", "分享失败: api.sendReq 返回 false")
                    withContext(Dispatchers.Main) {
                        callback.onFailure("分享失败")
                    }
                }
            } else {
                Log.e("WXShareManager", "分享失败: 缩略图生成失败")
                withContext(Dispatchers.Main) {
                    callback.onFailure("分享失败")
                }
            }
        } catch (e: Exception) {
            Log.e("WXShareManager", "分享失败: ${e.message}", e)
            withContext(Dispatchers.Main) {
                callback.onFailure(e.message ?: "分享失败")
            }
        }
    }

    /**
     * Returns null for success or a user cancel, and otherwise a failure kind. The checks run in
     * order: api present, WeChat installed, API level at least the fixed minimum, valid id and
     * type, then thumbnail, and only after all of them the send and the wait.
     */
    suspend fun shareTemplateMiniProgram(
        templateId: String,
        templateType: String,
        templateName: String,
        coverUrl: String,
        isPortrait: Boolean,
    ): TemplateMiniProgramShareFailure? {
        return try {
            val context = App.instance.applicationContext
            val api = api ?: return TemplateMiniProgramShareFailure.Failed
            if (!api.isWXAppInstalled) return TemplateMiniProgramShareFailure.WechatNotInstalled
            if (api.wxAppSupportAPI < 620756993) return TemplateMiniProgramShareFailure.WechatUnsupported
            // Accepts only "template" and "aiTemplate", and rejects a blank templateId.
            if (templateId.isBlank() || (
                    templateType != "template" &&
                        templateType != "aiTemplate"
                    )
            ) {
                Log.w("WXShareManager", "Invalid template mini program share target")
                return TemplateMiniProgramShareFailure.Failed
            }
            val thumbData = loadTemplateShareThumbnail(context, coverUrl, isPortrait)
                ?: return TemplateMiniProgramShareFailure.Failed
            // A random UUID gives every template share its own key, so concurrent shares cannot
            // collide as createTransaction ids can.
            val transaction = "template_share_${UUID.randomUUID()}"
            val request = createPreviewShareRequest(
                id = templateId,
                type = templateType,
                title = templateName,
                thumbData = thumbData,
                transaction = transaction,
            )

            val deferred = CompletableDeferred<Int?>()
            // Registered before sendReq, so a reply that arrives at once already finds its entry.
            // Completing this transaction's deferred with the reply's error code, or with null,
            // resumes the await below.
            pendingDeferreds[transaction] = deferred
            val result = try {
                if (!api.sendReq(request)) {
                    TemplateMiniProgramShareFailure.Failed
                } else {
                    // The wait is capped at 120 s. On timeout, withTimeout throws
                    // TimeoutCancellationException, which the outer catch turns into Failed.
                    when (withTimeout(120_000L) { deferred.await() }) {
                        // null, success and user cancel all map to null, so a user backing out is
                        // not reported as an error. Unsupported maps to WechatUnsupported, and any
                        // other code maps to Failed.
                        null,
                        BaseResp.ErrCode.ERR_OK,
                        BaseResp.ErrCode.ERR_USER_CANCEL -> null
                        BaseResp.ErrCode.ERR_UNSUPPORT -> TemplateMiniProgramShareFailure.WechatUnsupported
                        else -> TemplateMiniProgramShareFailure.Failed
                    }
                }
            } finally {
                // The two-argument remove deletes the entry only while it still maps to this
                // deferred. cancel does nothing if the deferred has already completed.
                pendingDeferreds.remove(transaction, deferred)
                deferred.cancel()
            }
            result
        } catch (e: TimeoutCancellationException) {
            // Tells this method's own 120-second timeout apart from cancellation of the caller. If
            // the caller's job is cancelled, this throws instead of returning Failed.
            currentCoroutineContext().ensureActive()
            Log.w("WXShareManager", "Template mini program share timed out", e)
            TemplateMiniProgramShareFailure.Failed
        } catch (e: CancellationException) {
            // Must stay before the Throwable catch so that cancellation propagates rather than
            // becoming Failed.
            throw e
        } catch (e: Throwable) {
            Log.w("WXShareManager", "Template mini program share failed", e)
            TemplateMiniProgramShareFailure.Failed
        }
    }

    /**
     * Loads the cover through Coil, bounded to 512×512. When isVideo is true it requests the frame
     * at 0 ms. A blank URL, a failed load or a thrown encoding error falls through to the app
     * icon, and null is returned only when the icon is unavailable too.
     */
    suspend fun loadTemplateShareThumbnail(context: Context, coverUrl: String, isVideo: Boolean): ByteArray? {
        val coverDrawable = if (coverUrl.isBlank()) {
            null
        } else {
            runCatching {
                val request = ImageRequest.Builder(context)
                    .data(coverUrl)
                    .allowHardware(false)
                    .size(512, 512)
                    .precision(Precision.INEXACT)
                    .apply {
                        if (isVideo) videoFrameMillis(0L)
                    }
                    .build()
                val result = SingletonImageLoader.get(context).execute(request)
                // An ErrorResult gives null, which leads to the app-icon path.
                if (result is SuccessResult) result.image.asDrawable(context.resources) else null
            }
                .getOrElse { error ->
                    if (error is CancellationException) throw error
                    Log.w("WXShareManager", "Template share cover load failed; using app icon", error)
                    null
                }
        }
        if (coverDrawable != null) {
            try {
                return encodeTemplateShareThumbnail(coverDrawable)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.w("WXShareManager", "Template share cover processing failed; using app icon", e)
            }
        }
        // 封面不可用时使用应用图标
        val packageName = context.packageName
        val appIcon = try {
            // A blank package name skips the lookup, and an unknown package gives null through the
            // catch below.
            if (packageName.isNotBlank()) {
                context.packageManager.getApplicationInfo(packageName, 0).loadIcon(context.packageManager)
            } else {
                null
            }
        } catch (_: PackageManager.NameNotFoundException) {
            null
        }
        if (appIcon == null) return null
        return try {
            encodeTemplateShareThumbnail(appIcon)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("WXShareManager", "Template share app icon processing failed", e)
            null
        }
    }

    /**
     * Draws the drawable into a new bitmap at its intrinsic size, or 200 for a side with no
     * positive intrinsic size, and hands it to compressThumbnail, which owns and recycles it. A
     * 1024×768 drawable ends up as 200×150. This runs on Default because drawing and encoding are
     * CPU work.
     */
    private suspend fun encodeTemplateShareThumbnail(source: Drawable): ByteArray? {
        return withContext(Dispatchers.Default) {
            runCatching {
                val width = source.intrinsicWidth.takeIf { it > 0 } ?: 200
                val height = source.intrinsicHeight.takeIf { it > 0 } ?: 200
                val bitmap = createBitmap(width, height)
                val canvas = Canvas(bitmap)
                // Drawables have empty bounds by default and would draw nothing, so the bounds are
                // set to fill the canvas. This changes the bounds of the passed drawable.
                source.setBounds(0, 0, canvas.width, canvas.height)
                source.draw(canvas)

                compressThumbnail(bitmap)
            }.getOrElse { error ->
                if (error is CancellationException) throw error
                Log.w("WXShareManager", "Template share thumbnail encoding failed", error)
                null
            }
        }
    }

    /**
     * 分享视频小程序
     * @param videoId 视频ID
     * @param videoName 视频名称
     * @param previewUrl 视频预览URL
     * @param direction 视频方向
     * @param shareScene 0：会话，其他：朋友圈
     * @param callback 分享回调
     */
    suspend fun shareVideoMiniProgram(
        videoId: String?,
        videoName: String?,
        previewUrl: String?,
        direction: String?,
        shareScene: Int,
        callback: WXShareCallback,
    ) {
        // The same install and version checks as shareAppTaskMiniProgram, reported on the main
        // thread before the callback is stored.
        if (!isWxAppAvailable()) {
            withContext(Dispatchers.Main) {
                callback.onFailure("请先安装微信")
            }
            return
        }
        if (!isWxVersionSupported()) {
            withContext(Dispatchers.Main) {
                callback.onFailure("当前微信版本不支持该功能，请升级微信后重试")
            }
            return
        }
        this.callback = callback
        try {
            Log.d("WXShareManager", "开始分享视频到微信小程序:")
            Log.d("WXShareManager", "videoId: $videoId")
            Log.d("WXShareManager", "videoName: $videoName")
            Log.d("WXShareManager", "previewUrl: $previewUrl")
            Log.d("WXShareManager", "direction: $direction")
            
            // 创建小程序对象
            val miniProgramObj = WXMiniProgramObject().apply {
                webpageUrl = "https://www.shareapp.example/"
                userName = "YOUR_MINI_PROGRAM_ID"  // 小程序原始ID
                // A null videoId is inserted as the text "null".
                path = "/subPackages/pages/video-operation/index?id=${videoId}" // 视频分享页面路径
                withShareTicket = true
                miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            }
            
            // 添加调试信息
            Log.d("WXShareManager", "小程序配置信息:")
            Log.d("WXShareManager", "webpageUrl: ${miniProgramObj.webpageUrl}")
            Log.d("WXShareManager", "userName: ${miniProgramObj.userName}")
            Log.d("WXShareManager", "path: ${miniProgramObj.path}")
            Log.d("WXShareManager", "miniprogramType: ${miniProgramObj.miniprogramType}")
            
            // 生成缩略图
            val thumbData = getVideoThumbData(previewUrl, direction)
            Log.d("WXShareManager", "缩略图大小: ${thumbData.size} bytes")
            
            // 创建消息对象
            val message = WXMediaMessage(miniProgramObj).apply {
                // A null videoName leaves the card title null.
                title = videoName
                description = "快来看看我的创作"
                this.thumbData = thumbData
            }
            
            // 添加调试信息
            Log.d("WXShareManager", "分享消息信息:")
            Log.d("WXShareManager", "title: ${message.title}")
            Log.d("WXShareManager", "description: ${message.description}")
            Log.d("WXShareManager", "thumbData size: ${message.thumbData?.size ?: 0} bytes")
            
            // 创建请求对象
            val req = SendMessageToWX.Req().apply {
                transaction = createTransaction("videoMiniProgram")
                this.message = message
                scene = if (shareScene == 0)
                    SendMessageToWX.Req.WXSceneSession
                else
                    SendMessageToWX.Req.WXSceneTimeline
            }
            
            // 添加调试信息
            Log.d("WXShareManager", "分享请求信息:")
            Log.d("WXShareManager", "transaction: ${req.transaction}")
            Log.d("WXShareManager", "scene: ${req.scene}")
            
            // 发送请求
            val result = api?.sendReq(req) ?: false
            Log.d("WXShareManager", "发送分享请求结果: $result")
            if (!result) {
                Log.e("WXShareManager", "分享失败: api.sendReq 返回 false")
                withContext(Dispatchers.Main) {
                    callback.onFailure("分享失败")
                }
            }
        } catch (e: Exception) {
            Log.e("WXShareManager", "分享失败: ${e.message}", e)
            withContext(Dispatchers.Main) {
                callback.onFailure(e.message ?: "分享失败")
            }
        }
    }

    /**
     * 获取缩略图数据
     * @return 缩略图的字节数组
     */
    suspend fun getThumbData(): ByteArray {
        // Decodes the bundled ic_share_login drawable on IO and encodes it at JPEG quality 100.
        // The decoded bitmap is not recycled.
        return withContext(Dispatchers.IO) {
            val bitmap =
                BitmapFactory.decodeResource(App.instance.resources, R.drawable.ic_share_login)
            ByteArrayOutputStream().use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.toByteArray()
            }
        }
    }

    /**
     * 获取视频分享小程序的缩略图数据
     * @param previewUrl 视频预览URL
     * @param direction 视频方向
     * @return 缩略图的字节数组
     */
    private suspend fun getVideoThumbData(previewUrl: String?, direction: String?): ByteArray {
        // With no URL, or when the load does not succeed, this uses the bundled icon. Any
        // exception gives an empty array.
        return withContext(Dispatchers.IO) {
            try {
                // 获取视频预览图（如果有），否则使用默认图标
                val previewBitmap = if (!previewUrl.isNullOrEmpty()) {
                    val request = ImageRequest.Builder(App.instance)
                        .data(previewUrl)
                        .allowHardware(false)
                        .build()
                    (SingletonImageLoader.get(App.instance).execute(request) as? SuccessResult)
                        ?.image
                        ?.toBitmap()
                        ?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
                } else {
                    null
                }
                val bitmap = previewBitmap
                    ?: BitmapFactory.decodeResource(App.instance.resources, R.drawable.ic_share_login)
                compressThumbnail(bitmap)
            } catch (e: Exception) {
                Log.e("WXShareManager", "生成缩略图失败: ${e.message}", e)
                ByteArray(0)
            }
        }
    }

    /**
     * Builds a fresh ImageLoader for each call instead of the singleton, so this load does not
     * share the singleton's configuration or cache. The size(200, 200) bound keeps the decode
     * small.
     */
    private suspend fun getAppTaskThumbData(dpUrl: String, type: String): ByteArray {
        return withContext(Dispatchers.IO) {
            try {
                // 创建ImageLoader
                val loader = ImageLoader(App.instance)

                // 创建请求
                val request = ImageRequest.Builder(App.instance)
                    .data(dpUrl)
                    .size(200, 200) // 限制图片大小
                    .build()

                // 执行请求并获取结果
                when (val result = loader.execute(request)) {
                    is SuccessResult -> {
                        // 压缩缩略图
                        compressThumbnail(result.image.toBitmap())
                    }

                    is ErrorResult -> {
                        // Load errors are logged and return an empty array, which makes
                        // shareAppTaskMiniProgram fall back to the bundled icon.
                        Log.e("WXShareManager", "加载AppTask缩略图失败: ${result.throwable.message}")
                        ByteArray(0)
                    }
                }
            } catch (e: Exception) {
                Log.e("WXShareManager", "处理AppTask缩略图失败: ${e.message}", e)
                ByteArray(0)
            }
        }
    }

    /**
     * 分享图片
     * @param bitmap 要分享的图片
     * @param isTimeline true为朋友圈，false为好友
     */
    fun shareImage(
        bitmap: Bitmap,
        isTimeline: Boolean,
    ) {
        // The full bitmap becomes the image payload. This runs on the caller's thread, and the
        // result of sendReq is ignored, so a failed or skipped send (null api) is silent.
        val wxImageObject = WXImageObject(bitmap)
        val msg = WXMediaMessage().apply {
            mediaObject = wxImageObject
        }

        // 生成120x120的缩略图
        val thumbBitmap = Bitmap.createScaledBitmap(bitmap, 120, 120, true)
        val outputStream = ByteArrayOutputStream()
        thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
        thumbBitmap.recycle()

        msg.thumbData = outputStream.toByteArray()

        // 创建请求
        val req = SendMessageToWX.Req().apply {
            transaction = createTransaction("img")
            this.message = msg
            this.scene = if (isTimeline) SendMessageToWX.Req.WXSceneTimeline
            else SendMessageToWX.Req.WXSceneSession
        }

        // 发送请求
        api?.sendReq(req)
    }
}
