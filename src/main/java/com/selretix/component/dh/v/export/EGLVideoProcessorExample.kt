/*
 * Holds an empty companion and a nested callback interface, which
 * EGLVideoProcessorExampleProcessVideo1 takes as its wrapped callback.
 */
package com.selretix.component.dh.v.export

import android.content.Context

/**
 * 使用示例：展示如何使用EGLVideoProcessor视频处理器
 */
class EGLVideoProcessorExample(context: Context) {

    companion object

    /**
     * 处理回调示例
     */
    interface ProcessingCallback
}
