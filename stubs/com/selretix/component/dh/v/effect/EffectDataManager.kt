// Stand-in for the beauty-effect configuration of the effect SDK (com.dorratro.labcv / BEF effect SDK,
// not served): its composer-node resource bundle is not shipped, so it offers no beauty effect nodes.
package com.selretix.component.dh.v.effect

object EffectDataManager {
    /** 代表美颜的空效果 */
    val NONE_BEAUTY_NONE: EffectNode = EffectNode("无")

    /** 美颜特效列表；reset 为 true 时各参数取默认强度 */
    fun getBeautyEffectList(reset: Boolean): List<EffectNode> = emptyList()

    /** 美颜参数页的特效列表 */
    fun getEffectNodeList(reset: Boolean): List<EffectNode> = getBeautyEffectList(reset)
}
