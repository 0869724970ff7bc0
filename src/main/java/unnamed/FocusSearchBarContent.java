/*
 * Binds a FocusRequester and a content lambda into a Function2 that later runs one of four
 * SearchBarKt calls with the live Composer and the unboxed flags int. kind 0, 1 and 2 select a0,
 * b0 and C, and every other value selects o0.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function2;

public final class FocusSearchBarContent implements Function2 {
    // Selects which search bar composable is invoked.
    public final int kind;
    public final FocusRequester focusRequester;
    public final Function2 content;

    public FocusSearchBarContent(FocusRequester focusRequester, Function2 content, int kind) {
        this.kind = kind;
        this.focusRequester = focusRequester;
        this.content = content;
    }

    /**
     * The second argument must be a non-null Integer, because it is unboxed with intValue.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return SearchBarKt.a0(this.focusRequester, this.content, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return SearchBarKt.b0(this.focusRequester, this.content, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return SearchBarKt.C(this.focusRequester, this.content, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SearchBarKt.o0(this.focusRequester, this.content, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
