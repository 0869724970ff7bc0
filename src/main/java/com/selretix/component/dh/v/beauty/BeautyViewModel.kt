/*
 * Holds the state of a beauty and effect panel and updates it through immutable copies of
 * BeautyViewState. setupBeautyListAndApplyDefaultValue builds the effect list from
 * LocalParamManager and zeroes every enabled parameter on its first run when features are kept
 * disabled. resetAllComposerNodeIntensity reloads the list from EffectDataManager.
 * updateComposerNodeIntensity replaces one parameter's intensity. Each async method first reads a
 * state snapshot with withState and then launches in viewModelScope, so its later setState calls
 * build on that snapshot and not on any state changed in between. Several steps move playerStatus
 * from IDLE to PENDING_RENDER, UPDATE or REGISTER.
 */
package com.selretix.component.dh.v.beauty

import android.content.Context
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.withState
import com.selretix.chanjing.base.mvrx.AssistedViewModelFactory
import com.selretix.chanjing.base.mvrx.HiltMavericksViewModelFactory
import com.selretix.component.dh.v.effect.ComposerNode
import com.selretix.component.dh.v.effect.EffectDataManager
import com.selretix.component.dh.v.effect.EffectNode
import com.selretix.component.dh.v.effect.LocalParamManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class BeautyViewModel @AssistedInject constructor(
    @Assisted state: BeautyViewState,
) : MavericksViewModel<BeautyViewState>(state) {

    /**
     * Shared instance whose buildConfig supplies the node paths and the effect list.
     */
    private val paramManager: LocalParamManager = LocalParamManager.instance

    /**
     * Filled by setupBeautyListAndApplyDefaultValue from the built config and stays empty until
     * that coroutine has run.
     */
    var allEnableComposerNodePathArray: Array<String> = emptyArray()

    /** 默认美颜参数仅在首次设置时应用 */
    private var defaultApplyPending = true

    /** Public setState for the screens and handlers that change this state. */
    fun updateState(reducer: BeautyViewState.() -> BeautyViewState) = setState(reducer)

    /** Public withState for the handlers that read this state. */
    fun runAction(action: (BeautyViewState) -> Unit) = withState(action)

    /** The page (params or filter) the panel shows. */
    val currentPageType: PageType
        get() = withState(this) { it.pageType }

    /**
     * resetAllComposerNodeIntensity reads this page type to choose between rebuilding the effect
     * list and only setting REGISTER.
     */
    fun updatePageType(pageType: PageType) = setState { copy(pageType = pageType) }

    /** Sets the filter intensity; the effect screens apply it from currentFilterIntensity. */
    fun intensityCurrentFilterEffectNode(intensity: Float) = setState { copy(currentFilterIntensity = intensity) }

    /** Moves a one-shot UI effect from uiEffectList into pendingUIEffect, where the screen shows it once. */
    fun applyUiEffect(effect: UIEffect) = setState { copy(pendingUIEffect = effect, uiEffectList = uiEffectList - effect) }

    /** 异步构建默认美颜列表及默认美颜参数值 */
    fun setupBeautyListAndApplyDefaultValue(context: Context) = withState { state ->
        viewModelScope.launch {
            // Status goes to IDLE before the config is built, and the branch below then sets it to
            // PENDING_RENDER or UPDATE.
            setState { copy(playerStatus = PlayerStatus.IDLE) }

            // Inside run, unqualified names resolve to the config first, so the assignment below
            // needs the this@BeautyViewModel label to reach the field.
            paramManager.buildConfig(context).run {
                // 所有美颜Node路径
                this@BeautyViewModel.allEnableComposerNodePathArray = allEnableComposerNodePathArray
                // Uses the flag from the snapshot taken when withState ran; once
                // defaultApplyPending is false, later calls take the else branch even while the
                // flag is set.
                if (state.isKeepDisableAllFeature && defaultApplyPending) {
                    // 如果禁用所有特征效果，则所有参数均初始化为零
                    setState {
                        // Inside setState the state is the innermost receiver, so
                        // selectEffectNodeIndex here is the state's value, not the config's.
                        copy(
                            beautyEffectList = initAllDataZero(
                                this@run.allEnableComposerNodePathArray,
                                this@run.beautyEffectList,
                                selectEffectNodeIndex
                            ),
                            playerStatus = PlayerStatus.PENDING_RENDER
                        )
                    }
                    // Cleared after the zeroing is queued, so only the first run resets values.
                    defaultApplyPending = false
                } else {
                    setState {
                        // Keeps the built list as is and copies the state's selected effect index
                        // into selectBeautyNodeIndex.
                        copy(
                            beautyEffectList = this@run.beautyEffectList,
                            playerStatus = PlayerStatus.UPDATE,
                            //修改美容tab后，不重置美颜参数,保持上次的延续
                            selectBeautyNodeIndex = selectEffectNodeIndex
                        )
                    }
                }
            }
        }
    }

    /**
     * 重置所有ComposerNode selectIntensity
     */
    fun resetAllComposerNodeIntensity() = withState { state ->
        viewModelScope.launch {
            setState { copy(playerStatus = PlayerStatus.IDLE) }

            // The params page goes back to its first tab after a reset.
            val index = DEFAULT_INDEX //美颜默认index

            val beautyEffectList: MutableList<EffectNode> = mutableListOf()
            // Start from the current selection, so it stays unchanged when no reloaded node has a
            // matching title.
            var currentAdjustEffectNode = state.currentAdjustEffectNode
            var currentAdjustComposerNode = state.currentAdjustComposerNode

            if (state.pageType == PageType.PageEffectParams)
            //EFFECT 条件
            {
                // The list is rebuilt from the data manager, not by editing the existing nodes.
                EffectDataManager.getEffectNodeList(true)
                    .forEach { effectNode ->
                        //重置所有ComposerNode selectIntensity
                        beautyEffectList.add(effectNode)
                        // Matching is by title. If two reloaded nodes share a title, the later one
                        // wins because forEach keeps overwriting.
                        if (state.currentAdjustEffectNode != null &&
                            effectNode.title == state.currentAdjustEffectNode?.title
                        ) {
                            // Point the selection at the fresh object so that later intensity
                            // edits find it in the new list.
                            currentAdjustEffectNode = effectNode
                            currentAdjustComposerNode = effectNode.currentNode
                        }
                    }
                setState {
                    copy(
                        beautyEffectList = beautyEffectList,
                        selectEffectNodeIndex = index,
                        currentAdjustEffectNode = currentAdjustEffectNode,
                        currentAdjustComposerNode = currentAdjustComposerNode
                    )
                }
            } else { //美颜
                // On the beauty page no list is rebuilt here, and only the status changes.
                setState { copy(playerStatus = PlayerStatus.REGISTER) }
            }
        }
    }

    /**
     * 更新选中 effectNodes的ComposerNode selectIntensity
     */
    fun updateComposerNodeIntensity(intensity: Float) = withState { state ->
        viewModelScope.launch {
            // With no selected effect or parameter there is nothing to edit, so the coroutine ends
            // without a state change.
            val currentAdjustEffectNode = state.currentAdjustEffectNode ?: return@launch
            val currentAdjustComposerNode = state.currentAdjustComposerNode ?: return@launch

            //记录更新后的节点
            var currentAdjustEffectNodeTemp: EffectNode? = null
            var currentAdjustComposerNodeTemp: ComposerNode? = null
            // Builds a new list and leaves the snapshot untouched. Only entries whose title equals
            // the selected node's title are copied.
            val newBeautyEffectList = state.beautyEffectList.map { effectNode ->
                var newEffectNode = effectNode
                if (effectNode.title == currentAdjustEffectNode.title) {

                    // The children come from the selected node snapshot, and only the one with the
                    // selected path is replaced.
                    val newChildNodeList =
                        currentAdjustEffectNode.childNodeList.map { composerNode ->
                            //找到路径相同的修改并 copy 拿走
                            if (composerNode.path == currentAdjustComposerNode.path) {
                                // The whole intensity array becomes one element, for example 0.6f
                                // gives [0.6], whatever its previous length.
                                val intensityList = floatArrayOf(intensity)
                                //用于更新对应的结构
                                composerNode.copy(intensityArray = intensityList).apply {
                                    // Captures the copy so the selection can be moved to it
                                    // afterwards.
                                    currentAdjustComposerNodeTemp = this
                                }
                            } else {
                                composerNode
                            }
                        }
                    newEffectNode = effectNode.copy(childNodeList = newChildNodeList).apply {
                        currentAdjustEffectNodeTemp = this
                    }
                }
                newEffectNode
            }
            // The list is committed first and the selection in a second reducer, so a reader may
            // see the new list before the selection follows.
            setState { copy(beautyEffectList = newBeautyEffectList) }
            //更新 单项参数更新过的对象
            if (currentAdjustEffectNodeTemp != null && currentAdjustComposerNodeTemp != null) {
                setState {
                    copy(
                        currentAdjustEffectNode = currentAdjustEffectNodeTemp,
                        currentAdjustComposerNode = currentAdjustComposerNodeTemp
                    )
                }
            }
        }
    }

    /**
     * 把 paths 中各 ComposerNode 的参数强度全部置零（禁用所有特效时的初始值）；
     * selectIndex 是当前选中的特效序号，列表顺序不变。
     */
    private fun initAllDataZero(
        paths: Array<String>,
        effectList: List<EffectNode>,
        selectIndex: Int
    ): List<EffectNode> = effectList.map { effectNode ->
        effectNode.copy(childNodeList = effectNode.childNodeList.map { composerNode ->
            if (composerNode.path in paths) {
                // A new FloatArray keeps the length but holds only zeros, for example [0.3, 0.5]
                // becomes [0, 0]. Nodes whose path is not listed keep their values.
                composerNode.copy(intensityArray = FloatArray(composerNode.intensityArray.size))
            } else {
                composerNode
            }
        })
    }

    /**
     * Mavericks reaches the view model through this companion, which hands creation to
     * HiltMavericksViewModelFactory for BeautyViewModel.
     */
    companion object : MavericksViewModelFactory<BeautyViewModel, BeautyViewState> by
        HiltMavericksViewModelFactory<BeautyViewModel, BeautyViewState>(BeautyViewModel::class.java) {

        /** 美颜默认tab 的index位置 */
        const val DEFAULT_INDEX = 0
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<BeautyViewModel, BeautyViewState>

}
