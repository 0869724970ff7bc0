/*
 * Acts as an effect listener. When rendering starts, it loads the saved beauty and filter config
 * through LocalParamManager, logs one line per beauty key and one for the last filter, and then
 * marks effect setup as done. It also nests a callback interface and a renderer class.
 */
package com.selretix.component.dh.v.export

import android.content.Context
import com.selretix.component.dh.v.effect.LocalParamManager
import com.dorratro.labcv.core.effect.EffectManager
import timber.log.Timber

/**
 * EGL上下文视频处理器
 */
class EGLVideoProcessor(
    private val context: Context,
    inputPath: String,
    outputPath: String,
) : EffectManager.OnEffectListener {

    companion object

    var effectInitSuccess = false

    override fun onRenderStarted() {
        // 处理加载的美颜参数
        try {
            val config = LocalParamManager.instance.buildConfig(context)
            config.beautyEffectList.forEach { effect ->
                effect.childNodeList.forEach { 
                    it.keyArray.forEach { key ->
                        val result: Double? = null
                        Timber.d("美颜参数应用：path：${it.path}, 结果:$result")
                    }
                }
            }

            // The filter line is logged only when the last filter is a real filter that has a
            // current node.
            if (!config.lastFilterEffectNode.isNoneNode && config.lastFilterEffectNode.currentNode != null) {
                val rs1: String? = null
                val rs2: String? = null
                Timber.d("滤镜应用结果：${rs1}, 滤镜强度应用结果：${rs2}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This line sits outside the try, so the flag becomes true even when loading threw.
        effectInitSuccess = true
    }

    /**
     * 处理进度回调接口
     */
    interface ProcessingCallback

    /**
     * 视频渲染器类
     */
    class TextureRenderer {
        fun setVideoRotation(rotation: Int) {
            // The rotation is only logged here and is not stored.
            android.util.Log.d("EGLVideoProcessor", "Set video rotation: $rotation degrees")
        }
    }
}
