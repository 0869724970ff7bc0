/*
 * Builds WeChat Open SDK requests that share a mini program card into a chat, and sends them
 * through the IWXAPI held in api. Callers get the manager from instance, assign api, then call
 * shareMiniProgram or shareVideoMiniProgram from a coroutine. Each of these builds a
 * WXMiniProgramObject, wraps it in a WXMediaMessage with a JPEG thumbnail, and sends a
 * SendMessageToWX.Req to the session scene. Only failures reach the callback, each time on
 * Dispatchers.Main: -1 for a thrown exception, -2 when sendReq returns false, -3 for a missing or
 * unsupported app and -4 for a support API level below the threshold. A successful send triggers
 * no callback here.
 */
package com.selretix.lib_utils.share.wx

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Log
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

/**
 * The private constructor leaves the companion's instance property as the only way to get a
 * manager.
 */
class AppWXShareManager private constructor() {
    companion object {
        @Volatile
        private var sharedInstance: AppWXShareManager? = null

        val instance: AppWXShareManager
            get() = sharedInstance ?: synchronized(this) {
                sharedInstance ?: AppWXShareManager().also { sharedInstance = it }
            }
    }

    /**
     * This is null until assigned from outside. Every use goes through ?., so a null api reads as
     * not installed, support level 0 and a false sendReq rather than throwing.
     */
    internal var api: IWXAPI? = null

    /**
     * The shareCode is appended as is, with no encoding, to the id query parameter of the mini
     * program path.
     */
    suspend fun shareMiniProgram(shareCode: String, callback: AppWXShareCallback) {
        try {
            val miniProgram = WXMiniProgramObject().apply {
                webpageUrl = "https://www.app.example/"
                miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                userName = "YOUR_MINI_PROGRAM_ID"
                path = "/subPackages/pages/people/tripartite-authorization/index?id=$shareCode"
            }

            Log.d("WXShareManager", "分享小程序信息:")
            Log.d("WXShareManager", "小程序ID: ${miniProgram.userName}")
            Log.d("WXShareManager", "小程序路径: ${miniProgram.path}")
            Log.d("WXShareManager", "分享码: $shareCode")
            Log.d("WXShareManager", "网页链接: ${miniProgram.webpageUrl}")

            val message = WXMediaMessage(miniProgram).apply {
                title = "【示例】示例向您申请授权"
                description = ""
                thumbData = getThumbData()
            }

            val req = SendMessageToWX.Req().apply {
                // The tag is the prefix plus System.currentTimeMillis(), so two requests in the
                // same millisecond share a tag.
                transaction = "miniProgram${System.currentTimeMillis()}"
                this.message = message
                scene = SendMessageToWX.Req.WXSceneSession
            }

            // A null api also yields false here and is reported as -2, the same as a rejected
            // request.
            val result = api?.sendReq(req) ?: false
            if (!result) {
                withContext(Dispatchers.Main) {
                    callback.onFailure(-2, "发送分享请求失败")
                }
            }
        } catch (e: Exception) {
            Log.e("WXShareManager", "分享失败: ${e.message}", e)
            withContext(Dispatchers.Main) {
                callback.onFailure(-1, "分享出错: ${e.message}")
            }
        }
    }

