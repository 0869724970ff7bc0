// Stands in for androidx.compose.material3.adaptive.navigation3.ListDetailSceneStrategy (adaptive-navigation3
// is not served): entries whose metadata names a list-detail pane are shown in a ThreePaneScaffoldScene;
// for any other top entry it returns no scene, so the next strategy (NavDisplay's single pane) shows it.
package androidx.compose.material3.adaptive.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.scene.SceneStrategyScope

class ListDetailSceneStrategy<T : Any> : SceneStrategy<T> {
    override fun SceneStrategyScope<T>.calculateScene(entries: List<NavEntry<T>>): Scene<T>? =
        paneScene("ListDetailPane", entries)
}

@Composable
fun <T : Any> rememberListDetailSceneStrategy(): ListDetailSceneStrategy<T> = remember { ListDetailSceneStrategy() }
