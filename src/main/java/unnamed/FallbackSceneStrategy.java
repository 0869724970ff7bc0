/*
 * Combines two SceneStrategy instances. The first gets the first chance to build a scene, and the
 * second is asked only when the first returns null.
 */
package unnamed;

import androidx.navigation3.scene.Scene;
import androidx.navigation3.scene.SceneStrategy;
import androidx.navigation3.scene.SceneStrategyScope;

import java.util.List;

public final class FallbackSceneStrategy implements SceneStrategy {
    public final SceneStrategy first;
    public final SceneStrategy second;

    public FallbackSceneStrategy(SceneStrategy first, SceneStrategy second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Scene calculateScene(SceneStrategyScope sceneStrategyScope, List entries) {
        Scene sceneCalculateScene = this.first.calculateScene(sceneStrategyScope, entries);
        // Both strategies receive the same scope and entries. If both return null, the result is
        // null.
        return sceneCalculateScene == null ? this.second.calculateScene(sceneStrategyScope, entries) : sceneCalculateScene;
    }
}