    suspend fun shareVideoMiniProgram(
        videoId: String,
        videoName: String,
        previewUrl: String,
        coverUrl: String,
        direction: String,
        callback: AppWXShareCallback
    ) {
        // 检查微信是否安装
        try {
            // This first gate fails with -3 when the app is absent or its support API is 0 or
            // lower, which includes a null api. An exception while querying also maps to -3 and
            // returns.
            val isInstalled = api?.isWXAppInstalled ?: false
            val wxAppSupportAPI = api?.wxAppSupportAPI ?: 0
            val isSupported = wxAppSupportAPI > 0
            Log.d("WXShareManager", "微信安装状态: installed=$isInstalled, supported=$isSupported")

            if (!isInstalled || !isSupported) {
                withContext(Dispatchers.Main) {
                    callback.onFailure(-3, "微信未安装或不支持小程序")
                }
                return
            }
        } catch (e: Exception) {
            Log.e("WXShareManager", "检查微信安装状态失败: ${e.message}", e)
            withContext(Dispatchers.Main) {
                callback.onFailure(-3, "微信未安装或不支持小程序")
            }
            return
        }

        // 检查微信版本是否支持分享到小程序
        var isVersionSupported = false
        // The support API is read again and must be at least minRequiredVersion. If the read
        // throws, isVersionSupported stays false and the -4 branch below runs.
        try {
            val wxAppSupportAPI = api?.wxAppSupportAPI ?: 0
            val minRequiredVersion = 654314752 // 微信小程序分享最低版本
            isVersionSupported = wxAppSupportAPI >= minRequiredVersion
            // 打印版本信息
            Log.d("WXShareManager", "微信版本支持状态: supportApi=$wxAppSupportAPI, minRequired=$minRequiredVersion, isSupported=$isVersionSupported")
        } catch (e: Exception) {
            Log.e("WXShareManager", "检查微信版本失败: ${e.message}", e)
        }

        if (!isVersionSupported) {
            withContext(Dispatchers.Main) {
                callback.onFailure(-4, "当前微信版本不支持分享到小程序")
            }
            return
        }

        try {
            Log.d("WXShareManager", "开始分享视频到微信小程序:")
            Log.d("WXShareManager", "videoId: $videoId")
            Log.d("WXShareManager", "videoName: $videoName")
            Log.d("WXShareManager", "previewUrl: $previewUrl")
            Log.d("WXShareManager", "direction: $direction")

            val miniProgram = WXMiniProgramObject().apply {
                webpageUrl = "https://www.app.example/"
                userName = "YOUR_MINI_PROGRAM_ID"

                val finalPath = "subPackages/pages/video-operation/index?dpUrl=${Uri.encode(previewUrl, ":/")}"
                this.path = finalPath
                this.withShareTicket = true
                miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            }

            Log.d("WXShareManager", "小程序配置信息:")
            Log.d("WXShareManager", "webpageUrl: ${miniProgram.webpageUrl}")
            Log.d("WXShareManager", "userName: ${miniProgram.userName}")
            Log.d("WXShareManager", "path: ${miniProgram.path}")
            Log.d("WXShareManager", "miniprogramType: ${miniProgram.miniprogramType}")

            // 获取缩略图数据
            val thumbData = getVideoThumbData(coverUrl, direction)
            Log.d("WXShareManager", "缩略图大小: ${thumbData.size} bytes")

            val message = WXMediaMessage(miniProgram)

            message.title = videoName
            message.description = "快来看看我的创作"
            message.thumbData = thumbData
            Log.d("WXShareManager", "分享消息信息:")
            Log.d("WXShareManager", "title: ${message.title}")
            Log.d("WXShareManager", "description: ${message.description}")
            Log.d("WXShareManager", "thumbData size: ${message.thumbData?.size ?: 0} bytes")

            val req = SendMessageToWX.Req().apply {
                transaction = "videoMiniProgram${System.currentTimeMillis()}"
                this.message = message
                scene = SendMessageToWX.Req.WXSceneSession
            }
            Log.d("WXShareManager", "分享请求信息:")
            Log.d("WXShareManager", "transaction: ${req.transaction}")
            Log.d("WXShareManager", "scene: ${req.scene}")

            val result = api?.sendReq(req) ?: false
            Log.d("WXShareManager", "发送分享请求结果: $result")

            if (!result) {
                Log.e("WXShareManager", "分享失败: api.sendReq 返回 false")
                withContext(Dispatchers.Main) {
                    callback.onFailure(-2, "发送分享请求失败")
                }
            }
        } catch (e: Exception) {
            Log.e("WXShareManager", "分享失败: ${e.message}", e)
            withContext(Dispatchers.Main) {
                callback.onFailure(-1, "分享出错: ${e.message}")
            }
        }
    }

    /**
     * Runs on Dispatchers.IO and returns the bytes of a plain white 500x400 image encoded as JPEG
     * at quality 80. The bitmap is recycled right after compression because only the byte array
     * leaves the method.
     */
    suspend fun getThumbData(): ByteArray? {
        return withContext(Dispatchers.IO) {
            // 生成默认缩略图
            val bitmap = Bitmap.createBitmap(500, 400, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            val output = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output)
            bitmap.recycle()
            output.toByteArray()
        }
    }

    /**
     * Returns the same white default thumbnail as getThumbData, or an empty array if that yields
     * null. The coverUrl and direction arguments do not change the bytes.
     */
    private suspend fun getVideoThumbData(coverUrl: String, direction: String): ByteArray {
        return withContext(Dispatchers.IO) {
            getThumbData() ?: ByteArray(0)
        }
    }

}
