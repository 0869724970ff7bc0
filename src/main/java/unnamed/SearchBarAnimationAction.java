/*
 * Captures a SearchBarValue and four AnimationSpecs and, on invoke, passes them unchanged to
 * SearchBarKt.G when mode is 0 or to SearchBarKt.l0 otherwise. Fields are assigned in constructor
 * parameter order and forwarded in that same order, so the callee decides what each spec does,
 * whatever the field names say.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarValue;

import kotlin.jvm.functions.Function0;

public final class SearchBarAnimationAction implements Function0 {
    public final SearchBarValue searchBarValue;
    public final AnimationSpec openSpec;
    public final AnimationSpec closeSpec;
    public final AnimationSpec expandSpec;
    public final AnimationSpec collapseSpec;
    public final int mode;

    public SearchBarAnimationAction(SearchBarValue searchBarValue, AnimationSpec animationSpec, AnimationSpec animationSpec2, AnimationSpec animationSpec3, AnimationSpec animationSpec4, int mode) {
        this.mode = mode;
        this.searchBarValue = searchBarValue;
        this.openSpec = animationSpec;
        this.closeSpec = animationSpec2;
        this.expandSpec = animationSpec3;
        this.collapseSpec = animationSpec4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0:
                return SearchBarKt.G(this.searchBarValue, this.openSpec, this.closeSpec, this.expandSpec, this.collapseSpec);
            default:
                return SearchBarKt.l0(this.searchBarValue, this.openSpec, this.closeSpec, this.expandSpec, this.collapseSpec);
        }
    }
}
