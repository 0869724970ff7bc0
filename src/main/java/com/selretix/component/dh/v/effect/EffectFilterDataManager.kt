/*
 * Holds a fixed filter catalog in companion-object values. It also exposes the default intensity
 * and the none entry, which other types such as AllBeautyAndFilterConfig use as their defaults.
 * The first list entry has no children, so its isNoneNode is true. Every other entry wraps one
 * resource path in a single ComposerNode with an empty key and intensity 0.8f. The class has no
 * instance members, so callers only read the companion values.
 */
package com.selretix.component.dh.v.effect

import com.selretix.component.dh.R
import java.util.Collections

/**
 * 管理所有滤镜效果
 *
 */
class EffectFilterDataManager {
    /**
     * These values initialize in the order written, and the list depends on that: NONE_FILTER_NONE
     * and DEFAULT_FILTER_INTENSITY come before filterEffectList. If DEFAULT_FILTER_INTENSITY were
     * moved below the list, createSingleFilterList would read the uninitialized 0.0f, giving every
     * filter intensity 0 instead of 0.8. Moving NONE_FILTER_NONE below the list would put null
     * into its first slot.
     */
    companion object {
        /**
         * 滤镜粒子效果类型：人像
         */
        val TYPE_FILTER_AMG_PORTRAIT = 288000
        /**
         * 滤镜粒子效果类型：美食
         */
        val TYPE_FILTER_AMG_CUISINE = 288256
        /**
         * 滤镜粒子效果类型：风景
         */
        val TYPE_FILTER_AMG_LANDSCAPE = 288512
        /**
         * 滤镜粒子效果类型：复古
         */
        val TYPE_FILTER_AMG_VINTAGE = 288768
        /**
         * 滤镜粒子效果类型：风格化
         */
        val TYPE_FILTER_AMG_STYLIZATION = 289024

        /**
         * 默认滤镜强度
         */
        val DEFAULT_FILTER_INTENSITY = 0.8f

        /**
         * 代表滤镜的空效果，前端的ui是第一个预览图，标题是 无
         */
        val NONE_FILTER_NONE: EffectNode = EffectNode(
            "无",
            R.drawable.ic_effect_none_filter
        )

        /**
         * 所有滤镜的集合
         */
        val filterEffectList: List<EffectNode> = listOf(
            NONE_FILTER_NONE,
            EffectNode(
                "自然",
                R.drawable.ic_effect_filter_onlytest1,
                createSingleFilterList("Filter_9125911")
            ),
            EffectNode(
                "原生",
                R.drawable.ic_effect_filter_onlytest2,
                createSingleFilterList("Filter_10649375")
            ),
            EffectNode(
                "冷白皮",
                R.drawable.ic_effect_filter_onlytest3,
                createSingleFilterList("Filter_10649377")
            ),
            EffectNode(
                "柔白",
                R.drawable.ic_effect_filter_034,
                createSingleFilterList("Filter_01_38")
            ),
            EffectNode(
                "温柔",
                R.drawable.ic_effect_filter_001,
                createSingleFilterList("Filter_23_Po1")
            ),
            EffectNode(
                "恋爱",
                R.drawable.ic_effect_filter_002,
                createSingleFilterList("Filter_24_Po2")
            ),
            EffectNode(
                "透亮",
                R.drawable.ic_effect_filter_003,
                createSingleFilterList("Filter_49_4002")
            ),
            EffectNode(
                "亮橘",
                R.drawable.ic_effect_filter_004,
                createSingleFilterList("Filter_50_4003")
            ),
            EffectNode(
                "桔梗",
                R.drawable.ic_effect_filter_005,
                createSingleFilterList("Filter_04_12")
            ),
            EffectNode(
                "胡桃木",
                R.drawable.ic_effect_filter_006,
                createSingleFilterList("Filter_51_4004")
            ),
        )

        /**
         * 把单个滤镜包装成只含一个子节点的list，强度取默认滤镜强度
         * @return 一个象征单个滤镜的list
         */
        private fun createSingleFilterList(childPath: String) = Collections.singletonList(
            ComposerNode(
                path = childPath,
                keyArray = arrayOf(""),
                intensityArray = floatArrayOf(DEFAULT_FILTER_INTENSITY),
                defaultIntensity = DEFAULT_FILTER_INTENSITY
            )
        )
    }

}
