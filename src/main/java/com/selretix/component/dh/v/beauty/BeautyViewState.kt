/*
 * Holds the beauty page's state as one immutable Mavericks state: page type, applied beauty and
 * filter effect lists, selection indices, the nodes under adjustment, filter intensity, disable
 * flags and the compare-button touch. The setup, update and reset operations are each tracked as
 * an Async value, from Uninitialized through Loading to Success or Fail. Changes are made by
 * copying the data class, so each field keeps its default until a copy sets it. One-shot UI
 * effects are kept separately, as a single pending effect and as a list.
 */
package com.selretix.component.dh.v.beauty

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.selretix.component.dh.v.effect.ComposerNode
import com.selretix.component.dh.v.effect.EffectFilterDataManager
import com.selretix.component.dh.v.effect.EffectNode
import com.selretix.component.dh.v.effect.LocalParamManager

/**
 * Description: 美颜页面状态
 */
data class BeautyViewState(
    /** 是否保持禁用所有功能（默认false） */
    val isKeepDisableAllFeature: Boolean = false,

    /** 美颜页面类型 */
    val pageType: PageType = PageType.PageEffectParams,

    /** 当前应用的美颜特效列表 */
    val beautyEffectList: List<EffectNode> = emptyList(),

    /** 美颜参数交给播放器渲染的阶段 */
    val playerStatus: PlayerStatus = PlayerStatus.IDLE,

    /** 当前选中的美颜特效序号 */
    val selectEffectNodeIndex: Int = BeautyViewModel.DEFAULT_INDEX,

    /** 切换美颜tab时保留的选中序号 */
    val selectBeautyNodeIndex: Int = BeautyViewModel.DEFAULT_INDEX,

    /** 当前正在调整的美颜特效节点 */
    val currentAdjustEffectNode: com.selretix.component.dh.v.effect.EffectNode? = null,

    /** 当前正在调整的美颜特效合成器节点 */
    val currentAdjustComposerNode: com.selretix.component.dh.v.effect.ComposerNode? = null,

    /**
     * Setup 请求状态
     * - Uninitialized: 初始状态
     * - Loading: 数据加载中
     * - Success: 初始化完成
     * - Fail: 初始化失败
     */
    val setupRequest: com.airbnb.mvrx.Async<Boolean> = com.airbnb.mvrx.Uninitialized,

    /**
     * 更新美颜参数请求状态
     * - Uninitialized: 初始状态
     * - Loading: 正在更新美颜参数
     * - Success: 更新美颜参数完成
     * - Fail: 更新美颜参数失败
     */
    val updateBeautyParamsRequest: com.airbnb.mvrx.Async<com.selretix.component.dh.v.effect.ComposerNode> = com.airbnb.mvrx.Uninitialized,

    /**
     * 重置美颜参数请求状态
     * - Uninitialized: 初始状态
     * - Loading: 正在重置美颜参数
     * - Success: 重置美颜参数完成
     * - Fail: 重置美颜参数失败
     */
    val resetBeautyParamsRequest: com.airbnb.mvrx.Async<Boolean> = com.airbnb.mvrx.Uninitialized,

    /**
     * 是否是触摸了对比按钮
     * - true: 触摸了对比按钮
     * - false: 没有触摸对比按钮
     */
    val isTouchCompareButton: Boolean = false,

    /**
     * 是否禁用美颜（默认取本地美颜开关的相反值）
     */
    val disableBeauty: Boolean = !LocalParamManager.instance.openBeauty,

    /**
     * 是否禁用滤镜（默认false）
     */
    val disableFilter: Boolean = false,

    /** 当前应用的滤镜特效列表 */
    val filterEffectList: List<EffectNode> = emptyList(),

    /** 当前正在调整的滤镜特效节点（默认没有滤镜） */
    val currentAdjustFilterEffectNode: EffectNode = EffectFilterDataManager.NONE_FILTER_NONE,

    /** 当前滤镜特效的调整的值（默认为默认滤镜强度） */
    val currentFilterIntensity: Float = EffectFilterDataManager.DEFAULT_FILTER_INTENSITY,

    /** 当前是否可以重置美颜（默认true） */
    val isCanResetBeautyEffect: Boolean = true,

    /** 暂挂中的UI效果 */
    val pendingUIEffect: UIEffect? = null,

    /** UI效果列表 */
    val uiEffectList: List<UIEffect> = emptyList()
) : MavericksState {

    /**
     * Mavericks can build the initial state from a single-argument constructor whose type matches
     * the screen's argument. Only isKeepDisableAllFeature is taken from the argument, and every
     * other field keeps its default. As a result, disableBeauty is read from the local beauty
     * switch when this runs, so openBeauty set to true gives disableBeauty false.
     */
    constructor(argument: BeautyArgument) : this(
        isKeepDisableAllFeature = argument.isKeepDisableAllFeature
    )
}
