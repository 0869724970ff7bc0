package com.selretix.component.dh.v.effect

/**
 * 最后一个使用的滤镜的数据
 */
data class LastFilterSaveConfig(
    val filterPath: String = "",
    val filterIntensity: Float = EffectFilterDataManager.DEFAULT_FILTER_INTENSITY
)
