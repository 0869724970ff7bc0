/*
 * Replays one of two composable calls from five shared fields: a long, a boolean and three Object
 * slots. Each constructor sets mode and stores different types in the Object slots. invoke casts
 * them back by mode and forwards them with the long, the boolean, the received Composer and the
 * unboxed Integer. Mode 0 calls AndroidSelectionHandles_androidKt.j, and any other mode calls
 * SearchBarKt.D.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ViewConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SelectionHandlesContent implements Function2 {
    /**
     * Holds a ViewConfiguration in mode 0 and a SearchBarState in mode 1.
     */
    public final Object configOrState;
    public final long timeout;
    public final boolean flag;
    /**
     * Holds a Modifier in mode 0 and a Function0 in mode 1; extraFunction likewise holds an
     * OffsetProvider or a Function3.
     */
    public final Object modifierOrFunction;
    public final Object extraFunction;
    // 0 for the selection handles, 1 for the search bar
    public final int mode;

    public SelectionHandlesContent(ViewConfiguration viewConfiguration, long j, boolean z, Modifier modifier, OffsetProvider offsetProvider) {
        this.mode = 0;
        this.configOrState = viewConfiguration;
        this.timeout = j;
        this.flag = z;
        this.modifierOrFunction = modifier;
        this.extraFunction = offsetProvider;
    }

    /**
     * The constructors are told apart by their first parameter, ViewConfiguration or boolean, so a
     * call site's argument order picks the mode.
     */
    public SelectionHandlesContent(boolean z, long j, SearchBarState searchBarState, Function0 function0, Function3 function3) {
        this.mode = 1;
        this.flag = z;
        this.timeout = j;
        this.configOrState = searchBarState;
        this.modifierOrFunction = function0;
        this.extraFunction = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ViewConfiguration viewConfiguration = (ViewConfiguration) configOrState;
                Modifier modifier = (Modifier) modifierOrFunction;
                OffsetProvider offsetProvider = (OffsetProvider) extraFunction;
                // The long comes before the boolean here but after it in the SearchBarKt.D call,
                // so the two branches are not interchangeable.
                return AndroidSelectionHandles_androidKt.j(viewConfiguration, timeout, flag, modifier, offsetProvider, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                SearchBarState searchBarState = (SearchBarState) configOrState;
                Function0 function0 = (Function0) modifierOrFunction;
                Function3 function3 = (Function3) extraFunction;
                return SearchBarKt.D(this.flag, timeout, searchBarState, function0, function3, composer2, intValue2);
        }
    }
}
