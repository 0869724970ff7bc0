package com.selretix.component.dh.v.export

/**
 * 持有示例回调的处理回调
 */
class EGLVideoProcessorExampleProcessVideo1(private val callback: EGLVideoProcessorExample.ProcessingCallback) :
    EGLVideoProcessor.ProcessingCallback
