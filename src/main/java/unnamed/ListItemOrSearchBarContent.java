/*
 * Packs the arguments of one of three Compose calls into a single Function2 and forwards them when
 * invoked. The first constructor always sets branch 0 and stores list-item arguments. The second
 * stores search-bar arguments and takes its branch from its last int. The Object fields first to
 * fifth hold different types depending on which constructor filled them, and invoke casts them
 * back to the types its chosen call expects, so branch and constructor must agree.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarScrollBehavior;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListItemOrSearchBarContent implements Function2 {
    /**
     * Holds ListItemColors for branch 0; for the search-bar constructor it holds obj2, which
     * branch 1 casts to Function3 and later branches cast to SearchBarScrollBehavior.
     */
    public final Object fifth;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final int intArg0;
    public final int intArg1;
    public final float startPadding;
    public final float endPadding;
    public final int branch;
    public final Modifier modifier;
    public final Function2 content;
    public final Object third;

    public ListItemOrSearchBarContent(Function2 function2, Modifier modifier, Function2 function22, Function2 function23, Function2 function24, Function2 function25, ListItemColors listItemColors, float f, float f2, int i, int i2) {
        this.branch = 0;
        this.content = function2;
        this.modifier = modifier;
        this.first = function22;
        this.second = function23;
        this.third = function24;
        this.fourth = function25;
        this.fifth = listItemColors;
        this.startPadding = f;
        this.endPadding = f2;
        this.intArg0 = i;
        this.intArg1 = i2;
    }

    /**
     * i3 must not be 0 here: branch 0 would cast first, a SearchBarState, to Function2 and throw.
     */
    public ListItemOrSearchBarContent(SearchBarState searchBarState, Function2 function2, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, Object obj, Object obj2, int i, int i2, int i3) {
        this.branch = i3;
        this.first = searchBarState;
        this.content = function2;
        this.modifier = modifier;
        this.second = shape;
        this.third = searchBarColors;
        this.startPadding = f;
        this.endPadding = f2;
        this.fourth = obj;
        this.fifth = obj2;
        this.intArg0 = i;
        this.intArg1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a boxed Integer and the first a Composer.
        int intValue = ((Integer) obj2).intValue();
        switch (this.branch) {
            case 0:
                return ListItemKt.a(this.content, this.modifier, (Function2) this.first, (Function2) this.second, (Function2) this.third, (Function2) this.fourth, (ListItemColors) this.fifth, this.startPadding, this.endPadding, this.intArg0, this.intArg1, (Composer) obj, intValue);
            case 1:
                // For branch 1, fourth must be PopupProperties and fifth a Function3; a mismatch
                // throws ClassCastException at this line.
                return SearchBarKt.O((SearchBarState) this.first, this.content, this.modifier, (Shape) this.second, (SearchBarColors) this.third, this.startPadding, this.endPadding, (PopupProperties) this.fourth, (Function3) this.fifth, this.intArg0, this.intArg1, (Composer) obj, intValue);
            default:
                // Every branch other than 0 and 1 ends here, which needs WindowInsets in fourth
                // and a SearchBarScrollBehavior in fifth.
                return SearchBarKt.J((SearchBarState) this.first, this.content, this.modifier, (Shape) this.second, (SearchBarColors) this.third, this.startPadding, this.endPadding, (WindowInsets) this.fourth, (SearchBarScrollBehavior) this.fifth, this.intArg0, this.intArg1, (Composer) obj, intValue);
        }
    }
}
