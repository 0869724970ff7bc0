/*
 * Holds recording state tied to one Context: a nullable MediaRecorder, an output file path, a
 * listener for start, stop and error, and a callback that takes a String.
 */
package com.selretix.component.dh.utils

import android.content.Context
import android.media.MediaRecorder

class AudioMediaRecorder(val context: Context) {
    // 录音类
    var recorder: MediaRecorder? = null

    // 录音文件路径
    var filePath: String? = null

    // 录音监听器
    interface RecordingListener {
        fun onStart()

        fun onStop()

        fun onError()
    }

    var recordingListener: RecordingListener? = null
    var onStopAudioCallBack: ((String) -> Unit)? = null

}
