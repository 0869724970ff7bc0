/*
 * Content for an animated visibility block. It passes one HazeState, the animation scope, the
 * Composer and the changed flags to one of two GenerateDialog2Kt functions chosen by kind, and
 * returns that function's result.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog2Kt;

import dev.chrisbanes.haze.HazeState;

import kotlin.jvm.functions.Function3;

public final class HazeDialogContent implements Function3 {
    public final int kind;
    /**
     * The same HazeState instance is passed on every invoke, so every call made through this
     * object shares it.
     */
    public final HazeState hazeState;

    public HazeDialogContent(HazeState hazeState, int kind) {
        this.kind = kind;
        this.hazeState = hazeState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        HazeState hazeState = this.hazeState;
        // Kind 0 calls GenerateDialog2Kt.a, and every other value calls GenerateDialog2Kt.b.
        switch (kind) {
            case 0:
                return GenerateDialog2Kt.a(hazeState, animatedVisibilityScope, composer, intValue);
            default:
                return GenerateDialog2Kt.b(hazeState, animatedVisibilityScope, composer, intValue);
        }
    }
}
