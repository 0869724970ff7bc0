/*
 * Stores the arguments of one of three Material 3 composables and replays them when Compose
 * invokes it with a Composer and an Integer. Kinds 0 and 1 come from the search-bar constructor
 * and go to SearchBarKt.n and SearchBarKt.r. Kind 2 comes from the navigation-rail constructor and
 * goes to WideNavigationRailKt.i. Several fields are typed Object because each holds a different
 * type per kind. invoke casts them back, so a field set by one constructor is read only in the
 * branch that matches it.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSearchBarOrRailLambda implements Function2 {
    public final int kind;
    /**
     * Holds SearchBarColors for kinds 0 and 1 and an Animatable for kind 2; textOrState likewise
     * holds a String or a RailPredictiveBackState.
     */
    public final Object colorsOrAnimatable;
    public final Object textOrState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * In the search-bar kinds, callbackOrColors, callbackOrShape and callbackOrInsets hold
     * Function1 callbacks. In kind 2 they hold the rail's colors, its shape and its window insets.
     */
    public final Object callbackOrColors;
    public final Object callbackOrShape;
    public final Function2 firstContent;
    public final Object callbackOrInsets;
    /**
     * Holds a Function2 content lambda in the search-bar kinds and an Arrangement.Vertical in kind
     * 2; sourceOrPadding holds a MutableInteractionSource or PaddingValues in the same way.
     */
    public final Object contentOrArrangement;
    public final Object sourceOrPadding;
    public final Function2 secondContent;

    public ComposeSearchBarOrRailLambda(Animatable animatable, RailPredictiveBackState railPredictiveBackState, boolean z, boolean z2, WideNavigationRailColors wideNavigationRailColors, Shape shape, Function2 function2, WindowInsets windowInsets, Arrangement.Vertical vertical, PaddingValues paddingValues, Function2 function22) {
        // This constructor always selects the rail target, and its parameters are stored in the
        // order in which the rail branch passes them on.
        this.kind = 2;
        this.colorsOrAnimatable = animatable;
        this.textOrState = railPredictiveBackState;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.callbackOrColors = wideNavigationRailColors;
        this.callbackOrShape = shape;
        this.firstContent = function2;
        this.callbackOrInsets = windowInsets;
        this.contentOrArrangement = vertical;
        this.sourceOrPadding = paddingValues;
        this.secondContent = function22;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.sourceOrPadding;
        Object obj4 = this.contentOrArrangement;
        Object obj5 = this.callbackOrInsets;
        Object obj6 = this.callbackOrShape;
        Object obj7 = this.callbackOrColors;
        Object obj8 = this.textOrState;
        Object obj9 = this.colorsOrAnimatable;
        switch (i) {
            case 0:
                // The search-bar branches pass firstFlag between the second and third callbacks
                // and secondFlag after the third, mirroring the constructor's parameter order.
                return SearchBarKt.n((SearchBarColors) obj9, (String) obj8, (Function1) obj7, (Function1) obj6, this.firstFlag, (Function1) obj5, this.secondFlag, this.firstContent, this.secondContent, (Function2) obj4, (MutableInteractionSource) obj3, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SearchBarKt.r((SearchBarColors) obj9, (String) obj8, (Function1) obj7, (Function1) obj6, this.firstFlag, (Function1) obj5, this.secondFlag, this.firstContent, this.secondContent, (Function2) obj4, (MutableInteractionSource) obj3, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return WideNavigationRailKt.i((Animatable) obj9, (RailPredictiveBackState) obj8, this.firstFlag, this.secondFlag, (WideNavigationRailColors) obj7, (Shape) obj6, this.firstContent, (WindowInsets) obj5, (Arrangement.Vertical) obj4, (PaddingValues) obj3, this.secondContent, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * kind must be 0 or 1 here. Any other value reaches the rail branch, whose casts do not match
     * the types stored by this constructor.
     */
    public ComposeSearchBarOrRailLambda(SearchBarColors searchBarColors, String str, Function1 function1, Function1 function12, boolean z, Function1 function13, boolean z2, Function2 function2, Function2 function22, Function2 function23, MutableInteractionSource mutableInteractionSource, int i) {
        this.kind = i;
        this.colorsOrAnimatable = searchBarColors;
        this.textOrState = str;
        this.callbackOrColors = function1;
        this.callbackOrShape = function12;
        this.firstFlag = z;
        this.callbackOrInsets = function13;
        this.secondFlag = z2;
        this.firstContent = function2;
        this.secondContent = function22;
        // The third content lambda goes into contentOrArrangement and is passed to the target
        // after firstContent and secondContent, which keeps the constructor's parameter order.
        this.contentOrArrangement = function23;
        this.sourceOrPadding = mutableInteractionSource;
    }
}
