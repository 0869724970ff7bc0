/*
 * Defers a search bar call until Compose supplies a Composer and a boxed int. It captures the
 * SearchBarState, popup properties, a long color value, a content lambda and an int. Mode 0 calls
 * SearchBarKt.q0 and any other mode calls SearchBarKt.R, each with the captured values first and
 * then the Composer and the unboxed int.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarComposable implements Function2 {

    public final int mode;
    public final SearchBarState state;
    public final PopupProperties properties;
    /**
     * Kept as a primitive long and passed through unchanged to either call.
     */
    public final long color;
    public final Function3 content;
    public final int changed;

    /**
     * The mode comes from the caller; only 0 is distinguished, so every other value selects R.
     */
    public SearchBarComposable(SearchBarState searchBarState, PopupProperties popupProperties, long color, Function3 function3, int changed, int mode) {
        this.mode = mode;
        this.state = searchBarState;
        this.properties = popupProperties;
        this.color = color;
        this.content = function3;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        long color = this.color;
        Function3 function3 = this.content;
        PopupProperties popupProperties = this.properties;
        SearchBarState searchBarState = this.state;
        int changed = this.changed;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return SearchBarKt.q0(searchBarState, popupProperties, color, function3, changed, composer, intValue);
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return SearchBarKt.R(searchBarState, popupProperties, color, function3, changed, composer2, intValue2);
        }
    }
}
