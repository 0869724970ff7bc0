/*
 * Applies one of several fixed updates, chosen by branch at construction, to the receiver it is
 * invoked with. Each branch casts the receiver to the type it expects, so a mismatched receiver
 * throws ClassCastException, and most branches return a copy of a view state with list
 * substituted.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RootMeasurePolicy
import com.airbnb.mvrx.Success
import com.selretix.chanjing.ui.mine.script.MyScriptViewState
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState
import com.selretix.component.dh.v.beauty.BeautyViewState

class ListStateUpdater(val list: ArrayList<*>, val branch:Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        return when(branch) {
            0->{
                val beautyState = receiver as BeautyViewState
                beautyState.copy(items = list)
            }
            1->{
                // Only type-checks the receiver; list itself replaces it.
                val paysList = receiver as List<*>
                list
            }
            2->{
                val scriptState = receiver as MyScriptViewState
                scriptState.copy(scripts = list)
            }
            3->{
                val scriptState = receiver as MyScriptViewState
                scriptState.copy(scripts = list)
            }
            4->{
                val scope = receiver as Placeable.PlacementScope
                RootMeasurePolicy.c(list, scope)
            }
            5->{
                val t = receiver as TeamAssetAudioViewState
                // Alongside the new audios, this deselects everything and records the delete as
                // succeeded, while the else branch records a rename instead.
                t.copy(audios = list, currentAudio = null, isSelectMode = false,
                    selectedIds = emptySet(), deleteResult = Success(Unit))
            }
            else->{
                val t = receiver as TeamAssetAudioViewState
                t.copy(audios = list, currentAudio = null, renameResult = Success(Unit))
            }
        }
    }
}
