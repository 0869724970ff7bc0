/*
 * Wraps a set in a one-argument callback: mode 0 casts the value to TransitionSearchInfo and
 * passes it with the set to AnimationSearch.c, and any other mode returns a
 * TeamAssetAudioViewState copy whose selectedIds is the set; a value of the wrong type throws
 * ClassCastException.
 */
package unnamed

import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.tooling.animation.search.TransitionSearchInfo

import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState

import java.util.LinkedHashSet

/**
 * 持有一个集合的回调：mode 0 交给动画搜索，其余写入声音资产状态
 */
class SetFilterFunction(
    private val set: LinkedHashSet<*>,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> AnimationSearch.c(set, value as TransitionSearchInfo)
        else -> (value as TeamAssetAudioViewState).copy(selectedIds = set)
    }
}
