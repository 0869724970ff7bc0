// Stands in for androidx.compose.material3.adaptive.navigation3.ThreePaneScaffoldScene (adaptive-navigation3
// is not served): the scene the pane strategies return, shown single-pane (its last entry fills the screen).
package androidx.compose.material3.adaptive.navigation3

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene

class ThreePaneScaffoldScene<T : Any>(
    override val key: Any,
    override val entries: List<NavEntry<T>>,
    override val previousEntries: List<NavEntry<T>>,
) : Scene<T> {
    override val content: @Composable () -> Unit = { entries.last().Content() }
}

/** Builds the scene for the trailing entries whose metadata holds [paneKey], or null when the top entry has none. */
internal fun <T : Any> paneScene(paneKey: String, entries: List<NavEntry<T>>): Scene<T>? {
    if (entries.lastOrNull()?.metadata?.containsKey(paneKey) != true) return null
    val panes = entries.takeLastWhile { it.metadata.containsKey(paneKey) }
    return ThreePaneScaffoldScene(
        key = paneKey to panes.first().contentKey,
        entries = panes,
        previousEntries = entries.dropLast(1),
    )
}
