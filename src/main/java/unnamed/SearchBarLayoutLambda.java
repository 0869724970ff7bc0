/*
 * A Function1 bound to one SearchBarState. Case 0 expects its argument to be a Density and passes
 * it to SearchBarKt.Q; any other index expects LayoutCoordinates and calls SearchBarKt.T. An
 * argument of the wrong type throws ClassCastException at the cast.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class SearchBarLayoutLambda implements Function1 {
    public final int caseIndex;
    public final SearchBarState searchBarState;

    public SearchBarLayoutLambda(SearchBarState searchBarState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.searchBarState = searchBarState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                return SearchBarKt.Q(this.searchBarState, (Density) obj);
            default:
                return SearchBarKt.T(this.searchBarState, (LayoutCoordinates) obj);
        }
    }
}
