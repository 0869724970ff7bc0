package com.selretix.component.dh.v.effect

/**
 * 美颜与滤镜的配置数据
 */
data class AllBeautyAndFilterConfig (
    /**
     * 当前是否禁用美颜
     */
    val disableBeauty: Boolean = false,
    /**
     * 当前是否禁用滤镜
     */
    val disableFilter: Boolean = false,
    val beautyEffectList: List<EffectNode> = emptyList(),
    val allEnableComposerNodePathArray: Array<String> = emptyArray(),
    val filterEffectList: List<EffectNode> = emptyList(),
    val lastFilterEffectNode: EffectNode = EffectFilterDataManager.NONE_FILTER_NONE,
    val lastFilterIntensity: Float = EffectFilterDataManager.DEFAULT_FILTER_INTENSITY,
)
