/*
 * Composable wrapper for a search bar call. It captures the bar's state, modifier, shape, colors,
 * two heights and three content lambdas. On invoke it takes a FocusRequester, a
 * PredictiveBackState, a Composer and an int, and forwards everything to SearchBarKt.k0 or
 * SearchBarKt.B. The position of the Function3 parameter among the constructor arguments decides
 * the variant.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class SearchBarContent implements Function4 {
    public final int variant;
    public final Function2 content;
    public final Function2 inputField;
    public final Modifier modifier;
    public final float maxHeight;
    public final SearchBarColors colors;
    public final float height;
    public final Shape shape;
    public final SearchBarState state;
    public final Function3 trailing;

    /**
     * Putting the Function3 between the two Function2 parameters selects variant 0; the arguments
     * are stored as inputField, trailing and content, in that order.
     */
    public SearchBarContent(SearchBarState searchBarState, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, Function2 function2, Function3 function3, Function2 function22) {
        this.variant = 0;
        this.state = searchBarState;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = searchBarColors;
        this.height = f;
        this.maxHeight = f2;
        this.inputField = function2;
        this.trailing = function3;
        this.content = function22;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Both branches pass inputField, content and trailing in that order, whichever constructor
        // filled them.
        switch (this.variant) {
            case 0:
                FocusRequester focusRequester = (FocusRequester) obj;
                PredictiveBackState predictiveBackState = (PredictiveBackState) obj2;
                Composer composer = (Composer) obj3;
                // The four arguments must be a FocusRequester, a PredictiveBackState, a Composer
                // and a boxed Integer; a wrong type makes a cast throw.
                int intValue = ((Integer) obj4).intValue();
                return SearchBarKt.k0(this.state, this.modifier, this.shape, this.colors, this.height, this.maxHeight, this.inputField, this.content, this.trailing, focusRequester, predictiveBackState, composer, intValue);
            default:
                FocusRequester focusRequester2 = (FocusRequester) obj;
                PredictiveBackState predictiveBackState2 = (PredictiveBackState) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                return SearchBarKt.B(this.state, this.modifier, this.shape, this.colors, this.height, this.maxHeight, this.inputField, this.content, this.trailing, focusRequester2, predictiveBackState2, composer2, intValue2);
        }
    }

    /**
     * Putting the Function3 last selects variant 1, and here the lambdas arrive in the same order
     * as they are forwarded.
     */
    public SearchBarContent(SearchBarState searchBarState, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, Function2 inputField, Function2 content, Function3 trailing) {
        this.variant = 1;
        this.state = searchBarState;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = searchBarColors;
        this.height = f;
        this.maxHeight = f2;
        this.inputField = inputField;
        this.content = content;
        this.trailing = trailing;
    }
}
