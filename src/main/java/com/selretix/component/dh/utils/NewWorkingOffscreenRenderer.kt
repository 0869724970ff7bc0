/*
 * Implements EffectManager.OnEffectListener so that, when rendering starts, the saved beauty and
 * filter configuration built by LocalParamManager is pushed into the given effect manager.
 * onRenderStarted first hands the enabled node path array to d. It then calls f once for each key
 * of every composer node in every beauty effect, and finally restores the last filter through e
 * and g. Any exception from these steps is printed and its message passed to onError. FrameData is
 * a nested value holder for a frame's timestamp and flags.
 */
package com.selretix.component.dh.utils

import android.content.Context
import com.selretix.component.dh.v.effect.AllBeautyAndFilterConfig
import com.selretix.component.dh.v.effect.ComposerNode
import com.selretix.component.dh.v.effect.EffectNode
import com.selretix.component.dh.v.effect.LocalParamManager
import com.dorratro.labcv.core.effect.EffectManager
import com.dorratro.labcv.core.imgsrc.video.SharedResource
import com.dorratro.labcv.core.util.ImageUtil
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * 离屏渲染器
 */
class NewWorkingOffscreenRenderer(
    private val context: Context,
    inputVideoPath: String,
    outputVideoPath: String,
    private val effectManager: EffectManager,
    imageUtil: ImageUtil,
    extractFirstFrameOnly: Boolean = false, // 是否只提取第一帧
    isFlap: Boolean = false, // 是否水平翻转
    private val onFirstEffectImageCallBack: ((firstImagePath: String) -> Unit)? = null,
    private val onProgress: ((progress: Int) -> Unit),
    private val onError: (String?) -> Unit,
    private val onComplete: (Boolean, String) -> Unit
) : EffectManager.OnEffectListener {

    /**
     * Set at the end of onRenderStarted() whether or not the config steps threw; a failure is reported only
     * through onError.
     */
    var effectInitSuccess = false

    private val mStopEncode = AtomicBoolean(false)

    private val rcs = SharedResource.getInstance()

    override fun onRenderStarted() {
        val manager: EffectManager = effectManager
        try {
            // 初始化composer节点路径和属性配置
            val allBeautyAndFilterConfig: AllBeautyAndFilterConfig = LocalParamManager.instance.buildConfig(context)
            manager.d(allBeautyAndFilterConfig.allEnableComposerNodePathArray)

            // 应用各美颜节点的参数强度
            for (effectNode: EffectNode in allBeautyAndFilterConfig.beautyEffectList) {
                for (composerNode: ComposerNode in effectNode.childNodeList) {
                    // keyArray and intensityArray are read in parallel by this index, so
                    // intensityArray must be at least as long as keyArray; a shorter one throws
                    // IndexOutOfBoundsException, which skips the rest of the setup through the
                    // catch below.
                    var index: Int = 0
                    for (key: String in composerNode.keyArray) {
                        val result: Boolean = manager.f(composerNode.path, key, composerNode.intensityArray[index])
                        Timber.d("美颜参数应用：path：${composerNode.path}, 结果:$result")
                        index++
                    }
                }
            }

            // 从上次保存的数据中恢复滤镜资源和强度
            val filterEffectNode: EffectNode = allBeautyAndFilterConfig.lastFilterEffectNode
            if (filterEffectNode.isNoneNode) {
                manager.e("")
            } else {
                // When a non-none node has no currentNode, neither e nor g is called, so the
                // filter is left as it was.
                val filterNode: ComposerNode? = filterEffectNode.currentNode
                if (filterNode != null) {
                    val result: Boolean = manager.e(filterNode.path)
                    val intensityResult: Boolean = manager.g(allBeautyAndFilterConfig.lastFilterIntensity)
                    Timber.d("滤镜应用结果：$result, 滤镜强度应用结果：$intensityResult")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onError.invoke(e.message)
        }
        effectInitSuccess = true
    }

    class FrameData(
        val presentationTimeUs: Long, // 帧的呈现时间戳，微秒为单位
        val flags: Int // 帧标志位，如关键帧标志、结束标志等
    ) {
        /**
         * Mixes the same two fields that equals compares, so equal frames hash equally; for
         * example 1000 µs with flags 1 gives 1000 * 31 + 1 = 31001.
         */
        override fun hashCode(): Int {
            return presentationTimeUs.hashCode() * 31 + flags.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FrameData) return false
            return presentationTimeUs == other.presentationTimeUs && 
                   flags == other.flags
        }

        override fun toString(): String {
            return "FrameData(presentationTimeUs=$presentationTimeUs, flags=$flags)"
        }
    }

    companion object

}
