/*
 * Reacts to a BeautyViewState snapshot for one EffectNode, with the branch chosen by kind. In kind
 * 0, the none entry flips disable-beauty in the state and then sends a BeautyToggleAction through
 * model.runAction. Any other node in kind 0 is looked up by title in the current list and then
 * passed to a state update. Other kinds handle a filter node: they sync LocalParamManager's
 * openFilter flag, then apply one or two updateState steps.
 */
package unnamed

import com.selretix.component.dh.v.beauty.BeautyViewModel
import com.selretix.component.dh.v.beauty.BeautyViewState
import com.selretix.component.dh.v.beauty.DisableBeautyUIEffect
import com.selretix.component.dh.v.effect.EffectDataManager
import com.selretix.component.dh.v.effect.EffectNode
import com.selretix.component.dh.v.effect.LocalParamManager

class BeautyStateHandler(val node: EffectNode, val model: BeautyViewModel, val kind: Int) : Function1<BeautyViewState, Unit> {
    override fun invoke(state: BeautyViewState) {
        when (kind) {
            0 -> {
                // The none entry is found by title equality with
                // EffectDataManager.NONE_BEAUTY_NONE, not by identity.
                if (node.title.equals(EffectDataManager.NONE_BEAUTY_NONE.title)) {
                    val disableBeauty = state.disableBeauty
                    // (ComposeFunctionDispatcher kinds 2 and 1: clearing the adjusted nodes, or
                    // choosing the none entry with the disable-beauty effect.)
                    if (disableBeauty) {
                        model.updateState { copy(currentAdjustEffectNode = null, currentAdjustComposerNode = null) }
                    } else {
                        model.updateState { copy(currentAdjustEffectNode = EffectDataManager.NONE_BEAUTY_NONE, currentAdjustComposerNode = null, pendingUIEffect = DisableBeautyUIEffect) }
                    }
                    // BeautyToggleAction gets the negated flag, so a state with disableBeauty true
                    // toggles with false, and the reverse. It is issued after the updateState call
                    // above.
                    model.runAction { BeautyToggleAction(!disableBeauty, model).invoke(it) }
                } else {
                    // The match uses the node from the current state's list, not the handler's own
                    // node. If no title matches, no update happens.
                    val activeNode = state.let { stateObj: BeautyViewState ->
                        stateObj.beautyEffectList.find { item: EffectNode -> item.title == node.title }
                    }
                    if (activeNode != null) {
                        model.updateState { DispatchFunction1(activeNode, 4).invoke(this) as BeautyViewState }
                    }
                }
            }
            else -> {
                val noneNode = node.isNoneNode
                // openFilter is set before the state updates: true for any node that is not the
                // none node.
                LocalParamManager.instance.openFilter = !noneNode
                model.updateState { ScopeActionLambda(node, noneNode, 1).invoke(this) as BeautyViewState }
                // The extra update runs only for the none node; isNoneNode is read again here
                // rather than using noneNode.
                if (node.isNoneNode) {
                    model.updateState { DispatchFunction13(29).invoke(this) as BeautyViewState }
                }
            }
        }
    }
}
