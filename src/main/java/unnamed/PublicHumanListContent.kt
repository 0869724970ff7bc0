/*
 * Fills a lazy list for the public digital humans section. It adds a resolution picker row, then
 * up to ten digital human rows separated by spacers, then one loading or error row, and, once the
 * list is long enough and scrolled, a load-more button. The caller's callbacks and State holders
 * are passed straight through, and the item bodies read the holders' values as they compose.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState

/**
 * An instance is a function value, so it can be handed directly wherever a LazyListScope builder
 * lambda is expected.
 */
class PublicHumanListContent(
    val humans: List<DigitalHuman>,
    val loading: Boolean,
    val error: LoadState.Error?,
    val options: List<VoiceResolutionOption>,
    val selectedIndex: Int,
    val onSelect: (VoiceResolutionOption) -> Unit,
    val onCreate: () -> Unit,
    val onEdit: (DigitalHuman) -> Unit,
    val sampleState: State<DigitalHuman?>,
    val pendingState: State<DigitalHuman?>,
    val progressState: State<ProgressItem?>,
    val onItemClick: (DigitalHuman) -> Unit,
    val onRetry: () -> Unit,
    val scrollOffset: MutableState<Float>,
    val onLoadMore: () -> Unit,
    val loadingMore: State<Boolean>,
    val showMore: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The picker is always the first item, added without a key, whether the list is empty,
        // loading or failed.
        scope.item {
            ResolutionPicker(
                options = options,
                selectedIndex = selectedIndex,
                onSelect = onSelect,
                onMaxCreated = onCreate,
                onMaxSelected = onEdit,
                sampleTask = sampleState.value,
                pendingMaxTask = pendingState.value,
                progressItem = progressState.value,
            )
        }

        // At most 10 public digital humans are listed
        val cappedHumans = humans.take(10)

        // Indices run over the capped list only, so a click never reaches a human past the tenth.
        scope.items(cappedHumans.size) { i ->
            HomeDigitalHumanItem(cappedHumans[i]) { onItemClick(cappedHumans[i]) }
            // Spacers go between rows, not after the last: three humans get spacers after rows 0
            // and 1.
            if (i != cappedHumans.lastIndex) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // Loading takes priority over an error, and only while nothing is listed; an error row
        // still appears beneath humans that are already shown.
        if (humans.isEmpty() && loading) {
            scope.item(key = "public-loading") {
                DigitalHumanLoading()
            }
        } else if (error != null) {
            scope.item(key = "public-error") {
                DigitalHumanError(onRetry = onRetry)
            }
        }

        // With twelve humans the capped list has ten, which passes the minimum of three; the
        // button still waits until the scroll offset is above zero.
        if (cappedHumans.size >= 3 && scrollOffset.value > 0) {
            scope.item {
                LoadingMoreButton(loadingMore = loadingMore.value, showMore = showMore, onClick = onLoadMore)
            }
        }
    }
}
