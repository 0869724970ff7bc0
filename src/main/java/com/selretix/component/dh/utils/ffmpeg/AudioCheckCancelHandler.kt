/*
 * Cancellation handler for a coroutine that waits on an FFmpeg session. When invoked, it asks the
 * native layer to stop that session by its id.
 */
package com.selretix.component.dh.utils.ffmpeg

import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession

internal class AudioCheckCancelHandler(val session: FFmpegSession) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // 只有在协程被取消时才取消 FFmpeg 任务
        Log.d("FFmpegUtils", "音频内容检测被取消，终止 FFmpeg 任务")
        FFmpegKitConfig.nativeFFmpegCancel(session.sessionId)
    }
}
