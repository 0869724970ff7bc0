/*
 * Merges an effect video with an audio track after a two-second delay. It then hands both paths,
 * an output path and a callback bound to the activity to VideoAudioMergeUtil. run must be called
 * from a coroutine, because delay suspends.
 */
package com.selretix.component.dh.v.beauty

import android.util.Log
import com.selretix.component.dh.utils.VideoAudioMergeUtil
import com.dorratro.labcv.core.util.EffectFileUtils
import kotlinx.coroutines.delay

internal class MergeAudioTask(
    private val activity: BeautyActivity,
    private val effectVideoPath: String,
    private val audioPath: String
) {

    suspend fun run() {
        delay(2000)

        Log.e("合成音视频", "开始合成")
        // 合成结果的输出路径
        val outputFilePath = EffectFileUtils.f(activity);

        // 调用合成音视频的方法
        VideoAudioMergeUtil.merge(
            effectVideoPath, audioPath, outputFilePath, MergeResultCallback(outputFilePath, activity)
        )
    }
}
