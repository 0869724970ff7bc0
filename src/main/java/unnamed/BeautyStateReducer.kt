package unnamed

import com.airbnb.mvrx.Success
import com.selretix.component.dh.v.beauty.BeautyViewState
import com.selretix.component.dh.v.effect.AllBeautyAndFilterConfig
import com.selretix.component.dh.v.effect.EffectDataManager
import com.selretix.component.dh.v.effect.EffectFilterDataManager

/**
 * 美颜 / 滤镜配置的 BeautyViewState 复制规则。
 *
 * @param captured 0 和其他：当前的美颜 + 滤镜配置快照（AllBeautyAndFilterConfig）；1、2：美颜开关的新值（Boolean）
 * @param caseIndex 0：关闭美颜与滤镜；1、2：设置 disableBeauty；其他：按配置恢复美颜与滤镜状态
 */
class BeautyStateReducer(
    private val captured: Any?,
    private val caseIndex: Int,
) : (BeautyViewState) -> BeautyViewState {

    /**
     * Every branch marks the list as loaded with Success(true) and takes both effect lists from
     * the snapshot. Only the selected nodes, the intensity and the disable flags differ.
     */
    override fun invoke(state: BeautyViewState): BeautyViewState {
        // Kinds 1 and 2 come from the beauty toggle: both only set disableBeauty (kind 2 is the
        // call that also persists the flag).
        if (caseIndex == 1 || caseIndex == 2) return state.copy(disableBeauty = captured as Boolean)
        val beautyConfig = captured as AllBeautyAndFilterConfig
        return if (caseIndex == 0) {
            // Case 0 turns off both beauty and filter and clears the beauty node.
            // currentFilterIntensity keeps its current value in the state.
            state.copy(
                setupRequest = Success(true),
                beautyEffectList = beautyConfig.beautyEffectList,
                filterEffectList = beautyConfig.filterEffectList,
                currentAdjustFilterEffectNode = EffectFilterDataManager.NONE_FILTER_NONE,
                disableBeauty = true,
                disableFilter = true,
                currentAdjustEffectNode = null,
            )
        } else {
            // The snapshot's disable flags decide the nodes. A disabled filter becomes the
            // none-filter node, and a disabled beauty becomes the none-beauty node; otherwise the
            // beauty node is null.
            state.copy(
                setupRequest = Success(true),
                beautyEffectList = beautyConfig.beautyEffectList,
                filterEffectList = beautyConfig.filterEffectList,
                currentAdjustFilterEffectNode = if (beautyConfig.disableFilter) EffectFilterDataManager.NONE_FILTER_NONE else beautyConfig.lastFilterEffectNode,
                currentFilterIntensity = beautyConfig.lastFilterIntensity,
                disableBeauty = beautyConfig.disableBeauty,
                disableFilter = beautyConfig.disableFilter,
                currentAdjustEffectNode = if (beautyConfig.disableBeauty) EffectDataManager.NONE_BEAUTY_NONE else null,
            )
        }
    }
}
