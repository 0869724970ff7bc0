/*
 * Replays a SearchBarKt call with a captured state, dialog properties, content and masks, choosing
 * the target by variant.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SearchBarLambda implements Function2 {
    /**
     * 0 calls SearchBarKt.i0 and any other value calls SearchBarKt.j, both with identical
     * arguments.
     */
    public final int variant;
    public final SearchBarState state;
    public final DialogProperties properties;
    public final Function4 content;
    public final int changed;
    public final int defaults;

    public SearchBarLambda(SearchBarState searchBarState, DialogProperties dialogProperties, Function4 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.state = searchBarState;
        this.properties = dialogProperties;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // Only the Composer and the unboxed changed int come from invoke; a null or
                // non-Integer changedArg throws before the call.
                return SearchBarKt.i0(this.state, this.properties, this.content, this.changed, this.defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return SearchBarKt.j(this.state, this.properties, this.content, this.changed, this.defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
