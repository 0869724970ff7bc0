/*
 * Wraps a DialogScene as a Function2 over a Composer and a boxed int: invoke unboxes the int and
 * passes it, with the scene and Composer, to DialogScene.b when caseIndex is 0 and to
 * DialogScene.c for any other value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation3.scene.DialogScene;

import kotlin.jvm.functions.Function2;

public final class DialogSceneLambda implements Function2 {
    public final int caseIndex;
    public final DialogScene scene;

    public DialogSceneLambda(final DialogScene scene, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.scene = scene;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.caseIndex) {
            case 0: {
                return DialogScene.b(this.scene, (Composer)o, (int)o2);
            }
            default: {
                return DialogScene.c(this.scene, (Composer)o, (int)o2);
            }
        }
    }
}
